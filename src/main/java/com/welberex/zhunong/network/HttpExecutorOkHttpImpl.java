/*
 * Implements HttpExecutor on OkHttp. A lazily created singleton owns one shared OkHttpClient with
 * 30-second timeouts and two interceptors. Each request method turns maps into headers and a query
 * string or body, then either enqueues the call and reports through HttpCallback on OkHttp's
 * background threads, or executes it on the caller's thread. A per-call timeout derives a client
 * from the shared one with newBuilder, which keeps the same dispatcher, so cancel(tag) still
 * reaches those calls. Downloads stream the response body into a file through saveToFile, which
 * can report progress by whole percent.
 */
package com.welberex.zhunong.network;

import android.text.TextUtils;
import android.util.Log;

import com.welberex.zhunong.network.callback.HttpCallback;
import com.welberex.zhunong.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Http请求init类（默认okHttpImpl实现）
 */
public class HttpExecutorOkHttpImpl implements HttpExecutor {

    /**
     * The field is static but assigned in the private constructor. Only Holder calls that
     * constructor, so the field is set once, when getInstance first triggers Holder's
     * initialization.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * Initialization-on-demand holder: the JVM's class-initialization lock ensures that concurrent
     * first calls share one instance.
     */
    static HttpExecutorOkHttpImpl getInstance() {
        return HttpExecutorOkHttpImpl.Holder.INSTANCE;
    }

