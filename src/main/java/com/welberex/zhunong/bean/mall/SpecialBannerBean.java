/*
 * Wraps a list of banner ads under data, each holding a type, a redirect target, an id and an
 * image as strings.
 */
package com.welberex.zhunong.bean.mall;

import java.util.List;

public class SpecialBannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike MallHomeBean.BannerBean, ad_type is a String here, so comparing it with an int ad
         * type needs parsing.
         */
        private String ad_type;
        private String redirect_url;
        private String ad_id;
        private String ad_image;

        public String getAd_type() {
            return ad_type;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public String getAd_id() {
            return ad_id;
        }

        public String getAd_image() {
            return ad_image;
        }
    }
}
