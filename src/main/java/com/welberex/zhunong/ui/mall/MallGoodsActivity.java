/*
 * Shows one product's detail page from a single goods record fetched by id, sometimes after a
 * one-time location fix. It paints price, promotions, shop, reviews, recommendations, a banner
 * carousel and an embedded web detail from that record. Each successful load replaces model and
 * runs changeUserView, which calls setBanner, initSeckillStatus and bookingGoodsTime; those
 * restart banner auto-play and the one-second countdowns on one shared handler. A cached spec
 * popup sends the chosen spec to ordering or to the cart, depending on mIsAddCart, which the
 * tapped button sets first. Scrolling fades the title bar in and moves the highlight among three
 * section tabs, and tapping a tab scrolls to its section.
 */
package com.welberex.zhunong.ui.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.GoodsDetailBannerAdapter;
import com.welberex.zhunong.adapter.GoodsCommentAdapter;
import com.welberex.zhunong.adapter.mall.GoodsRecommendAdapter;
import com.welberex.zhunong.bean.GoodsDetailBanner;
import com.welberex.zhunong.bean.discovery.DiscoveryItem;
import com.welberex.zhunong.bean.mall.Address;
import com.welberex.zhunong.bean.mall.LiveBean;
import com.welberex.zhunong.bean.mall.MallGoodsBean;
import com.welberex.zhunong.bean.my.MyGoodsLiveBean;
import com.welberex.zhunong.bean.my.message.MsgUnreadCountBean;
import com.welberex.zhunong.dialog.AddressDialog;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.FreightDialog;
import com.welberex.zhunong.dialog.GoodsLivingDialog;
import com.welberex.zhunong.dialog.ImageViewDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.OpenNotificationDialog;
import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.dialog.PromotionDialog;
import com.welberex.zhunong.dialog.ServiceNoteDialog;
import com.welberex.zhunong.dialog.ShareCommentDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.popupwindow.GoodsInfoTitleMoreWindow;
import com.welberex.zhunong.popupwindow.GoodsInfoWindow;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.discovery.DiscoveryShareActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.live.hb.NewPeopleGoodsActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.FeedbackActivity;
import com.welberex.zhunong.ui.my.MessageNewActivity;
import com.welberex.zhunong.ui.shop.ConfirmOrderActivity2;
import com.welberex.zhunong.ui.shop.ShopCartActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.ui.shop.balance.YiGouActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.LocationUtils;
import com.welberex.zhunong.utils.LogUtils;
import com.welberex.zhunong.utils.SaveBitmapTask;
import com.welberex.zhunong.utils.SaveNetworkImageTask;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ShopCartChangeEvent;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.WechatLogin;
import com.welberex.zhunong.utils.WxShareUtil;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.welberex.zhunong.view.CircleNavigator;
import com.welberex.zhunong.view.CommentStarLayout;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TitleLayout;
import com.welberex.zhunong.view.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is also the callback target for its dialogs and the location SDK. Address picks,
 * promotion coupon taps, the call-confirmation button, image save and share buttons, live-room
 * picks, the notification-settings prompt and single location fixes all arrive in methods of this
 * class.
 */
