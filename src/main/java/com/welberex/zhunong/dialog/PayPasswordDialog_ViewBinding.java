/*
 * Binds PayPasswordDialog's price text and password grid by id and routes the close icon through a
 * debouncing listener to onCloseClick; unbind reverses this. A missing or wrongly typed view makes
 * the constructor fail with a message naming the field or method.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.gridpass.GridPasswordView;

public class PayPasswordDialog_ViewBinding implements Unbinder {
  private PayPasswordDialog target;

  /**
   * Kept so that unbind can remove the close icon's listener.
   */
  private View view7f0903a3;

  public PayPasswordDialog_ViewBinding(final PayPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayPasswordDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so it no longer holds the destroyed views.
    target.mTvPrice = null;
    target.mPasswordView = null;

    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
