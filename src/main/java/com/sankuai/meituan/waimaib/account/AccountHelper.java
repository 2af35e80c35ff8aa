package com.sankuai.meituan.waimaib.account;

import android.app.Activity;
import android.content.Context;

import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;

/**
 * Short static access to the current account and POI. Each method hands on to UserCenter2,
 * PoiManager or PoiLicenseHelper.
 */
public final class AccountHelper {

    private static final AccountHelper INSTANCE = new AccountHelper();

    private AccountHelper() {
    }

    public static AccountHelper getInstance() {
        return INSTANCE;
    }

    /** Opens the captcha screen for a logged-in account; the activity gets the result under requestCode. */
    public void startCaptchaVerify(Activity activity, int requestCode, String verifyType) {
        com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn.startActivityForResult(activity, verifyType, requestCode);
    }

    /** Delivery is set up for the shop, so logistics can be sent. */
    public static boolean isLogisticsEnabled() {
        return AccountPermissions.isLogisticsEnabled();
    }

    /**
     * The logistics fee detail opens as a dialog, as on the order card: the shop uses platform
     * delivery.
     */
    public static boolean isShowLogisticsDetail() {
        return PoiLicenseHelper.isDeliveryEnabled();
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

    /**
     * Retail stores keep the dark header of the settings layouts; PoiHeaderView gives every other
     * store the light restyling, so the dark style is the retail one.
     */
    public static boolean isDarkStyle() {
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

    /** The shop is on the delayed auto-dispatch (auto send delivery) white list. */
    public static boolean isDeliveryAutoSendEnabled() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && poiInfo.isInDelayAutoLogisticWhiteList();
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

    /** Told when account data (e.g. the food categories) changed on the server. */
    public interface RefreshListener {
        void onRefresh();
    }

    /** By default a change reloads the POI info from the server. */
    private static RefreshListener refreshListener = new RefreshListener() {
        @Override
        public void onRefresh() {
            refreshAccount(AppEnv.getAppContext());
        }
    };

    public static RefreshListener getRefreshListener() {
        return refreshListener;
    }

    public static void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /** Shops with a loaded POI have first- and second-level food categories. */
    public static boolean isMultiLevelCategory() {
        return getPoiInfo() != null;
    }

    /** Second-level categories may be added where categories are multi-level. */
    public static boolean hasSubCategoryPermission() {
        return isMultiLevelCategory();
    }

    /** The newer food list style (tags, video, multi-sku) serves every loaded POI. */
    public static boolean isNewFoodStyle() {
        return getPoiInfo() != null;
    }

    /** Food videos are shown when the POI has the video module switched on. */
    public static boolean isVideoAllowed() {
        PoiInfo info = getPoiInfo();
        return info != null && info.isShowVideoModule();
    }

    /** A catering (food) shop rather than a retail one. */
    public static boolean isFoodBusiness() {
        PoiInfo info = getPoiInfo();
        return info != null && info.isRestaurant();
    }

    /** True when the current POI has guides switched off (or no POI is loaded). */
    public static boolean isGuideDisabled() {
        return com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper.isGuideDisabled();
    }

    /** True for the price (retail) mode of the current POI. */
    public static boolean isPriceEnabled() {
        return com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper.isPriceMode();
    }

    /** True when the current POI may show the video module. */
    public static boolean checkVideoPermission() {
        return com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper.isVideoEnabled();
    }

    /** True when the add-food menu is offered for the current POI. */
    public static boolean isAddFoodMenuEnabled() {
        return com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper.isAddFoodMenuEnabled();
    }

    /** The label and detail info of foods are kept for catering shops (as the older screens did). */
    public static boolean isDetailInfoEnabled() {
        return isFoodBusiness();
    }

    /** True when the current POI must give every food a label. */
    public static boolean isLabelRequired() {
        return com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper.isLabelRequired();
    }

    /**
     * The shop's orders are delivered online by the platform's riders. The order pages then use
     * the platform logistics tab (type 2) rather than the self-delivery one (type 3).
     */
    public static boolean isOnlineMode() {
        return PoiLicenseHelper.isPlatformDelivery();
    }

    /** The account's shop may use the platform delivery pages (logistics tab 2, else tab 3). */
    public static boolean isRolePermitted() {
        return PoiLicenseHelper.isPlatformDelivery();
    }
}
