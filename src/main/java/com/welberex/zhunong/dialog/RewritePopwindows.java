/*
 * Popup sheet for sharing, with two options (WeChat friends and moments) plus cancel. The caller's
 * listener handles both share rows and must tell them apart by view id. Cancel and any dismissal
 * restore the activity's brightness. The activity window is dimmed to half alpha as soon as the
 * popup is constructed, not when it is shown.
 */
package com.welberex.zhunong.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welberex.zhunong.R;

public class RewritePopwindows extends PopupWindow{
    private View mView;
    //分享

    public RewritePopwindows(Activity mContext, View.OnClickListener itemsOnClick) {
        super(mContext);
        initView(mContext,itemsOnClick);
    }

    private void initView(Activity mContext, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
       mView= inflater.inflate(R.layout.popupwindow_shares, null);
        //微信好友
        LinearLayout mWeinChat = (LinearLayout) mView.findViewById(R.id.wechat_friends);
        //朋友圈
        LinearLayout mPengYou = (LinearLayout) mView.findViewById(R.id.wechat_apps);

        TextView shares_cancle = (TextView) mView.findViewById(R.id.share_cancle);
        //取消
        shares_cancle.setOnClickListener((View view)-> {
                dismiss();
                backgroundAlpha(mContext, 1f);
        });
        // Both rows share one listener; R.id.wechat_friends and R.id.wechat_apps tell them apart.
        mWeinChat.setOnClickListener(itemsOnClick);
        mPengYou.setOnClickListener(itemsOnClick);

        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Being focusable, together with the background drawable below, lets the back key and
        // outside touches close the popup.
        this.setTouchable(true);

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        backgroundAlpha(mContext, 0.5f);// 0.0-1.0

        this.setOnDismissListener(()->{
            backgroundAlpha(mContext, 1f);
        });

    }

    /**
     * Changes the alpha of the whole activity window: 0.5 for dimmed and 1 for normal.
     * FLAG_DIM_BEHIND is added on every call.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
