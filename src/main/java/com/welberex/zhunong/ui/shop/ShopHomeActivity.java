/*
 * Shows one shop's home page. getData fetches the shop record by id into mData, and
 * changeViewWithData copies it into the header, the score block, the badges and the footer. A
 * ViewPager holds four tab pages, bound to a MagicIndicator. A right-side drawer lists the shop's
 * categories, which getClassifyData loads the first time they are asked for. The footer, the
 * header buttons and three dialog callbacks then act on the shared state mData, mShopId, msgNumber
 * and mSwipeConsumer. initData must store mShopId before initViews runs, because initViews passes
 * it to the pager adapter and to the first request.
 */
package com.welberex.zhunong.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.ShopClassifyAdapter;
import com.welberex.zhunong.adapter.shop.ShopHomePagerAdapter;
import com.welberex.zhunong.bean.my.message.MsgUnreadCountBean;
import com.welberex.zhunong.bean.shop.ShopInfo;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.GoodsLivingDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.ShopMoreDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.FeedbackActivity;
import com.welberex.zhunong.ui.my.MessageNewActivity;
import com.welberex.zhunong.ui.shop.balance.YiGouActivity;
import com.welberex.zhunong.ui.superiorlive.ShopSearchActivity;
import com.welberex.zhunong.ui.superiorlive.ShopSortActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TitleElevationHelper;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.welberex.zhunong.view.CommentStarLayout;
import com.welberex.zhunong.view.ETextView;
import com.welberex.zhunong.view.ShopHomeIntroTextView;
import com.welberex.zhunong.view.ShopNestedScrollingParent;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TypefaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Besides being the screen, the activity is the listener for three dialogs. ShopMoreDialog rows
 * arrive in onItemClick, the TipDialog confirm button arrives in onDialogRightClick, and a room
 * picked in GoodsLivingDialog arrives in onLiveClick.
 */
