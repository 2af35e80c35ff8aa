package com.sankuai.meituan.waimaib.account;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;

/**
 * Static checks on what the current account and POI may see or do in the order pages. Each
 * answer comes from UserCenter2, PoiManager's PoiInfo or PoiLicenseHelper; with no PoiInfo loaded
 * the flags read false.
 */
public final class AccountPermissions {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AccountPermissions() {
    }

    public static String getAccountId() {
        return UserCenter2.getAcctId();
    }

    /** Account id, used as the info of per-account logs. */
    public static String getAccountInfo() {
        return UserCenter2.getAcctId();
    }

    public static String getPoiId() {
        return UserCenter2.getPoiId();
    }

    public static PoiInfo getPoiInfo() {
        return PoiManager.getInstance().getPoiInfo();
    }

    public static PoiInfo getCurrentPoiInfo() {
        return PoiManager.getInstance().getPoiInfo();
    }

    /** The POI settings (for example preOrderReminder) are fields of PoiInfo. */
    public static PoiInfo getSettings() {
        return PoiManager.getInstance().getPoiInfo();
    }

    public static Delivery getDelivery() {
        return PoiLicenseHelper.getDelivery();
    }

    public static boolean isRetail() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isRetailPoi() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isGoodsShop() {
        return PoiLicenseHelper.isRetailPoi();
    }

    /** Retail POIs sell goods, so their order pages use the goods wording. */
    public static boolean isGoodMode() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isGoodCompensateMode() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isGoodCompensateAccount() {
        return PoiLicenseHelper.isRetailPoi();
    }

    /** A loaded POI that is not valid (not online) is restricted. */
    public static boolean isRestricted() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && !poiInfo.checkPoiValid();
    }

    public static boolean isRestrictedAccount() {
        return isRestricted();
    }

    /** Same rule as isRestricted: the refund list then loads only on start or explicit refresh. */
    public static boolean hasPermission() {
        return isRestricted();
    }

    public static boolean isSpecialAccount() {
        return PoiCategoryChecker.isSpecialCategory();
    }

    /** Retail POIs have no food preparation. */
    public static boolean isPrepareFoodHidden() {
        return PoiLicenseHelper.isRetailPoi();
    }

    public static boolean isPrepareFoodDisabled() {
        return PoiLicenseHelper.hasNoPoiInfo();
    }

    public static boolean isAutoPushLogistics() {
        return PoiLicenseHelper.isAutoPush();
    }

    /** With auto push the delivery is sent automatically, so the manual send button is hidden. */
    public static boolean isSendDeliveryDisabled() {
        return PoiLicenseHelper.isAutoPush();
    }

    public static boolean shouldHideDelivery() {
        return PoiLicenseHelper.isAutoPush();
    }

    public static boolean isPlatformDelivery() {
        return PoiLicenseHelper.isPlatformDelivery();
    }

    public static boolean isMtLogistic() {
        return PoiLicenseHelper.isPlatformDelivery();
    }

    /** Platform riders deliver, so rider prompts and rider fees apply. */
    public static boolean isRiderEnabled() {
        return PoiLicenseHelper.isPlatformDelivery();
    }

    public static boolean isTipFeeVisible() {
        return PoiLicenseHelper.isPlatformDelivery();
    }

    public static boolean hasLogisticsFeePermission() {
        return PoiLicenseHelper.hasDeliveryService();
    }

    public static boolean isLogisticsEnabled() {
        return PoiLicenseHelper.hasDelivery();
    }

    public static boolean isLogisticsHidden() {
        return !PoiLicenseHelper.hasDelivery();
    }

    public static boolean isLogisticCountDownInvisable() {
        return PoiLicenseHelper.isLogisticCountDownInvisible();
    }

    /** The upgraded delivery flow asks the server for cancel reasons. */
    public static boolean isNewLogisticsFlow() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && poiInfo.isDeliveryUpgrade();
    }

    public static boolean isCancelReasonsEnabled() {
        return isNewLogisticsFlow();
    }

    public static boolean isPlatformUsageFeeEnabled() {
        return isNewLogisticsFlow();
    }

    public static boolean isAgreementEnabled() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && poiInfo.isMeituanMerchantLicenseSigned();
    }
}
