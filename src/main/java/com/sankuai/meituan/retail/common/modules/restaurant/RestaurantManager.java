/*
 * Answers static questions about the current store by reading the PoiInfo held by the PoiManager
 * singleton, and keeps a few per-store values in SpManager preferences. Every method first asks
 * PatchProxy.isSupport whether a replacement is registered for it through changeQuickRedirect. If
 * one is, the method returns what PatchProxy.accessDispatch gives and skips its own body. The
 * class keeps no state of its own, so each call reflects whichever store PoiManager holds at that
 * moment, and most methods return false, null or an empty string when no PoiInfo is loaded. Some
 * methods build on others: hasDelivery relies on getDefaultDelivery, and isSupportSendIMProduct2
 * relies on getRetailPoiInfo.
 */
package com.sankuai.meituan.retail.common.modules.restaurant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.Logistics;
import com.sankuai.meituan.waimaib.account.poi.bean.MenuConfigVo;
import com.sankuai.wme.adapter.account.bean.MenuSonConfigVo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.sp.SpManager;

public final class RestaurantManager {
    /**
     * Each method copies this into a local and hands it to PatchProxy. Because it is public and
     * static, it can be assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAG_OFF = "0";
    public static final String FLAG_ON = "1";

    public static final int EXTEND_STATUS = 4;
    public static final String KEY_SHIPPING_TIME = "shippingTimeX";
    public static final String KEY_CALL_CENTER = "callCenter";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_BULLETIN = "bulletin";
    public static final String KEY_PRE_BOOK = "preBook";
    public static final String KEY_PRE_ORDER_START = "preOrderStart";
    public static final String KEY_PRE_ORDER_END = "preOrderEnd";
    public static final String KEY_PRE_ORDER_REMINDER = "preOrderReminder";
    public static final String KEY_CROWD_SOURCING_PROTOCOL = "new_crowd_sourcing_delivery_protocol";
    public static final int TYPE_THIRD_CODE = 0;

    public static final int TYPE_SELF_RUN_CODE = 1;

    public static final int TYPE_CROWD_CODE = 3;

    /**
     * isValidPoi compares PoiInfo.valid against this value, so a store counts as valid only when
     * valid is exactly 2.
     */
    public static final int VALID_STATUS = 2;

    static {
        Paladin.record(5916286578701529459L);
    }

