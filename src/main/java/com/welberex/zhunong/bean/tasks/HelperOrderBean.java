/*
 * Read-only order list response. Its data wraps a list of orders, each with a picture, count,
 * month, text, pay time, total price, type and pay status, all kept as strings.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class HelperOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when no list was supplied, so callers that iterate it need a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pic;
            private String num;
            private String month;
            private String text;
            private String pay_time;
            private String total_price;
            /**
             * Both type and pay_status are strings, so comparing them with codes must use equals
             * rather than ==.
             */
            private String type;
            private String pay_status;

            public String getPic() {
                return pic;
            }

            public String getNum() {
                return num;
            }

            public String getMonth() {
                return month;
            }

            public String getText() {
                return text;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getType() {
                return type;
            }

            public String getPay_status() {
                return pay_status;
            }
        }
    }
}
