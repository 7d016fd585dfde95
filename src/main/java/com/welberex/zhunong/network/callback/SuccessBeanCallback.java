/*
 * Records at construction the bean type T a subclass declares, so getType reports what data
 * onSuccess expects; a raw subclass gets Object.
 */
package com.welberex.zhunong.network.callback;

import java.lang.reflect.Type;

/**
 * Http请求成功的回调，返回的data已按T解析为Bean
 */
public abstract class SuccessBeanCallback<T> {

    private final Type mType;

    public SuccessBeanCallback() {
        mType = TypeHelper.getSuperclassTypeParameter(getClass(), SuccessBeanCallback.class);
    }

    public Type getType() {
        return mType;
    }

    public abstract void onSuccess(T data, String msg);
}
