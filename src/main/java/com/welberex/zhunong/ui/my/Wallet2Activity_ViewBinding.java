/*
 * Connects Wallet2Activity to its layout in two parts. The first part is 24 required lookups that
 * fill the activity's view fields, such as title, avatar, balances, banner and indicator. The
 * second part is 26 clickable views that all forward to the activity's single onViewClicked with
 * the clicked view. Every clickable view is also kept in a field of this object so that unbind can
 * remove its listener. Two of the clickable views are found by raw numeric ids instead of R.id
 * constants. unbind nulls the activity's fields, then detaches all 26 listeners, and a second call
 * throws.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ViewPagerIndicator;
import com.youth.banner.Banner;
import de.hdodenhof.circleimageview.CircleImageView;

public class Wallet2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value is what marks a repeated
   * unbind.
   */
  private Wallet2Activity target;

  /**
   * The field name carries the raw id it was looked up by, because that view has no R.id constant
   * here.
   */
  private View view2131297369;
  /**
   * One field per clicked view, held only for unbind. The 24 views bound into the activity need no
   * field here because unbind clears them through target.
   */
  private View privilegeRlView;
  private View codeRlView;
  private View yuanbaoRlView;
  private View llGoldBalanceView;
  private View llGoldShareView;
  private View llExpertBalanceView;
  private View electronicWalletTransferView;
  private View llGoldReleaseView;
  private View llRankingView;
  private View view2131297672;
  private View tvTaskView;
  private View tvWalletDetailView;
  private View tvSalesTransferView;
  private View tvTrafficTransferView;
  private View electronicRateView;
  private View tvTrafficDetailView;
  private View tvTrafficTotalView;
  private View tvIntegralTransferView;
  private View tvMallIntegralDetailView;
  private View tvTransferView;
  private View tvSalesDetailView;
  private View tvWalletTransferView;
  private View integralTransferView;
  private View withdrawDepositTvView;
  private View llBalanceView;

  /**
   * Uses the decor view as the root, so the activity must have set its content view before
   * binding.
   */
  public Wallet2Activity_ViewBinding(Wallet2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the 26 anonymous listeners can capture it.
   */
  public Wallet2Activity_ViewBinding(final Wallet2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class, and names the
    // field in the message. The activity's field types must match, for example CircleImageView for
    // both iv_title_pic and iv_wallet_pic.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.iv_title_pic = Utils.findRequiredViewAsType(source, R.id.iv_title_pic, "field 'iv_title_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_wallet_pic = Utils.findRequiredViewAsType(source, R.id.iv_wallet_pic, "field 'iv_wallet_pic'", CircleImageView.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.tv_gold_coins = Utils.findRequiredViewAsType(source, R.id.tv_gold_coins, "field 'tv_gold_coins'", TextView.class);
    target.tv_released = Utils.findRequiredViewAsType(source, R.id.tv_released, "field 'tv_released'", TextView.class);
    target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
    target.tv_all_earnings = Utils.findRequiredViewAsType(source, R.id.tv_all_earnings, "field 'tv_all_earnings'", TextView.class);
    target.tv_mall_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_mall_integral_num, "field 'tv_mall_integral_num'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_incr = Utils.findRequiredViewAsType(source, R.id.tv_incr, "field 'tv_incr'", TextView.class);
    target.tv_stock_num = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tv_stock_num'", TextView.class);
    target.tv_sales_num = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tv_sales_num'", TextView.class);
    target.tv_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tv_integral_num'", TextView.class);
    target.tv_wing_num = Utils.findRequiredViewAsType(source, R.id.tv_wing_num, "field 'tv_wing_num'", TextView.class);
    target.tv_traffic_price = Utils.findRequiredViewAsType(source, R.id.tv_traffic_price, "field 'tv_traffic_price'", TextView.class);
    target.tv_wallet_num = Utils.findRequiredViewAsType(source, R.id.tv_wallet_num, "field 'tv_wallet_num'", TextView.class);
    target.tv_partnership = Utils.findRequiredViewAsType(source, R.id.tv_partnership, "field 'tv_partnership'", TextView.class);
    target.tv_traffic_owner = Utils.findRequiredViewAsType(source, R.id.tv_traffic_owner, "field 'tv_traffic_owner'", TextView.class);
    // The card, the banner inside the layout and the indicator are bound separately, so each of
    // the three ids must exist even when the banner is hidden.
    target.cv_banner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cv_banner'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field and id names differ here. The lookup goes by R.id.view_pager_indicator, not by the
    // field name.
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", RelativeLayout.class);
    // Looked up by a raw number, not an R.id constant, so it binds only while the view's resource
    // id keeps exactly this value. Otherwise the required lookup throws.
    view = Utils.findRequiredView(source, 2131297369, "method 'onViewClicked'");
    view2131297369 = view;
    // Every listener in this class passes the clicked view to one onViewClicked, so the activity
    // must branch on the view's id to tell the 26 sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining click bindings follow the same three steps: find the required view, keep it
    // for unbind, and attach a debounced listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.privilege_rl, "method 'onViewClicked'");
    privilegeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_rl, "method 'onViewClicked'");
    codeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuanbao_rl, "method 'onViewClicked'");
    yuanbaoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the balance, share, expert balance and release rows all reach the same handler as
    // the buttons, with the row itself as the argument.
    view = Utils.findRequiredView(source, R.id.ll_gold_balance, "method 'onViewClicked'");
    llGoldBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_share, "method 'onViewClicked'");
    llGoldShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expert_balance, "method 'onViewClicked'");
    llExpertBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing is per listener, so taps on two different views in quick succession can still
    // both reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.electronic_wallet_transfer, "method 'onViewClicked'");
    electronicWalletTransferView = view;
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
    // Required like the rest, so a layout variant without ll_ranking fails the whole bind, not
    // just this click.
    view = Utils.findRequiredView(source, R.id.ll_ranking, "method 'onViewClicked'");
    llRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second raw-id lookup. Like the first, it fails at bind time if the resource id no longer
    // equals this number.
    view = Utils.findRequiredView(source, 2131297672, "method 'onViewClicked'");
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "method 'onViewClicked'");
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The detail and transfer entries below alternate across the wallet, sales, traffic and
    // integral sections, but they are told apart only by id in the activity.
    view = Utils.findRequiredView(source, R.id.tv_wallet_detail, "method 'onViewClicked'");
    tvWalletDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_transfer, "method 'onViewClicked'");
    tvSalesTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traffic_transfer, "method 'onViewClicked'");
    tvTrafficTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // electronic_rate is the click target, while tv_rate, bound above as a field, is a separate
    // view that only shows text.
    view = Utils.findRequiredView(source, R.id.electronic_rate, "method 'onViewClicked'");
    electronicRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traffic_detail, "method 'onViewClicked'");
    tvTrafficDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traffic_total, "method 'onViewClicked'");
    tvTrafficTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_transfer, "method 'onViewClicked'");
    tvIntegralTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mall integral count field, tv_mall_integral_num, is bound above. This separate view
    // carries the click for its detail.
    view = Utils.findRequiredView(source, R.id.tv_mall_integral_detail, "method 'onViewClicked'");
    tvMallIntegralDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_detail, "method 'onViewClicked'");
    tvSalesDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_transfer, "method 'onViewClicked'");
    tvWalletTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_transfer, "method 'onViewClicked'");
    integralTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The withdraw entry is handled like every other view here. Anything it opens is decided in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_tv, "method 'onViewClicked'");
    withdrawDepositTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding. If any earlier lookup throws, the constructor never returns, and listeners
    // already attached stay on their views.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Wallet2Activity target = this.target;
    // target was nulled on the first call, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 24 view fields set in the constructor. Activity code that runs after unbind sees
    // null for each of them.
    target.mRlTitle = null;
    target.iv_title_pic = null;
    target.tv_name = null;
    target.iv_wallet_pic = null;
    target.img_level = null;
    target.tv_gold_coins = null;
    target.tv_released = null;
    target.tv_bonus = null;
    target.tv_all_earnings = null;
    target.tv_mall_integral_num = null;
    target.tv_rate = null;
    target.tv_incr = null;
    target.tv_stock_num = null;
    target.tv_sales_num = null;
    target.tv_integral_num = null;
    target.tv_wing_num = null;
    target.tv_traffic_price = null;
    target.tv_wallet_num = null;
    target.tv_partnership = null;
    target.tv_traffic_owner = null;
    target.cv_banner = null;
    target.banner = null;
    target.mViewPagerIndicator = null;
    target.top_ll = null;

    // Listeners are removed through this object's own references, since none of the 26 clicked
    // views is among the activity's bound fields.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    privilegeRlView.setOnClickListener(null);
    privilegeRlView = null;
    codeRlView.setOnClickListener(null);
    codeRlView = null;
    yuanbaoRlView.setOnClickListener(null);
    yuanbaoRlView = null;
    llGoldBalanceView.setOnClickListener(null);
    llGoldBalanceView = null;
    llGoldShareView.setOnClickListener(null);
    llGoldShareView = null;
    llExpertBalanceView.setOnClickListener(null);
    llExpertBalanceView = null;
    electronicWalletTransferView.setOnClickListener(null);
    electronicWalletTransferView = null;
    llGoldReleaseView.setOnClickListener(null);
    llGoldReleaseView = null;
    llRankingView.setOnClickListener(null);
    llRankingView = null;
    // Cleared through the raw-id field just like the named ones, so the removal does not depend on
    // the resource id still matching.
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    tvWalletDetailView.setOnClickListener(null);
    tvWalletDetailView = null;
    tvSalesTransferView.setOnClickListener(null);
    tvSalesTransferView = null;
    tvTrafficTransferView.setOnClickListener(null);
    tvTrafficTransferView = null;
    electronicRateView.setOnClickListener(null);
    electronicRateView = null;
    tvTrafficDetailView.setOnClickListener(null);
    tvTrafficDetailView = null;
    tvTrafficTotalView.setOnClickListener(null);
    tvTrafficTotalView = null;
    tvIntegralTransferView.setOnClickListener(null);
    tvIntegralTransferView = null;
    tvMallIntegralDetailView.setOnClickListener(null);
    tvMallIntegralDetailView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvSalesDetailView.setOnClickListener(null);
    tvSalesDetailView = null;
    tvWalletTransferView.setOnClickListener(null);
    tvWalletTransferView = null;
    integralTransferView.setOnClickListener(null);
    integralTransferView = null;
    withdrawDepositTvView.setOnClickListener(null);
    withdrawDepositTvView = null;
    // After this last pair, every reference held by the binding is null, and no listener still
    // points at the activity.
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
  }
}
