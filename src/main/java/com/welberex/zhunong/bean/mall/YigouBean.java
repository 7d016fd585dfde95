/*
 * Holds a balance string and a list of selectable entries under data; each entry has an id, a
 * name, an image and a check flag.
 */
package com.welberex.zhunong.bean.mall;

import java.util.List;

public class YigouBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String banlance;
        private List<ListBean> list;

        public String getBanlance() {
            return banlance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String pic;
            /**
             * check reads false when it was not filled, and there is no setter, so a selection
             * change cannot be written back into this object.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public boolean isCheck() {
                return check;
            }
        }
    }
}
