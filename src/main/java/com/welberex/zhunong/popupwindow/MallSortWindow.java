/*
 * Shows goods categories in a three-column grid and reports which one was tapped. setList feeds
 * the adapter, and setCatePosition moves the highlight. A tap highlights the item, calls
 * ClickListener.onItemClicked and dismisses the popup. The nested adapter keeps one highlighted
 * index and redraws all rows whenever it changes.
 */
package com.welberex.zhunong.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.GoodsCategoryBean;

import java.util.List;

/**
 * 商品分类选择
 */
public class MallSortWindow extends PopupWindow {

    private Context mContext;
    private List<GoodsCategoryBean.CategoryBean> cateList;
    private ClickListener clickListener;

    /**
     * Holds only the value passed to setCatePosition; taps move the adapter highlight but leave
     * this field unchanged.
     */
    private int catePosition = 0;
    private TitleItemAdapter adapter;


    public MallSortWindow(Context context) {
        mContext = context;
        //设置弹窗布局界面
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.window_mall_sort, null);
        setContentView(view);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        setFocusable(true);
        // Touches outside the popup dismiss it.
        setOutsideTouchable(true);

        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new TitleItemAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // The lambda parameter named adapter shadows the field, so this.adapter is needed to
            // reach TitleItemAdapter.
            this.adapter.setPosition(position);
            if (clickListener != null) {
                clickListener.onItemClicked(position);
            }
            dismiss();
        });

        // The back key dismisses the popup and consumes the event.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
    }


    public List<GoodsCategoryBean.CategoryBean> getList() {
        return cateList;
    }

    /**
     * Replaces the adapter rows; the highlighted index is kept, so it may point at a different
     * category after new data arrives.
     */
    public void setList(List<GoodsCategoryBean.CategoryBean> cateList) {
        this.cateList = cateList;
        adapter.replaceData(cateList);
    }

    public int getCatePosition() {
        return catePosition;
    }

    public void setCatePosition(int catePosition) {
        this.catePosition = catePosition;
        adapter.setPosition(catePosition);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClicked(int position);
    }

    static class TitleItemAdapter extends BaseQuickAdapter<GoodsCategoryBean.CategoryBean, BaseViewHolder> {
        /**
         * Layout position of the highlighted row; it defaults to 0, so the first category is
         * highlighted before any selection.
         */
        private int position;

        public TitleItemAdapter() {
            super(R.layout.window_adapter_mall_sort);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCategoryBean.CategoryBean item) {
            helper.setText(R.id.tv, item.getName());
            // The highlighted row gets red text and a red rounded background, and the others get
            // gray.
            if (position == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv, 0xFFFF4556);
                helper.setBackgroundRes(R.id.tv, R.drawable.btn_round_red2);
            } else {
                helper.setTextColor(R.id.tv, 0xFF404040);
                helper.setBackgroundRes(R.id.tv, R.drawable.btn_round_gray);
            }

        }

        public void setPosition(int position) {
            this.position = position;
            // A full refresh redraws both the previously highlighted row and the new one.
            notifyDataSetChanged();
        }
    }

}
