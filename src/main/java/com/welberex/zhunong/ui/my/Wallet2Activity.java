/*
 * Shows the user's wallet balances and opens detail, transfer and withdrawal screens from them.
 * getPostData posts the wallet2 request on every onResume, fills the avatar, level badge and
 * counters, and stores unlock flags, unlock amounts, a fold value and the withdraw start point in
 * fields that later clicks read. onViewClicked sends each bound view to a screen, passing either
 * fixed type codes or the text currently shown. The stock-unlock entry opens a StockDialog with id
 * 99; its confirm comes back through onDialogRightClick, which posts shares_thaw and reloads the
 * wallet on success. setBanner wires a banner carousel and its indicator and routes banner taps by
 * ad type.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.HomePageBannerAdapter;
import com.welberex.zhunong.bean.Wallet2Bean;
import com.welberex.zhunong.bean.tasks.ThawStockBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.StockDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.contract.WingDetailActivity;
import com.welberex.zhunong.ui.contracts.ConversionStockActivity;
import com.welberex.zhunong.ui.contracts.TransfersActivity;
import com.welberex.zhunong.ui.tasks.ConsumeRecordActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.ActivityTools;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.ViewPagerIndicator;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Implements the dialog's right-click listener so the unlock dialog's confirm button reports back
 * to this activity by dialog id.
 */
