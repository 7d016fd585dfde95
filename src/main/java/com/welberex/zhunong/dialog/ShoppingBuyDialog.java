/*
 * Shows a bottom sheet that splits the checked goods from the builder's list into two groups, each
 * with its own settlement. convertView binds the views and sets up two horizontal thumbnail lists.
 * It then walks the goods once to build each group's total price, quantity and comma-joined id
 * string, writes the totals, and hides any group section that has no checked goods. A settle click
 * hands that group's id string and a type code to the parent fragment, which must implement
 * OnSettlementListener, and then dismisses.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.ShoppingAdapter;
import com.welberex.zhunong.adapter.shop.ShoppingBuyAdapter;
import com.welberex.zhunong.bean.shop.CartGoodsBean;
import com.welberex.zhunong.bean.shop.Goods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * File: ShoppingBuyDialog.java
 * Description:购物车立即购买
 */

public class ShoppingBuyDialog extends BaseDialog {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_shop)
    TextView tvMoneyShop;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_settlement_shop)
    TextView tvSettlementShop;
    @BindView(R.id.cl_jj)
    ConstraintLayout clJj;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.cl_shop)
    ConstraintLayout clShop;
    @BindView(R.id.view_divider_shop)
    View viewDividerShop;
    @BindView(R.id.recyclerView_jiujiu)
    RecyclerView recyclerViewJj;
    @BindView(R.id.recyclerView_shop)
    RecyclerView recyclerViewShop;
    /**
     * Thumbnails of the checked goods in each group, filled in convertView and then handed to the
     * two adapters.
     */
    private List<CartGoodsBean> jjList = new ArrayList<>();
    private List<CartGoodsBean> shopList = new ArrayList<>();
    /**
     * Running sums of price times quantity, shown later with two decimals.
     */
    private double jjPrice = 0.00;
    private double shopPrice = 0.00;
    /**
     * These sum quantities, not items: two goods with quantities 2 and 3 give 5.
     */
    private int jjNum = 0;
    private int shopNum = 0;
    private Context context;
    /**
     * Comma-joined goods ids sent on settlement; each stays empty until the group's first checked
     * good is added.
     */
    private String goodsIdJj = "";
    private String goodsIdShop = "";
    private ShoppingAdapter mAdapter;
    private ShoppingBuyAdapter adapter ;

    private static ShoppingBuyDialog newInstance(ShoppingBuyDialog.Builder builder) {
        ShoppingBuyDialog dialog = new ShoppingBuyDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);
        // Narrows the base field to this Builder so mlist can be read. setListData must have been
        // called, or the loop below fails on a null list.
        Builder mBuilder = (Builder) this.mBuilder;

        mAdapter = new ShoppingAdapter(getContext(),R.layout.popup_shopping_buy_pic);
        recyclerViewJj.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewJj.setAdapter(mAdapter);

        adapter = new ShoppingBuyAdapter(R.layout.popup_shopping_buy_pic);
        recyclerViewShop.setAdapter(adapter);
        recyclerViewShop.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));


        // A good goes to the first group when its shop id is exactly "9" and to the second group
        // otherwise; unchecked goods are skipped in both branches.
        for (Goods datas: mBuilder.mlist) {
            if (TextUtils.equals("9",datas.getShopId())){
                if (datas.isChecked()){
                    jjList.add(new CartGoodsBean(datas.getGoodsId(),datas.getPic()));
                    // The price arrives as a string and is parsed here, so a non-numeric price
                    // throws. A price of "12.5" with quantity 2 adds 25.0.
                    jjPrice += (Double.parseDouble(datas.getPrice())*datas.getNum());
                    jjNum = jjNum + datas.getNum();
                    // The first id is taken as is and later ones get a leading comma, so ids "a"
                    // then "b" give "a,b".
                    if (TextUtils.isEmpty(goodsIdJj)){
                        goodsIdJj = datas.getGoodsId();
                    }else {
                        goodsIdJj = goodsIdJj + "," +  datas.getGoodsId();
                    }
                }
            }else {
                if (datas.isChecked()){
                    shopList.add(new CartGoodsBean(datas.getGoodsId(),datas.getPic()));
                    shopPrice += (Double.parseDouble(datas.getPrice())*datas.getNum());
                    shopNum = shopNum + datas.getNum();
                    if (TextUtils.isEmpty(goodsIdShop)){
                        goodsIdShop = datas.getGoodsId();
                    }else {
                        goodsIdShop = goodsIdShop + "," +  datas.getGoodsId();
                    }
                }
            }
        }

        // Two-decimal text. A total of 7.5 shows "￥7.50", and an empty group shows "￥0.00".
        tvMoney.setText("￥"+String.format(Locale.US, "%.2f", jjPrice));
        tvMoneyShop.setText("￥"+String.format(Locale.US, "%.2f", shopPrice));
        // The label shows the summed quantity: goods with quantities 2 and 3 show 结算(5).
        tvSettlement.setText("结算("+jjNum+")");
        tvSettlementShop.setText("结算("+shopNum+")");

        // A group with no checked goods hides both its section and its divider with GONE, so
        // neither takes up space.
        if (jjList.size() <= 0) {
            clJj.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        } else {
            clJj.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        }
        if (shopList.size() <= 0) {
            clShop.setVisibility(View.GONE);
            viewDividerShop.setVisibility(View.GONE);
        } else {
            clShop.setVisibility(View.VISIBLE);
            viewDividerShop.setVisibility(View.VISIBLE);
        }

        // Lists are handed over only after the loop has filled them.
        mAdapter.setNewData(jjList);
        adapter.setNewData(shopList);

    }

    @OnClick({R.id.tv_settlement, R.id.tv_settlement_shop})
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Type "1" marks the first group and "2" the second. The parent fragment must
            // implement OnSettlementListener, or this cast throws ClassCastException.
            case R.id.tv_settlement:
                ((ShoppingBuyDialog.OnSettlementListener) getParentFragment()).onSettlement(goodsIdJj,"1");
                goodsIdJj = "";
                dismiss();
                break;
            case R.id.tv_settlement_shop:
                ((ShoppingBuyDialog.OnSettlementListener) getParentFragment()).onSettlement(goodsIdShop,"2");
                goodsIdShop = "";
                dismiss();
                break;
        }
    }

    @OnClick(R.id.iv_close)
    void onCloseClick(){
        dismiss();
    }

    /**
     * goodsId is a comma-joined id list. type is "1" for the shop-id "9" group and "2" for the
     * rest.
     */
    public interface OnSettlementListener {
        void onSettlement(String goodsId, String type);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Goods shown in the sheet; set it with setListData before build, because convertView
         * iterates over it.
         */
        List<Goods> mlist;

        public Builder() {
            super();
            setLayoutRes(R.layout.popup_shopping_buy)
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setListData(List<Goods> list) {
            mlist = list;
            return this;
        }

        @Override
        public ShoppingBuyDialog build() {
            return newInstance(this);
        }

        public Builder setOnSettlementListener(ShoppingBuyDialog.OnSettlementListener listener) {
            return this;
        }
    }
}
