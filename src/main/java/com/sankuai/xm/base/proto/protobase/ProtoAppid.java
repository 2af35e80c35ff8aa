/*
 * Defines the short numeric app identifiers for the protocol base package. Each one is a
 * compile-time constant, which matches the short type of the mAppid field in ProtoHeaderV1.
 */
package com.sankuai.xm.base.proto.protobase;

public class ProtoAppid {

    /**
     * Values are plain short literals, so each one must stay within the signed 16-bit range of
     * -32768 to 32767 to compile without a cast.
     */
    public static final short APPID_XMAPP = 1;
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
    /**
     * Declaration order is not numeric order here: 17 is declared just before 16. Any code that
     * pairs ids with positions must go by value, not by line.
     */
    public static final short APPID_BANMA_ZHONGBAO = 17;
    public static final short APPID_WAIMAI_FENGHUOTAI = 16;
    public static final short APPID_DIANPING_BIZ = 18;
    public static final short APPID_DIANPING_SHOUYIREN = 19;
    public static final short APPID_SHANHUI_BIZ = 20;
    public static final short APPID_DIANPING = 21;
    public static final short APPID_HOTEL_TRIP_BIZ = 22;
    public static final short APPID_HOTEL_MINSU = 23;
    public static final short APPID_DACHE_DRIVER = 24;
    public static final short APPID_HOTEL_BIZ_REVENUE = 25;
    public static final short APPID_HOTEL_PISCES_C = 26;
    public static final short APPID_HOTEL_PISCES_B = 27;
    public static final short APPID_DACHE_USER = 28;
    public static final short APPID_DACHE_TAX = 29;
    public static final short APPID_AI_SOUND_BOX = 30;
    public static final short APPID_KEMANMAN_B = 31;
    public static final short APPID_KEMANMAN_O = 32;
    public static final short APPID_MEITUAN_MALL = 33;  //美团商城通道
    public static final short APPID_PANGU = 34;
    public static final short APPID_MIFENG = 35;
    public static final short APPID_CAIPIAO = 36;
    public static final short APPID_MWS = 37;
    public static final short APPID_XIAOXIANG_MARKET_C = 38;
    public static final short APPID_XIAOXIANG_MARKET_M = 39;
    public static final short APPID_JINRONG_BAOXIAN_C = 40;
    public static final short APPID_BANMA_I18N = 41;
    /**
     * From here on the numbering is sparse (44, 48, 53, 58), so a range check such as id <= 41
     * does not cover every id declared in this class.
     */
    public static final short APPID_DACHE_JU_CHU_XING = 44;
    public static final short APPID_DACHE_MEI_DIAN = 48;

    public static final short APPID_TUAN_HAO_HUO_SHANG_JIA = 53;
    public static final short APPID_DACHE_CHE_JI = 58;

}
