/*
 * Binds InviteFriendsScanActivity's code ImageView and TypefaceTextView fields by id and routes
 * clicks on the btn view to onViewClicked; unbind reverses all of it.
 */
package com.welberex.zhunong.ui.task;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TypefaceTextView;

public class InviteFriendsScanActivity_ViewBinding implements Unbinder {
  private InviteFriendsScanActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnView;

  @UiThread
  public InviteFriendsScanActivity_ViewBinding(InviteFriendsScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsScanActivity_ViewBinding(final InviteFriendsScanActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsScanActivity target = this.target;
    // Throws on a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tvCode = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
