/*
 * Holds one nested data object with three text values, barcode, qrcode and gold_coins; getData
 * returns null until the private field is set, since no setter exists.
 */
package com.welberex.zhunong.bean.fast;

public class TaopayQrcodeImgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String barcode;
        private String qrcode;
        private String gold_coins;

        public String getBarcode() {
            return barcode;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getGold_coins() {
            return gold_coins;
        }
    }
}
