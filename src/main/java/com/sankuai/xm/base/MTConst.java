/*
 * Translates a short app id from one numbering into the int app id constants declared below,
 * returning MT_APPID_ELEPHANT_SDK for any id without a case. Before the switch runs,
 * getMTAppidByAppid hands its boxed argument to PatchProxy. When PatchProxy.isSupport accepts the
 * static changeQuickRedirect, the dispatched value is returned instead.
 */
package com.sankuai.xm.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTConst {
    /**
     * These constants are the output side of getMTAppidByAppid, not its input: input 1 yields 41
     * (MT_APPID_XMPP), not MT_APPID_DIANPING, while input 18 happens to yield 18.
     */
    public static final int MT_APPID_WAIMAI = 11;
    public static final int MT_APPID_WAIMAI_BIZ = 15; // 外卖商家
    public static final int MT_APPID_HOTEL = 61;
    public static final int MT_APPID_HOTEL_BIZ = 22;
    public static final int MT_APPID_XMPP = 41;
    public static final int MT_APPID_MEITUAN = 10;
    public static final int MT_APPID_MEITUAN_BIZ = 43;  // 美团商家
    public static final int MT_APPID_DIANPING_SHOUYIREN = 28; // 点评收银
    public static final int MT_APPID_BANMA = 16;
    public static final int MT_APPID_HOTEL_TRIP_BIZ = 59;
    public static final int MT_APPID_HOTEL_MINSU = 64;
    public static final int MT_APPID_DIANPING_BIZ = 18; // 点评商家版
    public static final int MT_APPID_DIANPING = 1;
    public static final int MT_APPID_ELEPHANT_SDK = 91;
    public static final int MT_APPID_DACHE_USER = 76;
    public static final int MT_APPID_BANMA_ZHONGBAO = 17;
    public static final int MT_APPID_TUAN_HAO_HUO_SHANG_JIA = 363; //团好货商家
    /**
     * Static and assigned nowhere in this class, so it holds null unless set from outside;
     * getMTAppidByAppid reads it once into a local before asking PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1263986044623748114L);
    }

    public static short getMTAppidByAppid(short appid) {
        Object[] os = {new Short(appid)};
        ChangeQuickRedirect changeQuickRedirect = MTConst.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "fe509a3ef426e0970b7fb0d26b606161",
                6917529027641081856L)) {
            return (Short) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "fe509a3ef426e0970b7fb0d26b606161");
        }

        // 未知的appid统一映射为大象SDK的appid
        switch (appid) {
            // Case labels match the input numbering, and fall-through groups several inputs onto
            // one result, so 1 and 2 both give 41, and 24, 28 and 29 all give 76.
            case 1:
            case 2:
                return MT_APPID_XMPP;
            case 3:
                return MT_APPID_WAIMAI;
            case 4:
                return MT_APPID_WAIMAI_BIZ;
            case 5:
                return MT_APPID_HOTEL;
            case 6:
                return MT_APPID_HOTEL_BIZ;
            case 7:
                return MT_APPID_MEITUAN;
            case 8:
                return MT_APPID_MEITUAN_BIZ;
            case 14:
                return MT_APPID_BANMA;
            case 17:
                return MT_APPID_BANMA_ZHONGBAO;
            case 18:
                return MT_APPID_DIANPING_BIZ;
            case 19:
                return MT_APPID_DIANPING_SHOUYIREN;
            case 21:
                return MT_APPID_DIANPING;
            case 22:
                return MT_APPID_HOTEL_TRIP_BIZ;
            case 23:
                return MT_APPID_HOTEL_MINSU;
            case 24:
            case 28:
            case 29:
                return MT_APPID_DACHE_USER;
            case 53:
                return MT_APPID_TUAN_HAO_HUO_SHANG_JIA;
        }

        // Reached by any appid with no case, including 0, negatives and gaps such as 9, which all
        // return 91.
        return MT_APPID_ELEPHANT_SDK;
    }

}
