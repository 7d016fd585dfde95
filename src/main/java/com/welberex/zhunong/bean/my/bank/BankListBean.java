/*
 * Wraps a three-level nesting: data holds a list of groups, and each group holds a list of entries
 * with img_big, id_ and bank strings. Reading one entry takes
 * getData().getList().get(i).getVal().get(j), and a never-assigned level throws a
 * NullPointerException.
 */
package com.welberex.zhunong.bean.my.bank;

import java.util.List;

public class BankListBean {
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

            public static class ValBean {
                private String img_big;
                private String id_;
                private String bank;

                public String getImg_big() {
                    return img_big;
                }

                public String getId_() {
                    return id_;
                }

                public String getBank() {
                    return bank;
                }
            }
        }
    }
}
