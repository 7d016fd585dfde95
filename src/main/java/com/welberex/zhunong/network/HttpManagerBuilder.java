/*
 * Collects everything one HTTP request needs through chained setters that each return this same
 * builder: URL, headers, plain and encrypted parameters, files, timeout, success code, an owner
 * activity or fragment with its tag, and optional callbacks. Values given to the data* setters are
 * staged in an insertion-ordered map together with a key-family tag. get, post and postSync first
 * fold that map into one AES-encrypted parameter through handleDataParams, then pass the builder
 * itself to a new HttpManager. download and downloadSync skip that folding step. Collections are
 * created lazily on first use, so fields that are never set stay null, and clear drops the
 * callbacks and the owner references.
 */
package com.welberex.zhunong.network;

import android.util.Log;

import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.network.callback.DownloadFailureCallback;
import com.welberex.zhunong.network.callback.DownloadProgressCallback;
import com.welberex.zhunong.network.callback.DownloadSuccessCallback;
import com.welberex.zhunong.network.callback.FailureCallback;
import com.welberex.zhunong.network.callback.FailureResultCallback;
import com.welberex.zhunong.network.callback.LoginInvalidCallback;
import com.welberex.zhunong.network.callback.NetworkUnavailableCallback;
import com.welberex.zhunong.network.callback.RequestAfterCallback;
import com.welberex.zhunong.network.callback.RequestBeforeCallback;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.network.callback.SuccessBeanResultCallback;
import com.welberex.zhunong.network.callback.SuccessResultCallBack;
import com.welberex.zhunong.network.utils.EncodeUtils;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装参数和处理回调
 */
@SuppressWarnings("all")
public class HttpManagerBuilder<T> {

    //加密类型
    int type;
    //接口地址
    String url;
    //Header 请求参数
    Map<String, String> headers;
    //请求参数
    Map<String, String> params;
    //加密过的请求参数
    Map<String, String> dataParams;
    //Body 请求参数，文件，不进行加密
    List<String> fileKeys;
    /**
     * Kept parallel to fileKeys, so index i of the two lists forms one file part; files() rejects
     * lists of unequal size and file() appends to both, which keeps their lengths equal.
     */
    List<File> fileValues;
    /**
     * Set by the tag and loader overloads; from an activity, fragment or dialog it is that
     * object's simple class name.
     */
    String tag;
    //请求接口超时时间
    long timeOut;
    //请求成功标识
    int successCode = -1;
    //是否显示 Loading 动画
    boolean isShowLoader = false;
    //是否使用默认的请求失败回调
    boolean isDefaultFailure = true;
    //是否使用默认的网络不可用回调
    boolean isDefaultNetwork = true;
    //是否使用默认的登录失效回调
    boolean isDefaultLogin = true;

    /**
     * Distinct tags stored in type by the data* setters, which handleDataParams switches on to
     * choose the encryption key. Each data* setter sets both dataParams and type, so once a setter
     * has run type holds one of these five, and the last setter called decides the key for the
     * whole map.
     */
    private static final int TYPE_CIPHER = 0x444;
    private static final int TYPE_DEVICE_KEY = 0x555;
    private static final int TYPE_USER_KEY = 0x666;
    private static final int TYPE_LIVE_KEY = 0x777;
    private static final int TYPE_UPLOAD_CRASH_KEY = 0x888;

    /**
     * Owner activity, set by tag, loader or onLoginInvalid(BaseActivity) and released by clear.
     */
    BaseActivity activity;
    /**
     * Set only by tag(BaseFragment) or loader(BaseFragment), which also record the fragment's host
     * activity; clear resets it to null.
     */
    BaseFragment fragment;

    //解压
    boolean unzip;
    /**
     * Set only through unzip(String), which also turns unzip on; unzip(boolean) leaves an earlier
     * path in place.
     */
    String unzipPath;

    /**
     * Each callback stays null unless its setter is called; clear resets all twelve of them to
     * null.
     */
    RequestBeforeCallback beforeCallback;
    RequestAfterCallback afterCallback;
    SuccessResultCallBack successResultCallBack;
    SuccessBeanCallback<T> successBeanCallback;
    SuccessBeanResultCallback<T> successBeanResultCallback;
    FailureCallback failureCallback;
    FailureResultCallback failureResultCallback;
    LoginInvalidCallback loginCallback;
    NetworkUnavailableCallback networkCallback;
    DownloadSuccessCallback downloadSuccessCallback;
    DownloadProgressCallback downloadProgressCallback;
    DownloadFailureCallback downloadFailureCallback;

    /**
     * Package-private, so only code in this package can create a builder.
     */
    HttpManagerBuilder() {

    }

    //初始化请求接口地址
    public HttpManagerBuilder<T> url(String url) {
        this.url = url;
        return this;
    }

