/*
 * Download status popup. onViewCreated looks up the views of popup_loading_download, and the
 * progress setters then drive the circular bar. showSave swaps that bar for a ProgressBar with a
 * saving message. showSuccess and showFail hide both bars and show a success or failure image with
 * a message. Both then close the popup 2000 ms later.
 */
package com.welberex.zhunong.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CirCleBarView;

public class DownLoadPopup extends BasePopup {

    private CirCleBarView circleProgress;
    private ProgressBar progressBar;
    private AppCompatImageView imageView;
    private TextView tvState;

    public DownLoadPopup(Fragment fragment) {
        super(fragment);
        // No backdrop is drawn behind the content.
        setBackgroundColor(Color.TRANSPARENT);
    }

    public DownLoadPopup(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Every setter and show method below uses these fields, so none may be called before the view
     * has been created.
     */
    @Override
    public void onViewCreated(View view) {
        circleProgress = view.findViewById(R.id.circleProgress);
        progressBar = view.findViewById(R.id.progressBar);
        imageView = view.findViewById(R.id.imageView);
        tvState = view.findViewById(R.id.tv_state);
    }

    /**
     * Returns this so the total and the current progress can be set in one chain.
     */
    public DownLoadPopup setTotalProgress(int totalProgressValue) {
        circleProgress.setTotalProgress(totalProgressValue);
        return this;
    }

    public DownLoadPopup setProgress(int progressValue) {
        circleProgress.setProgress(progressValue);
        return this;
    }

    /**
     * Overwrites any message set by the show methods.
     */
    public void setStateTv(String state) {
        tvState.setText(state);
    }

    public void showSave(){
        circleProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        tvState.setText("正在保存...");
    }

    public void showSuccess(){
        imageView.setImageResource(R.drawable.dialog_state_success_img);
        circleProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        tvState.setText("下载成功");
        // The result stays on screen for two seconds before the delayed dismissal from BasePopup
        // closes it.
        delayDismiss(2000);
    }

    public void showFail(){
        imageView.setImageResource(R.drawable.dialog_state_failure_img);
        circleProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        tvState.setText("下载失败");
        delayDismiss(2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_loading_download;
    }
}
