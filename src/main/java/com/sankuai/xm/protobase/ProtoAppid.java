/*
 * Defines the numeric app identifiers as short constants, one per client application, for use
 * wherever an app id is carried.
 */
package com.sankuai.xm.protobase;

/**
 * <pre>
 *     app应用appId
 * </pre>
 */
public class ProtoAppid {
    // 应用的appId

    public static final short APPID_XMAPP = 1;
    /**
     * Values run from 1 to 25 in declaration order with no gaps or repeats, so each id maps back
     * to exactly one constant; no constant uses 0, and all fit well inside the short range, which
     * ends at 32767.
     */
    public static final short APPID_XMMBP = 2;
    public static final short APPID_WAIMAI = 3;
    public static final short APPID_WAIMAI_BIZ = 4;
    public static final short APPID_HOTEL = 5;
    public static final short APPID_HOTEL_BIZ = 6;
    public static final short APPID_MEITUAN = 7;
    public static final short APPID_MEITUAN_BIZ = 8;
    public static final short APPID_REICH = 9;
    public static final short APPID_ZNYJ = 10;
    public static final short APPID_ITCS = 11;
    public static final short APPID_MAOYAN = 12;
    public static final short APPID_MAOYAN_BIZ = 13;
    public static final short APPID_BANMA = 14;
    public static final short APPID_HOTEL_BIZ_PMS = 15;
    public static final short APPID_WAIMAI_FENGHUOTAI = 16;
    public static final short APPID_BANMA_ZHONGBAO = 17;
    public static final short APPID_DIANPING_BIZ = 18;
    public static final short APPID_DIANPING_SHOUYIREN = 19;
    public static final short APPID_SHANHUI_BIZ = 20;
    public static final short APPID_DIANPING = 21;
    public static final short APPID_HOTEL_TRIP_BIZ = 22;
    public static final short APPID_HOTEL_MINSU = 23;
    public static final short APPID_DACHE_DRIVER = 24;
    public static final short APPID_HOTEL_BIZ_REVENUE = 25;
}
