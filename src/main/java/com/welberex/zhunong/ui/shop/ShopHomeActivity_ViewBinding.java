/*
 * Connects ShopHomeActivity to its layout. The constructor looks up each view by id under a root
 * view, casts it to the expected widget type and stores it in the activity's field. For fourteen
 * of these views it also installs a debounced click listener that forwards to an activity handler.
 * The views that carry listeners are also kept in this object's own fields, because unbind needs
 * them to detach the listeners after it has cleared the activity's fields. Construction must run
 * once the layout is in place, and unbind can run at most once afterwards, leaving every bound
 * activity field null.
 */
package com.welberex.zhunong.ui.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CommentStarLayout;
import com.welberex.zhunong.view.ETextView;
import com.welberex.zhunong.view.ShopHomeIntroTextView;
import com.welberex.zhunong.view.ShopNestedScrollingParent;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TypefaceTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ShopHomeActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so that unbind can remove
   * it. Views bound only to a field are not tracked here.
   */
  private View flMoreView;
  private View flCartView;
  private View viewMaskView;
  private View ivBottomLivingView;
  private View tvCertificationView;
  private View llTitleSearchView;
  private View ivBackView;
  private View tvCollectionView;
  private View llClassifyView;
  private View ivCloseClassifyView;
  private View llServiceView;
  private View tvMoreNumView;
  private View ivExpandView;
  private View ivReduceView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view. Otherwise the first required lookup fails and the constructor throws.
   */
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence. The first id that is absent under source, or whose view is
   * not of the requested class, throws IllegalStateException with the quoted description. Fields
   * assigned before that point stay assigned, and no binding object is returned to unbind them.
   */
  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the uncast view is what
    // receives the listener and what goes into the tracking field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // For clickable views the lookup and the cast are split. The raw view is kept for the listener
    // and the tracking field, and the cast result goes into the activity field. The description
    // names both the field and the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.fl_more, "field 'flMore' and method 'onMoreClick'");
    target.flMore = Utils.castView(view, R.id.fl_more, "field 'flMore'", FrameLayout.class);
    flMoreView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has handled its
    // next message after the previous tap. The flag behind this is shared by all such listeners,
    // so quick taps on two different bound views also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind clears the listener.
        target.onMoreClick();
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'onCartClick'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartClick();
      }
    });
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.mShopParent = Utils.findRequiredViewAsType(source, R.id.shop_parent, "field 'mShopParent'", ShopNestedScrollingParent.class);
    target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mRlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'mRlFooter'", RelativeLayout.class);
    // mViewMask is a plain View, so no cast is made. This mask and the iv_close_classify icon
    // bound further down both call onCloseClassifyClick, so a change to that handler affects both.
    view = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask' and method 'onCloseClassifyClick'");
    target.mViewMask = view;
    viewMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClassifyClick();
      }
    });
    // Views of library and app-specific classes are bound the same way. A layout element of
    // another class fails the cast with the quoted description.
    target.mSwipeWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_wrapper, "field 'mSwipeWrapper'", SmartSwipeWrapper.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvBottomShopName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_shop_name, "field 'tvBottomShopName'", TextView.class);
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tvOfficial'", ETextView.class);
    target.tvBond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tvBond'", ETextView.class);
    target.tvSevenDays = Utils.findRequiredViewAsType(source, R.id.tv_seven_days, "field 'tvSevenDays'", ETextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", CircleImageView.class);
    target.ivShopBottom = Utils.findRequiredViewAsType(source, R.id.iv_shop_bottom, "field 'ivShopBottom'", CircleImageView.class);
    // This view also gets a field, because the activity reads ivBottomLiving as well as handling
    // its taps.
    view = Utils.findRequiredView(source, R.id.iv_bottom_living, "field 'ivBottomLiving' and method 'onBottomLivingClick'");
    target.ivBottomLiving = Utils.castView(view, R.id.iv_bottom_living, "field 'ivBottomLiving'", ImageView.class);
    ivBottomLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomLivingClick();
      }
    });
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", ShopHomeIntroTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TypefaceTextView.class);
    target.textDes1 = Utils.findRequiredViewAsType(source, R.id.text_des1, "field 'textDes1'", TextView.class);
    target.textDes2 = Utils.findRequiredViewAsType(source, R.id.text_des2, "field 'textDes2'", TextView.class);
    target.textDes3 = Utils.findRequiredViewAsType(source, R.id.text_des3, "field 'textDes3'", TextView.class);
    // tv_certification and tv_more_num, bound further down, both call onCommendClick, so that
    // handler cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'onCommendClick'");
    target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    tvCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommendClick();
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_search, "field 'llTitleSearch' and method 'onSearchClick'");
    target.llTitleSearch = Utils.castView(view, R.id.ll_title_search, "field 'llTitleSearch'", LinearLayout.class);
    llTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rlShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_shop_info, "field 'rlShopInfo'", RelativeLayout.class);
    // Bound without a cast, because the field only needs a View.
    target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onCollectionClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextDrawable.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClick();
      }
    });
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    target.ivBond = Utils.findRequiredViewAsType(source, R.id.iv_bond, "field 'ivBond'", ImageView.class);
    target.ivSevenDays = Utils.findRequiredViewAsType(source, R.id.iv_seven_days, "field 'ivSevenDays'", ImageView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cardSearch'", CardView.class);
    // Opening and closing the classify panel are wired to separate handlers: onClassifyClick here,
    // and onCloseClassifyClick on both the close icon and the mask.
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onClassifyClick'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    llClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassifyClick();
      }
    });
    // The second view that calls onCloseClassifyClick; the view_mask above is the first.
    view = Utils.findRequiredView(source, R.id.iv_close_classify, "field 'mIvCloseClassify' and method 'onCloseClassifyClick'");
    target.mIvCloseClassify = Utils.castView(view, R.id.iv_close_classify, "field 'mIvCloseClassify'", ImageView.class);
    ivCloseClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClassifyClick();
      }
    });
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.scoreLayout, "field 'scoreLayout'", CommentStarLayout.class);
    target.tvScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_score_info, "field 'tvScoreInfo'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.textNum2 = Utils.findRequiredViewAsType(source, R.id.text_num2, "field 'textNum2'", TextView.class);
    target.textNum3 = Utils.findRequiredViewAsType(source, R.id.text_num3, "field 'textNum3'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOrdersNumber = Utils.findRequiredViewAsType(source, R.id.tv_orders_number, "field 'tvOrdersNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    // The handler takes no argument, so onServiceClick receives nothing about the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onServiceClick'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClick();
      }
    });
    target.tvShopOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_open_time, "field 'tvShopOpenTime'", TextView.class);
    target.tvShopDuration = Utils.findRequiredViewAsType(source, R.id.tv_shop_duration, "field 'tvShopDuration'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // Shares onCommendClick with tv_certification.
    view = Utils.findRequiredView(source, R.id.tv_more_num, "field 'tvMoreNum' and method 'onCommendClick'");
    target.tvMoreNum = Utils.castView(view, R.id.tv_more_num, "field 'tvMoreNum'", TextView.class);
    tvMoreNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommendClick();
      }
    });
    // iv_expand and iv_reduce, bound next, go to separate handlers, onExpandClick and
    // onReduceClick.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onExpandClick'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    ivExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onReduceClick'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReduceClick();
      }
    });
  }

  /**
   * Must be called at most once per binding. A second call throws rather than touching views that
   * have already been cleared.
   */
  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before any clearing, so a repeated call finds
    // null and throws IllegalStateException.
    ShopHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbind. Any activity code
    // that reads these fields afterwards gets null.
    target.mViewPager = null;
    target.flMore = null;
    target.tvCartNum = null;
    target.flCart = null;
    target.ivCart = null;
    target.mShopParent = null;
    target.mRvClassify = null;
    target.mRlFooter = null;
    target.mViewMask = null;
    target.mSwipeWrapper = null;
    target.mMagicIndicator = null;
    target.tvShopName = null;
    target.tvBottomShopName = null;
    target.tvOfficial = null;
    target.tvBond = null;
    target.tvSevenDays = null;
    target.ivShop = null;
    target.ivShopBottom = null;
    target.ivBottomLiving = null;
    target.mTvIntro = null;
    target.tvScore = null;
    target.textDes1 = null;
    target.textDes2 = null;
    target.textDes3 = null;
    target.tvCertification = null;
    target.llTitle = null;
    target.llTitleSearch = null;
    target.ivBack = null;
    target.llHeader = null;
    target.rlShopInfo = null;
    target.viewSplit = null;
    target.llScroll = null;
    target.tvFansNum = null;
    target.tvCollection = null;
    target.ivOfficial = null;
    target.ivBond = null;
    target.ivSevenDays = null;
    target.cardSearch = null;
    target.llClassify = null;
    target.mIvCloseClassify = null;
    target.llScore = null;
    target.scoreLayout = null;
    target.tvScoreInfo = null;
    target.tvNum1 = null;
    target.textNum2 = null;
    target.textNum3 = null;
    target.tvGoodsNum = null;
    target.tvOrdersNumber = null;
    target.tvCommentNumber = null;
    target.llService = null;
    target.tvShopOpenTime = null;
    target.tvShopDuration = null;
    target.ivMore = null;
    target.tvMoreNum = null;
    target.ivExpand = null;
    target.ivReduce = null;

    // Removing each listener drops its captured reference to the activity. The tracked view is
    // then released from this object. None of these fields is null here, because the constructor
    // either assigned all of them or threw.
    flMoreView.setOnClickListener(null);
    flMoreView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    viewMaskView.setOnClickListener(null);
    viewMaskView = null;
    ivBottomLivingView.setOnClickListener(null);
    ivBottomLivingView = null;
    tvCertificationView.setOnClickListener(null);
    tvCertificationView = null;
    llTitleSearchView.setOnClickListener(null);
    llTitleSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    ivCloseClassifyView.setOnClickListener(null);
    ivCloseClassifyView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    tvMoreNumView.setOnClickListener(null);
    tvMoreNumView = null;
    ivExpandView.setOnClickListener(null);
    ivExpandView = null;
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
  }
}
