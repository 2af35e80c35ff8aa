/*
 * Passes twenty fixed path and class-name pairs to the handler given to a, one call per pair and
 * in source order. The screens cover login history, account, feedback, sound, delivery management,
 * restaurant profile, protection, opening hours, bulletin and delivery-time settings. The only
 * state is the static changeQuickRedirect field, which the constructor and a both hand to
 * PatchProxy before doing anything else. If PatchProxy.isSupport returns true inside a, the call
 * goes to PatchProxy.accessDispatch and a returns before any pair is passed on.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

import pnf.this_.object.does.not.Exist;

// Registers this module's URI paths and the activity classes they open.
public class UriRouter_RouterUri_6ce63d284a6e659feef376256e570db6 implements IUriAnnotationInit {
    /**
     * Static, so one value serves every instance; this class only reads it and never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_6ce63d284a6e659feef376256e570db6() {
        // The constructor has no other work, so this check is its whole body; the argument and
        // Class arrays are empty because it takes no parameters.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4308ae81fbea71fedb24aff063a656c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4308ae81fbea71fedb24aff063a656c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void a(j handler) {
        // This runs on every call, before the PatchProxy check, including calls that are then
        // dispatched.
        Exist.b(Exist.a() ? 1 : 0);
        // The one-entry argument and Class arrays describe a's single j parameter, so both arrays
        // here and in the dispatch call must change with that parameter list.
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "74b37cbeaba80674cdf88e86105e920c", 4611686018427387904L, new Class[]{j.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "74b37cbeaba80674cdf88e86105e920c", new Class[]{j.class}, Void.TYPE);
            // Returning here skips every call below, so when dispatched this method passes on no
            // pairs itself.
            return;
        }
        // Every call has the same shape: two empty strings, a path, the fully qualified activity
        // name and false. Because the name is only a string literal, the compiler does not catch
        // an activity that is moved or renamed.
        handler.a("", "", "/setting/login/history", "com.sankuai.wme.me.account.LoginHistoryActivity", false);
        handler.a("", "", "/setting/my/account", "com.sankuai.wme.me.account.MyAccountActivity", false);
        handler.a("", "", "/feedback/sender", "com.sankuai.wme.me.feedback.FeedbackSenderActivity", false);
        // This path keeps a package-style form, unlike the short /setting paths around it.
        handler.a("", "", "/meituanwaimaibusiness/modules/setting/SoundSettingsActivity", "com.sankuai.wme.me.sound.SoundSettingsActivity", false);
        handler.a("", "", "/setting/delivery/manager", "com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity", false);
        handler.a("", "", "/restaurant/RestaurantPhoneListActivity", "com.sankuai.wme.me.restaurant.phonelist.RestaurantPhoneListActivity", false);
        handler.a("", "", "/restaurant/logo/gallery", "com.sankuai.wme.me.restaurant.logo.gallery.LogoGalleryActivity", false);
        // The three restaurant-protect paths all end in /page and open the date, main and reason
        // screens of one package.
        handler.a("", "", "/restaurant/protect/date/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectDateActivity", false);
        handler.a("", "", "/restaurant/protect/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectActivity", false);
        handler.a("", "", "/restaurant/protect/reason/page", "com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectReasonActivity", false);
        handler.a("", "", "/poi/restaurant/openhours", "com.sankuai.wme.me.restaurant.openhours.OpenHoursActivity", false);
        handler.a("", "", "/setting/edit/bulletin", "com.sankuai.wme.me.restaurant.EditBulletinActivity", false);
        handler.a("", "", "/restaurant/ChangePoiNameActivity", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiNameActivity", false);
        handler.a("", "", "/restaurant/poiCategoryList/secondary", "com.sankuai.wme.me.restaurant.myrestaurant.PoiSecondCategoryListActivity", false);
        handler.a("", "", "/setting/restaurant", "com.sankuai.wme.me.restaurant.myrestaurant.RestaurantActivity", false);
        handler.a("", "", "/restaurant/ChangePoiCategoryLogoActivity", "com.sankuai.wme.me.restaurant.myrestaurant.ChangePoiCategoryLogoActivity", false);
        handler.a("", "", "/restaurant/EContractActivity", "com.sankuai.wme.me.restaurant.myrestaurant.EContractActivity", false);
        // /setting/delivery and /setting/settime both open screens from the deliverytime
        // subpackage.
        handler.a("", "", "/setting/delivery", "com.sankuai.wme.me.restaurant.myrestaurant.deliverytime.SettingDeliveryTimeActivity", false);
        handler.a("", "", "/setting/settime", "com.sankuai.wme.me.restaurant.myrestaurant.deliverytime.SetDispatchTimeActivity", false);
        handler.a("", "", "/restaurant/poiCategoryList/major", "com.sankuai.wme.me.restaurant.myrestaurant.PoiCategoryListActivity", false);
    }
}
