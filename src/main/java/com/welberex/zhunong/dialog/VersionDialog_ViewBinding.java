/*
 * Binds VersionDialog's five view fields and its button click handler to a layout, and releases
 * them on unbind. Each lookup fails if the id is absent or the view has the wrong type. Only
 * btn_enter gets a listener, which debounces rapid taps before calling onViewClicked. unbind nulls
 * the fields, detaches the listener and throws if it is called twice.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class VersionDialog_ViewBinding implements Unbinder {
  private VersionDialog target;

  /**
   * Kept so unbind can detach the click listener after target.btnEnter has been nulled.
   */
  private View btnEnterView;

  @UiThread
  public VersionDialog_ViewBinding(VersionDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    target.textUpdataInfo = Utils.findRequiredViewAsType(source, R.id.text_updataInfo, "field 'textUpdataInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", RoundTextView.class);
    btnEnterView = view;
    // This debouncing works separately from the setClickable(false) guard at the start of
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionDialog target = this.target;
    // Clearing target first makes any later unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textVersion = null;
    target.textUpdataInfo = null;
    target.btnEnter = null;
    target.progressBar = null;

    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
  }
}
