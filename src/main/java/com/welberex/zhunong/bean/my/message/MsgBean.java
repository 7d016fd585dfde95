/*
 * Holds one page of message entries plus a FilterBean carrying the page count. Each ListBean mixes
 * order text (order number, goods name, total and refund prices, count, reason) with an int noRead
 * and an int typeS. Only noRead can be changed afterwards, so a reader can update the unread state
 * of one entry in place.
 */
package com.welberex.zhunong.bean.my.message;

import java.util.List;

public class MsgBean {
    /**
     * Null until filled; getPageCount then gives the total pages, or 0 if never assigned.
     */
    private FilterBean filter;
    private List<ListBean> list;

    public FilterBean getFilter() {
        return filter;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String goodsName;
        private String addTime;
        private String orderNo;
        /**
         * An int, so an unassigned value reads as 0.
         */
        private int noRead;
        private String SName;
        private int typeS;
        private String totalPrice;
        private String num;
        private String refundPrice;
        private String reason;
        private String pic;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getNoRead() {
            return noRead;
        }

        public String getSName() {
            return SName;
        }

        public int getTypeS() {
            return typeS;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getNum() {
            return num;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public String getReason() {
            return reason;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        /**
         * Sets noRead to any int given, with no range check.
         */
        public void setNoRead(int noRead) {
            this.noRead = noRead;
        }
    }

    public static class FilterBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
}
