package com.sankuai.meituan.waimaib.account;

import android.app.Activity;
import android.content.Context;

import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;

/**
 * Short static access to the current account and POI. Each method hands on to UserCenter2,
 * PoiManager or PoiLicenseHelper.
 */
public final class AccountHelper {

    private AccountHelper() {
    }

    public static boolean isLogin() {
        return UserCenter2.isLogin();
    }

    public static boolean isLoggedIn() {
        return UserCenter2.isLogin();
    }

    public static String getAccountId() {
        return UserCenter2.getAcctId();
    }

    /** Same as {@link #getAccountId()}; callers use it for the same per-account keys. */
    public static String j() {
        return UserCenter2.getAcctId();
    }

    public static String getPoiId() {
        return UserCenter2.getPoiId();
    }

    public static PoiInfo getPoiInfo() {
        return PoiManager.getInstance().getPoiInfo();
    }

    public static PoiInfo getAccountInfo() {
        return PoiManager.getInstance().getPoiInfo();
    }

    public static Delivery getDelivery() {
        return PoiLicenseHelper.getDelivery();
    }

    public static boolean isMultiPoi() {
        return !PoiManager.getInstance().isSinglePoi();
    }

    public static boolean isRetailPoi() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isRetailShop() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isRetail() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isRetailAccount() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isNonRetailPoi() {
        return !PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isDessertShop() {
        return PoiLicenseHelper.isDessertPoi();
    }

    public static boolean isSelfSendPoi() {
        return PoiLicenseHelper.isSelfDelivery();
    }

    public static boolean isShipInSelf() {
        return PoiLicenseHelper.isSelfDelivery();
    }

    public static String getCurrentShopId() {
        return UserCenter2.getPoiId();
    }

    public static void refreshAccount(Context context) {
        PoiLicenseHelper.refreshPoiInfo(context);
    }

    public static void checkPoiInfo(PoiInfo poiInfo, Activity activity) {
        PoiLicenseHelper.showLicenseSignDialog(poiInfo, activity);
    }
}
