/*
 * Binds ServiceNoteDialog's RecyclerView field and sends debounced clicks on the close icon to
 * onConfirmClick. unbind reverses both and throws if it is run twice.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ServiceNoteDialog_ViewBinding implements Unbinder {
  private ServiceNoteDialog target;

  /**
   * Held only so unbind can remove the close icon's listener.
   */
  private View view7f0903a3;

  public ServiceNoteDialog_ViewBinding(final ServiceNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onConfirmClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceNoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the dialog's reference to the RecyclerView after unbinding.
    target.mRecyclerView = null;

    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
