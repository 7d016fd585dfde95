package com.welberex.zhunong.network.callback;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the bean type T that a subclass gives to a generic callback base class.
 */
final class TypeHelper {

    private TypeHelper() {
    }

    static Type getSuperclassTypeParameter(Class<?> subclass, Class<?> base) {
        Class<?> clazz = subclass;
        while (clazz.getSuperclass() != base) {
            clazz = clazz.getSuperclass();
        }
        Type superclass = clazz.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return Object.class;
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }
}
