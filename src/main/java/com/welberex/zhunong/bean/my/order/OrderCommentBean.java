/*
 * Models an order review form: a list of per-item entries and a list of shop-level star rows. Each
 * star row has a name, a score and tag options, each giving a star level with its description;
 * only the score can be changed, through setScore. An item entry holds comment text, its own star
 * rows, image strings, a picture and an anonymous flag, and both the comment and the flag can be
 * changed in place.
 */
package com.welberex.zhunong.bean.my.order;

import java.util.List;

public class OrderCommentBean {
    private List<ItemListBean> itemList;
    private List<ShopStarListBean> shopStarList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public List<ShopStarListBean> getShopStarList() {
        return shopStarList;
    }

    public static class ShopStarListBean {
        private String name;
        private int score;
        private List<TagBean> tag;

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        /**
         * Stores any int given, with no check against the stars in the tag list.
         */
        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Same shape as ItemListBean.StarListBean.TagBean but a separate type, so a value of one
         * cannot be assigned to the other.
         */
        public static class TagBean {
            private int star;
            private String des;

            public int getStar() {
                return star;
            }

            public String getDes() {
                return des;
            }
        }
    }

    public static class ItemListBean {
        private String comment;
        private List<StarListBean> starList;
        private List<String> imgList;
        private String pic;
        private boolean anonymous;

        public String getComment() {
            return comment;
        }

        public List<StarListBean> getStarList() {
            return starList;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getPic() {
            return pic;
        }

        public boolean isAnonymous() {
            return anonymous;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Flips the flag on each call, so two calls restore the starting value; it starts false.
         */
        public void toggleAnonymous() {
            anonymous = !anonymous;
        }

        public static class StarListBean {
            private String name;
            private int score;
            private List<TagBean> tag;

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            /**
             * Replaces the score as given, with no range check.
             */
            public void setScore(int score) {
                this.score = score;
            }

            public static class TagBean {
                private int star;
                private String des;

                public int getStar() {
                    return star;
                }

                public String getDes() {
                    return des;
                }
            }
        }
    }
}
