/*
 * Connects a PersonalInfoEducationDialog's cancel and sure buttons to its onCancelClick and
 * onSureClick methods through debouncing listeners. The two views are kept so unbind can detach
 * their listeners; unbind clears the target first and throws if it was already cleared.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public final class PersonalInfoEducationDialog_ViewBinding implements Unbinder {
  private PersonalInfoEducationDialog target;

  private View tvCancelView;

  private View tvSureView;

  /**
   * Binds only the mTvCancel and mTvSure clicks, with no fields. Both ids must be in the layout,
   * or binding throws.
   */
  public PersonalInfoEducationDialog_ViewBinding(final PersonalInfoEducationDialog target,
      View source) {
    this.target = target;

    View view;
    // These ids are mTvCancel and mTvSure, unlike the profession dialog's tv_cancel and tv_sure,
    // so the two dialogs need different layouts.
    view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onCancelClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSure, "method 'onSureClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoEducationDialog target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
