/*
 * Shows one shop's goods for a level in a two-column grid, loaded page by page from shop.api.php
 * with the shop_id and level arguments. page and pageCount are shared by the load-more listener
 * and getListData. The listener advances page, getListData sends it, the response updates
 * pageCount, and onRequestAfter steps page back when a load-more did not complete. A scroll
 * listener fades and recolours the host activity's title bar and status-bar font as the grid
 * scrolls.
 */
package com.welberex.zhunong.ui.shop.balance;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.JiuJiuSupermarketAdapter;
import com.welberex.zhunong.bean.shop.JiuJiuSuperBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.view.CustomLoadMoreView;

public class JiuJiuSupermarketFragment extends BaseFragment {
    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * page is 1-based. pageCount starts at 1, so a load-more before the first response moves page
     * to 2 and ends at once.
     */
    private int                  page = 1;
    private int                  pageCount = 1;
    private String               shop_id;
    private String               level;
    private JiuJiuSupermarketAdapter mAdapter;
    private FrameLayout          mFfTitle;
    private TextView             mTvTitle;
    private ImageView            mIvTitleLeft;

    /**
     * Arguments go in a Bundle, so initData can read them back when the fragment is recreated.
     */
    public static JiuJiuSupermarketFragment newInstance(String shop_id, String level) {
        Bundle args = new Bundle();
        args.putString("shop_id", shop_id);
        args.putString("level", level);
        JiuJiuSupermarketFragment fragment = new JiuJiuSupermarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiujiu_supermarket;
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        // Without arguments, shop_id and level stay null and are sent that way.
        if (arguments != null) {
            shop_id = arguments.getString("shop_id");
            level = arguments.getString("level");
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The title views come from the host activity, so it must contain these ids or the scroll
        // listener will fail on null views.
        mFfTitle = getActivity().findViewById(R.id.layout_title);
        mIvTitleLeft = getActivity().findViewById(R.id.iv_title_left);
        mTvTitle = getActivity().findViewById(R.id.tv_title);

        mAdapter = new JiuJiuSupermarketAdapter(R.layout.item_shop_home_goods);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, mRecyclerView, false);
        TextView tv = emptyView.findViewById(R.id.tv);
        tv.setText("没有发现任何商品\n要不要去其他的频道看看呢~");
        ImageView iv = emptyView.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.empty_goods_list);
        // The adapter shows this view when it has no items.
        mAdapter.setEmptyView(emptyView);

        mRecyclerView.setAdapter(mAdapter);
        //set load more
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With pageCount 3, a load-more on page 3 raises page to 4, which exceeds 3, so the list
        // is marked ended and no request is sent.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            if (page <= pageCount) {
                getListData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
        addOnScrollListener();
        getListData(false);
    }

    private void addOnScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                // The threshold is 123 px. Below it the alpha is offset times 2, so an offset of
                // 60 gives 120 and the highest value is 244; from 123 px on the bar is fully
                // opaque at 255.
                if (computeVerticalScrollOffset < 246 / 2) {
                    if (mFfTitle.getBackground() != null) {
                        // mutate gives this drawable its own state, so the alpha change does not
                        // reach other drawables that share the same resource.
                        mFfTitle.getBackground().mutate().setAlpha(computeVerticalScrollOffset * 2);
                    }
                    mTvTitle.setTextColor(Color.WHITE);
                    mIvTitleLeft.setImageResource(R.drawable.title_back_whtie);
                    // A transparent bar uses light status-bar icons and a white title; the opaque
                    // branch switches both to dark. This runs again on every scroll event.
                    ImmersionBar.with(getActivity()).statusBarDarkFont(false).init();
                } else {
                    if (mFfTitle.getBackground() != null) {
                        mFfTitle.getBackground().mutate().setAlpha(255);
                    }
                    mTvTitle.setTextColor(0xff404040);
                    mIvTitleLeft.setImageResource(R.drawable.title_back);
                    ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
                }
            }
        });
    }

    private void getListData(boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load always asks for page 1; a load-more keeps the page the listener already
            // advanced.
            page = 1;
        }
        HttpManager.builder()
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "goods_list")
                .dataDeviceKeyParam("shop_id", shop_id)
                .dataDeviceKeyParam("level1", level)
                .dataDeviceKeyParam("sort", "desc")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .onSuccess(s -> {
                    JiuJiuSuperBean jiuJiuSuperBean = GsonUtils.fromJson(s.toString(), JiuJiuSuperBean.class);
                    pageCount = jiuJiuSuperBean.getData().getPage_count();
                    // The server's page number, not the local counter, decides whether to replace
                    // the list or append to it.
                    if (jiuJiuSuperBean.getData().getPage() == 1) {
                        mAdapter.setNewData(jiuJiuSuperBean.getData().getList());//set data
                    } else {
                        mAdapter.addData(jiuJiuSuperBean.getData().getList());//add data
                        mAdapter.loadMoreComplete();//finish load
                    }
                }).onRequestAfter(r -> {
                    // A load-more that did not complete steps page back and can be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        // Undoes the listener's page++, so a failed page 3 returns to 2 and the
                        // retry asks for 3 again.
                        page--;
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }
}
