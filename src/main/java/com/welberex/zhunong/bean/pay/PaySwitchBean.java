/*
 * Describes which payment methods are available: a DataBean holds one entry per method, each with
 * a boolean status, and some also carry a balance, a name or a list of bank cards. Every class
 * here implements Serializable, so Java serialization can write the whole tree. A nested type that
 * did not would make writing fail as soon as a field of that type is non-null. Only BanklistBean
 * can change after creation, through setSelect; all other fields are read through getters and keep
 * null or false unless filled from outside these methods.
 */
package com.welberex.zhunong.bean.pay;

import java.io.Serializable;
import java.util.List;

public class PaySwitchBean implements Serializable {
    /**
     * Null until filled; reach each method entry through it after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable itself, since the outer PaySwitchBean holds it in a field and
     * serializing the outer object writes this one too.
     */
    public static class DataBean implements Serializable {
        /**
         * Each of these eleven fields may be null on its own, so an absent entry and a false
         * status are different cases for a caller to handle.
         */
        private BankBean bank;
        private UnionBean union;
        private WechatBean wechat;
        private AliBean ali;
        private Wechat_newBean wechat_new;
        private Ali_newBean ali_new;
        private Cloud_paymenBean cloud_paymen;
        private Txs_paymenBean txs_paymen;
        private BalanceBean balance;
        private Electronic_walletBean electronic_wallet;
        private TaoBean tao;

        public BankBean getBank() {
            return bank;
        }

        public UnionBean getUnion() {
            return union;
        }

        public WechatBean getWechat() {
            return wechat;
        }

        public AliBean getAli() {
            return ali;
        }

        public Wechat_newBean getWechat_new() {
            return wechat_new;
        }

        public Ali_newBean getAli_new() {
            return ali_new;
        }

        public Cloud_paymenBean getCloud_paymen() {
            return cloud_paymen;
        }

        public Txs_paymenBean getTxs_paymen() {
            return txs_paymen;
        }

        public BalanceBean getBalance() {
            return balance;
        }

        public Electronic_walletBean getElectronic_wallet() {
            return electronic_wallet;
        }

        public TaoBean getTao() {
            return tao;
        }

        public static class BankBean implements Serializable {
            /**
             * Reads false when never assigned, which a caller cannot tell apart from an explicit
             * false.
             */
            private boolean status;
            /**
             * May be null or empty; each element holds a card_id, account display text, bank, type
             * and mobile.
             */
            private List<BanklistBean> banklist;

            public boolean isStatus() {
                return status;
            }

            public List<BanklistBean> getBanklist() {
                return banklist;
            }

            public static class BanklistBean implements Serializable {
                private String card_id;
                /**
                 * The only field in this tree with a setter; it starts false and setSelect
                 * replaces it with the value given.
                 */
                private boolean select;
                private String account_number_show;
                private String bank;
                private String type;
                private String mobile;

                public String getCard_id() {
                    return card_id;
                }

                public String getAccount_number_show() {
                    return account_number_show;
                }

                public String getBank() {
                    return bank;
                }

                public String getType() {
                    return type;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

        /**
         * UnionBean, WechatBean, AliBean, Wechat_newBean, Ali_newBean and Cloud_paymenBean share
         * one shape, a single status flag, but are distinct types that cannot stand in for each
         * other.
         */
        public static class UnionBean implements Serializable {
            private boolean status;

            public boolean isStatus() {
                return status;
            }
        }

        public static class WechatBean implements Serializable {
            private boolean status;

            public boolean isStatus() {
                return status;
            }
        }

        public static class AliBean implements Serializable {
            private boolean status;

            public boolean isStatus() {
                return status;
            }
        }

        public static class Wechat_newBean implements Serializable {
            private boolean status;

            public boolean isStatus() {
                return status;
            }
        }

        public static class Ali_newBean implements Serializable {
            private boolean status;

            public boolean isStatus() {
                return status;
            }
        }

        public static class Cloud_paymenBean implements Serializable {
            private boolean status;

            public boolean isStatus() {
                return status;
            }
        }

        /**
         * Txs_paymenBean, BalanceBean and TaoBean add a balance kept as text, so callers must
         * parse it before any arithmetic.
         */
        public static class Txs_paymenBean implements Serializable {
            private boolean status;
            private String balance;

            public boolean isStatus() {
                return status;
            }

            public String getBalance() {
                return balance;
            }
        }

        public static class BalanceBean implements Serializable {
            private boolean status;
            private String balance;

            public boolean isStatus() {
                return status;
            }

            public String getBalance() {
                return balance;
            }
        }

        /**
         * Adds a name to the status and balance pair; all three are null or false until filled.
         */
        public static class Electronic_walletBean implements Serializable {
            private boolean status;
            private String balance;
            private String name;

            public boolean isStatus() {
                return status;
            }

            public String getBalance() {
                return balance;
            }

            public String getName() {
                return name;
            }
        }

        public static class TaoBean implements Serializable {
            private boolean status;
            private String balance;

            public boolean isStatus() {
                return status;
            }

            public String getBalance() {
                return balance;
            }
        }
    }
}
