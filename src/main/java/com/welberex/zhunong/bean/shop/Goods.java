/*
 * Represents one cart line or product entry mapped from JSON by Gson, and also serves as an item
 * for a multi-type adapter through MultiItemEntity. getItemType returns one of two view-type
 * constants depending on isFirst, which starts false and can only be switched on through setFirst.
 * Several getters convert stored strings. Numeric ids and the quantity parse to int with 0 on
 * failure, checked becomes a boolean by comparison with "1", and the two list getters replace null
 * with an empty list.
 */
package com.welberex.zhunong.bean.shop;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.utils.StringListJsonDeserializer;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Goods implements MultiItemEntity, Serializable {
    /**
     * getItemType returns these as the view type, so the two values must stay different or the
     * first item will render like the rest.
     */
    public static final int TYPE_GOODS_FIRST = 4662, TYPE_GOODS=4663;
    /**
     * Set in code through setFirst, which offers no way to clear it again.
     */
    private boolean isFirst;
    /**
     * isChecked uses this as the selected marker, so a checked value of "1" counts as selected.
     */
    public static final String TYPE_OWN = "1";
    @SerializedName(value = "goods_name")
    private String goodsName;
    @SerializedName(value = "shop_name")
    private String shopName;
    private String price;
    @SerializedName(value = "goods_pic")
    private String pic;
    private String checked;
    private String num;
    @SerializedName(value = "link_id")
    private String linkId;
    @SerializedName(value = "goods_attr_id")
    private String goodsAttrId;
    /**
     * Kept as raw text from isset_cut, with no boolean conversion here.
     */
    @SerializedName(value = "isset_cut")
    private String isFullSub;
    /**
     * The cart_id key fills id, so getId returns the cart entry id while goodsId holds goods_id.
     */
    @SerializedName(value = "cart_id")
    private String id;
    @SerializedName(value = "goods_id")
    private String goodsId;
    @SerializedName(value = "shop_id")
    private String shopId;
    @SerializedName(value = "goods_type")
    private String goodsType;
    @SerializedName(value = "info")
    private List<String> infoList;
    /**
     * StringListJsonDeserializer reads self_label_id into a list of strings, and that class
     * decides how other JSON shapes are handled.
     */
    @JsonAdapter(StringListJsonDeserializer.class)
    @SerializedName(value = "self_label_id")
    private List<String> selfLabelId;
    @SerializedName(value = "detail_url")
    private String detailUrl;
    /**
     * Has no annotation, so it binds only to a key named anotherShopId; otherwise only
     * setAnotherShopId fills it.
     */
    private String anotherShopId;

    @Override
    public int getItemType() {
        return isFirst?TYPE_GOODS_FIRST :TYPE_GOODS;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(){
        isFirst =true;
    }

    public String getDetailUrl() {
        return detailUrl;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }
    /**
     * Returns 0 for null, empty or non-numeric text such as "12a" and prints the stack trace, so a
     * failure cannot be told apart from a real id of 0.
     */
    public int getGoodsIntId(){
        try {
            return Integer.parseInt(goodsId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return 0;
    }
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getGoodsAttrId() {
        return goodsAttrId;
    }

    public void setGoodsAttrId(String goodsAttrId) {
        this.goodsAttrId = goodsAttrId;
    }

    /**
     * The empty check returns 0 for a missing quantity without logging. "3" gives 3, while "3.0"
     * or "abc" logs the exception and gives 0.
     */
    public int getNum() {
        if (!TextUtils.isEmpty(num)) {
            try {
                return Integer.parseInt(num);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return 0;

    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getChecked() {
        return checked;
    }
    public void setChecked(String checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return TYPE_OWN.equals(checked);
    }


    public String getShopId() {
        return shopId;
    }
    /**
     * Uses the same fallback, returning 0 on any parse failure, including values beyond int range
     * such as "3000000000".
     */
    public int getShopIntId() {
        try {
            return Integer.parseInt(shopId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return 0;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Never returns null. An absent list comes back as an immutable empty list, so adding to it
     * throws, while a stored list is returned itself.
     */
    public List<String> getSelfLabelId() {
        return selfLabelId==null? Collections.emptyList():selfLabelId;
    }

    public void setSelfLabelId(List<String> selfLabelId) {
        this.selfLabelId = selfLabelId;
    }

    public String getIsFullSub() {
        return isFullSub;
    }

    public void setIsFullSub(String isFullSub) {
        this.isFullSub = isFullSub;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<String> getInfoList() {
        return infoList==null?Collections.emptyList():infoList;
    }

    public void setInfoList(List<String> infoList) {
        this.infoList = infoList;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getAnotherShopId() {
        return anotherShopId;
    }
    /**
     * Parses anotherShopId with the same rule of 0 on failure, and an unset (null) value also
     * gives 0.
     */
    public int getAnotherIntShopId(){
        try {
            return Integer.parseInt(anotherShopId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }
    public void setAnotherShopId(String anotherShopId) {
        this.anotherShopId = anotherShopId;
    }
}
