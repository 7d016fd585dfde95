/*
 * Connects a WalletTransferDialog to its inflated view. The constructor looks up six text views by
 * id, assigns them to the dialog's fields, and attaches debounced listeners on the left and right
 * buttons that call the dialog's handlers. unbind() reverses this by clearing the fields and
 * listeners. It can run once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class WalletTransferDialog_ViewBinding implements Unbinder {
  private WalletTransferDialog target;

  /**
   * The button views are kept only so unbind() can detach their listeners.
   */
  private View view7f090105;

  private View view7f0900f9;

  public WalletTransferDialog_ViewBinding(WalletTransferDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout mismatch fails at bind time rather than later.
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_writing = Utils.findRequiredViewAsType(source, R.id.tv_writing, "field 'tv_writing'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onTvRightClick'");
    view7f090105 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onTvLeftClick'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClick();
      }
    });
  }

  @Override
  public void unbind() {
    WalletTransferDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind() fail at the check above.
    this.target = null;

    target.tv_way = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_writing = null;
    target.tv_title = null;

    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
