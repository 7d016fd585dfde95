/*
 * Shows each SearchModel word as a row in item_search with a 1-based rank number, coloring ranks
 * one to three each with its own fixed color and every later rank with a shared one.
 */
package com.welberex.zhunong.adapter.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.search.SearchModel;

public class SearchAdapter extends BaseQuickAdapter<SearchModel, SearchAdapter.GoodsVH> {
    public SearchAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(GoodsVH baseViewHolder, SearchModel item) {
        baseViewHolder.setText(R.id.text_title,item.getWord());
        // The rank is the adapter position plus one, so position 0 shows "1" and position 9 shows
        // "10".
        baseViewHolder.setText(R.id.text_num,(baseViewHolder.getAdapterPosition() + 1)+"");
        //设置字体颜色
        if(baseViewHolder.getAdapterPosition() == 0){
            baseViewHolder.setTextColor(R.id.text_num,0xffff3f3f);
        }else if(baseViewHolder.getAdapterPosition() == 1){
            baseViewHolder.setTextColor(R.id.text_num,0xffff753f);
        }else if(baseViewHolder.getAdapterPosition() == 2){
            baseViewHolder.setTextColor(R.id.text_num,0xffffbe29);
        }else{
            // Every branch sets a color, so a recycled holder that last showed a top-three rank
            // does not keep that color.
            baseViewHolder.setTextColor(R.id.text_num,0xffb3b3b3);
        }
    }

    /**
     * Plain holder type given as the adapter's second type parameter.
     */
    static class GoodsVH extends BaseViewHolder{
        public GoodsVH(View view) {
            super(view);
        }
    }
}
