/*
 * Shows the signed-in member's shopping cart and hands checked goods on to order confirmation.
 * Every cart change (list, check, quantity, delete) posts to the cart endpoint, and the returned
 * cart replaces the adapter data before setTotal recounts it. When the list request or a delete
 * fails with error code 3, the server's recommendation list is shown in place of the cart. A mode
 * flag switches the bottom bar between settling and multi-delete, and the title's right button may
 * flip it only while the cart has goods.
 */
package com.welberex.zhunong.ui.shop;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.ShopCartAdapter;
import com.welberex.zhunong.adapter.my.RecommendAdapter;
import com.welberex.zhunong.bean.my.RecommendGoods;
import com.welberex.zhunong.bean.shop.Goods;
import com.welberex.zhunong.bean.shop.ShopCart;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.ShopCartSettleDialog;
import com.welberex.zhunong.dialog.ShoppingBuyDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.my.FollowActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ShopCartChangeEvent;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.event.MainEvent;
import com.welberex.zhunong.view.RoundTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Registers itself for every callback it implements: cart-row events from the adapter, the
 * confirm-delete dialog's right button, and the two settlement dialogs. All network results come
 * back to this one instance.
 */
public class ShopCartFragment extends BaseFragment implements BaseDialog.OnDialogRightClickListener, ShopCartAdapter.OnDeleteAllSelectedListener, ShopCartAdapter.OnCartItemSelectChangedListener, ShopCartAdapter.OnCartItemNumChangedListener, ShopCartAdapter.OnCartDeleteListener, ShopCartAdapter.OnItemJumpListener, ShopCartAdapter.OnCartCountChangeListener, ShopCartSettleDialog.OnSettleClickListener, ShoppingBuyDialog.OnSettlementListener {
    public static final String TAG = "ShopCartFragment";
    @BindView(R.id.iv_all_select) ImageView mIvAllSelect;
    @BindView(R.id.tv_all_select) TextView mTvAllSelect;
    @BindView(R.id.rv) RecyclerView mRecyclerView;
    @BindView(R.id.tv_total) TextView mTvTotal;
    @BindView(R.id.tv_total_price) TextView mTvTotalPrice;
    @BindView(R.id.tv_settle) RoundTextView mTvSettle;
    @BindView(R.id.tv_delete) TextView mTvDelete;
    @BindView(R.id.ll_goods) LinearLayout mLlGoods;
    @BindView(R.id.rv_recommend) RecyclerView mRvRecommend;
    @BindView(R.id.tv_title_left) TextView mTvLeft;
    @BindView(R.id.tv_title_right) TextView mTvRight;
    @BindView(R.id.tv_title_center) TextView mTvTitle;
    @BindView(R.id.rl_title_container) RelativeLayout mRlTitleContainer;
    @BindView(R.id.line) View mLine;
    @BindView(R.id.iv_right) ImageView mIvRight;
    @BindView(R.id.iv_left) ImageView mIvLeft;

    /**
     * Argument key for the back-arrow flag that newInstance writes and initData reads.
     */
    private static final String KEY_BACK = "key_back";

