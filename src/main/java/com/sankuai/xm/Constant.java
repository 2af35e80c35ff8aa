/*
 * Holds IM channel identifiers as short constants in the nested Channel class. DEFAULT (0) means
 * no multi-channel support and MULTI (-1) means multi-channel support, while the positive codes
 * from 1001 up each name one channel.
 */
package com.sankuai.xm;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class Constant {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3412446482755088424L);
    }


    /**
     * Codes are neither contiguous nor in declaration order: 1014 precedes 1013, and 1003, 1007,
     * 1009, 1010, 1012, 1017 and 1019 are not taken here. Nothing enforces uniqueness, so a new
     * entry must pick an unused value no higher than 32767, the short limit.
     */
    public static class Channel {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * IM多Channel支持 0-不支持 非0表示支持
         */
        public final static short DEFAULT = 0;
        /**
         * IM多Channel支持 -1-支持多Channel
         */
        public static final short MULTI = -1;
        /**
         * IM多Channel支持 外卖
         */
        public static final short WAIMAI = 1001;
        /**
         * IM多Channel支持 酒店
         */
        public static final short JIUDIAN = 1002;
        /**
         * IM多Channel支持 民宿
         */
        public static final short CHANNEL_MINSU = 1004;
        /**
         * IM多Channel支持 打车
         */
        public static final short DACHE = 1005;
        /**
         * IM多Channel支持 境外游
         */
        public static final short CHANNEL_JINGWAIYOU = 1006;
        /**
         * IM多Channel支持 点评私信
         */
        public static final short CHANNEL_DIANPING_SIXIN = 1008;
        /**
         * IM多Channel支持 点评管家
         */
        public static final short CHANNEL_DIANPING_GUANJIA = 1011;
        /**
         * IM多Channel支持 PMS
         */
        public static final short CHANNEL_PMS = 1014;
        /**
         * IM多Channel支持 外卖跑腿
         */
        public static final short CHANNEL_WAIMAI_PAOTUI = 1013;

        /**
         * IM多Channel支持 盘古
         */
        public static final short CHANNEL_PANGU = 1015;

        /**
         * IM多Channel支持 信鸽
         */
        public static final short CHANNEL_XINGE = 1016;

        /**
         * IM多Channel支持 酒店企业版
         */
        public static final short CHANNEL_HOTEL_BIZ = 1018;

        /**
         * From here the entries carry no description; they run from 1020 to 1030 in steps of one.
         */
        public static final short CHANNEL_XIAOXIANG_MARKET = 1020;

        public static final short CHANNEL_BAOXIAN = 1021;

        public static final short CHANNEL_WAIMAI_SERVER_BUSINESS = 1022;

        public static final short CHANNEL_DAOCAN_POS = 1023;

        public static final short CHANNEL_IXVOZA_DRUG = 1024;

        public static final short CHANNEL_WAIMAI_GROUP = 1025;

        public static final short CHANNEL_DRIVER = 1026;

        public static final short CHANNEL_IXVOZA_BD_GROUP = 1027;

        public static final short CHANNEL_MANTOU = 1028;

        public static final short CHANNEL_IXVOZA_FANS_GROUP = 1029;

        public static final short CHANNEL_JINRONG = 1030;

        /**
         * Jumps to 1036 after 1030, so 1031 to 1035 are not assigned here.
         */
        public static final short CHANNEL_WAIMAI_FANS = 1036;
    }
}
