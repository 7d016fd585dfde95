/*
 * Connects OrderSelfDetailActivity's view fields to the views in its layout and routes seven
 * views' clicks to its handler methods. The constructor looks up each id under the source view,
 * casts the view to the field's type and assigns it. Views with a click handler are also kept in
 * this class's own fields, and each gets a DebouncingOnClickListener that calls the matching
 * activity method. unbind nulls every activity field set in the constructor, then removes each
 * listener and drops the kept views. It may run once per binding, and the target field records
 * whether it already has.
 */
package com.welberex.zhunong.ui.my.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.TypefaceTextView;

public class OrderSelfDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind to mark the binding as
   * cleared.
   */
  private OrderSelfDetailActivity target;

  /**
   * This and the next six fields hold the views that got a click listener, so unbind can remove
   * it; layout_shop and layout_copy are held only here, with no activity field.
   */
  private View view7f090459;

  private View view7f0900f4;

  private View view7f090102;

  private View view7f090104;

  private View view7f0904a5;

  private View view7f0904af;

  private View view7f090495;

  public OrderSelfDetailActivity_ViewBinding(OrderSelfDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSelfDetailActivity_ViewBinding(OrderSelfDetailActivity target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a click listener.
    View view;
    // findRequiredView throws if the id is absent under source, and the text names the field and
    // method for that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left' and method 'onLeftBackClick0'");
    target.iv_title_left = Utils.castView(view, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    view7f090459 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap does not call onLeftBackClick0 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBackClick0();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", FrameLayout.class);
    target.flayoutBg = Utils.findRequiredViewAsType(source, R.id.flayout_bg, "field 'flayoutBg'", FrameLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    // The phone and total fields are typed TypefaceTextView, so the lookup fails if the layout
    // uses another class at those ids.
    target.text_user_phone = Utils.findRequiredViewAsType(source, R.id.text_user_phone, "field 'text_user_phone'", TypefaceTextView.class);
    target.text_user_addr = Utils.findRequiredViewAsType(source, R.id.text_user_addr, "field 'text_user_addr'", TextView.class);
    target.text_shop = Utils.findRequiredViewAsType(source, R.id.text_shop, "field 'text_shop'", TextView.class);
    target.text_goods_money = Utils.findRequiredViewAsType(source, R.id.text_goods_money, "field 'text_goods_money'", TextView.class);
    target.text_money_card = Utils.findRequiredViewAsType(source, R.id.text_money_card, "field 'text_money_card'", TextView.class);
    target.text_fee = Utils.findRequiredViewAsType(source, R.id.text_fee, "field 'text_fee'", TextView.class);
    target.text_total_money = Utils.findRequiredViewAsType(source, R.id.text_total_money, "field 'text_total_money'", TypefaceTextView.class);
    target.text_order_no = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'text_order_no'", TextView.class);
    target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
    target.text_pay_time = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'text_pay_time'", TextView.class);
    target.text_send_time = Utils.findRequiredViewAsType(source, R.id.text_send_time, "field 'text_send_time'", TextView.class);
    target.text_finnish_time = Utils.findRequiredViewAsType(source, R.id.text_finnish_time, "field 'text_finnish_time'", TextView.class);
    target.texOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_status, "field 'texOrderStatus'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // Tapping the logistics row calls onDeliverClick.
    view = Utils.findRequiredView(source, R.id.layout_logistics, "field 'layout_logistics' and method 'onDeliverClick'");
    target.layout_logistics = Utils.castView(view, R.id.layout_logistics, "field 'layout_logistics'", LinearLayout.class);
    view7f0904a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliverClick();
      }
    });
    target.text_logistics = Utils.findRequiredViewAsType(source, R.id.text_logistics, "field 'text_logistics'", TextView.class);
    target.text_logistics_time = Utils.findRequiredViewAsType(source, R.id.text_logistics_time, "field 'text_logistics_time'", TextView.class);
    // line1 is bound as a plain View, so no type cast is made.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // The gray button calls onCancleClick and the red one calls onBtnRedClick; both views are also
    // assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.btn_gray, "field 'btn_gray' and method 'onCancleClick'");
    target.btn_gray = Utils.castView(view, R.id.btn_gray, "field 'btn_gray'", TextView.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_red, "field 'btn_red' and method 'onBtnRedClick'");
    target.btn_red = Utils.castView(view, R.id.btn_red, "field 'btn_red'", TextView.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRedClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ListenScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTrialTime = Utils.findRequiredViewAsType(source, R.id.tv_trial_time, "field 'tvTrialTime'", TextView.class);
    // The return button calls onReturnClick0.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onReturnClick0'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", TextView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick0();
      }
    });
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.moneyCardLl = Utils.findRequiredViewAsType(source, R.id.money_card_ll, "field 'moneyCardLl'", LinearLayout.class);
    target.feeLl = Utils.findRequiredViewAsType(source, R.id.fee_ll, "field 'feeLl'", LinearLayout.class);
    target.tv_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tv_integral_num'", TextView.class);
    target.ll_txs = Utils.findRequiredViewAsType(source, R.id.ll_txs, "field 'll_txs'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The tv_price field is bound to the tv_price_yuanbao id, not to an id of the same name.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price_yuanbao, "field 'tv_price'", AppCompatTextView.class);
    target.tv_price_integral = Utils.findRequiredViewAsType(source, R.id.tv_price_integral, "field 'tv_price_integral'", AppCompatTextView.class);
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", LinearLayout.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.layout_shop, "method 'onShopClick0'");
    view7f0904af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopClick0();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_copy, "method 'onCopyClick0'");
    view7f090495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick0();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSelfDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, before the listeners are removed.
    target.iv_title_left = null;
    target.tv_title = null;
    target.titlelyout = null;
    target.flayoutBg = null;
    target.imgIcon = null;
    target.text_user_name = null;
    target.text_user_phone = null;
    target.text_user_addr = null;
    target.text_shop = null;
    target.text_goods_money = null;
    target.text_money_card = null;
    target.text_fee = null;
    target.text_total_money = null;
    target.text_order_no = null;
    target.text_create_time = null;
    target.text_pay_time = null;
    target.text_send_time = null;
    target.text_finnish_time = null;
    target.texOrderStatus = null;
    target.textTime = null;
    target.layout_logistics = null;
    target.text_logistics = null;
    target.text_logistics_time = null;
    target.line1 = null;
    target.layout_bottom = null;
    target.btn_gray = null;
    target.btn_red = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.tvTrialTime = null;
    target.btnReturn = null;
    target.addressLl = null;
    target.moneyCardLl = null;
    target.feeLl = null;
    target.tv_integral_num = null;
    target.ll_txs = null;
    target.llCode = null;
    target.tvCode = null;
    target.tv_price = null;
    target.tv_price_integral = null;
    target.couponLl = null;
    target.couponTv = null;

    // Removing the listeners releases the anonymous listeners, which reach the activity through
    // the captured target.
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
  }
}
