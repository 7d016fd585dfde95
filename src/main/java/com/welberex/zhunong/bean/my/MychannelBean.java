/*
 * Wraps a list of records under data, each record pairing a set of sqz_-prefixed values with an
 * unprefixed set of similar values (nickname, login name, two auth roles, helper level and helper
 * flag) plus three ids. Every value is read-only through getters, and nothing here sets or derives
 * any field. Reaching a record means calling getData().getList().get(i), which throws a
 * NullPointerException if data or list was never assigned.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class MychannelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One record; the sqz_ group and the unprefixed group have matching shapes but are
         * separate fields, so a caller must pick the group it wants explicitly.
         */
        public static class ListBean {
            private String sqz_status;
            private String sqz_create_time;
            private String sqz_status_time;
            private String sqz_auth_role_2;
            private String sqz_head_image;
            private String sqz_nickname;
            private String sqz_login_name;
            private String nick_name;
            private String login_name;
            private String sqz_auth_role_1;
            /**
             * The primitive int and boolean fields default to 0 and false when never assigned, so
             * a missing value cannot be told apart from a real 0 or false.
             */
            private int sqz_helperLevel;
            private boolean sqz_isHelper;
            private String auth_role_1;
            private int helperLevel;
            private String auth_role_2;
            private boolean isHelper;
            private String lmember_id;
            private String coumntuy_id;
            private String id;

            public String getSqz_status() {
                return sqz_status;
            }

            public String getSqz_create_time() {
                return sqz_create_time;
            }

            public String getSqz_status_time() {
                return sqz_status_time;
            }

            public String getSqz_auth_role_2() {
                return sqz_auth_role_2;
            }

            public String getSqz_head_image() {
                return sqz_head_image;
            }

            public String getSqz_nickname() {
                return sqz_nickname;
            }

            public String getSqz_login_name() {
                return sqz_login_name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getLogin_name() {
                return login_name;
            }

            public String getSqz_auth_role_1() {
                return sqz_auth_role_1;
            }

            public int getSqz_helperLevel() {
                return sqz_helperLevel;
            }

            public boolean isSqz_isHelper() {
                return sqz_isHelper;
            }

            public String getAuth_role_1() {
                return auth_role_1;
            }

            public int getHelperLevel() {
                return helperLevel;
            }

            public String getAuth_role_2() {
                return auth_role_2;
            }

            /**
             * The getter for isHelper is named isIsHelper, repeating the field's own is prefix,
             * while the sqz_ flag uses isSqz_isHelper.
             */
            public boolean isIsHelper() {
                return isHelper;
            }

            public String getLmember_id() {
                return lmember_id;
            }

            public String getCoumntuy_id() {
                return coumntuy_id;
            }

            public String getId() {
                return id;
            }
        }
    }
}
