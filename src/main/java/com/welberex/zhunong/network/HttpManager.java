/*
 * Runs one HTTP request or download per instance, using the settings held in its builder, and
 * delivers every outcome to callbacks on the main thread. All instances share one static executor
 * and one Gson. The asynchronous paths follow the same order. First the loading dialog and the
 * before-hook are set up, and the network is checked. Then the executor is called, and its result
 * is dispatched by the JSON status code to success, login-invalid or failure handling. Last, the
 * after-hook closes the dialog and clears the builder. Downloads can also unpack a zip archive
 * before success is reported.
 */
package com.welberex.zhunong.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.network.callback.DownloadFailureCallback;
import com.welberex.zhunong.network.callback.DownloadProgressCallback;
import com.welberex.zhunong.network.callback.DownloadSuccessCallback;
import com.welberex.zhunong.network.callback.FailureCallback;
import com.welberex.zhunong.network.callback.FailureResultCallback;
import com.welberex.zhunong.network.callback.HttpCallback;
import com.welberex.zhunong.network.callback.LoginInvalidCallback;
import com.welberex.zhunong.network.callback.NetworkUnavailableCallback;
import com.welberex.zhunong.network.callback.RequestAfterCallback;
import com.welberex.zhunong.network.callback.RequestBeforeCallback;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.network.callback.SuccessBeanResultCallback;
import com.welberex.zhunong.network.callback.SuccessResultCallBack;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the bean type that Gson decodes for the bean success callbacks.
 */
public class HttpManager <T>{
    /**
     * Declares no members of its own, so any implementation can be passed wherever a
     * SuccessResultCallBack is taken.
     */
    public interface SuccessCallBack<J> extends SuccessResultCallBack {}

    /**
     * Static, so every request goes through one executor, and the static cancel methods can reach
     * requests started by any instance.
     */
    private static HttpExecutor sHttpExecutor;
    private static Gson sGson;

    private HttpManagerBuilder<T> mBuilder;
    /**
     * Only created, read and cleared inside runnables posted to mUIHandler, so showing and closing
     * happen on the main thread in the order they were posted.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Each user callback is posted here, so it runs on the main thread whatever thread the
     * executor reports on; posts run in the order they were made.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    static {
        sHttpExecutor = HttpExecutorOkHttpImpl.getInstance();
        sGson = new Gson();
    }

    /**
     * Package-private, so instances are created from a HttpManagerBuilder, which hands over its
     * settings here.
     */
    HttpManager(HttpManagerBuilder<T> builder) {
        mBuilder = builder;
    }

    public static HttpManagerBuilder builder() {
        return new HttpManagerBuilder<>();
    }

    /**
     * The before-hook and loader fire even when the network is down; the after-hook then runs at
     * once to close them again.
     */
    void get() {
        onRequestBeforeUIThread();
        if (!NetUtils.isNetworkAvailable()) {
            onNetworkUnavailableUIThread();
            onRequestAfterUIThread();
            return;
        }

        String url = getFullUrl();
        if(TextUtils.isEmpty(url)) {
            throw new NullPointerException("must set url before request");
        }

        // A transport failure is reported with a null JSON object, STATUS_UNKNOWN and the default
        // error message. A cancel skips the failure handlers and reports only isCanceled = true to
        // the after-hook.
        sHttpExecutor.get(url, mBuilder.headers, mBuilder.params, mBuilder.timeOut, mBuilder.tag, new HttpCallback(){
            @Override
            public void onSuccess(String result) {
                handleResult(result);
            }

            @Override
            public void onFailure(String exception) {
                onFailureUIThread(null, HttpConfig.STATUS_UNKNOWN, HttpConfig.DEFAULT_REQUEST_ERROR_MESSAGE);
                onRequestAfterUIThread();
            }

            @Override
            public void onCancel() {
                onRequestAfterUIThread(true);
            }
        });
    }

    /**
     * Works like get, but also sends the builder's file keys and values, and has no empty-URL
     * check.
     */
    void post() {
        onRequestBeforeUIThread();
        if (!NetUtils.isNetworkAvailable()) {
            onNetworkUnavailableUIThread();
            onRequestAfterUIThread();
            return;
        }

        String url = getFullUrl();
        Log.e("params = ",""+mBuilder.params);
        sHttpExecutor.post(url, mBuilder.headers, mBuilder.params, mBuilder.fileKeys, mBuilder.fileValues, mBuilder.timeOut, mBuilder.tag, new HttpCallback(){
            @Override
            public void onSuccess(String str) {
                Log.e("ddddddd",str);
                handleResult(str);
            }

            @Override
            public void onFailure(String exception) {
                Log.e("dddddddeeee",exception);
                onFailureUIThread(null, HttpConfig.STATUS_UNKNOWN, HttpConfig.DEFAULT_REQUEST_ERROR_MESSAGE);
                onRequestAfterUIThread();
            }

            @Override
            public void onCancel() {
                onRequestAfterUIThread(true);
            }
        });
    }

