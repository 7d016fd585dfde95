/*
 * Shows a paged list of the user's flash orders, split across three status tabs. Choosing a tab in
 * the strip built by changeCateLayout sets mType to "1", "2" or "3". getData then posts mType as
 * group_status together with the current page, and fills the adapter from the reply's data.list. A
 * fresh load, on first open or on a tab change, resets paging and bumps mLoadSeq so that replies
 * to earlier requests are ignored; load-more requests keep the same sequence number and append
 * their rows. Paging state comes from the server's page and page_count fields, and tapping a row
 * opens FlashOrderInfoActivity for that order.
 */
package com.welberex.zhunong.ui.my.flash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.order.StoredOrderAdapter;
import com.welberex.zhunong.bean.my.flash.FlashOrderBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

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

public class FlashOrderActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.title_layout)
    FrameLayout titlelyout;
    @BindView(R.id.text_title_num)
    TextView textTitleNum;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private final int DIALOG_ID_D = 102;
    public static final int REQUEST_CODE_INTEREST = 2336;
    /**
     * Tab labels, in the order that matches the status codes 1, 2 and 3, which the click handler
     * assigns by index.
     */
    String[] titleList = {"储值中", "储值成功", "储值失败"};
    /**
     * Each title TextView that the navigator adapter creates is appended here.
     */
    List<TextView> titleTvList = new ArrayList<>();
    FragmentContainerHelper fragmentcontainerhelp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    StoredOrderAdapter mAdapter;
    /**
     * Next page to request; reset to 1 on a fresh load and afterwards set to the server's returned
     * page plus one.
     */
    private int page = 1;
    private int mPageSize;
    /**
     * Total number of pages reported by the server; load-more stops once page exceeds it.
     */
    private int pageCount = 1;
    /**
     * Generation counter for fresh loads; a reply is applied only if the value it captured still
     * equals this field.
     */
    private int mLoadSeq;
    /**
     * Sent as the group_status request parameter.
     */
    String mType = "1";  //1.储值中 2.储值成功 3.储值失败

    private static final String KEY_TYPE = "mType";
    public static final String KEY_CHANGE="main_page";

    /**
     * Builds the intent from the activity but starts it through the fragment; mType travels as an
     * int extra and is read back in initViews.
     */
    public static void startActivity(BaseActivity activity, BaseFragment fragment, int mType) {
        Intent intent = new Intent(activity, FlashOrderActivity.class);
        intent.putExtra(KEY_TYPE, mType);
        fragment.startActivity(intent);
    }

    public static void startActivity(BaseActivity activity, int mType) {
        Intent intent = new Intent(activity, FlashOrderActivity.class);
        intent.putExtra(KEY_TYPE, mType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_order;

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        //状态栏
        int statusBarHeight = ScreenUtils.getStatusBarSize(this);
        // The bar's height is the status-bar height plus 42dp, and the status-bar height is also
        // its top padding, so the bar extends under the status bar while its content starts below
        // it.
        int titleLayoutHeight = ScreenUtils.dp2px(this, 42);
        int realTitleHeight = statusBarHeight + titleLayoutHeight;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, realTitleHeight);
        titlelyout.setLayoutParams(lp);
        titlelyout.setPadding(0, statusBarHeight, 0, 0);

        //切换
        changeCateLayout();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new StoredOrderAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        initEmpty();
        // The empty view stays off until the first successful reply turns it on, so it does not
        // show while the first request is still running.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            FlashOrderInfoActivity.startActivity(this, mAdapter.getData().get(position));
        });
        // Example: after a reply with page 2 and page_count 3, page becomes 3 and one more page is
        // fetched; that reply sets page to 4, which exceeds 3, so the next trigger ends loading.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);

        iv_title_left.setOnClickListener(v -> {
            finish();
        });

        // The type extra defaults to 0 when absent and is used directly as the status code. Values
        // above 1 also move the tab highlight to index type-1 without animation, so 3 selects the
        // third tab. This relies on changeCateLayout having already created fragmentcontainerhelp.
        int defaultType = getIntent().getIntExtra(KEY_TYPE, 0);
        mType = String.valueOf(defaultType);
        if (defaultType > 1)
            fragmentcontainerhelp.handlePageSelected(defaultType - 1, false);

        getData(false);
    }

    /**
     * Builds the placeholder view, with a fixed image and message, that the adapter shows when a
     * list comes back empty.
     */
    void initEmpty() {
        View notDataView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        ImageView iv = (ImageView) notDataView.findViewById(R.id.iv);
        TextView tv = (TextView) notDataView.findViewById(R.id.tv);
        iv.setImageResource(R.drawable.empty_record);
        tv.setText("没有找到任何记录～\n世界那么大赶快去逛逛");
        mAdapter.setEmptyView(notDataView);
    }

    /**
     * Called after each successful load; it has no body.
     */
    void changeViewNum() {
    }

    /**
     * Only records the status code; the caller must call getData(false) to reload.
     */
    void changeType(String type) {
        mType = type;
    }

    /**
     * With more=false, paging starts over at page 1 and the list is replaced; with more=true, the
     * current page is requested and appended.
     */
    private void getData(boolean more) {
        if (!more) {
            page = 1;
            mLoadSeq++;
        }
        // Captured for each request so its reply can tell whether a newer fresh load has started
        // since.
        final int loadSeq = mLoadSeq;
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "group_order_lists")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("group_status", String.valueOf(mType))
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(resultJson -> {
                    // Drops replies that belong to an older fresh load, for example a slow reply
                    // for the first tab that arrives after the user has switched to the second.
                    if (loadSeq != mLoadSeq)
                        return;
                    String listStr = resultJson.getJSONObject("data").getString("list");
                    List<FlashOrderBean> data = HttpManager.getGson().fromJson(
                            listStr, new TypeToken<List<FlashOrderBean>>() {
                            }.getType());
                    // loadMoreComplete clears the adapter's loading flag before the rows are
                    // appended, so onRequestAfter does not report this request as failed.
                    if (more) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data);
                    } else {
                        mAdapter.setNewData(data);
                    }
                    // The paging fields are taken from the reply rather than incremented locally.
                    page = resultJson.getJSONObject("data").getInt("page") + 1;
                    Log.e("whtt", page + "");
                    pageCount = resultJson.getJSONObject("data").getInt("page_count");
                    Log.e("whtt2", pageCount + "");
                    mPageSize = resultJson.getJSONObject("data").getInt("page_size");
                    changeViewNum();
                    mAdapter.isUseEmpty(true);
                })
                .onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (more && mAdapter.isLoading())
                        mAdapter.loadMoreFail();
                })
                .post();
    }

    /**
     * Sets up the three-tab strip. Each title is a fixed-size TextView that turns red when
     * selected and light gray otherwise, with a short red underline under the selected tab.
     * Clicking a tab moves the selection with a 500 ms animation, sets the status code for that
     * index and reloads from page 1.
     */
    void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        fragmentcontainerhelp.setDuration(500);
        //兼容单行
        int commWidth = ScreenUtils.getScreenWidth() / 3;
        int commHeight = ScreenUtils.dp2px(this, 31);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                titleText.setWidth(commWidth);
                titleText.setHeight(commHeight);
                titleText.setText(titleList[index]);
                titleTvList.add(titleText);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.RED);

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.LTGRAY);

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: the highlight moves first, then mType is set before
                        // getData reads it.
                        fragmentcontainerhelp.handlePageSelected(index, true);
                        if (index == 0) {
                            changeType("1");
                        } else if (index == 1) {
                            changeType("2");
                        } else if (index == 2) {
                            changeType("3");
                        }
                        // A fresh load increments mLoadSeq, so any reply still pending for the
                        // previous tab is discarded.
                        getData(false);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 19dp width rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 19.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


}
