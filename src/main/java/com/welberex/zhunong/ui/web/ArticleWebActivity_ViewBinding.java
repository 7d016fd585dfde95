/*
 * Wires the article screen's views and clicks to its fields and handlers, and undoes that on
 * unbind. The constructor looks up each view by id in the source view and fails if a view is
 * missing or of the wrong type. It keeps the two clickable views so that unbind can drop their
 * listeners and clear every field, which is allowed only once.
 */
package com.welberex.zhunong.ui.web;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ArticleWebActivity_ViewBinding implements Unbinder {
  private ArticleWebActivity target;

  private View view7f09045c;

  private View view7f090459;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public ArticleWebActivity_ViewBinding(ArticleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleWebActivity_ViewBinding(final ArticleWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", FrameLayout.class);
    // The right title icon is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onRightClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view7f09045c = view;
    // The debouncing listener filters rapid repeat taps before forwarding them to onRightClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoadingLayout'", LinearLayout.class);
    target.mErrorViewStub = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mErrorViewStub'", ViewStub.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onLeftClicked'");
    view7f090459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleWebActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mTvTitle = null;
    target.titlelyout = null;
    target.ivTitleRight = null;
    target.mLoadingLayout = null;
    target.mErrorViewStub = null;
    target.mProgressBar = null;

    // Listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    view7f09045c.setOnClickListener(null);
    view7f09045c = null;
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
  }
}
