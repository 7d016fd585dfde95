/*
 * Describes one entry of a mixed video feed, with ids, location strings, nested statistics, goods
 * and live objects, and three boolean flags. It implements MultiItemEntity so that a multi-type
 * adapter can pick a layout: is_short_video chooses between the two item types from
 * HomeVideoKtTypeKt. is_like and the statistics counts comment and like are the only values with
 * setters, so they can be updated in place while the rest stays as parsed.
 */
package com.welberex.zhunong.bean.hb.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welberex.zhunong.bean.hb.HomeVideoKtTypeKt;

public class VideoListBean implements MultiItemEntity {
    private String id;
    private String url;
    private String title;
    private String author;
    private String member_id;
    private String city_area;
    private String address;
    /**
     * lat and lng are strings, so any distance math needs parsing and must handle null or
     * non-numeric text.
     */
    private String lat;
    private String lng;
    private String goods_id;
    private String audit;
    /**
     * The nested statistics, goods and live objects are null unless set, so reading share,
     * comment, like or goods fields needs a null check on the parent first.
     */
    private StatisticsBean statistics;
    private GoodsBean goods;
    private VideoLiveBean live;
    private boolean is_like;
    private boolean is_short_video;
    private boolean is_creation;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getCity_area() {
        return city_area;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getAudit() {
        return audit;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public VideoLiveBean getLive() {
        return live;
    }

    public boolean isIs_like() {
        return is_like;
    }

    /**
     * getIs_like returns the same field as isIs_like, and getIs_short_video the same as
     * isIs_short_video, so either accessor name gives an identical result.
     */
    public boolean getIs_like() {
        return is_like;
    }

    public boolean isIs_short_video() {
        return is_short_video;
    }

    public boolean getIs_short_video() {
        return is_short_video;
    }

    public boolean isIs_creation() {
        return is_creation;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    /**
     * Returns getHOME_VIDEO_LIST() when is_short_video is true and getHOME_LIVE_LIST() otherwise.
     * The boolean defaults to false, so an entry that never set it reports the live type.
     */
    @Override
    public int getItemType() {
        return is_short_video ? HomeVideoKtTypeKt.getHOME_VIDEO_LIST() : HomeVideoKtTypeKt.getHOME_LIVE_LIST();
    }

    /**
     * Holds share, comment and like counts as strings. comment and like can be replaced through
     * setters; share cannot.
     */
    public static class StatisticsBean {
        private String share;
        private String comment;
        private String like;

        public String getShare() {
            return share;
        }

        public String getComment() {
            return comment;
        }

        public String getLike() {
            return like;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Takes the new count as text; no parsing or sign check is done here.
         */
        public void setLike(String like) {
            this.like = like;
        }
    }

    /**
     * Read-only goods summary made of a name, a picture and a price, with the price kept as text.
     */
    public static class GoodsBean {
        private String goods_name;
        private String pic;
        private String goods_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getPic() {
            return pic;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