    /**
     * Returns whatever the executor returns. It skips the network check, the loader and every
     * hook.
     */
    String postSync() {
        String url = getFullUrl();
        return sHttpExecutor.postSync(url, mBuilder.headers, mBuilder.params, mBuilder.fileKeys, mBuilder.fileValues, mBuilder.timeOut, mBuilder.tag);
    }

    /**
     * Gives the executor's success flag directly, with none of the hooks, and never unzips.
     */
    boolean downloadSync(String savePath) {
        String url = getFullUrl();
        return sHttpExecutor.downloadSync(url, savePath);
    }

    /**
     * Passes mBuilder.url as it is rather than getFullUrl, so a relative path is not prefixed with
     * BASE_URL here.
     */
    void download(String fullPath) {
        onRequestBeforeUIThread();
        if (!NetUtils.isNetworkAvailable()) {
            onNetworkUnavailableUIThread();
            onRequestAfterUIThread();
            return;
        }
        Log.e("0000000000d",mBuilder.url+"");
        sHttpExecutor.download(mBuilder.url, fullPath, new DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // Any unzipping runs inside handleDownloadSuccess on the thread the executor calls
                // back on; only the final callback is posted.
                handleDownloadSuccess(path);
                onRequestAfterUIThread();
            }

            @Override
            public void onDownloadProgress(int currentLength, long downloadLength, long totalLength) {
                // Each progress report becomes a separate post, so reports reach the callback in
                // the order they arrived.
                onDownloadProgressUIThread(currentLength, downloadLength, totalLength);
            }

            @Override
            public void onDownloadFailure(String exception) {
                onDownloadFailureUIThread(exception);
                onRequestAfterUIThread();
            }
        });
    }

    /**
     * If unzip is off, the downloaded path goes straight to the success callback. If it is on and
     * no unzip path is set, the archive's own folder is used, so /sdcard/a/pkg.zip unpacks into
     * /sdcard/a.
     */
    private void handleDownloadSuccess(String path) {
        if (!mBuilder.unzip) {
            onDownloadSuccessUIThread(path);
        } else {
            String unzipPath = mBuilder.unzipPath;
            if (TextUtils.isEmpty(unzipPath)) {
                File file = new File(path);
                unzipPath = file.getParent();
            }

            String decompressPath = unzip(path, unzipPath);
            // unzip returns an empty string on any error or on an archive with no entries, and
            // both are turned into a download failure.
            if (TextUtils.isEmpty(decompressPath)) {
                onDownloadFailureUIThread("解压失败");
            } else {
                onDownloadSuccessUIThread(decompressPath);
            }
        }
    }

    private void onDownloadSuccessUIThread(String path) {
        DownloadSuccessCallback callback = mBuilder.downloadSuccessCallback;
        if (callback != null) {
            mUIHandler.post(() -> {
                callback.onDownloadSuccess(path);
            });
        }
    }

    //解压缩到指定位置，返回第一个条目的路径
    private String unzip(String zipPath, String descDir)  {
        // Streams each entry out of the archive one at a time. Each entry's target is checked with
        // entryFile, and the method returns the path of the first entry rather than of descDir.
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry zipEntry;
            String szName;
            String rootName = "";
            // Records the first entry's name, with a directory's trailing slash removed. For
            // entries "data/" and "data/a.txt" the result is descDir/data; if the first entry is
            // the file "a.txt", it is descDir/a.txt.
            boolean isFirst = true;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                szName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    // entryFile throws if the entry's name resolves outside descDir; that throw
                    // ends the whole unzip through the IOException catch.
                    File folder = entryFile(descDir, szName);
                    folder.mkdirs();
                    if (isFirst) {
                        rootName = szName;
                        isFirst = false;
                    }
                } else {
                    if (isFirst) {
                        rootName = szName;
                        isFirst = false;
                    }
                    File file = entryFile(descDir, szName);
                    // An existing file is not deleted first, but FileOutputStream truncates it, so
                    // its contents are replaced.
                    if (!file.exists()) {
                        //如果文件的目录不存在先创建目录
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    //将压缩文件内容写入到这个文件中
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        int len;
                        byte[] buf = new byte[1024];
                        // On a ZipInputStream, read returns -1 at the end of the current entry,
                        // not the end of the archive, so this copies exactly one entry.
                        while ((len = zipInputStream.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            fos.flush();
                        }
                    } finally {
                        fos.close();
                    }
                }
            }
            // An archive with no entries leaves rootName empty, and the empty result makes the
            // caller report failure.
            if (!TextUtils.isEmpty(rootName)) {
                File root = new File(descDir, rootName);
                return root.getAbsolutePath();
            }
            return "";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. With descDir /x, the
     * name "../y" becomes /y and is rejected. The separator is added to the prefix so that a
     * sibling such as /x2 does not pass as inside /x.
     */
    private static File entryFile(String descDir, String name) throws IOException {
        String basePath = new File(descDir).getCanonicalPath();
        File file = new File(descDir, name);
        String path = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!path.equals(basePath) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + name);
        }
        return file;
    }

    private void onDownloadFailureUIThread(String exception) {
        DownloadFailureCallback callback = mBuilder.downloadFailureCallback;
        if (callback != null) {
            mUIHandler.post(() -> {
                callback.onDownloadFailure(exception);
            });
        }
    }

    private void onDownloadProgressUIThread(int currentLength, long downloadLength, long totalLength) {
        DownloadProgressCallback callback = mBuilder.downloadProgressCallback;
        if (callback != null) {
            mUIHandler.post(() -> {
                callback.onProgress(currentLength, downloadLength, totalLength);
            });
        }
    }

    /**
     * Cancels by the caller's simple class name, so it reaches only requests whose tag was set to
     * that same string, such as an activity passing itself.
     */
    public static void cancel(Object tag) {
        String sTag = tag.getClass().getSimpleName();
        cancel(sTag);
    }

    public static void cancel(String sTag) {
        sHttpExecutor.cancel(sTag);
    }

    public static Gson getGson() {
        return sGson;
    }

    /**
     * Anything not starting with "http" gets HttpConfig.BASE_URL in front. For example,
     * "/user.php" becomes BASE_URL + "/user.php", and a null or empty url becomes BASE_URL alone.
     * Both http and https addresses are kept as given.
     */
    private String getFullUrl() {
        String url = mBuilder.url;
        if(TextUtils.isEmpty(url) || !url.startsWith("http")) {
            //自动拼接地址
            return HttpConfig.BASE_URL
                    + (TextUtils.isEmpty(url) ? "" : url);
        }
        return url;
    }

    /**
     * The inner catch maps JSON and Gson parse errors to the default parse message. The outer
     * catch takes any other exception from the handlers and uses its message. customCode stays
     * STATUS_UNKNOWN when the body is not JSON or has no status key, and jsonObject stays null
     * when the body is not JSON. The finally posts the after-hook after any success or failure
     * post, so the main thread runs them in that order.
     */
    private void handleResult(String result) {
        int successCode = getSuccessCode();
        int customCode = HttpConfig.STATUS_UNKNOWN;
        JSONObject jsonObject = null;

        try {
            try {
                jsonObject = new JSONObject(result);
                customCode = jsonObject.getInt(HttpConfig.KEY_STATUS);
                // A status matching the success code wins even if it equals STATUS_LOGIN_INVALID;
                // every other status goes to failure with the server's message.
                if (successCode == customCode) {
                    handleSuccess(jsonObject);
                } else if (HttpConfig.STATUS_LOGIN_INVALID == customCode) {
                    onLoginInvalid(jsonObject.getString(HttpConfig.KEY_MESSAGE));
                } else {
                    onFailureUIThread(jsonObject, customCode,jsonObject.getString(HttpConfig.KEY_MESSAGE));
                }
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
                onFailureUIThread(jsonObject, customCode, HttpConfig.DEFAULT_PARSE_ERROR_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailureUIThread(jsonObject, customCode, e.getMessage());
        } finally {
            onRequestAfterUIThread();
        }
    }

    /**
     * -1 in the builder means no code was given, so HttpConfig.STATUS_SUCCESS is used.
     */
    private int getSuccessCode() {
        return mBuilder.successCode == -1 ? HttpConfig.STATUS_SUCCESS : mBuilder.successCode;
    }

    /**
     * Only one success path runs, chosen in this order: raw JSON callback, then bean callback,
     * then bean-plus-JSON callback. With none set, nothing is delivered. The bean comes from the
     * data field's text, where getString turns a nested object or array into JSON text; without a
     * data field, the whole response is decoded. The local named data holds the message field.
     */
    private void handleSuccess(JSONObject jsonObject) throws Exception {
        SuccessResultCallBack successResultCallBack = mBuilder.successResultCallBack;
        SuccessBeanCallback successBeanCallback = mBuilder.successBeanCallback;
        SuccessBeanResultCallback successBeanResultCallback = mBuilder.successBeanResultCallback;

        if (successResultCallBack != null) {
            onSuccessUIThread(successResultCallBack, jsonObject);
        } else {
            if (successBeanCallback != null) {
                String data = jsonObject.has(HttpConfig.KEY_MESSAGE) ? jsonObject.getString(HttpConfig.KEY_MESSAGE) : "";
                String jsonObjectStr = jsonObject.has(HttpConfig.KEY_DATA) ? jsonObject.getString(HttpConfig.KEY_DATA) : jsonObject.toString();
                T bean = sGson.fromJson(jsonObjectStr, successBeanCallback.getType());
                onSuccessUIThread(successBeanCallback, bean,data);
            } else if (successBeanResultCallback != null) {
                String data = jsonObject.has(HttpConfig.KEY_MESSAGE) ? jsonObject.getString(HttpConfig.KEY_MESSAGE) : "";
                String jsonObjectStr = jsonObject.has(HttpConfig.KEY_DATA) ? jsonObject.getString(HttpConfig.KEY_DATA) : jsonObject.toString();
                T bean = sGson.fromJson(jsonObjectStr, successBeanResultCallback.getType());
                onSuccessUIThread(successBeanResultCallback, bean, jsonObject,data);
            }
        }
    }

    /**
     * Exceptions thrown by the callback on the main thread are rerouted to failure handling, which
     * then reports the success code, not an error status.
     */
    private void onSuccessUIThread(SuccessResultCallBack callback, JSONObject jsonObject) {
        mUIHandler.post(() -> {
            try {
                callback.onSuccess(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                onFailureUIThread(jsonObject, getSuccessCode(), HttpConfig.DEFAULT_PARSE_ERROR_MESSAGE);
            } catch (Exception e) {
                e.printStackTrace();
                onFailureUIThread(jsonObject, getSuccessCode(), e.getMessage());
            }
        });
    }

    /**
     * Unlike the other two success posts, this one does not catch exceptions thrown by the
     * callback.
     */
    private void onSuccessUIThread(SuccessBeanCallback<T> successBeanCallback, T bean,String msg) {
        mUIHandler.post(() -> {
            successBeanCallback.onSuccess(bean,msg);
        });
    }

    private void onSuccessUIThread(SuccessBeanResultCallback<T> successBeanResultCallback , T bean, JSONObject jsonObject, String msg) {
        mUIHandler.post(() -> {
            try {
                successBeanResultCallback.onSuccess(bean ,jsonObject, msg);
            } catch (JSONException e) {
                e.printStackTrace();
                onFailureUIThread(jsonObject, getSuccessCode(), HttpConfig.DEFAULT_PARSE_ERROR_MESSAGE);
            } catch (Exception e) {
                e.printStackTrace();
                onFailureUIThread(jsonObject, getSuccessCode(), e.getMessage());
            }
        });
    }

    /**
     * The user is logged out before anything else, whichever branch runs. A custom callback takes
     * priority over the default handling. The default opens the login screen for a result from the
     * fragment, or else from the activity, and shows a toast when neither is set.
     */
    private void onLoginInvalid(String msg) {
        SharedPreferencesUtils.logout();
        LoginInvalidCallback callback = mBuilder.loginCallback;
        boolean isDefaultLogin = mBuilder.isDefaultLogin;
        if (callback != null) {
            mUIHandler.post(() -> {
                callback.onLoginInvalid(msg);
            });
        } else if (isDefaultLogin) {
            BaseActivity activity =  mBuilder.activity;
            BaseFragment fragment = mBuilder.fragment;
            mUIHandler.post(() -> {
                if (fragment != null && activity != null) {
                    SharedPreferencesUtils.setKeyLogin("911");
                    LoginActivity.startForResult( activity, fragment);
                } else if (activity != null) {
                    SharedPreferencesUtils.setKeyLogin("911");
                    LoginActivity.startForResult(activity);
                }  else {
                    ToastUtils.showShortToast(msg);
                }
            });
        }
    }

    /**
     * Only the first callback found is used: the one that also receives the JSON, then the
     * code-and-message one, then the default toast. The default branch also sends an exception
     * report, but only for a parse failure on a body that parsed as JSON and only when dataParams
     * were set.
     */
    private void onFailureUIThread(JSONObject jsonObject, int customCode,String result) {
        FailureCallback callback = mBuilder.failureCallback;
        FailureResultCallback resultCallback = mBuilder.failureResultCallback;
        boolean isDefaultFailure = mBuilder.isDefaultFailure;

        if (resultCallback != null) {
            mUIHandler.post(() -> {
                resultCallback.onFailure(jsonObject, customCode,result);
            });
        } else if (callback != null) {
            mUIHandler.post(() -> {
                callback.onFailure(customCode,result);
            });
        } else if (isDefaultFailure) {
            //发送失败日志
            if (jsonObject != null
                    && mBuilder.dataParams != null
                    && TextUtils.equals(HttpConfig.DEFAULT_PARSE_ERROR_MESSAGE, result)) {
                sendException(jsonObject);
            }
            mUIHandler.post(() -> {
                ToastUtils.showShortToast(result);
            });
        }
    }

    /**
     * Sends a separate post request carrying the failing URL, the original dataParams as JSON text
     * and the server's response.
     */
    private void sendException(JSONObject jsonObject) {
        JSONObject paramsJsonObject = new JSONObject(mBuilder.dataParams);
        builder()
                .url("/tx_exception.api.php")
                .dataDeviceKeyParam("act", "send_exception")
                .dataDeviceKeyParam("filename", mBuilder.url)
                .dataDeviceKeyParam("params", paramsJsonObject.toString())
                .dataDeviceKeyParam("response", jsonObject.toString())
                .onSuccess(result -> {
                })
                .post();
    }

    /**
     * A custom callback replaces the default toast, and with neither set the outage passes
     * silently.
     */
    private void onNetworkUnavailableUIThread() {
        NetworkUnavailableCallback callback = mBuilder.networkCallback;
        boolean isDefaultNetwork = mBuilder.isDefaultNetwork;
        if (callback != null) {
            mUIHandler.post(callback::onNetworkUnavailable);
        } else if (isDefaultNetwork) {
            mUIHandler.post(() -> {
                ToastUtils.showShortToast(HttpConfig.DEFAULT_NETWORK_UNAVAILABLE);
            });
        }
    }

    /**
     * The dialog is requested before the before-hook is posted, so it is queued to appear first.
     */
    private void onRequestBeforeUIThread() {
        showLoadingDialog();

        RequestBeforeCallback requestBeforeCallback = mBuilder.beforeCallback;
        if (requestBeforeCallback != null) {
            mUIHandler.post(() -> {
                requestBeforeCallback.onRequestBefore();
            });
        }
    }

    /**
     * The dialog is built on the main thread. It is shown through the fragment's child manager if
     * a fragment is set, through the activity's manager otherwise, and is not shown when neither
     * is present.
     */
    private void showLoadingDialog() {
        boolean isShowLoader = mBuilder.isShowLoader;
        BaseActivity baseActivity = mBuilder.activity;
        BaseFragment baseFragment = mBuilder.fragment;
        String tag = mBuilder.tag;
        if (isShowLoader) {
            mUIHandler.post(() -> {
                mLoadingDialog = new LoadingDialog.Builder()
                        .setTag(tag)
                        .build();
                if (baseFragment != null) {
                    mLoadingDialog.showDialog(baseFragment.getChildFragmentManager() );
                } else if (baseActivity != null) {
                    mLoadingDialog.showDialog(baseActivity.getSupportFragmentManager());
                }
            });

        }
    }

    private void onRequestAfterUIThread() {
        onRequestAfterUIThread(false);
    }

    /**
     * The builder is cleared by a post made last. Runnables queued earlier, some of which read
     * mBuilder when they run, such as getSuccessCode in the success posts, still see its settings.
     */
    private void onRequestAfterUIThread(boolean isCanceled) {
        RequestAfterCallback afterCallback = mBuilder.afterCallback;
        if (afterCallback != null) {
            mUIHandler.post(() -> {
                afterCallback.onRequestAfter(isCanceled);
            });
        }
        closeLoadingDialog();
        mUIHandler.post(mBuilder::clear);
    }

    /**
     * The flag is read now, before the clear runs. The close is posted after the show, so it finds
     * the dialog that the earlier post created.
     */
    private void closeLoadingDialog() {
        if (mBuilder.isShowLoader) {
            mUIHandler.post(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.closeNormal();;
                    mLoadingDialog = null;
                }
            });
        }
    }

}
