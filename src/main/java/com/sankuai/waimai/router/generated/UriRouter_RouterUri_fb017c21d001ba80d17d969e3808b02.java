/*
 * Registers account, gallery and web view routes into a UriAnnotationHandler, with the same shape
 * as the decoration route class: empty strings before each path, the activity class name as a
 * string, and false after it. No interceptors are attached here, and a PatchProxy redirect, when
 * present, replaces the whole registration.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * Registers the URI routes of the account, gallery and web pages.
 */
public class UriRouter_RouterUri_fb017c21d001ba80d17d969e3808b02 implements IUriAnnotationInit {
    /**
     * Redirect slot that init checks before any route is added.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(UriAnnotationHandler map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "d78625cc8e9884aabd215a300b3474db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "d78625cc8e9884aabd215a300b3474db");
            return;
        }
        map.register("", "", "/login", "com.sankuai.meituan.waimaib.account.passport.login.ELoginActivity", false);
        map.register("", "", "/check/devices", "com.sankuai.meituan.waimaib.account.passport.login.CheckDevicesActivity", false);
        map.register("", "", "/poi/poiChoose", "com.sankuai.meituan.waimaib.account.poi.PoiChooseActivity", false);
        // The two captcha routes target different classes: this plain path opens CaptchaActivity,
        // and the longer path on the next line opens CaptchaActivityWhenLoggedIn.
        map.register("", "", "/captcha", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity", false);
        map.register("", "", "/meituanwaimaibusiness/modules/main/CaptchaActivityWhenLoggedIn", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn", false);
        map.register("", "", "/image/select", "com.sankuai.waimai.gallery.ui.ImageSelectActivity", false);
        map.register("", "", "/local/image/preview", "com.sankuai.waimai.gallery.ui.LocalImagePreviewActivity", false);
        map.register("", "", "/sub_web", "com.sankuai.wme.knb.webprocess.SubProKNBWebViewActivity", false);
        map.register("", "", "/pick/city", "com.sankuai.wme.knb.mtnb.CitiesListActivity", false);
        map.register("", "", "/knb/food/info/list", "com.sankuai.wme.knb.mtnb.FoodInfoListActivity", false);
        // /web and /browser both open KNBWebViewActivity, while /sub_web above targets the
        // separate SubProKNBWebViewActivity class.
        map.register("", "", "/web", "com.sankuai.wme.knb.KNBWebViewActivity", false);
        map.register("", "", "/browser", "com.sankuai.wme.knb.KNBWebViewActivity", false);
    }
}
