/*
 * Bottom-sheet payment picker that shows the amount and lets the user choose between a bound bank
 * card and WeChat, then confirm. Callers set the price, card, pay type and callbacks before
 * showing, and onCreateView reads them to decide which rows show and which is selected. The
 * selection is tracked in isBank. Callback receives the confirm, bind-card and WeChat actions.
 * CallbackFinish hears only about closes not caused by one of those actions, as decided by
 * isFinish. dismiss goes through dismissAllowingStateLoss, so closing after the state is saved
 * does not throw.
 */
package com.welberex.zhunong.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.pay.UnionPayInfoBean;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * 支付弹窗
 */
public class PayDialog extends DialogFragment {

    private Callback callback;
    /**
     * Called from onDismiss only while isFinish is still true.
     */
    private CallbackFinish callFinish;
    /**
     * 总金额
     */
    private String mPrice;
    /**
     * The card to offer; null means none is bound, which changes both the row's text and what a
     * tap on it does.
     */
    private UnionPayInfoBean bankBean;
    //0 全部 1 银行卡 2微信
    private int showPayType = 0;

    public PayDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogStyle);
    }

    SuperTextView stv_wechat;
    SuperTextView text_money;
    TextView textBank;
    ImageView imgBank;
    TextView textTip;
    View lineBank;

    /**
     * True when the bank row is the selected method; the confirm button reads it to choose which
     * callback to call.
     */
    boolean isBank = true;
    /**
     * Cleared before each path that hands control to the caller, so onDismiss can tell a plain
     * close from those.
     */
    boolean isFinish = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.window_recharge, null);

        SuperTextView stvTitle = view.findViewById(R.id.stv_title);
        LinearLayout layoutBank = view.findViewById(R.id.layout_bank);
        lineBank = view.findViewById(R.id.line_bank);
        textBank = view.findViewById(R.id.text_bank);
        imgBank = view.findViewById(R.id.img_bank);
        stv_wechat = view.findViewById(R.id.stv_wechat);
        text_money = view.findViewById(R.id.text_money);
        textTip = view.findViewById(R.id.text_tip);
        // Reset on every view creation, so an earlier callback path does not suppress onFinish the
        // next time this instance is shown.
        isFinish = true;
        // The price text is built once here, so setPrice must run before the view is created.
        text_money.setRightString(getContext().getString(R.string.money) + mPrice);
        // Example for type 1 with no card: the WeChat row is hidden, and the bank row shows gray
        // text with no icon. isBank stays true, so confirm shows a toast instead of paying.
        if (showPayType == 1) {
            stv_wechat.setVisibility(View.GONE);
            layoutBank.setVisibility(View.VISIBLE);
            lineBank.setVisibility(View.VISIBLE);
            isBank = true;
            if (bankBean == null) {
                textBank.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_gray));
                textBank.setText("暂无绑定银行卡");
                imgBank.setVisibility(View.GONE);
            } else {
                stv_wechat.setRightIcon(R.drawable.choice_normal);
                textBank.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_black));
                textBank.setText(bankBean.getName() + "(" + bankBean.getLastNum() + ")");
                imgBank.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(bankBean.getIcon())
                        .placeholder(R.drawable.default_img51)
                        .centerCrop()
                        .into(imgBank);
            }
        } else if (showPayType == 2) {
            // Type 2 hides the bank row and its divider and preselects WeChat.
            stv_wechat.setVisibility(View.VISIBLE);
            layoutBank.setVisibility(View.GONE);
            lineBank.setVisibility(View.GONE);
            isBank = false;
            stv_wechat.setRightIcon(R.drawable.choice_selected);
        } else {
            // Any other type, 0 included, shows both rows. The bank row is selected only when a
            // card exists, otherwise WeChat is.
            if (bankBean == null) {
                isBank = false;
                textBank.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_gray));
                textBank.setText("暂无绑定银行卡");
                imgBank.setVisibility(View.GONE);
                stv_wechat.setRightIcon(R.drawable.choice_selected);
            } else {
                isBank = true;
                stv_wechat.setRightIcon(R.drawable.choice_normal);
                textBank.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_black));
                textBank.setText(bankBean.getName() + "(" + bankBean.getLastNum() + ")");
                imgBank.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(bankBean.getIcon())
                        .placeholder(R.drawable.default_img51)
                        .centerCrop()
                        .into(imgBank);
            }
        }
        // The close icon is a plain close, so onFinish still fires.
        stvTitle.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
            }
        });
        layoutBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no card, tapping the row goes to binding and closes without onFinish. With
                // a card already selected, it also goes to the bank callback and closes without
                // onFinish. Otherwise the tap just switches the selection to
                // bank.
                if (bankBean == null) {
                    if (callback != null) {
                        callback.onClickedGoBank();
                        isFinish = false;
                        dismiss();
                    }
                } else {
                    if (isBank) {
                        if (callback != null) {
                            callback.onClickedGoBank();
                            isFinish = false;
                            dismiss();
                        }
                    } else {
                        isBank = true;
                        stv_wechat.setRightIcon(R.drawable.choice_normal);
                    }
                }
            }
        });
        stv_wechat.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Tapping WeChat only moves the selection; moving it back takes a tap on the bank
                // row.
                isBank = false;
                stv_wechat.setRightIcon(R.drawable.choice_selected);
            }
        });
        // With no callback, confirm just closes and onFinish fires. The bank path leaves the
        // dialog open. Only when a card exists does it clear isFinish and call onPayBankClicked,
        // otherwise it toasts. WeChat calls back, then closes.
        view.findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (isBank) {
                        if (bankBean != null) {
                            isFinish = false;
                            callback.onPayBankClicked(bankBean.getPhone(), bankBean.getBankId());
                        } else {
                            ToastUtils.showShortToast("请绑定银行卡");
                        }
                    } else {
                        isFinish = false;
                        callback.onPayWechatClicked();
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base close handling and fires onFinish unless a callback path cleared
        // isFinish first.
        if (callFinish != null && isFinish)
            callFinish.onFinish();
    }

    @Override
    public void dismiss() {
        // Every close in this class, from the buttons or from callers, goes through here.
        dismissAllowingStateLoss();
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTip(String s) {
        // Takes effect only once the view exists and only for a non-empty string; an earlier call
        // is dropped.
        if (!TextUtils.isEmpty(s) && textTip != null) {
            textTip.setText(s);
            textTip.setVisibility(View.VISIBLE);
        }
    }

    public void setBankBean(UnionPayInfoBean bankBean) {
        // Like the price and pay type, this is read only in onCreateView, so setting it once the
        // view exists does not refresh the rows.
        this.bankBean = bankBean;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    public CallbackFinish getCallFinish() {
        return callFinish;
    }

    public void setCallFinish(CallbackFinish callFinish) {
        this.callFinish = callFinish;
    }

    /**
     * 设置是否显示 银行卡和微信支付
     *
     * @param showPayType 0 全部 1只有银行卡 2只有微信
     */
    public void setShowPayType(int showPayType) {
        this.showPayType = showPayType;
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽, 靠近屏幕底部。
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                initParams(window);
            }
        }
    }

    void initParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * onPayBankClicked receives the card's phone and bank id, and the dialog stays open.
     * onPayWechatClicked and onClickedGoBank are each followed by a close.
     */
    public interface Callback {
        void onPayWechatClicked();

        void onPayBankClicked(String phone, String bankId);

        void onClickedGoBank();
    }

    public interface CallbackFinish {
        void onFinish();
    }
}
