/*
 * Wraps a reply whose data holds a list of bill items; it has getters only.
 */
package com.welberex.zhunong.adapter.my;

import com.welberex.zhunong.bean.my.BillItem;
import java.util.List;

public class ElectronicSunBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BillItem> list;

        public List<BillItem> getList() {
            return list;
        }
    }
}
