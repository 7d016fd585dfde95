/*
 * Holds the mall home page data as five sections: banner ads, quick-entry ads, a goods list, a
 * paged block of shops and a category list. Nested static classes give each section its own shape,
 * and each shop nests its attached goods. Nothing in these classes assigns a field, so values can
 * only be filled from outside by reflection; otherwise every getter returns null or 0. Getters
 * return the stored lists themselves, not copies, so a caller that changes one changes what every
 * other caller sees.
 */
package com.welberex.zhunong.bean.mall;

import java.util.List;

public class MallHomeBean {
    /**
     * Each list field stays null, not empty, when it was never filled, so callers must check it
     * before iterating.
     */
    private List<BannerBean> banner;
    private List<FastClickBean> fastClick;
    private List<WomanZoneGoods> goodsList;
    /**
     * The shop section is an object rather than a list, because it pairs the shops on one page
     * with that page's counts.
     */
    private ShopBean shop;
    private List<CategoryBean> category;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<FastClickBean> getFastClick() {
        return fastClick;
    }

    public List<WomanZoneGoods> getGoodsList() {
        return goodsList;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public static class ShopBean {
        private List<DataBean> data;
        private PageInfoBean pageInfo;

        public List<DataBean> getData() {
            return data;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class DataBean {
            private String shopHeadimage;
            private String shopName;
            /**
             * fansNum and goodsNum are strings, so any arithmetic or numeric sorting on them needs
             * parsing first.
             */
            private String fansNum;
            private String goodsNum;
            private List<AttachBean> attach;
            private String shopId;
            /**
             * liveStatus is a raw int code that reads 0 when it was not filled, so 0 cannot be
             * told apart from a missing value.
             */
            private int liveStatus;
            private List<LiveBean> liveArray;

            public String getShopHeadimage() {
                return shopHeadimage;
            }

            public String getShopName() {
                return shopName;
            }

            public String getFansNum() {
                return fansNum;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public List<AttachBean> getAttach() {
                return attach;
            }

            public String getShopId() {
                return shopId;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public List<LiveBean> getLiveArray() {
                return liveArray;
            }

            public static class AttachBean {
                private String pic;
                private String goodsName;
                private String goodsPrice;
                /**
                 * goodsId is an int here, while shopId and goodsPrice are strings, so comparing
                 * ids across these classes needs a conversion.
                 */
                private int goodsId;
                private String detailUrl;

                public String getPic() {
                    return pic;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getDetailUrl() {
                    return detailUrl;
                }
            }
        }

        public static class PageInfoBean {
            /**
             * pageCount and pageSize both default to 0 when absent.
             */
            private int pageCount;
            private int pageSize;

            public int getPageCount() {
                return pageCount;
            }

            public int getPageSize() {
                return pageSize;
            }
        }
    }

    public static class CategoryBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * BannerBean and FastClickBean both carry adType and redirectUrl but name their id and image
     * fields differently (id and img versus adId and adImg), so code that handles both cannot
     * share one getter.
     */
    public static class BannerBean {
        private String img;
        private int adType;
        private String redirectUrl;
        private String id;

        public String getImg() {
            return img;
        }

        public int getAdType() {
            return adType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getId() {
            return id;
        }
    }

    public static class FastClickBean {
        private int adType;
        private String redirectUrl;
        private String adId;
        private String name;
        private String adImg;

        public int getAdType() {
            return adType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getAdId() {
            return adId;
        }

        public String getName() {
            return name;
        }

        public String getAdImg() {
            return adImg;
        }
    }
}
