/*
 * Connects a ConversionCenterActivity to its layout. The constructor looks up each required view
 * under a root and stores it in the activity's fields. It also routes clicks on six views to the
 * activity's single onViewClicked(View) handler. Each view that gets a listener is also kept in
 * this object's own View fields, because unbind needs them to detach the listeners after it has
 * nulled the activity's fields. unbind may run only once per instance.
 */
package com.welberex.zhunong.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ConversionCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private ConversionCenterActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so that unbind can later
   * remove it. Only the constructor sets them.
   */
  private View view7f090432;

  private View view7f09044f;

  private View view7f0903c9;

  private View view7f090611;

  private View view7f0906c2;

  private View view7f0906e5;

  /**
   * Uses the window's decor view as the lookup root, so the activity's views are found only after
   * its content view has been set.
   */
  public ConversionCenterActivity_ViewBinding(ConversionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversionCenterActivity_ViewBinding(final ConversionCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that quotes the description if the id is missing
    // or the view is not of the given class. A layout without any of these ids therefore fails
    // here rather than at first use.
    target.yuanbaoTv = Utils.findRequiredViewAsType(source, R.id.yuanbao_tv, "field 'yuanbaoTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast. The same
    // instance serves as the field, the saved reference and the listener's source.
    view = Utils.findRequiredView(source, R.id.select_yuanbao_tv, "field 'selectYuanbaoTv' and method 'onViewClicked'");
    target.selectYuanbaoTv = Utils.castView(view, R.id.select_yuanbao_tv, "field 'selectYuanbaoTv'", TextView.class);
    view7f09044f = view;
    // The debouncing listener drops taps that arrive in quick succession. It forwards the tapped
    // view, so onViewClicked can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_stock_tv, "field 'selectStockTv' and method 'onViewClicked'");
    target.selectStockTv = Utils.castView(view, R.id.select_stock_tv, "field 'selectStockTv'", TextView.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.llYuanbao = Utils.findRequiredViewAsType(source, R.id.ll_yuanbao, "field 'llYuanbao'", LinearLayout.class);
    target.etYuanbao = Utils.findRequiredViewAsType(source, R.id.et_yuanbao, "field 'etYuanbao'", EditText.class);
    target.tvYuanbao = Utils.findRequiredViewAsType(source, R.id.tv_yuanbao, "field 'tvYuanbao'", TextView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_charge_ll, "field 'serviceChargeLl' and method 'onViewClicked'");
    target.serviceChargeLl = Utils.castView(view, R.id.service_charge_ll, "field 'serviceChargeLl'", LinearLayout.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivO = Utils.findRequiredViewAsType(source, R.id.iv_o, "field 'ivO'", ImageView.class);
    target.ivT = Utils.findRequiredViewAsType(source, R.id.iv_t, "field 'ivT'", ImageView.class);
    target.tvO = Utils.findRequiredViewAsType(source, R.id.tv_o, "field 'tvO'", TextView.class);
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tvT'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    // These last three ids only route clicks. They are not stored in the activity, only here, for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.conversion_tv, "method 'onViewClicked'");
    view7f0906c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_all_tv, "method 'onViewClicked'");
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuanbao_all_tv, "method 'onViewClicked'");
    view7f0906e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversionCenterActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling and detaching a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuanbaoTv = null;
    target.stockTv = null;
    target.selectYuanbaoTv = null;
    target.selectStockTv = null;
    target.llStock = null;
    target.etStock = null;
    target.tvStock = null;
    target.llYuanbao = null;
    target.etYuanbao = null;
    target.tvYuanbao = null;
    target.ruleTv = null;
    target.serviceChargeLl = null;
    target.ivO = null;
    target.ivT = null;
    target.tvO = null;
    target.tvT = null;
    target.rateTv = null;

    // Detaching removes the anonymous listeners, each of which holds the activity, from views that
    // may outlive the binding.
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f0906c2.setOnClickListener(null);
    view7f0906c2 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
  }
}
