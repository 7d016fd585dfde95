/*
 * Shows the signed-in streamer's balances, viewer stats and gift-contribution ranking, and leads
 * the user into going live. Each onResume posts my_live_index, and changeViewWithData spreads the
 * returned bean over the bound views, putting the first three contributors into a header built by
 * hand and the rest into the adapter. Tapping the live-open area runs a chain: live_apply_form
 * decides eligibility from its failure code, then check_live_status loads a resume record and a
 * notice list, which are offered one dialog at a time before falling through to the pre-stream
 * screen. Dialog buttons report back through the listener interfaces keyed by the ID_ constants,
 * and the stored resume record, notice list and position are the state those callbacks share.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.ContributionAdapter;
import com.welberex.zhunong.bean.hb.NoticeLiveInfo;
import com.welberex.zhunong.bean.hb.ResumeLiveInfo;
import com.welberex.zhunong.bean.my.ContributionItem;
import com.welberex.zhunong.bean.my.MyLiveBean;
import com.welberex.zhunong.bean.streamer.CheckStreamStatus;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.CashOutResultFailDialog;
import com.welberex.zhunong.dialog.CashOutResultOKDialog;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.ui.streamer.StreamActivity;
import com.welberex.zhunong.ui.streamer.StreamBeforeActivity;
import com.welberex.zhunong.ui.tasks.ScoreConversionActivity;
import com.welberex.zhunong.ui.tasks.TasksCashoutActivity;
import com.welberex.zhunong.utils.LiveUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three dialog listener interfaces so every dialog built here can take this as its
 * callback; the id each dialog was built with is how the callbacks tell them apart.
 */
