/*
 * Response with an integer status, a message and a list of exchange options, each made of an id, a
 * starfish amount and a num string.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class MyCreditExchangeBean {
    private int status;
    private List<DataBean> data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Options carry only strings; nothing here converts them to numbers.
     */
    public static class DataBean {
        private String starfish;
        private String num;
        private String id;

        public String getStarfish() {
            return starfish;
        }

        public String getNum() {
            return num;
        }

        public String getId() {
            return id;
        }
    }
}
