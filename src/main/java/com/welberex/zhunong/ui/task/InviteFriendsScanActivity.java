/*
 * Loads the user's invitation code and code image from the publish API and shows them, then lets
 * the user save a poster of both to the gallery. Pressing the button asks for storage permission,
 * then calls saveImage with the fields that getData filled. saveImage inflates a separate,
 * unattached layout and waits for Glide to load the image into it. It then renders that layout
 * into a bitmap through createImage and passes the bitmap to SaveBitmapTask on a background
 * executor, while a progress dialog reports the result.
 */
package com.welberex.zhunong.ui.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SaveBitmapTask;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.TypefaceTextView;

public class InviteFriendsScanActivity extends BaseTitleActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TypefaceTextView tvCode;

    /**
     * Hold the image URL and code from the last successful response; both stay null until getData
     * succeeds, and saveImage uses them as they are once permission is granted.
     */
    private String mCodePic;
    private String mCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteFriendsScanActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("面对面扫码");
        getData();
    }

    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/publishtext.api.php")
                .dataDeviceKeyParam("act", "task_invitation")
                .dataDeviceKeyParam("type", "3")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    mCodePic = response.getJSONObject("data").getString("img");
                    mCode = response.getJSONObject("data").getString("invitation");
                    tvCode.setText(mCode);
                    Glide.with(this)
                            .load(mCodePic)
                            .placeholder(R.drawable.default_img80)
                            .error(R.drawable.default_img80)
                            .into(ivCode);
                })
                .post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intive_friends_scan;
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Returns without action when ButtonUtils reports a rapid repeat tap on this button, so
        // two saves are not started.
        if (ButtonUtils.isFastDoubleClick(R.id.btn)) return;
        requestRuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                () -> saveImage(mCodePic, mCode));
    }

    private void saveImage(String url, String code) {
        ProgressStateDialog dialog = new ProgressStateDialog.Builder()
                .setProgressState("正在生成图片...")
                .build();
        dialog.showDialog(getSupportFragmentManager());
        // Inflated with no parent, so the view is never attached to the window and createImage
        // must measure and lay it out by hand.
        View view = LayoutInflater.from(this).inflate(R.layout.intive_friends_img, null);
        ImageView ivIcon = view.findViewById(R.id.iv_code);
        TextView tvCode = view.findViewById(R.id.tv_code);
        tvCode.setText(code);
        Glide.with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        dialog.setImageFailureState("保存失败");
                        // In both outcomes the dialog is dismissed after a delay, so the failure
                        // or success text stays visible for a moment.
                        dialog.dismissDelay();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Set here because createImage runs inside this callback, before Glide
                        // would place the drawable into the target itself.
                        ivIcon.setImageDrawable(resource);
                        SaveBitmapTask task = new SaveBitmapTask(InviteFriendsScanActivity.this, createImage(view), true);
                        task.setListener(s -> {
                            dialog.setImageSuccessState("已保存至相册");
                            dialog.dismissDelay();
                        }, () -> {
                            dialog.setImageFailureState("保存失败");
                            dialog.dismissDelay();
                        });
                        // Writing the bitmap runs on the shared AsyncTask pool, off the main
                        // thread where this Glide callback runs.
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
                        // Returning false lets Glide also apply the drawable to ivIcon as usual.
                        return false;
                    }
                })
                .into(ivIcon);

    }

    private Bitmap createImage(View view) {
        // Measures with EXACTLY specs at full screen width and height; without measure and layout
        // the detached view would have zero size, and Bitmap.createBitmap would throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap mBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        // Fills with white first because a new ARGB_8888 bitmap is transparent, so any areas the
        // layout leaves unpainted would otherwise save as transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return mBitmap;
    }
}