public class MyLiveActivity extends BaseActivity implements CenterSelectDialog.OnDoneClickListener, BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener {

    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.scrollView)
    ListenScrollView scrollView;

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_recharge_record)
    TextView tvRechargeRecord;
    @BindView(R.id.rl_title)
    FrameLayout mRlTitle;

    @BindView(R.id.tv_current_money)
    TypefaceTextView tvCurrentMoney;
    @BindView(R.id.tv_current_shell)
    TextDrawable tvCurrentShell;
    @BindView(R.id.day_code_tv)
    TextView dayCodeTv;
    @BindView(R.id.tv_day_money)
    TextDrawable tvDayMoney;
    @BindView(R.id.tv_grand_total_money)
    TextDrawable tvGrandTotalMoney;
    @BindView(R.id.tv_add_fans)
    TypefaceTextView tvAddFans;
    @BindView(R.id.tv_watch_number)
    TypefaceTextView tvWatchNumber;
    @BindView(R.id.tv_total_watch_number)
    TypefaceTextView tvTotalWatchNumber;
    @BindView(R.id.tv_total_live_time)
    TypefaceTextView tvTotalLiveTime;
    @BindView(R.id.tv_brokerage)
    TextView tvBrokerage;
    @BindView(R.id.tv_brokerage_in)
    TextView tvBrokerageIn;
    @BindView(R.id.tv_brokerage_over)
    TextView tvBrokerageOver;

    /**
     * Views of the contribution header, found by hand in initViews because the header is inflated
     * separately and handed to the adapter; the 1, 2 and 3 views show list entries 0, 1 and 2.
     */
    CircleImageView iv1;
    TextView tvName1;
    TextDrawable tvShell1;
    RelativeLayout rlSilver;
    CircleImageView iv2;
    TextView tvName2;
    TextDrawable tvShell2;
    RelativeLayout rlGold;
    CircleImageView iv3;
    TextView tvName3;
    TextDrawable tvShell3;
    RelativeLayout rlBronze;
    /**
     * Intent extra key for the phone number that the forbidden-live dialog dials.
     */
    private static final String KEY = "mConsumerPhone";
    /**
     * Request code passed by startForResult; onActivityResult here does not branch on it.
     */
    public static final int REQUEST_CODE = 2405;
    @BindView(R.id.tv_contribution_more)
    TextDrawable tvContributionMore;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;
    /**
     * Ids given to dialog builders and compared in onDoneClick, onDialogRightClick and
     * onDialogLeftClick to know which dialog was clicked.
     */
    private static final int ID_REAL_NAME = 305;
    private static final int ID_NOTICE_LIVE = 1639;
    private static final int ID_RESUME_LIVE = 1638;
    private static final int ID_FORBIDDEN_LIVE = 1640;
    private static final int ID_RENEW_PAY = 1641;
    /**
     * Filled by checkLiveStatus; mNoticePosition indexes the next notice to offer and is reset to
     * 0 on each check so the list is walked from the start again.
     */
    private ResumeLiveInfo mResumeLiveInfo;
    private List<NoticeLiveInfo> mNoticeList;
    private int mNoticePosition;
    private ContributionAdapter mAdapter;
    private String mConsumerPhone;

    /**
     * The phone may be null; it is read back under KEY in initViews and onNewIntent.
     */
    public static void start(Context context, String mConsumerPhone) {
        Intent starter = new Intent(context, MyLiveActivity.class);
        starter.putExtra(KEY, mConsumerPhone);
        context.startActivity(starter);
    }

    /**
     * No phone extra is put here, so getStringExtra(KEY) returns null for launches made this way.
     */
    public static void startForResult(BaseActivity activity) {
        Intent starter = new Intent(activity, MyLiveActivity.class);
        activity.startActivityForResult(starter, REQUEST_CODE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the phone is refreshed here; the stats reload in onResume, which runs after
        // onNewIntent when the activity returns to the front.
        mConsumerPhone = intent.getStringExtra(KEY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mylive;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mConsumerPhone = getIntent().getStringExtra(KEY);
        Log.e("TAG", "initViews: " + mConsumerPhone);
        ImmersionBar.with(this)
                .titleBar(mRlTitle)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // The title bar starts fully transparent over the top image; mutate keeps this alpha
        // change from reaching other users of the same drawable.
        mRlTitle.getBackground().mutate().setAlpha(0);
        // Top image height is 240dp plus the status bar, and the money panel is pushed below
        // status bar plus title height, so both clear the status bar the title bar is laid out
        // under.
        ivTop.getLayoutParams().height = ScreenUtils.dp2px(this, 240) + ScreenUtils.getStatusBarSize(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlMoney.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this) + Utils.getDimensionPixelSize(R.dimen.title_height);
        //用于设置数字的自定义字体
        tvCurrentShell.setTypeface(TypefaceUtil.getTypeface());
        tvDayMoney.setTypeface(TypefaceUtil.getTypeface());
        tvGrandTotalMoney.setTypeface(TypefaceUtil.getTypeface());
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Ranking rows are shown without separator lines.
        mAdapter = new ContributionAdapter();
        mAdapter.setShowLine(false);
        // Inflated with rv only for layout params and not attached, then added to the adapter as a
        // header shown above the list rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_contribution, rv, false);
        iv1 = headView.findViewById(R.id.iv1);
        tvName1 = headView.findViewById(R.id.tv_name1);
        tvShell1 = headView.findViewById(R.id.tv_shell1);
        rlSilver = headView.findViewById(R.id.rl_silver);
        iv2 = headView.findViewById(R.id.iv2);
        tvName2 = headView.findViewById(R.id.tv_name2);
        tvShell2 = headView.findViewById(R.id.tv_shell2);
        rlGold = headView.findViewById(R.id.rl_gold);
        iv3 = headView.findViewById(R.id.iv3);
        tvName3 = headView.findViewById(R.id.tv_name3);
        tvShell3 = headView.findViewById(R.id.tv_shell3);
        rlBronze = headView.findViewById(R.id.rl_bronze);
        tvShell1.setTypeface(TypefaceUtil.getTypeface());
        tvShell2.setTypeface(TypefaceUtil.getTypeface());
        tvShell3.setTypeface(TypefaceUtil.getTypeface());
        mAdapter.addHeaderView(headView);
        rv.setAdapter(mAdapter);
        // Fades the title in as the scroll view moves: at t 0 it is transparent with white icons
        // and light status text; below 123 the alpha is t*2, so t 60 gives 120 and t 122 gives the
        // top of 244; from 123 on it is opaque at 255.
        scrollView.setOnScrollListener((l, t, oldl, oldt) -> {
            if (t == 0) {
                ivTitleLeft.setImageResource(R.drawable.title_back_whtie);
                tvTitle.setTextColor(0xffffffff);
                tvRechargeRecord.setTextColor(0xffffffff);
                mRlTitle.getBackground().mutate().setAlpha(0);
                ImmersionBar.with(this).statusBarDarkFont(false).init();
            } else if (t < 123) {
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
                ivTitleLeft.setImageResource(R.drawable.title_back);
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
                tvRechargeRecord.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
                mRlTitle.getBackground().mutate().setAlpha(t * 2);
            } else {
                ivTitleLeft.setImageResource(R.drawable.title_back);
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
                tvRechargeRecord.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
                mRlTitle.getBackground().mutate().setAlpha(255);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume keeps balances current after coming back from the cash-out,
        // exchange or live screens.
        super.onResume();
        getData();
    }

    /**
     * Posts my_live_index for the stored uid; on success the nested data string is parsed with
     * Gson into MyLiveBean and applied to the views. No onFailure is set in this chain.
     */
    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "my_live_index")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    MyLiveBean bean = HttpManager.getGson().fromJson(data.getString("data"), MyLiveBean.class);
                    changeViewWithData(bean);
                }).post();
    }

    /**
     * Each bean getter goes straight onto a text view. The contribution list is then split:
     * indexes 0, 1 and 2 go to the header podium, and anything from index 3 on goes to the
     * adapter.
     */
    private void changeViewWithData(MyLiveBean bean) {
        tvCurrentMoney.setText(bean.getShellBalanceMoney());
        tvCurrentShell.setText(bean.getShellBalance());
        tvDayMoney.setText(bean.getTodayShell());
        tvGrandTotalMoney.setText(bean.getTotalShell());
        tvAddFans.setText(bean.getTodayFansNum());
        tvWatchNumber.setText(bean.getTodayViewNum());
        tvTotalWatchNumber.setText(bean.getTotalViewNum());
        tvTotalLiveTime.setText(bean.getSumPlayTime());
        tvBrokerage.setText(bean.getTotalProductCredit());
        dayCodeTv.setText(bean.getTodayProductCredit());
        tvBrokerageIn.setText(bean.getCommissionWithdraw());
        tvBrokerageOver.setText(bean.getCommissionBalance());
        // With no contributors the first slot shows the no-rank text and an empty view built from
        // empty_view, with a 129dp image, is attached and switched on; with at least one
        // contributor the empty view is switched off so only the header shows.
        if (bean.getContributeList().size() > 0) {
            mAdapter.isUseEmpty(false);
            tvShell1.setVisibility(View.VISIBLE);
            ContributionItem item = bean.getContributeList().get(0);
            Glide.with(this)
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(iv1);
            tvName1.setText(item.getNickName());
            tvShell1.setText(item.getDiamondNumSum());
        } else {
            tvShell1.setVisibility(View.INVISIBLE);
            tvName1.setText(R.string.no_rank);
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, rv, false);
            ImageView iv = emptyView.findViewById(R.id.iv);
            iv.getLayoutParams().height = ScreenUtils.dp2px(this, 129);
            iv.setImageResource(R.drawable.empty_rank);
            TextView tv = emptyView.findViewById(R.id.tv);
            tv.setText("暂无更多贡献\n快去发起直播吧～");
            mAdapter.setEmptyView(emptyView);
            mAdapter.isUseEmpty(true);
        }
        // Slots two and three follow the same rule independently: a missing entry makes the shell
        // count INVISIBLE, which keeps its layout space, and shows the no-rank string.
        if (bean.getContributeList().size() > 1) {
            ContributionItem item = bean.getContributeList().get(1);
            tvShell2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(iv2);
            tvName2.setText(item.getNickName());
            tvShell2.setText(item.getDiamondNumSum());
        } else {
            tvShell2.setVisibility(View.INVISIBLE);
            tvName2.setText(R.string.no_rank);
        }
        if (bean.getContributeList().size() > 2) {
            ContributionItem item = bean.getContributeList().get(2);
            tvShell3.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(iv3);
            tvName3.setText(item.getNickName());
            tvShell3.setText(item.getDiamondNumSum());
        } else {
            tvShell3.setVisibility(View.INVISIBLE);
            tvName3.setText(R.string.no_rank);
        }
        // With 5 contributors, entries 3 and 4 are handed to the adapter with no padding; with 3
        // or fewer the rows are replaced by an empty list and 14dp of bottom padding is added.
        // subList returns a view backed by the bean's list.
        if (bean.getContributeList().size() > 3) {
            rv.setPadding(0, 0, 0, 0);
            mAdapter.replaceData(bean.getContributeList().subList(3, bean.getContributeList().size()));
        }else {
            rv.setPadding(0, 0, 0, ScreenUtils.dp2px(this, 14));
            mAdapter.replaceData(new ArrayList<>());
        }
    }

    /**
     * Each bound click id maps to one action: cl_live_open starts the eligibility chain in
     * onLiveClick, iv_title_left finishes, and the rest open other screens.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_recharge_record, R.id.cl_live_open, R.id.tv_brokerage_title, R.id.tv_contribution_more, R.id.tv_cash_out, R.id.exchange_code_tv, R.id.withdraw_deposit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_recharge_record:
                BillRecordActivity.start(this);
                break;
            case R.id.cl_live_open:
                onLiveClick();
                break;
            case R.id.tv_brokerage_title:
                BrokerageRecordActivity.start(this);
                break;
            case R.id.tv_contribution_more:
                ContributionActivity.start(this);
                break;
            case R.id.tv_cash_out:
                ShellCashOutActivity.startForResult(this);
                break;
            case R.id.exchange_code_tv:
                ScoreConversionActivity.start(this);
                break;
            case R.id.withdraw_deposit_tv:
                TasksCashoutActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Going live, step one: success means the user may stream and moves on to checkLiveStatus;
     * otherwise the failure code picks what comes next. Code 2 asks for real-name verification
     * through a CenterSelectDialog, 3 and 5 open the certification result screen in its examine or
     * examine-failure state, 4 opens anchor signup, 6 and 7 show two-button dialogs whose right
     * button returns to onDialogRightClick, and any other code toasts the server message.
     */
    private void onLiveClick() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_apply_form")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    //成功为主播
                    checkLiveStatus();
                })
                .onFailure((code, info) -> {
                    if (code == 2) {
                        //实名认证
                        new CenterSelectDialog.Builder()
                                .setId(ID_REAL_NAME)
                                .setType(3)
                                .setOnDoneClickListener(this)
                                .build()
                                .showDialog(this);
                    } else if (code == 3) {
                        CertificationResultActivity.start(this, CertificationResultActivity.STATUS_EXAMINE);
                    } else if (code == 4) {
                        //开通主播
                        OpenAnchorActivity.start(this);
                    } else if (code == 5) {
                        CertificationResultActivity.start(this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                    } else if (code == 6) {
                        //权限到期
                        new NormalSelectDialog.Builder()
                                .setId(ID_RENEW_PAY)
                                .setCanceledOnTouchOutside(false)
                                .setSingle("您的直播权限已到期")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("去续费", this)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    } else if (code == 7) {
                        //权限关闭
                        new NormalSelectDialog.Builder()
                                .setId(ID_FORBIDDEN_LIVE)
                                .setCanceledOnTouchOutside(false)
                                .setSingle("因涉嫌违规内容\n直播权限被关闭")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("联系客服", this)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    } else {
                        ToastUtils.showShortToast(info);
                    }
                }).post();
    }

    /**
     * Step two: the response gives an optional resume record and a notice list; the position is
     * reset before checkResumeLiveInfo so each new tap starts the notice walk at the first entry.
     */
    private void checkLiveStatus() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "check_live_status")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<CheckStreamStatus>() {
                    @Override
                    public void onSuccess(CheckStreamStatus bean, String infoStr) {
                        mResumeLiveInfo = bean.getResumeLiveInfo();
                        mNoticePosition = 0;
                        mNoticeList = bean.getNoticeLiveInfoList();
                        checkResumeLiveInfo();
                    }
                }).post();
    }

    /**
     * A resume record with a non-empty live id comes first: its dialog carries live id, high flag
     * and cover as customData 0, 1 and 2, and only its right button goes on. Its left listener is
     * null, so cancelling ends the chain without checking notices.
     */
    private void checkResumeLiveInfo() {
        if (mResumeLiveInfo == null || TextUtils.isEmpty(mResumeLiveInfo.getLiveId())) {
            checkNoticeLiveInfo();
        } else {
            new NormalSelectDialog.Builder()
                    .setId(ID_RESUME_LIVE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("直播恢复")
                    .setMessage("系统检测到有一个非用户原因造成的直播中断，是否继续？")
                    .setOnLeftClickListener("取消", null)
                    .setOnRightClickListener("继续直播", this)
                    .setCustomData(mResumeLiveInfo.getLiveId(), mResumeLiveInfo.getHigh(), mResumeLiveInfo.getLiveCover())
                    .build()
                    .showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Offers notices one at a time and needs mNoticeList to be non-null, as set by
     * checkLiveStatus. The position advances before the dialog shows, so a left click calling back
     * here moves to the next notice. For a list of two, the position goes 0, 1, 2, and the third
     * call, with 2 not below the size, opens StreamBeforeActivity.
     */
    private void checkNoticeLiveInfo() {
        if (mNoticeList.size() > mNoticePosition) {
            NoticeLiveInfo info = mNoticeList.get(mNoticePosition);
            mNoticePosition++;
            new NormalSelectDialog.Builder()
                    .setId(ID_NOTICE_LIVE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("直播预告")
                    .setMessage("您有一个" + info.getTime() + "的直播预告已经开始\n是否需要开启直播？")
                    .setOnLeftClickListener("暂不开启", this)
                    .setOnRightClickListener("现在直播", this)
                    .setCustomData(info.getLiveId())
                    .build()
                    .showDialog(getSupportFragmentManager());
        } else {
            StreamBeforeActivity.start(this);
        }
    }

    /**
     * Request code 1937 shows an OK dialog for RESULT_OK or a fail dialog for RESULT_CANCELED, and
     * any other result code shows nothing; request code 1936 reloads the stats.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1937) {
            if (resultCode == RESULT_OK) {
                new CashOutResultOKDialog.Builder()
                        .setId(DIALOG_RESULT_OK)
                        .build()
                        .showDialog(getSupportFragmentManager());
            } else if (resultCode == RESULT_CANCELED) {
                new CashOutResultFailDialog.Builder()
                        .setId(DIALOG_RESULT_OK)
                        .build()
                        .showDialog(getSupportFragmentManager());
            }
        } else if (requestCode == 1936) {
            getData();
        }
    }

    /**
     * Dialog id given to both cash-out result dialogs; no callback here compares against it.
     */
    public final int DIALOG_RESULT_OK = 100;

    /**
     * customData arrives as it was set on the builder: for ID_RESUME_LIVE, index 0 is the live id,
     * 1 the high flag and 2 the cover; for ID_NOTICE_LIVE, index 0 is the live id.
     */
    @Override
    public void onDialogRightClick(int id, String[] customData) {
        if (id == ID_FORBIDDEN_LIVE) {
            // The forbidden-live right button opens the dialer with the phone passed at start;
            // ACTION_DIAL only fills in the number and places no call, so no call permission is
            // needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mConsumerPhone);
            intent.setData(data);
            startActivity(intent);
        } else if (id == ID_RENEW_PAY) {
            OpenAnchorActivity.start(this);
        } else if (id == ID_RESUME_LIVE) {
            // Streaming screens open only from the callback run after the live permissions are
            // granted. A high flag of exactly "1" picks the high-resume start with the cover; any
            // other value, null included, picks the plain resume.
            requestRuntimePermission(LiveUtils.LIVE_PERMISSIONS, () -> {
                if ("1".equals(customData[1])) {
                    StreamActivity.startHighResume(this, customData[0], customData[2]);
                } else {
                    StreamActivity.startResume(this, customData[0]);
                }
            });
        } else if (id == ID_NOTICE_LIVE) {
            requestRuntimePermission(LiveUtils.LIVE_PERMISSIONS, () -> StreamActivity.startHerald(this, customData[0]));
        }
    }

    /**
     * Only the real-name dialog uses this listener; its done button opens EmpowerActivity.
     */
    @Override
    public void onDoneClick(int id) {
        if (id == ID_REAL_NAME) {
            EmpowerActivity.start(this);
        }
    }

    /**
     * The left button of a notice dialog moves to the next notice, or to StreamBeforeActivity when
     * none remain; left clicks from other dialog ids are ignored.
     */
    @Override
    public void onDialogLeftClick(int id, String[] customData) {
        if (id == ID_NOTICE_LIVE) {
            checkNoticeLiveInfo();
        }
    }
}
