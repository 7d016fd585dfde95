/*
 * The outer class holds nothing; only the nested item type has a name and an int open value.
 */
package com.welberex.zhunong.bean;

public class CateModel {
    public static class CateItemModel {
        private String name;
        private int open;

        public String getName() {
            return name;
        }

        public int getOpen() {
            return open;
        }
    }
}
