/*
 * Binds the shared web screen's WebView, loading layout, error stub and progress bar by id when
 * constructed, and throws if any is missing or has the wrong type. unbind clears all four fields
 * and works only once; a second call throws IllegalStateException. No click handlers are wired
 * here.
 */
package com.welberex.zhunong.ui.web;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class BaseLoadingWebActivity_ViewBinding implements Unbinder {
  private BaseLoadingWebActivity target;

  /**
   * Searches the whole window through its decor view.
   */
  public BaseLoadingWebActivity_ViewBinding(BaseLoadingWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseLoadingWebActivity_ViewBinding(BaseLoadingWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoadingLayout'", LinearLayout.class);
    target.mErrorViewStub = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mErrorViewStub'", ViewStub.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseLoadingWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingLayout = null;
    target.mErrorViewStub = null;
    target.mProgressBar = null;
  }
}
