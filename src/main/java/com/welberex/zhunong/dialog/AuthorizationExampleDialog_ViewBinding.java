/*
 * Connects AuthorizationExampleDialog to its inflated layout. The constructor looks up the WebView
 * and the close image, failing at once if either id is absent, and hooks the image to
 * onDismissClick through a debouncing listener. unbind() clears the field and detaches the
 * listener; because the target is nulled first, a second call throws IllegalStateException.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class AuthorizationExampleDialog_ViewBinding implements Unbinder {
  private AuthorizationExampleDialog target;

  private View imgClosed;

  public AuthorizationExampleDialog_ViewBinding(AuthorizationExampleDialog target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_closed, "method 'onDismissClick'");
    imgClosed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizationExampleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    imgClosed.setOnClickListener(null);
    imgClosed = null;
  }
}
