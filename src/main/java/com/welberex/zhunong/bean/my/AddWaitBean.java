/*
 * Models a response with an int status, a String msg and a DataBean payload. The payload carries
 * two lists whose entries share one field layout but are separate types. Each class is a plain
 * holder: every accessor reads or writes one field directly, with no validation, copying or
 * defaulting, so a field that is never set stays null, 0 or false. No field carries a name
 * annotation, so a reflection-based mapper such as Gson binds each JSON key to the field with
 * exactly that name, and renaming a field changes which key it reads.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class AddWaitBean {

    /**
     * Java leaves an unset int at 0, so a response without a status looks the same here as one
     * whose status is 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until set, so callers reading getData().getVerifyed() must check each link for
     * null first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it holds no reference to an enclosing AddWaitBean and can be created on its own,
     * which a reflective mapper needs when it fills the data field.
     */
    public static class DataBean {
        /**
         * Both lists are null until set, and the setters store the given list itself, so changes
         * made through a getter's result show in this object.
         */
        private List<VerifyedBean> verifyed;
        private List<WaitVerifyBean> waitVerify;

        public List<WaitVerifyBean> getWaitVerify() {
            return waitVerify;
        }

        public void setWaitVerify(List<WaitVerifyBean> waitVerify) {
            this.waitVerify = waitVerify;
        }

        public List<VerifyedBean> getVerifyed() {
            return verifyed;
        }

        public void setVerifyed(List<VerifyedBean> verifyed) {
            this.verifyed = verifyed;
        }

        /**
         * Holds one entry of the verifyed list; every field is a String except people_num and
         * helperLevel, which are int, and isHelper, which is boolean.
         */
        public static class VerifyedBean {

            /**
             * cjoin_time and lstatus_time are kept as raw Strings, so any date handling must parse
             * them where they are used.
             */
            private String cjoin_time;
            private int people_num;
            private String lstatus;
            private String lstatus_time;
            private String head_image;
            private String nick_name;
            private String phone;
            private String auth_role_1;
            private String auth_role_2;
            private String login_name;
            private String member_id;
            /**
             * is_anchor is a String while isHelper below is a boolean, so tests on is_anchor must
             * compare text rather than truth values.
             */
            private String is_anchor;
            /**
             * helperLevel defaults to 0 and isHelper to false when never set, so a missing value
             * looks the same as an explicit 0 or false.
             */
            private int helperLevel;
            private boolean isHelper;

            public String getCjoin_time() {
                return cjoin_time;
            }

            public void setCjoin_time(String cjoin_time) {
                this.cjoin_time = cjoin_time;
            }

            public int getPeople_num() {
                return people_num;
            }

            public void setPeople_num(int people_num) {
                this.people_num = people_num;
            }

            public String getLstatus() {
                return lstatus;
            }

            public void setLstatus(String lstatus) {
                this.lstatus = lstatus;
            }

            public String getLstatus_time() {
                return lstatus_time;
            }

            public void setLstatus_time(String lstatus_time) {
                this.lstatus_time = lstatus_time;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAuth_role_1() {
                return auth_role_1;
            }

            public void setAuth_role_1(String auth_role_1) {
                this.auth_role_1 = auth_role_1;
            }

            public String getAuth_role_2() {
                return auth_role_2;
            }

            public void setAuth_role_2(String auth_role_2) {
                this.auth_role_2 = auth_role_2;
            }

            public String getLogin_name() {
                return login_name;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getIs_anchor() {
                return is_anchor;
            }

            public void setIs_anchor(String is_anchor) {
                this.is_anchor = is_anchor;
            }

            public int getHelperLevel() {
                return helperLevel;
            }

            public void setHelperLevel(int helperLevel) {
                this.helperLevel = helperLevel;
            }

            /**
             * The isIsHelper/setIsHelper pair follows the boolean bean pattern for a field named
             * isHelper; a mapper that reads fields binds by that field name, not by these method
             * names.
             */
            public boolean isIsHelper() {
                return isHelper;
            }

            public void setIsHelper(boolean isHelper) {
                this.isHelper = isHelper;
            }
        }
        /**
         * Has the same fourteen fields and accessors as VerifyedBean but shares no supertype with
         * it. A list of one cannot be passed where the other is expected, and a field added to one
         * does not appear in the other.
         */
        public static class WaitVerifyBean {

            private String cjoin_time;
            /**
             * As in VerifyedBean, people_num and helperLevel default to 0 and isHelper to false
             * when unset.
             */
            private int people_num;
            private String lstatus;
            private String lstatus_time;
            private String head_image;
            private String nick_name;
            private String phone;
            private String auth_role_1;
            private String auth_role_2;
            private String login_name;
            private String member_id;
            /**
             * is_anchor is text here too, unlike the boolean isHelper two lines below.
             */
            private String is_anchor;
            private int helperLevel;
            private boolean isHelper;

            public String getCjoin_time() {
                return cjoin_time;
            }

            public void setCjoin_time(String cjoin_time) {
                this.cjoin_time = cjoin_time;
            }

            public int getPeople_num() {
                return people_num;
            }

            public void setPeople_num(int people_num) {
                this.people_num = people_num;
            }

            public String getLstatus() {
                return lstatus;
            }

            public void setLstatus(String lstatus) {
                this.lstatus = lstatus;
            }

            public String getLstatus_time() {
                return lstatus_time;
            }

            public void setLstatus_time(String lstatus_time) {
                this.lstatus_time = lstatus_time;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAuth_role_1() {
                return auth_role_1;
            }

            public void setAuth_role_1(String auth_role_1) {
                this.auth_role_1 = auth_role_1;
            }

            public String getAuth_role_2() {
                return auth_role_2;
            }

            public void setAuth_role_2(String auth_role_2) {
                this.auth_role_2 = auth_role_2;
            }

            public String getLogin_name() {
                return login_name;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getIs_anchor() {
                return is_anchor;
            }

            public void setIs_anchor(String is_anchor) {
                this.is_anchor = is_anchor;
            }

            public int getHelperLevel() {
                return helperLevel;
            }

            public void setHelperLevel(int helperLevel) {
                this.helperLevel = helperLevel;
            }

            public boolean isIsHelper() {
                return isHelper;
            }

            public void setIsHelper(boolean isHelper) {
                this.isHelper = isHelper;
            }
        }
    }
}
