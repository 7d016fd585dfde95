/*
 * Shows a full-screen, borderless dialog with a snapping carousel of posters and an indicator.
 * From it the user can share the centred poster to a WeChat chat or Moments, save it to the photo
 * album, or cancel. onCreate builds the window and views and gives the adapter an empty list, and
 * refreshData later swaps in the posters and sizes the indicator. The share and save actions each
 * turn the centred item's share_bg_rl view into a bitmap through returnView. Saving runs on a
 * worker thread that reports progress through the handlers Handler, which shows toasts.
 */
package com.welberex.zhunong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.CreatePostersAdapter;
import com.welberex.zhunong.bean.CreatePostersBean;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.ViewImageUtils;
import com.welberex.zhunong.utils.WxShareUtil;
import com.welberex.zhunong.view.ScrollIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class CreatePostersDialog extends Dialog {
    private LinearLayout llWechat;
    private LinearLayout llFriendsCircle;
    private LinearLayout saveIvLl;
    private TextView cancelTv;
    private DiscreteScrollView mScrollView;
    private ScrollIndicatorView mIndicatorView;

    private CreatePostersAdapter mAdapter;
    private List<CreatePostersBean> info;

    private Context context;
    /**
     * Message codes handled by handlers; SAVE_FAILURE and SAVE_SUCCESS are also passed to
     * ViewImageUtils.saveImageToPhotos so it reports its outcome through the same Handler.
     */
    private static final int SAVE_SUCCESS = 2;
    private static final int SAVE_FAILURE = 3;
    private static final int SAVE_BEGIN = 4;


    public CreatePostersDialog(Context context) {
        super(context);
        // The cast throws ClassCastException unless the dialog is constructed with an Activity
        // context.
        setOwnerActivity((Activity) context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_poster);

        setCanceledOnTouchOutside(false);

        // 解决dialog界面不能占满全屏的问题
        final Window window = this.getWindow();
        final View decorView = window.getDecorView();
        //消除 dialog 边框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets content lay out behind the status bar; together with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and the transparent bar colours, the dialog content
        // shows through the bars.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        window.setNavigationBarColor(Color.TRANSPARENT);

        //MATCH_PARENT全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // 对系统UI显示与否进行监听
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Whenever the system bars reappear, the hide flags are applied again; on KITKAT and later
        // IMMERSIVE_STICKY is used, while older devices fall back to LOW_PROFILE.
        window.getDecorView()
                .setOnSystemUiVisibilityChangeListener(visibility -> {
                    //当系统UI显示出来时，也隐藏
                    int flag;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    window.getDecorView().setSystemUiVisibility(flag);
                });

        llWechat = findViewById(R.id.ll_wechat);
        llFriendsCircle = findViewById(R.id.ll_friends_circle);
        saveIvLl = findViewById(R.id.save_iv_ll);
        cancelTv = findViewById(R.id.cancel_tv);
        mScrollView = findViewById(R.id.scroll_view);
        mIndicatorView = findViewById(R.id.indicator_view);

        // The adapter is given this same list.
        info = new ArrayList<>();
        mAdapter = new CreatePostersAdapter(info);

        mScrollView.setAdapter(mAdapter);
        mScrollView.setItemTransitionTimeMillis(200);
        mScrollView.setSlideOnFlingThreshold(1000);
        // info is still empty at this point, so the value passed here is 0.
        mScrollView.setOffscreenItems(info.size() / 2);
        mScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.89f)
                .build());

        // Both share buttons capture only the poster currently centred in the carousel, not the
        // whole dialog.
        llWechat.setOnClickListener(view -> {
            WxShareUtil.WxBitmapShare(getContext(), ViewImageUtils.loadBitmapFromView(returnView()), WxShareUtil.WECHAT_FRIEND);
        });
        llFriendsCircle.setOnClickListener(view -> {
            WxShareUtil.WxBitmapShare(getContext(), ViewImageUtils.loadBitmapFromView(returnView()), WxShareUtil.WECHAT_MOMENT);
        });
        saveIvLl.setOnClickListener(view -> saveShareImage());
        cancelTv.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Call only after onCreate has run, because mAdapter and mIndicatorView are assigned there;
     * the indicator is told the size of newData.
     */
    public void refreshData(List<CreatePostersBean> newData) {
        mAdapter.setNewData(newData);
        mIndicatorView.setupScrollView(mScrollView, newData.size());
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the dialog; the toasts therefore run there even though saveShareImage posts from
     * a worker thread.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.showShortToast("图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastUtils.showShortToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    ToastUtils.showShortToast("开始保存图片...");
                    break;
            }
        }
    };

    private void saveShareImage() {
        // The bitmap is taken on the calling thread before the worker starts, so only the saving
        // runs off that thread.
        final Bitmap bitmap = ViewImageUtils.loadBitmapFromView(returnView());
        new Thread(() -> {
            handlers.obtainMessage(SAVE_BEGIN).sendToTarget();
            ViewImageUtils.saveImageToPhotos(bitmap, context, handlers, SAVE_FAILURE, SAVE_SUCCESS);
        }).start();
    }

    private View returnView() {
        // getViewHolder gives null when the centred position has no bound view, for example before
        // any data is loaded, and then null is returned.
        int position = mScrollView.getCurrentItem();
        RecyclerView.ViewHolder holder = mScrollView.getViewHolder(position);
        if (holder == null) return null;
        return ((RelativeLayout) holder.itemView.findViewById(R.id.share_bg_rl));
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
