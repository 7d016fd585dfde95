/*
 * Connects InvitesFriendsActivity to its layout: it fills the WebView and ProgressBar fields and
 * sends clicks on the invite image to onViewClicked through a debouncing listener. unbind undoes
 * this once; a second call throws.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class InvitesFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; setting it to null marks the bindings as cleared.
   */
  private InvitesFriendsActivity target;

  /**
   * Holds the invite image so unbind can detach its click listener.
   */
  private View view;

  public InvitesFriendsActivity_ViewBinding(InvitesFriendsActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public InvitesFriendsActivity_ViewBinding(final InvitesFriendsActivity target, View source) {
    this.target = target;

    // Lookup fails with an exception if the id is missing or the view has a different type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.invite_friends_iv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitesFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;

    view.setOnClickListener(null);
    view = null;
  }
}
