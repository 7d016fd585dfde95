/*
 * Shows a discovery item's pictures in a scaling carousel and lets the user save them or share
 * them to WeChat. The item arrives as a serializable intent extra read in initData, which must
 * have run before initViews, since initViews reads its picture list and builds the adapter from
 * it. initViews also posts a qrcode request whose reply fills mCphertext and hands the QR URL to
 * the adapter, and onLinkClick repeats that request only while mCphertext is still empty. Saving
 * draws two parts of the centred card into bitmaps in getTask and runs the resulting task on a
 * thread pool, with a progress dialog reporting the outcome.
 */
package com.welberex.zhunong.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.discovery.DiscoveryShareAdapter;
import com.welberex.zhunong.bean.discovery.DiscoveryItem;
import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.SaveDiscoveryShareImageTask;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.ViewImageUtils;
import com.welberex.zhunong.utils.WechatLogin;
import com.welberex.zhunong.utils.WxShareUtil;
import com.welberex.zhunong.view.ScrollIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryShareActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and initData, under which the DiscoveryItem is stored as a
     * Serializable.
     */
    private static final String KEY_DISCOVERY = "key_discovery";

    @BindView(R.id.scroll_view)
    DiscreteScrollView mScrollView;
    @BindView(R.id.indicator_view)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private DiscoveryItem mDiscoveryItem;
    /**
     * Ciphertext from the qrcode reply, null until a request succeeds; onLinkClick checks whether
     * it is empty to decide whether to fetch again.
     */
    private String mCphertext;
    /**
     * Created in initViews, and the qrcode callbacks push the URL into it, so they rely on
     * initViews having assigned it first.
     */
    private DiscoveryShareAdapter mAdapter;
    /**
     * The item must be non-null and have a picture list, because initViews dereferences both.
     */
    public static void start(Context context,DiscoveryItem item) {
        Intent intent = new Intent(context, DiscoveryShareActivity.class);
        intent.putExtra(KEY_DISCOVERY,item);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // A missing extra leaves the item null here, and initViews would then fail on getPicName.
        mDiscoveryItem = (DiscoveryItem)extras.getSerializable(KEY_DISCOVERY);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Sets the close button's top margin to the status bar height so it sits below the status
        // bar area.
        int statusBarSize = ScreenUtils.getStatusBarSize(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvClose.getLayoutParams();
        layoutParams.topMargin = statusBarSize;
        mIvClose.setLayoutParams(layoutParams);

        ArrayList<String> picName = mDiscoveryItem.getPicName();
        mAdapter = new DiscoveryShareAdapter(mDiscoveryItem);
        mScrollView.setAdapter(mAdapter);
        mScrollView.setItemTransitionTimeMillis(200);
        mScrollView.setSlideOnFlingThreshold(1000);
        // Keeps half the pictures laid out offscreen, by integer division: 5 pictures give 2 and 1
        // picture gives 0.
        mScrollView.setOffscreenItems(picName.size() / 2);
        // Items away from the centre shrink, down to 89% of full size.
        mScrollView.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.89f).build());
        mIndicatorView.setupScrollView(mScrollView, picName.size());
        // Fetches the QR code and ciphertext as soon as the screen opens; unlike onLinkClick, this
        // request uses tag instead of loader.
        HttpManager.builder().tag(this)
                .url( "/publishtext.api.php")
                .dataDeviceKeyParam("act","qrcode")
                .dataDeviceKeyParam("find_id",mDiscoveryItem.getId())
                .dataDeviceKeyParam("goods_id",mDiscoveryItem.getGoodsId())
                .dataDeviceKeyParam("base_member_id", SharedPreferencesUtils.getUid())
                .onSuccess(jsonObject -> {
                   String url=jsonObject.getJSONObject("data").getString("qrcode");
                   mCphertext=jsonObject.getJSONObject("data").getString("ciphertext");
                   mAdapter.setQrcode(url);
                })
                .post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discovery_share;
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        onBackPressed();
    }
    @OnClick(R.id.ll_save_all)
    void onSaveAllClick() {
        saveShareImage(mDiscoveryItem.getPicName());
    }

    @OnClick(R.id.ll_save)
    void onSaveClick() {
        // subList(i, i + 1) is a one-element view holding only the centred picture; for example,
        // current item 2 saves just the name at index 2.
        saveShareImage(mDiscoveryItem.getPicName().subList(mScrollView.getCurrentItem(), mScrollView.getCurrentItem() + 1));
    }

    @OnClick(R.id.ll_wechat)
    void onWechatClick() {
        // Shares a bitmap drawn from the centred card's share_bg_rl view to a WeChat chat;
        // onTimelineClick differs only in its WECHAT_MOMENT target.
        WxShareUtil.WxBitmapShare(this,
                ViewImageUtils.loadBitmapFromView(returnView()),
                WxShareUtil.WECHAT_FRIEND);
    }

    @OnClick(R.id.ll_timeline)
    void onTimelineClick() {
        WxShareUtil.WxBitmapShare(this,
                ViewImageUtils.loadBitmapFromView(returnView()),
                WxShareUtil.WECHAT_MOMENT);
    }

    private void shareImage(String path) {
        share(path, "");
    }

    /**
     * With WeChat installed and an empty shareText, builds an image from the centred picture with
     * a callback that ignores the path; non-empty text leads to no action.
     */
    private void share(String path, String shareText) {
        if (WechatLogin.isWechatExist()) {
            if (TextUtils.isEmpty(shareText)) {
                generateShareImage(mDiscoveryItem.getPicName().subList(mScrollView.getCurrentItem(), mScrollView.getCurrentItem() + 1),
                        newPath -> { });
            }
        } else {
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
        }
    }

    private void shareCopyText() {
        // Copies the ciphertext held from the last successful qrcode request, then confirms with a
        // toast.
        ClipboardUtils.copyToClipboard(this, mCphertext);
        ToastUtils.showShortToast("海贝淘密令已复制，快去粘贴吧～");
    }
    @OnClick(R.id.ll_link)
    void onLinkClick() {
        // Empty covers both null (no reply yet) and an empty string; in that case the request is
        // sent again and sharing happens only inside its success callback.
        if(TextUtils.isEmpty(mCphertext)){
            HttpManager.builder().loader(this)
                    .url( "/publishtext.api.php")
                    .dataDeviceKeyParam("act","qrcode")
                    .dataDeviceKeyParam("find_id",mDiscoveryItem.getId())
                    .dataDeviceKeyParam("goods_id",mDiscoveryItem.getGoodsId())
                    .dataDeviceKeyParam("base_member_id", SharedPreferencesUtils.getUid())
                    .onSuccess(jsonObject -> {
                        String url=jsonObject.getJSONObject("data").getString("qrcode");
                        // Caching the ciphertext lets later taps take the else branch with no
                        // network call.
                        mCphertext=jsonObject.getJSONObject("data").getString("ciphertext");
                        mAdapter.setQrcode(url);
                        WxShareUtil.WxTextShare(this
                                , mCphertext
                                , WxShareUtil.WECHAT_FRIEND);

                    })
                    .post();
        }else {
            WxShareUtil.WxTextShare(this
                    , mCphertext
                    , WxShareUtil.WECHAT_FRIEND);
        }

    }

    /**
     * Same flow as saveShareImage, but without per-image progress text; on success it also passes
     * the saved path to result.
     */
    private void generateShareImage(List<String> path, Result result) {
        final ProgressStateDialog dialog = new ProgressStateDialog.Builder()
                .setProgressState("正在下载...").build();
        dialog.showDialog(getSupportFragmentManager());
        // getTask returns null when the centred card has no view holder, and the dialog then shows
        // the failure state instead of starting work.
        SaveDiscoveryShareImageTask task = getTask(path);
        if (task == null) {
            dialog.setImageFailureState("下载失败");
            dialog.dismissDelay();
            return;
        }
        task.setListener(
                newPath -> {
                    dialog.setImageSuccessState("已保存至相册");
                    dialog.dismissDelay();
                    result.get(newPath);
                },
                () -> {
                    dialog.setImageFailureState("下载失败");
                    dialog.dismissDelay();
                },
                null);
        // The task is a Runnable submitted straight to AsyncTask's shared pool executor, so the
        // work runs off the UI thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }

    private void saveShareImage(List<String> path) {
        final ProgressStateDialog dialog = new ProgressStateDialog.Builder()
                .setProgressState("正在下载...").build();
        dialog.showDialog(getSupportFragmentManager());

        SaveDiscoveryShareImageTask task = getTask(path);
        if (task == null) {
            dialog.setImageFailureState("下载失败");
            dialog.dismissDelay();
            return;
        }

        // Captured for the progress text: a callback value of 3 with 9 pictures reads as 3 of 9.
        final int total = path.size();
        task.setListener(
                newPath -> {
                    dialog.setImageSuccessState("已保存至相册");
                    dialog.dismissDelay();
                },
                () -> {
                    dialog.setImageFailureState("下载失败");
                    dialog.dismissDelay();
                },
                business -> dialog.setText("正在下载" + business + "/" + total + "张"));
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }

    /**
     * Snapshots the centred card by drawing its fl_top and rl_info views into ARGB_8888 bitmaps at
     * their current sizes. Those bitmaps go to the task with the picture names, a dp_38 width, the
     * info height and the card width. Bitmap.createBitmap throws if either view has zero width or
     * height, for example before layout. The click handlers call it on the UI thread, which the
     * view drawing here needs.
     */
    private SaveDiscoveryShareImageTask getTask(List<String> path) {
        int position = mScrollView.getCurrentItem();
        RecyclerView.ViewHolder viewHolder = mScrollView.getViewHolder(position);
        if (viewHolder == null) {
            return null;
        }

        View itemView = viewHolder.itemView;

        View topView = itemView.findViewById(R.id.fl_top);
        Bitmap topBitmap = Bitmap.createBitmap(topView.getWidth(),
                topView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(topBitmap);
        topView.draw(canvas);

        View goodsInfoView = itemView.findViewById(R.id.rl_info);
        Bitmap goodsInfoBitmap = Bitmap.createBitmap(goodsInfoView.getWidth(),
                goodsInfoView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(goodsInfoBitmap);
        goodsInfoView.draw(canvas1);

        // dp_38 converted to whole pixels for this screen's density.
        int bbWidth = getResources().getDimensionPixelSize(R.dimen.dp_38);

        return new SaveDiscoveryShareImageTask(this, path,
                topBitmap,goodsInfoBitmap,
                bbWidth,goodsInfoBitmap.getHeight(),itemView.getWidth());
    }
    /**
     * Returns the centred card's share_bg_rl view, or null when the current position has no view
     * holder.
     */
    private View returnView(){
        int position = mScrollView.getCurrentItem();
        RecyclerView.ViewHolder viewHolder = mScrollView.getViewHolder(position);
        if (viewHolder == null) {
            return null;
        }
       return  viewHolder.itemView.findViewById(R.id.share_bg_rl);
    }
    /**
     * Callback for generateShareImage that receives the path the save task produced.
     */
    interface Result {
        void get(String path);
    }
}
