/*
 * Holds a page of commission messages grouped by date, together with the filter that carries the
 * paging numbers, and flattens the groups into one list on request.
 */
package com.welberex.zhunong.bean.my.message;

import java.util.ArrayList;
import java.util.List;

public class MsgCommissionData {
    private MsgCommissionFilter filter;
    private List<MsgCommissionDate> list;

    public List<MsgCommissionDate> getList() {
        return list;
    }

    public void setList(List<MsgCommissionDate> list) {
        this.list = list;
    }

    public MsgCommissionFilter getFilter() {
        return filter;
    }

    public void setFilter(MsgCommissionFilter filter) {
        this.filter = filter;
    }

    /**
     * Both paging getters fall back to 0 when no filter is set.
     */
    public int getPageCount() {
        return filter == null ? 0 : filter.getPageCount();
    }

    public int getPage() {
        return filter == null ? 0 : filter.getPage();
    }

    /**
     * Copies each group's date into its items with setTime and appends them in order; groups of
     * two and one items give three, the first two carrying the first date. The items are the
     * groups' own objects, changed in place, and a null list yields an empty result.
     */
    public List<MsgCommission> getCommissionList() {
        List<MsgCommission> commissionList = new ArrayList<>();
        if (list != null) {
            for (MsgCommissionDate date : list) {
                List<MsgCommission> msgCommissions = date.getData();
                String dateStr = date.getDate();
                for (MsgCommission msgCommission : msgCommissions) {
                    msgCommission.setTime(dateStr);
                    commissionList.add(msgCommission);
                }
            }
        }
        return commissionList;
    }
}
