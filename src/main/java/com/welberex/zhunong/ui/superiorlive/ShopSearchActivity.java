/*
 * Searches one shop's goods by keyword and shows the results in a paged list. The shop id arrives
 * as an intent extra through start. Nothing loads until the user submits a non-empty keyword from
 * the keyboard's search action, which stores it in mKey and calls search for page 1. Scrolling to
 * the end calls search again in load-more mode. The fields page and pageCount, updated from each
 * response, decide whether another page is requested. The back and cancel controls both finish the
 * activity.
 */
package com.welberex.zhunong.ui.superiorlive;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.superiorlive.SearchShopGoodsAdapter;
import com.welberex.zhunong.bean.shop.GoodsBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ActivityTools;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

public class ShopSearchActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_back_top)
    ImageView btnBackTop;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.title_layout_top)
    RelativeLayout titleLayoutTop;

    private SearchShopGoodsAdapter mAdapter;

    private String mShopId;
    /**
     * Keyword of the last submitted search. Load-more requests reuse it, so editing the text box
     * without submitting does not change the later pages.
     */
    private String mKey;
    /**
     * Next page to request. A new search resets it to 1; otherwise it is the server's returned
     * page plus one. For example, a response with page 2 and page_count 5 leaves page at 3 and
     * pageCount at 5.
     */
    private int page = 1;
    private int pageCount = 1;

    private static final String SHOP_ID = "shop_id";

    public static void start(Context context, String shopId) {
        Intent starter = new Intent(context, ShopSearchActivity.class);
        starter.putExtra(SHOP_ID, shopId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(titleLayoutTop)
                .statusBarDarkFont(true,0.2f)
                .init();
        mShopId = getIntent().getStringExtra(SHOP_ID);


        // setCompoundDrawables draws nothing unless the drawable has bounds, so the search icon is
        // first sized to a 17dp square.
        Drawable drawable = getDrawable(R.drawable.icon_layout_search);
        int paddingLeft = ScreenUtils.dp2px(this,17);
        drawable.setBounds(0,0,paddingLeft,paddingLeft);
        etSearch.setCompoundDrawables(drawable,null,null,null);

        // A blank submit still consumes the search action by returning true, but it runs no
        // search. Any other editor action returns false and keeps its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    mKey = etSearch.getText().toString().trim();
                    search(false);
                    ActivityTools.hideInputMethod(this);
                    changeTitle();
                }
                flag = true;
            }
            return flag;
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchShopGoodsAdapter();

        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText("当前搜索关键字没有找到商品\n尝试一下其他关键字吧~");
        ImageView iv = view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.empty_search_shop);
        mAdapter.setEmptyView(view);
        // Hidden until a response arrives, so the no-results message does not show before the
        // first search.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(() -> {
            // page already points one past the last loaded page, so loading continues while page
            // <= pageCount. After page 3 of 3, page becomes 4 and loadMoreEnd stops further
            // requests.
            if (page <= pageCount) {
                search(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The goods id must be numeric, because Integer.parseInt throws on anything else.
            JumpUtil.JumpActivity(mAdapter.getData().get(position).getDetailUrl(), Integer.parseInt(mAdapter.getData().get(position).getGoodsId()), this);
        });
    }

    /**
     * Switches the header to results mode. It shows the back button, moves the search box 37dp in
     * from the left to make room for it, and hides the cancel text.
     */
    private void changeTitle(){
        btnBackTop.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) etSearch.getLayoutParams()).leftMargin = ScreenUtils.dp2px(this,37);
        tvCancle.setVisibility(View.GONE);
    }

    private void search(boolean isLoadMore) {

        // A load-more keeps the page that the last response advanced.
        if (!isLoadMore) {
            page = 1;
        }

        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "goods_list")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("goods_name", mKey)
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // Reads data.list from the response. A load-more appends to the list and
                    // completes the loading footer, while a new search replaces every item.
                    List<GoodsBean> list = HttpManager.getGson().fromJson(response.getJSONObject("data").getString("list"), new TypeToken<List<GoodsBean>>() {
                    }.getType());

                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(list);
                    } else {
                        mAdapter.setNewData(list);
                    }
                    page = response.getJSONObject("data").getInt("page") + 1;
                    pageCount = response.getJSONObject("data").getInt("page_count");
                    // From now on an empty result shows the no-results view.
                    mAdapter.isUseEmpty(true);
                })
                .onRequestAfter(response -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                    checkData();
                })
                .post();
    }

    /**
     * When the adapter reports an empty-view count of 0, installs a new no-results view with a
     * light gray background, using the same text and image as the one set in initViews.
     */
    private void checkData() {
        if (mAdapter.getEmptyViewCount() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
            view.findViewById(R.id.root).setBackgroundColor(0xfff6f6f6);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText("当前搜索关键字没有找到商品\n尝试一下其他关键字吧~");
            ImageView iv = view.findViewById(R.id.iv);
            iv.setImageResource(R.drawable.empty_search_shop);
            mAdapter.setEmptyView(view);
        }
    }

    /**
     * Back and cancel share one handler, and either one just closes the screen.
     */
    @OnClick({R.id.btn_back_top, R.id.tv_cancle})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_back_top:
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }
}
