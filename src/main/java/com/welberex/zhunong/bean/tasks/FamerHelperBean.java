/*
 * Response wrapper carrying a prepay_result object of seven strings: app id, partner id, prepay
 * id, nonce string, timestamp, package and sign.
 */
package com.welberex.zhunong.bean.tasks;

public class FamerHelperBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Prepay_resultBean prepay_result;

        public Prepay_resultBean getPrepay_result() {
            return prepay_result;
        }

        /**
         * Every value is a string, the timestamp included, so a consumer that needs a number must
         * parse it itself.
         */
        public static class Prepay_resultBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * Named packageX because package is a reserved word in Java and cannot be used as a
             * field name.
             */
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
