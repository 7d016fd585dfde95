/*
 * Wires SpeedTicketDialog to its layout. Each annotated view field is looked up by id and cast to
 * its declared type. The select icon, close icon and confirm button get click listeners that call
 * the dialog's handlers. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may be called only once.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class SpeedTicketDialog_ViewBinding implements Unbinder {
  private SpeedTicketDialog target;

  /**
   * These references to the three clickable views are kept only so unbind can remove their
   * listeners after the dialog's own fields are cleared.
   */
  private View ivSelectView;
  private View imgClosedView;
  private View btnEnterView;

  public SpeedTicketDialog_ViewBinding(SpeedTicketDialog target, View source) {
    this.target = target;

    target.faceValueTv = Utils.findRequiredViewAsType(source, R.id.face_value_tv, "field 'faceValueTv'", TextView.class);
    target.deficiencyTv = Utils.findRequiredViewAsType(source, R.id.deficiency_tv, "field 'deficiencyTv'", TextView.class);
    target.tvRb = Utils.findRequiredViewAsType(source, R.id.tv_rb, "field 'tvRb'", TextView.class);
    target.informationTv = Utils.findRequiredViewAsType(source, R.id.information_tv, "field 'informationTv'", TextView.class);
    View view;
    // The select icon is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onSelectClick'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    ivSelectView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    // onSelectClick also applies its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    target.redIv = Utils.findRequiredViewAsType(source, R.id.red_iv, "field 'redIv'", ImageView.class);
    target.ivSelects = Utils.findRequiredViewAsType(source, R.id.iv_selects, "field 'ivSelects'", ImageView.class);
    target.rlo = Utils.findRequiredViewAsType(source, R.id.rl_o, "field 'rlo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_closed, "method 'onCloseClick'");
    imgClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onEnterClick'");
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClick();
      }
    });
  }

  @Override
  public void unbind() {
    SpeedTicketDialog target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceValueTv = null;
    target.deficiencyTv = null;
    target.tvRb = null;
    target.informationTv = null;
    target.mIvSelect = null;
    target.redIv = null;
    target.ivSelects = null;
    target.rlo = null;

    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    imgClosedView.setOnClickListener(null);
    imgClosedView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
  }
}
