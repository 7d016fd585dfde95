/*
 * Connects GoldDetailActivity to its layout: it finds the list, the tab indicator and the date
 * view by id, stores them in the activity's fields, and sends date-view clicks through a
 * debouncing listener to onViewClicked. unbind clears those fields and the listener.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoldDetailActivity_ViewBinding implements Unbinder {
  private GoldDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the date view.
   */
  private View tvDateView;

  public GoldDetailActivity_ViewBinding(GoldDetailActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GoldDetailActivity_ViewBinding(final GoldDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // A single lookup serves both the tvDate field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoldDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.magicIndicator = null;
    target.tvDate = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