public class Wallet2Activity extends BaseActivity implements BaseDialog2.OnDialogRightClickListener {
    //标题栏
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_title_pic)
    CircleImageView iv_title_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_wallet_pic)
    CircleImageView iv_wallet_pic;
    @BindView(R.id.img_level)
    ImageView img_level;

    @BindView(R.id.tv_gold_coins)
    TextView tv_gold_coins;
    @BindView(R.id.tv_released)
    TextView tv_released;//已释放
    @BindView(R.id.tv_bonus)
    TextView tv_bonus;//已分润
    //云算力
    @BindView(R.id.tv_all_earnings)
    TextView tv_all_earnings;
    @BindView(R.id.tv_mall_integral_num)
    TextView tv_mall_integral_num;//置换到云算力奖励池
    @BindView(R.id.tv_rate)
    TextView tv_rate;//置换到云算力奖励池%
    @BindView(R.id.tv_incr)
    TextView tv_incr;
    @BindView(R.id.tv_stock_num)
    TextView tv_stock_num;//永久确权股票
    @BindView(R.id.tv_sales_num)
    TextView tv_sales_num;//代言积分
    @BindView(R.id.tv_integral_num)
    TextView tv_integral_num;//通证数
    @BindView(R.id.tv_wing_num)
    TextView tv_wing_num;//元宝
    @BindView(R.id.tv_traffic_price)
    TextView tv_traffic_price;//云算力奖励池
    @BindView(R.id.tv_wallet_num)
    TextView tv_wallet_num;//电子钱包
    @BindView(R.id.tv_partnership)
    TextView tv_partnership;//伙伴认证
    @BindView(R.id.tv_traffic_owner)
    TextView tv_traffic_owner;//GFC
    //轮播
    @BindView(R.id.cv_banner)
    CardView cv_banner;
    @BindView(R.id.banner)
    Banner banner;
    private List<String> img_list;

    @BindView(R.id.view_pager_indicator)
    ViewPagerIndicator mViewPagerIndicator;
    @BindView(R.id.top_ll)
    RelativeLayout top_ll;

    /**
     * Value of gold_coins_to_starfish_fold from the last successful load, null before it; passed
     * along when the new gold detail entry is tapped.
     */
    private String multiple;
    /**
     * Set only from the unlock section of the wallet response; null or "1" blocks the stock-unlock
     * dialog.
     */
    private String is_can_thaw;
    /**
     * Unlock share count and the matching 元宝 amount, both from the same response as is_can_thaw;
     * used only in the unlock dialog's text.
     */
    private String shares_five_num;
    private String contract_yb;
    /**
     * Withdraw start point from the last load, handed to IncomeWithdrawActivity; null if withdraw
     * is tapped before the first load succeeds.
     */
    private String withdraw_start_point;

    /**
     * Needs no extras; all data is fetched in onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Wallet2Activity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet2;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Turns on the immersive status bar with light text, so page content is drawn beneath the
        // status bar.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        //标题栏添加偏移量
        RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        ps.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(ps);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the balances after the user returns from any
        // transfer, withdrawal or unlock screen started below.
        getPostData();
        // Banner playback is started here and stopped in onPause, so it runs only while the screen
        // is in the foreground.
        if (banner != null) {
            banner.onStart(Wallet2Activity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null) {
            banner.onStop(Wallet2Activity.this);
        }
    }

    /**
     * One handler for every listed id; ids listed here without a case below, such as ll_row, fall
     * to default and do nothing.
     */
    @OnClick({
            R.id.iv_title_left,//返回
            R.id.privilege_rl ,//优惠券
            R.id.code_rl,//实物积分
                    R.id.yuanbao_rl ,//实物元宝
                    R.id.ll_gold_balance  ,//金币余额
                    R.id.ll_gold_share  ,//金币分润
                    R.id.ll_expert_balance  ,//云算力奖励池
                    R.id.electronic_wallet_transfer  ,//电子钱包
                    R.id.ll_gold_release  ,//已释放
                    R.id.ll_ranking  ,//过关斩将
                    R.id.ll_row,
                    R.id.tv_task  ,//数字存证
                    R.id.tv_wallet_detail  ,//电子钱包明细
                    R.id.tv_sales_transfer  ,//代言提现
                    R.id.tv_traffic_transfer  ,//云算力分润
                    R.id.electronic_rate  ,//云算力分润
                    R.id.tv_traffic_detail  ,//云算力明细
                    R.id.tv_traffic_total  ,//置换全网流量
                    R.id.tv_integral_transfer  ,//通证提现
                    R.id.tv_mall_integral_detail  ,//新金币明细
                    R.id.tv_transfer  ,//股票解锁
                    R.id.tv_sales_detail  ,//代言明细
                    R.id.tv_wallet_transfer  ,//电子钱包提现
                    R.id.integral_transfer  ,//新金币置换云算力
                    R.id.withdraw_deposit_tv  ,//提现
                    R.id.ll_balance,//云算力奖励池
    })
    public void onViewClicked(View view) {
        // The type strings passed to GoldDetailActivity, IntegralDetailActivity and
        // TransferredIncomeActivity are fixed per entry and are read by those screens; for example
        // the four gold entries pass "0" to "3".
        switch (view.getId()) {
            case R.id.code_rl://实物积分
                IntegralDetailActivity.start(this, "1", "0");
                break;
            case R.id.iv_title_left://返回
                finish();
                break;
            case R.id.privilege_rl://促销券消费
                ConsumeRecordActivity.start(this);
                break;
            case R.id.ll_ranking: {
                MyRankingActivity.start(this);
                break;
            }
            case R.id.ll_balance: {
                WingDetailActivity.start(this);
                break;
            }
            case R.id.ll_gold_release: {
                GoldDetailActivity.start(this, "3");

                break;
            }
            case R.id.ll_expert_balance: {
                GoldDetailActivity.start(this, "0");

                break;
            }
            case R.id.withdraw_deposit_tv://提现
                IncomeWithdrawActivity.start(this, withdraw_start_point);
                break;

            case R.id.yuanbao_rl://实物元宝
                TransfersActivity.start(this);
                break;
            case R.id.ll_gold_balance: {
                GoldDetailActivity.start(this, "1");
                break;
            }
            case R.id.ll_gold_share: {
                GoldDetailActivity.start(this, "2");
                break;
            }
            case R.id.tv_task: {
                MainActivity.startSingle(this, 1);
                break;
            }
            case R.id.electronic_wallet_transfer: {
                // Passes the balance as shown; if it was set as spanned text, toString still
                // yields the plain characters, e.g. "12.34".
                WalletTransferActivity.start(this, "0", tv_wallet_num.getText().toString());//电子钱包
                break;
            }
            case R.id.tv_wallet_detail: {
                IntegralDetailActivity.start(this, "4", "0");//电子钱包
                break;
            }
            case R.id.tv_sales_transfer: {
                TransferredIncomeActivity.start(this, "3", tv_sales_num.getText().toString(), "");
                break;
            }
            case R.id.tv_traffic_transfer: {
                // Both this entry and electronic_rate pass the tv_rate text, differing only in the
                // type code ("1" here, "5" there).
                TransferredIncomeActivity.start(this, "1", tv_rate.getText().toString(), "");
                break;
            }
            case R.id.electronic_rate: {
                TransferredIncomeActivity.start(this, "5", tv_rate.getText().toString(), "");
                break;
            }
            case R.id.tv_traffic_detail: {
                IntegralDetailActivity.start(this, "2", "0");
                break;
            }
            case R.id.tv_traffic_total: {
                IntegralDetailActivity.start(this, "3", "0");
                break;
            }
            case R.id.tv_integral_transfer:
                //通证提现
                WalletTransferActivity.start(this, "1", tv_integral_num.getText().toString());
                break;
            case R.id.tv_mall_integral_detail:
                // Passes the released amount as shown together with the fold value saved by
                // getPostData.
                TransferredIncomeActivity.start(this, "4", tv_released.getText().toString(), multiple);
                break;

            case R.id.integral_transfer:
                ConversionStockActivity.start(this);

                break;
            case R.id.tv_transfer:
                // is_can_thaw is set only by getPostData. "1", or no value yet, blocks unlocking.
                // Any other value opens the confirmation dialog.
                if (is_can_thaw == null || is_can_thaw.equals("1")) {
                    ToastUtils.showShortToast("当前不可解锁");
                } else {
                    // The id 99 set here is the one onDialogRightClick checks; the message texts
                    // use the share count and 元宝 amount saved by the last load.
                    StockDialog.Builder builder = new StockDialog.Builder()
                            .setId(99)
                            .setTitle("股票解锁")
                            .setMessage("可解锁股票" + shares_five_num + "股")
                            .setText("将转换为" + contract_yb + "元宝")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", Wallet2Activity.this);
                    BaseDialog2 dialog = builder.build();
                    dialog.showDialog(Wallet2Activity.this.getSupportFragmentManager());
                }
                break;
            case R.id.tv_sales_detail:
                SalesDetailActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogRightClick(int id) {
        // Only the unlock dialog's confirm triggers the unlock request; other ids are ignored.
        if (99 == id) {
            getUnlockStock();
        }
    }

    /**
     * Loads the wallet for the stored uid. Only status 1 updates the screen and the saved fields;
     * any other status shows the server's msg and leaves everything as it was.
     */
    private void getPostData() {
        HttpManager.builder()
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "wallet2")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {

                    Wallet2Bean homePageBean = HttpManager.getGson().fromJson(String.valueOf(object), Wallet2Bean.class);
                    if (homePageBean.getStatus() == 1) {
                        Wallet2Bean.DataBean data = homePageBean.getData();
                        Wallet2Bean.DataBean.UnlockBean unlock = data.getUnlock();
                        // Saved for the stock-unlock click; these three are always replaced
                        // together on each successful load.
                        is_can_thaw = unlock.getIs_can_thaw();
                        shares_five_num = unlock.getShares_five_num();
                        contract_yb = unlock.getContract_yb();
                        //头像
                        Glide.with(this).load(data.getHead_image()).placeholder(R.drawable.default_img80).centerCrop().into(iv_title_pic);
                        // Level badge rule: an empty level or "0" hides the badge, and "1" to "3"
                        // show the matching label; any other value leaves the badge's visibility
                        // unchanged.
                        if (!TextUtils.isEmpty(data.getNew_level())) {
                            if (!data.getNew_level().equals("0")) {
                                switch (data.getNew_level()) {
                                    case "1":
                                        img_level.setVisibility(View.VISIBLE);
                                        Glide.with(this).load(R.drawable.label_v1).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        break;
                                    case "2":
                                        img_level.setVisibility(View.VISIBLE);
                                        Glide.with(this).load(R.drawable.label_v2).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        break;
                                    case "3":
                                        img_level.setVisibility(View.VISIBLE);
                                        Glide.with(this).load(R.drawable.label_v3).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        break;
                                }
                            } else {
                                img_level.setVisibility(View.GONE);
                            }
                        } else {
                            img_level.setVisibility(View.GONE);
                        }
                        // Numbers are shown as the server sends them; the + "" turns each value
                        // into text.
                        tv_gold_coins.setText(data.getGold_coins() + "");
                        tv_bonus.setText(data.getGold_coins_bonus() + "");
                        tv_released.setText(data.getGold_coins_released() + "");
                        tv_all_earnings.setText(data.getFlow_reward_all() + "");
                        //昵称
                        tv_name.setText(data.getNick_name() + "");
                        // With a decimal point, the text is enlarged 1.2 times except for its last
                        // three characters: "12.34" has length 5, so a = 2, and "12" is enlarged
                        // while ".34" keeps the normal size.
                        if (data.getFlow_reward_pool().contains(".")) {
                            //有小数的情况
                            String substring = data.getFlow_reward_pool();
                            SpannableStringBuilder builder = new SpannableStringBuilder(substring);
                            RelativeSizeSpan ds = new RelativeSizeSpan(1.2f);
                            int a = substring.length() - 3;
                            builder.setSpan(ds, 0, a, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//除最后三位外放大显示
                            tv_mall_integral_num.setText(builder);
                        } else {
                            // Whole numbers get no span; the view's size is set to 20 sp instead,
                            // in place of the 1.2 times enlargement.
                            tv_mall_integral_num.setText(data.getFlow_reward_pool() + "");
                            tv_mall_integral_num.setTextSize(20);
                        }

                        // An empty talent_gold shows "0", so the rate entries below always pass
                        // some text.
                        if (!TextUtils.isEmpty(data.getTalent_gold())) {
                            tv_rate.setText("" + data.getTalent_gold());
                        } else {
                            tv_rate.setText("0");
                        }
                        tv_incr.setText("" + data.getRanking());
                        //永久确权股票
                        tv_stock_num.setText(data.getGupiao() + "");
                        //代言积分
                        if (data.getStarfish().contains(".")) {
                            //有小数的情况
                            String substring = data.getStarfish();
                            SpannableStringBuilder builder = new SpannableStringBuilder(substring);
                            RelativeSizeSpan ds = new RelativeSizeSpan(1.2f);
                            int a = substring.length() - 3;
                            builder.setSpan(ds, 0, a, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//除最后三位外放大显示
                            tv_sales_num.setText(builder);
                        } else {
                            tv_sales_num.setText(data.getStarfish() + "");
                            tv_sales_num.setTextSize(18);
                        }
                        tv_integral_num.setText(data.getTxs() + "");
                        //元宝
                        tv_wing_num.setText(data.getYuanbao() + "");
                        //云算力
                        tv_traffic_price.setText(data.getFlow_reward() + "");
                        //钱包
                        if (data.getElectronic_wallet_balance().contains(".")) {
                            //有小数的情况
                            String substring = data.getElectronic_wallet_balance();
                            SpannableStringBuilder builder = new SpannableStringBuilder(substring);
                            RelativeSizeSpan ds = new RelativeSizeSpan(1.2f);
                            int a = substring.length() - 3;
                            builder.setSpan(ds, 0, a, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//除最后三位外放大显示
                            tv_wallet_num.setText(builder);
                        } else {
                            tv_wallet_num.setText(data.getElectronic_wallet_balance() + "");
                            tv_wallet_num.setTextSize(18);
                        }


                        //合伙人
                        if (data.getPartner().contains(".")) {
                            //有小数的情况
                            String substring = data.getPartner();
                            SpannableStringBuilder builder = new SpannableStringBuilder(substring);
                            RelativeSizeSpan ds = new RelativeSizeSpan(1.2f);
                            int a = substring.length() - 3;
                            builder.setSpan(ds, 0, a, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//除最后三位外放大显示
                            tv_partnership.setText(builder);
                        } else {
                            tv_partnership.setText(data.getPartner() + "");
                            tv_partnership.setTextSize(18);
                        }

                        // traffic_owner follows the same decimal and 18 sp rule.
                        if (data.getTraffic_owner().contains(".")) {
                            //有小数的情况
                            String substring = data.getTraffic_owner();
                            SpannableStringBuilder builder = new SpannableStringBuilder(substring);
                            RelativeSizeSpan ds = new RelativeSizeSpan(1.2f);
                            int a = substring.length() - 3;
                            builder.setSpan(ds, 0, a, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//除最后三位外放大显示
                            tv_traffic_owner.setText(builder);
                        } else {
                            tv_traffic_owner.setText(data.getTraffic_owner() + "");
                            tv_traffic_owner.setTextSize(18);
                        }


                        // Saved for later clicks rather than shown: the fold goes to the gold
                        // detail entry and the start point to the withdraw entry.
                        multiple = data.getGold_coins_to_starfish_fold();
                        //提现起点
                        withdraw_start_point = data.getWithdraw_start_point();


                    } else {
                        com.welberex.zhunong.utils.ToastUtils.showShortToast(homePageBean.getMsg());
                    }


                })
                .post();
    }

    /**
     * Unlocks the stock shown in the dialog. Unlike getPostData, its parameters are added with
     * dataDeviceKeyParam. Status 1 reloads the wallet so the counts and is_can_thaw are updated;
     * any other status, or a failure, shows the server's message.
     */
    private void getUnlockStock() {
        HttpManager.builder()
                .loader(this)
                .url("/user_share.api.php")
                .dataDeviceKeyParam("act", "shares_thaw")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ThawStockBean thawStockBean = HttpManager.getGson().fromJson(String.valueOf(object), ThawStockBean.class);
                    Log.e("TAG", "getUnlockStock: " + thawStockBean.toString());
                    if (thawStockBean.getStatus() == 1) {
                        getPostData();
                    } else {
                        ToastUtils.showShortToast(thawStockBean.getMsg() + "");
                    }
                })
                .onFailure((code, message) -> {
                    Log.e("TAG", "getHelperOrderList: " + code + "," + message);
                    ToastUtils.showShortToast(message + "");
                })
                .post();
    }



    /**
     * List of banner entries that the banner tap handler indexes by position, so it has to line up
     * item for item with the image list given to setBanner.
     */
    private List<Wallet2Bean.DataBean.BannersBean> banner_list;


    /**
     * Sets the banner images, ties banner playback to this activity's lifecycle and sets the
     * indicator's page count to the number of images.
     */
    public void setBanner(List<String> imgUrl) {
        //添加ViewPage
        banner.setAdapter(new HomePageBannerAdapter(imgUrl))
                .addBannerLifecycleObserver(this);
        banner.setOnBannerListener((data, position) -> {
            // The tapped position is used directly as an index into banner_list.
            Wallet2Bean.DataBean.BannersBean bannersBean = banner_list.get(position);
            String ad_type = bannersBean.getAd_type();
            // Tap routing: empty or "1" does nothing, "2" opens redirect_url in the web screen,
            // and any other type is passed on to ActivityTools.jumpBanner.
            if (!TextUtils.isEmpty(ad_type)) {
                if (!ad_type.equals("1")) {
                    if (ad_type.equals("2")) {
                        NormalWebActivity.start(this, "", bannersBean.getRedirect_url());
                    } else {
                        // On this path ad_type must be an integer string, since it is parsed
                        // before being passed on with the redirect URL and ad id.
                        ActivityTools.jumpBanner(this, Integer.parseInt(bannersBean.getAd_type()), bannersBean.getRedirect_url(), bannersBean.getAd_id(), "4", "");
                    }
                }
            }
        });
        //适配ViewPage
        mViewPagerIndicator.setBanner(banner, imgUrl.size());
    }
}
