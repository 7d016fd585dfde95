/*
 * Shares one OkHttpClient, a main-thread Handler and a Gson instance behind a lazily created
 * singleton, and uses them to send GET requests and JSON POSTs. doPost with a ResultCallback adds
 * a client entry, AES-encrypts the params JSON as the body, and posts errors and Gson-parsed
 * results to the main thread. maidiandoPost sends the same JSON without encryption. The type
 * argument of a ResultCallback subclass, read by reflection, decides what Gson parses each body
 * into.
 */
package com.welberex.zhunong.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.welberex.zhunong.network.utils.EncodeUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";
    private static volatile OkHttpUtil mInstance;
    /**
     * This field is static and is reassigned in every constructor call, so constructing another
     * OkHttpUtil replaces the client for all instances; each request method also recreates it when
     * it is null.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    private Handler handler;
    private Gson gson;
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * Overwritten by each ResultCallback-based doPost and by maidiandoPost, so it refers only to
     * the latest of those calls.
     */
    public static Call call;

    public OkHttpUtil() {
        okHttpClient = new OkHttpClient();
        handler = new Handler(Looper.getMainLooper());
        gson = new Gson();
    }

    /**
     * Double-checked locking; volatile on mInstance makes the fully constructed object visible to
     * other threads.
     */
    public static OkHttpUtil getInstance() {
        if (null == mInstance) {
            synchronized (OkHttpUtil.class) {
                if (null == mInstance) {
                    mInstance = new OkHttpUtil();
                }
            }
        }
        return mInstance;
    }

    public void doGet(String uri, final ResultCallback callback) {
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient();
        }
        final Request request = new Request.Builder()
                .url(uri)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // doGet calls its callbacks directly on OkHttp's callback thread, without going
                // through handler.
                callback.onError(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Object object;
                try {
                    // Any exception while reading or parsing is passed to onError, and onResponse
                    // is skipped.
                    object = gson.fromJson(response.body().string(), callback.mType);
                } catch (Exception e) {
                    callback.onError(request, e);
                    return;
                }
                callback.onResponse(object);
            }
        });
    }

    public void doPost(String uri, final ResultCallback callback, Map<String, Object> params) {
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient();
        }
        // Adds the entry to the caller's own map, so the map must be non-null and modifiable here,
        // and the caller sees the client entry afterwards.
        params.put("client", "android");
        RequestBody body =
                RequestBody.create(JSON,
                        toJson(params));

        Log.e("OkHttp", "url = " + uri);

        final Request request = new Request.Builder()
                .url(uri)
                .post(body)
                .build();
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast and onError are both posted to the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("无法连接到服务器");
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String value = null;
                try {
                    value = response.body().string();
                    Log.e(TAG, value);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(request, e);
                        }
                    });
                    return;
                }
                // If reading the body failed, onError is called instead of onResponse.
                final Object object = gson.fromJson(value, callback.mType);

                // Gson parsing runs on the OkHttp thread before this post; only delivery of the
                // parsed object moves to the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(object);
                    }
                });
            }
        });
    }


    public void maidiandoPost(String uri, final ResultCallback callback, Map<String, Object> params) {
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient();
        }
        // Adds the same client entry as doPost, but maidiantoJson returns the JSON unencrypted.
        params.put("client", "android");
        RequestBody body =
                RequestBody.create(JSON,
                        maidiantoJson(params));

        Log.e("OkHttp", "url = " + uri);

        final Request request = new Request.Builder()
                .url(uri)
                .post(body)
                .build();
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("无法连接到服务器");
                callback.onError(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 404 closes the response and is reported to the caller through onError.
                if (response.code() == 404) {
                    response.close();
                    callback.onError(request, new IOException("HTTP 404"));
                    return;
                }
                String value = null;
                try {
                    value = response.body().string();
                    Log.e(TAG, value);
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(request, e);
                    return;
                }
                final Object object = gson.fromJson(value, callback.mType);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(object);
                    }
                });
            }
        });
    }

    /**
     * A lower-level variant: it adds no client entry, still encrypts the body through toJson, and
     * enqueues the raw OkHttp Callback with no parsing or main-thread posting.
     */
    public void doPost(String uri, final Callback callback, Map<String, Object> params) {
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient();
        }
        RequestBody body =
                RequestBody.create(JSON,
                        toJson(params));
        final Request request = new Request.Builder()
                .url(uri)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * A null map is replaced by an empty one, so the body is the encryption of {}.
     */
    private String toJson(Map<String, Object> params) {
        if (null == params) {
            params = new HashMap<>();
        }
        String paramsJson = gson.toJson(params);
        Log.e("OkHttp", paramsJson);
        // The encrypted string, not the plain JSON, becomes the body that is sent as
        // application/json.
        return EncodeUtils.AESEncodes(paramsJson);
    }

    private String maidiantoJson(Map<String, Object> params) {
        if (null == params) {
            params = new HashMap<>();
        }
        String paramsJson = gson.toJson(params);
        Log.e("OkHttp", paramsJson);
        return paramsJson;
    }

    /**
     * Must be subclassed with a concrete type argument; for example, an anonymous
     * ResultCallback<List<String>> gives mType List<String>, which Gson then parses into.
     */
    public static abstract class ResultCallback<T> {
        Type mType;

        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            // A raw subclass has a plain Class as its superclass with no type argument, so
            // construction fails at once.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Only the first type argument is used, normalised by canonicalize into Gson's own
            // Type implementation.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    public void doPost(String bodyEdit, OkHttpUtil okHttpUtil) {
    }

}
