/*
 * Switcher that rotates buyer messages between two inflated copies of one item layout. addView()
 * is called once before setData, which writes the text into the hidden view and then switches to
 * it.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.welberex.zhunong.R;

/**
 * 自动发布滚动买家
 */
public class BuyerSwitchView extends ViewSwitcher {
    public BuyerSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addView() {
        // Inflated with a null parent, so the layout root's own layout params are not applied;
        // ViewSwitcher holds at most two children.
        View oneView = LayoutInflater.from(getContext()).inflate(R.layout.item_buyer_info, null);
        View twoView = LayoutInflater.from(getContext()).inflate(R.layout.item_buyer_info, null);
        addView(oneView);
        addView(twoView);

    }

    public void setData(String content) {
        TextView textView = (TextView) getNextView().findViewById(R.id.text_msg);
        textView.setText(content);
        showNext();
    }

}
