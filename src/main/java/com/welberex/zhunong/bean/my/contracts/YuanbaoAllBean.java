/*
 * Wraps sum and yuanbao as ints and contract_yb as a string under data; the two ints read 0 when
 * never assigned, while contract_yb reads null.
 */
package com.welberex.zhunong.bean.my.contracts;

public class YuanbaoAllBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int sum;
        private String contract_yb;
        private int yuanbao;

        public int getSum() {
            return sum;
        }

        public String getContract_yb() {
            return contract_yb;
        }

        public int getYuanbao() {
            return yuanbao;
        }
    }
}
