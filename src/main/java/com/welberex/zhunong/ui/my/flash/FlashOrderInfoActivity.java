/*
 * Shows the details of one flash order, passed in as a serialized FlashOrderBean. The optional
 * ptype extra chooses the layout and the title word: "1", also used when the extra is absent,
 * shows the stored-value card, and any other value shows the product card. initData then fills the
 * chosen card and the shared status header. The header's icon, messages, background and end-time
 * row depend on the bean's group status code, 0 to 3.
 */
package com.welberex.zhunong.ui.my.flash;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.flash.FlashOrderBean;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FlashOrderInfoActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.title_layout)
    FrameLayout titlelyout;
    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.iv_pg_pic)
    RoundedImageView ivPgPic;
    @BindView(R.id.tv_pg_name)
    TextView tvPgName;
    @BindView(R.id.tv_pg_pic_price)
    TextView tvPgPicPrice;
    @BindView(R.id.tv_pg_specs)
    TextView tvPgSpecs;
    @BindView(R.id.tv_pg_price)
    TextView tvPgPrice;
    @BindView(R.id.tv_pg_mun)
    TextView tvPgMun;
    @BindView(R.id.tv_pg_all_price_qian)
    TextView tvPgAllPriceQian;
    @BindView(R.id.tv_pg_all_price)
    TextView tvPgAllPrice;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_subsidy)
    TextView tvSubsidy;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_flash_bg)
    LinearLayout llFlashBg;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_time_title)
    TextView tvEndTimeTitle;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Extra keys written by the startActivity overloads and read back in initViews.
     */
    private static final String KEY_BEAN = "bean";
    private static final String KEY_PTYPE = "ptype";
    @BindView(R.id.rl_flash_cz_bg)
    RelativeLayout rlFlashCzBg;
    @BindView(R.id.ll_flash_pg_bg)
    LinearLayout llFlashPgBg;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    /**
     * Order shown on screen; null when the extra is missing.
     */
    FlashOrderBean mBean = null;
    /**
     * Layout selector: "1" for the stored-value view, any other value for the product view.
     */
    private String mPType = "1";
    /**
     * Word inserted into the title, the time label and the status messages, chosen from mPType.
     */
    private String mTypeTitle;

    /**
     * Starts the screen without a ptype, so it falls back to "1".
     */
    public static void startActivity(BaseActivity activity, FlashOrderBean bean) {
        Intent intent = new Intent(activity, FlashOrderInfoActivity.class);
        intent.putExtra(KEY_BEAN, bean);
        activity.startActivity(intent);
    }

    public static void startActivity(BaseActivity activity, FlashOrderBean bean, String ptype) {
        Intent intent = new Intent(activity, FlashOrderInfoActivity.class);
        intent.putExtra(KEY_BEAN, bean);
        intent.putExtra(KEY_PTYPE, ptype);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_order_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        //状态栏
        int statusBarHeight = ScreenUtils.getStatusBarSize(this);
        int titleLayoutHeight = ScreenUtils.dp2px(this, 42);
        int realTitleHeight = statusBarHeight + titleLayoutHeight;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, realTitleHeight);
        titlelyout.setLayoutParams(lp);
        titlelyout.setPadding(0, statusBarHeight, 0, 0);

        iv_title_left.setOnClickListener(v -> {
            finish();
        });
        mBean = (FlashOrderBean) getIntent().getSerializableExtra(KEY_BEAN);
        // Reads the extra and falls back to "1" when it is null.
        mPType = getIntent().getStringExtra(KEY_PTYPE) != null ? getIntent().getStringExtra(KEY_PTYPE) : "1";
        if (StringUtils.equals("1", mPType)) {
            mTypeTitle = "储值";
        } else {
            mTypeTitle = "拼购";
        }
        tv_title.setText(mTypeTitle + "详情");
        tvEndTimeTitle.setText(mTypeTitle + "时间：");
        // With no bean, only the titles are set and the rest of the layout keeps its defaults.
        if (mBean == null) {
            return;
        }
        initData();
    }

    /**
     * Fills either the stored-value card or the product card, then the times and the status
     * header; mBean must be non-null.
     */
    private void initData() {
        if (StringUtils.equals("1", mPType)) {
            rlFlashCzBg.setVisibility(View.VISIBLE);
            llFlashPgBg.setVisibility(View.GONE);
            // The stored-value card shows the first entry of the picture list.
            Glide.with(this).load(mBean.getPicArr().get(0)).placeholder(R.drawable.default_img51).centerCrop().into(ivPic);
            // The price is parsed as a double and truncated to whole units, so "12.80" becomes
            // "¥12". The span below shrinks only the leading "¥" (index 0 to 1) to 66% size.
            String s1 = "¥" + String.valueOf((int) Double.parseDouble(mBean.getAttrPrice()));
            SpannableStringBuilder builder = new SpannableStringBuilder(s1);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.66f);
            builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(builder);
            tvSubsidy.setText("商品补贴¥" + mBean.getGroupInfo().getAdPrice());
            tvInfo.setText("每组" + mBean.getGroupInfo().getPersonNum() + "人/" + mBean.getGroupInfo().getLuckeyRate() + "%成功");
        } else {
            rlFlashCzBg.setVisibility(View.GONE);
            llFlashPgBg.setVisibility(View.VISIBLE);
            ivPgPic.setVisibility(View.VISIBLE);
            Glide.with(this).load(mBean.getPicMaster()).placeholder(R.drawable.default_img51).centerCrop().into(ivPgPic);
            String s1 = "¥" + String.valueOf((int) Double.parseDouble(mBean.getAttrPrice()));
            SpannableStringBuilder builder = new SpannableStringBuilder(s1);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.66f);
            builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPgPicPrice.setText(builder);
            tvPgName.setText(mBean.getGoodsName());
            // Status 0 and 1 share the in-progress background; a code outside 0 to 3 leaves the
            // background unchanged.
            if (StringUtils.equals("1", mBean.getGroupStatus()) || StringUtils.equals("0", mBean.getGroupStatus())) {
                llFlashPgBg.setBackgroundResource(R.drawable.bg_flash);
            } else if (StringUtils.equals("2", mBean.getGroupStatus())) {
                llFlashPgBg.setBackgroundResource(R.drawable.chuzhi_jilu_success_bg);
            } else if (StringUtils.equals("3", mBean.getGroupStatus())) {
                llFlashPgBg.setBackgroundResource(R.drawable.chuzhi_jilu_fail_bg);
            }
            tvPgSpecs.setText(mBean.getLinkInfo());
            tvPgMun.setText("x" + mBean.getNum());
            // The unit price here is the raw string, unlike the truncated price on the card above.
            tvPgPrice.setText("¥" + mBean.getAttrPrice());
            tvPgAllPrice.setText(mBean.getTotalPrice());
        }
        tvStartTime.setText(mBean.getOrderTime());
        // The end-time row is shown only for finished statuses; the branch below hides it while
        // the group is still open.
        tvEndTime.setText(mBean.getPayTime());

        // Status 0 or 1 shows how many people are still missing and hides the end-time row; 2 and
        // 3 show success or failure and reveal it.
        if (StringUtils.equals(mBean.getGroupStatus(), "1") || StringUtils.equals(mBean.getGroupStatus(), "0")) {//1.拼团中 2.已拼中 3.未拼中 0.待付款
            ivImg.setBackgroundResource(R.drawable.biaoqing_pintuanzhong);
            tvMsg1.setText("还差" + mBean.getLackGroupNum() + "人");
            tvMsg2.setText("赶快邀请好友加入" + mTypeTitle + "吧");
            llFlashBg.setBackgroundResource(R.color.flash_bg_pintuanzhong);
            llEndTime.setVisibility(View.GONE);
        } else if (StringUtils.equals(mBean.getGroupStatus(), "2")) {
            ivImg.setBackgroundResource(R.drawable.biaoqing_yipinzhong);
            tvMsg1.setText(mTypeTitle + "成功");
            // The success message differs between the stored-value view and the product view.
            if (StringUtils.equals("1", mPType)) {
                tvMsg2.setText("恭喜您获得储值余额");
            } else {
                tvMsg2.setText("恭喜您获得商品");
            }
            llFlashBg.setBackgroundResource(R.color.flash_bg_yipinzhong);
            llEndTime.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(mBean.getGroupStatus(), "3")) {
            ivImg.setBackgroundResource(R.drawable.biaoqing_weipinzhong);
            tvMsg1.setText(mTypeTitle + "失败");
            tvMsg2.setText("很遗憾离" + mTypeTitle + "成功仅差一步");
            llFlashBg.setBackgroundResource(R.color.flash_bg_weipinzhong);
            llEndTime.setVisibility(View.VISIBLE);

        }
    }
}