    //Header 请求参数
    public HttpManagerBuilder<T> headers(Map<String, String> headers) {
        // The map is created on first use so repeated calls accumulate; a later value for an
        // existing key replaces the earlier one.
        checkHeadersMap();
        this.headers.putAll(headers);
        return this;
    }

    //Header 请求参数
    public HttpManagerBuilder<T> header(String key, String value) {
        checkHeadersMap();
        this.headers.put(key, value);
        return this;
    }

    //请求参数
    public HttpManagerBuilder<T> params(Map<String, String> params) {
        // Same accumulation as headers; encodeParam and handleDataParams also store their
        // ciphertext in this map.
        checkParamsMap();
        this.params.putAll(params);
        return this;
    }

    //请求参数
    public HttpManagerBuilder<T> param(String key, String value) {
        checkParamsMap();
        this.params.put(key, value);
        return this;
    }

    //加密参数
    public HttpManagerBuilder<T> encodeParam(String privateKey, String value) {
        // Uses HttpConfig.DEFAULT_PARAM as the name, so two calls to this overload leave only the
        // second value.
        return encodeParam(privateKey, HttpConfig.DEFAULT_PARAM, value);
    }

    //加密参数
    public HttpManagerBuilder<T> encodeParam(String privateKey, String key, String value) {
        // Encrypts with EncodeUtils.AESEncode under the given key and stores the result as an
        // ordinary param, so it is sent alongside the plain ones.
        return param(key, EncodeUtils.AESEncode(privateKey, value));
    }

    //加密用户参数
    public HttpManagerBuilder<T> userKeyParam(String value) {
        return userKeyParam(HttpConfig.DEFAULT_PARAM, value);
    }

    //加密设备参数
    public HttpManagerBuilder<T> deviceKeyParam(String key, String value) {
        // The device key is read from SharedPreferencesUtils when this runs, not when the request
        // is sent.
        return encodeParam(SharedPreferencesUtils.getDeviceKey(), key, value);
    }

    //加密设备参数
    public HttpManagerBuilder<T> deviceKeyParam(String value) {
        return deviceKeyParam(HttpConfig.DEFAULT_PARAM, value);
    }

    //加密用户参数
    public HttpManagerBuilder<T> userKeyParam(String key, String value) {
        // The user key is read from SharedPreferencesUtils when this runs.
        return encodeParam(SharedPreferencesUtils.getUserKey(), key, value);
    }

    //保存需要加密过的密文参数
    public HttpManagerBuilder<T> dataCipherTextParam(String key, String value) {
        // Values are only staged here. handleDataParams later serialises the whole map to JSON and
        // encrypts it once, so mixing data* setters on one builder encrypts every staged value
        // with the key of the last setter called.
        checkDataParamsMap();
        this.dataParams.put(key, value);
        this.type = TYPE_CIPHER;
        return this;
    }

    //保存需要加密过的参数（错误收集）
    public HttpManagerBuilder<T> dataUploadCrashKeyParam(String key, String value) {
        checkDataParamsMap();
        this.dataParams.put(key, value);
        // Same staging as dataCipherTextParam, tagged for HttpConfig.UPLOAD_CRASH_KEY.
        this.type = TYPE_UPLOAD_CRASH_KEY;
        return this;
    }

    //保存需要加密过的参数（直播）
    public HttpManagerBuilder<T> dataLiveKeyParam(String key, String value) {
        checkDataParamsMap();
        this.dataParams.put(key, value);
        this.type = TYPE_LIVE_KEY;
        return this;
    }

    //保存需要加密过的参数（设备）
    public HttpManagerBuilder<T> dataDeviceKeyParam(String key, String value) {
        checkDataParamsMap();
        this.dataParams.put(key, value);
        this.type = TYPE_DEVICE_KEY;
        return this;
    }

    //保存需要加密过的参数（用户）
    public HttpManagerBuilder<T> dataUserKeyParam(String key, String value) {
        checkDataParamsMap();
        this.dataParams.put(key, value);
        this.type = TYPE_USER_KEY;
        return this;
    }

    // Body 请求参数，文件，不进行加密
    public HttpManagerBuilder<T> files(List<String> keys, List<File> values) {
        checkFiles();
        // The size check runs before either list is appended to, so a mismatch leaves both lists
        // unchanged.
        if (keys.size() != values.size()) {
            throw new IllegalArgumentException("files key size must same as value size");
        }
        this.fileKeys.addAll(keys);
        this.fileValues.addAll(values);
        return this;
    }

    // Body 请求参数，文件，不进行加密
    public HttpManagerBuilder<T> file(String key, File value) {
        checkFiles();
        this.fileKeys.add(key);
        this.fileValues.add(value);
        return this;
    }

