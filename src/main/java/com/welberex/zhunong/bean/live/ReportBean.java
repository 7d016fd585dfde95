/*
 * Holds a list of report strings, exposed as a concrete ArrayList rather than the List interface.
 */
package com.welberex.zhunong.bean.live;

import java.util.ArrayList;
import java.util.List;

public class ReportBean {
    private ArrayList<String> reportList;

    public ArrayList<String> getReportList() {
        return reportList;
    }
}
