/*
 * Shows the signed-in user's invite card, fetched from the user-auth endpoint, and offers saving
 * it as an image, sharing via WeChat and copying share text. A successful reply fills the
 * on-screen views and sets mDataLoaded; until then every action button re-sends the request
 * instead of acting. Saving and sharing both render a second copy of the card inside
 * mFlSaveContainer, snapshot it to a bitmap after a fixed delay, and write it out on a background
 * executor while a progress dialog reports the outcome. A failed request, no network or a login
 * that does not return RESULT_OK closes the screen.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.ShareCode;
import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.SaveBitmapTask;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.WechatLogin;

public class ShareCodeActivity extends BaseTitleActivity {

    @BindView(R.id.fl_save_container)
    FrameLayout mFlSaveContainer;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * Gates the action buttons; it is set only in setData, together with mShareCode, so mShareCode
     * is non-null whenever this is true.
     */
    private boolean mDataLoaded = false;
    private ShareCode mShareCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShareCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.share_code_title);
        // Loaded as soon as the views exist; both failure paths below call finish, so an
        // unsuccessful load closes the screen.
        shareCodeRequest();
    }

    private void shareCodeRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "mySharingCode")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<ShareCode>() {
                    @Override
                    public void onSuccess(ShareCode bean, String msg) {
                        setData(bean);
                    }
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    finish();
                })
                .onNetworkUnavailable(() -> {
                    ToastUtils.showShortToast("网络连接不可用");
                    finish();
                })
                .post();
    }

    private void setData(ShareCode bean) {
        // The reply can arrive after the activity is destroyed, and Glide.with on a destroyed
        // activity throws, so the bean is dropped in that case.
        if (isDestroyed()) {
            return;
        }
        mShareCode = bean;
        mDataLoaded = true;
        Glide.with(this)
                .load(bean.getHeaderImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);
        mTvName.setText(bean.getNickName());
        Glide.with(this)
                .load(bean.getQrcodeUrl())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(mIvQrcode);
        mTvCode.setText(bean.getInviteCode());
    }

    @OnClick(R.id.tv_save)
    void onSaveClick() {
        // Before data arrives the tap only retries the request; the user has to tap again after it
        // succeeds.
        if (mDataLoaded) {
            ProgressStateDialog dialog = showDialog();
            // The bitmap arrives after the render delay, and the save is handed to the shared
            // AsyncTask pool so the file write runs off the UI thread.
            getShareBitmap(bitmap -> {
                SaveBitmapTask task = new SaveBitmapTask(this, bitmap, true);
                task.setListener(url -> {
                    dialog.setImageSuccessState("已保存相册");
                    dialog.dismissDelay();
                }, () -> {
                    dialog.setImageFailureState("保存失败");
                    dialog.dismissDelay();
                });
                AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
            });
        } else {
            shareCodeRequest();
        }
    }

    @OnClick(R.id.tv_wechat)
    void onWechatClick() {
        if (mDataLoaded) {
            share("wechat");
        } else {
            shareCodeRequest();
        }
    }

    @OnClick(R.id.tv_timeline)
    void onTimelineClick() {
        if (mDataLoaded) {
            share("timeline");
        } else {
            shareCodeRequest();
        }
    }

    /**
     * Shows a toast when WeChat is missing; otherwise it renders and saves the card the same way
     * as onSaveClick, with the success state dismissed through dismissDelay(120).
     */
    private void share(String type) {
        if (WechatLogin.isWechatExist()) {
            ProgressStateDialog dialog = showDialog();
            getShareBitmap(bitmap -> {
                SaveBitmapTask task = new SaveBitmapTask(this, bitmap, true);
                task.setListener(url -> {
                    dialog.setImageSuccessState("已保存相册");
                    dialog.dismissDelay(120);
                }, () -> {
                    dialog.setImageFailureState("保存失败");
                    dialog.dismissDelay();
                });
                AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
            });
        } else {
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
        }
    }

    @OnClick(R.id.tv_link)
    void onLinkClick() {
        if (mDataLoaded) {
            // mShareCode is non-null here because mDataLoaded is only set together with it.
            ClipboardUtils.copyToClipboard(this, mShareCode.getShareText());
            ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, "复制成功");
        } else {
            shareCodeRequest();
        }
    }

    /**
     * Shown before rendering starts so that the render delay and the save run behind a visible
     * progress state; callers switch it to success or failure and then dismiss it.
     */
    private ProgressStateDialog showDialog() {
        ProgressStateDialog dialog = new ProgressStateDialog.Builder()
                .setProgressState("正在生成图片...")
                .build();
        dialog.showDialog(getSupportFragmentManager());
        return dialog;
    }

    // Renders the share card off-screen and hands back a snapshot once the images had time to load
    private void getShareBitmap(Result result) {
        // Inflated without attaching, then added at index 0 so it sits beneath the container's
        // other children; it has to be in the hierarchy to be laid out and get a size to draw at.
        View share = LayoutInflater.from(this)
                .inflate(R.layout.layout_share_code_save, mFlSaveContainer, false);
        mFlSaveContainer.addView(share, 0);
        ImageView ivHeader = share.findViewById(R.id.iv_save_header);
        TextView tvName = share.findViewById(R.id.tv_save_name);
        ImageView ivQrcode = share.findViewById(R.id.iv_save_qrcode);
        TextView tvCode = share.findViewById(R.id.tv_save_code);
        // Glide loads asynchronously, so these images may still show their placeholders when the
        // snapshot is taken.
        Glide.with(this)
                .load(mShareCode.getHeaderImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(ivHeader);
        tvName.setText(mShareCode.getNickName());
        Glide.with(this)
                .load(mShareCode.getQrcodeUrl())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(ivQrcode);
        tvCode.setText(mShareCode.getInviteCode());

        // The 500 ms wait gives layout and the two image loads time to finish; there is no
        // completion signal, so a slow load is captured with its placeholder. The Handler binds to
        // the calling thread, which is the main thread when called from the click handlers, so the
        // snapshot and the callback run there.
        new Handler().postDelayed(() -> {
            // The bitmap matches the laid-out size of the card; ARGB_8888 uses 4 bytes per pixel,
            // so a 750 by 1334 card takes 750 × 1334 × 4 = 4,002,000 bytes, about 4 MB.
            Bitmap sharePic = Bitmap.createBitmap(share.getWidth(), share.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sharePic);
            share.draw(canvas);
            // Removed right after drawing, so each save or share adds and removes exactly one copy
            // and the container does not accumulate them.
            mFlSaveContainer.removeView(share);
            result.get(sharePic);
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the login request, RESULT_OK reloads the share code and any other result closes the
        // screen.
        if (requestCode == LoginActivity.REQUEST_CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                shareCodeRequest();
            } else {
                finish();
            }
        }
    }

    /**
     * Callback for getShareBitmap, called once with the rendered card bitmap.
     */
    interface Result {
        void get(Bitmap bitmap);
    }

}
