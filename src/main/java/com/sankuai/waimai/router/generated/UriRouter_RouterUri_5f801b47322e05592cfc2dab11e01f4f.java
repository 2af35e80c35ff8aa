/*
 * Registers account, feedback, sound, delivery and shop settings paths with a
 * UriAnnotationHandler, each tied to an activity named by a class-name string. A hot patch may
 * take over init first. Otherwise every register call runs in sequence with empty scheme and host
 * and false as the fifth argument. Five entries also pass an extra object: a route handler for the
 * bind-phone path, and a freshly built interceptor for each shop-status and open-hours path. Many
 * activities are reachable both under a descriptive path and under a short /updateX-style alias.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.me.account.WMBindPhoneActivity;
import com.sankuai.wme.me.restaurant.openhours.OpenHoursPermissionInterceptor;
import com.sankuai.wme.me.restaurant.poistatus.PoiStatusInterceptor;

public class UriRouter_RouterUri_5f801b47322e05592cfc2dab11e01f4f implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(UriAnnotationHandler paramRegister) {
        // Same patch check as the other router init: the parameter is packed into an array and the
        // redirect is read once into a local, so check and dispatch agree.
        Object[] args = {paramRegister};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hot-patch hook: a loaded patch takes over this method
        if (PatchProxy.isSupport(args, this, redirect, false, "dba836a2a171d855a70475cc575c3233", 4611686018427387904L)) {
            // When the patch runs, none of the registrations below take place.
            PatchProxy.accessDispatch(args, this, redirect, false, "dba836a2a171d855a70475cc575c3233");
            return;
        }
        paramRegister.register("", "", "mine/feedBackDetail", "com.sankuai.wme.me.feedback.FeedbackChatActivity", false);
        paramRegister.register("", "", "mine/feedback", "com.sankuai.wme.me.feedback.FeedbackListActivity", false);
        paramRegister.register("", "", "/feedback/sender", "com.sankuai.wme.me.feedback.FeedbackSenderActivity", false);
        paramRegister.register("", "", "/setting/my/account", "com.sankuai.wme.me.account.MyAccountActivity", false);
        // Uses the register overload with a trailing object. BindPhoneRouteHandler is a nested
        // class of the target activity, imported directly. Unlike the string class name, this is a
        // compile-time reference, so moving or renaming WMBindPhoneActivity breaks this line.
        paramRegister.register("", "", "/flutter/bindPhone", "com.sankuai.wme.me.account.WMBindPhoneActivity", false,new WMBindPhoneActivity.BindPhoneRouteHandler());
        paramRegister.register("", "", "/setting/login/history", "com.sankuai.wme.me.account.LoginHistoryActivity", false);
        paramRegister.register("", "", "/audition/bell", "com.sankuai.wme.me.sound.AuditionBellNewActivity", false);
        // A long module-style path and /sound/setting both open SoundSettingsNewActivity.
        paramRegister.register("", "", "/meituanwaimaibusiness/modules/setting/SoundSettingsActivity", "com.sankuai.wme.me.sound.SoundSettingsNewActivity", false);
        paramRegister.register("", "", "/sound/setting", "com.sankuai.wme.me.sound.SoundSettingsNewActivity", false);
        paramRegister.register("", "", "/setting/delivery/manager", "com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity", false);
        paramRegister.register("", "", "/deliveryManager", "com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity", false);
        paramRegister.register("", "", "/edit/logistics", "com.sankuai.wme.me.logistics.presenter.edit.EditLogisticsActivity", false);
        paramRegister.register("", "", "/setting/edit/bulletin", "com.sankuai.wme.me.restaurant.EditBulletinActivity", false);
        paramRegister.register("", "", "/poi/announcement", "com.sankuai.wme.me.restaurant.EditBulletinActivity", false);
        // Both paths to PoiStatusActivity pass their own new PoiStatusInterceptor. Any further
        // path added for this activity needs one too, or it would open the screen without that
        // interceptor running.
        paramRegister.register("", "", "/poi/status", "com.sankuai.wme.me.restaurant.poistatus.PoiStatusActivity", false, new PoiStatusInterceptor());
        paramRegister.register("", "", "/updateShopStatus", "com.sankuai.wme.me.restaurant.poistatus.PoiStatusActivity", false, new PoiStatusInterceptor());
        paramRegister.register("", "", "/setting/qrcode", "com.sankuai.wme.me.restaurant.poiqr.PoiQrActivity", false);
        // This /retail path is registered here, alongside the shop settings, and opens the same
        // PoiQrActivity as /setting/qrcode.
        paramRegister.register("", "", "/retail/poi/qrcode", "com.sankuai.wme.me.restaurant.poiqr.PoiQrActivity", false);
        paramRegister.register("", "", "/logo/image", "com.sankuai.wme.me.restaurant.logo.gallery.LogoImageActivity", false);
        paramRegister.register("", "", "/logo/search", "com.sankuai.wme.me.restaurant.logo.gallery.LogoSearchActivity", false);
        paramRegister.register("", "", "/restaurant/logo/gallery", "com.sankuai.wme.me.restaurant.logo.gallery.LogoGalleryActivity", false);
        paramRegister.register("", "", "/changePoiLocalLogo", "com.sankuai.wme.me.restaurant.logo.preview.PoiLocalLogoSelectAndCutActivity", false);
        paramRegister.register("", "", "/restaurant/protect/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectActivity", false);
        paramRegister.register("", "", "/restaurant/protection", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectActivity", false);
        paramRegister.register("", "", "/restaurant/protect/reason/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectReasonActivity", false);
        paramRegister.register("", "", "/restaurant/protect/date/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectDateActivity", false);
        paramRegister.register("", "", "/restaurant/poiCategoryList/major", "com.sankuai.wme.me.restaurant.myrestaurant.PoiCategoryListActivity", false);
        paramRegister.register("", "", "/restaurant/ChangePoiNameActivity", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiNameActivity", false);
        // /updatePoiName is one of several short aliases in this list that open the same activity
        // as a longer path. Removing either path of such a pair leaves callers of that path
        // without a route.
        paramRegister.register("", "", "/updatePoiName", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiNameActivity", false);
        paramRegister.register("", "", "/restaurant/ChangePoiCategoryLogoActivity", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiCategoryLogoActivity", false);
        paramRegister.register("", "", "/updatePoiLogoAndCategory", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiCategoryLogoActivity", false);
        paramRegister.register("", "", "/restaurant/poiCategoryList/secondary", "com.sankuai.wme.me.restaurant.myrestaurant.PoiSecondCategoryListActivity", false);
        paramRegister.register("", "", "/setting/delivery", "com.sankuai.wme.me.restaurant.myrestaurant.deliverytime.SettingDeliveryTimeActivity", false);
        paramRegister.register("", "", "/updateDeliveryTime", "com.sankuai.wme.me.restaurant.myrestaurant.deliverytime.SettingDeliveryTimeActivity", false);
        paramRegister.register("", "", "/setting/settime", "com.sankuai.wme.me.restaurant.myrestaurant.deliverytime.SetDispatchTimeActivity", false);
        paramRegister.register("", "", "/openShopGuidance", "com.sankuai.wme.me.restaurant.RestaurantGuideActivity", false);
        paramRegister.register("", "", "/restaurant/RestaurantPhoneListActivity", "com.sankuai.wme.me.restaurant.phonelist.RestaurantPhoneListActivity", false);
        paramRegister.register("", "", "/updateShopPhone", "com.sankuai.wme.me.restaurant.phonelist.RestaurantPhoneListActivity", false);
        // Same rule as the PoiStatus pair: both paths to OpenHoursActivity pass their own
        // OpenHoursPermissionInterceptor.
        paramRegister.register("", "", "/poi/restaurant/openhours", "com.sankuai.wme.me.restaurant.openhours.OpenHoursActivity", false, new OpenHoursPermissionInterceptor());
        paramRegister.register("", "", "/updateShippingTime", "com.sankuai.wme.me.restaurant.openhours.OpenHoursActivity", false, new OpenHoursPermissionInterceptor());

    }
}
