/*
 * AsyncTask that uploads a list of image files one by one and returns the URLs the server reports
 * for them. onPreExecute shows a loading dialog on the activity. doInBackground posts each file
 * synchronously through HttpManager and reads the "url" field of the reply. onPostExecute closes
 * the dialog and hands the URL list to the listener. Failed uploads and replies that cannot be
 * parsed are dropped, so the result can be shorter than the input.
 */
package com.welberex.zhunong.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：图片上传任务
 */
public class ImageUploadTask extends AsyncTask<Void, Void, List<String>> {
    /**
     * 界面
     */
    private BaseActivity mActivity;
    /**
     * 图片路径集合
     */
    private List<String> mList;
    /**
     * 耗时操作提示框
     */
    private LoadingDialog mLoadingDialog;
    /**
     * 图片上传完毕监听器
     */
    private OnFinishListener mListener;

    /**
     * 构造方法
     *
     * @param activity 界面
     * @param list     图片路径集合
     * @param listener 图片上传完毕监听器
     */
    public ImageUploadTask(BaseActivity activity, List<String> list, OnFinishListener listener) {
        this.mActivity = activity;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Touching outside does not dismiss the dialog, so it stays up until onPostExecute closes
        // it.
        mLoadingDialog = new LoadingDialog.Builder()
                .setText("正在上传...")
                .setCanceledOnTouchOutside(false)
                .build();
        mLoadingDialog.showDialog(mActivity.getSupportFragmentManager());
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> imgList = new ArrayList<>();
        for (String imgPath : mList) {
            // postSync blocks, which is allowed here because doInBackground runs off the main
            // thread. Each file is sent under the part name advice_upload together with the user
            // id.
            String POST_AVATAR = HttpManager.builder()
                    .url("/userAuth.api.php")//url地址(不传用默认域名)
                    .dataUserKeyParam("act", "advice_upload")
                    .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                    .file("advice_upload", new File(imgPath))
                    .postSync();

            // An empty reply skips the file. A reply that is not JSON or has no url key throws
            // JSONException, which is only logged.
            if (!TextUtils.isEmpty(POST_AVATAR)) {
                try {
                    JSONObject root = new JSONObject(POST_AVATAR);
                    String url = root.getString("url");
                    imgList.add(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return imgList;
    }

    @Override
    protected void onPostExecute(List<String> list) {
        super.onPostExecute(list);
        // Clearing the field drops the reference once the dialog is closed.
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
        if (mListener != null) {
            // The list may be empty when every upload failed.
            mListener.onFinish(list);
        }
    }

    /**
     * 图片上传完毕监听器
     */
    public interface OnFinishListener {
        void onFinish(List<String> list);
    }
}
