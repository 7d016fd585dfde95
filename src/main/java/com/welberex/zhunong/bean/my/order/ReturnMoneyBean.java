/*
 * Nests a named ReturnReasonBeanX, which in turn nests ReturnReasonBean with its own name and
 * checked flag.
 */
package com.welberex.zhunong.bean.my.order;

public class ReturnMoneyBean {
    public static class ReturnReasonBeanX {
        private String name;

        public String getName() {
            return name;
        }

        /**
         * A static nested class, so it holds no link to an outer ReturnReasonBeanX instance.
         */
        public static class ReturnReasonBean {
            private String name;
            private boolean checked;

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return checked;
            }
        }
    }
}
