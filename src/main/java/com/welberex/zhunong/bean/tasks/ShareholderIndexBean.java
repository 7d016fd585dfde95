/*
 * Read-only shareholder index response. Its data holds a list of members, each with a nick name
 * and head image, one memberInfo block, count and number strings, a boolean time flag, a remark
 * and an agreement text. Each nested block is reached through its own getter and stays null unless
 * supplied.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class ShareholderIndexBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private MemberInfoBean memberInfo;
        private String shareholder_count;
        private String shareholder_num;
        /**
         * Primitive boolean, so a missing value reads as false rather than null.
         */
        private boolean is_shareholder_time;
        private String remark;
        private String agreement;

        public List<ListBean> getList() {
            return list;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public String getShareholder_count() {
            return shareholder_count;
        }

        public String getShareholder_num() {
            return shareholder_num;
        }

        /**
         * The getter keeps the isIs_ prefix that comes from the is_ field name; renaming it means
         * updating every caller.
         */
        public boolean isIs_shareholder_time() {
            return is_shareholder_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getAgreement() {
            return agreement;
        }

        /**
         * Holds a head image, a helper level string and two booleans; both booleans read false
         * when not set.
         */
        public static class MemberInfoBean {
            private String head_image;
            private String helperLevel;
            private boolean isHelper;
            private boolean is_shareholder_shout_down;

            public String getHead_image() {
                return head_image;
            }

            public String getHelperLevel() {
                return helperLevel;
            }

            /**
             * Named isIsHelper because the field itself is called isHelper.
             */
            public boolean isIsHelper() {
                return isHelper;
            }

            public boolean isIs_shareholder_shout_down() {
                return is_shareholder_shout_down;
            }
        }

        public static class ListBean {
            private String nick_name;
            private String head_image;

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_image() {
                return head_image;
            }
        }
    }
}
