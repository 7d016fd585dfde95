/*
 * Implements MultiItemEntity by returning its stored itemType, so a multi-type adapter can choose
 * a layout. itemType defaults to 0 when never set.
 */
package com.welberex.zhunong.bean.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MallClassifyItem implements MultiItemEntity {
    private int itemType;
    private String name;
    private String pic;
    private String id;

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }
}
