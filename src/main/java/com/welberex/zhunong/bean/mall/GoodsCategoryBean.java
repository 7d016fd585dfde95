/*
 * The outer class holds no state; only its nested CategoryBean carries a name.
 */
package com.welberex.zhunong.bean.mall;

public class GoodsCategoryBean {
    public static class CategoryBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
