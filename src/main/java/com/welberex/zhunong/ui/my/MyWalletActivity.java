/*
 * Shows the user's wallet: avatar, level badge and a set of balances, with each row opening its
 * own detail screen. Every onResume calls getPostData, which fetches the wallet from the server
 * and fills the views, so the figures refresh whenever the screen comes back to the front. Several
 * click handlers pass on the text a view currently shows, or values saved from the last response,
 * so they carry whatever the last successful load displayed. The two dialog callbacks open an
 * integral detail screen or the main screen.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.MyWalletBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.fast.CouponDetailActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements both BaseDialog2 button listeners, so BaseDialog2's left and right button clicks can
 * be delivered here.
 */
public class MyWalletActivity extends BaseTitleActivity implements BaseDialog2.OnDialogLeftClickListener, BaseDialog2.OnDialogRightClickListener {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyWalletActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.mRlTitle)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_title_pic)
    CircleImageView iv_title_pic;
    @BindView(R.id.tv_operation)
    TextView tv_operation;
    @BindView(R.id.ll_operation)
    LinearLayout ll_operation;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_cumulative)
    TextView tv_cumulative;
    @BindView(R.id.tv_balance_add_num)
    TextView tvBalanceAddNum;
    @BindView(R.id.tv_talent_reward)
    TextView tv_talent_reward;
    @BindView(R.id.tv_talent_ranking)
    TextView tv_talent_ranking;
    @BindView(R.id.tv_wallet_num)
    TextView tv_wallet_num;
    @BindView(R.id.tv_sun_num)
    TextView tvSunNum;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_traffic)
    TextView tvTraffic;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.tv_sales_num)
    TextView tv_sales_num;
    @BindView(R.id.tv_integral_num)
    TextView tv_integral_num;
    @BindView(R.id.tv_partnership)
    TextView tv_partnership;
    @BindView(R.id.ll_partner)
    LinearLayout ll_partner;
    @BindView(R.id.operation_view)
    View operation_view;
    @BindView(R.id.partner_view)
    View partner_view;

    private String is_end;//是否结束
    private String task_target;//战队需要完成任务数量
    private String task_finish;//战队合计完成任务数量

    private String head_image;
    /**
     * Saved from the last successful response and passed on when the integral row is clicked; they
     * stay null until a load succeeds.
     */
    private String gupiao;
    private String txs_to_shares_bl;
    private String shares_to_txs_bl;

    /**
     * Only the title is set here; the wallet data is fetched in onResume.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("我的钱包");

    }

    /**
     * Every listed view routes here. Every case except the close button first checks
     * ButtonUtils.isFastDoubleClick(-1, 1000) and drops the click when it returns true.
     */
    @OnClick({R.id.iv_title_left, R.id.ll_coupon, R.id.electronic_rate, R.id.ll_ranking, R.id.ll_wallet,
            R.id.ll_gold_balance, R.id.ll_gold_release, R.id.ll_sales_detail, R.id.ll_partner,
             R.id.ll_sun, R.id.ll_traffic, R.id.ll_integral, R.id.tv_the_transfer, R.id.ll_operation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This id closes the screen. It must match the id listed in OnClick, or the
            // click never arrives.
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_sun:
                // Each guard returns before the target screen is started, so a dropped click has
                // no effect at all.
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                MyDiamondActivity.start(this);
                break;
            case R.id.ll_coupon:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                CouponDetailActivity.start(MyWalletActivity.this);
                break;
            case R.id.ll_integral:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                // Passes the integral balance as shown on screen plus the three values saved from
                // the last response; before any load succeeds these are the layout's text and
                // nulls.
                MyIntegralActivity.start(MyWalletActivity.this, tv_integral_num.getText().toString(), gupiao,
                        txs_to_shares_bl, shares_to_txs_bl);
                break;
            case R.id.ll_traffic:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                // The traffic figure is passed as displayed; toString on the spanned text gives
                // the plain digits without the size styling.
                TrafficIntegralActivity.start(MyWalletActivity.this, tvTraffic.getText().toString());
                break;
            case R.id.tv_the_transfer:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                // Both this entry and the withdraw entry below pass the gold balance text taken
                // from tv_rate.
                TheTransferActivity.start(MyWalletActivity.this, tv_rate.getText().toString());
                break;
            case R.id.electronic_rate:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                MyWithdrawActivity.start(MyWalletActivity.this, tv_rate.getText().toString());
                break;

            case R.id.ll_wallet:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                ElectronicPurseActivity.start(MyWalletActivity.this);
                break;

            case R.id.ll_operation:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                // The same detail screen is opened from the dialog's left button, there with "0"
                // and "1" instead of "5" and "0".
                IntegralDetailActivity.start(MyWalletActivity.this,"5","0");
                break;
            case R.id.ll_gold_balance:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                // The balance and release rows open the same gold detail screen, told apart only
                // by the "0" or "1" argument.
                GoldDetailActivity.start(MyWalletActivity.this, "0");

                break;
            case R.id.ll_gold_release:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                GoldDetailActivity.start(MyWalletActivity.this, "1");


                break;
            case R.id.ll_sales_detail:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                SalesDetailActivity.start(MyWalletActivity.this);
                break;

            case R.id.ll_ranking:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                MyRankingActivity.start(MyWalletActivity.this);
                break;
            case R.id.ll_partner:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                ServiceProvidersActivity.start(MyWalletActivity.this);
                break;
        }
    }

    /**
     * Fetches the wallet for the stored user id and fills every view from it. The whole response
     * is parsed into MyWalletBean; a status other than 1 only toasts the server's msg and leaves
     * the views as they were.
     */
    private void getPostData() {

        HttpManager.builder()
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "wallet3")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {

                    //获取后台数据
                    MyWalletBean myWalletBean = HttpManager.getGson().fromJson(String.valueOf(response), MyWalletBean.class);
                    if (myWalletBean.getStatus() == 1) {

                        MyWalletBean.DataBean mWalletBean = myWalletBean.getData();
                        //初始化图片
                        head_image = mWalletBean.getHead_image();
                        gupiao = mWalletBean.getGupiao();
                        txs_to_shares_bl = mWalletBean.getTxs_to_shares_bl();
                        shares_to_txs_bl = mWalletBean.getShares_to_txs_bl();
                        // The avatar URL is loaded center-cropped, with a default image shown
                        // while it loads.
                        Glide.with(MyWalletActivity.this).load(mWalletBean.getHead_image()).placeholder(R.drawable.default_img80).centerCrop().into(iv_title_pic);
                        //初始化等级
                        if (TextUtils.isEmpty(mWalletBean.getLevel())) {
                            img_level.setVisibility(View.GONE);
                        } else {
                            if (mWalletBean.getLevel().equals("0")) {
                                img_level.setVisibility(View.GONE);
                            } else {
                                img_level.setVisibility(View.VISIBLE);
                                switch (mWalletBean.getLevel()) {
                                    case "1":
                                        Glide.with(MyWalletActivity.this).load(R.drawable.label_v1).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        break;
                                    case "2":
                                        Glide.with(MyWalletActivity.this).load(R.drawable.label_v2).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        break;
                                    case "3":
                                        Glide.with(MyWalletActivity.this).load(R.drawable.label_v3).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        break;
                                    default:
                                        img_level.setVisibility(View.GONE);
                                        break;
                                }
                            }
                        }
                        //初始化相关内容
                        if (mWalletBean.getGold_coins().contains(".")) {
                            String one = mWalletBean.getGold_coins();
                            tv_rate.setText(getSpannable(one));
                        } else {
                            tv_rate.setText("" + mWalletBean.getGold_coins());//金币余额
                            tv_rate.setTextSize(22);
                        }
                        if (mWalletBean.getGold_coins_all().contains(".")) {
                            String one = mWalletBean.getGold_coins_all();
                            // The cumulative total uses getSpannable2, a smaller 1.1 enlargement
                            // than the 1.33 used for the other amounts.
                            tv_cumulative.setText(getSpannable2(one));
                        } else {
                            tv_cumulative.setText("" + mWalletBean.getGold_coins_all());
                            tv_cumulative.setTextSize(20);
                        }
                        // The increment is shown as received, prefixed with the currency label.
                        tvBalanceAddNum.setText("余额增量：¥" + mWalletBean.getGold_coins_fen());//余额增量：¥
                        if (mWalletBean.getTalent_reward().contains(".")) {
                            String one = mWalletBean.getTalent_reward();
                            tv_talent_reward.setText(getSpannable(one));
                        } else {
                            tv_talent_reward.setText("" + mWalletBean.getTalent_reward());//人才奖励
                            tv_talent_reward.setTextSize(20);
                        }

                        tv_talent_ranking.setText("" + mWalletBean.getTalent_ranking());//人才排名
                        if (mWalletBean.getEle_wallet().contains(".")) {
                            String one = mWalletBean.getEle_wallet();
                            tv_wallet_num.setText(getSpannable(one));
                        } else {
                            tv_wallet_num.setText("" + mWalletBean.getEle_wallet());//电子钱包余额
                            tv_wallet_num.setTextSize(16);
                        }

                        if (mWalletBean.getStarfish().contains(".")) {
                            String two = mWalletBean.getStarfish();
                            tv_sales_num.setText(getSpannable(two));
                        } else {
                            tv_sales_num.setText("" + mWalletBean.getStarfish());//销售明细
                            tv_sales_num.setTextSize(16);
                        }

                        // The integral balance is always plain text; this is the value the
                        // integral row later passes on.
                        tv_integral_num.setText("" + mWalletBean.getTxs());//积分余额

                        if (mWalletBean.getPartner().contains(".")) {
                            String two = mWalletBean.getPartner();
                            tv_partnership.setText(getSpannable(two));
                        } else {
                            tv_partnership.setText("" + mWalletBean.getPartner());
                            tv_partnership.setTextSize(16);
                        }

                        //是否结束
                        is_end = mWalletBean.getIs_end();
                        task_target = mWalletBean.getTask_target();//战队需要完成任务数量
                        task_finish = mWalletBean.getTask_finish(); //合计完成数量
                        //是否可以看到运营中心
                        if (TextUtils.isEmpty(mWalletBean.getProvince_identity())) {
                            ll_operation.setVisibility(View.GONE);
                            operation_view.setVisibility(View.GONE);
                        } else if (mWalletBean.getProvince_identity().equals("1")) {
                            ll_operation.setVisibility(View.GONE);
                            operation_view.setVisibility(View.GONE);
                        } else {
                            ll_operation.setVisibility(View.VISIBLE);
                            operation_view.setVisibility(View.VISIBLE);
                            // The province price follows the same decimal-point rule as the other
                            // amounts.
                            if (mWalletBean.getProvince_price().contains(".")) {
                                String two = mWalletBean.getProvince_price();
                                tv_operation.setText(getSpannable(two));
                            } else {
                                tv_operation.setText("" + mWalletBean.getProvince_price());
                                tv_operation.setTextSize(16);
                            }
                        }

                        // Appending "" turns the diamond balance into text whatever its type.
                        tvSunNum.setText(mWalletBean.getDiamond_balance() + "");
                        // An empty or null stored value shows "0" rather than a blank.
                        if (!TextUtils.isEmpty(mWalletBean.getStored_value())) {
                            tvCouponNum.setText(mWalletBean.getStored_value());
                        } else {
                            tvCouponNum.setText("0");
                        }

                        // Traffic credits follow the same rule; the text set here is what the
                        // traffic row passes on when clicked.
                        if (mWalletBean.getTraffic_credits().contains(".")) {
                            String periodNumStr = mWalletBean.getTraffic_credits();
                            tvTraffic.setText(getSpannable(periodNumStr));
                        } else {
                            tvTraffic.setText("" + mWalletBean.getTraffic_credits());
                            tvTraffic.setTextSize(16);
                        }
                    } else {
                        ToastUtils.showShortToast(myWalletBean.getMsg());
                    }

                }).post();
    }

    /**
     * Left dialog button: opens the integral detail screen with "0" and "1"; dialogId is not used.
     */
    @Override
    public void onDialogLeftClick(int dialogId) {
        IntegralDetailActivity.start(MyWalletActivity.this, "0", "1");
    }

    @Override
    public void onDialogRightClick(int dialogId) {
        MainActivity.startSingle(this, 1);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume keeps the figures current after returning from any detail
        // screen opened here.
        super.onResume();
        getPostData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }


    //放大末尾三位（小数点及两位小数）之前的文字
    private SpannableStringBuilder getSpannable(String data) {
        // Example: "12.34" has length 5, so the span covers indices 0 to 2. "12" is drawn 1.33
        // times larger, while ".34" stays at the view's size.
        SpannableStringBuilder style = new SpannableStringBuilder(data);
        //第二个参数：要增大文字的开始位置。第三个参数：要增大文字的结束位置。
        style.setSpan(new RelativeSizeSpan(1.33f), 0, data.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的大小
        return style;
    }

    private SpannableStringBuilder getSpannable2(String data) {
        // Same as getSpannable but with a 1.1 factor: for "100.00" the span covers "100" (indices
        // 0 to 3).
        SpannableStringBuilder style = new SpannableStringBuilder(data);
        //第二个参数：要增大文字的开始位置。第三个参数：要增大文字的结束位置。
        style.setSpan(new RelativeSizeSpan(1.1f), 0, data.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的大小
        return style;
    }
}
