/*
 * One classification node with id, name and pic strings and a list of MallClassifyItem entries.
 * children is a plain string, not a nested list.
 */
package com.welberex.zhunong.bean.mall;

import java.util.List;

public class MallClassify {
    private String id;
    private List<MallClassifyItem> dataList;
    private String name;
    private String pic;
    private String children;

    public String getId() {
        return id;
    }

    public List<MallClassifyItem> getDataList() {
        return dataList;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getChildren() {
        return children;
    }
}
