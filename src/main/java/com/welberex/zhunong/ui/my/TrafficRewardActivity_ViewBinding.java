/*
 * Binds TrafficRewardActivity's title bar, total label and list, and wires the back area to
 * onViewClicked through a debounced listener. Lookups fail at once on a missing id. unbind nulls
 * the fields, detaches the listener and throws if it is called a second time.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TrafficRewardActivity_ViewBinding implements Unbinder {
  private TrafficRewardActivity target;

  private View view7f0905d1;

  public TrafficRewardActivity_ViewBinding(TrafficRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrafficRewardActivity_ViewBinding(final TrafficRewardActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.re_view = Utils.findRequiredViewAsType(source, R.id.re_view, "field 're_view'", RecyclerView.class);
    // The back area has no field; view7f0905d1 keeps it so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrafficRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tv_num = null;
    target.re_view = null;

    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
  }
}
