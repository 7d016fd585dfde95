/*
 * Binds LiveExplainGoodsDialog's countdown, image, name, price and original-price fields to views
 * in the layout. Debounced taps on rl_goods and iv_close are routed to onGoodsClick and
 * onCloseClick. unbind clears all five fields and both listeners, and may run only once.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ETextView;

public class LiveExplainGoodsDialog_ViewBinding implements Unbinder {
  private LiveExplainGoodsDialog target;

  private View goodsView;

  private View closeView;

  public LiveExplainGoodsDialog_ViewBinding(final LiveExplainGoodsDialog target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has the wrong type, naming the
    // field in the message. The dialog's countdown writes to mTvCountdown, which convertView binds
    // before posting the first tick.
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", ETextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_goods, "method 'onGoodsClick'");
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoodsClick();
      }
    });
    // iv_close has only a click handler; no dialog field refers to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveExplainGoodsDialog target = this.target;
    // Clearing the target first makes a repeated unbind throw before it reaches the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountdown = null;
    target.mIv = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;

    // Detaching both listeners releases their hold on the dialog, which each anonymous listener
    // captured.
    goodsView.setOnClickListener(null);
    goodsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
