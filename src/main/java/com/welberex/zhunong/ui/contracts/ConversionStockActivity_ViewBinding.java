/*
 * Binds ConversionStockActivity's views for ButterKnife. The constructor assigns the four text and
 * input fields from the source view, then attaches debouncing click listeners to all_tv and
 * sure_tv. Both listeners call onViewClicked, which tells the two views apart by id. The clicked
 * views are kept only so that unbind can detach their listeners. unbind clears the activity's
 * fields and these references, and a second call throws.
 */
package com.welberex.zhunong.ui.contracts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ConversionStockActivity_ViewBinding implements Unbinder {
  private ConversionStockActivity target;

  private View allTvView;

  private View sureTvView;

  public ConversionStockActivity_ViewBinding(ConversionStockActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ConversionStockActivity_ViewBinding(final ConversionStockActivity target, View source) {
    this.target = target;

    View view;
    target.yuanbaoTv = Utils.findRequiredViewAsType(source, R.id.yuanbao_tv, "field 'yuanbaoTv'", TextView.class);
    target.useYuanbaoTv = Utils.findRequiredViewAsType(source, R.id.use_yuanbao_tv, "field 'useYuanbaoTv'", TextView.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    // all_tv and sure_tv have no fields on the activity; they are looked up only so they can
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversionStockActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuanbaoTv = null;
    target.useYuanbaoTv = null;
    target.etStock = null;
    target.ruleTv = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are
    // already cleared.
    allTvView.setOnClickListener(null);
    allTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
