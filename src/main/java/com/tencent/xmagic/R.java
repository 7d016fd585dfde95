package com.tencent.xmagic;

public final class R {
    private R() {
    }

    public static final class string {
        public final static int app_name = 0x7f110042;
        public final static int error_0 = 0x7f1101aa;
        public final static int error_1 = 0x7f1101ab;
        public final static int error_1002 = 0x7f1101ac;
        public final static int error_1003 = 0x7f1101ad;
        public final static int error_16 = 0x7f1101af;
        public final static int error_1045 = 0x7f1101ae;
        public final static int error_2 = 0x7f1101b0;
        public final static int error_2002 = 0x7f1101b1;
        public final static int error_2003 = 0x7f1101b2;
        public final static int error_2004 = 0x7f1101b3;
        public final static int error_3003 = 0x7f1101b4;
        public final static int error_3004 = 0x7f1101b5;
        public final static int error_3005 = 0x7f1101b6;
        public final static int error_3006 = 0x7f1101b7;
        public final static int error_3007 = 0x7f1101b8;
        public final static int error_3008 = 0x7f1101b9;
        public final static int error_3013 = 0x7f1101ba;
        public final static int error_3014 = 0x7f1101bb;
        public final static int error_3015 = 0x7f1101bc;
        public final static int error_3016 = 0x7f1101bd;
        public final static int error_3017 = 0x7f1101be;
        public final static int error_3018 = 0x7f1101bf;
        public final static int error_3019 = 0x7f1101c0;
        public final static int error_3022 = 0x7f1101c1;
        public final static int error_4001 = 0x7f1101c2;
        public final static int error_4003 = 0x7f1101c3;
        public final static int error_9999 = 0x7f1101c4;
        public final static int error_n1 = 0x7f1101c6;
        public final static int error_n10 = 0x7f1101c7;
        public final static int error_n1001 = 0x7f1101c8;
        public final static int error_n1005 = 0x7f1101c9;
        public final static int error_n1104 = 0x7f1101ca;
        public final static int error_n1301 = 0x7f1101cb;
        public final static int error_n1302 = 0x7f1101cc;
        public final static int error_n1401 = 0x7f1101cd;
        public final static int error_n1402 = 0x7f1101ce;
        public final static int error_n1405 = 0x7f1101cf;
        public final static int error_n1407 = 0x7f1101d0;
        public final static int error_unknow = 0x7f1101d1;
        public final static int xamgic_5000 = 0x7f11052b;
        public final static int xamgic_5001 = 0x7f11052c;
        public final static int xamgic_5002 = 0x7f11052d;
        public final static int xamgic_5003 = 0x7f11052e;
        public final static int xamgic_5004 = 0x7f11052f;
        public final static int xamgic_9000 = 0x7f110530;
        public final static int xamgic_n1 = 0x7f110531;
        public final static int xamgic_n100 = 0x7f110532;
        public final static int xamgic_n200 = 0x7f110533;
        public final static int xamgic_n300 = 0x7f110534;
        public final static int xamgic_n400 = 0x7f110535;
        public final static int xamgic_n500 = 0x7f110536;
        public final static int xamgic_n600 = 0x7f110537;
        public final static int xamgic_n700 = 0x7f110538;
        public final static int xamgic_n800 = 0x7f110539;

        private string() {
        }

    }

}
