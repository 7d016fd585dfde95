/*
 * Shows a provider-signing notice with a sign or rescind button, above three status tabs of
 * commission-verification requests, each shown as a paged, pull-to-refresh list. onResume loads
 * the notice and the first page. Tab clicks, pull-down and each successful audit or rescind reset
 * page to 1 and reload the list through getPostVerifyList, which either replaces or appends
 * adapter data. The fields status, page, pageCount and commissionId carry state between these
 * callbacks and the asynchronous network replies. Confirmation dialogs report back through
 * onDialogLeftClick and onDialogRightClick, which use the dialog id to tell the audit dialog (0)
 * from the rescind dialog (1).
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.ServerListAdapter;
import com.welberex.zhunong.bean.my.ServerProviderBean;
import com.welberex.zhunong.bean.my.VerifyListBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Implements both dialog listeners so this one activity handles the RollOutDialog buttons it wires
 * to itself; the dialog id picks the action.
 */
public class TubeServerListActivity extends BaseActivity implements BaseDialog2.OnDialogRightClickListener, BaseDialog2.OnDialogLeftClickListener {
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_signing)
    TextView tvSigning;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ServerListAdapter mAdapter;
    FragmentContainerHelper fragmentcontainerhelp;
    /**
     * Minimum gap in milliseconds between accepted clicks on the signing button; lastTime holds
     * the time of the last accepted click.
     */
    private static final long DELAYED_TIME = 1000;
    private long lastTime = 0;
    /**
     * Tab titles; the tab at index i requests status i + 1, so this order must match the status
     * codes below.
     */
    String[] titleList = new String[]{"申请中", "同意", "拒绝"};
    /**
     * Id of the record the latest audit dialog was opened for; the adapter's audit callback sets
     * it and getPostVerify sends it.
     */
    private String commissionId;
    /**
     * page is the 1-based page last requested. pageCount is the total from the last list reply and
     * stays 0 until a reply arrives, so a load-more before any reply ends loading (1 < 0 is
     * false).
     */
    private int page = 1, pageCount = 0;
    /**
     * Starts on the first tab's code and changes only when a tab is clicked.
     */
    private String status = "1"; // 1：申请中 2：已同意 3：已拒绝

    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TubeServerListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tube_server_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 设置标题view高度
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Moves the title bar down by the status bar's height so the status bar does not cover it.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        linearParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(linearParams);

        // 初始化分类标签
        changeCateLayout();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ServerListAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view is inflated against the list for its layout params but is not attached;
        // the adapter decides when to show it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, recyclerView, false);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv);
        tv.setText("暂无相关记录~");
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv);
        imageView.setImageResource(R.drawable.empty_record);
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);

        // Asks for the next page while page is below the server's page count; otherwise marks
        // loading as finished.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page < pageCount) {
                page++;
                getPostVerifyList();
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);

        // Pull-down restarts at page 1, so the reply replaces the list; getPostVerifyList stops
        // the spinner on both success and failure.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPostVerifyList();
            }
        });

        // Remembers which record is being audited, then asks whether to agree. Both buttons route
        // to this activity: the left button refuses and the right button agrees.
        mAdapter.OnAuditListener(id -> {
                    commissionId = id;
                    new RollOutDialog.Builder().setId(0).setTitle("是否同意佣金代开").setMessage("申请操作后将无法撤回操作").setClose("1")
                            .setOnLeftClickListener("拒绝", this)
                            .setOnRightClickListener("同意", this).build().showDialog(getSupportFragmentManager());
                }
        );

    }


    @OnClick({R.id.ll_title_left, R.id.tv_signing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_signing:
                // Accepts a click only when more than DELAYED_TIME ms have passed since the last
                // accepted one. After an accepted click at 4500, a click at 5000 is dropped and a
                // click at 5600 is taken.
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    // The button text acts as the signing state. getPostProvider sets it from the
                    // notice reply, and until that reply arrives, whatever text the view holds
                    // decides this branch.
                    if (tvSigning.getText().toString().equals("立即签约")) {
                        TubeServerActivity.start(this);
                    } else {
                        // Only the confirm button has a listener, so cancel just closes the
                        // dialog; confirming reaches onDialogRightClick with id 1.
                        new RollOutDialog.Builder().setId(1).setTitle("解除签约").setMessage("确认解除签约则之前的资料将被清空\n并终止现有权益")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("确定", this).build().showDialog(getSupportFragmentManager());
                    }

                }
                break;
        }
    }

    private void changeCateLayout() {

        final CommonNavigator commonNavigatorCate = new CommonNavigator(this);
        // The helper drives the indicator's selection and animation without a pager; tab clicks
        // call handlePageSelected on it directly.
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);

        fragmentcontainerhelp.setDuration(500);//设置切换切换时间

        commonNavigatorCate.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                final TextView textView = new TextView(context);
                textView.setText(titleList[index]);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16));

                textView.setGravity(Gravity.CENTER);
                int width, height;

                // Each title gets one third of the screen width whatever the length of titleList,
                // so three titles fill the row exactly.
                width = ScreenUtils.getScreenWidth() / 3;
                height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                commonPagerTitleView.setContentView(textView, new FrameLayout.LayoutParams(width, height));

                // The selected and deselected states change only colour and weight; the text size
                // is set the same in both.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) { //选中中
                        textView.setTextColor(0xFF404040);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) { //未选中
                        textView.setTextColor(0xFF616161);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Moves the indicator and maps the index to a status (index 0 gives "1", index 2
                // gives "3"), then reloads from page 1. The old rows stay until the reply replaces
                // them.
                commonPagerTitleView.setOnClickListener(view -> {
                    fragmentcontainerhelp.handlePageSelected(index, true);//PagerTitleView被点击后，切换内容
                    status = String.valueOf(index + 1);
                    page = 1;
                    getPostVerifyList();
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Uses the fixed 19dp line width set below instead of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigatorCate);
    }

    /**
     * Right button: id 0 agrees to the audited record (verify_status "2"), and id 1 confirms
     * ending the signing; other ids are ignored.
     */
    @Override
    public void onDialogRightClick(int id) {
        if (id == 0) {
            getPostVerify("2");
        } else if (id == 1) {
            getPostRescind();
        }
    }

    /**
     * The left button matters only for the audit dialog, where it refuses with verify_status "3";
     * the rescind dialog's left button has no listener.
     */
    @Override
    public void onDialogLeftClick(int id) {
        if (id == 0) {
            getPostVerify("3");
        }
    }

    // 服务商签约公告
    private void getPostProvider() {
        // Fills in the notice and the button text. A reply status of "2" shows the rescind label
        // and any other value shows the sign label, which onViewClicked later reads.
        HttpManager.builder()
                .loader(this)
                .url("/service_provider.api.php")
                .dataUserKeyParam("act", "getProviderToast")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ServerProviderBean serverProviderBean = HttpManager.getGson().fromJson(String.valueOf(object), ServerProviderBean.class);
                    tvTitle.setText(serverProviderBean.getData().getCms_title());
                    tvContent.setText(serverProviderBean.getData().getCms_content());
                    if (serverProviderBean.getData().getStatus().equals("2")){
                        tvSigning.setText("解除签约");
                    }else{
                        tvSigning.setText("立即签约");
                    }
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    // 佣金代开列表
    private void getPostVerifyList() {
        // Requests one page of the current tab. page and status are read when the request is
        // built, so callers set them first.
        HttpManager.builder()
                .loader(this)
                .url("/service_provider.api.php")
                .dataUserKeyParam("act", "commissionVerifyList")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("status", status)
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(object -> {
                    // Stops the pull-down spinner on every reply, whether or not a pull started
                    // this request.
                    mRefreshLayout.finishRefresh();
                    VerifyListBean verifyListBean = HttpManager.getGson().fromJson(String.valueOf(object), VerifyListBean.class);
                    // Kept for the load-more listener, which keeps loading while page < pageCount.
                    pageCount = verifyListBean.getData().getPages();
                    // Page 1 replaces everything, so a tab switch or refresh never mixes old rows
                    // with new ones. Fewer than 10 rows is treated as the last page and ends
                    // loading; for example, 7 rows show no load-more footer.
                    if (page == 1) {
                        mAdapter.setNewData(verifyListBean.getData().getList());
                        if (verifyListBean.getData().getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        // Later pages append their rows. An empty page, or one with fewer than 10
                        // rows, ends loading so the footer stops asking for more.
                        if (verifyListBean.getData().getList().size() > 0) {
                            mAdapter.addData(verifyListBean.getData().getList());
                            mAdapter.loadMoreComplete();

                            if (verifyListBean.getData().getList().size() < 10) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    mRefreshLayout.finishRefresh();
                    // A failed later page steps page back so the next load-more asks for the same
                    // page again. If page 3 fails, page becomes 2 and the retry requests 3. A
                    // failed first page leaves page at 1.
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                })
                .post();
    }

    // 解除签约
    private void getPostRescind() {
        // Ends the signing. On success it reloads the notice, which updates the button text, and
        // the first list page. On failure it shows the server's message in a dialog with id 2
        // whose button has no listener.
        HttpManager.builder()
                .loader(this)
                .url("/service_provider.api.php")
                .dataUserKeyParam("act", "rescindProvider")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ToastUtils.showShortToast(object.getString("msg"));
                    getPostProvider();
                    page = 1;
                    getPostVerifyList();
                })
                .onFailure((code, msg) -> {
                    new RollOutDialog.Builder().setId(2).setTitle("解除失败").setMessage(msg)
                            .setOnRightClickListener("知道了", null).build().showDialog(getSupportFragmentManager());
                })
                .post();
    }

    // 佣金代开审核
    private void getPostVerify(String verify_status) {
        // Sends the decision ("2" or "3") for commissionId, then reloads page 1 of the current tab
        // so the list reflects the change.
        HttpManager.builder()
                .loader(this)
                .url("/service_provider.api.php")
                .dataUserKeyParam("act", "commissonVerify")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("verify_status", verify_status)
                .dataUserKeyParam("id", commissionId)
                .onSuccess(object -> {
                    page = 1;
                    getPostVerifyList();
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPostProvider();
        page = 1;
        getPostVerifyList();
    }
}