    private HttpExecutorOkHttpImpl() {
        // Application interceptors run in the order they are added, so LogInterceptor receives the
        // request as RequestParamsInterceptor passes it on.
        sOkHttpClient = new OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RequestParamsInterceptor())
                .addInterceptor(new LogInterceptor())
                .build();
    }

    @Override
    public void get(String url, Map<String, String> headers, Map<String, String> params, long timeout, String tag, HttpCallback callback) {
        Headers headersNew = generateHeaders(headers);
        String getUrl = generateGetUrl(url, params);
        Request.Builder builder = new Request.Builder()
                .url(getUrl)
                .headers(headersNew)
                .get();
        // A tag is set only when non-empty. cancel() returns at once on an empty tag, so an
        // untagged request can only be stopped by its timeout.
        if (!TextUtils.isEmpty(tag)) {
            builder.tag(tag);
        }
        Request request = builder.build();
        OkHttpClient okHttpClient = getOkHttpClient(timeout);
        execute(okHttpClient, request, callback);
    }

    @Override
    public void post(String url, Map<String, String> headers, Map<String, String> params, List<String> fileKeys, List<File> files, long timeout, String tag, HttpCallback callback) {
        Headers headersNew = generateHeaders(headers);
        RequestBody postFormBody;
        // A multipart body is built only when both lists are non-empty. Otherwise the request
        // becomes a plain form post and any files or keys are left out.
        if (fileKeys != null && fileKeys.size() != 0 && files != null && files.size() != 0) {
            postFormBody = generateFileParams(params, fileKeys, files);
        } else {
            postFormBody = generateParams(params);
        }
        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headersNew)
                .post(postFormBody);
        if (!TextUtils.isEmpty(tag)) {
            builder.tag(tag);
        }
        Request request = builder.build();
        OkHttpClient okHttpClient = getOkHttpClient(timeout);
        execute(okHttpClient, request, callback);
    }

    /**
     * Blocks until the whole body has been read. It returns the body even for a non-2xx status,
     * and returns "" both when the call throws IOException and when there is no body.
     */
    @Override
    public String postSync(String url, Map<String, String> headers, Map<String, String> params, List<String> fileKeys, List<File> files, long timeout, String tag) {
        Headers headersNew = generateHeaders(headers);
        RequestBody postFormBody;
        if (fileKeys != null && fileKeys.size() != 0 && files != null && files.size() != 0) {
            postFormBody = generateFileParams(params, fileKeys, files);
        } else {
            postFormBody = generateParams(params);
        }
        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headersNew)
                .post(postFormBody);
        if (!TextUtils.isEmpty(tag)) {
            builder.tag(tag);
        }
        Request request = builder.build();
        OkHttpClient okHttpClient = getOkHttpClient(timeout);
        try {
            // Runs on the calling thread, so Android callers must invoke this method off the main
            // thread.
            Response response = okHttpClient.newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                return responseBody.string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void download(String url, String saveDir, DownloadListener listener) {
        // No headers and no tag are set, so cancel(tag) cannot stop a download. The timeout is
        // Integer.MAX_VALUE milliseconds, about 24.8 days.
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient okHttpClient = getOkHttpClient(Integer.MAX_VALUE);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailure(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A non-2xx reply is closed unread and reported with its status, for example "code
                // = 404".
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailure("code = " + response.code());
                    return;
                }
                if (body != null) {
                    // contentLength() is -1 when the server sends no length; saveToFile then
                    // writes the file but reports no progress.
                    long total = body.contentLength();
                    String path = saveToFile(body.byteStream(), saveDir, url, total, listener);
                    // saveToFile returns "" when an IOException occurs, so an empty path means the
                    // file write failed.
                    if (TextUtils.isEmpty(path)) {
                        listener.onDownloadFailure("下载失败");
                    } else {
                        listener.onDownloadSuccess(path);
                    }
                } else {
                    listener.onDownloadFailure("body = null");
                }
            }
        });
    }

    @Override
    public boolean downloadSync(String url, String saveDir) {
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient okHttpClient = getOkHttpClient(Integer.MAX_VALUE);
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return false;
            }
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // Passes total 0 and no listener, so the copy runs without progress reporting.
                String path = saveToFile(responseBody.byteStream(), saveDir, url, 0, null);
                return !TextUtils.isEmpty(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Timeout is in milliseconds. Zero or a negative value reuses the shared client; 5000 gives a
     * derived client with 5-second connect, read, write and call timeouts.
     */
    private OkHttpClient getOkHttpClient(long timeout) {
        if (timeout <= 0) {
            return sOkHttpClient;
        }
        return sOkHttpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .callTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Returns the absolute path of the written file, or "" if an IOException stops the write. Both
     * streams are closed on every path.
     */
    private String saveToFile(InputStream is, String saveDir, String url, long total, DownloadListener listener) {
        FileOutputStream fos = null;
        try {
            File file;
            // 路径末段带扩展名时视为完整文件路径，否则以url中的文件名存入该目录
            String fileName = saveDir.substring(saveDir.lastIndexOf("/") + 1);
            if (fileName.contains(".")) {
                file = new File(saveDir);
            } else {
                fileName = url.substring(url.lastIndexOf("/") + 1);
                file = new File(saveDir, fileName);
            }

            // An existing file is deleted and created again empty. A missing parent directory is
            // created, and a parent that exists as a plain file is deleted and replaced with a
            // directory.
            if (file.exists()) {
                file.delete();
            } else {
                File parent = file.getParentFile();
                if (parent.exists()) {
                    if (parent.isFile()) {
                        parent.delete();
                        parent.mkdirs();
                    }
                } else {
                    parent.mkdirs();
                }
            }
            file.createNewFile();

            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                if (listener != null && total > 0) {
                    // A callback fires only when the whole-number percent changes. With total 2000
                    // and two reads of 1024 and 976 bytes, the percent goes 0→51 and then 51→100,
                    // so there are two callbacks.
                    int previousProgress = (int) (sum * 100 / total);
                    sum += len;
                    int progress = (int) (sum * 100 / total);
                    if (previousProgress != progress) {
                        listener.onDownloadProgress(progress, sum, total);
                    }
                }
            }

            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after the return statement too, so the response body stream is closed whether
            // the copy succeeds or fails.
            Utils.close(is);
            Utils.close(fos);
        }
        return "";
    }

    /**
     * Checks both queued and running calls on the shared dispatcher. Clients built with different
     * timeouts share that dispatcher, so their calls are matched as well.
     */
    @Override
    public void cancel(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        for (Call call : sOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : sOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * For example, url "/a.php?act=x" with params {k: "a b"} gives "/a.php?act=x&k=a+b". Keys are
     * appended without encoding, in the map's iteration order.
     */
    private String generateGetUrl(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null && params.size() != 0) {
            // A url that already has a query ("...php?act=x") takes the params after an '&'.
            boolean needAdd = !url.contains("?");
            for (String key : params.keySet()) {
                if (needAdd) {
                    sb.append("?");
                    needAdd = false;
                } else {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                String value = params.get(key);
                // A null value throws NullPointerException on the caller's thread before any
                // request is built; the same check guards headers and body params below.
                Objects.requireNonNull(value);
                try {
                    // Encoded, so a value holding '&', '=', '#' or '+' (as Base64 DATA does) arrives whole.
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Java always supports UTF-8.
                    throw new IllegalStateException(e);
                }
            }
        }
        return sb.toString();
    }

    private Headers generateHeaders(Map<String, String> headers) {
        Headers.Builder builder = new Headers.Builder();
        if (headers != null && headers.size() != 0) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                Objects.requireNonNull(value);
                builder.add(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Builds an application/x-www-form-urlencoded body; OkHttp encodes each key and value.
     */
    private FormBody generateParams(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && params.size() != 0) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                Objects.requireNonNull(value);
                builder.add(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Sends params as text parts, then pairs fileKeys[i] with files[i] up to the shorter list's
     * length. With 3 keys and 2 files, only 2 file parts are sent.
     */
    private RequestBody generateFileParams(Map<String, String> params, List<String> fileKeys, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null && params.size() != 0) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                Objects.requireNonNull(value);
                builder.addFormDataPart(key, value);
            }
        }
        if (fileKeys != null && fileKeys.size() != 0 && files != null && files.size() != 0) {
            int i = 0;
            while (i < fileKeys.size() && i < files.size()) {
                String fileKey = fileKeys.get(i);
                File file = files.get(i);
                // The file is read when OkHttp writes the body, not here, so it must still exist
                // when the request is sent.
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String fileName;
                try {
                    // The file name is URL-encoded in the part header, so a name with spaces or
                    // non-ASCII characters arrives as %XX escapes and '+'.
                    fileName = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    fileName = System.currentTimeMillis() + ".jpg";
                }
                builder.addFormDataPart(fileKey, fileName, fileBody);
                ++i;
            }
        }
        return builder.build();
    }

    /**
     * Routes every async result to exactly one HttpCallback method, invoked on an OkHttp
     * background thread, so callers must post any UI work to the main thread themselves.
     */
    private void execute(OkHttpClient okHttpClient, Request request, HttpCallback callback) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(HttpConfig.TAG, e.toString());
                // Cancellation usually shows up as an IOException, so onFailure checks
                // isCanceled() to report onCancel instead of a failure.
                if (call.isCanceled()) {
                    callback.onCancel();
                } else {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A call cancelled after its response arrived is closed unread and reported as
                // cancelled, not as a success.
                if (call.isCanceled()) {
                    response.close();
                    callback.onCancel();
                } else {
                    ResponseBody result = response.body();
                    if (result != null) {
                        // The body is passed on whatever the HTTP status is. string() reads the
                        // whole body into memory and closes it.
                        callback.onSuccess(result.string());
                    } else {
                        callback.onSuccess("");
                    }
                }
            }
        });
    }

    /**
     * Holder is loaded only when getInstance first reads INSTANCE, which delays creating the
     * client until then.
     */
    private static class Holder {
        private static final HttpExecutorOkHttpImpl INSTANCE = new HttpExecutorOkHttpImpl();
    }
}
