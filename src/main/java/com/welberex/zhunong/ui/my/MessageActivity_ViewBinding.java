/*
 * Connects MessageActivity to its layout. It looks up the list and the notice banner by id and
 * assigns them to the activity's fields. It wires the settings and close views to onSettingClick
 * and onCloseClick through debouncing click listeners. unbind reverses all of this and may be
 * called only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View tvSettingView;

  private View closeView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlMessageNotice = Utils.findRequiredViewAsType(source, R.id.ll_message_notice, "field 'mLlMessageNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onSettingClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlMessageNotice = null;

    // Detaching the listeners drops their captured references to the activity.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
