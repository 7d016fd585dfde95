/*
 * Binds the wallet screen's views from a root view onto fields of MyWalletActivity, and routes
 * clicks on fourteen views to its single onViewClicked method. The constructor looks up each view
 * and casts it where the activity field has a concrete type. It then attaches a
 * DebouncingOnClickListener that forwards the clicked view, and keeps each clickable view in one
 * of this object's own fields. unbind later nulls the activity's view fields and detaches every
 * listener. It may run only once per instance, because the first call clears target.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private MyWalletActivity target;

  /**
   * Each View field here keeps a view that got a click listener, so unbind can remove that
   * listener; views that only fill activity fields need no reference in this object.
   */
  private View llPartnerView;

  private View llOperationView;

  private View clickViewOne;

  private View llRankingView;

  private View llWalletView;

  private View llSalesDetailView;

  private View llIntegralView;

  private View electronicRateView;

  private View llGoldBalanceView;

  private View llGoldReleaseView;

  private View llSunView;

  private View llCouponView;

  private View tvTheTransferView;

  private View llTrafficView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, otherwise every required lookup fails.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is absent from source or the view has another type, so a layout missing any of these ids
    // fails here rather than through a later null field.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.iv_title_pic = Utils.findRequiredViewAsType(source, R.id.iv_title_pic, "field 'iv_title_pic'", CircleImageView.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.tv_talent_reward = Utils.findRequiredViewAsType(source, R.id.tv_talent_reward, "field 'tv_talent_reward'", TextView.class);
    target.tv_talent_ranking = Utils.findRequiredViewAsType(source, R.id.tv_talent_ranking, "field 'tv_talent_ranking'", TextView.class);
    target.tv_wallet_num = Utils.findRequiredViewAsType(source, R.id.tv_wallet_num, "field 'tv_wallet_num'", TextView.class);
    target.tv_sales_num = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tv_sales_num'", TextView.class);
    target.tv_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tv_integral_num'", TextView.class);
    target.tv_partnership = Utils.findRequiredViewAsType(source, R.id.tv_partnership, "field 'tv_partnership'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind and then given the listener; the description names both uses so a failure message
    // mentions each.
    view = Utils.findRequiredView(source, R.id.ll_partner, "field 'll_partner' and method 'onViewClicked'");
    target.ll_partner = Utils.castView(view, R.id.ll_partner, "field 'll_partner'", LinearLayout.class);
    llPartnerView = view;
    // Every listener forwards the clicked view unchanged, so onViewClicked must tell the fourteen
    // sources apart by view id. The debouncing base class drops further clicks on any bound view
    // until a re-enable it posts to the main thread has run, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_cumulative = Utils.findRequiredViewAsType(source, R.id.tv_cumulative, "field 'tv_cumulative'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    // partner_view and operation_view are plain View fields, so findRequiredView is used without a
    // cast.
    target.partner_view = Utils.findRequiredView(source, R.id.partner_view, "field 'partner_view'");
    target.operation_view = Utils.findRequiredView(source, R.id.operation_view, "field 'operation_view'");
    view = Utils.findRequiredView(source, R.id.ll_operation, "field 'll_operation' and method 'onViewClicked'");
    target.ll_operation = Utils.castView(view, R.id.ll_operation, "field 'll_operation'", LinearLayout.class);
    llOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    target.tvSunNum = Utils.findRequiredViewAsType(source, R.id.tv_sun_num, "field 'tvSunNum'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvBalanceAddNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_add_num, "field 'tvBalanceAddNum'", TextView.class);
    target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tvTraffic'", TextView.class);
    // This click target is found by a numeric id literal instead of an R constant and has no
    // activity field, so it exists only as clickViewOne for unbind.
    view = Utils.findRequiredView(source, 2131297369, "method 'onViewClicked'");
    clickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is bound for clicks only: the activity holds no field for it, and the
    // only reference lives in this object.
    view = Utils.findRequiredView(source, R.id.ll_ranking, "method 'onViewClicked'");
    llRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_detail, "method 'onViewClicked'");
    llSalesDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronic_rate, "method 'onViewClicked'");
    electronicRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_balance, "method 'onViewClicked'");
    llGoldBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_release, "method 'onViewClicked'");
    llGoldReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sun, "method 'onViewClicked'");
    llSunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_the_transfer, "method 'onViewClicked'");
    tvTheTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_traffic, "method 'onViewClicked'");
    llTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; activity code that
    // reads them after unbind sees null.
    target.mRlTitle = null;
    target.iv_title_pic = null;
    target.img_level = null;
    target.tv_talent_reward = null;
    target.tv_talent_ranking = null;
    target.tv_wallet_num = null;
    target.tv_sales_num = null;
    target.tv_integral_num = null;
    target.tv_partnership = null;
    target.ll_partner = null;
    target.tv_rate = null;
    target.tv_cumulative = null;
    target.tv_release = null;
    target.partner_view = null;
    target.operation_view = null;
    target.ll_operation = null;
    target.tv_operation = null;
    target.tvSunNum = null;
    target.tvCouponNum = null;
    target.tvBalanceAddNum = null;
    target.tvTraffic = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; each field is then nulled so this binding object stops holding the views.
    llPartnerView.setOnClickListener(null);
    llPartnerView = null;
    llOperationView.setOnClickListener(null);
    llOperationView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    llRankingView.setOnClickListener(null);
    llRankingView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llSalesDetailView.setOnClickListener(null);
    llSalesDetailView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    electronicRateView.setOnClickListener(null);
    electronicRateView = null;
    llGoldBalanceView.setOnClickListener(null);
    llGoldBalanceView = null;
    llGoldReleaseView.setOnClickListener(null);
    llGoldReleaseView = null;
    llSunView.setOnClickListener(null);
    llSunView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    tvTheTransferView.setOnClickListener(null);
    tvTheTransferView = null;
    llTrafficView.setOnClickListener(null);
    llTrafficView = null;
  }
}
