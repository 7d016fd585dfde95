/*
 * Wraps a three-level nested structure: the outer object holds data, data holds a list of groups,
 * and each group holds a list of entries with area_code, id_ and country strings.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class LoginPhoneInfoListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private List<ValBean> val;

            public List<ValBean> getVal() {
                return val;
            }

            /**
             * A leaf entry whose id_ getter keeps the trailing underscore as given; all three
             * values stay null until something outside these getters assigns them.
             */
            public static class ValBean {
                private String area_code;
                private String id_;
                private String country;

                public String getArea_code() {
                    return area_code;
                }

                public String getId_() {
                    return id_;
                }

                public String getCountry() {
                    return country;
                }
            }
        }
    }
}