public class ShopHomeActivity extends BaseActivity implements ShopMoreDialog.OnMoreItemClickListener, BaseDialog2.OnDialogRightClickListener, GoodsLivingDialog.OnLiveClickListener {
    /**
     * Request code that startForResult passes to startActivityForResult.
     */
    public static final int REQUEST_CODE_LIVESHOP = 0x401;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fl_more)
    FrameLayout flMore;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.shop_parent)
    ShopNestedScrollingParent mShopParent;
    @BindView(R.id.rv_classify)
    RecyclerView mRvClassify;
    @BindView(R.id.rl_footer)
    RelativeLayout mRlFooter;
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.swipe_wrapper)
    SmartSwipeWrapper mSwipeWrapper;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_bottom_shop_name)
    TextView tvBottomShopName;
    @BindView(R.id.tv_official)
    ETextView tvOfficial;
    @BindView(R.id.tv_bond)
    ETextView tvBond;
    @BindView(R.id.tv_seven_days)
    ETextView tvSevenDays;
    @BindView(R.id.iv_shop)
    CircleImageView ivShop;
    @BindView(R.id.iv_shop_bottom)
    CircleImageView ivShopBottom;
    @BindView(R.id.iv_bottom_living)
    ImageView ivBottomLiving;
    @BindView(R.id.tv_intro)
    ShopHomeIntroTextView mTvIntro;
    @BindView(R.id.tv_score)
    TypefaceTextView tvScore;
    @BindView(R.id.text_des1)
    TextView textDes1;
    @BindView(R.id.text_des2)
    TextView textDes2;
    @BindView(R.id.text_des3)
    TextView textDes3;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_title_search)
    LinearLayout llTitleSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_shop_info)
    RelativeLayout rlShopInfo;
    @BindView(R.id.view_split)
    View viewSplit;
    @BindView(R.id.ll_scroll)
    LinearLayout llScroll;

    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_collection)
    TextDrawable tvCollection;
    @BindView(R.id.iv_official)
    ImageView ivOfficial;
    @BindView(R.id.iv_bond)
    ImageView ivBond;
    @BindView(R.id.iv_seven_days)
    ImageView ivSevenDays;
    @BindView(R.id.card_search)
    CardView cardSearch;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.iv_close_classify)
    ImageView mIvCloseClassify;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.scoreLayout)
    CommentStarLayout scoreLayout;
    @BindView(R.id.tv_score_info)
    TextView tvScoreInfo;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.text_num2)
    TextView textNum2;
    @BindView(R.id.text_num3)
    TextView textNum3;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_orders_number)
    TextView tvOrdersNumber;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_shop_open_time)
    TextView tvShopOpenTime;
    @BindView(R.id.tv_shop_duration)
    TextView tvShopDuration;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more_num)
    TextView tvMoreNum;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;

    /**
     * Stays null until the first index response is parsed. changeViewWithData returns early while
     * it is null, but the click handlers that read it do not check it.
     */
    public ShopInfo mData;
    /**
     * Raises or lowers the elevation of the tab indicator; only the current page's stored flag, or
     * a page's own report, drives it.
     */
    private TitleElevationHelper mHelper;
    /**
     * Read from the launch extras in initData and sent as shop_id with every shop request, the
     * search and sort screens, and the pager adapter.
     */
    private String mShopId;
    /**
     * Null until getClassifyData succeeds. The grid's span lookup indexes into this list, and the
     * adapter only ever receives this same list through replaceData, so the positions line up.
     */
    private List<ShopClassifyAdapter.ShopClassify> mListClassify;
    private ShopClassifyAdapter mClassifyAdapter;
    /**
     * Drawer that slides in from the right with the category grid. The code opens it with
     * smoothRightOpen; user drags are locked out while it is closed.
     */
    private SwipeConsumer mSwipeConsumer;
    /**
     * One flag per tab that records whether that page last asked for a lifted title, so switching
     * pages can restore it.
     */
    private boolean[] mTitleElevationState;
    /**
     * Last unread message count from getMsgNumData; shown in the badge and handed to the more
     * dialog.
     */
    private int msgNumber = 0;
    private static final String KEY_SHOP_ID = "key_shop_id";
    /**
     * Attached to the indicator so that tab switches made in code animate the indicator over 500
     * ms.
     */
    FragmentContainerHelper fragmentcontainerhelp;

    @Override
    protected void onDestroy() {
        // Drops the pager's page views before the base class tears the activity down.
        mViewPager.removeAllViews();
        super.onDestroy();
    }

    /**
     * String ids of the four tabs. Their order fixes the tab indices used elsewhere: 1 is the
     * goods tab opened by changeToGoodsFragment and 3 is the tab opened by onCommendClick. The
     * length sizes the elevation flags, the indicator count and the tab width.
     */
    private int[] mTitles = new int[]{
            R.string.shop_home_tab_home,
            R.string.shop_home_tab_goods,
            R.string.shop_home_tab_new,
            R.string.shop_home_tab_endorse};

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers without an activity context can use it. A shop id
     * equal to "9" is routed to YiGouActivity and never opens this screen.
     */
    public static void startNew(Context context, String shopId) {
        if (TextUtils.equals("9", shopId)) {
            YiGouActivity.newInstance(shopId);
        } else {
            Intent starter = new Intent(context, ShopHomeActivity.class);
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            starter.putExtra(KEY_SHOP_ID, shopId);
            context.startActivity(starter);
        }
    }

    /**
     * Starts from an existing activity, with no task flag and no result expected.
     */
    public static void start(BaseActivity context, String shopId) {
        Intent starter = new Intent(context, ShopHomeActivity.class);
        starter.putExtra(KEY_SHOP_ID, shopId);
        context.startActivity(starter);
    }

    public static void startForResult(BaseActivity activity, String shopId) {
        Intent starter = new Intent(activity, ShopHomeActivity.class);
        starter.putExtra(KEY_SHOP_ID, shopId);
        activity.startActivityForResult(starter, REQUEST_CODE_LIVESHOP);
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedState) {
        super.initData(bundle, savedState);
        // Bundle.getString returns null when the key is missing, so every later request would send
        // a null shop_id.
        mShopId = bundle.getString(KEY_SHOP_ID);
    }

    /**
     * EventBus handler. It reacts only while the stored IsMain flag is "Shop", which
     * onBottomLivingClick and onLiveClick set before opening a live room. It then shows a dialog
     * that cannot be dismissed by back or an outside touch, saying the account has logged in
     * elsewhere, with one confirm button and no action.
     */
    @Subscribe
    public void showLiveDialog(MainDialogEvent event) {
        if (TextUtils.equals("Shop", SharedPreferencesUtils.getIsMain())) {
            NormalSelectDialog dlg = new NormalSelectDialog.Builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle("该账号已在其他地点登录")
                    .setOnDoneClickListener("确定", null)
                    .build();
            dlg.showDialog(this);
        }
    }

    @Override
    protected void initViews(Bundle savedState) {
        super.initViews(savedState);
        // Starts hidden; the swipe listener below shows it and fades it with the drawer.
        mIvCloseClassify.setVisibility(View.GONE);

        // lockRight stops edge drags from opening the drawer, so only smoothRightOpen can open it.
        // onSwipeOpened unlocks it so the user can drag it shut, and onSwipeClosed locks it again.
        mSwipeConsumer = mSwipeWrapper.addConsumer(new DrawerConsumer())
                .lockRight()
                .addListener(new SimpleSwipeListener() {
                    @Override
                    public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress) {
                        // progress runs from 0 (closed) to 1 (open), and the mask and close button
                        // take it as their alpha: at 0.5 both show at half opacity. At exactly 0
                        // the mask turns INVISIBLE, keeping its layout space, and the close button
                        // turns GONE.
                        if (progress > 0) {
                            mViewMask.setVisibility(View.VISIBLE);
                            mIvCloseClassify.setVisibility(View.VISIBLE);
                        } else {
                            mViewMask.setVisibility(View.INVISIBLE);
                            mIvCloseClassify.setVisibility(View.GONE);
                        }
                        mViewMask.setAlpha(progress);
                        mIvCloseClassify.setAlpha(progress);
                    }

                    @Override
                    public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                        // The footer loses its elevation while the drawer moves and gets dp_20
                        // back only when the drawer fully closes.
                        if (mRlFooter.getElevation() != 0) {
                            mRlFooter.setElevation(0);
                        }
                    }

                    @Override
                    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                        consumer.unlockRight();
                    }

                    @Override
                    public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                        consumer.lockRight();
                        mRlFooter.setElevation(Utils.getDimension(R.dimen.dp_20));
                    }
                });

        // The nested scroll parent reports whether the title area is dark, and the status bar text
        // colour follows.
        mShopParent.setOnTitleChangeListener(isDark ->
                setStatusBarFont(isDark));

        // Every tab starts unlifted.
        mTitleElevationState = new boolean[mTitles.length];
        Arrays.fill(mTitleElevationState, false);
        mHelper = new TitleElevationHelper(new View[]{mMagicIndicator});

        // With four pages, a limit of 3 on each side keeps all of them alive, whichever page is
        // showing.
        mViewPager.setOffscreenPageLimit(3);
        // The adapter gets mShopId here, so it must already be set by initData.
        mViewPager.setAdapter(new ShopHomePagerAdapter(getSupportFragmentManager(), mTitles, mShopId));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Restores the lift state that the newly selected page last reported.
                mHelper.setLifted(mTitleElevationState[position]);
            }
        });

        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        fragmentcontainerhelp.setDuration(500);

        CommonNavigator navigator = new CommonNavigator(this);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Each tab is a bold, centered TextView whose width is the screen width divided by
                // the tab count, so the tabs share the width evenly: a 1080 px screen gives 270 px
                // per tab.
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(ShopHomeActivity.this);
                final TextView textView = new TextView(ShopHomeActivity.this);
                textView.setText(mTitles[i]);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER);
                int width = ScreenUtils.getScreenWidth() / mTitles.length;
                pagerTitleView.setContentView(textView, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                // Only moves the pager; ViewPagerHelper.bind below keeps the indicator in step
                // with it.
                pagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(i);
                });
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        // Selected tabs use the select colour at sp_15 and deselected tabs the
                        // normal colour at sp_13, both set in pixels from the dimension resources.
                        textView.setTextColor(Utils.getColor(R.color.shop_home_tab_select_text_color));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_15));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        textView.setTextColor(Utils.getColor(R.color.shop_home_tab_normal_text_color));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed dp_17 by dp_4 line with dp_2 rounded ends under the
                // selected tab, whatever the text width.
                LinePagerIndicator indicator = new LinePagerIndicator(ShopHomeActivity.this);
                indicator.setColors(Utils.getColor(R.color.shop_home_tab_indicator_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_17));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_4));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        mClassifyAdapter = new ShopClassifyAdapter();

        mRvClassify.setAdapter(mClassifyAdapter);
        // Two-column grid. getSpanSize gives 2 to items flagged full span and 1 to every other
        // item.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mListClassify.get(position).isFullSpanSize() ? manager
                        .getSpanCount() : 1;
            }
        });

        mRvClassify.setLayoutManager(manager);

        mClassifyAdapter.setOnItemClickListener((BaseQuickAdapter entity, View view, int pos) -> {
            // For view type 0 the item id goes in the first id argument of ShopSortActivity.start
            // and the second is null; for every other type the id goes in the second argument.
            if (mClassifyAdapter.getItemViewType(pos) == 0) {
                ShopSortActivity.start(this, mShopId, mClassifyAdapter.getData().get(pos).getId(),
                        null, mClassifyAdapter.getData().get(pos).getText());
            } else {
                ShopSortActivity.start(this, mShopId, null, mClassifyAdapter.getData().get(pos).getId()
                        , mClassifyAdapter.getData().get(pos).getText());
            }
        });
        // Shows five stars until changeViewWithData sets the real score.
        scoreLayout.setScore(5.0F);
        getData();

        // The cart and unread counts are requested only when a user id is stored; otherwise both
        // badges keep their layout state.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            getCartNumData();
            getMsgNumData();
        }
    }

    /**
     * Calls handlePageSelected first so the indicator animates to the goods tab (index 1), then
     * moves the pager.
     */
    void changeToGoodsFragment() {
        fragmentcontainerhelp.handlePageSelected(1, true);
        mViewPager.setCurrentItem(1);
    }

    /**
     * Runs after each successful index response. Beyond the mData check it needs getInfo() and
     * getLive() to be non-null, because it reads both without checks.
     */
    void changeViewWithData() {
        if (mData == null) {
            return;
        }
        tvShopName.setText(mData.getInfo().getShopName());
        tvBottomShopName.setText(mData.getInfo().getShopName());

        // Each count is inserted as a string, e.g. a goodsStatusNum of 12 gives "在售商品12". The
        // duration line uses %d, so getDays must return an integer type or String.format throws.
        tvGoodsNum.setText(String.format("在售商品%s", mData.getInfo().getGoodsStatusNum()));
        tvFansNum.setText(String.format("%s粉丝", mData.getInfo().getFansNum()));
        tvOrdersNumber.setText(String.format("%s个订单", mData.getInfo().getSaleNum()));
        tvCommentNumber.setText(String.format("%s条评价", mData.getInfo().getCommentsNum()));

        tvShopOpenTime.setText(mData.getInfo().getJoinTime());
        tvShopDuration.setText(String.format("已入驻%d天", mData.getInfo().getDays()));

        // The header avatar and the footer avatar load the same URL with the same placeholder and
        // error image.
        Glide.with(this)
                .load(mData.getInfo().getShopHeadimage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(ivShop);
        mTvIntro.setExpandText(mData.getInfo().getIntroduction());
        Glide.with(this)
                .load(mData.getInfo().getShopHeadimage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(ivShopBottom);
        // The score feeds both the numeric text and the star layout.
        tvScore.setText(mData.getInfo().getScore());
        scoreLayout.setScore(mData.getInfo().getScore());
        tvScoreInfo.setText(mData.getInfo().getShopRate());
        tvNum1.setText(mData.getInfo().getDescrConsis());
        textNum2.setText(mData.getInfo().getLogisticsService());
        textNum3.setText(mData.getInfo().getServiceAttitude());

        // The three rating words get their colour and background from initLevel.
        initLevel(textDes1, mData.getInfo().getDescrConsisText());
        initLevel(textDes2, mData.getInfo().getLogisticsServiceText());
        initLevel(textDes3, mData.getInfo().getServiceAttitudeText());

        // The certification hint appears only when none of official, bond and seven-days equals
        // "1". Each badge pair below is then toggled on its own, so official "1" with the other
        // two "0" hides the hint and shows only the official badge.
        if (!"1".equals(mData.getInfo().getOfficial()) && !"1".equals(mData.getInfo().getBond()) && !"1".equals(mData.getInfo().getSevenDays())) {
            tvCertification.setVisibility(View.VISIBLE);
        } else {
            tvCertification.setVisibility(View.GONE);
        }

        if ("1".equals(mData.getInfo().getOfficial())) {
            ivOfficial.setVisibility(View.VISIBLE);
            tvOfficial.setVisibility(View.VISIBLE);
        } else {
            ivOfficial.setVisibility(View.GONE);
            tvOfficial.setVisibility(View.GONE);
        }
        if ("1".equals(mData.getInfo().getBond())) {
            ivBond.setVisibility(View.VISIBLE);
            tvBond.setVisibility(View.VISIBLE);
        } else {
            ivBond.setVisibility(View.GONE);
            tvBond.setVisibility(View.GONE);
        }
        if ("1".equals(mData.getInfo().getSevenDays())) {
            ivSevenDays.setVisibility(View.VISIBLE);
            tvSevenDays.setVisibility(View.VISIBLE);
        } else {
            ivSevenDays.setVisibility(View.GONE);
            tvSevenDays.setVisibility(View.GONE);
        }

        changeCollection();

        // A non-empty live list shows the living icon and gives the footer avatar a coloured
        // border. Otherwise the icon becomes INVISIBLE, keeping its space, and border colour 0
        // makes the border transparent.
        if (mData.getLive().getNowLiveList() != null && mData.getLive().getNowLiveList().size() > 0) {
            ivBottomLiving.setVisibility(View.VISIBLE);
            ivShopBottom.setBorderColor(ContextCompat.getColor(this, R.color.shop_home_bottom_iv_border_color));
        } else {
            ivBottomLiving.setVisibility(View.INVISIBLE);
            ivShopBottom.setBorderColor(0);
        }
    }

    /**
     * A collection value of 1 shows the followed state: text "已关注", no icon, centered, no padding.
     * Any other value shows the icon, the text "关注" and a 13 dp left padding. It reads mData
     * without a null check, so it must run after the data has loaded.
     */
    void changeCollection() {
        if (1 == mData.getInfo().getCollection()) {
            tvCollection.setDrawableStart(null);
            tvCollection.setBackgroundResource(R.drawable.btn_white_transparent);
            tvCollection.setText("已关注");
            tvCollection.setGravity(Gravity.CENTER);
            tvCollection.setPadding(0, 0, 0, 0);
        } else {
            tvCollection.setDrawableStart(R.drawable.shop_home_follow_img);
            tvCollection.setBackgroundResource(R.drawable.shop_follow_bg);
            tvCollection.setText("关注");
            tvCollection.setGravity(Gravity.CENTER_VERTICAL);
            tvCollection.setPadding(ScreenUtils.dp2px(this, 13), 0, 0, 0);
        }
    }

    /**
     * Maps the rating word to a colour pair: "高" to the high style, "中" to the middle style, and
     * any other text, null included, to the low style.
     */
    void initLevel(TextView textView, String text) {
        textView.setText(text);
        if ("高".equals(text)) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.shop_home_score_high_text_color));
            textView.setBackgroundResource(R.drawable.shop_home_score_high_bg);
        } else if ("中".equals(text)) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.shop_home_score_middle_text_color));
            textView.setBackgroundResource(R.drawable.shop_home_score_middle_bg);
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.shop_home_score_low_text_color));
            textView.setBackgroundResource(R.drawable.shop_home_score_low_bg);
        }
    }

    /**
     * Requests act=shop_class and parses data.list as NetShopClassify items, which
     * ShopClassify.from turns into adapter rows. A non-empty result opens the drawer at once; an
     * empty one shows a toast saying the shop has no categories, and the drawer stays closed.
     */
    void getClassifyData() {
        HttpManager
                .builder()
                .loader(ShopHomeActivity.this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_class")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    mListClassify = ShopClassifyAdapter.ShopClassify.from(
                            HttpManager.getGson().fromJson(json.getJSONObject("data").getString("list"),new TypeToken<List<ShopClassifyAdapter.NetShopClassify>>(){}.getType()));
                    mClassifyAdapter.replaceData(mListClassify);
                    if (mClassifyAdapter.getData().size() > 0) {
                        mSwipeConsumer.smoothRightOpen();
                    } else {
                        ToastUtils.showShortToast("该店铺没有分类");
                    }
                })
                .post();
    }

    /**
     * Loads the shop record with act=index. On failure it shows the server message and finishes
     * the activity, so the page never stays open without mData.
     */
    void getData() {
        HttpManager
                .builder()
                .loader(ShopHomeActivity.this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    mData = HttpManager.getGson().fromJson(json.getString("data"), ShopInfo.class);
                    changeViewWithData();
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    finish();
                })
                .post();
    }

    /**
     * Reads data.count from the cart endpoint and hands it to the badge.
     */
    void getCartNumData() {
        HttpManager
                .builder()
                .loader(ShopHomeActivity.this)
                .url("/cart.api.php")
                .dataUserKeyParam("act", "cart_num")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    int count = json.getJSONObject("data").getInt("count");
                    changeCartNumber(count);
                })
                .post();
    }

    void getMsgNumData() {
        HttpManager
                .builder()
                .loader(ShopHomeActivity.this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_unread_countV3")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    // Turns the JSON object back into a string, parses it into MsgUnreadCountBean,
                    // and parses the unread count string with Integer.parseInt, which throws on
                    // non-numeric text.
                    msgNumber = Integer.parseInt(HttpManager.getGson().fromJson(json + "", MsgUnreadCountBean.class).getData().getMsg_unread_count());
                    changeMsgNumber(msgNumber);
                })
                .post();
    }

    /**
     * Zero hides the badge but keeps its space. Counts above 99 are capped: 150 shows "99" and 7
     * shows "7".
     */
    void changeCartNumber(int count) {
        if (count == 0) {
            tvCartNum.setVisibility(View.INVISIBLE);
        } else {
            if (count > 99) {
                tvCartNum.setText("99");
            } else {
                tvCartNum.setText(String.valueOf(count));
            }
            tvCartNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as changeCartNumber, applied to the badge on the more button.
     */
    void changeMsgNumber(int count) {
        if (count == 0) {
            tvMoreNum.setVisibility(View.INVISIBLE);
        } else {
            if (count > 99) {
                tvMoreNum.setText("99");
            } else {
                tvMoreNum.setText(String.valueOf(count));
            }
            tvMoreNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The server toggles the follow and returns the new state in data.status. Instead of fetching
     * again, the fan count is adjusted locally: "10" with status 1 becomes "11", and status 0
     * subtracts one but never goes below zero, so "0" stays "0". getFansNum must be an integer
     * string for parseInt.
     */
    void postFav() {
        HttpManager
                .builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "collection")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    ToastUtils.showShortToast(json.getString("msg"));
                    mData.getInfo().setCollection(json
                            .getJSONObject("data")
                            .getInt("status"));
                    if (mData != null && mData.getInfo() != null) {
                        int fansNum = Integer.parseInt(mData.getInfo().getFansNum());
                        if (1 == mData.getInfo().getCollection()) {
                            fansNum++;
                            mData.getInfo().setFansNum(fansNum + "");
                        } else {
                            if (fansNum > 0) {
                                fansNum--;
                            }
                            mData.getInfo().setFansNum(fansNum + "");
                        }
                        tvFansNum.setText(String.format("%s粉丝", mData.getInfo().getFansNum()));
                    }
                    changeCollection();
                })
                .post();
    }

    /**
     * With exactly one live room it opens that room directly. With several it lists them in
     * GoodsLivingDialog, whose choice arrives in onLiveClick. Both paths set IsMain to "Shop" and
     * destroy any open LiveDetailActivity2 first.
     */
    @OnClick(R.id.iv_bottom_living)
    void onBottomLivingClick() {
        if (mData.getLive().getNowLiveList() != null && mData.getLive().getNowLiveList().size() > 0) {
            if (mData.getLive().getNowLiveList().size() == 1) {
                SharedPreferencesUtils.setIsMain("Shop");
                MyApp.destoryActivity("LiveDetailActivity2");
                LiveDetailActivity2.start(this, mData.getLive().getNowLiveList().get(0).getLiveRoomId());
            } else {
                new GoodsLivingDialog.Builder()
                        .setItems(mData.getLive().getNowLiveList())
                        .setOnLiveClickListener(this)
                        .build()
                        .showDialog(getSupportFragmentManager());
            }
        }
    }

    @OnClick(R.id.ll_title_search)
    void onSearchClick() {
        // Ignores a second tap on the same view id that comes too soon.
        if (ButtonUtils.isFastDoubleClick(R.id.ll_title_search)) {
            return;
        }
        ShopSearchActivity.start(this, mShopId);
    }

    @OnClick(R.id.tv_collection)
    void onCollectionClick() {
        if (ButtonUtils.isFastDoubleClick(R.id.tv_collection)) {
            return;
        }
        // An empty user id sends the user to login for a result; otherwise the follow state is
        // toggled on the server.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            LoginActivity.startForResult(ShopHomeActivity.this);
        } else {
            postFav();
        }
    }

    /**
     * Both the certification hint and the more-count badge jump to tab index 3, animating the
     * indicator first.
     */
    @OnClick({R.id.tv_certification, R.id.tv_more_num})
    void onCommendClick() {
        fragmentcontainerhelp.handlePageSelected(3, true);
        mViewPager.setCurrentItem(3);
    }

    /**
     * Categories are fetched only while the adapter is empty; after that a tap just reopens the
     * drawer. An empty fetch result leaves the adapter empty, so the next tap fetches again.
     */
    @OnClick(R.id.ll_classify)
    void onClassifyClick() {
        if (mClassifyAdapter.getData().size() > 0) {
            mSwipeConsumer.smoothRightOpen();
        } else {
            getClassifyData();
        }
    }


    @OnClick(R.id.ll_service)
    void onServiceClick() {
        // The call dialog is offered only when a contact phone number exists.
        if (mData != null && mData.getInfo() != null && !TextUtils.isEmpty(mData.getInfo().getContactPhone())) {
            // Id DIALOG_CALL is what onDialogRightClick checks before dialling.
            new TipDialog
                    .Builder()
                    .setId(TipDialog.DIALOG_CALL)
                    .setTitle(getString(R.string.call_phone))
                    .setOnLeftClickListener("取消", null)
                    .setOnRightClickListener("确定", this)
                    .build()
                    .showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Tapping either the close button or the dimmed mask closes the drawer.
     */
    @OnClick({R.id.iv_close_classify, R.id.view_mask})
    void onCloseClassifyClick() {
        mSwipeConsumer.smoothClose();
    }


    /**
     * The nested scroll parent handles expanding and collapsing the header; these buttons only set
     * the direction.
     */
    @OnClick(R.id.iv_expand)
    void onExpandClick() {
        mShopParent.setExpand(true);
    }

    @OnClick(R.id.iv_reduce)
    void onReduceClick() {
        mShopParent.setExpand(false);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.fl_cart)
    void onCartClick() {
        // login() opens the login screen when the user is not logged in, so the cart opens only
        // for logged-in users.
        if (login()) {
            ShopCartActivity.start(ShopHomeActivity.this);
        }
    }

    @OnClick(R.id.fl_more)
    void onMoreClick() {
        // The dialog receives the current unread count as text.
        new ShopMoreDialog.Builder()
                .setMessage(String.valueOf(msgNumber))
                .setOnMoreItemClickListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onItemClick(int index) {
        // Row 0 opens messages and row 3 opens feedback, both behind login. Row 1 opens
        // MainActivity at tab 0 with no login check, and row 2 opens it at tab 4 behind login. Any
        // other index does nothing.
        switch (index) {
            case 0:
                if (login()) {
                    MessageNewActivity.start(this);
                }
                break;
            case 1:
                MainActivity.startSingle(this, 0);
                break;
            case 2:
                if (login()) {
                    MainActivity.startSingle(this, 4);
                }
                break;
            case 3:
                if (login()) {
                    FeedbackActivity.start(this);
                }
                break;
        }
    }

    /**
     * Uses SharedPreferencesUtils.isLogin, unlike initViews and onCollectionClick, which test for
     * an empty user id. When not logged in it starts login for a result and returns false, so the
     * caller skips its action.
     */
    private boolean login() {
        if (SharedPreferencesUtils.isLogin()) {
            return true;
        } else {
            LoginActivity.startForResult(this);
            return false;
        }
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * The index must be below the tab count. The flag is stored for that tab and applied at once,
     * whichever page is currently showing.
     */
    void setTitleElevationState(int index, boolean showElevation) {
        mTitleElevationState[index] = showElevation;
        mHelper.setLifted(showElevation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open category drawer first and leaves the activity only when the drawer
        // is closed.
        if (mSwipeConsumer.isOpened()) {
            mSwipeConsumer.smoothClose();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDialogRightClick(int id) {
        if (id == TipDialog.DIALOG_CALL) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mData.getInfo().getContactPhone());
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onLiveClick(String liveId) {
        // Same preparation as the single-room path in onBottomLivingClick, applied to the room
        // chosen in the dialog.
        SharedPreferencesUtils.setIsMain("Shop");
        MyApp.destoryActivity("LiveDetailActivity2");
        LiveDetailActivity2.start(this, liveId);
    }
}
