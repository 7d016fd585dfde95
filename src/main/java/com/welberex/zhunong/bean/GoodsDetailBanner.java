/*
 * Describes one goods-detail carousel entry: a plain image, a video with a cover image, or an
 * image with a rotate URL. getItemType returns the stored type so a multi-type adapter can choose
 * the layout per entry. The static factories fill the unused URL fields with empty strings, never
 * null, and set position to 0 for video and rotate entries.
 */
package com.welberex.zhunong.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsDetailBanner implements MultiItemEntity {

    /**
     * These three constants are the only types the factories produce. setType also changes what
     * getItemType reports.
     */
    public static final int TYPE_NORMAL = 0x7777;//普通
    public static final int TYPE_VIDEO = 0x7778;//视频
    public static final int TYPE_ROTATE_IMAGE = 0x7779;//旋转图片

    private String url;//图片链接
    private String videoUrl;//视频链接
    private String rotateUrl;//旋转图片链接
    private int type;
    private int position;

    //初始化视频轮播图
    public static GoodsDetailBanner initVideoItem(String url, String videoUrl) {
        return new GoodsDetailBanner(url, videoUrl, "", TYPE_VIDEO, 0);
    }

    //初始化普通轮播图
    public static GoodsDetailBanner initNormalItem(String url, int position) {
        return new GoodsDetailBanner(url, TYPE_NORMAL, position);
    }

    //初始化旋转轮播图
    public static GoodsDetailBanner initRotateImageItem(String imgUrl, String rotateUrl) {
        return new GoodsDetailBanner(imgUrl,"", rotateUrl, TYPE_ROTATE_IMAGE, 0);
    }

    /**
     * Leaves videoUrl and rotateUrl empty, so url carries the only link.
     */
    public GoodsDetailBanner(String url, int type, int position) {
        this(url, "", "", type, position);
    }

    public GoodsDetailBanner(String url, String videoUrl, String rotateUrl, int type, int position) {
        this.url = url;
        this.videoUrl = videoUrl;
        this.rotateUrl = rotateUrl;
        this.type = type;
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getRotateUrl() {
        return rotateUrl;
    }

    public void setRotateUrl(String rotateUrl) {
        this.rotateUrl = rotateUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