    /**
     * 是否预定单商家
     * @return true:预定单商家 false:非预定单商家
     */
    private static boolean isPreOrderPoi() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Every method in this class opens with this check. When it succeeds, the dispatched
        // result is cast to the declared return type and the code below never runs.
        if (PatchProxy.isSupport(args, null, redirect, true, "b6a7edad0d61075eb1cbc6d51a71375f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "b6a7edad0d61075eb1cbc6d51a71375f");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        // Only needPre equal to 1 marks a pre-order store. Any other value, including 0, gives
        // false.
        return poiInfo.needPre == 1;
    }

    /** 默认配送选项 */
    public static Delivery getDefaultDelivery() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "df992be56d0cf10274c32d32131dec14",
                4611686018427387904L)) {
            return (Delivery) PatchProxy.accessDispatch(args, null, redirect, true,
                    "df992be56d0cf10274c32d32131dec14");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            Logistics logistics = poiInfo.logistics;
            if (logistics != null) {
                // The lists are tried in a fixed order: third, then crowd, then self_run. The
                // first element of the first non-empty list wins. For example, if third is empty
                // and crowd holds [A, B], the result is A, even when self_run also has entries.
                if (logistics.third != null && logistics.third.size() > 0) {
                    return logistics.third.get(0);
                }
                if (logistics.crowd != null && logistics.crowd.size() > 0) {
                    return logistics.crowd.get(0);
                }
                if (logistics.self_run != null && logistics.self_run.size() > 0) {
                    return logistics.self_run.get(0);
                }
            }
        }
        // Reached when there is no PoiInfo, no logistics, or all three lists are null or empty.
        return null;
    }

    /** 店内是否支持配送 */
    public static boolean hasDelivery() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1dea636afbc72214ac4b1674603f7206",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "1dea636afbc72214ac4b1674603f7206");
        }
        // Depends entirely on getDefaultDelivery, so it is false in exactly the cases where that
        // method returns null.
        return getDefaultDelivery() != null;
    }

    /** 混合配送模式 */
    private static boolean isHybridLogistic() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "318490ed09017b23f532b49485dca29f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "318490ed09017b23f532b49485dca29f");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        // A missing PoiInfo is reported as not hybrid rather than raising an error, and the
        // decision itself is left to PoiInfo.
        return poiInfo.isHybridLogistic();
    }

    /** 是否零售商家 */
    public static boolean isRetailPoi() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "19ec7c37a7be4275e2ae940bed94c74b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "19ec7c37a7be4275e2ae940bed94c74b");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The short-circuit keeps isRetail from being called on a null PoiInfo.
        return poiInfo != null && poiInfo.isRetail();
    }

    private static boolean isSupportSendIMProduct2() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a03210f7908172c15c1937b629c3d135",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a03210f7908172c15c1937b629c3d135");
        }
        // No null check is needed here because getRetailPoiInfo is annotated NonNull. The flag
        // comes from the stored RetailPoiInfo, not from PoiInfo.
        return getRetailPoiInfo().isSupportSendIMProduct();
    }

    /**
     * 是否商品零售商家
     *
     * @return true:商品零售商家 false:非商品零售商家
     */
    private static boolean isProductRetailPoi() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8c8954cacc545ae61a176b461bcf007b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "8c8954cacc545ae61a176b461bcf007b");
        }
        // Reads through getCurrentPoiInfo rather than PoiManager directly, so a patch applied to
        // getCurrentPoiInfo also changes this result.
        PoiInfo poiInfo = getCurrentPoiInfo();
        return poiInfo != null && poiInfo.isProductRetail();
    }

    /**
     * 是否带有POI标签
     * @return poiTag为1时返回true
     */
    private static boolean isPoiTagged() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f98ab0ce7071d57f6efe70746156f339",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "f98ab0ce7071d57f6efe70746156f339");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Only poiTag equal to 1 counts. Other values, and a missing PoiInfo, give false.
        return poiInfo != null && poiInfo.poiTag == 1;
    }

    public static boolean isDessertPoi() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bcfab12ae0f53f51e0ff1fea00aac098",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "bcfab12ae0f53f51e0ff1fea00aac098");
        }
        // Like isProductRetailPoi, this goes through getCurrentPoiInfo and returns false when that
        // is null.
        PoiInfo poiInfo = getCurrentPoiInfo();
        return poiInfo != null && poiInfo.isDessert();
    }

    /**
     * 是否有未读过的菜单pop
     * @return true:未读
     */
    private static boolean hasUnreadMenuPop(MenuConfigVo menuConfigVo) {
        Object[] args = {menuConfigVo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a79c0e524cafbfe708815426fdec8422",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a79c0e524cafbfe708815426fdec8422");
        }
        // A null config or a null child list means nothing is unread.
        if (menuConfigVo != null && menuConfigVo.getMenuSonConfigVos() != null) {
            for (MenuSonConfigVo sonConfigVo : menuConfigVo.getMenuSonConfigVos()) {
                // An entry counts as unread when it is non-null, has a positive timestamp and a
                // non-zero label type, and its timestamp is newer than the value stored in the
                // "key_file_pop" file under its id. Example: timestamp 500 with a stored 300 is
                // unread, while a stored 500 is not. Since the stored default is 0, an id never
                // recorded is unread whenever its timestamp is positive. The loop stops at the
                // first match.
                if (sonConfigVo != null && sonConfigVo.getTimeStamp() > 0
                    && sonConfigVo.getLabelType() != 0 && sonConfigVo.getTimeStamp() > SpManager.getInstance().getLongValue(
                    "key_file_pop", sonConfigVo.getId(), 0L)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有拓展值{@link PoiInfo#extendValue}
     * @return extendValue为1时返回true
     */
    private static boolean hasExtendValue() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "eaf0c745d64dc9995cb034030e57fd0c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "eaf0c745d64dc9995cb034030e57fd0c");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Compares extendValue against the literal 1, so only that exact value gives true.
        return poiInfo != null && poiInfo.extendValue == 1;
    }

    /**
     * 是否有效poi
     * @return true 有效商家
     */
    public static boolean isValidPoi() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "659211cdfe6434f6021358c15991b34f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "659211cdfe6434f6021358c15991b34f");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        // Example: valid equal to 2 gives true, and any other value gives false.
        return VALID_STATUS == poiInfo.valid;
    }

    public static String getWmPoiId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dd1bc3f3739791b2d592fbec45553a68",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "dd1bc3f3739791b2d592fbec45553a68");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();

        // Returns PoiInfo.wmPoiId, or null when no PoiInfo is loaded. RestaurantInfo.getPoiId
        // reads the Poi object instead.
        return poiInfo != null ? poiInfo.wmPoiId : null;
    }

    @NonNull
    public static RetailPoiInfo getRetailPoiInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d2b019b9a7f929fd93bb78a54115f17c",
                4611686018427387904L)) {
            return (RetailPoiInfo) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d2b019b9a7f929fd93bb78a54115f17c");
        }
        // Passes SpManager.load a freshly built default, with showPart and showAll set to 1, on
        // every call. The NonNull annotation on this method is what callers such as
        // isSupportSendIMProduct2 rely on.
        return SpManager.getInstance().load(RetailPoiInfo.class, createDefaultRetailPoiInfo());
    }

    /**
     * 默认展示部分与全部均为1
     */
    @NonNull
    private static RetailPoiInfo createDefaultRetailPoiInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c2b24c0bb3de3affa2ff718f0edf3d01",
                4611686018427387904L)) {
            return (RetailPoiInfo) PatchProxy.accessDispatch(args, null, redirect, true,
                    "c2b24c0bb3de3affa2ff718f0edf3d01");
        }
        // A new instance is created on each call, so no caller shares or mutates a common default
        // object.
        RetailPoiInfo retailPoiInfo = new RetailPoiInfo();
        retailPoiInfo.setShowPart(1);
        retailPoiInfo.setShowAll(1);
        return retailPoiInfo;
    }

    @Nullable
    public static PoiInfo getCurrentPoiInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9683dffa738f43860d2fb359aecce459",
                4611686018427387904L)) {
            return (PoiInfo) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9683dffa738f43860d2fb359aecce459");
        }
        // Thin wrapper around PoiManager. It is nullable because no store may be loaded yet.
        return PoiManager.getInstance().getPoiInfo();
    }

    /** 营业执照认证成功展示时间 */
    private static String getLicenseSignedShowDate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "06141a4cd585de9f935784bdc36cc3ab",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "06141a4cd585de9f935784bdc36cc3ab");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The preference key has the store's wmPoiId appended, so each store keeps its own date.
        // For example, wmPoiId "1001" reads "key_license_signed_show_date1001". Both a missing
        // PoiInfo and a missing entry yield "".
        return null != poiInfo
                ? SpManager.getInstance().getString("key_license_signed_show_date"
                + poiInfo.wmPoiId, "") : "";
    }

    private static void setLicenseSignedShowDate(String licenseSignedShowDate) {
        Object[] args = {licenseSignedShowDate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fbc3271db0eeef3fef74d7bc0daad28d",
                4611686018427387904L)) {
            // The method returns void, so the dispatch result is dropped and the method returns
            // right away.
            PatchProxy.accessDispatch(args, null, redirect, true, "fbc3271db0eeef3fef74d7bc0daad28d");
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (null != poiInfo) {
            // Uses the same key layout as getLicenseSignedShowDate, so a value written here is
            // read back only while the same store is current. Nothing is written when no PoiInfo
            // is loaded.
            SpManager.getInstance().putString("key_license_signed_show_date" + poiInfo.wmPoiId,
                    licenseSignedShowDate);
        }
    }

    private static boolean isInSpecialStatusRange(int peopleOnDutyStatus) {
        // The int is boxed because the patch arguments travel as an Object array.
        Object[] args = {new Integer(peopleOnDutyStatus)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bf10a9b8b4c028351cc2214a34ea49be",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "bf10a9b8b4c028351cc2214a34ea49be");
        }
        // Both ranges are inclusive at each end. For example, 11, 13, 17 and 20 give true, while
        // 14, 16 and 21 give false.
        return (peopleOnDutyStatus >= 11 && peopleOnDutyStatus <= 13) ||
                (peopleOnDutyStatus >= 17 && peopleOnDutyStatus <= 20);
    }
}
