/*
 * Shows the red-packet message list (type "5") fetched page by page from the server. initViews
 * sets up the list and its adapter, then calls getData for the first page. getData replaces the
 * list and switches between the list and the empty layout. The adapter's load-more callback calls
 * getDataMore, which appends the next page to dataBean's list. Because onLoadMore reads dataBean,
 * it relies on getData's response having arrived first.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.MsgRedPackageAdapter;
import com.welberex.zhunong.bean.my.message.MsgBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessResultCallBack;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.ShareRedPacketActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgRedPackageActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * The last page number requested. getData resets it to 1, and getDataMore increments it before
     * sending the request.
     */
    int page = 1;
    int pageCount = 1;
    /**
     * Holds the parsed first-page response. Later pages are appended to its list, so the adapter
     * always receives the whole accumulated list.
     */
    MsgBean dataBean;
    MsgRedPackageAdapter actAdapter;

    /**
     * Opens the screen from the given activity with no extras.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, MsgRedPackageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("红包消息");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        actAdapter = new MsgRedPackageAdapter(this);
        recyclerView.setAdapter(actAdapter);
        actAdapter.setOnClickListener(new MsgRedPackageAdapter.OnItemClickListener() {
            @Override
            public void onLoadMore() {
                // Pages are requested only while page is below the server's page count. For
                // example, with page 2 and a page count of 3, page 3 is fetched; once page is 3,
                // further load-more calls do nothing. No filter means no further loading.
                if (dataBean.getFilter() != null) {
                    if (page < dataBean.getFilter().getPageCount()) getDataMore();
                }
            }

            @Override
            public void OnItemSelectedListener(int position) {
                // The tapped position is not used, so every item opens the same share screen.
                ShareRedPacketActivity.start(MsgRedPackageActivity.this);
            }
        });

        getData();
    }

    private void getData() {
        // Resetting to 1 makes every reload start from the first page, whatever was loaded before.
        page = 1;
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_type_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", String.valueOf(page))
                .dataUserKeyParam("type", "5")
                .onSuccess(new SuccessResultCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        // The "data" field is read as a string and parsed with Gson into the same
                        // bean type used for later pages.
                        dataBean = HttpManager.getGson().fromJson(response.getString("data"), MsgBean.class);
                        actAdapter.setData(dataBean.getList());
                        // A null or empty list hides the RecyclerView and shows layoutEmpty in its
                        // place.
                        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .post();

    }

    private void getDataMore() {
        // The page is incremented before the request so that the page parameter carries the next
        // page number.
        page++;
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_type_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", String.valueOf(page))
                .dataUserKeyParam("type", "5")
                .onSuccess(new SuccessResultCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        MsgBean obj = HttpManager.getGson().fromJson(response.getString("data"), MsgBean.class);
                        // The new page's items are appended to the first response's list, and the
                        // whole list is handed to the adapter again.
                        dataBean.getList().addAll(obj.getList());
                        actAdapter.setData(dataBean.getList());
                    }
                })
                .post();

    }
}