public class MallGoodsActivity extends BaseActivity implements
        AddressDialog.OnAddressSelectListener,
        BaseDialog.OnDialogLeftClickListener,
        BaseDialog2.OnDialogRightClickListener,
        ShareCommentDialog.OnButtonClickListener,
        GoodsLivingDialog.OnLiveClickListener,
        ImageViewDialog.OnSaveClickListener,
        OpenNotificationDialog.OnButtonClickListener,
        TencentLocationListener {

    /**
     * Intent extra keys shared by the start helpers and initData. getDataNoLoading reads the goods
     * id back from the intent on every reload, so the id must stay in the launching intent.
     */
    private static final String GOODID = "goods_id";
    private static final String KEY_LIVE_ID = "key_live_id";
    private static final String KEY_ROOM_ID = "key_room_id";
    private static final String KEY_LIVE_STATUS = "key_live_status";
    private static final String KEY_GOODS_SORT = "key_goods_sort";
    private static final String KEY_AD_TYPE = "key_ad_type";
    private static final String KEY_AD_ID = "key_ad_id";
    private static final String KEY_HOT = "key_is_from_hot";

    /**
     * Request code used by both startForResult overloads. The activity sets RESULT_OK after a
     * favourite toggle and RESULT_CANCELED when the details fail to load, so such callers can
     * react to either.
     */
    public static final int REQUEST_CODE_MALL = 0x302;


    public static void start(Context context, int goodsId) {
        Intent intent = new Intent(context, MallGoodsActivity.class);
        intent.putExtra(GOODID, goodsId);
        context.startActivity(intent);
    }

    /**
     * Sets KEY_HOT to 1. getDataNoLoading sends this value as the hot parameter on every details
     * request; every other launch leaves it at 0.
     */
    public static void startFromHot(Context context, int goodsId) {
        Intent intent = new Intent(context, MallGoodsActivity.class);
        intent.putExtra(GOODID, goodsId);
        intent.putExtra(KEY_HOT, 1);
        context.startActivity(intent);
    }

    /**
     * Differs from start only in FLAG_ACTIVITY_NEW_TASK, which Android requires when the context
     * is not an activity.
     */
    public static void startNew(Context context, int goodsId) {
        Intent intent = new Intent(context, MallGoodsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(GOODID, goodsId);
        context.startActivity(intent);
    }

    /**
     * Launch from a live room. The room, live id, status and sort travel as extras, and the result
     * goes to the given fragment under requestId; context only builds the intent. A non-empty sort
     * makes sendToBuy report the visit, and the live fields are later forwarded with cart
     * additions and orders.
     */
    public static void startFromLive(BaseActivity context, BaseFragment fragment,
                                     int goodsId,
                                     String roomId,
                                     String liveId,
                                     String liveStatus,
                                     String sort,
                                     int requestId) {
        Intent intent = new Intent(context, MallGoodsActivity.class);
        intent.putExtra(GOODID, goodsId);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_LIVE_ID, liveId);
        intent.putExtra(KEY_LIVE_STATUS, liveStatus);
        intent.putExtra(KEY_GOODS_SORT, sort);
        fragment.startActivityForResult(intent, requestId);
    }

    /**
     * The ad type and id are only stored so they can be passed on with cart additions and with the
     * order confirmation launch.
     */
    public static void startFromBanner(Context context, int goodsId, String adType, String id) {
        Intent intent = new Intent(context, MallGoodsActivity.class);
        intent.putExtra(GOODID, goodsId);
        intent.putExtra(KEY_AD_TYPE, adType);
        intent.putExtra(KEY_AD_ID, id);
        context.startActivity(intent);
    }

    public static void startForResult(BaseActivity context, int goodsId) {
        Intent intent = new Intent(context, MallGoodsActivity.class);
        intent.putExtra(GOODID, goodsId);
        context.startActivityForResult(intent, REQUEST_CODE_MALL);
    }

    /**
     * The fragment overload sends the result to that fragment's onActivityResult, not to the
     * activity's.
     */
    public static void startForResult(BaseActivity context, BaseFragment fragment, int goodsId) {
        Intent intent = new Intent(context, MallGoodsActivity.class);
        intent.putExtra(GOODID, goodsId);
        fragment.startActivityForResult(intent, REQUEST_CODE_MALL);
    }

    @BindView(R.id.layout_title)
    TextView layoutTitle;

    @BindView(R.id.text_des3)
    ImageView textDes3;

    @BindView(R.id.img_shop_pic)
    RoundedImageView imgShopPic;

    @BindView(R.id.layout_shop)
    RelativeLayout layoutShop;

    @BindView(R.id.text_des2)
    ImageView textDes2;

    @BindView(R.id.text_des1)
    ImageView textDes1;

    @BindView(R.id.nameLayout)
    TitleLayout nameLayout;

    @BindView(R.id.nameLayout_booking)
    TitleLayout nameLayoutBooking;

    @BindView(R.id.btn_back_top)
    ImageView btn_back_top;

    @BindView(R.id.ll_web_view)
    LinearLayout llWebView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.ll_vip)
    RelativeLayout llVip;

    @BindView(R.id.layout_empty_com)
    LinearLayout layoutEmptyCom;

    @BindView(R.id.tv_com_number)
    TextView tvComNumber;

    @BindView(R.id.tv_positive_rate)
    TextDrawable tvPositiveRate;

    @BindView(R.id.btn_more_com)
    RelativeLayout btnMoreCom;

    @BindView(R.id.btn_shop)
    TextView btnShop;

    private GoodsRecommendAdapter recommendAdapter;

    @BindView(R.id.tv_recommend_more)
    TextDrawable tvRecommendMore;

    @BindView(R.id.rl_limited_time_price)
    RelativeLayout rlLimitedTimePrice;

    @BindView(R.id.rl_limited_time)
    RelativeLayout rlLimitedTime;

    @BindView(R.id.rl_price_info)
    RelativeLayout rlPriceInfo;

    @BindView(R.id.ll_time)
    RelativeLayout llTime;

    @BindView(R.id.iv_limited_time)
    ImageView ivLimitedTime;

    @BindView(R.id.tv_limited_time_title)
    TextView tvLimitedTimeTitle;

    @BindView(R.id.tv_limited_time_hours)
    TextView tvLimitedTimeHours;

    @BindView(R.id.tv_limited_time_minite)
    TextView tvLimitedTimeMinite;

    @BindView(R.id.tv_limited_time_second)
    TextView tvLimitedTimeSecond;

    @BindView(R.id.tv_time_hours_point)
    TextView tvTimeHoursPoint;

    @BindView(R.id.tv_time_minite_point)
    TextView tvTimeMinitePoint;

    @BindView(R.id.tv_limited_time_price)
    TypefaceTextView tvLimitedTimePrice;

    @BindView(R.id.tv_limited_time_price_p)
    TextView tvLimitedTimePriceP;

    @BindView(R.id.tv_limited_time_num)
    TextView tvLimitedTimeNum;

    @BindView(R.id.tv_limited_time_oprice)
    TextView tvLimitedTimeOprice;

    @BindView(R.id.tv_seckill_notice)
    TextView tvSeckillNotice;

    @BindView(R.id.iv_seckill_icon)
    ImageView ivSeckillIcon;

    @BindView(R.id.iv_seckill_bg)
    RoundedImageView ivSeckillBg;

    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;

    @BindView(R.id.tv_buy_vip_icon)
    TextView tvBuyVipIcon;

    @BindView(R.id.tv_shop_icon_1)
    TextDrawable tvShopIcon1;

    @BindView(R.id.tv_shop_icon_2)
    TextDrawable tvShopIcon2;

    @BindView(R.id.tv_shop_icon_3)
    TextDrawable tvShopIcon3;

    @BindView(R.id.tv_wing)
    TextView tv_wing;

    //拼团、抢购
    @BindView(R.id.booking_v)
    View booking_v;

    @BindView(R.id.ll_booking)
    RelativeLayout llBooking;

    @BindView(R.id.ll_goods5_tip)
    LinearLayout llGoods5Tip;

    @BindView(R.id.tv_address_tit1)
    TextView tvAddressTit1;

    @BindView(R.id.tv_revice)
    TextView tvRevice;

    @BindView(R.id.rl_booking_time)
    RelativeLayout rlBookingTime;

    @BindView(R.id.rl_booking_goods)
    RelativeLayout rlBookingGoods;

    @BindView(R.id.iv_booking_time)
    ImageView ivBookingTime;

    @BindView(R.id.tv_booking_time_title)
    TextView tvBookingTimeTitle;

    @BindView(R.id.tv_booking_time_hours)
    TextView tvBookingTimeHours;

    @BindView(R.id.tv_booking_time_minite)
    TextView tvBookingTimeMinite;

    @BindView(R.id.tv_booking_time_second)
    TextView tvBookingTimeSecond;

    @BindView(R.id.tv_booking_time_price)
    TypefaceTextView tvBookingTimePrice;

    @BindView(R.id.tv_booking_time_oprice)
    TextView tvBookingTimeOprice;

    @BindView(R.id.sale_goods_tv)
    TextView saleGoodsTv;

    @BindView(R.id.tv_booking_time_num)
    TextView tvBookingTimeNum;

    @BindView(R.id.tv_booking_goods_price)
    TextView tvBookingGoodsPrice;

    @BindView(R.id.tv_booking_goods_oprice)
    TextView tvBookingGoodsOprice;

    @BindView(R.id.booking_ll)
    LinearLayout bookingLl;

    @BindView(R.id.tv_booking)
    RoundTextView bookingTv;

    @BindView(R.id.llLiveIcon)
    LinearLayout llLiveIcon;

    @BindView(R.id.ll_JjShop)
    RelativeLayout llJjShop;

    @BindView(R.id.tv_price_yuanbao)
    AppCompatTextView textPriceYuanbao;

    /**
     * Dialog ids passed to the builders and compared in the callbacks. DIALOG_PROMOTION is the
     * only one that onDialogLeftClick reacts to.
     */
    public final int DIALOG_PROMOTION = 100;
    public final int DIALOG_LIVE = 101;
    public final int DIALOG_BOOKING = 10086;
    /**
     * Gate for the spec selector. changeButtonStatus sets it to true. The not-yet-started seckill
     * branch sets it to false, so the selector then only shows a toast.
     */
    private boolean onClick = true;

    /**
     * The latest details response. It is replaced wholesale on each reload, and most handlers read
     * it without a null check, so they rely on a load having succeeded first.
     */
    private MallGoodsBean model;
    GoodsDetailBannerAdapter bannerAdapter;
    private int goods_id;
    /**
     * Tab labels. Their indices 0, 1 and 2 are the section numbers used by the scroll listener and
     * by OnItemTitleClicked.
     */
    String titleList[] = new String[]{"商品", "评价", "详情"};
    private PromotionDialog promotionDialog;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private long nextBooking, nowBooking;


    @BindView(R.id.widget_recycler_view)
    DiscreteScrollView banner;
    @BindView(R.id.indicator)
    MagicIndicator mIndicatorRecommend;

    @BindView(R.id.layout_loading)
    RelativeLayout mLoading;

    /**
     * 最外层布局
     */
    @BindView(R.id.rl_view)
    RelativeLayout rlView;

    @BindView(R.id.widget_webview)
    WebView mWebView;

    @BindView(R.id.rl_share_info)
    RelativeLayout rlShareInfo;

    @BindView(R.id.widget_vp)
    ViewPager2 viewPager;

    @BindView(R.id.rcl_com)
    RecyclerView rclCom;

    /**
     * Infinite wrapper around bannerAdapter. setBanner replaces both objects on every reload.
     */
    InfiniteScrollAdapter scrollAdapter;
    /**
     * Banner items in display order. Index this list only with real positions from
     * scrollAdapter.getRealPosition, never with raw adapter positions.
     */
    List<GoodsDetailBanner> list = new ArrayList<>();
    /**
     * Index of the recommendation page tapped last. It is re-selected on the dot indicator when
     * the recommendations are redrawn after a reload.
     */
    private int vp_position = 0;
    /**
     * Tab currently highlighted. The scroll listener calls handlePageSelected only when the
     * section changes, not on every scroll event.
     */
    private int lastPosition = 0;
    /**
     * 0 until the first onResume has tried to get a location, then 1, so later resumes go straight
     * to reloading the details.
     */
    private int type = 0;

    @BindView(R.id.scrollView)
    ListenScrollView scrollView;
    @BindView(R.id.layout_star)
    CommentStarLayout layoutStar;
    @BindView(R.id.layout_explanation)
    RelativeLayout layoutExplanation;

    @BindView(R.id.btn_seckill_notice)
    RelativeLayout btnSeckillNotice;

    @BindView(R.id.text_numinfo)
    TextView textNuminfo;

    @BindView(R.id.text_num3)
    TypefaceTextView textNum3;

    @BindView(R.id.text_num2)
    TypefaceTextView textNum2;

    @BindView(R.id.text_num1)
    TypefaceTextView textNum1;

    @BindView(R.id.text_shop_info2)
    TextView textShopInfo2;

    @BindView(R.id.text_shop_info)
    TextView textShopInfo;

    @BindView(R.id.text_shop_name)
    TextView textShopName;

    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;

    @BindView(R.id.iv_layout_title_cart)
    ImageView ivLayoutTitleCart;

    @BindView(R.id.iv_layout_title_more)
    ImageView ivLayoutTitleMore;

    @BindView(R.id.tv_layout_cart_num)
    TextView tvLayoutCartNum;

    @BindView(R.id.tv_layout_title_more)
    TextView tvLayoutTitleMore;

    @BindView(R.id.iv_title_cart)
    ImageView ivTitleCart;

    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;

    @BindView(R.id.tv_cart_num)
    TextView tvTitleCartNum;

    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;

    @BindView(R.id.title_layout)
    FrameLayout titleLayout;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.text_starnum)
    TypefaceTextView textStarnum;

    @BindView(R.id.text_oprice)
    TypefaceTextView textOprice;

    @BindView(R.id.text_sellnum)
    TextView textSellnum;

    @BindView(R.id.text_price)
    TypefaceTextView textPrice;

    @BindView(R.id.ll_sales)
    RelativeLayout llSales;

    @BindView(R.id.tv_explanation)
    TextView tvExplanation;

    @BindView(R.id.ll_icon)
    LinearLayout llIcon;

    @BindView(R.id.tv_goods_color)
    TextView tvGoodsColor;

    @BindView(R.id.tv_vip_tip1)
    TextView tvVipTip1;

    @BindView(R.id.tv_privilege_tip1)
    TextView tvPrivilegeTip1;

    @BindView(R.id.tv_privilege_tip2)
    TextView tvPrivilegeTip2;

    @BindView(R.id.tv_vip_buy_now)
    RoundTextView tvVipBuyNow;

    @BindView(R.id.ll_privilege)
    RelativeLayout llPrivilege;

    @BindView(R.id.ll_try)
    LinearLayout llTry;

    @BindView(R.id.tv_try_price)
    TextView tvTryPrice;

    @BindView(R.id.tv_try_oprice)
    TextView tvTryOprice;

    @BindView(R.id.tv_freight)
    TextView tvFreight;

    @BindView(R.id.tv_send_shop)
    TextView tvSendShop;

    @BindView(R.id.tv_send_time)
    TextView tvSendTime;

    @BindView(R.id.tv_send_addr)
    TextView tvSendAddr;
    @BindView(R.id.tv_revice_addr)
    TextView tvReviceAddr;

    @BindView(R.id.layout_goods_sales)
    LinearLayout layoutGoodsSales;
    @BindView(R.id.tv_goods_sales)
    TextView tvGoodsSales;

    @BindView(R.id.tv_share_tip)
    TextView tvShareTip;

    @BindView(R.id.tv_share_number)
    TextView tvShareNumber;

    @BindView(R.id.civ_share1)
    CircleImageView civShare1;

    @BindView(R.id.civ_share2)
    CircleImageView civShare2;

    @BindView(R.id.civ_share3)
    CircleImageView civShare3;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    @BindView(R.id.tv_btn_fav)
    TextView tvBtnFav;

    @BindView(R.id.tv_btn_favs)
    TextDrawable tvBtnFavs;

    @BindView(R.id.tv_btn_share)
    TextView tvBtnShare;

    @BindView(R.id.tv_btn_shares)
    LinearLayout tvBtnShares;

    @BindView(R.id.tv_btn_shop)
    TextDrawable tvBtnShop;

    /**
     * Reads the launch extras. The goods id comes from the intent; the other values come from
     * extras. A missing string extra stays null and the hot flag defaults to 0.
     */
    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        goods_id = getIntent().getIntExtra(GOODID, 0);
        mRoomId = extras.getString(KEY_ROOM_ID);
        mLiveId = extras.getString(KEY_LIVE_ID);
        mLiveStatus = extras.getString(KEY_LIVE_STATUS);
        mGoodsSort = extras.getString(KEY_GOODS_SORT);
        mAdType = extras.getString(KEY_AD_TYPE);
        mAdId = extras.getString(KEY_AD_ID);
        mIsHot = extras.getInt(KEY_HOT, 0);
    }


    /**
     * Copies the fields needed for sharing from model into a DiscoveryItem for
     * DiscoveryShareActivity, with a fixed id of "0". model must already be loaded. getPicArr must
     * return an ArrayList, or the cast throws ClassCastException.
     */
    private DiscoveryItem getDiscoveryItem() {
        DiscoveryItem item = new DiscoveryItem();
        item.setShopName(model.getGoodsName());

        item.setId("0");

        item.setGoodsId(model.getGoodsId());
        item.setOriginalPrice(model.getOriginalPrice());
        item.setPrice(model.getGoodsPrice());
        item.setVipPrice(model.getVipPrice());
        item.setPicName((ArrayList<String>) model.getPicArr());
        item.setPay(model.getPay());
        item.setTxs_price(model.getTxs_price());
        return item;
    }


    /**
     * One-time view setup, called from initViews. It places the floating back button, builds the
     * section tabs, strikes through original prices, sizes the share and favourite icons to 24dp,
     * and installs the scroll, comment-list, recommendation-pager and web-view handlers. It must
     * run before initClick, which registers a listener on the recommendAdapter created here.
     */
    void InitView() {


        int statusbarsize = ScreenUtils.getStatusBarSize(this);
        int titleheight = ScreenUtils.dp2px(this, 42) + statusbarsize;
        RelativeLayout.LayoutParams lltitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleheight);
        lltitle.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleLayout.setElevation(9);


        RelativeLayout.LayoutParams lltitle2 = new RelativeLayout.LayoutParams(
                ScreenUtils.dp2px(this, 29),
                ScreenUtils.dp2px(this, 29));

        lltitle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The floating back button is 29dp square, placed 8dp below the status bar and 14dp from
        // the left, so it clears the status bar while the header is transparent.
        lltitle2.topMargin = statusbarsize + ScreenUtils.dp2px(this, 8);
        lltitle2.leftMargin = ScreenUtils.dp2px(this, 14);
        btn_back_top.setLayoutParams(lltitle2);

        changeCateLayout();

        //原价加中划线
        tvTryOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        Drawable drawableShare = ContextCompat.getDrawable(this, R.drawable.goods_share);
        int size = ScreenUtils.dp2px(this, 24);
        if (drawableShare != null) {
            drawableShare.setBounds(0, 0, size, size);
        }
        tvBtnShare.setCompoundDrawables(null, drawableShare, null, null);

        Drawable drawableFav = ContextCompat.getDrawable(this, R.drawable.goods_fav);
        if (drawableFav != null) {
            drawableFav.setBounds(0, 0, size, size);
        }
        tvBtnFav.setCompoundDrawables(null, drawableFav, null, null);


        // h is the title bar height: status bar plus 42dp. Section tops are compared after
        // subtracting h, so a section counts as reached when its top meets the bar's bottom edge.
        int h = ScreenUtils.dp2px(this, 42) + ScreenUtils.getStatusBarSize(this);
        scrollView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 0) {
                // Fades the bar in over the first 123 px. Alpha is scrollY * 2, so scrollY 60
                // gives 120 and 122 gives 244; from 123 on it is 255. mutate keeps the alpha
                // change from reaching other users of the same drawable.
                if (scrollY < 123) {
                    titleLayout.getBackground().mutate().setAlpha(scrollY * 2);
                    showTitleView(false);
                } else {
                    titleLayout.getBackground().mutate().setAlpha(255);
                }
                if (scrollY > ScreenUtils.getScreenWidth()) {//滑动距离大于banner高度时，关闭banner视频播放
                    stopVideoView(banner.getCurrentItem());
                }
            } else {
                showTitleView(true);
            }
            // Maps the scroll position to a tab. Above the comment block is tab 0, from the
            // comment block down to the web detail is tab 1, and below that is tab 2. With h = 200
            // and llMoreCom at 1500, scrollY 1299 selects tab 0 and 1300 selects tab 1.
            if (scrollY < llMoreCom.getTop() - h) {
                if (lastPosition != 0) {
                    lastPosition = 0;
                    fragmentcontainerhelp.handlePageSelected(0);

                }
            } else if (scrollY >= llMoreCom.getTop() - h && scrollY < llWebView.getTop() - h) {
                if (lastPosition != 1) {
                    lastPosition = 1;
                    fragmentcontainerhelp.handlePageSelected(1);
                }
            } else {
                if (lastPosition != 2) {
                    lastPosition = 2;
                    fragmentcontainerhelp.handlePageSelected(2);

                }
            }

        });


        LinearLayoutManager mLayoutManager1 =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // The comment preview scrolls horizontally. changeUserView installs its adapter once
        // comments arrive.
        rclCom.setLayoutManager(mLayoutManager1);


        recommendAdapter = new GoodsRecommendAdapter(this);
        viewPager.setAdapter(recommendAdapter);

        // The detail section is an H5 page from the server, so JavaScript is enabled for it.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                try {
                    // 非 http(s) 链接交给系统处理
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }

                } catch (Exception e) {
                    // If parsing the URL or starting the activity throws, for example when no app
                    // handles the scheme, the exception is swallowed. Returning true stops the web
                    // view from trying to load the link itself.
                    return true;
                }
                // http and https links load inside the same web view, so the user stays on this
                // page.
                view.loadUrl(url);
                return true;
            }
        });

    }

    /**
     * true is used at the very top: it shows the floating back, more and cart buttons and hides
     * the solid bar. false is used once scrolled: it hides the floating buttons and badges and
     * shows the bar. For goods types 32 and 33, this method never turns the floating cart and more
     * buttons back on.
     */
    void showTitleView(boolean is) {
        if (is) {
            btn_back_top.setVisibility(View.VISIBLE);
            if (model != null) {
                if (model.getGoodsType() != 32 && model.getGoodsType() != 33) {
                    ivTitleMore.setVisibility(View.VISIBLE);
                    ivTitleCart.setVisibility(View.VISIBLE);
                }
            }
            showTitleNumberView();
            titleLayout.setVisibility(View.GONE);
        } else {
            btn_back_top.setVisibility(View.INVISIBLE);
            ivTitleMore.setVisibility(View.INVISIBLE);
            if (model != null) {
                if (model.getGoodsType() != 32) {
                    ivTitleCart.setVisibility(View.INVISIBLE);
                }
                if (model.getGoodsType() != 33) {
                    ivTitleCart.setVisibility(View.INVISIBLE);
                }
            }

            tvTitleMore.setVisibility(View.INVISIBLE);
            tvTitleCartNum.setVisibility(View.INVISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the cart count and the unread-message count onto both the bar badges and the floating
     * badges, capping the text at "99" (150 shows as 99). A floating badge shows only while its
     * icon is visible. Bar badges are not turned on for types 32 and 33 or before model loads. A
     * count of 0 hides both badges.
     */
    void showTitleNumberView() {
        if (shoppingCartNum > 0) {
            if (shoppingCartNum > 99) {
                tvLayoutCartNum.setText("99");
                tvTitleCartNum.setText("99");
            } else {
                tvLayoutCartNum.setText(String.valueOf(shoppingCartNum));
                tvTitleCartNum.setText(String.valueOf(shoppingCartNum));
            }
            if (model != null && model.getGoodsType() != 32 && model.getGoodsType() != 33)
                tvLayoutCartNum.setVisibility(View.VISIBLE);
            if (ivTitleCart.getVisibility() == View.VISIBLE)
                tvTitleCartNum.setVisibility(View.VISIBLE);
            else
                tvTitleCartNum.setVisibility(View.INVISIBLE);
        } else {
            tvLayoutCartNum.setVisibility(View.INVISIBLE);
            tvTitleCartNum.setVisibility(View.INVISIBLE);
        }
        if (messageNotification > 0) {
            if (messageNotification > 99) {
                tvLayoutTitleMore.setText("99");
                tvTitleMore.setText("99");
            } else {
                tvLayoutTitleMore.setText(String.valueOf(messageNotification));
                tvTitleMore.setText(String.valueOf(messageNotification));
            }
            if (model != null && model.getGoodsType() != 32 && model.getGoodsType() != 33) {
                tvLayoutTitleMore.setVisibility(View.VISIBLE);
            }


            if (ivTitleMore.getVisibility() == View.VISIBLE)
                tvTitleMore.setVisibility(View.VISIBLE);
            else
                tvTitleMore.setVisibility(View.INVISIBLE);
        } else {
            //更多
            tvLayoutTitleMore.setVisibility(View.INVISIBLE);
            tvTitleMore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 拼团、抢购
     */
    private void bookingGoodsTime() {


        // Runs near the end of changeUserView, so for types 32 and 33 its visibility choices
        // override the ordinary layout set earlier. Any other type gets the ordinary name and
        // price rows back, with the booking block hidden.
        if (model.getGoodsType() == 32) {//拼团数据

            //是否已开始  红色以开始 黄色为开始
            if (model.getTime_line().isStatus()) {
                // isStatus chooses between the running look and the not-yet-started look. The
                // icon, the countdown caption, and the button text and background change together.
                ivBookingTime.setImageResource(R.drawable.img_xianshi);
                tvBookingTimeTitle.setText("剩余时间");
                bookingTv.setTvText("立即拼团");
                bookingTv.setBgResource(R.drawable.common_round_long_bg);
            } else {
                ivBookingTime.setImageResource(R.drawable.img_start);
                tvBookingTimeTitle.setText("倒计时");
                bookingTv.setTvText("即将拼团");
                bookingTv.setBgResource(R.drawable.draw_tv_booking);
            }

            // Splits the remaining seconds for display and caps hours at 99. For 3725 s: s = 5,
            // minite = 62, m = 2, hour = 1, shown as 01:02:05.
            long second = model.getTime_line().getResidue_time();
            int s = (int) (second % 60);
            long minite = second / 60;
            int m = (int) (minite % 60);
            long hour = minite / 60;
            if (hour > 99) {
                hour = 99;
            }

            tvBookingTimeHours.setText(getTimeStr(hour));
            tvBookingTimeMinite.setText(getTimeStr(m));
            tvBookingTimeSecond.setText(getTimeStr(s));

            // Schedules the first tick on the next whole second of uptime: now = 12345 gives next
            // = 13000. now was stamped in getDataNoLoading just before this repaint.
            next = now + (1000 - now % 1000);
            handler.postAtTime(bookingRunnable, next);//每过1秒使用handler
            bookingTv.setVisibility(View.VISIBLE);
            rlShareInfo.setVisibility(View.GONE);
            booking_v.setVisibility(View.VISIBLE);
            bookingLl.setVisibility(View.VISIBLE);
            // getGroup_info is dereferenced for both types 32 and 33, so a response for either
            // type must include the group info block.
            tvAddressTit1.setText(model.getGroup_info().getPerson_num() + "人成团" + '\n' + model.getGroup_info().getAim_num() + "人拼中");
            tvRevice.setText("未拼中获得" + '\n' + model.getGroup_info().getAd_price() + "元商品补贴");
            textSellnum.setText("已拼" + model.getGroup_info().getGroup_times() + "次");


            nameLayout.setVisibility(View.GONE);
            nameLayoutBooking.setVisibility(View.VISIBLE);
            // Renders the group-size tag view into a bitmap for the booking name row. A "0" is
            // inserted at index 0 of the list returned by getServiceLabelId, and then that list is
            // passed together with the bitmap.
            View view1 = LayoutInflater.from(MallGoodsActivity.this).inflate(R.layout.layout_flash_tag, null);
            ((TextView) view1.findViewById(R.id.tv_tag)).setText(model.getGroup_info().getPerson_num() + "人团");
            Bitmap bitmapLable = convertViewToBitmap(view1);//服务标签
            List<String> serviceLabelid = model.getServiceLabelId();
            serviceLabelid.add(0, "0");
            nameLayoutBooking.changeView2(model.getGoodsName(), serviceLabelid, bitmapLable);

            rlPriceInfo.setVisibility(View.GONE);
            rlBookingTime.setVisibility(View.VISIBLE);
            tvBookingTimePrice.setText(getMoneyFloatString(model.getGoodsPrice()));
            tvBookingTimeOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvBookingTimeOprice.setText(String.format("%s%s", getString(R.string.money), model.getOriginalPrice()));
            tvBookingTimeNum.setText("已拼" + model.getGroup_info().getGroup_times() + "次");

            // Both cart icons and their badges are hidden for this type. This runs after
            // showTitleNumberView, so the badges stay hidden.
            ivTitleCart.setVisibility(View.GONE);
            tvTitleCartNum.setVisibility(View.GONE);
            ivLayoutTitleCart.setVisibility(View.GONE);
            tvLayoutCartNum.setVisibility(View.GONE);

//抢购数据
        } else if (model.getGoodsType() == 33) {
            // Type 33 uses the booking name row and the fixed-price goods row instead of a
            // countdown. It hides the cart, more and share entries, shows the sold count, and
            // posts no countdown runnable.
            booking_v.setVisibility(View.VISIBLE);
            bookingLl.setVisibility(View.VISIBLE);
            bookingTv.setVisibility(View.VISIBLE);
            rlShareInfo.setVisibility(View.GONE);
            rlPriceInfo.setVisibility(View.GONE);

            nameLayout.setVisibility(View.GONE);
            nameLayoutBooking.setVisibility(View.VISIBLE);
            ivTitleCart.setVisibility(View.GONE);
            tvTitleCartNum.setVisibility(View.GONE);
            ivLayoutTitleCart.setVisibility(View.GONE);
            tvLayoutCartNum.setVisibility(View.GONE);

            rlBookingGoods.setVisibility(View.VISIBLE);

            ivLayoutTitleMore.setVisibility(View.GONE);
            tvLayoutTitleMore.setVisibility(View.GONE);


            ivTitleMore.setVisibility(View.GONE);
            tvTitleMore.setVisibility(View.GONE);

            llShare.setVisibility(View.GONE);
            bookingTv.setTvText("立即抢购");


            View view1 = LayoutInflater.from(MallGoodsActivity.this).inflate(R.layout.layout_flash_tag, null);
            ((TextView) view1.findViewById(R.id.tv_tag)).setText(model.getGroup_info().getPerson_num() + "人团");
            Bitmap bitmapLable = convertViewToBitmap(view1);//服务标签
            List<String> serviceLabelid = model.getServiceLabelId();
            serviceLabelid.add(0, "0");
            nameLayoutBooking.changeView2(model.getGoodsName(), serviceLabelid, bitmapLable);
            tvAddressTit1.setText(model.getGroup_info().getPerson_num() + "人成团" + '\n' + model.getGroup_info().getAim_num() + "人拼购成功");
            tvRevice.setText("拼购失败获得" + '\n' + model.getGroup_info().getAd_price() + "元商品补贴");

            saleGoodsTv.setText("已售" + model.getSale());
            tvBookingGoodsPrice.setText(getMoneyFloatString(model.getGoodsPrice()));
            tvBookingGoodsOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvBookingGoodsOprice.setText(String.format("%s%s", getString(R.string.money), model.getOriginalPrice()));


        } else {
            bookingTv.setVisibility(View.GONE);
            booking_v.setVisibility(View.GONE);
            bookingLl.setVisibility(View.GONE);
            nameLayout.setVisibility(View.VISIBLE);
            nameLayoutBooking.setVisibility(View.GONE);
            rlPriceInfo.setVisibility(View.VISIBLE);
            rlBookingTime.setVisibility(View.GONE);
            rlBookingGoods.setVisibility(View.GONE);
        }
    }


    /**
     * Draws a detached view into a bitmap. Measuring with UNSPECIFIED lets the view take its
     * natural size, layout places it at that size, and the drawing cache then holds the pixels.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 限时秒杀
     */
    private void initSeckillStatus() {

        // Seckill status 1 shows the timed block and starts the countdown. Any other status
        // restores the ordinary price row and sets the buttons from the default spec's stock.
        if (model.getSeckillBean().getSeckillStatus() == 1) {
            rlLimitedTime.setVisibility(View.VISIBLE);
            if (model.getSeckillBean().getBegin() == 1) {//秒杀已开始,完全显示秒杀状态
                // Once started, the seckill price replaces the ordinary price row.
                // changeButtonStatus sets the buttons from the default spec's stock and sets
                // onClick back to true.
                onClick = true;

                rlLimitedTime.setBackgroundResource(R.drawable.miaosha_start_bg);
                ivLimitedTime.setImageResource(R.drawable.goods_limited_time_icon2);
                rlLimitedTimePrice.setVisibility(View.VISIBLE);

                // The timer column is 108dp wide. Here it is pinned to the right edge; the
                // not-started branch places it right after the icon instead.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.getDimensionPixelSize(R.dimen.dp_108), ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                llTime.setLayoutParams(layoutParams);

                tvLimitedTimePriceP.setVisibility(View.GONE);
                tvLimitedTimePrice.setText(getMoneyFloatString(model.getGoodsPrice()));
                tvLimitedTimeOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvLimitedTimeOprice.setText(String.format("%s%s", getString(R.string.money), model.getOriginalPrice()));
                tvLimitedTimeNum.setText(String.format("已售%s件", model.getVirtualSales()));// 虚拟的数据
                tvLimitedTimeTitle.setText("即将结束");
                textPrice.setVisibility(View.GONE);
                textPriceYuanbao.setVisibility(View.GONE);
                textOprice.setVisibility(View.GONE);
                textSellnum.setVisibility(View.GONE);
                changeButtonStatus(model.getDefaultX().getTotalNum());
                tvVipBuyNow.setVisibility(View.VISIBLE);


            } else {//秒杀未开始,原价，提醒我
                // Before the start, the ordinary price stays visible and the seckill price shows
                // small in tvLimitedTimePriceP. Add-to-cart and buy are hidden and the remind
                // button takes their place. onClick false makes the spec selector show a toast
                // instead of opening.
                ivLimitedTime.setImageResource(R.drawable.goods_limited_time_icon1);
                rlLimitedTime.setBackgroundResource(R.drawable.miaosha_nostart_bg);
                rlLimitedTimePrice.setVisibility(View.GONE);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.getDimensionPixelSize(R.dimen.dp_108), ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.END_OF, R.id.iv_limited_time);
                llTime.setLayoutParams(layoutParams);

                tvLimitedTimePriceP.setVisibility(View.VISIBLE);
                tvLimitedTimePriceP.setText(getMoneyFloatString(model.getGoodsPrice()));
                tvLimitedTimeTitle.setText("即将开始");
                textPrice.setVisibility(View.VISIBLE);
                textPriceYuanbao.setVisibility(View.VISIBLE);
                textOprice.setVisibility(View.VISIBLE);
                textSellnum.setVisibility(View.VISIBLE);
                btnSeckillNotice.setVisibility(View.VISIBLE);
                onClick = false;
                llAddCart.setVisibility(View.GONE);
                tvVipBuyNow.setVisibility(View.GONE);
                changeSeckillButton();

            }

            // Same seconds split and 99-hour cap as the group countdown. The same getTime field
            // feeds both the "starting" and the "ending" caption.
            long second = model.getSeckillBean().getTime();
            int s = (int) (second % 60);
            long minite = second / 60;
            int m = (int) (minite % 60);
            long hour = minite / 60;
            if (hour > 99) {
                hour = 99;
            }
            tvLimitedTimeHours.setText(getTimeStr(hour));
            tvLimitedTimeMinite.setText(getTimeStr(m));
            tvLimitedTimeSecond.setText(getTimeStr(s));

            // Shares next and now with bookingRunnable. seckillRunnable is posted only for seckill
            // status 1.
            next = now + (1000 - now % 1000);
            handler.postAtTime(seckillRunnable, next);//每过1秒使用handler

        } else {
            textPrice.setVisibility(View.VISIBLE);
            textPriceYuanbao.setVisibility(View.VISIBLE);
            textOprice.setVisibility(View.VISIBLE);
            textSellnum.setVisibility(View.VISIBLE);

            rlLimitedTime.setVisibility(View.GONE);
            changeButtonStatus(model.getDefaultX().getTotalNum());
        }
    }

    /**
     * Prefixes "¥" and shrinks the symbol, and everything from the decimal point on, to 52% size.
     * For "12.50" the text is "¥12.50": index 0 is shrunk, indexOf returns 2, and the second span
     * covers indices 3 to 6, i.e. ".50". Empty or null input returns null.
     */
    public static SpannableString getMoneyFloatString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString spannableString = new SpannableString("¥" + str);
        spannableString.setSpan(new RelativeSizeSpan(0.52f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int i = str.indexOf(".");
        if (i > -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.52f), i + 1, str.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Shows the remind flag. 1 means a reminder is set, so the button offers to cancel it on a
     * gray background. Any other value offers to set one, with ivSeckillIcon shown.
     */
    private void changeSeckillButton() {
        if (model.getSeckillBean().getRemind() == 1) {
            tvSeckillNotice.setText("取消提醒");
            ivSeckillIcon.setVisibility(View.GONE);
            ivSeckillBg.setImageResource(R.drawable.btn_gray);
        } else {
            tvSeckillNotice.setText("提醒我");
            ivSeckillIcon.setVisibility(View.VISIBLE);
            ivSeckillBg.setImageResource(R.drawable.common_round_long_bg);
        }
    }

    /**
     * 更新用户相关内容
     */
    private void changeUserView() {
        // Repaints the whole page from model after each successful load. Order matters: setBanner
        // and initSeckillStatus run first, the blocks below may change the same views, and
        // bookingGoodsTime near the end decides last for types 32 and 33.
        if (model.getLive() != null && model.getLive().size() > 0) {
            llLiveIcon.setVisibility(View.VISIBLE);
        } else {
            llLiveIcon.setVisibility(View.GONE);
        }
        setBanner();
        initSeckillStatus();
        // An isBuyCart of "2" shows the buy button even if the not-started seckill branch hid it.
        if (TextUtils.equals("2", model.getIsBuyCart())) {
            tvVipBuyNow.setVisibility(View.VISIBLE);
        }
        //九九 热卖不展示
        if (TextUtils.equals("9", model.getShop().getShopId())) {
            llJjShop.setVisibility(View.GONE);

        } else {
            llJjShop.setVisibility(View.GONE);

        }

        // Types 1 and 2 show the VIP row: the VIP price when member level is above 1, otherwise an
        // open-VIP prompt. Type 3 shows the privilege texts, and types 4 and 6 hide both rows.
        // Type 5 uses getGoddessEquity instead of member level for the same choice.
        if (model.getGoodsType() == 1 || model.getGoodsType() == 2) {//普通商品，店铺商品
            rlShareInfo.setVisibility(View.VISIBLE);
            llPrivilege.setVisibility(View.GONE);
            if (model.getMemberLevel() > 1) {// VIP
                ivVipIcon.getLayoutParams().width = ScreenUtils.dp2px(this, 28);//设置宽度
                ivVipIcon.setImageResource(R.drawable.goods_vip_icon);
                tvBuyVipIcon.setText("进入专区");
                // In "VIP专属价 ¥" the symbol is at index 7, so the 0.76 span from 7 to 8 shrinks
                // only "¥".
                SpannableString spannableString = new SpannableString("VIP专属价 ¥" + model.getVipPrice());
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.76f);
                spannableString.setSpan(sizeSpan, 7, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvVipTip1.setText(spannableString);
            } else {
                ivVipIcon.getLayoutParams().width = ScreenUtils.dp2px(this, 28);//设置宽度
                ivVipIcon.setImageResource(R.drawable.goods_vip_icon);
                tvVipTip1.setText(model.getEstablishProvince());
                tvBuyVipIcon.setText("立即开通");
            }
        } else if (model.getGoodsType() == 3) {//VIP特权
            rlShareInfo.setVisibility(View.VISIBLE);
            llPrivilege.setVisibility(View.VISIBLE);
            tvPrivilegeTip1.setText(model.getGiveVip());
            tvPrivilegeTip2.setText(model.getVipTime());
        } else if (model.getGoodsType() == 4 || model.getGoodsType() == 6) {//新人礼包、体验商品
            rlShareInfo.setVisibility(View.GONE);
            llPrivilege.setVisibility(View.GONE);
        } else if (model.getGoodsType() == 5) {
            rlShareInfo.setVisibility(View.VISIBLE);
            llPrivilege.setVisibility(View.GONE);
            if (model.getGoddessEquity() == 1) {
                ivVipIcon.getLayoutParams().width = ScreenUtils.dp2px(this, 28);
                ivVipIcon.setImageResource(R.drawable.goods_vip_icon);
                tvBuyVipIcon.setText("进入专区");
                SpannableString spannableString = new SpannableString("VIP专属价 ¥" + model.getVipPrice());
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.76f);
                spannableString.setSpan(sizeSpan, 7, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvVipTip1.setText(spannableString);
            } else {
                ivVipIcon.getLayoutParams().width = ScreenUtils.dp2px(this, 28);
                ivVipIcon.setImageResource(R.drawable.goods_vip_icon);
                tvVipTip1.setText(model.getEstablishProvince());
                tvBuyVipIcon.setText("立即开通");
            }
        }

        // The gold row shows only for a non-empty value other than "0". setAttr later overwrites
        // the same text with the selected spec's value.
        String gold = model.getGoldNum();
        if (!TextUtils.isEmpty(gold) && !gold.equals("0")) {//判断是否要展示元宝

            llWing.setVisibility(View.VISIBLE);
            tv_wing.setText(gold + " 元宝");
        } else {
            llWing.setVisibility(View.GONE);
        }

        String price = getString(R.string.money) + model.getGoodsPrice();
        SpannableStringBuilder sp = new SpannableStringBuilder(price);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.9f);
        // Enlarges only the integer part, up to the decimal point or to the end when there is
        // none. For "¥12.50" the span covers 1..3, which is "12".
        int dot = price.indexOf('.');
        sp.setSpan(sizeSpan1, 1, dot > 0 ? dot : price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Type 6 puts the formatted price in the try row and hides the favourite button. Every
        // other type uses the main price row.
        if (model.getGoodsType() == 6) {//体验商品
            tvBtnFavs.setVisibility(View.GONE);
            llTry.setVisibility(View.VISIBLE);
            tvTryPrice.setText(sp);
            tvTryOprice.setText(String.format("%s%s", getString(R.string.money), model.getOriginalPrice()));
            rlPriceInfo.setVisibility(View.GONE);
        } else {
            llTry.setVisibility(View.GONE);
            tvBtnFavs.setVisibility(View.VISIBLE);

            textPrice.setText(sp);
            textOprice.setText(String.format("%s%s", getString(R.string.money), model.getOriginalPrice()));
            textSellnum.setText(getString(R.string.mallinfo_sellnum, model.getVirtualSales()));
            rlPriceInfo.setVisibility(View.VISIBLE);

            // Pay "13" shows getTxs_price alone, in large red text, in place of the money price.
            // Otherwise a non-empty getTxs_price other than "0" is shown as "+value" beside the
            // price. getPay must not be null here.
            if (model.getPay().equals("13")) {
                textPrice.setVisibility(View.GONE);
                textPriceYuanbao.setVisibility(View.VISIBLE);
                textPriceYuanbao.setText(model.getTxs_price());
                textPriceYuanbao.setTextSize(26);
                textPriceYuanbao.setTextColor(Color.parseColor("#FF4545"));
            } else if (!TextUtils.isEmpty(model.getTxs_price())) {
                if (!model.getTxs_price().equals("0")) {
                    textPriceYuanbao.setText("+" + model.getTxs_price());
                    textPriceYuanbao.setVisibility(View.VISIBLE);
                } else {
                    textPriceYuanbao.setVisibility(View.GONE);
                }
            } else {
                textPriceYuanbao.setVisibility(View.GONE);
            }
        }


        nameLayout.setText(model.getGoodsName(), model.getServiceLabelId());

        // With no spec chosen (P1 is -1), the default spec's attributes are shown, joined with "、"
        // when the second one is present.
        if (model.getP1() == -1 && model.getDefaultX() != null) {
            if (TextUtils.isEmpty(model.getDefaultX().getAttrTwo())) {
                tvGoodsColor.setText(model.getDefaultX().getAttrOne());
            } else {
                tvGoodsColor.setText(String.format("%s、%s", model.getDefaultX().getAttrOne(), model.getDefaultX().getAttrTwo()));
            }
        }
        if (TextUtils.isEmpty(model.getSharePrice())) {
            rlShareInfo.setVisibility(View.GONE);
            tvShareTip.setVisibility(View.GONE);
        } else {
            rlShareInfo.setVisibility(View.VISIBLE);
            tvShareTip.setVisibility(View.VISIBLE);
            tvShareTip.setText(model.getSharePrice());
        }

        // This block runs after the share-price block and decides the final state of rlShareInfo
        // and tvShareTip. A positive shopping_num shows the voucher text; 0 hides both, whatever
        // getSharePrice returned.
        if (model.getShopping_num() > 0) {
            rlShareInfo.setVisibility(View.VISIBLE);
            tvShareTip.setVisibility(View.VISIBLE);
            tvShareTip.setText("可用" + model.getShopping_num() + "商城购物券");
            tvShareTip.setBackgroundResource(R.drawable.draw_shopping_num);
        } else {
            tvShareTip.setVisibility(View.GONE);
            rlShareInfo.setVisibility(View.GONE);
        }

        // Bolds the first getNumber().length() characters of the formatted share-count string.
        SpannableString spannableString = new SpannableString(getString(R.string.mallinfo_share_number, model.getNumber()));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        spannableString.setSpan(boldSpan, 0, model.getNumber().length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvShareNumber.setText(spannableString);
        // Shows up to three sharer avatars, one per available head image; slots without an image
        // are hidden.
        if (model.getHeadImage().size() > 0) {
            civShare1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(model.getHeadImage().get(0))
                    .centerCrop()
                    .placeholder(R.drawable.default_img51)
                    .error(R.drawable.default_img51)
                    .into(civShare1);
        } else {
            civShare1.setVisibility(View.GONE);
        }
        if (model.getHeadImage().size() > 1) {
            civShare2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(model.getHeadImage().get(1))
                    .centerCrop()
                    .placeholder(R.drawable.default_img51)
                    .error(R.drawable.default_img51)
                    .into(civShare2);
        } else {
            civShare2.setVisibility(View.GONE);
        }
        if (model.getHeadImage().size() > 2) {
            civShare3.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(model.getHeadImage().get(2))
                    .centerCrop()
                    .placeholder(R.drawable.default_img51)
                    .error(R.drawable.default_img51)
                    .into(civShare3);
        } else {
            civShare3.setVisibility(View.GONE);
        }
        changeFav();
        tvFreight.setText(model.getFreight());
        tvSendShop.setText(model.getShop().getShopName());
        tvSendTime.setText(model.getDeliverGoodsTime());
        tvSendAddr.setText(String.format("邮寄至%s%s%s", model.getAddress().getProvinceid(), model.getAddress().getCity(), model.getAddress().getArea()));
        tvReviceAddr.setText(model.getAddress().getCity());

        // Joins the explanation texts with " | ": ["A", "B"] gives "A | B". An empty result hides
        // the row.
        String s = "";
        for (MallGoodsBean.ExplainBean bean : model.getExplain()) {
            if (TextUtils.isEmpty(s)) {
                s = bean.getExplains();
            } else {
                s = s + " | " + bean.getExplains();
            }

        }
        if (TextUtils.isEmpty(s)) {
            layoutExplanation.setVisibility(View.GONE);
        } else {
            layoutExplanation.setVisibility(View.VISIBLE);
            tvExplanation.setText(s);
        }
        // isFullGift is true when there is at least one coupon. The promotion row shows for
        // coupons or for a full-gift entry with a non-empty id.
        boolean isFullGift = false;
        if (model.getCoupon() != null && model.getCoupon().size() > 0)
            isFullGift = true;
        if ((model.getFullGift() != null && !TextUtils.isEmpty(model.getFullGift().getId())) || isFullGift) {
            llSales.setVisibility(View.VISIBLE);

        } else {
            llSales.setVisibility(View.GONE);

        }

        if (isFullGift) {
            layoutGoodsSales.removeAllViews();
            layoutGoodsSales.setVisibility(View.VISIBLE);
            // Adds coupon tags left to right while they fit the screen width. w starts at 90dp of
            // reserved space; each tag is its text width plus 8dp on each side, and each tag after
            // the first adds an 8dp gap. At 1080 px and density 3 with 150 px texts: 468, 690,
            // 912, then 1134 breaks, so three tags show.
            int w = ScreenUtils.dp2px(this, 90);


            int m = ScreenUtils.dp2px(this, 8);


            for (int i = 0; i < model.getCoupon().size(); i++) {
                MallGoodsBean.CouponBean bean = model.getCoupon().get(i);
                TextView text = (TextView) LayoutInflater.from(this).inflate(R.layout.goods_sales_tag, null);
                String num = "满" + bean.getLimitPrice() + "减" + bean.getPrice();
                text.setText(num);
                int ll = ScreenUtils.getTextWidth(num, text.getPaint()) + m * 2;//左右各8
                if (i != 0) {
                    w = w + ll + m;
                } else {
                    w = w + ll;
                }
                if (w > ScreenUtils.getScreenWidth()) {
                    break;
                }
                layoutGoodsSales.addView(text);
                text.getLayoutParams().width = ll;
                if (i != 0) {
                    ((LinearLayout.LayoutParams) text.getLayoutParams()).leftMargin = m;
                }
            }
        } else {
            layoutGoodsSales.setVisibility(View.GONE);
        }
        if (model.getFullGift() != null && !TextUtils.isEmpty(model.getFullGift().getId())) {
            // The 0 to 7 spans bold and colour "[ 满赠 ] ", seven characters including the trailing
            // space; the amount and gift name stay plain.
            String str = "[ 满赠 ] 满" + model.getFullGift().getLimitPrice() + "元赠" + model.getFullGift().getName();
            SpannableStringBuilder builder1 = new SpannableStringBuilder(str);

            builder1.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red)), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvGoodsSales.setText(builder1);
            tvGoodsSales.setVisibility(View.VISIBLE);
        } else {


            tvGoodsSales.setVisibility(View.GONE);

        }
        // With no comments, the count shows 0 and the rate text is replaced by the no-comments
        // string. Otherwise a new GoodsCommentAdapter is installed on the horizontal list.
        tvPositiveRate.setText(model.getEvaluate().getHighPraiseRate());
        if (model.getEvaluate().getList() != null && model.getEvaluate().getList().size() > 0) {
            layoutEmptyCom.setVisibility(View.GONE);
            GoodsCommentAdapter goodsCommentAdapter = new GoodsCommentAdapter(model.getEvaluate().getList());
            rclCom.setAdapter(goodsCommentAdapter);
            goodsCommentAdapter.replaceData(model.getEvaluate().getList());
            tvComNumber.setText(getString(R.string.mallinfo_com, model.getEvaluate().getNum()));


        } else {
            tvComNumber.setText(getString(R.string.mallinfo_com, "0"));
            tvPositiveRate.setText(R.string.mallinfo_nocom);
            layoutEmptyCom.setVisibility(View.VISIBLE);
        }

        // The shop card shows for goods types 1, 2 and 34. initLevel turns each rating level into
        // a high, mid or low icon.
        if (model.getGoodsType() == 1 || model.getGoodsType() == 2 || model.getGoodsType() == 34) {
            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(model.getShop().getShopHeadimage())
                    .centerCrop()
                    .placeholder(R.drawable.default_img51)
                    .error(R.drawable.default_img51)
                    .into(imgShopPic);
            textShopName.setText(model.getShop().getShopName());
            textShopInfo.setText(String.format("在售商品%s", model.getShop().getGoodsStatusNum()));
            textShopInfo2.setText(String.format("%s粉丝", model.getShop().getFansNum()));
            textStarnum.setText(model.getShop().getAverage());
            layoutStar.setScore(model.getShop().getAverage());
            textNuminfo.setText(model.getShop().getPercentage());
            textNum1.setText(model.getShop().getDescrConsis());
            textNum2.setText(model.getShop().getLogisticsService());
            textNum3.setText(model.getShop().getServiceAttitude());
            initLevel(textDes1, model.getShop().getDescrConsisLevel());
            initLevel(textDes2, model.getShop().getLogisticsServiceLevel());
            initLevel(textDes3, model.getShop().getServiceAttitudeLevel());

            // Badges fill the slots left to right, with k counting the slots used. With official
            // 0, bond 1 and sevenDays 1, the bond badge takes slot 1 and the seven-day badge takes
            // slot 2.
            if (model.getShop().getOfficial() == 1 || model.getShop().getBond() == 1 || model.getShop().getSevenDays() == 1) {
                llIcon.setVisibility(View.VISIBLE);
                tvShopIcon1.setVisibility(View.INVISIBLE);
                tvShopIcon2.setVisibility(View.INVISIBLE);
                tvShopIcon3.setVisibility(View.INVISIBLE);
                int k = 0;
                if (model.getShop().getOfficial() == 1) {
                    k++;
                    tvShopIcon1.setVisibility(View.VISIBLE);
                    tvShopIcon1.setText("示例商城官方认证");
                    tvShopIcon1.setDrawableStart(R.drawable.goods_shop_icon1);
                }

                if (model.getShop().getBond() == 1) {
                    if (k == 0) {
                        tvShopIcon1.setVisibility(View.VISIBLE);
                        tvShopIcon1.setText("已缴纳交易保障金");
                        tvShopIcon1.setDrawableStart(R.drawable.goods_shop_icon2);
                    } else {
                        tvShopIcon2.setVisibility(View.VISIBLE);
                        tvShopIcon2.setText("已缴纳交易保障金");
                        tvShopIcon2.setDrawableStart(R.drawable.goods_shop_icon2);
                    }
                    k++;
                }


                if (model.getShop().getSevenDays() == 1) {
                    if (k == 0) {
                        tvShopIcon1.setVisibility(View.VISIBLE);
                        tvShopIcon1.setText("7天无理由退换货");
                        tvShopIcon1.setDrawableStart(R.drawable.goods_shop_icon3);
                    } else if (k == 1) {
                        tvShopIcon2.setVisibility(View.VISIBLE);
                        tvShopIcon2.setText("7天无理由退换货");
                        tvShopIcon2.setDrawableStart(R.drawable.goods_shop_icon3);
                    } else {
                        tvShopIcon3.setVisibility(View.VISIBLE);
                        tvShopIcon3.setText("7天无理由退换货");
                        tvShopIcon3.setDrawableStart(R.drawable.goods_shop_icon3);
                    }
                }

            } else {
                llIcon.setVisibility(View.GONE);
            }
        } else {
            layoutShop.setVisibility(View.GONE);
        }

        // Recommendation pager and dot indicator. The dot count follows the adapter's item count,
        // and vp_position re-selects the page tapped last before the reload.
        if (model.getRecommendations() != null && model.getRecommendations().size() > 0) {
            llTitle.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);

            viewPager.setVisibility(View.VISIBLE);
            if (model.getGoodsType() == 3) {
                layoutTitle.setText("更多VIP特权礼包");
                tvRecommendMore.setVisibility(View.VISIBLE);

            } else if (model.getGoodsType() == 4) {
                layoutTitle.setText("更多新人礼包");
                tvRecommendMore.setVisibility(View.VISIBLE);

            } else {
                layoutTitle.setText("相关推荐");
                tvRecommendMore.setVisibility(View.INVISIBLE);

            }
            recommendAdapter.setData(model.getRecommendations());

            CircleNavigator commonNavigator = new CircleNavigator(this);
            commonNavigator.setCircleSpacing(ScreenUtils.dp2px(this, 5));
            mIndicatorRecommend.setNavigator(commonNavigator);
            commonNavigator.setCircleCount(recommendAdapter.getItemCount());
            commonNavigator.notifyDataSetChanged();
            mIndicatorRecommend.onPageSelected(vp_position);

        } else {
            llTitle.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
        // The bottom shop button depends on the type: gift for 3 and 4, zone for 5, shop for 1 and
        // 2, hidden otherwise. onViewClicked routes its taps by the same types.
        if (model.getGoodsType() == 3) {
            tvBtnShop.setVisibility(View.VISIBLE);
            tvBtnShop.setDrawableTop(R.drawable.goods_icon_gift);
            tvBtnShop.setText(R.string.goods_text_gift);
        } else if (model.getGoodsType() == 4) {
            tvBtnShop.setVisibility(View.VISIBLE);
            tvBtnShop.setDrawableTop(R.drawable.mall_new_gift);
            tvBtnShop.setText(R.string.goods_text_gift);
        } else if (model.getGoodsType() == 5) {
            tvBtnShop.setVisibility(View.VISIBLE);
            tvBtnShop.setDrawableTop(R.drawable.lady);
            tvBtnShop.setText(R.string.goods_text_lady);
        } else if (model.getGoodsType() == 1 || model.getGoodsType() == 2) {
            tvBtnShop.setVisibility(View.VISIBLE);
            tvBtnShop.setDrawableTop(R.drawable.goods_icon_shop);
            tvBtnShop.setText(R.string.goods_text_shop);
        } else {
            tvBtnShop.setVisibility(View.GONE);
        }

        mWebView.loadUrl(model.getH5Url());

        //设置数据
        showTitleNumberView();
        // bookingGoodsTime runs after showTitleNumberView, so the cart badges it hides for types
        // 32 and 33 stay hidden.
        bookingGoodsTime();

        //移除加载view
        mLoading.setVisibility(View.GONE);
        // The loading cover is removed only here. A failed load never reveals the page, because
        // getDataNoLoading finishes the activity instead.
        rlView.setVisibility(View.VISIBLE);
    }


    @BindView(R.id.ll_wing)
    LinearLayout llWing;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.ll_more_com)
    LinearLayout llMoreCom;

    private int mIsHot;

    /**
     * Maps "高" to the high icon and "中" to the mid icon; any other value, including null, gets the
     * low icon.
     */
    private void initLevel(ImageView imageView, String s) {
        if ("高".equals(s)) {
            imageView.setImageResource(R.drawable.score_high);
        } else if ("中".equals(s)) {
            imageView.setImageResource(R.drawable.score_mid);
        } else {
            imageView.setImageResource(R.drawable.score_low);
        }
    }

    /**
     * Updates both favourite buttons from getCollection. 1 shows the filled icon and the
     * favourited label in normal weight; any other value shows the outline icon and a bold label.
     */
    private void changeFav() {
        if (model.getCollection() == 1) {
            Drawable drawableFav = ContextCompat.getDrawable(this, R.drawable.goods_fav_red);
            int size = ScreenUtils.dp2px(this, 24);
            if (drawableFav != null) {
                drawableFav.setBounds(0, 0, size, size);
            }
            tvBtnFav.setCompoundDrawables(null, drawableFav, null, null);
            tvBtnFav.setText(R.string.mallinfo_favorited);
            tvBtnFav.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvBtnFavs.setDrawableTop(R.drawable.commodity_icon_collect_s);
            tvBtnFavs.setText(R.string.mallinfo_favorited);
        } else {
            Drawable drawableFav = ContextCompat.getDrawable(this, R.drawable.goods_fav);
            int size = ScreenUtils.dp2px(this, 24);
            if (drawableFav != null) {
                drawableFav.setBounds(0, 0, size, size);
            }
            tvBtnFav.setCompoundDrawables(null, drawableFav, null, null);
            tvBtnFav.setText(R.string.mallinfo_fav);
            tvBtnFav.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvBtnFavs.setDrawableTop(R.drawable.commodity_icon_collect);
            tvBtnFavs.setText(R.string.mallinfo_fav);
        }
    }

    @OnClick({R.id.btn_back_top, R.id.iv_title_more, R.id.iv_title_cart, R.id.iv_title_left, R.id.tv_btn_service,
            R.id.tv_btn_shop, R.id.tv_add_cart, R.id.tv_buy_now, R.id.tv_booking, R.id.iv_layout_title_more, R.id.iv_layout_title_cart, R.id.ll_JjShop, R.id.btn_back_top2, R.id.tv_vip_buy_now,
            R.id.ll_vip, R.id.btn_seckill_notice})
    public void onViewClicked(View view) {
        // One click handler for the header and the bottom bar. The back buttons finish the
        // activity. Purchase-type buttons need a stored uid; without one, LoginActivity is started
        // for result instead.
        switch (view.getId()) {
            case R.id.btn_back_top:
            case R.id.btn_back_top2:
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_seckill_notice:
                // Setting a seckill reminder needs a login and enabled notifications. When
                // notifications are off, the dialog offers the settings screen through onGoSetting
                // and no request is sent.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                    LoginActivity.startForResult(this);
                    return;
                } else {
                    NotificationManagerCompat manager = NotificationManagerCompat.from(this);
                    if (!manager.areNotificationsEnabled()) {
                        new OpenNotificationDialog.Builder().setOnButtonClickListener(this).build().showDialog(getSupportFragmentManager());
                        return;
                    }
                }


                postSeckillRemind();
                break;
            case R.id.iv_layout_title_cart:
            case R.id.iv_title_cart:
                // Both cart icons debounce under the same id, so quick taps on either one count
                // together.
                if (ButtonUtils.isFastDoubleClick(R.id.iv_title_cart)) {
                    return;
                }

                if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                    LoginActivity.startForResult(this);
                } else {
                    ShopCartActivity.start(this);
                }
                break;
            case R.id.iv_layout_title_more:
            case R.id.iv_title_more:
                // Menu positions: 0 opens messages, 2 the main screen's tab 4, 3 feedback, 4
                // sharing. Every item needs a login, and other positions do nothing.
                final GoodsInfoTitleMoreWindow window = new GoodsInfoTitleMoreWindow(this, true);
                window.setMsgNumber(messageNotification);
                window.setClickListener(position -> {
                    if (SharedPreferencesUtils.isLogin()) {
                        if (position == 0) {
                            MessageNewActivity.start(this);
                        } else if (position == 2) {
                            MainActivity.startSingle(this, 4);
                        } else if (position == 3) {
                            FeedbackActivity.start(this);
                        } else if (position == 4) {
                            DiscoveryItem item = getDiscoveryItem();
                            DiscoveryShareActivity.start(this, item);
                        }
                    } else {
                        LoginActivity.startForResult(this);
                    }

                });
                if (view.getId() == R.id.iv_title_more) {
                    window.showAsDropDown(ivTitleMore, 0, 0, Gravity.BOTTOM);
                } else {
                    window.showAsDropDown(ivLayoutTitleMore, 0, 0, Gravity.BOTTOM);
                }
                break;
            case R.id.ll_JjShop:
                YiGouActivity.newInstance("9");
                break;
            case R.id.ll_vip:
                // For a logged-in user both branches act the same: getGoddessEquity 1 opens the
                // zone, otherwise its rights page.
                if (model != null) {
                    if (model.getGoodsType() == 5) {
                        if (SharedPreferencesUtils.isLogin()) {
                            if (model.getGoddessEquity() == 1) {
                                WomanZoneActivity.start(this);
                            } else {
                                WomanZoneActivity.startRights(this);
                            }
                        } else {
                            LoginActivity.startForResult(this);
                        }
                    } else {
                        if (SharedPreferencesUtils.isLogin()) {
                            if (model.getGoddessEquity() == 1) {
                                WomanZoneActivity.start(this);
                            } else {
                                WomanZoneActivity.startRights(this);
                            }
                        } else {
                            LoginActivity.startForResult(this);
                        }
                    }

                }
                break;
            case R.id.tv_add_cart:
                // Add-to-cart needs isBuyCart "1". When that holds, the case falls through to the
                // shared purchase path, where buyGoods uses the view id to mark the action as a
                // cart addition.
                if (!TextUtils.equals("1", model.getIsBuyCart())) {
                    ToastUtils.showShortToast("该商品暂不支持加入购物车~");
                    break;
                }
            case R.id.tv_booking:
            case R.id.tv_buy_now:
            case R.id.tv_vip_buy_now:
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                    LoginActivity.startForResult(this);
                } else {
                    // Type 32 goes ahead only while the time line is running, and then only after
                    // the server check in checkGroupGoods. Every other type goes straight to
                    // buyGoods.
                    if (model != null) {
                        //拼团or 抢购
                        if (model.getGoodsType() == 32) {
                            //当期;拼团已开始判断
                            if (model.getTime_line().isStatus()) {
                                checkGroupGoods(view);
                            } else {
                                ToastUtils.showShortToast("本场拼团已结束 请等待下场开团");
                            }
                        } else if (model.getGoodsType() == 33) {

                            buyGoods(view);

                        } else {
                            buyGoods(view);
                        }

                    }

                }
                break;
            case R.id.tv_btn_service://联系客服
                // The call dialog is offered only when the shop has a phone number. Its id DIALOG_CALL is
                // what onDialogRightClick checks before dialling.
                if (model != null && model.getShop() != null && !TextUtils.isEmpty(model.getShop().getContactPhone())) {
                    new TipDialog.Builder().setId(TipDialog.DIALOG_CALL).setTitle(getString(R.string.call_phone))
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", this).build().showDialog(getSupportFragmentManager());
                }
                break;
            // Types 3 and 5 open the zone after login, type 4 the new-user page, and every other
            // type the shop home when a shop is present.
            case R.id.tv_btn_shop:
                MallGoodsBean item = model;
                if (item != null) {
                    switch (item.getGoodsType()) {
                        case 3:
                        case 5:
                            if (SharedPreferencesUtils.isLogin()) {
                                WomanZoneActivity.start(this);
                            } else {
                                LoginActivity.startForResult(this);
                            }
                            break;
                        case 4:
                            NewPeopleGoodsActivity.start(this);
                            break;
                        default:
                            if (model.getShop() != null) {
                                ShopHomeActivity.start(this, item.getShop().getShopId());
                            }
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 所选属性
     */
    private void setAttr() {
        // Builds the spec summary from P1 and P2, e.g. "Red、XL", and sets the gold label from the
        // deepest level chosen. The second lookup indexes details by P1 again.
        String s = "";
        if (model.getDetails().size() > model.getP1() && model.getP1() != -1) {
            s = model.getDetails().get(model.getP1()).getName();
            tv_wing.setText(model.getDetails().get(model.getP1()).getGoldNum() + " 元宝");
        }
        if (model.getP2() != -1 && model.getDetails().get(model.getP1()).getAttrList().size() > model.getP2()) {
            s = s + "、" + model.getDetails().get(model.getP1()).getAttrList().get(model.getP2()).getName();
            tv_wing.setText(model.getDetails().get(model.getP1()).getAttrList().get(model.getP2()).getGoldNum() + " 元宝");
        }
        tvGoodsColor.setText(s);

    }

    // 是否加入购物车
    private int mIsAddCart;

    /**
     * Spec picker, created lazily and kept until onPause clears it. Callers set mIsAddCart before
     * showing it: -1 only selects, 0 buys, 1 adds to the cart.
     */
    private GoodsInfoWindow mAttrPopupWindow;

    /**
     * Creates the window once, with the current model. The listener reads model and mIsAddCart
     * when it fires, so later changes to either take effect without rebuilding the window.
     */
    private void initPopupWindow() {
        if (mAttrPopupWindow == null) {
            mAttrPopupWindow = new GoodsInfoWindow(MallGoodsActivity.this, model);
            mAttrPopupWindow.setClickListener((p1, p2) -> {
                model.setP1(p1);
                model.setP2(p2);
                setAttr();
                // Stock for the chosen spec: second-level stock when both levels are set,
                // first-level stock when only the first is, otherwise 0, which shows the sold-out
                // state.
                int num = 0;
                if (p1 > -1 && p2 > -1) {
                    num = model.getDetails().get(p1).getAttrList().get(p2).getTotalNum();
                } else if (p1 > -1) {
                    num = model.getDetails().get(p1).getTotalNum();
                }
                changeButtonStatus(num);
                // A buy number of 0 only updates the selection and buttons; nothing is bought or
                // added.
                if (model.getBuyNumber() == 0) {
                    return;
                }
                if (mIsAddCart == 0) {    // 立即购买

                    paySwitch(p1, p2);

                } else if (mIsAddCart == 1) {
                    // The link id follows the same rule: the second level's link id, else the
                    // first level's goods id, else null.
                    String linkId = null;
                    if (p1 > -1 && p2 > -1) {
                        linkId = model.getDetails().get(p1).getAttrList().get(p2).getLinkId();
                    } else if (p1 > -1) {
                        linkId = model.getDetails().get(p1).getGoodsId();
                    }
                    postAddCart(model.getBuyNumber(), linkId);
                }
            });
        }
    }


    /**
     * Asks the server for the pay list for this goods. On success it opens order confirmation with
     * the link id, the quantity, and the live and ad extras from the launch; the response body
     * itself is not read.
     */
    private void paySwitch(int p1, int p2) {
        HttpManager.builder().url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", model.getGoodsId())
                .onSuccess(object -> {
                    String linkId = null;
                    if (p1 > -1 && p2 > -1) {
                        linkId = model.getDetails().get(p1).getAttrList().get(p2).getLinkId();
                    } else if (p1 > -1) {
                        linkId = model.getDetails().get(p1).getGoodsId();
                    }
                    ConfirmOrderActivity2.startFromGoodsDetail(MallGoodsActivity.this, model.getGoodsId(), linkId, String.valueOf(model.getBuyNumber()), mRoomId, mLiveId, mLiveStatus, mAdType, mAdId, String.valueOf(model.getGoodsType()), "", false);
                })
                .post();
    }


    /**
     * Sets the bottom buttons from stock num. 0 shows a disabled sold-out button and hides
     * add-to-cart. Otherwise types 3, 4 and 6 get only the buy button, each with its own text, and
     * all other types get buy plus add-to-cart. It also sets onClick to true and hides the seckill
     * remind button.
     */
    private void changeButtonStatus(int num) {
        onClick = true;
        btnSeckillNotice.setVisibility(View.GONE);
        if (num == 0) {//换为已售罄
            tvVipBuyNow.setTvText("已售罄");
            tvVipBuyNow.setBgResource(R.drawable.button_gray);
            tvVipBuyNow.setVisibility(View.VISIBLE);
            tvVipBuyNow.setClickable(false);
            llAddCart.setVisibility(View.GONE);
        } else {
            if (model.getGoodsType() == 3) {
                tvVipBuyNow.setBgResource(R.drawable.common_round_long_bg);
                tvVipBuyNow.setTvText("购买赠" + model.getVipGiftTime() + "天VIP特权");
                tvVipBuyNow.setClickable(true);
                tvVipBuyNow.setVisibility(View.VISIBLE);
                llAddCart.setVisibility(View.GONE);
            } else if (model.getGoodsType() == 4) {
                tvVipBuyNow.setBgResource(R.drawable.common_round_long_bg);
                tvVipBuyNow.setTvText("立即购买");
                tvVipBuyNow.setClickable(true);
                tvVipBuyNow.setVisibility(View.VISIBLE);
                llAddCart.setVisibility(View.GONE);
            } else {
                if (model.getGoodsType() == 6) {//体验商品
                    tvVipBuyNow.setBgResource(R.drawable.common_round_long_bg);
                    tvVipBuyNow.setTvText("立即体验");
                    tvVipBuyNow.setClickable(true);
                    tvVipBuyNow.setVisibility(View.VISIBLE);
                    llAddCart.setVisibility(View.GONE);
                } else {
                    tvVipBuyNow.setBgResource(R.drawable.common_round_long_bg);
                    tvVipBuyNow.setTvText("立即购买");
                    tvVipBuyNow.setClickable(true);
                    tvVipBuyNow.setVisibility(View.VISIBLE);
                    llAddCart.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mallgoods2;
    }

    @Override
    public void onJump() {

    }

    /**
     * EventBus subscriber. When the stored main flag equals "Good" (showGoodLiveList and
     * onLiveClick set it before opening a live room), it shows a non-cancelable notice that the
     * account is logged in elsewhere.
     */
    @Subscribe
    public void showLiveDialog(MainDialogEvent event) {
        String uid = SharedPreferencesUtils.getIsMain();
        if ((TextUtils.equals("Good", uid))) {
            new NormalSelectDialog.Builder().setCancelable(false).setCanceledOnTouchOutside(false)
                    .setSingle("该账号已在其他地点登录").setOnDoneClickListener("确定", null).build().showDialog(this);
        }
    }

    /**
     * Cart count from the server. showTitleNumberView shows it, and it is broadcast each time it
     * changes.
     */
    private int shoppingCartNum = 0;

    /**
     * Registers this instance with MyApp under "MallGoodsActivity" and fits the title bar under
     * the status bar. It then prepares the location manager, builds the views and attaches the
     * click handlers, in that order. Data loading starts later, in onResume.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        MyApp.addDestoryActivity(MallGoodsActivity.this, "MallGoodsActivity");
        ImmersionBar.with(this)
                .titleBar(titleLayout)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initLocation();
        InitView();

        initClick();
        sendToBuy();

    }

    /**
     * Both outcomes end in a details load: a granted permission requests one fix whose callback
     * reloads, and a denial reloads directly.
     */
    private void tryLocation() {
        MallGoodsActivity.this.requestRuntimePermission(LocationUtils.LOCATION_PERMISSION, () -> {
            startOnceLocation();
        }, deniedList -> getDataNoLoading());
    }

    /**
     * Reports the visit to the live room only when launched with a goods sort and logged in.
     * Failures, login errors and offline state are all silenced, and the response is not read.
     */
    private void sendToBuy() {
        if (!TextUtils.isEmpty(mGoodsSort) && SharedPreferencesUtils.isLogin()) {
            HttpManager.builder().tag(MallGoodsActivity.this)
                    .url("/live_index.api.php")
                    .dataDeviceKeyParam("act", "go_buy_live_goods")
                    .dataDeviceKeyParam("group_id", mRoomId)
                    .dataDeviceKeyParam("sort", mGoodsSort)
                    .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .onFailure(false)
                    .onLoginInvalid(false)
                    .onNetworkUnavailable(false)
                    .post();
        }
    }

    /**
     * Attaches the handlers that need lambdas or data checks. Must run after InitView, because it
     * registers on recommendAdapter.
     */
    void initClick() {

        findViewById(R.id.ll_select_color).setOnClickListener(v -> {
            if (onClick) {
                if (model != null && model.getDetails() != null && model.getDetails().size() > 0) {
                    initPopupWindow();
                    // The spec row sets mIsAddCart to -1, so a pick only updates the selection and
                    // the buttons.
                    mIsAddCart = -1;
                    mAttrPopupWindow.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
                }
            } else {
                ToastUtils.showShortToast("限时秒杀，即将开启~");
            }
        });
        llSales.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(R.id.ll_sales)) {
                return;
            }

            if (model != null) {
                // The dialog's left click reports a coupon index, which onDialogLeftClick turns
                // into a claim request. promotionDialog is kept so postReceiveCoupon can update
                // the count it shows.
                promotionDialog = new PromotionDialog.Builder().setAutoClose(false, true).setId(DIALOG_PROMOTION)
                        .setItems(model.getCoupon()).setGift(model.getFullGift()).setOnLeftClickListener("", MallGoodsActivity.this).build();
                promotionDialog.showDialog(getSupportFragmentManager());

            }
        });
        findViewById(R.id.ll_receive_address).setOnClickListener(v -> {
            // Passes the goods id as the dialog message. The chosen region and its freight come
            // back through onAddressSelect.
            new AddressDialog.Builder().setMessage(String.valueOf(goods_id)).setOnAddressSelectListener(this).build().showDialog(getSupportFragmentManager());
        });
        findViewById(R.id.ll_freight).setOnClickListener(v -> {
            if (model != null && model.getAddress() != null) {
                new FreightDialog.Builder().setTitle("配送至" + model.getAddress().getProvinceid() + model.getAddress().getCity() + model.getAddress().getArea() + model.getFreight()).
                        setMessage(model.getFreightExplain()).setShowErrorIcon(true).build().showDialog(getSupportFragmentManager());
            }
        });
        findViewById(R.id.layout_explanation).setOnClickListener(v -> {
            if (model != null) {
                new ServiceNoteDialog.Builder().setItems(model.getExplain()).build().showDialog(getSupportFragmentManager());
            }
        });
        tvBtnFavs.setOnClickListener(view -> {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                LoginActivity.startForResult(this);

            } else {
                postFav();
            }
        });
        tvBtnShares.setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick(R.id.tv_btn_shares)) {
                return;
            }
            if (SharedPreferencesUtils.isLogin()) {

                DiscoveryShareActivity.start(this, getDiscoveryItem());
            } else {
                LoginActivity.startForResult(this);
            }
        });
        btnShop.setOnClickListener(view -> {
            if (model != null && model.getShop() != null) {
                ShopHomeActivity.start(this, model.getShop().getShopId());
            }
        });
        tvPositiveRate.setOnClickListener(v -> {

            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }


            // Opens the full comment list only when the loaded model has at least one comment.
            if (model.getEvaluate().getList() != null && model.getEvaluate().getList().size() > 0) {

                GoodsCommentActivity.start(this, goods_id);

            }
        });


        // Forwards pager events to the dot indicator so the dots follow swipes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mIndicatorRecommend.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mIndicatorRecommend.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                mIndicatorRecommend.onPageScrollStateChanged(state);
            }
        });
        tvRecommendMore.setOnClickListener(v -> {
            // Type 4 opens the new-user list; every other type opens the zone after login.
            if (model.getGoodsType() == 4) {

                NewPeopleGoodsActivity.start(this);
            } else {
                if (SharedPreferencesUtils.isLogin()) {
                    WomanZoneActivity.start(this);
                } else {
                    LoginActivity.startForResult(this);
                }
            }

        });
        recommendAdapter.setOnItemClickListener((position, target, targetType) -> {

            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Remembers the page so changeUserView can re-select it on the indicator after the
            // next reload.
            vp_position = position;
            JumpUtil.JumpActivity(target, targetType, this);
        });

        llLiveIcon.setOnClickListener(v -> getLiveListByGoods());


    }

    /**
     * Fetches the live rooms showing this goods. An empty list means the live is no longer
     * available, so the live icon is hidden.
     */
    private void getLiveListByGoods() {
        HttpManager.builder()
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "goods_live_list")
                .dataDeviceKeyParam("goods_id", model.getGoodsId())
                .onSuccess(object -> {
                    MyGoodsLiveBean liveBean = HttpManager.getGson().fromJson(String.valueOf(object), MyGoodsLiveBean.class);
                    if (liveBean.getData().getLive_list().size() > 0) {
                        showGoodLiveList(liveBean.getData().getLive_list());
                    } else {
                        ToastUtils.showShortToast("该直播已取消");
                        llLiveIcon.setVisibility(View.GONE);
                    }
                })
                .post();

    }


    private void showGoodLiveList(List<LiveBean> liveList) {
        // A single room opens directly and closes this page. Several rooms open a picker, and the
        // choice returns through onLiveClick.
        if (liveList.size() == 1) {
            SharedPreferencesUtils.setIsMain("Good");
            LiveDetailActivity2.start(this, liveList.get(0).getLiveRoomId());
            finish();
        } else {
            GoodsLivingDialog.Builder builder = new GoodsLivingDialog.Builder();
            builder.setId(DIALOG_LIVE);
            builder.setItems(liveList).setOnLiveClickListener(this).build().showDialog(getSupportFragmentManager());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the details. Without stored coordinates, the first resume asks for
        // a location instead, and the load then happens in the location callback or on denial.
        if ((TextUtils.isEmpty(SharedPreferencesUtils.getLongitude()) || TextUtils.isEmpty(SharedPreferencesUtils.getLatitude())) && type == 0) {
            type = 1;
            tryLocation();
        } else {
            getDataNoLoading();
        }

        // Auto-play is stopped in onPause and restarted here; setBanner also starts it after each
        // reload.
        startAutoPlay();

        // Badge counts are fetched only when a uid is stored.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            getMsgNumData();
            getCartNumData();
        }
    }

    @Override
    protected void onPause() {
        // Dropping the spec window makes initPopupWindow build a new one, bound to the current
        // model, the next time it is needed.
        if (mAttrPopupWindow != null) {
            mAttrPopupWindow.dismiss();
            mAttrPopupWindow = null;
        }
        stopAutoPlay();
        stopVideoView(banner.getCurrentItem());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops both countdowns and releases a playing video before the views go away. Glide
        // requests are paused at application scope.
        handler.removeCallbacks(seckillRunnable);
        handler.removeCallbacks(bookingRunnable);
        releaseVideo();

        Glide.with(getApplicationContext()).pauseRequests();
        super.onDestroy();
    }

    /**
     * Toggles the favourite on the server; data 1 means the goods is now a favourite. RESULT_OK
     * tells a caller that used startForResult that the state changed.
     */
    private void postFav() {
        HttpManager.builder().loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "collection_goods")
                .dataUserKeyParam("goods_id", "" + goods_id)
                .dataUserKeyParam("member_id", "" + SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ToastUtils.showShortToast(object.getString("msg"));
                    if (object.getInt("data") == 1) {
                        model.setCollection(1);

                    } else {
                        model.setCollection(0);
                    }
                    changeFav();
                    setResult(Activity.RESULT_OK);
                })
                .post();
    }


    /**
     * 初始化数据
     */
    private void getDataNoLoading() {
        // Loads the details for goods_id with the current uid and stored coordinates. On failure
        // it sets RESULT_CANCELED, shows the error and closes the page.
        goods_id = getIntent().getIntExtra(GOODID, 0);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            uri.getHost();
            uri.getQueryParameter("testkk");
        }
        HttpManager.builder()
                .loader(this)
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "goods_details")
                .dataDeviceKeyParam("goods_id", "" + goods_id)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("lng", SharedPreferencesUtils.getLongitude())
                .dataDeviceKeyParam("lat", SharedPreferencesUtils.getLatitude())
                .dataDeviceKeyParam("hot", String.valueOf(mIsHot))
                .onSuccess(object -> {
                    // Cancelling first keeps a reload from leaving two copies of a countdown
                    // running.
                    handler.removeCallbacks(seckillRunnable);
                    handler.removeCallbacks(bookingRunnable);
                    // now anchors the first tick that initSeckillStatus and bookingGoodsTime
                    // schedule.
                    now = SystemClock.uptimeMillis();
                    model = HttpManager.getGson().fromJson(object.getString("data"), MallGoodsBean.class);
                    // For type 32, an existing spec window gets the fresh model so its buttons
                    // reflect the new state.
                    if (model.getGoodsType() == 32 && mAttrPopupWindow != null) {
                        mAttrPopupWindow.setBtnState(model);
                    }
                    // Both counters are raised by one. The raised value is what the first repaint
                    // shows, and each runnable calls subTime before reading. getSeckillBean and
                    // getTime_line are dereferenced for every goods type.
                    model.getSeckillBean().setTime(model.getSeckillBean().getTime() + 1);
                    model.getTime_line().setResidue_time(model.getTime_line().getResidue_time() + 1);
                    // For type 4, whatever service labels came back are replaced by the single
                    // label "4".
                    if (model.getGoodsType() == 4) {
                        if (model.getServiceLabelId() != null) {
                            model.getServiceLabelId().clear();
                        } else {
                            model.setServiceLabelId(new ArrayList<>());
                        }
                        model.getServiceLabelId().add("4");
                    }
                    changeUserView();
                })
                .onFailure((errno, errmsg) -> {
                    setResult(Activity.RESULT_CANCELED);
                    ToastUtils.delayToast(errmsg);
                    finish();
                }).post();
    }

    /**
     * Unread message count, shown on the more-button badges and passed to the more window.
     */
    private int messageNotification = 0;

    private void getMsgNumData() {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_unread_countV3")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    MsgUnreadCountBean unreadCountBean = HttpManager.getGson().fromJson(String.valueOf(object), MsgUnreadCountBean.class);
                    messageNotification = Integer.parseInt(unreadCountBean.getData().getMsg_unread_count());
                    showTitleNumberView();
                })
                .post();
    }

    void getCartNumData() {
        HttpManager.builder()
                .loader(this)
                .url("/cart.api.php")
                .dataUserKeyParam("act", "cart_num")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Stores the cart count, redraws the badges and broadcasts a
                    // ShopCartChangeEvent so other subscribers see the same count.
                    shoppingCartNum = object.getJSONObject("data").getInt("count");
                    showTitleNumberView();
                    EventBus.getDefault().post(new ShopCartChangeEvent(shoppingCartNum));
                })
                .post();
    }

    /**
     * Moves the tab indicator without a pager: the scroll listener and the tab taps call
     * handlePageSelected directly.
     */
    FragmentContainerHelper fragmentcontainerhelp;

    /**
     * Scrolls so the section's top sits just below the title bar. The offset equals h in the
     * scroll listener, so the listener then highlights the same tab.
     */
    void OnItemTitleClicked(int index) {
        LogUtils.showLog(index + "/index/" + llMoreCom.getTop());
        if (index == 0) {
            scrollView.smoothScrollTo(0, 0);
        } else if (index == 1) {
            scrollView.smoothScrollTo(0, llMoreCom.getTop() - ScreenUtils.getStatusBarSize(this) - ScreenUtils.dp2px(this, 42));
        } else {
            scrollView.smoothScrollTo(0, llWebView.getTop() - ScreenUtils.getStatusBarSize(this) - ScreenUtils.dp2px(this, 42));
        }

    }

    /**
     * 改变类目选择的效果
     */
    void changeCateLayout() {


        // Builds three text tabs with a fixed-width red underline. Each title is (screen width -
        // 120dp) / 4 wide: 1080 px at density 3 gives (1080 - 360) / 4 = 180 px. The selected
        // title turns dark at 16sp; the others are grey at 14sp.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        fragmentcontainerhelp.setDuration(500);
        int tabLeft = ScreenUtils.dp2px(this, 120);
        int w = (ScreenUtils.getScreenWidth() - tabLeft) / 4;

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.item_tab3, null);
                final TextView titleText = view.findViewById(R.id.title_text);
                titleText.setWidth(w);
                titleText.setText(titleList[index]);
                commonPagerTitleView.setContentView(view);


                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(0xFF404040);
                        titleText.setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(0xFF757575);
                        titleText.setTextSize(14);
                    }
                });
                commonPagerTitleView.setOnClickListener(view1 -> {
                    // Moves the indicator with animation over the 500 ms set above, then starts
                    // the smooth scroll to the section.
                    fragmentcontainerhelp.handlePageSelected(index, true);

                    OnItemTitleClicked(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Flips the reminder: a current remind of 1 sends "2", and any other value sends "1". The
     * button then follows the remind value the server returns, not the value sent.
     */
    private void postSeckillRemind() {
        String remind;
        if (model.getSeckillBean().getRemind() == 1) {
            remind = "2";
        } else {
            remind = "1";
        }
        HttpManager.builder().loader(this).url("/tx_seckill.api.php")
                .dataDeviceKeyParam("act", "remind")
                .dataDeviceKeyParam("goods_id", model.getGoodsId())
                .dataDeviceKeyParam("seckill_id", model.getSeckillBean().getSeckillId())
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid() + "")
                .dataDeviceKeyParam("remind_status", remind)
                .onSuccess(object -> {
                    model.getSeckillBean().setRemind(object.getJSONObject("data").getInt("remind"));
                    changeSeckillButton();
                    ToastUtils.showShortToast(object.getString("msg"));

                })
                .post();
    }


    /**
     * Adds num units of the spec identified by linkId, tagging the request with the live and ad
     * extras from the launch, which are null when absent. The returned num becomes the cart badge
     * and is broadcast.
     */
    void postAddCart(int num, String linkId) {
        HttpManager.builder().loader(this)
                .url("/cart.api.php")
                .dataUserKeyParam("act", "cart_edit")
                .dataUserKeyParam("num", "" + num)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid() + "")
                .dataUserKeyParam("type", "1")
                .dataUserKeyParam("link_id", linkId)
                .dataUserKeyParam("live_id", mLiveId)
                .dataUserKeyParam("live_status", mLiveStatus)
                .dataUserKeyParam("ad_type", mAdType)
                .dataUserKeyParam("ad_id",mAdId)
                .onSuccess(object -> {
                    ToastUtils.showShortToast(getString(R.string.cart_add_succes));
                    shoppingCartNum = object.getJSONObject("data").getInt("num");
                    showTitleNumberView();
                    EventBus.getDefault().post(new ShopCartChangeEvent(shoppingCartNum));
                }).post();
    }

///////////////////////////  dialog  ////////////////////////////////////////////

    @Override
    public void onDialogLeftClick(int id, String[] strings) {
        // Only the promotion dialog is handled. strings[0] is the coupon index, parsed as an int;
        // without a login, LoginActivity opens instead of the claim.
        if (id == DIALOG_PROMOTION) {
            if (strings != null && strings.length > 0) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                    LoginActivity.startForResult(this);
                } else {
                    postReceiveCoupon(Integer.parseInt(strings[0]));
                }
            }
        }
    }

    /**
     * Claims the coupon at position in model's coupon list. max_have is written back to the model
     * and to the open dialog. Above 0 it gives the remaining claims (2 shows "还可以领取2次"); 0 means
     * just claimed; a negative value means none are left.
     */
    void postReceiveCoupon(int position) {
        HttpManager.builder().tag(this)
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "get_the_coupon")
                .dataDeviceKeyParam("id", model.getCoupon().get(position).getId())
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    int maxhave = object.getJSONObject("data").getInt("max_have");
                    model.getCoupon().get(position).setMaxHave(maxhave);
                    if (promotionDialog != null) {
                        promotionDialog.upDataCoupon(position, maxhave);
                    }
                    if (maxhave > 0) {
                        ToastUtils.showShortToast("还可以领取" + maxhave + "次");

                    } else if (maxhave == 0) {
                        ToastUtils.showShortToast("已领取");
                    } else {
                        ToastUtils.showShortToast("已领完");
                    }
                }).post();

    }

    @Override
    public void onAddressSelect(Address address, Address address1, Address address2, String freight) {

        // Receives province, city and district plus their freight. Updating the model keeps the
        // freight dialog and later repaints in step with the labels set here.
        model.getAddress().setProvinceid(address.getRegionName());
        model.getAddress().setCity(address1.getRegionName());
        model.getAddress().setArea(address2.getRegionName());
        model.setFreight(freight);
        tvReviceAddr.setText(model.getAddress().getCity());
        tvSendAddr.setText(String.format("邮寄至%s%s%s", model.getAddress().getProvinceid(), model.getAddress().getCity(), model.getAddress().getArea()));
        tvFreight.setText(model.getFreight());
    }


    @Override
    public void onDialogRightClick(int id) {
        // Only the phone dialog (id DIALOG_CALL) dials. It uses ACTION_DIAL, which opens the dialler with
        // the number filled in rather than placing the call.
        if (id == TipDialog.DIALOG_CALL) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + model.getShop().getContactPhone());
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 保存图片
     */
    @Override
    public void saveBitmap(Bitmap bitmap) {
        // After storage permission is granted, saves the bitmap on the AsyncTask pool. A progress
        // dialog switches to success or failure and closes after a delay.
        MallGoodsActivity.this.requestRuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            ProgressStateDialog dialog = new ProgressStateDialog.Builder().setProgressState("正在保存...").build();
            dialog.showDialog(getSupportFragmentManager());
            SaveBitmapTask task = new SaveBitmapTask(this, bitmap, true);
            task.setListener(path -> {
                dialog.setImageSuccessState("已保存至相册");
                dialog.dismissDelay();
            }, () -> {
                dialog.setImageFailureState("保存失败");
                dialog.dismissDelay();
            });
            AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
        });
    }

    @Override
    public void shareWechat(Bitmap bitmap) {
        // Shares the bitmap to a WeChat chat when the app is installed; otherwise only a toast is
        // shown.
        if (WechatLogin.isWechatExist()) {
            WxShareUtil.WxBitmapShare(this, bitmap, WxShareUtil.WECHAT_FRIEND);
        } else {
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
        }
    }

    @Override
    public void shareFriends(Bitmap bitmap) {
        // Same as shareWechat, but the target is WECHAT_MOMENT.
        if (WechatLogin.isWechatExist()) {
            WxShareUtil.WxBitmapShare(this, bitmap, WxShareUtil.WECHAT_MOMENT);
        } else {
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
        }
    }

    @Override
    public void onLiveClick(String roomId) {
        // Sets the main flag checked by showLiveDialog and closes any LiveDetailActivity2
        // registered with MyApp before opening the chosen room.
        SharedPreferencesUtils.setIsMain("Good");
        MyApp.destoryActivity("LiveDetailActivity2");
        LiveDetailActivity2.start(this, roomId);
        finish();
    }

    @Override
    public void onSaveClick(String url) {
        // Downloads one image URL after storage permission is granted. The progress callback only
        // resets the dialog text.
        MallGoodsActivity.this.requestRuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            ProgressStateDialog dialog = new ProgressStateDialog.Builder().setProgressState("正在下载...")
                    .build();
            dialog.showDialog(getSupportFragmentManager());
            List<String> list = new ArrayList<>();
            list.add(url);
            SaveNetworkImageTask task = new SaveNetworkImageTask(MallGoodsActivity.this, list);
            task.setListener(() -> {
                dialog.setImageSuccessState("下载完成");
                dialog.dismissDelay();
            }, () -> {
                dialog.setImageFailureState("下载失败");
                dialog.dismissDelay();
            }, progress -> {
                dialog.setText("正在下载...");
            });
            AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
        });
    }


    /**
     * Interval in milliseconds between automatic banner advances.
     */
    private static final int PLAY_DELAY = 3000;
    /**
     * Keeps the banner scroll listener from being added again on each reload, since setBanner runs
     * after every load.
     */
    private boolean mBannerListenerAdded;
    private String mGoodsSort;
    private String mAdType;
    private String mAdId;
    private String mRoomId;
    private String mLiveId;
    private String mLiveStatus;

    /**
     * Shared by banner auto-play and both countdowns. The no-argument Handler binds to the looper
     * of the thread that creates it, here the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Advances the banner by one item when it has more than one. It does not repost itself; the
     * loop continues because onScrollEnd calls startAutoPlay after the scroll.
     */
    private Runnable runnable = () -> {
        if (scrollAdapter != null && bannerAdapter != null && scrollAdapter.getItemCount() != 0 && bannerAdapter.getItemCount() != 0) {
            int count = scrollAdapter.getItemCount();
            if (count > 1 && banner != null) {
                banner.smoothScrollToPosition(banner.getCurrentItem() + 1);

            }
        }
    };

    /**
     * Rebuilds the banner items from model: first a video item when both video and cover exist,
     * then the pictures. When getCanLocation is not "0", the last picture becomes a rotate item if
     * a rotation URL exists. Three pictures, a video and a rotation URL give: video, normal 1,
     * normal 2, rotate.
     */
    public void setBanner() {
        list.clear();

        if (!TextUtils.isEmpty(model.getGoodsVideo()) && !TextUtils.isEmpty(model.getPic())) {//有视频

            list.add(GoodsDetailBanner.initVideoItem(model.getPic(), model.getGoodsVideo()));
        }
        List<String> picArr = model.getPicArr();
        if (picArr != null) {
            if (model.getCanLocation().equals("0")) {//没有旋转商品，全部为普通图片
                for (int i = 0; i < picArr.size(); i++) {
                    list.add(GoodsDetailBanner.initNormalItem(picArr.get(i), i + 1));
                }
            } else {//有旋转商品，最后一张图片可能是旋转图片

                for (int i = 0; i < picArr.size() - 1; i++) {
                    list.add(GoodsDetailBanner.initNormalItem(picArr.get(i), i + 1));
                }
                if (!TextUtils.isEmpty(model.getRotationUrl())) {
                    list.add(GoodsDetailBanner.initRotateImageItem(picArr.get(picArr.size() - 1), model.getRotationUrl()));
                } else {
                    //最后不旋转图片
                    list.add(GoodsDetailBanner.initNormalItem(picArr.get(picArr.size() - 1), picArr.size()));
                }
            }

        }
        bannerAdapter = new GoodsDetailBannerAdapter(list);
        bannerAdapter.setOnVideoCompleteListener(() -> startAutoPlay());//视频播放完成后继续轮播
        // The infinite wrapper repeats items, so adapter positions must go through getRealPosition
        // before indexing list.
        scrollAdapter = InfiniteScrollAdapter.wrap(bannerAdapter);
        banner.setItemTransitionTimeMillis(200);
        banner.setAdapter(scrollAdapter);
        if (!mBannerListenerAdded) {
            mBannerListenerAdded = true;
        banner.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                stopAutoPlay();
                stopVideoView(adapterPosition);
            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                startAutoPlay();
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
            }
        });
        }
        // Tapping a video that is not playing stops auto-play and starts the video. Picture and
        // rotate items open the image viewer with all pictures, at the tapped index.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            int realPosition = scrollAdapter.getRealPosition(position);
            // TYPE_VIDEO 为视频项
            if (list.get(realPosition).getType() == GoodsDetailBanner.TYPE_VIDEO && bannerAdapter.getStatus() != PLAY_VIDEO) {
                stopAutoPlay();
                bannerAdapter.setStatus(PLAY_VIDEO);
                bannerAdapter.notifyItemChanged(position);
            } else if (list.get(realPosition).getType() == GoodsDetailBanner.TYPE_ROTATE_IMAGE) {
                new ImageViewDialog.Builder()
                        .setCustomData(model.getPicArr().toArray(new String[0]))
                        .setMessage(String.valueOf(realPosition))
                        .setOnSaveClickListener(this)
                        .build()
                        .show(getSupportFragmentManager(), this.getClass().getSimpleName());
            } else if (list.get(realPosition).getType() == GoodsDetailBanner.TYPE_NORMAL) {
                new ImageViewDialog.Builder()
                        .setCustomData(model.getPicArr().toArray(new String[0]))
                        .setMessage(String.valueOf(realPosition))
                        .setOnSaveClickListener(this)
                        .build()
                        .show(getSupportFragmentManager(), this.getClass().getSimpleName());
            }
        });

        startAutoPlay();
    }

    /**
     * Status values passed to GoodsDetailBannerAdapter.setStatus. Only PLAY_VIDEO is tested here, to
     * decide whether a pause or release is due.
     */
    private static final int PLAY_VIDEO = 0x4444;
    private static final int VIDEO_PAUSE = 0x3333;
    private static final int VIDEO_RELEASE = 0x5555;

    /**
     * 停止视频播放
     */
    private void stopVideoView(int position) {//页面不可见时 或者滑动其他图片时判断
        // Pauses the video only when position maps to the video item and that video is playing; -1
        // means there is no current item.
        if (position != -1) {
            if (scrollAdapter != null && bannerAdapter != null && scrollAdapter.getItemCount() != 0 && bannerAdapter.getItemCount() != 0) {
                int realPosition = scrollAdapter.getRealPosition(position);
                if (list.get(realPosition).getType() == GoodsDetailBanner.TYPE_VIDEO && bannerAdapter.getStatus() == PLAY_VIDEO) {
                    bannerAdapter.setStatus(VIDEO_PAUSE);
                    bannerAdapter.notifyItemChanged(realPosition);
                }
            }
        }
    }

    void startAutoPlay() {//开始自动轮播
        // Schedules a single advance PLAY_DELAY ms from now.
        handler.postDelayed(runnable, PLAY_DELAY);
    }

    void stopAutoPlay() {//停止轮播
        handler.removeCallbacks(runnable);
    }

    /**
     * Like stopVideoView, but for the current item and with the release status; it runs only from
     * onDestroy.
     */
    private void releaseVideo() {
        if (scrollAdapter != null && bannerAdapter != null && scrollAdapter.getItemCount() != 0 && bannerAdapter.getItemCount() != 0) {
            int position = banner.getCurrentItem();
            if (position == -1) {
                return;
            }
            int realPosition = scrollAdapter.getRealPosition(position);
            if (list.get(realPosition).getType() == GoodsDetailBanner.TYPE_VIDEO && bannerAdapter.getStatus() == PLAY_VIDEO) {
                bannerAdapter.setStatus(VIDEO_RELEASE);
                bannerAdapter.notifyItemChanged(position);
            }
        }
    }

    ///////////////////////////////for booking/////////////////////////////////////

    private Runnable bookingRunnable = new Runnable() {
        @Override
        public void run() {
            // One group countdown tick. It stamps now and subtracts a second. At 0 it reloads the
            // details, whose repaint restarts the timer from the server. Otherwise it redraws and
            // schedules itself for the next whole second.
            now = SystemClock.uptimeMillis();


            if (model == null) {
                return;
            }
            model.getTime_line().subTime();
            long second = model.getTime_line().getResidue_time();

            if (second == 0) {
                getDataNoLoading();
            } else {

                int s = (int) (second % 60);
                long minite = second / 60;
                int m = (int) (minite % 60);


                long hour = minite / 60;
                if (hour > 99) {
                    hour = 99;
                }
                tvBookingTimeHours.setText(getTimeStr(hour));
                tvBookingTimeMinite.setText(getTimeStr(m));
                tvBookingTimeSecond.setText(getTimeStr(s));

                next = now + (1000 - now % 1000);
                handler.postAtTime(bookingRunnable, next);//每过1秒使用handler
            }
        }
    };
    /**
     * 秒杀倒计时timer
     */
    private long next, now;
    private Runnable seckillRunnable = new Runnable() {
        @Override
        public void run() {
            // One seckill countdown tick, the same as bookingRunnable but working on
            // getSeckillBean and the limited-time labels.
            now = SystemClock.uptimeMillis();


            if (model == null) {
                return;
            }
            model.getSeckillBean().subTime();
            long second = model.getSeckillBean().getTime();

            if (second == 0) {
                getDataNoLoading();
            } else {

                int s = (int) (second % 60);
                long minite = second / 60;
                int m = (int) (minite % 60);


                long hour = minite / 60;
                if (hour > 99) {
                    hour = 99;
                }
                tvLimitedTimeHours.setText(getTimeStr(hour));
                tvLimitedTimeMinite.setText(getTimeStr(m));
                tvLimitedTimeSecond.setText(getTimeStr(s));

                next = now + (1000 - now % 1000);
                handler.postAtTime(seckillRunnable, next);//每过1秒使用handler
            }
        }
    };

    /**
     * Zero-pads to two digits: 7 gives "07", 42 stays "42". The 99-hour cap keeps hours to two
     * digits.
     */
    private String getTimeStr(long value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }


    //定位
    private TencentLocationManager mLocationManager;

    private void initLocation() {
        mLocationManager = TencentLocationManager.getInstance(this);
    }


    private void startOnceLocation() {
        // Requests one fresh fix, delivered to onLocationChanged on the main looper.
        mLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());

    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        Log.e("city-------", tencentLocation.getName() + "---" + tencentLocation.getLatitude() + "-------" + tencentLocation.getLongitude() + "---" + i + "---" + s);
        // Stores the coordinates only when the fix succeeded, but reloads either way, so a failed
        // fix still shows the page, just without coordinates.
        if (i == TencentLocation.ERROR_OK) {
            SharedPreferencesUtils.setLatAndLng(String.valueOf(tencentLocation.getLatitude()), String.valueOf(tencentLocation.getLongitude()));
        }
        getDataNoLoading();

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onGoSetting() {
        toSettings();
    }

    /***
     * 跳转到通知栏设置页
     */
    private void toSettings() {
        Intent localIntent = new Intent();

        // From API 26 the app notification settings take EXTRA_APP_PACKAGE; from 21 to 25 they
        // take the "app_package" and "app_uid" extras; older versions open the app details page.
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", this.getApplicationInfo().uid);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    private void checkGroupGoods(View view) {

        // Server check before a group purchase. On success it continues to buyGoods with the same
        // view; on failure it shows the server message in a one-button dialog.
        HttpManager.builder()

                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "check_group_goods")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_id", model.getGoodsId())
                .onSuccess(object -> {

                    buyGoods(view);
                })
                .onFailure((errno, msg) -> new TipDialog.Builder().setId(DIALOG_BOOKING).setTitle(msg)
                        .setOnRightClickListener("确定", null).build().showDialog(getSupportFragmentManager()))
                .post();
    }

    private void buyGoods(View view) {
        // Type 4 is refused when getNewPeople is above 0. Type 6 always opens the spec window for
        // buying. Other types open it only when specs exist: as a cart addition for tv_add_cart,
        // as a purchase otherwise. Goods with no specs get no action here.
        if (model.getGoodsType() == 4 && model.getNewPeople() > 0) {
            ToastUtils.showShortImageToast(R.drawable.toast_goods_tip, "亲~这个福利仅对\n新用户有效哦~");
        } else if (model.getGoodsType() == 6) {//体验商品购买
            mIsAddCart = 0;
            initPopupWindow();
            mAttrPopupWindow.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
        } else if (model.getDetails() != null && model.getDetails().size() > 0) {
            if (view.getId() == R.id.tv_add_cart) {
                mIsAddCart = 1;
            } else {
                mIsAddCart = 0;
            }
            initPopupWindow();
            mAttrPopupWindow.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
        }
    }
}
