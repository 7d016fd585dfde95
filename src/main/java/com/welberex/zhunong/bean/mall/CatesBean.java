/*
 * Wraps nested data holding a list of categories, each with a name, an id and a level string.
 */
package com.welberex.zhunong.bean.mall;

import java.util.List;

public class CatesBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CatesListBean> list;

        public List<CatesListBean> getList() {
            return list;
        }

        public static class CatesListBean {
            private String name;
            private String id;
            /**
             * level is a string, so ordering by it as text puts "10" before "9"; numeric order
             * needs parsing.
             */
            private String level;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
