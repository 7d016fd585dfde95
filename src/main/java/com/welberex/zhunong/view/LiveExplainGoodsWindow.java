/*
 * Shows a live session's goods in a bottom popup, loaded from the server in a sort order the user
 * can flip, and passes item clicks out through three listener interfaces. The constructor inflates
 * the layout, and setView wires the views and starts both the goods request and the ad-list
 * request. Opening takes two calls: show() places the window, then startAnim() slides the content
 * up while shrinking the anchor view. Every dismiss() goes through endAnim(), which cancels tagged
 * goods requests, plays the reverse animation and only then really closes the window. The mIsAnim
 * flag blocks a second animation, or a refresh, while one is running.
 */
package com.welberex.zhunong.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamExplainGoodsAdapter;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.StreamGoodsTotal;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;

public class LiveExplainGoodsWindow extends PopupWindow implements StreamExplainGoodsAdapter.OnLeftClickListener, StreamExplainGoodsAdapter.OnRightClickListener, View.OnClickListener {

    /**
     * Tags every goods-list request so endAnim can cancel them with HttpManager.cancel; the
     * ad-list request carries no tag and is not cancelled.
     */
    private static final String TAG = LiveExplainGoodsWindow.class.getName();

    /**
     * Length in milliseconds of both the opening and the closing animation.
     */
    private static final int DURATION_ANIM = 300;

    /**
     * Anchor passed to showAsDropDown and also the view scaled by both animations; realDismiss
     * sets it to null.
     */
    private View mAnimView;
    /**
     * Window height in pixels, which is also the distance the content slides during the
     * animations.
     */
    private int mHeight;

    private TextView mTvGoodsNum;
    private TextView mTvSort;
    private RecyclerView recyclerView;
    private StreamExplainGoodsAdapter mAdapter;
    /**
     * Order of the list on screen; it changes only in the success callback, so a failed toggle
     * keeps the old order.
     */
    private boolean mSortAsc = false;

    private RelativeLayout mLlLoading;
    private RelativeLayout mContainer;
    private ScrollView containerSv;
    private OnSendClickListener mSendListener;
    private OnBuyClickListener mBuyListener;
    private OnGoodsNumListener mGoodsNumListener;

    private String mLiveId;
    /**
     * When true, the animations only slide the content and leave the anchor view at its normal
     * scale.
     */
    private boolean mIsHigh;
    /**
     * True while an open or close animation runs; startAnim, endAnim and refreshGoodsList all
     * return early while it is set.
     */
    private boolean mIsAnim;
    private Context context;
    private boolean mPlayback;

    public LiveExplainGoodsWindow(Context context, View animView, String liveId, boolean isHigh,boolean playback) {
        super(context);
        this.context=context;
        mAnimView = animView;
        mLiveId = liveId;
        mIsHigh = isHigh;
        mPlayback = playback;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Takes the larger of 9/16 of the screen height and dp_360, truncated to int; for example,
        // a 1920-pixel screen gives 1080 whenever dp_360 is smaller.
        mHeight = (int) Math.max(ScreenUtils.getScreenHeight() / 16.0 * 9.0, context.getResources().getDimension(R.dimen.dp_360));
        setHeight(mHeight);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Style 0 turns off the platform window animation, so only startAnim and endAnim move the
        // content.
        setAnimationStyle(0);
        // A background is set so outside touches can close the window; those touches reach the
        // overridden dismiss() and so run the closing animation.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_stream_explain_goods, null);
        // setView must run on the inflated view before it becomes the content, because it looks up
        // the child views and starts the requests.
        setView(view);
        setContentView(view);
    }

