/*
 * Binds CommentSendDialog's input field and send button. A debouncing click listener on the button
 * calls onTvSendClick, so quick repeat taps do not send twice. unbind clears both fields and that
 * listener, and it throws if called again.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class CommentSendDialog_ViewBinding implements Unbinder {
  private CommentSendDialog target;

  private View view7f090b60;

  public CommentSendDialog_ViewBinding(final CommentSendDialog target, View source) {
    this.target = target;

    View view;
    // The input field is only looked up and cast; it needs no click listener.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onTvSendClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    view7f090b60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentSendDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvSend = null;

    // Detaches the send listener so the kept view no longer references the dialog.
    view7f090b60.setOnClickListener(null);
    view7f090b60 = null;
  }
}
