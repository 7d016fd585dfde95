/*
 * Connects MyIntegralActivity's annotated fields and click handler to views found under a root
 * view. The constructor looks up each required view by id and assigns it to the activity. It then
 * attaches a debouncing listener to seven clickable views, each forwarding to onViewClicked, and
 * keeps those views in fields so unbind can detach them. unbind works once: it clears the target,
 * nulls every bound field and removes each listener, and a second call throws
 * IllegalStateException.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view7f0905d1;

  private View view7f0902ec;

  private View view7f090a2f;

  private View view7f090b45;

  private View view7f090538;

  private View view7f0905b6;

  private View view7f090996;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // The default root is the activity window's decor view, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rl_exchange = Utils.findRequiredViewAsType(source, R.id.rl_exchange, "field 'rl_exchange'", RelativeLayout.class);
    target.ll_transfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'll_transfer'", LinearLayout.class);
    target.tv_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tv_integral_num'", TextView.class);
    target.tv_stock_num = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tv_stock_num'", TextView.class);
    target.tv_usable_integral = Utils.findRequiredViewAsType(source, R.id.tv_usable_integral, "field 'tv_usable_integral'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.et_transfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'et_transfer'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view7f0905d1 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap does not, for example, send two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_conversion, "method 'onViewClicked'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view7f090a2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roll, "method 'onViewClicked'");
    view7f090b45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_number, "method 'onViewClicked'");
    view7f090538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock_number, "method 'onViewClicked'");
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view7f090996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.magicIndicator = null;
    target.rl_exchange = null;
    target.ll_transfer = null;
    target.tv_integral_num = null;
    target.tv_stock_num = null;
    target.tv_usable_integral = null;
    target.et_num = null;
    target.tv_num = null;
    target.tv1 = null;
    target.tv2 = null;
    target.et_transfer = null;
    target.et_phone = null;

    // Removing the listeners means the views no longer hold the activity through them.
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f090a2f.setOnClickListener(null);
    view7f090a2f = null;
    view7f090b45.setOnClickListener(null);
    view7f090b45 = null;
    view7f090538.setOnClickListener(null);
    view7f090538 = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f090996.setOnClickListener(null);
    view7f090996 = null;
  }
}
