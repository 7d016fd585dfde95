/*
 * Shows a centred prompt dialog whose picture, title, body text and two button labels are all
 * chosen by one integer type. The type is set on the serializable Builder and reaches the dialog
 * through its arguments bundle. convertView reads that Builder back, resizes the image and shows
 * or hides the close icon for a few types, then indexes the parallel arrays IMAGES, TITLES,
 * CONTENTS, DONE and LATER by the type. For the shop-application and commission types, the 《…》
 * agreement name in the body is coloured and a tap on the body opens NormalWebActivity with the
 * Builder's agreement string. Button taps report the Builder id to the hosting activity and parent
 * fragment when they implement the listener interfaces, then dismiss the dialog.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

import java.io.Serializable;

public class CenterSelectDialog extends BaseDialog {

    /**
     * 开启地理定位
     */
    public static final int TYPE_LOCATION = 0;
    /**
     * 开启消息通知
     */
    public static final int TYPE_NOTIFICATION = 1;
    /**
     * 绑定手机
     */
    public static final int TYPE_BIND_PHONE = 2;
    /**
     * 实名认证
     */
    public static final int TYPE_REAL_NAME = 3;
    /**
     * 绑定邀请人
     */
    public static final int TYPE_BIND_INVITE = 4;
    /**
     * 绑定微信
     */
    public static final int TYPE_BIND_WECHAT = 5;
    /**
     * 完善微信资料
     */
    public static final int TYPE_PERFECT_WECHAT = 6;
    /**
     * 申请商家入驻
     */
    public static final int TYPE_APPLY_SHOP = 7;
    /**
     * 任务提现绑定微信
     */
    public static final int TYPE_TASK_CASHOUT_BIND_WECHAT = 8;
    /**
     * 绑定账号
     */
    public static final int TYPE_BIND = 9;
    /**
     * 当前余额不足
     */
    public static final int TYPE_Insufficient_Balance = 10;
    /**
     * 佣金代开
     */
    public static final int TYPE_COMMISSION = 11;
    /**
     * Minimum gap in milliseconds between two agreement openings for TYPE_COMMISSION; a tap is
     * accepted only when strictly more than this has passed since the last accepted one.
     */
    private static final long DELAYED_TIME = 1000;

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    ETextView mTvContent;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.tv_later)
    TextView mTvLater;

    /**
     * Time of the last accepted commission-agreement tap; because it starts at 0, the first tap
     * always passes the gap check.
     */
    private long lastTime = 0L;

    /**
     * Image per type, indexed by the type value. It has entries for types 0 through 10 only, and
     * convertView never reads it for TYPE_COMMISSION (11), which hides the image instead.
     */
    private static final int[] IMAGES = {
            R.drawable.dialog_center_select_location_img,
            R.drawable.dialog_center_select_notification_img,
            R.drawable.dialog_center_select_bind_phone_img,
            R.drawable.dialog_center_select_real_name_img,
            R.drawable.dialog_center_select_bind_invite_img,
            R.drawable.dialog_center_select_wechat_img,
            R.drawable.dialog_center_select_wechat_img,
            R.drawable.dialog_center_select_apply_shop_img,
            R.drawable.dialog_center_select_wechat_img,
            R.drawable.dialog_center_select_bind_img,
            R.drawable.insufficient_balance,
    };

    /**
     * Titles indexed by type. TITLES, CONTENTS, DONE and LATER each hold twelve entries, one per
     * type from 0 to 11, so a new type needs an entry at the same position in each of them, and in
     * IMAGES unless that type hides the image.
     */
    private static final String[] TITLES = {
            "开启地理定位",
            "开启消息通知",
            "绑定手机",
            "实名认证",
            "绑定邀请人",
            "绑定微信",
            "完善微信资料",
            "商家申请入驻",
            "绑定微信",
            "绑定账号",
            "当前余额不足",
            "佣金代开",
    };
    /**
     * Body text per type; "\n" forces a line break. The APPLY_SHOP and COMMISSION entries must
     * each contain one 《…》 pair, because convertView colours the range between them.
     */
    private static final String[] CONTENTS = {
            "您需要开启位置定位授权方可使用完整版的相应功能，建议您理解开启。",
            "不再错过你特别关系的重要通知\n每天都有干货推荐~",
            "为了您的账号安全请绑定手机\n手机绑定后可使用验证码快速登录",
            "应国家相应法律法规要求\n当前需要您完成实名认证后可操作",
            "您还没有绑定邀请人\n绑定后可解锁更多福利~",
            "您还没有绑定微信\n绑定后可即时获取佣金收入哦~",
            "您还没有完善您的微信资料\n微信资料完善后才可收到佣金哦~",
            "请认真并仔细阅读《青禾平台店铺服务及协议》，点击下方同意，即表示您已阅读并同意我的条款",
            "您还没有绑定微信\n绑定后可即时获取佣金收入哦~",
            "佣金只有绑定微信账号后\n才可到账呢，快快绑定吧～",
            "使用女神团购卡支付更有低至5折优惠，更有多项权益获取～",
            "请认真阅读《佣金代开协议》，点击\n下方同意，即表示您已阅读并同意该\n协议条款",
    };
    private static final String[] DONE = {"前往设置", "去开启", "绑定手机", "实名认证", "绑定邀请人", "绑定微信", "完善微信资料", "同意", "绑定微信", "立即绑定", "立即开通", "同意"};
    /**
     * Second-button label per type; only TYPE_Insufficient_Balance (10) uses something other than
     * the postpone text.
     */
    private static final String[] LATER = {"以后再说", "以后再说", "以后再说", "以后再说", "以后再说", "以后再说", "以后再说", "以后再说", "以后再说", "以后再说", "微信支付", "以后再说"};


    /**
     * Puts the Builder under "key_builder" in the arguments bundle, so the Builder must stay
     * Serializable; instances are created only through Builder.build().
     */
    private static CenterSelectDialog newInstance(Builder builder) {
        CenterSelectDialog dialog = new CenterSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Runs ButterKnife.bind before touching any m* view field, because those fields are null until
     * then. The type is used directly as an array index, so it must have been set through setType,
     * since the default is -1.
     */
    @Override
    protected void convertView(View dialogView) {
        super.convertView(dialogView);
        ButterKnife.bind(this, dialogView);

        Builder builder = (Builder) this.mBuilder;

        final int type = builder.type;
        // For shop application the image becomes 72dp square with 4dp below it, and there is no
        // corner close icon, so only the two buttons leave the dialog.
        if (type == TYPE_APPLY_SHOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIv.getLayoutParams();
            int size = Utils.getDimensionPixelSize(R.dimen.dp_72);
            layoutParams.width = layoutParams.height = size;
            layoutParams.bottomMargin = Utils.getDimensionPixelSize(R.dimen.dp_4);
            mIv.setLayoutParams(layoutParams);
            mIvClose.setVisibility(View.GONE);
        } else if (type == TYPE_Insufficient_Balance) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIv.getLayoutParams();
            int size = Utils.getDimensionPixelSize(R.dimen.dp_50);
            layoutParams.width = layoutParams.height = size;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = Utils.getDimensionPixelSize(R.dimen.dp_8);
            mIv.setLayoutParams(layoutParams);
            mIvClose.setVisibility(View.VISIBLE);
        } else {
            mIvClose.setVisibility(View.GONE);
        }
        // Commission hides the image entirely; every other type takes its drawable from
        // IMAGES[type].
        if (type == TYPE_COMMISSION){
            mIv.setVisibility(View.GONE);
        }else {
            mIv.setImageResource(IMAGES[type]);
        }
        mTvTitle.setText(TITLES[type]);
        // Example: in the APPLY_SHOP text 《 is at index 8 and 》 is at index 20. setSpan's end
        // index is exclusive, so indexEnd + 1 = 21 keeps the closing bracket coloured too.
        if (type == TYPE_APPLY_SHOP) {
            String content = CONTENTS[type];
            final int indexStart = content.indexOf("《");
            final int indexEnd = content.indexOf("》");
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(0xFF4E93F2), indexStart, indexEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvContent.setCustomText(spannableString);
            // A tap anywhere on the body, not only on the coloured name, passes builder.agreement
            // to NormalWebActivity.
            mTvContent.setOnClickListener(v -> NormalWebActivity.start(getContext(), "店铺服务协议", builder.agreement));
        } else if (type == TYPE_Insufficient_Balance) {
            // A non-empty agreement replaces the default body text, so for this type that field
            // carries display text rather than a page for the web activity.
            if (TextUtils.isEmpty(builder.agreement)){
                mTvContent.setCustomText(CONTENTS[type]);
            }else{
                mTvContent.setCustomText(builder.agreement);
            }

        } else if (type == TYPE_COMMISSION) {
            // Adds 13 pixels (not dp) of top padding to the title, which now sits at the top
            // because the image is hidden.
            mTvTitle.setPadding(0,13,0,0);
            String content = CONTENTS[type];
            // Example: in the COMMISSION text 《 is at index 5 and 》 is at index 12, so indices 5
            // to 12 are coloured.
            final int indexStart = content.indexOf("《");
            final int indexEnd = content.indexOf("》");
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(0xFF4E93F2), indexStart, indexEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvContent.setCustomText(spannableString);
            mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a tap accepted at t=5000 sets lastTime; a tap at 5500 is ignored
                    // (gap 500), and a tap at 6001 opens the page again (gap 1001 > 1000).
                    if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                        lastTime = System.currentTimeMillis();
                        NormalWebActivity.start(getContext(),"佣金代开协议", builder.agreement);
                    }
                }
            });
        } else {
            mTvContent.setCustomText(CONTENTS[type]);
        }
        mTvDone.setText(DONE[type]);
        mTvLater.setText(LATER[type]);
    }

    /**
     * Notifies the activity first and then the parent fragment, each only if it implements the
     * listener, so both can receive the same id. The dialog is dismissed whether or not anyone
     * listened.
     */
    @OnClick(R.id.tv_done)
    void onDoneClick() {
        if (getActivity() != null && getActivity() instanceof OnDoneClickListener) {
            ((OnDoneClickListener) getActivity()).onDoneClick(mBuilder.id);
        }

        if (getParentFragment() != null && getParentFragment() instanceof OnDoneClickListener) {
            ((OnDoneClickListener) getParentFragment()).onDoneClick(mBuilder.id);
        }
        dismiss();
    }

    /**
     * Same reporting order and unconditional dismiss as onDoneClick, for the second button.
     */
    @OnClick(R.id.tv_later)
    void onLaterClick() {
        if (getActivity() != null && getActivity() instanceof OnLaterClickListener) {
            ((OnLaterClickListener) getActivity()).onLaterClick(mBuilder.id);
        }

        if (getParentFragment() != null && getParentFragment() instanceof OnLaterClickListener) {
            ((OnLaterClickListener) getParentFragment()).onLaterClick(mBuilder.id);
        }
        dismiss();
    }

    /**
     * The close icon simply delegates to the base class's onLeftClick.
     */
    @OnClick(R.id.iv_close)
    void onCloseClick() {
        onLeftClick();
    }

    /**
     * Serializable so it can travel in the arguments bundle, which means every field added here
     * must be serializable too.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        int type;
        String agreement;

        /**
         * Starts with type -1, which setType must replace before build, and an empty agreement. It
         * also sets a 269dp width, a half-dimmed background and no cancel on an outside touch.
         */
        public Builder() {
            type = -1;

            agreement = "";
            setLayoutRes(R.layout.dialog_center_select)
                    .setWidthDimen(R.dimen.dp_269)
                    .setDimAmount(0.5f)
                    .setCanceledOnTouchOutside(false);
        }

        /**
         * Accepts only 0 to 11 (TYPE_LOCATION through TYPE_COMMISSION) and throws
         * IllegalArgumentException otherwise, so a bad type fails here rather than as an array
         * index error in convertView.
         */
        public Builder setType(int type) {
            if (type < TYPE_LOCATION || type > TYPE_COMMISSION) {
                throw new IllegalArgumentException("invalid type");
            }
            this.type = type;
            return this;
        }

        /**
         * For APPLY_SHOP and COMMISSION this value is passed to NormalWebActivity when the body is
         * tapped; for TYPE_Insufficient_Balance it is shown as the body text when non-empty.
         */
        public Builder setAgreement(String agreement) {
            this.agreement = agreement;
            return this;
        }

        @Override
        public CenterSelectDialog build() {
            return newInstance(this);
        }

        public Builder setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
            return this;
        }

        public Builder setOnLaterClickListener(OnLaterClickListener onLaterClickListener) {
            return this;
        }
    }

    /**
     * Implemented by the host activity or parent fragment, which receives mBuilder.id.
     */
    public interface OnDoneClickListener {
        void onDoneClick(int id);
    }

    public interface OnLaterClickListener {
        void onLaterClick(int id);
    }
}