    /**
     * TYPE_SETTLE and TYPE_DELETE are only compared with each other and passed to the adapter as
     * mode flags. Their values carry no other meaning in this class.
     */
    public static final int TYPE_SETTLE = 1911;
    public static final int TYPE_DELETE = 2184;
    /**
     * Starts in settle mode, matching the "编辑" label that setTitle gives the right title button.
     */
    private int mType = TYPE_SETTLE;
    /**
     * Use this factory rather than the bare constructor so the back flag is in the arguments
     * before initData runs.
     */
    public static ShopCartFragment newInstance(boolean back) {
        ShopCartFragment shopCartFragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BACK, back);
        shopCartFragment.setArguments(bundle);
        return shopCartFragment;
    }

    /**
     * A hidden/shown fragment does not get onResume, so the cart is reloaded here each time it is
     * shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBarDarkFont();
            shopListRequest();
        }
    }

    private RecommendAdapter mRecommendAdapter;
    /**
     * mWomanPrice and mOtherPrice are copied from the latest server cart and only forwarded to
     * ShopCartSettleDialog.
     */
    private String mWomanPrice;
    private String mOtherPrice;
    /**
     * Sum of getNum() over checked goods, rebuilt by setTotal. A value of zero blocks settlement
     * in onSettleClick.
     */
    private int mTotalCount;
    private ShopCartAdapter mAdapter;
    private boolean mShowBack;
    /**
     * True after a successful list load and false after the code-3 empty response. The title's
     * right button can toggle modes only while it is true.
     */
    private boolean mNotEmpty;

    @Override
    protected void initData(Bundle bundle, Bundle bundle1) {
        super.initData(bundle, bundle1);
        // When the key is absent, mShowBack keeps its default false and the back arrow stays
        // invisible.
        if (bundle != null && bundle.containsKey(KEY_BACK)) {
            mShowBack = bundle.getBoolean(KEY_BACK);
        }
    }

    @SuppressLint("SetTextI18n") @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setTitle();
        setShopCartView();
    }

    /**
     * The title container is given a top margin equal to the status-bar height, so the title is
     * laid out below the status bar.
     */
    private void setTitle() {
        setStatusBarDarkFont();
        int size = ScreenUtils.getStatusBarSize(mBaseActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mRlTitleContainer.getLayoutParams());
        layoutParams.topMargin = size;
        mRlTitleContainer.setLayoutParams(layoutParams);
        mTvTitle.setTextColor(ScreenUtils.getColor(mBaseActivity, R.color.title_text_color));
        mTvLeft.setTextColor(ScreenUtils.getColor(mBaseActivity, R.color.title_text_color));
        mTvRight.setTextColor(ScreenUtils.getColor(mBaseActivity, R.color.title_text_color));
        mLine.setVisibility(View.VISIBLE);
        mTvLeft.setVisibility(View.INVISIBLE);
        mIvLeft.setVisibility(mShowBack ? View.VISIBLE : View.INVISIBLE);
        mTvRight.setText("编辑");
        mIvRight.setVisibility(View.INVISIBLE);
        mTvTitle.setText("购物车");
    }

    private void setShopCartView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new ShopCartAdapter();
        mAdapter.setOnDeleteAllSelectedListener(this);
        mAdapter.setOnCartItemSelectChangedListener(this);
        mAdapter.setOnCartItemNumChangedListener(this);
        mAdapter.setOnCartDeleteListener(this);
        mAdapter.setOnItemJumpListener(this);
        mAdapter.setCartCountChangeListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Recommendations are laid out in two columns. The first header holds shortcuts to the
        // follow list and to the home tab.
        mRvRecommend.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));
        mRecommendAdapter = new RecommendAdapter();
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendGoods item = mRecommendAdapter.getData().get(position);
            JumpUtil.JumpActivity(item.getDetailUrl(), item.getIntGoodsId(), mBaseActivity);
        });
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_shop_cart_recommend_header, mRvRecommend, false);
        mRecommendAdapter.addHeaderView(inflate);
        TextView tvFollow = inflate.findViewById(R.id.tv_follow);
        tvFollow.setOnClickListener(v -> FollowActivity.start(mBaseActivity));
        TextView tvHome = inflate.findViewById(R.id.tv_home);
        tvHome.setOnClickListener(v -> {
            // The MainEvent with index 0 is posted before MainActivity is started with the same
            // index.
            EventBus.getDefault().post(new MainEvent(0, ""));
            MainActivity.startSingle(mBaseActivity, 0);
        });
        //设置头布局（商品头）
        View headV = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_cart_head, mRecyclerView, false);
        mRecommendAdapter.addHeaderView(headV);
        mRvRecommend.setAdapter(mRecommendAdapter);
        int padding = Utils.getDimensionPixelSize(R.dimen.dp_7);
        // Position 0 gets no offset. Other positions alternate by parity: position 2 gets right =
        // padding, and position 3 gets left = padding, so adjacent cells are separated by one
        // padding between them.
        mRvRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                if (pos != 0) {
                    if (pos % 2 == 0) {
                        outRect.left = 0;
                        outRect.right = padding;
                    } else {
                        outRect.left = padding;
                        outRect.right = 0;
                    }
                }
            }
        });
    }

    /**
     * A successful response shows the goods list, hides recommendations and refreshes the totals.
     * Any failure goes to checkRecommend, which decides between recommendations and a toast.
     */
    private void shopListRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/cart.api.php")
                .dataUserKeyParam("act", "cart_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<ShopCart>() {
                    @Override
                    public void onSuccess(ShopCart result, String msg) {
                        mAdapter.changeData(result);
                        mRvRecommend.setVisibility(View.GONE);
                        mLlGoods.setVisibility(View.VISIBLE);
                        mNotEmpty = true;
                        setTotal(result);
                    }
                })
                .onFailure((response, errorCode, msg) -> checkRecommend(response, errorCode, msg))
                .post();
    }

    /**
     * Only code 3 is treated as a normal state. Its data object is parsed as a ShopCart so the
     * adapter is cleared and the recommendation list is filled. Every other code just shows the
     * server message.
     */
    private void checkRecommend(JSONObject response, int errorCode, String msg) {
        if (errorCode == 3) {// 3 购物车无数据，显示推荐商品
            try {
                JSONObject data = response.getJSONObject("data");
                ShopCart shopCart = HttpManager.getGson().fromJson(data.toString(), ShopCart.class);
                mAdapter.changeData(shopCart);
                mRecommendAdapter.replaceData(shopCart.getRecommendGoodsList());
                mRvRecommend.setVisibility(View.VISIBLE);
                mLlGoods.setVisibility(View.GONE);
                mNotEmpty = false;
                // An empty cart has nothing to delete, so delete mode is switched back to settle
                // mode, restoring the bottom bar and the "编辑" label.
                if (mType == TYPE_DELETE) {
                    toggleType();
                }
            } catch (Exception e) {
                // A malformed data object lands here and shows the generic retry toast; the
                // current views are left as they were.
                e.printStackTrace();
                ToastUtils.showShortToast("网络堵塞，请稍后再试~~");
            }
        } else {
            ToastUtils.showShortToast(msg);
        }
    }


    //title
    @OnClick(R.id.iv_left) void onLeftClick() {
        mBaseActivity.finish();
    }

    @OnClick(R.id.tv_title_right) void onRightClick() {
        if (mNotEmpty) {
            toggleType();
        }
    }

    /**
     * Each call flips between the two modes, updates the button text and bottom bar, clears the
     * select-all indicator and passes the new mode to the adapter, so the adapter's rows always
     * show the same mode as this fragment.
     */
    private void toggleType() {
        if (mType == TYPE_SETTLE) {
            mTvRight.setText("完成");
            setBottomVisible(false);
            mType = TYPE_DELETE;
        } else {
            mTvRight.setText("编辑");
            setBottomVisible(true);
            mType = TYPE_SETTLE;
        }
        mIvAllSelect.setSelected(false);
        mAdapter.setType(mType);
    }

    /**
     * The two groups are always complementary: settle shows totals and the settle button, while
     * delete shows select-all and the delete button.
     */
    private void setBottomVisible(boolean settle) {
        int i = settle ? View.VISIBLE : View.GONE;
        int i1 = settle ? View.GONE : View.VISIBLE;
        mTvTotal.setVisibility(i);
        mTvTotalPrice.setVisibility(i);
        mTvSettle.setVisibility(i);
        mIvAllSelect.setVisibility(i1);
        mTvAllSelect.setVisibility(i1);
        mTvDelete.setVisibility(i1);
    }

    //结算
    @SuppressLint("SetTextI18n") private void setTotal(ShopCart result) {
        mTvTotalPrice.setText("¥" + result.getTotalPrice());
        mWomanPrice = result.getWomanPrice();
        mOtherPrice = result.getOtherPrice();
        mTotalCount = 0;
        List<Goods> data = mAdapter.getData();
        for (Goods goods : data) {
            if (goods.isChecked()) {
                mTotalCount += goods.getNum();
            }
        }
        mTvSettle.setTvText("去结算(" + mTotalCount + ")");
    }

    /**
     * A first pass over checked goods splits them by goodsType "5", collecting pictures, the last
     * matching shop name, and the distinct anotherShopId values. The dialog receives that set's
     * size as its category count.
     */
    @OnClick(R.id.tv_settle) void onSettleClick() {
        if (mTotalCount == 0) {
            ToastUtils.showShortToast("请先选择商品");
        } else {
            List<String> woman = new ArrayList<>();
            List<String> other = new ArrayList<>();
            Set<String> otherCategories = new HashSet<>();
            String womanShopName = "";
            List<Goods> data = mAdapter.getData();
            for (Goods goods : data) {
                if (goods.isChecked()) {
                    if ("5".equals(goods.getGoodsType())) {
                        woman.add(goods.getPic());
                        womanShopName = goods.getShopName();
                    } else {
                        other.add(goods.getPic());
                        otherCategories.add(goods.getAnotherShopId());
                    }
                }
            }
            // mTotalCount above zero means at least one checked row, so reaching this else-if
            // means only type "5" goods are checked.
            if (!woman.isEmpty() && !other.isEmpty()) { //都有
                new ShopCartSettleDialog.Builder()
                        .setData(woman, other, womanShopName, mWomanPrice, mOtherPrice, otherCategories.size())
                        .setOnSettleClickListener(this)
                        .build()
                        .showDialog(this);
            } else if (other.isEmpty()) {
                ConfirmOrderActivity2.startFromShopCart(mBaseActivity, "5", "2");
            } else {
                boolean hasWoman = false;
                String womanIds = "";
                String otherIds = "";
                boolean hasOther = false;
                for (Goods goods : data) {
                    if (TextUtils.equals("9", goods.getShopId())) {
                        if (goods.isChecked()) {
                            hasWoman = true;
                            womanIds = TextUtils.isEmpty(womanIds) ? goods.getGoodsId() : womanIds + "," + goods.getGoodsId();
                        }
                    } else {
                        if (goods.isChecked()) {
                            hasOther = true;
                            otherIds = TextUtils.isEmpty(otherIds) ? goods.getGoodsId() : otherIds + "," + goods.getGoodsId();
                        }
                    }
                }
                // If checked goods fall on both sides of the shopId split, ShoppingBuyDialog
                // receives the full list and later calls onSettlement with the chosen ids and
                // type.
                if (hasWoman && hasOther) { //两种都有
                    new ShoppingBuyDialog.Builder()
                            .setListData(data)
                            .setOnSettlementListener(this)
                            .build()
                            .showDialog(this);
                } else if (hasWoman) { //只有店铺9的商品
                    paySwitch(womanIds, "1");
                } else if (hasOther) { //只有其他的
                    paySwitch(otherIds, "2");
                }
            }
        }
    }

    /**
     * Posts the comma-joined goods ids to the pay-switch endpoint. Only after it succeeds does
     * order confirmation open with "1" and the given type; the response body itself is not read.
     */
    private void paySwitch(String ids, String type) {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", ids)
                .onSuccess(object -> {
                    ConfirmOrderActivity2.startFromShopCart(mBaseActivity, "1", type);
                })
                .post();
    }

    /**
     * Callback from ShopCartSettleDialog: true opens confirmation with "5" and false with "1",
     * both with type "2".
     */
    @Override
    public void onDialogSettleClick(boolean shop) {
        if (shop) {
            ConfirmOrderActivity2.startFromShopCart(mBaseActivity, "5", "2");
        } else {
            ConfirmOrderActivity2.startFromShopCart(mBaseActivity, "1", "2");
        }
    }

    //删除
    @OnClick({R.id.iv_all_select, R.id.tv_all_select}) void onDeleteAllClick() {
        if (mAdapter.getData().size() > 0) {
            boolean isSelected = !mIvAllSelect.isSelected();
            mIvAllSelect.setSelected(isSelected);
            mAdapter.setDeleteAll(isSelected);
        }
    }

    /**
     * The count returned by deleteMulti is used as the number of selected rows. Zero shows a hint,
     * and any other count asks for confirmation, with this fragment handling the "删除" button.
     */
    @OnClick(R.id.tv_delete) void onDeleteClick() {
        int i = mAdapter.deleteMulti();
        if (i == 0) {
            ToastUtils.showShortToast("请选择要删除的宝贝");
        } else {
            new NormalSelectDialog.Builder()
                    .setSingle("确认将这" + i + "个宝贝删除？")
                    .setOnLeftClickListener("我再想想", null)
                    .setOnRightClickListener("删除", this)
                    .build()
                    .showDialog(getChildFragmentManager());
        }
    }

    /**
     * The dialog's position and strings are ignored. The ids to delete are taken from the
     * adapter's current selection at the time of the click.
     */
    @Override
    public void onDialogRightClick(int position, String[] str) {
        onCartDelete(mAdapter.getDeleteGoodsId());
    }

    /**
     * Keeps the select-all indicator in step when the adapter reports that every row is, or no
     * longer is, selected.
     */
    @Override
    public void onDeleteAllSelected(boolean isAllSelect) {
        mIvAllSelect.setSelected(isAllSelect);
    }

    //change
    @Override
    public void onCartItemSelectChanged(String linkId, String checked) {
        HttpManager.builder()
                .loader(this)
                .url("/cart.api.php")
                .dataUserKeyParam("act", "cart_checked")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("cart_id", linkId)
                .dataUserKeyParam("checked", checked)
                .onSuccess(new SuccessBeanCallback<ShopCart>() {
                    @Override
                    public void onSuccess(ShopCart result, String msg) {
                        mAdapter.changeData(result);
                        setTotal(result);
                    }
                })
                .post();
    }

    @Override
    public void onCartItemNumChanged(String linkId, String shopId, String goodsId, String type) {
        HttpManager.builder()
                .loader(this)
                .url("/cart.api.php")
                .dataUserKeyParam("act", "cart_edit")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("link_id", linkId)
                .dataUserKeyParam("num", "1")
                .dataUserKeyParam("type", type)
                .onSuccess(new SuccessBeanCallback<ShopCart>() {
                    @Override
                    public void onSuccess(ShopCart result, String msg) {
                        mAdapter.changeData(result);
                        setTotal(result);
                    }
                })
                .post();
    }

    //删除
    @Override
    public void onCartDelete(String id) {
        HttpManager.builder()
                .loader(this)
                .url("/cart.api.php")
                .dataUserKeyParam("act", "cart_del")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("cart_id", id)
                .onSuccess(new SuccessBeanCallback<ShopCart>() {
                    @Override
                    public void onSuccess(ShopCart result, String msg) {
                        mAdapter.changeData(result);
                        setTotal(result);
                        if (mAdapter.getData().isEmpty()) {// 全部删除后重新请求列表
                            shopListRequest();
                        }
                    }
                })
                .onFailure((response, errorCode, msg) -> checkRecommend(response, errorCode, msg))
                .post();
    }

    @Override
    public void onJumpShop(int shopId) {
        if (shopId == 0) {
            WomanZoneActivity.start(mBaseActivity);
        } else {
            ShopHomeActivity.start(mBaseActivity, String.valueOf(shopId));
        }
    }

    @Override
    public void onJumpGoods(int goodsId, String detailUrl) {
        JumpUtil.JumpActivity(detailUrl, goodsId, mBaseActivity);
    }

    /**
     * The badge count reaches MainActivity directly and ShopCartActivity through an EventBus
     * event. Any other host receives nothing.
     */
    @Override
    public void onCartCountChange(int count) {
        if (mBaseActivity instanceof MainActivity) {
            ((MainActivity) mBaseActivity).setShopCartCount(count);
        } else if (mBaseActivity instanceof ShopCartActivity) {
            EventBus.getDefault().post(new ShopCartChangeEvent(count));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferencesUtils.isLogin()) {
            if (!isHidden()) {
                shopListRequest();
            }
        } else {// 没登录 清空数据 防止当前页留有数据
            mAdapter.setNewData(null);
            mRvRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSettlement(String cartId, String type) { // 都有的时候回调
        paySwitch(cartId, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }
}
