/*
 * Shows a paged two-column list of items under category tabs, below a title bar drawn into the
 * status bar area. getPostData fetches the categories and rebuilds the tabs. It then restores the
 * tab at mIndex, or falls back to the first, and calls getPostReData. getPostReData loads one page
 * for the shared page and cateid fields. Tab selection, pull-to-refresh and load-more all end in
 * getPostReData and move page, cateid, mIndex or pageCount before it runs. onResume and
 * onHiddenChanged reload the categories, and refreshType and startType decide whether showing the
 * fragment again reloads.
 */
package com.welberex.zhunong.ui.yorker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.GuestRoomAdapter;
import com.welberex.zhunong.bean.GuestRoomWebBean;
import com.welberex.zhunong.bean.NewYorkerBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.live.hb.VideoActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.tab.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NewYorkerFragment extends BaseFragment {

    public static final String TAG = NewYorkerFragment.class.getCanonicalName();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ns_view)
    NestedScrollView nsView;

    @BindView(R.id.re_view)
    RecyclerView reView;

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    private GuestRoomAdapter mAdapter;
    /**
     * page is the 1-based number of the page last requested for the current category.
     */
    private int page = 1;
    /**
     * cateid is sent as the category filter, and an empty string is what the first tab carries.
     */
    private String cateid = "";
    /**
     * pageCount holds the page total from the latest list response. mIndex is the selected tab
     * position that survives a tab rebuild.
     */
    private int pageCount,mIndex = 0 ;
    // refreshType decides whether becoming visible again reloads; startType marks the first resume
    private boolean refreshType=true,startType=true;


    @BindView(R.id.ll_title_bg)
    LinearLayout llTitleBg;
    @BindView(R.id.iv_title_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_left)
    TextView mTvLeft;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_title_right)
    ImageView mIvRight;
    @BindView(R.id.tv_title_centre)
    TextView mTvTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_yorker;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setStatusBarFont(false);
        // The bar's height becomes status bar plus 42dp, and its top padding grows by the status
        // bar height. With a 60px status bar and 42dp converting to 126px, the height is 186px and
        // the title content starts 60px lower.
        int statusHeight = ScreenUtils.getStatusBarSize(mBaseActivity);
        ViewGroup.LayoutParams params = llTitleBg.getLayoutParams();
        params.height = statusHeight + ScreenUtils.dp2px(mBaseActivity, 42);
        llTitleBg.setLayoutParams(params);
        llTitleBg.setPaddingRelative(llTitleBg.getPaddingStart(), llTitleBg.getPaddingTop() + statusHeight, llTitleBg.getPaddingEnd(), llTitleBg.getPaddingBottom());
        llTitleBg.setBackgroundResource(R.color.color_131119);
        mIvLeft.setVisibility(View.INVISIBLE);
        mTvLeft.setVisibility(View.INVISIBLE);
        mLine.setVisibility(View.GONE);
        mIvRight.setVisibility(View.INVISIBLE);
        mTvTitle.setText("淘客堂");
        mTvTitle.setTextColor(ScreenUtils.getColor(mBaseActivity, R.color.white));

        // Choosing a tab restarts from page 1 of that category. The tag read here is the one set
        // in getPostData.
        tabLayout.addOnTabSelectedListener(new XTabLayout.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                page = 1;
                mIndex = tab.getPosition();
                cateid = (String) tab.getTag();
                getPostReData();
            }
        });

        initData();
    }

    private void getPostData() {
        HttpManager.builder()
                .loader(this)
                .url("/hb_index.api.php")
                .dataDeviceKeyParam("act", "get_tkt")
                .onSuccess(object -> {
                    // The categories come from data.cate in the response, and a tab is made for
                    // each one in order.
                    List<NewYorkerBean.DataBean.CateBean> cate = HttpManager.getGson().fromJson(String.valueOf(object), NewYorkerBean.class).getData().getCate();
                    tabLayout.removeAllTabs();//先清空tab所有标签项目
                    page = 1;
                    for (int i = 0; i < cate.size(); i++) {
                        XTabLayout.Tab newTab = tabLayout.newTab();
                        newTab.setText(cate.get(i).getCate_name());
                        // The first category's tab carries an empty tag, so it requests with an
                        // empty cateid, and every other tab carries its category id.
                        if (i == 0) {
                            newTab.setTag("");
                        } else {
                            newTab.setTag(cate.get(i).getId());
                        }
                        // Tabs are added unselected, so the selection is restored separately
                        // below.
                        tabLayout.addTab(newTab, false);
                    }
                    // The check keeps mIndex only while it is still a valid position. With 4
                    // categories, mIndex 3 gives 4 <= 4 and is kept. mIndex 4 fails and falls back
                    // to tab 0.
                    if (mIndex + 1 <= cate.size()){
                        tabLayout.setScrollPosition(mIndex, 0f, true);
                        cateid = (String) tabLayout.getTabAt(mIndex).getTag();
                        getPostReData();
                    }else {
                        tabLayout.setScrollPosition(0, 0f, true);
                        cateid = "";
                        mIndex = 0;
                        getPostReData();
                    }
                    // many categories: centred, scrollable tabs; few: filled, fixed tabs
                    if (cate.size() >= 5){
                        tabLayout.setTabGravity(1);
                        tabLayout.setTabMode(0);
                    }else {
                        tabLayout.setTabGravity(0);
                        tabLayout.setTabMode(1);
                    }

                })
                .post();
    }

    private void initData() {
        mAdapter = new GuestRoomAdapter();
        // Two columns, with items placed by height in a vertical staggered grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        reView.setLayoutManager(layoutManager);
        // The empty view is inflated against reView without attaching it, and the adapter shows it
        // when the list has no items.
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_view, reView, false);
        TextView tv = view.findViewById(R.id.tv);
        ImageView iv = view.findViewById(R.id.iv);
        tv.setText("这里空空如也~");
        iv.setImageResource(R.drawable.empty_search_shop);

        mAdapter.setEmptyView(view);
        mAdapter.setHasStableIds(true);
        reView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Pull-to-refresh reloads the categories and not only the list. That resets page to 1, and
        // the chained getPostReData ends the refresh indicator.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPostData();
            }
        });
        // Only type "3" opens the video screen with the item's video id. An empty type, or any
        // other type, fetches the article link by item id.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            NewYorkerBean.DataBean.ListBean bean = mAdapter.getData().get(position);
            if (!TextUtils.isEmpty(bean.getType())){
                if (bean.getType().equals("3")){
                    Bundle bundle = new Bundle();
                    bundle.putString("key_id", bean.getVideo_id());
                    ActivityUtils.startActivity(bundle, VideoActivity.class);
                }else {
                    getPostWeb(bean.getId());
                }
            }else {
                getPostWeb(bean.getId());
            }

        });
        mAdapter.setOnLoadMoreListener(() -> {
            // page is the page last loaded, so another is requested only while page is below
            // pageCount. An empty later page then ends load-more in getPostReData.
            if (page < pageCount) {
                page++;
                getPostReData();
            } else {
                mAdapter.loadMoreEnd();
            }
        }, reView);
    }

    /**
     * Loads page number page of category cateid. Page 1 replaces the list and scrolls the outer
     * NestedScrollView to the top, while later pages append or end load-more.
     */
    private void getPostReData() {
        HttpManager.builder()
                .url("/hb_index.api.php")
                .dataDeviceKeyParam("act", "get_tkt")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("cateid", cateid)
                .onFailure((code, message) -> {
                    // A failure stops the refresh indicator. A failed later page is marked failed
                    // and page steps back, so it can be requested again.
                    mRefreshLayout.finishRefresh();
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                })
                .onSuccess(object -> {
                    mRefreshLayout.finishRefresh();
                    NewYorkerBean bean = HttpManager.getGson().fromJson(String.valueOf(object), NewYorkerBean.class);
                    // pageCount is refreshed from every successful response, so the load-more
                    // check uses the total for the current category.
                    pageCount = bean.getData().getPage_info().getPage_count();
                    if (page == 1) {
                        mAdapter.setNewData(bean.getData().getList());
                        nsView.smoothScrollTo(0,0);
                    } else {
                        if (bean.getData().getList().size() > 0) {
                            mAdapter.addData(bean.getData().getList());
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }).post();
    }

    /**
     * Asks the server for the web link of article id and opens it in NormalWebActivity under a
     * fixed title. On failure the server's message is shown as a short toast.
     */
    private void getPostWeb(String id) {
        HttpManager.builder()
                .tag(this)
                .url("/publishtext.api.php")
                .dataDeviceKeyParam("act", "tkt_qrcode")
                .dataDeviceKeyParam("article_id", id)
                .onSuccess(object -> {
                    GuestRoomWebBean webBean = HttpManager.getGson().fromJson(String.valueOf(object), GuestRoomWebBean.class);
                    NormalWebActivity.start(mBaseActivity, "文章详情", webBean.getData().getUrl());
                })
                .onFailure((code, message) -> {
                    ToastUtils.showShortToast(message);
                })
                .post();
    }

    /**
     * Showing the fragment reloads only while refreshType is true. After a non-first onResume,
     * which has already reloaded and cleared refreshType, the next show is skipped once. The else
     * branch runs for that skipped show and for any hide, and it re-arms refreshType.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && refreshType) {
            getPostData();
            setStatusBarFont(false);
        }else {
            refreshType=true;
        }
    }

    /**
     * Every resume reloads categories and list. Only the first resume leaves refreshType true, and
     * every later one clears it so the next show does not load again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPostData();
        setStatusBarFont(false);
        if (startType){
            startType=false;
            refreshType=true;
        }else {
            refreshType=false;
        }
    }
}