    private void setView(View view) {
        view.findViewById(R.id.close).setOnClickListener(v -> {
            destroyBannerAd();
            dismiss();
        });
        mTvGoodsNum = view.findViewById(R.id.tv_goods_num);
        mTvSort = view.findViewById(R.id.tv_sort);
        containerSv = view.findViewById(R.id.container_sv);
        mTvSort.setOnClickListener(this);
        view.findViewById(R.id.iv_sort).setOnClickListener(this);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mAdapter = new StreamExplainGoodsAdapter(false,mPlayback);
        View emptyView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_dialog_stream_goods_empty, recyclerView, false);
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.dialog_stream_explain_goods_empty_img);
        ((ETextView) emptyView.findViewById(R.id.tv)).setCustomText(Utils.getString(R.string.dialog_stream_explain_goods_empty_text));
        // The empty view stays disabled until the first successful load, so it does not appear
        // while the list is still loading.
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
        mContainer = view.findViewById(R.id.container);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnLeftClickListener(this);
        mAdapter.setOnRightClickListener(this);
        mLlLoading = view.findViewById(R.id.ll_loading);
        // The first load uses mSortAsc == false, which sends sort_by "1".
        goodsListRequest(mSortAsc);
        getAdList();
    }

    /**
     * Parses the ad list and keeps the status of the matching position entry; loadBannerAd runs
     * only when that status equals "2". With no match, status stays empty and nothing happens.
     */
    private void getAdList(){
        HttpManager.builder().url("/yo/ad.php").dataDeviceKeyParam("act", "getAdList").dataDeviceKeyParam("positions", "zbj_gwdlb").dataDeviceKeyParam("device", "1")
                .onSuccess(o -> {
                    GetAdListBean bean = HttpManager.getGson().fromJson(String.valueOf(o), GetAdListBean.class);
                    String status = "";
                    // If several entries match, each later one overwrites status, so the last
                    // match wins.
                    for (int i = 0; i < bean.getData().size(); i++){
                        if(TextUtils.equals("zbj_gwdlb",bean.getData().get(i).getPosition())){
                            status = bean.getData().get(i).getStatus();
                        }
                    }
                    if (!TextUtils.isEmpty(status)) {
                        if (TextUtils.equals("2",status)) {
                            loadBannerAd();
                        }
                    }
                })
                .post();
    }

    private void loadBannerAd(){
    }

    public void destroyBannerAd(){
    }

    /**
     * Sends sort_by "2" for ascending and "1" otherwise; the loading overlay is shown before the
     * request and hidden afterwards, whether or not it succeeds.
     */
    private void goodsListRequest(boolean asc) {
        HttpManager.builder()
                .tag(TAG)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "live_goods_list_new")
                .dataDeviceKeyParam("live_id", mLiveId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("sort_by", asc ? "2" : "1")
                .onSuccess(new SuccessBeanCallback<StreamGoodsTotal>() {
                    @Override
                    public void onSuccess(StreamGoodsTotal streamGoodsTotal, String message) {
                        mTvGoodsNum.setText(Utils.getString(R.string.dialog_stream_explain_goods_num, streamGoodsTotal.getGoodsNum()));
                        mSortAsc = asc;
                        // The label names the opposite order, the one the next tap will request:
                        // after an ascending load it shows the descending text.
                        mTvSort.setText(asc ? R.string.dialog_stream_explain_goods_desc : R.string.dialog_stream_explain_goods_asc);
                        mAdapter.isUseEmpty(true);
                        // Replaces the whole list, so switching the order or refreshing never
                        // appends duplicates.
                        mAdapter.replaceData(streamGoodsTotal.getGoodsList());
                        if (mGoodsNumListener != null) {
                            mGoodsNumListener.onGoodsNum(streamGoodsTotal.getGoodsNum());
                        }
                    }
                })
                .onRequestBefore(() -> mLlLoading.setVisibility(View.VISIBLE))
                .onRequestAfter(isSuccess -> mLlLoading.setVisibility(View.GONE))
                .post();
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        mSendListener = listener;
    }

    public void setOnBuyClickListener(OnBuyClickListener listener) {
        mBuyListener = listener;
    }

    public void setOnGoodsNumListener(OnGoodsNumListener listener) {
        mGoodsNumListener = listener;
    }

    /**
     * The two branches differ only in the vertical offset: below API 24 the window is shifted up
     * by mHeight from the anchor's bottom edge. The content is not slid in until startAnim is
     * called.
     */
    public void show() {
        if (Build.VERSION.SDK_INT < 24) {
            showAsDropDown(mAnimView, 0, -mHeight);
        } else {
            showAsDropDown(mAnimView);
        }
    }

    /**
     * Every close, including the close button and outside touches, is routed into the closing
     * animation; realDismiss is the only path to super.dismiss.
     */
    @Override
    public void dismiss() {
        endAnim();
    }

    private void realDismiss() {
        mAnimView = null;
        super.dismiss();
    }

    /**
     * Translates the content from mHeight (fully below) down to 0 as the value runs from 1 to 0,
     * while the anchor scales from 1 to outScaleMin. With min 0.4375, the midpoint val 0.5 gives
     * translation 540 for mHeight 1080 and scale 0.71875.
     */
    public void startAnim() {
        if (mIsAnim) {
            return;
        }
        mIsAnim = true;
        View contentView = getContentView();
        // Moves the content below the window before the first frame, so it does not appear at its
        // final position first.
        contentView.setTranslationY(mHeight);
        // A top pivot makes the anchor shrink toward its top edge, which stays in place.
        mAnimView.setPivotY(0);
        float animHeight = mAnimView.getHeight();
        // The scaled height equals animHeight - mHeight, which is the space left above the popup. For
        // example, animHeight = 1920 and mHeight = 1080 give 0.4375.
        float outScaleMin = (animHeight - mHeight) / animHeight;
        float outScaleDiff = 1 - outScaleMin;
        ValueAnimator anim = ValueAnimator.ofFloat(1, 0);
        anim.setDuration(DURATION_ANIM);
        anim.addUpdateListener(animation -> {
            float val = (float) animation.getAnimatedValue();
            contentView.setTranslationY(val * mHeight);
            float outCurScale = outScaleMin + outScaleDiff * val;
            if (!mIsHigh) {
                mAnimView.setScaleX(outCurScale);
                mAnimView.setScaleY(outCurScale);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnim = false;
            }
        });
        anim.start();
    }

    /**
     * The value runs from 0 to 1: the content slides down off the window and the anchor grows back
     * to scale 1. A dismiss that arrives while the opening animation runs is ignored because of
     * the early return.
     */
    public void endAnim() {
        if (mIsAnim) {
            return;
        }
        mIsAnim = true;
        // Cancels the in-flight goods request so its callback does not update the views of a
        // closing window.
        HttpManager.cancel(TAG);
        View contentView = getContentView();
        mAnimView.setPivotY(0);
        float animHeight = mAnimView.getHeight();
        float outScaleMin = (animHeight - mHeight) / animHeight;
        float outScaleDiff = 1 - outScaleMin;
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(DURATION_ANIM);
        anim.addUpdateListener(animation -> {
            float val = (float) animation.getAnimatedValue();
            contentView.setTranslationY(val * mHeight);
            float outCurScale = outScaleMin + outScaleDiff * val;
            if (!mIsHigh) {
                mAnimView.setScaleX(outCurScale);
                mAnimView.setScaleY(outCurScale);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnim = false;
                // The window closes only after the animation ends, so the slide-out stays visible.
                realDismiss();
            }
        });
        anim.start();
    }

    /**
     * Reloads the list in the current order; it is skipped while an animation runs.
     */
    public void refreshGoodsList() {
        if (mIsAnim) {
            return;
        }
        goodsListRequest(mSortAsc);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sort || id == R.id.iv_sort) {
            // Requests the opposite order; mSortAsc and the label switch only when that response
            // succeeds.
            goodsListRequest(!mSortAsc);
        }
    }

    @Override
    public void onLeftClick(Goods2 intoBean) {
        if (mSendListener != null) {
            // Passes the item's getSort() value as the goodsId argument.
            mSendListener.onSendClick(intoBean.getSort());
        }
    }

    @Override
    public void onRightClick(Goods2 intoBean) {
        if (mBuyListener != null) {
            // Passes getIntId() as position and getSort() as goodsId, together with the detail
            // URL.
            mBuyListener.onBuyClick(intoBean.getIntId(), intoBean.getSort(), intoBean.getDetailUrl());
        }
    }

    public interface OnSendClickListener {
        void onSendClick(String goodsId);
    }

    public interface OnBuyClickListener {
        void onBuyClick(int position, String goodsId, String url);
    }

    public interface OnGoodsNumListener {
        void onGoodsNum(String goodsNum);
    }
}
