/*
 * Registers a fixed table of URI paths with a UriAnnotationHandler, each mapped to an activity
 * given by its fully qualified class name. Several activities are reached through two paths, such
 * as a settings-style path plus a short "/updateX" form. A few registrations attach an extra
 * object, either a BindPhoneRouteHandler or a permission or status interceptor, and each such
 * registration builds its own new instance. The work happens when the router framework calls init
 * with its handler, and the table is not kept in any field.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.me.account.WMBindPhoneActivity;
import com.sankuai.wme.me.restaurant.openhours.OpenHoursPermissionInterceptor;
import com.sankuai.wme.me.restaurant.poistatus.PoiStatusInterceptor;

/**
 * Holds no per-instance state; all of its effect lies in the register calls that init makes on the
 * handler it is given.
 */
public class UriRouter_RouterUri_33e12b104e46387ed853a6afdf3047bc implements IUriAnnotationInit {
    /**
     * Consulted by init's PatchProxy check; being static, it applies to every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(UriAnnotationHandler uriAnnotationHandler) {
        // If a redirected body is reported, it runs instead and none of the routes below are
        // registered by this method.
        if (PatchProxy.isSupport(new Object[]{uriAnnotationHandler}, this, changeQuickRedirect, false, "8e2ab1afc6f3f6c67dc6b3492e10098b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uriAnnotationHandler}, this, changeQuickRedirect, false, "8e2ab1afc6f3f6c67dc6b3492e10098b");
            return;
        }
        // Target activities are named as strings, so the compiler does not check them; renaming or
        // moving one of these classes needs the matching string edited here.
        uriAnnotationHandler.register("", "", "mine/feedback", "com.sankuai.wme.me.feedback.FeedbackListActivity", false);
        uriAnnotationHandler.register("", "", "mine/feedBackDetail", "com.sankuai.wme.me.feedback.FeedbackChatActivity", false);
        uriAnnotationHandler.register("", "", "/feedback/sender", "com.sankuai.wme.me.feedback.FeedbackSenderActivity", false);
        // Only route in this file that passes a BindPhoneRouteHandler, and the WMBindPhoneActivity
        // import exists solely to build it.
        uriAnnotationHandler.register("", "", "/flutter/bindPhone", "com.sankuai.wme.me.account.WMBindPhoneActivity", false, new WMBindPhoneActivity.BindPhoneRouteHandler());
        uriAnnotationHandler.register("", "", "/setting/my/account", "com.sankuai.wme.me.account.MyAccountActivity", false);
        uriAnnotationHandler.register("", "", "/setting/login/history", "com.sankuai.wme.me.account.LoginHistoryActivity", false);
        // This long class-style path and "/sound/setting" on the next line both open
        // SoundSettingsNewActivity, so either path reaches the same screen.
        uriAnnotationHandler.register("", "", "/meituanwaimaibusiness/modules/setting/SoundSettingsActivity", "com.sankuai.wme.me.sound.SoundSettingsNewActivity", false);
        uriAnnotationHandler.register("", "", "/sound/setting", "com.sankuai.wme.me.sound.SoundSettingsNewActivity", false);
        uriAnnotationHandler.register("", "", "/audition/bell", "com.sankuai.wme.me.sound.AuditionBellNewActivity", false);
        uriAnnotationHandler.register("", "", "/edit/logistics", "com.sankuai.wme.me.logistics.presenter.edit.EditLogisticsActivity", false);
        // "/setting/delivery/manager" and "/deliveryManager" are two paths to
        // DeliveryManageActivity.
        uriAnnotationHandler.register("", "", "/setting/delivery/manager", "com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity", false);
        uriAnnotationHandler.register("", "", "/deliveryManager", "com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/poiCategoryList/major", "com.sankuai.wme.me.restaurant.myrestaurant.PoiCategoryListActivity", false);
        // ChangePoiCategoryLogoActivity is reached through this path and through
        // "/updatePoiLogoAndCategory"; ChangePoiNameActivity below is paired the same way with
        // "/updatePoiName".
        uriAnnotationHandler.register("", "", "/restaurant/ChangePoiCategoryLogoActivity", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiCategoryLogoActivity", false);
        uriAnnotationHandler.register("", "", "/updatePoiLogoAndCategory", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiCategoryLogoActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/poiCategoryList/secondary", "com.sankuai.wme.me.restaurant.myrestaurant.PoiSecondCategoryListActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/ChangePoiNameActivity", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiNameActivity", false);
        uriAnnotationHandler.register("", "", "/updatePoiName", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiNameActivity", false);
        uriAnnotationHandler.register("", "", "/setting/settime", "com.sankuai.wme.me.restaurant.myrestaurant.deliverytime.SetDispatchTimeActivity", false);
        // SettingDeliveryTimeActivity is registered under "/setting/delivery" and
        // "/updateDeliveryTime"; SetDispatchTimeActivity above has only the one path.
        uriAnnotationHandler.register("", "", "/setting/delivery", "com.sankuai.wme.me.restaurant.myrestaurant.deliverytime.SettingDeliveryTimeActivity", false);
        uriAnnotationHandler.register("", "", "/updateDeliveryTime", "com.sankuai.wme.me.restaurant.myrestaurant.deliverytime.SettingDeliveryTimeActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/EContractActivity", "com.sankuai.wme.me.restaurant.myrestaurant.EContractActivity", false);
        // Both paths to OpenHoursActivity carry OpenHoursPermissionInterceptor. A new alias registered
        // without it would open the page without that interceptor from this registration.
        uriAnnotationHandler.register("", "", "/poi/restaurant/openhours", "com.sankuai.wme.me.restaurant.openhours.OpenHoursActivity", false, new OpenHoursPermissionInterceptor());
        uriAnnotationHandler.register("", "", "/updateShippingTime", "com.sankuai.wme.me.restaurant.openhours.OpenHoursActivity", false, new OpenHoursPermissionInterceptor());
        // Same pairing for PoiStatusActivity: keep PoiStatusInterceptor on every path that
        // opens it.
        uriAnnotationHandler.register("", "", "/poi/status", "com.sankuai.wme.me.restaurant.poistatus.PoiStatusActivity", false, new PoiStatusInterceptor());
        uriAnnotationHandler.register("", "", "/updateShopStatus", "com.sankuai.wme.me.restaurant.poistatus.PoiStatusActivity", false, new PoiStatusInterceptor());
        // PoiQrActivity is reached from both a general settings path and a "/retail" path.
        uriAnnotationHandler.register("", "", "/setting/qrcode", "com.sankuai.wme.me.restaurant.poiqr.PoiQrActivity", false);
        uriAnnotationHandler.register("", "", "/retail/poi/qrcode", "com.sankuai.wme.me.restaurant.poiqr.PoiQrActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/logo/gallery", "com.sankuai.wme.me.restaurant.logo.gallery.LogoGalleryActivity", false);
        uriAnnotationHandler.register("", "", "/openShopGuidance", "com.sankuai.wme.me.restaurant.RestaurantGuideActivity", false);
        // EditBulletinActivity is paired with "/poi/announcement", and RestaurantPhoneListActivity
        // below with "/updateShopPhone".
        uriAnnotationHandler.register("", "", "/setting/edit/bulletin", "com.sankuai.wme.me.restaurant.EditBulletinActivity", false);
        uriAnnotationHandler.register("", "", "/poi/announcement", "com.sankuai.wme.me.restaurant.EditBulletinActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/RestaurantPhoneListActivity", "com.sankuai.wme.me.restaurant.phonelist.RestaurantPhoneListActivity", false);
        uriAnnotationHandler.register("", "", "/updateShopPhone", "com.sankuai.wme.me.restaurant.phonelist.RestaurantPhoneListActivity", false);
        // The three protection screens use separate paths, and RestaurantProtectActivity also has
        // a second path, "/restaurant/protection".
        uriAnnotationHandler.register("", "", "/restaurant/protect/date/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectDateActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/protect/reason/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectReasonActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/protect/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectActivity", false);
        uriAnnotationHandler.register("", "", "/restaurant/protection", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectActivity", false);
    }
}
