/*
 * Registers sixteen routes for account, gallery, web and container screens with the
 * UriAnnotationHandler. Fifteen of them map a path to an activity class named by string, with
 * empty scheme and host and false. The /knb entry is the only exception: it gives an explicit
 * scheme and host, a KnbActivityRoute object built when init runs, and true.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.knb.standard.KnbActivityRoute;

public class UriRouter_RouterUri_44472000ea04d156de4aa978c97ed6a8 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.sankuai.waimai.router.common.IUriAnnotationInit
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/captcha", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity", false);
        handler.register("", "", "/meituanwaimaibusiness/modules/main/CaptchaActivityWhenLoggedIn", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn", false);
        handler.register("", "", "/poi/poiChoose", "com.sankuai.meituan.waimaib.account.poi.PoiChooseActivity", false);
        handler.register("", "", "qrcode/login", "com.meituan.epassport.thirdparty.loginbyscan.EPassportScanQRActivity", false);
        handler.register("", "", "/check/devices", "com.sankuai.meituan.waimaib.account.passport.login.CheckDevicesActivity", false);
        handler.register("", "", "/check/login_scan", "com.sankuai.meituan.waimaib.account.passport.login.CheckEPassportScanLoginActivity", false);
        handler.register("", "", "/image/select", "com.sankuai.waimai.gallery.ui.ImageSelectActivity", false);
        handler.register("", "", "/local/image/preview", "com.sankuai.waimai.gallery.ui.LocalImagePreviewActivity", false);
        handler.register("", "", "/sub_web", "com.sankuai.wme.knb.webprocess.SubProKNBWebViewActivity", false);
        // Both /web and /browser open KNBWebViewActivity, while the separate /sub_web path above
        // targets a different class in the webprocess package.
        handler.register("", "", "/web", "com.sankuai.wme.knb.KNBWebViewActivity", false);
        handler.register("", "", "/browser", "com.sankuai.wme.knb.KNBWebViewActivity", false);
        // Unlike its neighbours, this entry passes a handler instance instead of a class-name
        // string. The KnbActivityRoute type is therefore imported and checked by the compiler.
        handler.register("itakeawaybiz", "www.meituan.com", "/knb", new KnbActivityRoute(), true);
        // This longer path begins with /knb but is registered as its own entry with its own target
        // activity.
        handler.register("", "", "/knb/food/info/list", "com.sankuai.wme.knb.mtnb.FoodInfoListActivity", false);
        handler.register("", "", "/pick/city", "com.sankuai.wme.knb.mtnb.CitiesListActivity", false);
        handler.register("", "", "/msc", "com.sankuai.wme.WMMSCRouterCenterActivity", false);
        handler.register("", "", "/mach", "com.sankuai.wme.machpro.MachProActivity", false);
    }
}
