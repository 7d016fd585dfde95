/*
 * Wires a WithdrawTypeDialog to its inflated view. It assigns the close icon, both buttons, the
 * personal text and the two option rows to the dialog's fields. Only the left and right buttons
 * get listeners here, debounced ones that call onTvLeftClick and onTvRightClick; convertView
 * attaches the other listeners itself after binding. unbind() clears every field and both
 * listeners, and throws if called twice.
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

public class WithdrawTypeDialog_ViewBinding implements Unbinder {
  private WithdrawTypeDialog target;

  private View view7f0900f9;

  private View view7f090105;

  public WithdrawTypeDialog_ViewBinding(WithdrawTypeDialog target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Each button is looked up once and serves both as a field and as a click source. castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onTvLeftClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    // Kept so unbind() can remove the listener.
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onTvRightClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClick();
      }
    });
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.llReplace = Utils.findRequiredViewAsType(source, R.id.ll_replace, "field 'llReplace'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind() into an IllegalStateException instead of
    // clearing the fields again.
    this.target = null;

    target.ivClose = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvPersonal = null;
    target.llService = null;
    target.llReplace = null;

    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
