/*
 * Attaches the four views of the transfer result screen to the fields of TransferResultActivity
 * and later detaches them. A constructor looks up each view by id under a source view, by default
 * the window's decor view. unbind sets the same fields back to null and may be called only once.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TransferResultActivity_ViewBinding implements Unbinder {
  private TransferResultActivity target;

  public TransferResultActivity_ViewBinding(TransferResultActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferResultActivity_ViewBinding(TransferResultActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the stated class. The string names the
    // field in the error.
    target.tv_transfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tv_transfer'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.img_transfer = Utils.findRequiredViewAsType(source, R.id.img_transfer, "field 'img_transfer'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransferResultActivity target = this.target;
    // Clearing target first makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_transfer = null;
    target.tv_message = null;
    target.tv_next = null;
    target.img_transfer = null;
  }
}
