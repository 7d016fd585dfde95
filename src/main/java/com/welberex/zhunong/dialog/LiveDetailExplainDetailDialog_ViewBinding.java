/*
 * Binds LiveDetailExplainDetailDialog's image, name and price fields to views in the given layout
 * and routes debounced taps on rl_goods to onGoodsClick. unbind clears the fields and the listener
 * and may be called only once.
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

public class LiveDetailExplainDetailDialog_ViewBinding implements Unbinder {
  private LiveDetailExplainDetailDialog target;

  private View goodsView;

  public LiveDetailExplainDetailDialog_ViewBinding(final LiveDetailExplainDetailDialog target,
                                                   View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // provide all three views.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", ETextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_goods, "method 'onGoodsClick'");
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoodsClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailExplainDetailDialog target = this.target;
    // The target is nulled before the fields, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvName = null;
    target.mTvPrice = null;

    // Detaching the listener releases the dialog captured by the anonymous listener.
    goodsView.setOnClickListener(null);
    goodsView = null;
  }
}
