package com.welberex.zhunong.bean.my.message;

public class MsgSystemItem {
    private int typeS;
    private String promotionId;

    public int getTypeS() {
        return typeS;
    }

    public String getPromotionId() {
        return promotionId;
    }
}