    /**
     * A plain string tag; activity and fragment keep whatever they held before.
     */
    public HttpManagerBuilder<T> tag(String tag) {
        this.tag = tag;
        return this;
    }

    public HttpManagerBuilder<T> tag(BaseActivity activity) {
        this.activity = activity;
        // For example, a MainActivity instance gives the tag "MainActivity".
        this.tag = this.activity.getClass().getSimpleName();
        return this;
    }

    public HttpManagerBuilder<T> tag(BaseFragment fragment) {
        // The host activity is taken from getBaseActivity, so activity-based handling also has an
        // owner for fragment requests.
        this.activity = fragment.getBaseActivity();
        this.fragment = fragment;
        this.tag = this.fragment.getClass().getSimpleName();
        return this;
    }

    //#1 支持显示隐藏Loading也 #2 支持判断登录信息
    public HttpManagerBuilder<T> loader(BaseActivity activity) {
        // Sets the flag and then delegates to tag, which records the owner and the tag name.
        isShowLoader = true;
        return tag(activity);
    }

    //#1 支持显示隐藏Loading也 #2 支持判断登录信息
    public HttpManagerBuilder<T> loader(BaseFragment fragment) {
        isShowLoader = true;
        return tag(fragment);
    }

    //#1 支持显示隐藏Loading也 #2 支持判断登录信息
    public HttpManagerBuilder<T> loader(BaseDialog dialog) {
        isShowLoader = true;
        // An owner activity is recorded only when the dialog's context is a BaseActivity;
        // otherwise only the tag is set and activity keeps its earlier value.
        if (dialog.getContext() instanceof BaseActivity) {
            return tag((BaseActivity) dialog.getContext());
        } else {
            this.tag = dialog.getClass().getSimpleName();
        }
        return this;
    }

    //请求接口超时时间
    public HttpManagerBuilder<T> timeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    //请求成功标识
    public HttpManagerBuilder<T> successCode(int successCode) {
        // Stored as given; the field starts at -1 when this is never called.
        this.successCode = successCode;
        return this;
    }

    //请求接口前回调
    public HttpManagerBuilder<T> onRequestBefore(RequestBeforeCallback callback) {
        this.beforeCallback = callback;
        return this;
    }

    //请求接口结束后回调
    public HttpManagerBuilder<T> onRequestAfter(RequestAfterCallback callback) {
        this.afterCallback = callback;
        return this;
    }

    //请求接口成功后回调
    public HttpManagerBuilder<T> onSuccess(SuccessResultCallBack callBack) {
        // The three onSuccess overloads fill separate fields, so setting one does not clear
        // another; the same holds for the two onFailure callback overloads.
        this.successResultCallBack = callBack;
        return this;
    }

    //请求接口成功后回调 需要配合Bean使用
    public HttpManagerBuilder<T> onSuccess(SuccessBeanCallback<T> callback) {
        this.successBeanCallback = callback;
        return this;
    }

    //请求接口成功后回调，需要配合Bean使用
    public HttpManagerBuilder<T> onSuccess(SuccessBeanResultCallback<T> callback) {
        this.successBeanResultCallback = callback;
        return this;
    }

    //请求接口失败回调
    public HttpManagerBuilder<T> onFailure(FailureCallback callback) {
        this.failureCallback = callback;
        return this;
    }

    //请求接口失败回调
    public HttpManagerBuilder<T> onFailure(FailureResultCallback callback) {
        this.failureResultCallback = callback;
        return this;
    }

    //是否使用默认的请求失败回调
    public HttpManagerBuilder<T> onFailure(boolean isDefault) {
        // Only flips the flag; callbacks set by the other onFailure overloads are kept.
        this.isDefaultFailure = isDefault;
        return this;
    }

    //登录失效回调
    public HttpManagerBuilder<T> onLoginInvalid(LoginInvalidCallback callback) {
        this.loginCallback = callback;
        return this;
    }

    //是否使用默认的登录失效回调
    public HttpManagerBuilder<T> onLoginInvalid(boolean isDefault) {
        this.isDefaultLogin = isDefault;
        return this;
    }

    //登录失效回调
    public HttpManagerBuilder<T> onLoginInvalid(BaseActivity activity) {
        // Only records the activity; unlike tag(BaseActivity), the tag is left unchanged.
        this.activity = activity;
        return this;
    }

    //网络不可用回调
    public HttpManagerBuilder<T> onNetworkUnavailable(NetworkUnavailableCallback callback) {
        this.networkCallback = callback;
        return this;
    }

    //解压文件
    public HttpManagerBuilder<T> unzip(boolean unzip) {
        // unzipPath is left as it was.
        this.unzip = unzip;
        return this;
    }

