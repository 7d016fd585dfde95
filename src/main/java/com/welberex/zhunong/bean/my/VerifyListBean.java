/*
 * Wraps a page count and a list of records under data; each record holds verify_status, type,
 * type_phone, apply_num, apply_time, verify_time and id as strings.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class VerifyListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages is a primitive int, so it reads 0 both when never assigned and when there really
         * are zero pages.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The record's times and status are unparsed strings; formatting or comparing them is left
         * to the caller.
         */
        public static class ListBean {
            private String verify_status;
            private String type;
            private String type_phone;
            private String apply_num;
            private String apply_time;
            private String verify_time;
            private String id;

            public String getVerify_status() {
                return verify_status;
            }

            public String getType() {
                return type;
            }

            public String getType_phone() {
                return type_phone;
            }

            public String getApply_num() {
                return apply_num;
            }

            public String getApply_time() {
                return apply_time;
            }

            public String getVerify_time() {
                return verify_time;
            }

            public String getId() {
                return id;
            }
        }
    }
}
