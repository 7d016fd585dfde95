/*
 * Binds each shop group of an order being confirmed: shop header, goods rows, gifts, freight text,
 * shop total and an editable remark. convert rebuilds the goods and gift containers on every bind,
 * choosing single goods rows for one or two goods and a three-thumbnail summary for three or more.
 * The pay field is shared by convert and addGoodsItem and switches every price between the
 * txs_price value and a money string. GoodsVH keeps the remark watcher so the next bind can detach
 * it before the field is refilled.
 */
package com.welberex.zhunong.adapter.shop;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.OrderBean;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.view.TextDrawable;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<OrderBean.ListBeanXXX, ConfirmOrderAdapter.GoodsVH> {
    /**
     * Compared with "13" in convert and addGoodsItem, so it must not be null; any other value
     * selects the money display.
     */
    private String pay="0";

    public ConfirmOrderAdapter() {
        super(R.layout.adapter_confirm_order);
    }

    /**
     * Only affects rows bound after the call, so the list has to be rebound to apply a change to
     * rows already shown.
     */
    public void setPay(String pay) {
        this.pay = pay;
    }

    @Override
    protected void convert(GoodsVH helper, OrderBean.ListBeanXXX item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        ImageView ivShopPic = helper.getView(R.id.iv_shop_pic);
        AppCompatTextView jbPric = helper.getView(R.id.tv_price_yuanbao);
        Glide.with(mContext).load(item.getShopPic()).placeholder(R.drawable.default_img80_107).error(R.drawable.default_img80_107).into(ivShopPic);
        LinearLayout layoutContent = helper.getView(R.id.ll_content);
        // Holders are recycled, so rows added for a previous shop are cleared first; without this,
        // goods would pile up on each rebind.
        layoutContent.removeAllViews();
        if (item.getList() != null && item.getList().size() > 0) {
            // One or two goods get full rows; three or more take the else branch, which reads only
            // the first three for thumbnails.
            if (item.getList().size() == 1) {
                addGoodsItem(layoutContent, item.getList().get(0));
            } else if (item.getList().size() == 2) {
                addGoodsItem(layoutContent, item.getList().get(0));
                addGoodsItem(layoutContent, item.getList().get(1));
            } else {
                addGoodsItem3(layoutContent, item.getList());
                // The "more" button exists only in the summary layout, so its child click is
                // registered only here for the adapter's item-child click listener.
                helper.addOnClickListener(R.id.tv_btn_goods_more);
            }
        }
        LinearLayout llGift = helper.getView(R.id.ll_gift);
        llGift.removeAllViews();
        if (item.getGift() != null && item.getGift().size() > 0) {
            for (OrderBean.ListBeanXXX.GiftBean giftBean : item.getGift()) {
                addGift(llGift, giftBean);
            }
            // A 6dp bottom padding is added only when at least one gift row exists; otherwise the
            // padding is reset to zero, since the recycled container may carry it from a previous
            // bind.
            llGift.setPadding(0, 0, 0, ScreenUtils.dp2px(mContext, 6));
        } else {
            llGift.setPadding(0, 0, 0, 0);
        }
        helper.setText(R.id.tv_freight, item.getFreightText());
        // Freight text equal to this exact seller-pays-shipping phrase is drawn in 0xFF757575; any
        // other text, including null, in 0xFF404040.
        if ("卖家承担运费".equals(item.getFreightText())) {
            helper.setTextColor(R.id.tv_freight, 0xFF757575);
        } else {
            helper.setTextColor(R.id.tv_freight, 0xFF404040);
        }
        // With pay "13" the shop total is the txs_price string in the yuanbao view; otherwise the
        // shop price is formatted through TextViewTools.getMoneyString and only the money view is
        // shown.
        if (pay.equals("13")) {
            jbPric.setText(item.getTxs_price());
            helper.getView(R.id.tv_price_yuanbao).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_money).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_money, TextViewTools.getMoneyString(item.getShopPrice()));
            helper.getView(R.id.tv_price_yuanbao).setVisibility(View.GONE);
            helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.tv_freight);
        // The old watcher still points at the previously bound item, so it is removed before
        // setText; otherwise loading this item's remark would overwrite the previous item's
        // remarks.
        if (helper.tipWatcher != null) {
            helper.editTip.removeTextChangedListener(helper.tipWatcher);
        }
        helper.editTip.setText(item.getRemarks());
        // INVISIBLE rather than GONE keeps the layout width stable whether or not the clear icon
        // shows.
        helper.ivEditDetele.setVisibility(TextUtils.isEmpty(item.getRemarks()) ? View.INVISIBLE : View.VISIBLE);
        helper.tipWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    helper.ivEditDetele.setVisibility(View.VISIBLE);
                } else {
                    helper.ivEditDetele.setVisibility(View.INVISIBLE);
                }
                // Each edit is written straight into the bound item, so the remark survives
                // scrolling and is read from the data, not from the view.
                item.setRemarks(editable.toString());
            }
        };
        // Attached only after setText, so loading the stored remark does not call setRemarks on
        // the same item.
        helper.editTip.addTextChangedListener(helper.tipWatcher);

    }

    /**
     * Inflates one gift row per call and appends it; the count is shown as "×" plus the number,
     * e.g. 2 becomes "×2".
     */
    private void addGift(LinearLayout layoutContent, OrderBean.ListBeanXXX.GiftBean giftBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.confirm_order_gift, null);
        layoutContent.addView(view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvNum = view.findViewById(R.id.tv_num);

        tvTitle.setText(giftBean.getName());
        tvNum.setText(String.format("×%d", giftBean.getNum()));
    }

    /**
     * Builds one full goods row: title, specs, price by pay mode, quantity, picture, return-policy
     * tag and a txs_price line.
     */
    private void addGoodsItem(LinearLayout layoutContent, OrderBean.ListBeanXXX.ListBeanXX listBeanX) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.confirm_order_goods, null);
        layoutContent.addView(view);

        ImageView iv = view.findViewById(R.id.iv_pic);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvReturn = view.findViewById(R.id.tv_tag_return);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        AppCompatTextView tvPrice1 = view.findViewById(R.id.tv_price_yuanbao);
        TextView tvNum = view.findViewById(R.id.tv_num);
        TextView tvIntegralNum = view.findViewById(R.id.tv_integral_num);
        LinearLayout ll_integral = view.findViewById(R.id.ll_integral);

        tvTitle.setText(listBeanX.getGoodsName());
        List<String> linkInfo = listBeanX.getLinkInfo();
        // Joins the spec strings with single spaces, e.g. ["Red", "XL"] gives "Red XL"; while info
        // is still empty no space is added, so leading empty entries leave no leading space. A
        // null list leaves the text empty.
        String info = "";
        if (linkInfo != null) {
            for (String s : listBeanX.getLinkInfo()) {
                if (TextUtils.isEmpty(info)) {
                    info += s;
                } else {
                    info += " " + s;
                }
            }
        }
        tvInfo.setText(info);
        if (pay.equals("13")) {
            tvPrice1.setText(listBeanX.getTxs_price());
            tvPrice.setVisibility(View.GONE);
            tvPrice1.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(TextViewTools.getMoneyString(listBeanX.getPrice()));
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice1.setVisibility(View.GONE);
        }

        tvNum.setText(String.format("×%s", listBeanX.getNum()));
        Glide.with(mContext).load(listBeanX.getGoodsPic()).placeholder(R.drawable.default_img80_107).error(R.drawable.default_img80_107).into(iv);
        // Only the exact seven-day-returns phrase selects the highlighted tag; any other value,
        // including null, gets the grey tag text and background.
        if ("支持7天无理由退换货".equals(listBeanX.getSevenDays())) {
            tvReturn.setText(R.string.text_support_return);
            tvReturn.setTextColor(0xFFFF4556);
            tvReturn.setBackgroundResource(R.drawable.support_return);
        } else {
            tvReturn.setTextColor(0xFF757575);
            tvReturn.setText(R.string.text_support_return_gray);
            tvReturn.setBackgroundResource(R.drawable.support_return_gray);
        }
        // The extra txs_price line appears only in money mode, and only for a non-empty value
        // other than "0", e.g. "120" shows "120" while "0" or "" hide the row. In mode "13" the
        // main price already shows that value, so the row stays hidden.
        if (!TextUtils.isEmpty(listBeanX.getTxs_price())&&!pay.equals("13")){
            if (listBeanX.getTxs_price().equals("0")){
                ll_integral.setVisibility(View.GONE);
            }else {
                ll_integral.setVisibility(View.VISIBLE);
                tvIntegralNum.setText(listBeanX.getTxs_price());
            }
        }else {
            ll_integral.setVisibility(View.GONE);
        }
    }

    /**
     * Requires at least three goods, since indexes 0 to 2 are read; convert only calls it then.
     */
    private void addGoodsItem3(LinearLayout layoutContent, List<OrderBean.ListBeanXXX.ListBeanXX> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.confirm_order_goods3, null);
        layoutContent.addView(view);

        TextDrawable btn = view.findViewById(R.id.tv_btn_goods_more);

        ImageView iv1 = view.findViewById(R.id.iv_goods_img1);
        ImageView iv2 = view.findViewById(R.id.iv_goods_img2);
        ImageView iv3 = view.findViewById(R.id.iv_goods_img3);

        Glide.with(mContext).load(list.get(0).getGoodsPic()).placeholder(R.drawable.default_img80_107).error(R.drawable.default_img80_107).into(iv1);
        Glide.with(mContext).load(list.get(1).getGoodsPic()).placeholder(R.drawable.default_img80_107).error(R.drawable.default_img80_107).into(iv2);
        Glide.with(mContext).load(list.get(2).getGoodsPic()).placeholder(R.drawable.default_img80_107).error(R.drawable.default_img80_107).into(iv3);

        String text = "共" + list.size() + "件";
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        // Bolds only the count between the prefix and suffix characters, e.g. 12 goods gives
        // "共12件", length 4, span 1 to 3, covering "12".
        sp.setSpan(new StyleSpan(Typeface.BOLD), 1, text.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        btn.setText(sp);
    }

    /**
     * Holds the remark field, its clear icon and the watcher attached by the latest convert.
     */
    static class GoodsVH extends BaseViewHolder {
        EditText editTip;
        ImageView ivEditDetele;
        TextWatcher tipWatcher;

        public GoodsVH(View view) {
            super(view);
            editTip = view.findViewById(R.id.edit_tip);
            ivEditDetele = view.findViewById(R.id.iv_edit_detele);
            ivEditDetele.setOnClickListener(v -> {
                // Clearing the text fires the current watcher, which hides the icon and sets the
                // bound item's remarks to an empty string.
                editTip.setText("");
            });

        }
    }
}
