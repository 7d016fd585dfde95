/*
 * Response whose data carries a single boolean haveShareholderNum, which reads false unless it is
 * set.
 */
package com.welberex.zhunong.bean.tasks;

public class ShareholderNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean haveShareholderNum;

        public boolean isHaveShareholderNum() {
            return haveShareholderNum;
        }
    }
}