    //解压文件
    public HttpManagerBuilder<T> unzip(String unzipPath) {
        this.unzip = true;
        this.unzipPath = unzipPath;
        return this;
    }

    //是否使用默认的网络不可用回调
    public HttpManagerBuilder<T> onNetworkUnavailable(boolean isDefault) {
        this.isDefaultNetwork = isDefault;
        return this;
    }

    // 文件下载-成功回调
    public HttpManagerBuilder<T> onDownloadSuccess(DownloadSuccessCallback callback) {
        this.downloadSuccessCallback = callback;
        return this;
    }

    // 文件下载-失败回调
    public HttpManagerBuilder<T> onDownloadFailure(DownloadFailureCallback callback) {
        this.downloadFailureCallback = callback;
        return this;
    }

    // 文件下载-进度回调
    public HttpManagerBuilder<T> onDownloadProgress(DownloadProgressCallback callback) {
        this.downloadProgressCallback = callback;
        return this;
    }

    public void get() {
        // Staged data params are folded into params before the builder is handed to HttpManager. A
        // second get on the same builder encrypts the map again and replaces the same
        // DEFAULT_PARAM entry.
        handleDataParams();
        HttpManager<T> httpManager = new HttpManager<>(this);
        httpManager.get();
    }

    public void post() {
        handleDataParams();
        HttpManager<T> httpManager = new HttpManager<>(this);
        httpManager.post();
    }

    /**
     * Same preparation as get, but the String returned by HttpManager.postSync is passed straight
     * back.
     */
    public String postSync() {
        handleDataParams();
        HttpManager<T> httpManager = new HttpManager<>(this);
        return httpManager.postSync();
    }

    /**
     * handleDataParams is not called here, so values staged with data* setters are not added to
     * params for downloads.
     */
    public void download(String fileSaveDir) {
        HttpManager<T> httpManager = new HttpManager<>(this);
        httpManager.download(fileSaveDir);
    }

    public boolean downloadSync(String fileSaveDir) {
        HttpManager<T> httpManager = new HttpManager<>(this);
        return httpManager.downloadSync(fileSaveDir);
    }

    /**
     * Releases the callbacks and the activity and fragment references, while the URL, params,
     * headers, files and flags are kept.
     */
    void clear() {
        this.beforeCallback = null;
        this.afterCallback = null;
        this.successResultCallBack = null;
        this.successBeanCallback = null;
        this.successBeanResultCallback = null;
        this.failureCallback = null;
        this.failureResultCallback = null;
        this.loginCallback = null;
        this.networkCallback = null;
        this.downloadSuccessCallback = null;
        this.downloadProgressCallback = null;
        this.downloadFailureCallback = null;
        this.activity = null;
        this.fragment = null;
    }

    private void checkHeadersMap() {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
    }

    private void checkParamsMap() {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so adding a and then b makes the JSON in
     * handleDataParams list a before b.
     */
    private void checkDataParamsMap() {
        if (this.dataParams == null) {
            this.dataParams = new LinkedHashMap<>();
        }
    }

    /**
     * Each list is created on its own if it is missing.
     */
    private void checkFiles() {
        if (this.fileKeys == null) {
            this.fileKeys = new ArrayList<>();
        }
        if (this.fileValues == null) {
            this.fileValues = new ArrayList<>();
        }
    }

    /**
     * 处理dataParams  根据TYPE选择正确的加密
     */
    private void handleDataParams() {
        // Nothing happens when no data* setter was called.
        if (dataParams != null) {
            // The whole staged map becomes one JSON string, so every staged value ends up inside a
            // single encrypted parameter.
            String paramsJson = HttpManager.getGson().toJson(dataParams);
            // Logs only the number of entries, not their values.
            Log.e("-------------参数", "params count = " + dataParams.size());
            // Every branch ends in encodeParam with the default name, which adds the ciphertext to
            // params under HttpConfig.DEFAULT_PARAM; user and device keys are read from
            // SharedPreferencesUtils at this point.
            switch (type) {
                case TYPE_USER_KEY:
                    userKeyParam(paramsJson);
                    break;

                case TYPE_DEVICE_KEY:
                    encodeParam(SharedPreferencesUtils.getDeviceKey(), paramsJson);
                    break;

                case TYPE_CIPHER:
                    //初始化密文key即为"DATA"
                    encodeParam(HttpConfig.INIT_KEY, paramsJson);
                    break;

                case TYPE_LIVE_KEY:
                    //初始化livekey
                    encodeParam("REPLACE_WITH_LIVE_DEVICE_KEY_32B", paramsJson);
                    break;

                case TYPE_UPLOAD_CRASH_KEY:
                    //错误收集
                    encodeParam(HttpConfig.UPLOAD_CRASH_KEY, paramsJson);
                    break;

            }
        }
    }
}
