/*
 * Connects SigningActivity's three view fields to its layout. Clicks on the back area and on the
 * signature button both go to onViewClicked, each through a debouncing listener; onViewClicked
 * tells the two apart by view id. unbind nulls the fields and removes both listeners, and it
 * throws if called twice.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class SigningActivity_ViewBinding implements Unbinder {
  private SigningActivity target;

  private View llTitleLeftView;

  private View tvSignatureView;

  public SigningActivity_ViewBinding(SigningActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SigningActivity_ViewBinding(final SigningActivity target, View source) {
    this.target = target;

    View view;
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_url, "field 'mWebView'", WebView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This view has no field on the activity. It is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    llTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature, "method 'onViewClicked'");
    tvSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SigningActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.mWebView = null;
    target.rlTitle = null;

    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
  }
}
