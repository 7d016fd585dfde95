/*
 * Flattens one DiscoveryItem into typed list rows: buildHeader gives a type 1 row with author and
 * text, buildImageList gives one type 2 row per group of up to three pictures, buildVideo gives
 * type 3 or 4, and buildFooter gives a type 5 goods row. Each row keeps the position passed in as
 * realPosition, so rows built from the same item can be traced back to it. The constructor is
 * private, so the four builders are the only way to create rows, and finish is the only field
 * writable afterwards.
 */
package com.welberex.zhunong.bean.discovery;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryMultiItemEntity implements MultiItemEntity {
    private int itemType;
    private String header;
    private String name;
    private String time;
    private String content;
    private List<String> imageList;
    private int realPosition;
    private String cover;
    private String goodsImage;
    private String goodsName;
    private String price;
    private String originalPrice;
    private String sales;
    private List<String> shareHeaderList;
    private String shareNum;
    private boolean image;
    private boolean finish;
    private String video;
    /**
     * Index of this row's first picture in the item's full picture list; it stays 0 for rows not
     * built by buildImageList.
     */
    private int imageStart;

    private DiscoveryMultiItemEntity(int itemType, int realPosition) {
        this.itemType = itemType;
        this.realPosition = realPosition;
    }

    public int getItemType() {
        return itemType;
    }

    public String getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getRealPosition() {
        return realPosition;
    }

    public String getCover() {
        return cover;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSales() {
        return sales;
    }

    public List<String> getShareHeaderList() {
        return shareHeaderList;
    }

    public String getShareNum() {
        return shareNum;
    }

    public boolean isImage() {
        return image;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getVideo() {
        return video;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /**
     * Maps a picture index within this row to its index in the full list; a row starting at 3 with
     * index 1 gives 4.
     */
    public int getImagePosition(int index) {
        return imageStart + index;
    }

    public static DiscoveryMultiItemEntity buildHeader(DiscoveryItem discovery, int position) {
        DiscoveryMultiItemEntity entity = new DiscoveryMultiItemEntity(1, position);
        entity.header = discovery.getHeader();
        entity.name = discovery.getName();
        entity.time = discovery.getTime();
        entity.content = discovery.getContent();
        return entity;
    }

    public static List<DiscoveryMultiItemEntity> buildImageList(DiscoveryItem discovery, int position) {
        List<DiscoveryMultiItemEntity> list = new ArrayList<>();
        List<String> pics = discovery.getPicName();
        // Steps by three, so seven pictures give rows starting at 0, 3 and 6 holding three, three
        // and one picture, and an empty list gives no rows.
        for (int i = 0; i < pics.size(); i += 3) {
            DiscoveryMultiItemEntity entity = new DiscoveryMultiItemEntity(2, position);
            // subList returns a view backed by the item's own list, so a later size change to that
            // list makes these views throw on access.
            entity.imageList = pics.subList(i, Math.min(i + 3, pics.size()));
            entity.imageStart = i;
            list.add(entity);
        }
        return list;
    }

    public static DiscoveryMultiItemEntity buildVideo(DiscoveryItem discovery, int position) {
        // Strictly taller than wide gives 3 and equal or wider gives 4, so 1080 wide by 1920 high
        // gives 3 and 1000 by 1000 gives 4.
        int type = discovery.getVideoHeight() > discovery.getVideoWidth() ? 3 : 4;
        DiscoveryMultiItemEntity entity = new DiscoveryMultiItemEntity(type, position);
        entity.cover = discovery.getCover();
        entity.video = discovery.getVideo();
        return entity;
    }

    public static DiscoveryMultiItemEntity buildFooter(DiscoveryItem discovery, int position) {
        DiscoveryMultiItemEntity entity = new DiscoveryMultiItemEntity(5, position);
        entity.goodsImage = discovery.getGoodsImage();
        entity.goodsName = discovery.getShopName();
        entity.price = discovery.getPrice();
        entity.originalPrice = discovery.getOriginalPrice();
        entity.sales = discovery.getSales();
        entity.shareHeaderList = discovery.getShareHeaderList() != null
                ? discovery.getShareHeaderList() : new ArrayList<>();
        entity.shareNum = discovery.getShareNum();
        // True only when classify is exactly "1"; a null classify yields false.
        entity.image = "1".equals(discovery.getClassify());
        return entity;
    }
}
