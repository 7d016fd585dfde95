/*
 * Dropdown menu built on PopupWindow. The constructor sizes it to 142 dp wide and 208 or 170 dp
 * tall, depending on whether the share entry is shown. It inflates window_goods_title_more, makes
 * the window focusable and closes it on the back key. A RecyclerView lists five or four title
 * items. Tapping position 1 calls MainActivity.startSingle, any other position goes to the
 * registered ClickListener, and the window then closes. setMsgNumber sets the number on item 0 and
 * refreshes the list.
 */
package com.welberex.zhunong.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.window.GoodsTitleItemAdapter;
import com.welberex.zhunong.bean.window.TitleItemBean;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoTitleMoreWindow extends PopupWindow {

    private Context mContext;
    private ClickListener clickListener;

    GoodsTitleItemAdapter adapter;

    public GoodsInfoTitleMoreWindow(Context context, boolean isShowShare) {
        mContext = context;
        // 设置宽度
        setWidth(ScreenUtils.dp2px(mContext, 142));
        // 设置高度
        if (isShowShare) {
            // The extra 38 dp goes with the fifth item, share, which is only added when
            // isShowShare is true.
            setHeight(ScreenUtils.dp2px(mContext, 208));
        } else {
            setHeight(ScreenUtils.dp2px(mContext, 170));
        }
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(0x00));
        // 获取布局控件View
        View contentView = LayoutInflater.from(mContext).
                inflate(R.layout.window_goods_title_more, null);
        // 设置菜单内容视图
        setContentView(contentView);
        //设置按键监听（PopupWindow没有焦点则得不到事件）
        contentView.setFocusableInTouchMode(true);
        contentView.setFocusable(true);
        // 设置弹出框可点击
        setFocusable(true);
        // Together with setFocusable(true), a touch outside the window dismisses it.
        setOutsideTouchable(true);
        initView(contentView, isShowShare);
        //监听返回键，优先级高于touch事件
        contentView.setOnKeyListener((view, i, keyEvent) -> {
            // Only the back key is consumed; other keys return false and pass on.
            if (i == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    private void initView(View contentView, boolean isShowShare) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<TitleItemBean> list = new ArrayList<>();
        // Picks the five-item list with share or the four-item list without it; positions 0 to 3
        // hold the same entries in both.
        if (isShowShare){
            initData(list);
        } else {
            initData4(list);
        }
        adapter = new GoodsTitleItemAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view1, position) -> {
            // Position 1 is the home entry in both lists and bypasses the listener; all other
            // positions, including 0, reach the listener only if one is set.
            if (position == 1) {
                MainActivity.startSingle(mContext, 0);
            } else {
                if (null != clickListener) {
                    clickListener.onItemClicked(position);
                }
            }
            // Reached after every tap, whichever branch ran.
            dismiss();
        });
    }

    /**
     * titleArr and picResIds are parallel arrays, and the loop count must equal their length (5
     * here, 4 in initData4).
     */
    private void initData(List<TitleItemBean> list) {
        list.clear();
        String[] titleArr = {"消息", "首页", "个人中心", "我要反馈", "分享"};
        int[] picResIds = {R.drawable.title_item_icon_msg, R.drawable.title_item_icon_home,
                R.drawable.title_item_icon_personal, R.drawable.title_item_icon_feedback,
                R.drawable.title_item_icon_share};
        for (int i = 0; i < 5; i++) {
            TitleItemBean item = new TitleItemBean();
            item.setTitle(titleArr[i]);
            item.setPicResId(picResIds[i]);
            list.add(item);
        }
    }

    private void initData4(List<TitleItemBean> list) {
        list.clear();
        String[] titleArr = {"消息", "首页", "个人中心", "我要反馈"};
        int[] picResIds = {R.drawable.title_item_icon_msg, R.drawable.title_item_icon_home,
                R.drawable.title_item_icon_personal, R.drawable.title_item_icon_feedback};
        for (int i = 0; i < 4; i++) {
            TitleItemBean item = new TitleItemBean();
            item.setTitle(titleArr[i]);
            item.setPicResId(picResIds[i]);
            list.add(item);
        }
    }

    /**
     * Does nothing without an adapter or when the list is empty; otherwise it sets the number on
     * item 0, the message entry, and redraws the whole list.
     */
    public void setMsgNumber(int number) {
        if (null == adapter) return;
        if (adapter.getData().size() > 0) {
            adapter.getData().get(0).setNumber(number);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null listener is allowed; taps other than position 1 then only close the window.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * position is the adapter position: 0 message, 2 personal centre, 3 feedback, and 4 share when
     * it is shown.
     */
    public interface ClickListener {
        void onItemClicked(int position);
    }
}
