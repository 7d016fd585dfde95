/*
 * Loads one kind of live-broadcast notice from the server, chosen by the subclass's getType, and
 * lists each notice as a raw JSONObject with title, time and cover. Tapping a row or the add
 * button opens StreamHeraldUpdateActivity for a result, and a RESULT_OK return reloads the list.
 * The start button on ongoing rows goes straight to StreamActivity with that notice's live_id.
 * Each load also sends the ongoing and overdue counts to the parent StreamHeraldFragment, when
 * this fragment is nested in one.
 */
package com.welberex.zhunong.ui.streamer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预告列表（进行中 / 已过期共用）。点击进入编辑预告，进行中的预告可直接开播。
 */
abstract class StreamHeraldListFragment extends BaseFragment {

    /**
     * Used for both editing and creating, so onActivityResult reloads after either one.
     */
    private static final int REQUEST_CODE_EDIT = 0x1234;

    private HeraldAdapter mAdapter;

    /**
     * "1" 进行中，"2" 已过期
     */
    protected abstract String getType();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_herald_list;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new HeraldAdapter();
        mAdapter.setEmptyView(LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_empty, null));
        // optString returns an empty string when live_id is missing, so in that case the editor
        // receives an empty id.
        mAdapter.setOnItemClickListener((adapter, v, position) -> StreamHeraldUpdateActivity.start(mBaseActivity, this,
                REQUEST_CODE_EDIT, mAdapter.getItem(position).optString("live_id")));
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.tv_start) {
                StreamActivity.startHerald(mBaseActivity, mAdapter.getItem(position).optString("live_id"));
            }
        });
        rv.setAdapter(mAdapter);
        View add = view.findViewById(R.id.tv_add);
        // Without a live_id the editor is opened to create a new notice.
        add.setOnClickListener(v -> StreamHeraldUpdateActivity.start(mBaseActivity, this, REQUEST_CODE_EDIT));
        getData();
    }

    /**
     * Filters by the uid stored in SharedPreferencesUtils together with this tab's type.
     */
    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "notice_live_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", getType())
                .onSuccess(result -> {
                    JSONObject data = result.getJSONObject("data");
                    JSONArray array = data.getJSONArray("list");
                    List<JSONObject> list = new ArrayList<>();
                    // Copies the JSONArray into a List because the adapter holds a List of
                    // JSONObjects. setNewData then replaces every row.
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getJSONObject(i));
                    }
                    mAdapter.setNewData(list);
                    // The counts come from the response, not from the list size, so a load on
                    // either tab updates both titles.
                    if (getParentFragment() instanceof StreamHeraldFragment) {
                        ((StreamHeraldFragment) getParentFragment()).setTitleNum(data.optString("ing_num"), data.optString("overdue_num"));
                    }
                })
                .post();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edit results cancelled by the user or returned with another code leave the list as it
        // is.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == android.app.Activity.RESULT_OK) {
            getData();
        }
    }

    private class HeraldAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

        HeraldAdapter() {
            super(R.layout.item_stream_herald);
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tv_title, item.optString("title"));
            helper.setText(R.id.tv_time, item.optString("time"));
            // setGone shows the view when the flag is true, so only type "1" rows show the start
            // button. addOnClickListener routes its taps to the item-child listener set in
            // initViews.
            helper.setGone(R.id.tv_start, "1".equals(getType()));
            helper.addOnClickListener(R.id.tv_start);
            // Loads the cover with Glide into iv_cover, showing the placeholder while the image
            // loads.
            Glide.with(mContext).load(item.optString("cover")).placeholder(R.drawable.default_img51)
                    .into((ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
