/*
 * Wraps a nested data object with a sum string and a list of GearBean steps. Each step has an int
 * status and starfish and num strings.
 */
package com.welberex.zhunong.bean.live;

import java.util.List;

public class LiveProgressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GearBean> gear;
        private String sum;

        public List<GearBean> getGear() {
            return gear;
        }

        public String getSum() {
            return sum;
        }

        public static class GearBean {
            /**
             * status is the only integer here and defaults to 0 when absent, so a missing value
             * can't be told apart from an explicit 0.
             */
            private int status;
            private String starfish;
            private String num;

            public int getStatus() {
                return status;
            }

            public String getStarfish() {
                return starfish;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
