/*
 * Connects MessageNewActivity to its layout. It looks up the list, the empty-state layout and the
 * two badge views by id and assigns them to the activity's fields. Both the order and fans rows
 * get a debouncing click listener that calls onViewClicked with the tapped view, which then
 * switches on its id. unbind clears those fields and listeners, and throws if called a second
 * time.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.MyBadgeView;

public class MessageNewActivity_ViewBinding implements Unbinder {
  private MessageNewActivity target;

  private View orderMsgRlView;

  private View fansMsgRlView;

  public MessageNewActivity_ViewBinding(MessageNewActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNewActivity_ViewBinding(final MessageNewActivity target, View source) {
    this.target = target;

    View view;
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.badgeViewOrder = Utils.findRequiredViewAsType(source, R.id.badge_view_order, "field 'badgeViewOrder'", MyBadgeView.class);
    target.badgeViewFans = Utils.findRequiredViewAsType(source, R.id.badge_view_fans, "field 'badgeViewFans'", MyBadgeView.class);
    view = Utils.findRequiredView(source, R.id.order_msg_rl, "method 'onViewClicked'");
    orderMsgRlView = view;
    // Both rows share one handler; passing p0 on lets that handler tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_msg_rl, "method 'onViewClicked'");
    fansMsgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRv = null;
    target.layoutEmpty = null;
    target.badgeViewOrder = null;
    target.badgeViewFans = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    orderMsgRlView.setOnClickListener(null);
    orderMsgRlView = null;
    fansMsgRlView.setOnClickListener(null);
    fansMsgRlView = null;
  }
}
