/*
 * Wraps a list of LiveBean objects from the mall package under a data object; getData() returns
 * null until data is assigned.
 */
package com.welberex.zhunong.bean.my;

import com.welberex.zhunong.bean.mall.LiveBean;
import java.util.List;

public class MyGoodsLiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LiveBean> live_list;

        public List<LiveBean> getLive_list() {
            return live_list;
        }
    }
}
