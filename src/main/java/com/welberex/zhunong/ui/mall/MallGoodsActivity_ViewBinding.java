/*
 * Binds the goods-detail screen's views to fields on MallGoodsActivity and routes their clicks to
 * its onViewClicked method. The constructor looks up each view by id under a source view, checks
 * its type and writes it into the activity. It wraps every clickable view in a debouncing listener
 * and keeps its own reference to each one. unbind() later walks the same sets in reverse roles: it
 * nulls the activity's view fields, then detaches and drops each listener. Binding must happen
 * once after the layout exists, and unbind may run only once per binding.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CommentStarLayout;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TitleLayout;
import com.welberex.zhunong.view.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound activity plus one View reference per click target, so unbind() can reach every
 * view it put a listener on. Some of those views have no matching field on the activity.
 */
public class MallGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null as the "already cleared"
   * state, so this field also guards against a second unbind.
   */
  private MallGoodsActivity target;

  /**
   * Each of these sixteen fields keeps the view whose click listener this binding installed. It is
   * only used by unbind() to remove that listener. They are separate from the activity's fields
   * because five click targets are bound for their click only and are never stored on the
   * activity.
   */
  private View ivLayoutTitleMoreView;

  private View llVipView;

  private View btnBackTopView;

  private View ivTitleMoreView;

  private View ivTitleCartView;

  private View tvVipBuyNowView;

  private View tvBtnShopView;

  private View btnSeckillNoticeView;

  private View llJjShopView;

  private View bookingTvView;

  private View ivLayoutTitleCartView;

  private View titleIconView;

  private View tvAddCartView;

  private View tvBuyNowView;

  private View tvBtnServiceView;

  private View btnBackTop2View;

  /**
   * Binds against the whole window, using the decor view as the search root. Call it only after
   * the activity has set its content view, or the required lookups below find nothing and throw.
   */
  public MallGoodsActivity_ViewBinding(MallGoodsActivity target) {
    // getDecorView() covers the title bar layouts and the content, so ids anywhere in the window
    // resolve. Passing a narrower root would make views outside it fail as missing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves every required view in one pass and assigns it to the target's fields. Any missing id
   * or wrong view type throws IllegalStateException from ButterKnife's Utils, and the description
   * string names the field or method involved. A failure partway leaves earlier fields and
   * listeners already set on the target, with no binding object returned to unbind them.
   */
  public MallGoodsActivity_ViewBinding(final MallGoodsActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view, so the same instance is cast into the
    // field, remembered for unbind() and given its listener.
    View view;
    // For views that are both a field and a click target, the view is found untyped first and cast
    // next. This lets one lookup serve the field, the remembered reference and the listener. The
    // description mentions both uses so an error message says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_layout_title_more, "field 'ivLayoutTitleMore' and method 'onViewClicked'");
    target.ivLayoutTitleMore = Utils.castView(view, R.id.iv_layout_title_more, "field 'ivLayoutTitleMore'", ImageView.class);
    // This reference must be kept even though the target field holds the same view, because
    // unbind() nulls the target fields before it removes listeners.
    ivLayoutTitleMoreView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all its instances.
    // After a click it ignores clicks until a re-enable posted to the main thread runs. A fast
    // double tap, or taps on two of these buttons in the same frame, therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binding calls the same onViewClicked with the clicked view. The
        // activity must tell the sixteen targets apart from that argument, so changing a view's id
        // changes which branch it hits there.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. A layout that
    // declares a different class for this id fails with IllegalStateException rather than
    // ClassCastException.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", FrameLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TypefaceTextView.class);
    // The field name and the id differ: the field is textPriceYuanbao, the id is tv_price_yuanbao.
    // Renaming either side needs the matching edit here.
    target.textPriceYuanbao = Utils.findRequiredViewAsType(source, R.id.tv_price_yuanbao, "field 'textPriceYuanbao'", AppCompatTextView.class);
    target.textOprice = Utils.findRequiredViewAsType(source, R.id.text_oprice, "field 'textOprice'", TypefaceTextView.class);
    target.textSellnum = Utils.findRequiredViewAsType(source, R.id.text_sellnum, "field 'textSellnum'", TextView.class);
    target.rlShareInfo = Utils.findRequiredViewAsType(source, R.id.rl_share_info, "field 'rlShareInfo'", RelativeLayout.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    target.tvShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_share_number, "field 'tvShareNumber'", TextView.class);
    target.civShare1 = Utils.findRequiredViewAsType(source, R.id.civ_share1, "field 'civShare1'", CircleImageView.class);
    target.civShare2 = Utils.findRequiredViewAsType(source, R.id.civ_share2, "field 'civShare2'", CircleImageView.class);
    target.civShare3 = Utils.findRequiredViewAsType(source, R.id.civ_share3, "field 'civShare3'", CircleImageView.class);
    // nameLayout and nameLayoutBooking are two separate TitleLayout instances. Both must exist in
    // the layout even if only one is shown at a time.
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", TitleLayout.class);
    target.nameLayoutBooking = Utils.findRequiredViewAsType(source, R.id.nameLayout_booking, "field 'nameLayoutBooking'", TitleLayout.class);
    target.tvBtnShare = Utils.findRequiredViewAsType(source, R.id.tv_btn_share, "field 'tvBtnShare'", TextView.class);
    target.tvBtnShares = Utils.findRequiredViewAsType(source, R.id.tv_btn_shares, "field 'tvBtnShares'", LinearLayout.class);
    target.tvBtnFav = Utils.findRequiredViewAsType(source, R.id.tv_btn_fav, "field 'tvBtnFav'", TextView.class);
    // TextDrawable is a project view, so the layout must declare this id as that class or a
    // subclass for the cast to pass.
    target.tvBtnFavs = Utils.findRequiredViewAsType(source, R.id.tv_btn_favs, "field 'tvBtnFavs'", TextDrawable.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    target.tvBuyVipIcon = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip_icon, "field 'tvBuyVipIcon'", TextView.class);
    target.tvVipTip1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip1, "field 'tvVipTip1'", TextView.class);
    target.llGoods5Tip = Utils.findRequiredViewAsType(source, R.id.ll_goods5_tip, "field 'llGoods5Tip'", LinearLayout.class);
    // Same find-cast-remember-listen sequence as the title "more" icon. Here the clickable view is
    // a RelativeLayout row rather than an icon.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", RelativeLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrivilegeTip1 = Utils.findRequiredViewAsType(source, R.id.tv_privilege_tip1, "field 'tvPrivilegeTip1'", TextView.class);
    target.tvPrivilegeTip2 = Utils.findRequiredViewAsType(source, R.id.tv_privilege_tip2, "field 'tvPrivilegeTip2'", TextView.class);
    target.llPrivilege = Utils.findRequiredViewAsType(source, R.id.ll_privilege, "field 'llPrivilege'", RelativeLayout.class);
    target.tvGoodsColor = Utils.findRequiredViewAsType(source, R.id.tv_goods_color, "field 'tvGoodsColor'", TextView.class);
    target.layoutGoodsSales = Utils.findRequiredViewAsType(source, R.id.layout_goods_sales, "field 'layoutGoodsSales'", LinearLayout.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    target.llSales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'llSales'", RelativeLayout.class);
    target.tvSendAddr = Utils.findRequiredViewAsType(source, R.id.tv_send_addr, "field 'tvSendAddr'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvSendShop = Utils.findRequiredViewAsType(source, R.id.tv_send_shop, "field 'tvSendShop'", TextView.class);
    target.tvReviceAddr = Utils.findRequiredViewAsType(source, R.id.tv_revice_addr, "field 'tvReviceAddr'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    target.layoutExplanation = Utils.findRequiredViewAsType(source, R.id.layout_explanation, "field 'layoutExplanation'", RelativeLayout.class);
    target.tvComNumber = Utils.findRequiredViewAsType(source, R.id.tv_com_number, "field 'tvComNumber'", TextView.class);
    // Bound as TextDrawable, not plain TextView. Code that expects TextDrawable behaviour on this
    // field relies on the layout matching.
    target.tvPositiveRate = Utils.findRequiredViewAsType(source, R.id.tv_positive_rate, "field 'tvPositiveRate'", TextDrawable.class);
    target.btnMoreCom = Utils.findRequiredViewAsType(source, R.id.btn_more_com, "field 'btnMoreCom'", RelativeLayout.class);
    target.layoutEmptyCom = Utils.findRequiredViewAsType(source, R.id.layout_empty_com, "field 'layoutEmptyCom'", LinearLayout.class);
    // Only the RecyclerView is bound here. Its adapter and layout manager are not set by this
    // binding, so the activity must attach them after binding.
    target.rclCom = Utils.findRequiredViewAsType(source, R.id.rcl_com, "field 'rclCom'", RecyclerView.class);
    target.imgShopPic = Utils.findRequiredViewAsType(source, R.id.img_shop_pic, "field 'imgShopPic'", RoundedImageView.class);
    target.btnShop = Utils.findRequiredViewAsType(source, R.id.btn_shop, "field 'btnShop'", TextView.class);
    target.textShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", TextView.class);
    target.textShopInfo = Utils.findRequiredViewAsType(source, R.id.text_shop_info, "field 'textShopInfo'", TextView.class);
    target.textShopInfo2 = Utils.findRequiredViewAsType(source, R.id.text_shop_info2, "field 'textShopInfo2'", TextView.class);
    target.textStarnum = Utils.findRequiredViewAsType(source, R.id.text_starnum, "field 'textStarnum'", TypefaceTextView.class);
    target.layoutStar = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'layoutStar'", CommentStarLayout.class);
    target.textNuminfo = Utils.findRequiredViewAsType(source, R.id.text_numinfo, "field 'textNuminfo'", TextView.class);
    target.textNum1 = Utils.findRequiredViewAsType(source, R.id.text_num1, "field 'textNum1'", TypefaceTextView.class);
    // Despite the textDes name, these three are bound and type-checked as ImageView, so the layout
    // must use image views for text_des1 to text_des3.
    target.textDes1 = Utils.findRequiredViewAsType(source, R.id.text_des1, "field 'textDes1'", ImageView.class);
    target.textNum2 = Utils.findRequiredViewAsType(source, R.id.text_num2, "field 'textNum2'", TypefaceTextView.class);
    target.textDes2 = Utils.findRequiredViewAsType(source, R.id.text_des2, "field 'textDes2'", ImageView.class);
    target.textNum3 = Utils.findRequiredViewAsType(source, R.id.text_num3, "field 'textNum3'", TypefaceTextView.class);
    target.textDes3 = Utils.findRequiredViewAsType(source, R.id.text_des3, "field 'textDes3'", ImageView.class);
    target.tvShopIcon1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_icon_1, "field 'tvShopIcon1'", TextDrawable.class);
    target.tvShopIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_icon_2, "field 'tvShopIcon2'", TextDrawable.class);
    target.tvShopIcon3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_icon_3, "field 'tvShopIcon3'", TextDrawable.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", RelativeLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    target.tvRecommendMore = Utils.findRequiredViewAsType(source, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextDrawable.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // viewPager and mIndicatorRecommend are found independently. Linking the indicator to the
    // pager is left to the activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // The field mIndicatorRecommend is bound to the id indicator, not to magicIndicator. The other
    // MagicIndicator below is a different view with its own id.
    target.mIndicatorRecommend = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorRecommend'", MagicIndicator.class);
    target.ivLimitedTime = Utils.findRequiredViewAsType(source, R.id.iv_limited_time, "field 'ivLimitedTime'", ImageView.class);
    target.tvLimitedTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_price, "field 'tvLimitedTimePrice'", TypefaceTextView.class);
    target.tvLimitedTimeOprice = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_oprice, "field 'tvLimitedTimeOprice'", TextView.class);
    target.tvLimitedTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_num, "field 'tvLimitedTimeNum'", TextView.class);
    target.tvLimitedTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_title, "field 'tvLimitedTimeTitle'", TextView.class);
    // The hours, separator, minutes, separator and seconds views are bound as five separate
    // TextViews. Each countdown part has its own field to update.
    target.tvLimitedTimeHours = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_hours, "field 'tvLimitedTimeHours'", TextView.class);
    target.tvTimeHoursPoint = Utils.findRequiredViewAsType(source, R.id.tv_time_hours_point, "field 'tvTimeHoursPoint'", TextView.class);
    target.tvLimitedTimeMinite = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_minite, "field 'tvLimitedTimeMinite'", TextView.class);
    target.tvTimeMinitePoint = Utils.findRequiredViewAsType(source, R.id.tv_time_minite_point, "field 'tvTimeMinitePoint'", TextView.class);
    target.tvLimitedTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_second, "field 'tvLimitedTimeSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    target.tvLimitedTimePriceP = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_price_p, "field 'tvLimitedTimePriceP'", TextView.class);
    target.rlLimitedTime = Utils.findRequiredViewAsType(source, R.id.rl_limited_time, "field 'rlLimitedTime'", RelativeLayout.class);
    target.rlLimitedTimePrice = Utils.findRequiredViewAsType(source, R.id.rl_limited_time_price, "field 'rlLimitedTimePrice'", RelativeLayout.class);
    target.llTry = Utils.findRequiredViewAsType(source, R.id.ll_try, "field 'llTry'", LinearLayout.class);
    target.tvTryPrice = Utils.findRequiredViewAsType(source, R.id.tv_try_price, "field 'tvTryPrice'", TextView.class);
    target.tvTryOprice = Utils.findRequiredViewAsType(source, R.id.tv_try_oprice, "field 'tvTryOprice'", TextView.class);
    target.rlPriceInfo = Utils.findRequiredViewAsType(source, R.id.rl_price_info, "field 'rlPriceInfo'", RelativeLayout.class);
    target.rlBookingTime = Utils.findRequiredViewAsType(source, R.id.rl_booking_time, "field 'rlBookingTime'", RelativeLayout.class);
    target.tvBookingTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_booking_time_price, "field 'tvBookingTimePrice'", TypefaceTextView.class);
    target.tvBookingTimeOprice = Utils.findRequiredViewAsType(source, R.id.tv_booking_time_oprice, "field 'tvBookingTimeOprice'", TextView.class);
    target.tvBookingTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_booking_time_num, "field 'tvBookingTimeNum'", TextView.class);
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.ll_booking, "field 'llBooking'", RelativeLayout.class);
    // The booking countdown binds only hours, minutes and seconds, with no separator views, unlike
    // the limited-time block above.
    target.tvBookingTimeHours = Utils.findRequiredViewAsType(source, R.id.tv_booking_time_hours, "field 'tvBookingTimeHours'", TextView.class);
    target.tvBookingTimeMinite = Utils.findRequiredViewAsType(source, R.id.tv_booking_time_minite, "field 'tvBookingTimeMinite'", TextView.class);
    target.tvBookingTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_booking_time_second, "field 'tvBookingTimeSecond'", TextView.class);
    target.saleGoodsTv = Utils.findRequiredViewAsType(source, R.id.sale_goods_tv, "field 'saleGoodsTv'", TextView.class);
    target.tvBookingGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_booking_goods_price, "field 'tvBookingGoodsPrice'", TextView.class);
    target.tvBookingGoodsOprice = Utils.findRequiredViewAsType(source, R.id.tv_booking_goods_oprice, "field 'tvBookingGoodsOprice'", TextView.class);
    target.rlBookingGoods = Utils.findRequiredViewAsType(source, R.id.rl_booking_goods, "field 'rlBookingGoods'", RelativeLayout.class);
    // The field keeps the underscore name btn_back_top. Its click is wired like the others, and a
    // second back-to-top view, btn_back_top2, is bound for its click only further down.
    view = Utils.findRequiredView(source, R.id.btn_back_top, "field 'btn_back_top' and method 'onViewClicked'");
    target.btn_back_top = Utils.castView(view, R.id.btn_back_top, "field 'btn_back_top'", ImageView.class);
    btnBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_more, "field 'ivTitleMore' and method 'onViewClicked'");
    target.ivTitleMore = Utils.castView(view, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
    ivTitleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
    // Both title bars in this layout, ivTitleCart here and ivLayoutTitleCart later, go to the same
    // onViewClicked. Each has its own id and listener reference.
    view = Utils.findRequiredView(source, R.id.iv_title_cart, "field 'ivTitleCart' and method 'onViewClicked'");
    target.ivTitleCart = Utils.castView(view, R.id.iv_title_cart, "field 'ivTitleCart'", ImageView.class);
    ivTitleCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tvTitleCartNum is bound to the id tv_cart_num, while the other title bar's counter
    // uses tv_layout_cart_num. The two names do not match in the same way.
    target.tvTitleCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvTitleCartNum'", TextView.class);
    target.tvLayoutTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_layout_title_more, "field 'tvLayoutTitleMore'", TextView.class);
    target.tvLayoutCartNum = Utils.findRequiredViewAsType(source, R.id.tv_layout_cart_num, "field 'tvLayoutCartNum'", TextView.class);
    // magicIndicator is a second MagicIndicator with its own id. Binding one does not affect the
    // recommendation indicator bound earlier.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llAddCart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'llAddCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_buy_now, "field 'tvVipBuyNow' and method 'onViewClicked'");
    // Cast to RoundTextView, a project view. A plain TextView in the layout under this id would
    // fail the cast at bind time.
    target.tvVipBuyNow = Utils.castView(view, R.id.tv_vip_buy_now, "field 'tvVipBuyNow'", RoundTextView.class);
    tvVipBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_shop, "field 'tvBtnShop' and method 'onViewClicked'");
    target.tvBtnShop = Utils.castView(view, R.id.tv_btn_shop, "field 'tvBtnShop'", TextDrawable.class);
    tvBtnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seckill notice row is a RelativeLayout click target. Its icon, text and background below
    // are bound separately as plain fields with no listeners.
    view = Utils.findRequiredView(source, R.id.btn_seckill_notice, "field 'btnSeckillNotice' and method 'onViewClicked'");
    target.btnSeckillNotice = Utils.castView(view, R.id.btn_seckill_notice, "field 'btnSeckillNotice'", RelativeLayout.class);
    btnSeckillNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSeckillIcon = Utils.findRequiredViewAsType(source, R.id.iv_seckill_icon, "field 'ivSeckillIcon'", ImageView.class);
    target.tvSeckillNotice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_notice, "field 'tvSeckillNotice'", TextView.class);
    target.ivSeckillBg = Utils.findRequiredViewAsType(source, R.id.iv_seckill_bg, "field 'ivSeckillBg'", RoundedImageView.class);
    // The id ll_JjShop has mixed case and is used as it stands. The R constant must match the
    // layout id exactly.
    view = Utils.findRequiredView(source, R.id.ll_JjShop, "field 'llJjShop' and method 'onViewClicked'");
    target.llJjShop = Utils.castView(view, R.id.ll_JjShop, "field 'llJjShop'", RelativeLayout.class);
    llJjShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llMoreCom = Utils.findRequiredViewAsType(source, R.id.ll_more_com, "field 'llMoreCom'", LinearLayout.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'llWebView'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // Bound as ListenScrollView, a project view, rather than the platform ScrollView. The layout
    // must declare this class for the type check to pass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ListenScrollView.class);
    // The banner is a DiscreteScrollView from a third-party library. Only the view is bound here,
    // with no adapter.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", DiscreteScrollView.class);
    target.llLiveIcon = Utils.findRequiredViewAsType(source, R.id.llLiveIcon, "field 'llLiveIcon'", LinearLayout.class);
    // This WebView is looked up by a literal integer id instead of an R constant. It is still
    // required, so a layout without a view of that id fails the same way as the named lookups.
    target.mWebView = Utils.findRequiredViewAsType(source, 2131297839, "field 'mWebView'", WebView.class);
    target.llWing = Utils.findRequiredViewAsType(source, R.id.ll_wing, "field 'llWing'", LinearLayout.class);
    target.tv_wing = Utils.findRequiredViewAsType(source, R.id.tv_wing, "field 'tv_wing'", TextView.class);
    // The field is bookingTv while the id is tv_booking. It is cast to RoundTextView and also gets
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_booking, "field 'bookingTv' and method 'onViewClicked'");
    target.bookingTv = Utils.castView(view, R.id.tv_booking, "field 'bookingTv'", RoundTextView.class);
    bookingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // booking_v is found with findRequiredView and no cast. It is not type-checked beyond being a
    // View, so any view class under this id is accepted.
    target.booking_v = Utils.findRequiredView(source, R.id.booking_v, "field 'booking_v'");
    target.bookingLl = Utils.findRequiredViewAsType(source, R.id.booking_ll, "field 'bookingLl'", LinearLayout.class);
    target.tvAddressTit1 = Utils.findRequiredViewAsType(source, R.id.tv_address_tit1, "field 'tvAddressTit1'", TextView.class);
    target.tvRevice = Utils.findRequiredViewAsType(source, R.id.tv_revice, "field 'tvRevice'", TextView.class);
    target.ivBookingTime = Utils.findRequiredViewAsType(source, R.id.iv_booking_time, "field 'ivBookingTime'", ImageView.class);
    target.tvBookingTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_booking_time_title, "field 'tvBookingTimeTitle'", TextView.class);
    // The second title bar's cart icon. Its listener reference is kept in ivLayoutTitleCartView
    // for unbind().
    view = Utils.findRequiredView(source, R.id.iv_layout_title_cart, "field 'ivLayoutTitleCart' and method 'onViewClicked'");
    target.ivLayoutTitleCart = Utils.castView(view, R.id.iv_layout_title_cart, "field 'ivLayoutTitleCart'", ImageView.class);
    ivLayoutTitleCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field mLoading is bound to the id layout_loading. Only presence and RelativeLayout type
    // are checked here.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoading'", RelativeLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    // A click-only target found by a literal integer id. It is never stored on the activity, so
    // titleIconView is the only reference unbind() has for detaching its listener.
    view = Utils.findRequiredView(source, 2131297369, "method 'onViewClicked'");
    titleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This and the next three targets are bound for onViewClicked only and have no activity field.
    // They can be reached later only through the click callback's view argument.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_service, "method 'onViewClicked'");
    tvBtnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second back-to-top control, separate from btn_back_top. Both send their clicks to the same
    // method.
    view = Utils.findRequiredView(source, R.id.btn_back_top2, "method 'onViewClicked'");
    btnBackTop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every reference this binding created. The activity's view fields become null, so code
   * touching them after unbind sees null rather than a stale view.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first so the state can be checked and cleared before any other
    // work starts.
    MallGoodsActivity target = this.target;
    // A second unbind(), or one after the first has run, finds target null and throws. Callers
    // must therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so even if a later step throws, the binding is
    // already marked as spent.
    this.target = null;

    // Nulls every field the constructor assigned on the target, in the same order. Views that were
    // only click targets are not target fields and are handled below.
    target.ivLayoutTitleMore = null;
    target.titleLayout = null;
    target.bottomLayout = null;
    target.textPrice = null;
    target.textPriceYuanbao = null;
    target.textOprice = null;
    target.textSellnum = null;
    target.rlShareInfo = null;
    target.tvShareTip = null;
    target.tvShareNumber = null;
    target.civShare1 = null;
    target.civShare2 = null;
    target.civShare3 = null;
    target.nameLayout = null;
    target.nameLayoutBooking = null;
    target.tvBtnShare = null;
    target.tvBtnShares = null;
    target.tvBtnFav = null;
    target.tvBtnFavs = null;
    target.ivVipIcon = null;
    target.tvBuyVipIcon = null;
    target.tvVipTip1 = null;
    target.llGoods5Tip = null;
    target.llVip = null;
    target.tvPrivilegeTip1 = null;
    target.tvPrivilegeTip2 = null;
    target.llPrivilege = null;
    target.tvGoodsColor = null;
    target.layoutGoodsSales = null;
    target.tvGoodsSales = null;
    target.llSales = null;
    target.tvSendAddr = null;
    target.tvSendTime = null;
    target.tvSendShop = null;
    target.tvReviceAddr = null;
    target.tvFreight = null;
    target.tvExplanation = null;
    target.layoutExplanation = null;
    target.tvComNumber = null;
    target.tvPositiveRate = null;
    target.btnMoreCom = null;
    target.layoutEmptyCom = null;
    target.rclCom = null;
    target.imgShopPic = null;
    target.btnShop = null;
    target.textShopName = null;
    target.textShopInfo = null;
    target.textShopInfo2 = null;
    target.textStarnum = null;
    target.layoutStar = null;
    target.textNuminfo = null;
    target.textNum1 = null;
    target.textDes1 = null;
    target.textNum2 = null;
    target.textDes2 = null;
    target.textNum3 = null;
    target.textDes3 = null;
    target.tvShopIcon1 = null;
    target.tvShopIcon2 = null;
    target.tvShopIcon3 = null;
    target.llIcon = null;
    target.layoutShop = null;
    target.layoutTitle = null;
    target.tvRecommendMore = null;
    target.rlTitle = null;
    target.viewPager = null;
    target.mIndicatorRecommend = null;
    target.ivLimitedTime = null;
    target.tvLimitedTimePrice = null;
    target.tvLimitedTimeOprice = null;
    target.tvLimitedTimeNum = null;
    target.tvLimitedTimeTitle = null;
    target.tvLimitedTimeHours = null;
    target.tvTimeHoursPoint = null;
    target.tvLimitedTimeMinite = null;
    target.tvTimeMinitePoint = null;
    target.tvLimitedTimeSecond = null;
    target.llTime = null;
    target.tvLimitedTimePriceP = null;
    target.rlLimitedTime = null;
    target.rlLimitedTimePrice = null;
    target.llTry = null;
    target.tvTryPrice = null;
    target.tvTryOprice = null;
    target.rlPriceInfo = null;
    target.rlBookingTime = null;
    target.tvBookingTimePrice = null;
    target.tvBookingTimeOprice = null;
    target.tvBookingTimeNum = null;
    target.llBooking = null;
    target.tvBookingTimeHours = null;
    target.tvBookingTimeMinite = null;
    target.tvBookingTimeSecond = null;
    target.saleGoodsTv = null;
    target.tvBookingGoodsPrice = null;
    target.tvBookingGoodsOprice = null;
    target.rlBookingGoods = null;
    target.btn_back_top = null;
    target.ivTitleMore = null;
    target.tvTitleMore = null;
    target.ivTitleCart = null;
    target.tvTitleCartNum = null;
    target.tvLayoutTitleMore = null;
    target.tvLayoutCartNum = null;
    target.magicIndicator = null;
    target.llAddCart = null;
    target.tvVipBuyNow = null;
    target.tvBtnShop = null;
    target.btnSeckillNotice = null;
    target.ivSeckillIcon = null;
    target.tvSeckillNotice = null;
    target.ivSeckillBg = null;
    target.llJjShop = null;
    target.llTitle = null;
    target.llMoreCom = null;
    target.llWebView = null;
    target.llShare = null;
    target.scrollView = null;
    target.banner = null;
    target.llLiveIcon = null;
    target.mWebView = null;
    target.llWing = null;
    target.tv_wing = null;
    target.bookingTv = null;
    target.booking_v = null;
    target.bookingLl = null;
    target.tvAddressTit1 = null;
    target.tvRevice = null;
    target.ivBookingTime = null;
    target.tvBookingTimeTitle = null;
    target.ivLayoutTitleCart = null;
    target.mLoading = null;
    target.rlView = null;

    // Each listener is an anonymous class that captures the activity. Removing it stops a view
    // that outlives the screen from keeping the activity reachable.
    ivLayoutTitleMoreView.setOnClickListener(null);
    // Dropping the reference after detaching its listener lets this binding object release the
    // view as well.
    ivLayoutTitleMoreView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    btnBackTopView.setOnClickListener(null);
    btnBackTopView = null;
    ivTitleMoreView.setOnClickListener(null);
    ivTitleMoreView = null;
    ivTitleCartView.setOnClickListener(null);
    ivTitleCartView = null;
    tvVipBuyNowView.setOnClickListener(null);
    tvVipBuyNowView = null;
    tvBtnShopView.setOnClickListener(null);
    tvBtnShopView = null;
    btnSeckillNoticeView.setOnClickListener(null);
    btnSeckillNoticeView = null;
    llJjShopView.setOnClickListener(null);
    llJjShopView = null;
    bookingTvView.setOnClickListener(null);
    bookingTvView = null;
    ivLayoutTitleCartView.setOnClickListener(null);
    ivLayoutTitleCartView = null;
    // titleIconView and the four references after it are the only handles to those click-only
    // views. Skipping them would leave their listeners, and so the activity, attached.
    titleIconView.setOnClickListener(null);
    titleIconView = null;
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    tvBtnServiceView.setOnClickListener(null);
    tvBtnServiceView = null;
    // The last of the sixteen listener views. Removing this listener completes the cleanup,
    // leaving no listener from this binding on any view.
    btnBackTop2View.setOnClickListener(null);
    btnBackTop2View = null;
  }
}
