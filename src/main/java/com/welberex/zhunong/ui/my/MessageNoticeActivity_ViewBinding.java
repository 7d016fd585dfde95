/*
 * Connects MessageNoticeActivity's six switch fields to views in its layout by resource id and
 * detaches them again. Construction must happen after the activity's content view is set, and
 * unbind may run only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welberex.zhunong.R;

public class MessageNoticeActivity_ViewBinding implements Unbinder {
  private MessageNoticeActivity target;

  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a SwitchButton; the message
    // string names the field.
    target.mSwMsg = Utils.findRequiredViewAsType(source, R.id.sw_msg, "field 'mSwMsg'", SwitchButton.class);
    target.mSwOrder = Utils.findRequiredViewAsType(source, R.id.sw_order_msg, "field 'mSwOrder'", SwitchButton.class);
    target.mSwTrade = Utils.findRequiredViewAsType(source, R.id.sw_trade_msg, "field 'mSwTrade'", SwitchButton.class);
    target.mSwSystem = Utils.findRequiredViewAsType(source, R.id.sw_system_msg, "field 'mSwSystem'", SwitchButton.class);
    target.mSwActivity = Utils.findRequiredViewAsType(source, R.id.sw_activity_msg, "field 'mSwActivity'", SwitchButton.class);
    target.mSwRedPacket = Utils.findRequiredViewAsType(source, R.id.sw_red_packet_msg, "field 'mSwRedPacket'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MessageNoticeActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwMsg = null;
    target.mSwOrder = null;
    target.mSwTrade = null;
    target.mSwSystem = null;
    target.mSwActivity = null;
    target.mSwRedPacket = null;
  }
}
