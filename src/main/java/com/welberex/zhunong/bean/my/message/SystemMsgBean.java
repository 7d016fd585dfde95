package com.welberex.zhunong.bean.my.message;

import java.util.List;

public class SystemMsgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
