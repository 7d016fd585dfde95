/*
 * Connects a StoredValueAgreementDialog to its layout views and later breaks that link. The
 * constructor binds the list and the three section layouts to fields. It attaches debouncing click
 * listeners on the sure button, close icon and agreement row, which forward to onSureClick,
 * onCloseClick and onAgreementClick. unbind runs once: it nulls the four fields and detaches all
 * three listeners.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StoredValueAgreementDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private StoredValueAgreementDialog target;

  /**
   * The three click views are kept only so unbind can remove their listeners; they are not fields
   * of the dialog.
   */
  private View btnSureView;

  private View closeIvView;

  private View agreementLlView;

  @UiThread
  public StoredValueAgreementDialog_ViewBinding(final StoredValueAgreementDialog target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the layout lacks an id, so convertView can rely on the section
    // layouts being non-null.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.platinumLl = Utils.findRequiredViewAsType(source, R.id.platinum_ll, "field 'platinumLl'", LinearLayout.class);
    target.plusLl = Utils.findRequiredViewAsType(source, R.id.plus_ll, "field 'plusLl'", LinearLayout.class);
    target.thirdLl = Utils.findRequiredViewAsType(source, R.id.third_ll, "field 'thirdLl'", LinearLayout.class);
    // The lookup is used only for its click binding, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onSureClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onCloseClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_ll, "method 'onAgreementClick'");
    agreementLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredValueAgreementDialog target = this.target;
    // A repeated unbind throws here, before it reaches listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.platinumLl = null;
    target.plusLl = null;
    target.thirdLl = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // dialog.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    agreementLlView.setOnClickListener(null);
    agreementLlView = null;
  }
}
