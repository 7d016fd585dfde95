/*
 * Uploads report images one after another in the background behind a loading dialog, then hands
 * the URLs back on the main thread. Each local path goes through CertificationUploadTask.upload,
 * and an empty answer is left out of the list given to the listener.
 */
package com.welberex.zhunong.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：举报图片上传任务。上传失败的图片不计入结果，调用方可比较数量判断是否全部成功
 */
public class ReportImageUploadTask extends AsyncTask<Void, Void, List<String>> {

    private final BaseActivity mActivity;
    private final List<String> mList;
    private final ImageUploadTask.OnFinishListener mListener;
    private LoadingDialog mLoadingDialog;

    public ReportImageUploadTask(BaseActivity activity, List<String> list, ImageUploadTask.OnFinishListener listener) {
        mActivity = activity;
        mList = list;
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A null or empty list shows no dialog; doInBackground then returns an empty list and
        // onFinish still runs.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        mLoadingDialog = new LoadingDialog.Builder()
                .setText("正在上传...")
                .setCanceledOnTouchOutside(false)
                .build();
        // Shown through the activity's fragment manager, and cannot be dismissed by a touch
        // outside it.
        mLoadingDialog.showDialog(mActivity.getSupportFragmentManager());
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> urls = new ArrayList<>();
        if (mList != null) {
            for (String path : mList) {
                String url = CertificationUploadTask.upload(path);
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }
            }
        }
        return urls;
    }

    @Override
    protected void onPostExecute(List<String> list) {
        super.onPostExecute(list);
        // The dialog exists only when onPreExecute showed one, and it is cleared so it is not
        // closed twice.
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
        if (mListener != null) {
            mListener.onFinish(list);
        }
    }
}
