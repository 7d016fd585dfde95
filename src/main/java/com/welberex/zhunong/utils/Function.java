/*
 * Single-method functional interface mapping one T input to one R result, usable with lambdas.
 */
package com.welberex.zhunong.utils;

public interface Function<T, R> {
    // 接口内部只能有一个抽象方法,这是函数式接口必须要满足的,即输入一个参数,返回一个结果
    R apply(T t);
}
