/*
 * Uploads the front and then the back image of an ID card on a background thread while a loading
 * dialog covers the activity, then passes the urls it got to the listener. onPreExecute shows the
 * dialog, doInBackground uploads in order, and onPostExecute closes the dialog and reports. The
 * list holds two urls on full success, one if only the front uploads and none if the front fails.
 */
package com.welberex.zhunong.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：身份证正反面上传任务，依次上传正面、反面，返回两张图片的地址
 */
public class CertificationUploadTask extends AsyncTask<Void, Void, List<String>> {

    private final BaseActivity mActivity;
    private final String mFrontPath;
    private final String mBehindPath;
    private final ImageUploadTask.OnFinishListener mListener;
    private LoadingDialog mLoadingDialog;

    public CertificationUploadTask(BaseActivity activity, String frontPath, String behindPath,
                                   ImageUploadTask.OnFinishListener listener) {
        mActivity = activity;
        mFrontPath = frontPath;
        mBehindPath = behindPath;
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mLoadingDialog = new LoadingDialog.Builder()
                .setText("正在上传...")
                .setCanceledOnTouchOutside(false)
                .build();
        mLoadingDialog.showDialog(mActivity.getSupportFragmentManager());
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> urls = new ArrayList<>();
        for (String path : new String[]{mFrontPath, mBehindPath}) {
            String url = upload(path);
            // A failed front upload stops the loop before the back, so a listener can check for
            // full success by the list having two entries.
            if (TextUtils.isEmpty(url)) {
                break;
            }
            urls.add(url);
        }
        return urls;
    }

    /**
     * The uploaded image's url, or null when the path is empty or the upload fails.
     */
    static String upload(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            // postSync hands back the response text directly, which is why upload runs from
            // doInBackground rather than on the main thread.
            String json = HttpManager.builder()
                    .url("/data.api.php")
                    .param("act", "upload_image_common")
                    .file("common_image", new File(path))
                    .postSync();
            // The response must be a JSON object with a "url" field; a missing field throws, and
            // the catch turns that into null.
            return TextUtils.isEmpty(json) ? null : new JSONObject(json).getString("url");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<String> list) {
        super.onPostExecute(list);
        if (mLoadingDialog != null) {
            // The dialog is closed and cleared before the listener runs, so the listener's own
            // screens are not left behind it.
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
        if (mListener != null) {
            mListener.onFinish(list);
        }
    }
}
