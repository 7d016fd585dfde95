/*
 * Records at construction the bean type T that a subclass declares, Object if left raw, for
 * getType; onSuccess also receives the whole JSON result and may throw JSONException.
 */
package com.welberex.zhunong.network.callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Http请求成功的回调，同时返回按T解析的Bean和完整的返回数据
 */
public abstract class SuccessBeanResultCallback<T> {

    private final Type mType;

    public SuccessBeanResultCallback() {
        mType = TypeHelper.getSuperclassTypeParameter(getClass(), SuccessBeanResultCallback.class);
    }

    public Type getType() {
        return mType;
    }

    public abstract void onSuccess(T data, JSONObject result, String msg) throws JSONException;
}
