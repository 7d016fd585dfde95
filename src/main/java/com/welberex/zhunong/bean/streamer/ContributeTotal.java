/*
 * An int num plus a list of Contribute entries; num is not derived from the list.
 */
package com.welberex.zhunong.bean.streamer;

import java.util.List;

public class ContributeTotal {
    private int num;
    private List<Contribute> contributeList;

    public int getNum() {
        return num;
    }

    public List<Contribute> getContributeList() {
        return contributeList;
    }
}
