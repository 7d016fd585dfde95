/*
 * Binds SearchShop rows in adapter_search_shop: it loads the shop avatar, sets the name and a
 * fans/goods summary, then fills up to three preview slots from getAttach() in list order. Slot n
 * is shown only when the list has more than n entries; otherwise it is made invisible, so the row
 * layout keeps its size. Clicks on the three slot containers are registered with the adapter's
 * item-child click handling.
 */
package com.welberex.zhunong.adapter.search;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.search.SearchShop;
import com.welberex.zhunong.utils.TextViewTools;

public class SearchShopAdapter extends BaseQuickAdapter<SearchShop, BaseViewHolder> {
    public SearchShopAdapter() {
        super(R.layout.adapter_search_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShop item) {
        ImageView imgShop = helper.getView(R.id.iv_pic);
        // Center crop, with default_img80 as both the placeholder and the error image. Each slot
        // below builds the same options again.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80);
        Glide.with(mContext)
                .load(item.getShopHeadimage())
                .apply(options)
                .into(imgShop);
        helper.setText(R.id.tv_shop_name,item.getShopName());
        // For example, 12 fans and 30 goods give "12粉丝 | 30件宝贝".
        helper.setText(R.id.tv_shop_info,item.getFansNum()+"粉丝 | "+item.getGoodsNum()+"件宝贝");

        ImageView imgGoodes1 = helper.getView(R.id.iv1);
        ImageView imgGoodes2 = helper.getView(R.id.iv2);
        ImageView imgGoodes3 = helper.getView(R.id.iv3);

        // The size checks go > 0, > 1 and > 2 for slots one to three. A two-entry list fills slots
        // one and two and hides slot three, and a null or empty list hides all three. Entries
        // after the third are not shown.
        if(item.getAttach() != null && item.getAttach().size() > 0){
            SearchShop.AttachBean attachBean = item.getAttach().get(0);
            helper.setVisible(R.id.ll_goods1,true);
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80);
            Glide.with(mContext)
                    .load(attachBean.getPic())
                    .apply(options1)
                    .into(imgGoodes1);
            helper.setText(R.id.tv1,attachBean.getGoodsName());
            helper.setText(R.id.tv_price1, TextViewTools.getMoneyFloatString(attachBean.getGoodsPrice()));
        }else{
            // setVisible(false) makes the slot INVISIBLE rather than GONE, so its space stays in
            // the row.
            helper.setVisible(R.id.ll_goods1,false);
        }

        if(item.getAttach() != null && item.getAttach().size() > 1){
            SearchShop.AttachBean attachBean = item.getAttach().get(1);
            helper.setVisible(R.id.ll_goods2,true);
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80);
            Glide.with(mContext)
                    .load(attachBean.getPic())
                    .apply(options1)
                    .into(imgGoodes2);
            helper.setText(R.id.tv2,attachBean.getGoodsName());
            helper.setText(R.id.tv_price2,TextViewTools.getMoneyFloatString(attachBean.getGoodsPrice()));
        }else{
            helper.setVisible(R.id.ll_goods2,false);
        }
        if(item.getAttach() != null && item.getAttach().size() > 2){
            SearchShop.AttachBean attachBean = item.getAttach().get(2);
            helper.setVisible(R.id.ll_goods3,true);
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80);
            Glide.with(mContext)
                    .load(attachBean.getPic())
                    .apply(options1)
                    .into(imgGoodes3);
            helper.setText(R.id.tv3,attachBean.getGoodsName());
            helper.setText(R.id.tv_price3,TextViewTools.getMoneyFloatString(attachBean.getGoodsPrice()));
        }else{
            helper.setVisible(R.id.ll_goods3,false);
        }
        //添加每个子项的点击事件
        helper.addOnClickListener(R.id.ll_goods1,R.id.ll_goods2,R.id.ll_goods3);
    }
}
