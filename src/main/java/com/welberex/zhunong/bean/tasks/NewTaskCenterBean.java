/*
 * Task center response. Its data holds a credit_all total and a list of tasks, each with an id, a
 * starfish amount, an integer status, a picture, a name, an over string, a status name and text.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class NewTaskCenterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String credit_all;
        private List<ListBean> list;

        public String getCredit_all() {
            return credit_all;
        }

        /**
         * This list is the only collection in the response and can be null, so a consumer should
         * treat null as an empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Same shape as TaskItem, but with snake_case status_name and no VIP amount, so the two
         * types cannot be used in place of each other.
         */
        public static class ListBean {
            private String id;
            private String starfish;
            private int status;
            private String pic;
            private String name;
            private String over;
            private String status_name;
            private String text;

            public String getId() {
                return id;
            }

            public String getStarfish() {
                return starfish;
            }

            public int getStatus() {
                return status;
            }

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public String getOver() {
                return over;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getText() {
                return text;
            }
        }
    }
}
