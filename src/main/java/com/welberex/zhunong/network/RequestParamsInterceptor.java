/*
 * Rebuilds the body of each POST request whose body is form-encoded or multipart, keeping every
 * original field or part and appending SN and SID values read from SharedPreferencesUtils. The
 * rebuilt request is then passed on. Other methods and body types go on unchanged, and the logging
 * masks the SID value.
 */
package com.welberex.zhunong.network;

import android.util.Log;

import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 为 POST 请求追加 SN 和 SID 参数
 **/
@SuppressWarnings("all")
public class RequestParamsInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        if (request.method().equalsIgnoreCase("POST")) {
            Log.e("---请求头url：", String.valueOf(request.url().newBuilder().build().url()));
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                // FormBody cannot be changed in place, so a new builder copies each pair by index,
                // which keeps the order. value(i) returns the decoded value and add encodes it
                // again.
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < formBody.size(); i++) {
                    builder.add(formBody.name(i), formBody.value(i));
                }
                // Appended last without checking for duplicates, so a body that already has SN or
                // SID ends up with two entries of that name.
                builder.add("SN", SharedPreferencesUtils.getSN());
                builder.add("SID", SharedPreferencesUtils.getSID());
                FormBody newFormBody = builder.build();
                //打印常规请求参数，SID 不打印明文
                for (int i = 0; i < newFormBody.size(); i++) {
                    String logValue = "SID".equals(newFormBody.name(i)) ? "***" : newFormBody.value(i);
                    Log.e("-----参数","----" + newFormBody.name(i) + " = " + logValue);
                }
                // The body that is sent is a fresh build from the same builder, with the same
                // content as the logged newFormBody; the headers carry over through newBuilder.
                request = request.newBuilder()
                        .post(builder.build())
                        .build();
                Log.e("-----22222222222b",SharedPreferencesUtils.getSN()+"||***");
            } else if (body instanceof MultipartBody) {//如果请求方式为多文件上传
                MultipartBody multipartBody = (MultipartBody) request.body();
                // The type is forced to FORM, so the rebuilt body is multipart/form-data whatever
                // the original type was, and it gets a new boundary.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < multipartBody.parts().size(); i++) {
                    MultipartBody.Part part = multipartBody.parts().get(i);
                    builder.addPart(part);
                }
                builder.addFormDataPart("SN", SharedPreferencesUtils.getSN());
                builder.addFormDataPart("SID", SharedPreferencesUtils.getSID());
                Log.e("-----22222222222b",SharedPreferencesUtils.getSN()+"||***");
                request = request.newBuilder()
                        .post(builder.build())
                        .build();
            }
        }
        return chain.proceed(request);
    }
}
