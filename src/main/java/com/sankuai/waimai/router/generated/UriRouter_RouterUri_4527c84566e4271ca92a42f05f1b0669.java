/*
 * Registers eight paths with the UriAnnotationHandler it is given, each mapped to an activity
 * class name string under empty scheme and host. Three entries pass one more object after the
 * false flag: a route handler nested in WMBindPhoneActivity, and two separate
 * OpenHoursPermissionInterceptor instances.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.me.account.WMBindPhoneActivity;
import com.sankuai.wme.me.restaurant.openhours.OpenHoursPermissionInterceptor;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_4527c84566e4271ca92a42f05f1b0669 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        uriRegistry.register("", "", "/feedback/sender", "com.sankuai.wme.me.feedback.FeedbackSenderActivity", false);
        // The activity is named here as a string, but the nested BindPhoneRouteHandler is a real
        // type reference that the compiler checks.
        uriRegistry.register("", "", "/flutter/bindPhone", "com.sankuai.wme.me.account.WMBindPhoneActivity", false, new WMBindPhoneActivity.BindPhoneRouteHandler());
        uriRegistry.register("", "", "/audition/bell", "com.sankuai.wme.me.sound.AuditionBellNewActivity", false);
        // This path and /sound/setting below both open SoundSettingsNewActivity.
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/setting/SoundSettingsActivity", "com.sankuai.wme.me.sound.SoundSettingsNewActivity", false);
        uriRegistry.register("", "", "/sound/setting", "com.sankuai.wme.me.sound.SoundSettingsNewActivity", false);
        uriRegistry.register("", "", "/changePoiLocalLogo", "com.sankuai.wme.me.restaurant.logo.preview.PoiLocalLogoSelectAndCutActivity", false);
        uriRegistry.register("", "", "/poi/restaurant/openhours", "com.sankuai.wme.me.restaurant.openhours.OpenHoursActivity", false, new OpenHoursPermissionInterceptor());
        // Shares OpenHoursActivity with the line above but gets its own new interceptor object
        // instead of reusing that one.
        uriRegistry.register("", "", "/updateShippingTime", "com.sankuai.wme.me.restaurant.openhours.OpenHoursActivity", false, new OpenHoursPermissionInterceptor());
    }
}
