/*
 * Withdraw page data: bank info, a boolean sign flag, credit info, red bag info and an
 * ele_wallet_balance string. Each nested block is read through its own getter and is null unless
 * supplied, so reads like getCreditInfo().getCredit() need a null check at each level.
 */
package com.welberex.zhunong.bean.tasks;

public class WithdrawDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BankInfoBean bankInfo;
        /**
         * Primitive boolean, so an absent value reads false and cannot be told apart from an
         * explicit false.
         */
        private boolean signInfo;
        private CreditInfoBean creditInfo;
        private RedBagInfoBean redBagInfo;
        private String ele_wallet_balance;

        public BankInfoBean getBankInfo() {
            return bankInfo;
        }

        public boolean isSignInfo() {
            return signInfo;
        }

        public CreditInfoBean getCreditInfo() {
            return creditInfo;
        }

        public RedBagInfoBean getRedBagInfo() {
            return redBagInfo;
        }

        public String getEle_wallet_balance() {
            return ele_wallet_balance;
        }

        /**
         * Holds the bank number, phone, id, real name and ID card as plain strings; nothing here
         * masks them, so the values come back exactly as stored.
         */
        public static class BankInfoBean {
            private String bank_num;
            private String phone;
            private String id;
            private String real_name;
            private String id_card;

            public String getBank_num() {
                return bank_num;
            }

            public String getPhone() {
                return phone;
            }

            public String getId() {
                return id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getId_card() {
                return id_card;
            }
        }

        /**
         * One-field wrapper; the credit string is reached through getCreditInfo().getCredit(), and
         * getCreditInfo may return null.
         */
        public static class CreditInfoBean {
            private String credit;

            public String getCredit() {
                return credit;
            }
        }

        /**
         * One-field wrapper around a price string, reached through getRedBagInfo().getPrice().
         */
        public static class RedBagInfoBean {
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }
}
