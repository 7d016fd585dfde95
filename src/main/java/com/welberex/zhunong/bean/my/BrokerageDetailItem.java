/*
 * Holds one item line inside BrokerageDetail: an image, a goods name, a live commission and a
 * quantity, all kept as strings.
 */
package com.welberex.zhunong.bean.my;

public class BrokerageDetailItem {
    private String pic;
    private String goodsName;
    private String liveCommission;
    private String num;

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getLiveCommission() {
        return liveCommission;
    }

    public String getNum() {
        return num;
    }
}
