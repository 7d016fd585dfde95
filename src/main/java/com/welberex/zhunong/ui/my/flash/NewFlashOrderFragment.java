/*
 * Shows a page-by-page list of the user's group orders, filtered by a group type and by one of
 * three status tabs. The arguments set by newInstance give the group type, the starting status and
 * whether that status tab is preselected. initViews picks the tab labels, builds the tab strip,
 * wires up the adapter and loads page 1. Tapping a tab stores its status and reloads from page 1,
 * while scrolling to the end asks getData for the next page. The page and pageCount fields,
 * updated from each response, decide whether load-more fetches again or ends.
 */
package com.welberex.zhunong.ui.my.flash;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.order.StoredOrderAdapter;
import com.welberex.zhunong.bean.my.flash.FlashOrderBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class NewFlashOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    StoredOrderAdapter mAdapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Created in changeCateLayout, it keeps the indicator's selected position in step with tab
     * clicks; initViews uses it to preselect a tab, so it must exist before that call.
     */
    FragmentContainerHelper fragmentcontainerhelp;



    private static final String KEY_TYPE = "type";
    private static final String KEY_DEFAULT = "default";
    private static final String KEY_PTYPE = "ptype";


    /**
     * Default labels; initViews replaces them with the set matching the group type before the tab
     * strip reads them.
     */
    String[] titleList = {"储值中", "储值成功", "储值失败"};
    List<TextView> titleTvList = new ArrayList<>();

    /**
     * Next page number to request; getData resets it to 1 for a fresh load and otherwise sets it
     * to the server's page plus one.
     */
    private int page=1;
    /**
     * Total page count reported by the server; load-more fetches only while page is at most this
     * value.
     */
    private int pageCount=1;
    private int mPageSize;
    /**
     * Status sent as group_status: "1", "2" or "3" for the first, second and third tab.
     */
    private String mType = "1";

    private String mPType = "1";
    private Boolean mDefault = false;


    /**
     * Packs the three settings into the fragment's arguments for initViews to read back; type is
     * the one-based status tab to start on.
     */
    public static NewFlashOrderFragment newInstance(int type,String ptype,Boolean isDefault) {
        NewFlashOrderFragment fragment = new NewFlashOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_PTYPE, ptype);
        bundle.putBoolean(KEY_DEFAULT, isDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        int type = getArguments() != null ? getArguments().getInt(KEY_TYPE, 1) : 1;

        // If the arguments hold no ptype, Bundle.getString returns null, which is not equal to
        // "1", so the second label set is used.
        mPType = getArguments() != null ? getArguments().getString(KEY_PTYPE) : "1";
        mDefault = getArguments() != null ? getArguments().getBoolean(KEY_DEFAULT,false) : false;

        mType = String.valueOf(type);

        if (StringUtils.equals("1", mPType)) {
            titleList = new String[]{"储值中", "储值成功", "储值失败"};
        } else {
            titleList = new String[]{"拼购中", "拼购成功", "拼购失败"};
        }

        // Must run before the tab preselection below, because it creates fragmentcontainerhelp.
        changeCateLayout();

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mBaseActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter=new StoredOrderAdapter(mPType);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        initEmpty();

        // Hide the empty view until the first response arrives so it does not show over a list
        // that is still loading; getData turns it back on.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            FlashOrderBean item = mAdapter.getData().get(position);
            FlashOrderInfoActivity.startActivity(mBaseActivity,item,mPType);
        });
        // After a response with page 2 and page_count 3, page becomes 3 and the next load-more
        // fetches; a response with page 3 makes page 4, past pageCount, so the list ends.
        mAdapter.setOnLoadMoreListener(() -> {
            if(page<=pageCount){
                getData(true);
            }else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);

        // Only a preselected start on the second or third tab moves the indicator, to index type
        // minus one and without animation. Example: newInstance(3, "2", true) keeps mType "3" and
        // highlights the third tab.
        if (type>1) {
            if (mDefault) {
                fragmentcontainerhelp.handlePageSelected(type - 1, false);
            }
        }
        // Without preselection the status falls back to the first tab whatever type was passed, so
        // newInstance(3, "2", false) loads status 1.
        if(!mDefault){
            mType = "1";
        }

        getData(false);


    }

    /**
     * Builds the no-record view from the shared empty layout and gives it to the adapter, which
     * shows it only once isUseEmpty is true.
     */
    void initEmpty(){
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_view, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        iv.setImageResource(R.drawable.empty_record);
        tv.setText("没有找到任何记录～\n世界那么大赶快去逛逛");
        mAdapter.setEmptyView(view);
    }


    void changeType(String type){
        mType = type;
    }

    /**
     * Fetches one page of orders for the current group type and status. A fresh load restarts at
     * page 1 and replaces the list; a load-more appends to it.
     */
    private void getData(boolean isLoadMore){
        if(!isLoadMore){
            page=1;
        }
        HttpManager.builder().loader(this).url("/tx_order.api.php").dataUserKeyParam("act", "group_order_lists")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("group_type", mPType)
                .dataUserKeyParam("group_status", String.valueOf(mType))
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(object -> {

                    // The list arrives as a JSON string under data.list, so Gson parses it with a
                    // TypeToken that carries the generic list type.
                    Type type = new TypeToken<List<FlashOrderBean>>() {
                    }.getType();
                    List<FlashOrderBean> lives=
                            HttpManager.getGson().fromJson(object.getJSONObject("data").getString("list"), type);

                    if(isLoadMore){
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(lives);
                    }else {
                        mAdapter.setNewData(lives);
                    }

                    // The next page number comes from the response rather than a local counter, so
                    // paging follows what the server returned.
                    page=object.getJSONObject("data").getInt("page")+1;
                    Log.e("whtt",page+"");
                    pageCount=object.getJSONObject("data").getInt("page_count");
                    Log.e("whtt2",pageCount+"");
                    mPageSize=object.getJSONObject("data").getInt("page_size");
                    changeViewNum();
                    mAdapter.isUseEmpty(true);

                }).onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if(isLoadMore && mAdapter.isLoading()){
                        mAdapter.loadMoreFail();
                    }
                }).post();


    }

    void changeViewNum(){
    }

    void changeCateLayout(){
        CommonNavigator commonNavigator = new CommonNavigator(mBaseActivity);
        commonNavigator.setScrollPivotX(0.25f);
        fragmentcontainerhelp = new FragmentContainerHelper();
        //关联 MagicIndicator 与 FragmentContainerHelper
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        //设置切换时的动画时长
        fragmentcontainerhelp.setDuration(500);

        // Each tab takes one third of the screen width, so the three titles fill the row; the
        // height is 31dp converted to pixels.
        int w = ScreenUtils.getScreenWidth()/3;
        int h = ScreenUtils.dp2px(mBaseActivity,31);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                //自定义view
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                final TextView titleText = view1.findViewById(R.id.title_text);

                titleText.setWidth(w);
                titleText.setHeight(h);

                titleText.setText(titleList[i]);
                titleTvList.add(titleText);


                commonPagerTitleView.setContentView(view1);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int pos, int totalCount) {
                        //文字颜色
                        titleText.setTextColor(Color.RED);
                    }

                    @Override
                    public void onDeselected(int pos, int totalCount) {
                        titleText.setTextColor(Color.LTGRAY);
                    }

                    @Override
                    public void onEnter(int pos, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int pos, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // Moves the indicator with animation, maps tab index 0, 1, 2 to status "1", "2",
                // "3", then reloads from page 1.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //让 FragmentContainerHelper 同步切换
                        fragmentcontainerhelp.handlePageSelected(i, true);
                        if (i == 0) {
                            changeType("1");
                        } else if (i == 1) {
                            changeType("2");
                        } else if (i == 2) {
                            changeType("3");
                        }
                        getData(false);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 19dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_flash_order;
    }

}
