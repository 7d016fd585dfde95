/*
 * Connects PayMethodSelectDialog's annotated fields and click handlers to views in the inflated
 * content view, and undoes that in unbind. The constructor looks up each required view by id and
 * fails with a message naming the field or method when a view is missing or of the wrong type. It
 * wraps the four click targets in DebouncingOnClickListener, which forwards to the dialog's
 * handlers. Each clickable view is also kept in its own field so that unbind can detach its
 * listener.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class PayMethodSelectDialog_ViewBinding implements Unbinder {
  private PayMethodSelectDialog target;

  private View view7f0903a3;

  private View view7f0904e0;

  private View view7f0905e7;

  private View view7f090afe;

  /**
   * Called through ButterKnife.bind in convertView, so the layout holding every id below must
   * already be inflated.
   */
  public PayMethodSelectDialog_ViewBinding(final PayMethodSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
    target.mIvWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'mIvWechatSelect'", ImageView.class);
    target.mIvAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'mIvAlipaySelect'", ImageView.class);
    // ll_alipay is both the mLlAlipay field and the Alipay click target, so it is found once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onAlipayClick'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayClick();
      }
    });
    // No type is checked here because mViewLineAliPay is declared as a plain View.
    target.mViewLineAliPay = Utils.findRequiredView(source, R.id.view_line_alipay, "field 'mViewLineAliPay'");
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWechatClick'");
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onPayClick'");
    view7f090afe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayMethodSelectDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the dialog's references to its views. The listeners are removed
    // through the saved view fields below, since fields such as mLlAlipay are already null at that
    // point.
    target.mTvAmount = null;
    target.mLlTip = null;
    target.mIvWechatSelect = null;
    target.mIvAlipaySelect = null;
    target.mLlAlipay = null;
    target.mViewLineAliPay = null;
    target.tvWalletMoney = null;

    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
    view7f090afe.setOnClickListener(null);
    view7f090afe = null;
  }
}
