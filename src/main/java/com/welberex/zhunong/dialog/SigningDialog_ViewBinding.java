/*
 * Binds SigningDialog's drawing view and two buttons to its fields by view id; binding fails if a
 * view is missing or has the wrong type. unbind clears those fields again.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.PaintView;

public class SigningDialog_ViewBinding implements Unbinder {
  private SigningDialog target;

  public SigningDialog_ViewBinding(SigningDialog target, View source) {
    this.target = target;

    target.ptView = Utils.findRequiredViewAsType(source, R.id.pt_view, "field 'ptView'", PaintView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @Override
  public void unbind() {
    SigningDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptView = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
