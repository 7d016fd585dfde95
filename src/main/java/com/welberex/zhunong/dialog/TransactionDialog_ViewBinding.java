/*
 * Binds TransactionDialog's views and its two click handlers, and releases them in unbind. Seven
 * fields are looked up by id in the given root and cast to their declared types. tv_right and
 * tv_left have no fields and are only wired to onSureClick and onLeftClick through debouncing
 * listeners. Those two views are kept here so unbind can clear their listeners after nulling the
 * dialog's fields, and a second unbind throws.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TransactionDialog_ViewBinding implements Unbinder {
  private TransactionDialog target;

  private View tvRightView;
  private View tvLeftView;

  public TransactionDialog_ViewBinding(TransactionDialog target, View source) {
    this.target = target;

    View view;
    target.wayTv = Utils.findRequiredViewAsType(source, R.id.way_tv, "field 'wayTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.phoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'phoneRl'", RelativeLayout.class);
    target.nameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'nameRl'", RelativeLayout.class);
    // vO is declared as a plain View, so it needs no cast.
    target.vO = Utils.findRequiredView(source, R.id.v_o, "field 'vO'");
    // findRequiredView throws if tv_right is missing from the layout, and the message names the
    // bound method.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onSureClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onLeftClick'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the dialog's override of onLeftClick, which dismisses the dialog.
        target.onLeftClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionDialog target = this.target;
    // A repeat call stops here instead of reaching the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wayTv = null;
    target.phoneTv = null;
    target.nickNameTv = null;
    target.numTv = null;
    target.phoneRl = null;
    target.nameRl = null;
    target.vO = null;

    // Listeners are removed first, because the anonymous listeners capture the target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
