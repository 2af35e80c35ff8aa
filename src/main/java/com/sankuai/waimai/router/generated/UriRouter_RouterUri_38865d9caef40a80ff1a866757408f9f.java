/*
 * Registers sixteen paths with the UriAnnotationHandler it is given. Fifteen of them map a path
 * under empty scheme and host to an activity class named by a string. One, /knb, names its own
 * scheme and host and routes to a KnbActivityRoute object instead.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.knb.standard.KnbActivityRoute;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_38865d9caef40a80ff1a866757408f9f implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        uriRegistry.register("", "", "/check/devices", "com.sankuai.meituan.waimaib.account.passport.login.CheckDevicesActivity", false);
        uriRegistry.register("", "", "qrcode/login", "com.meituan.epassport.thirdparty.loginbyscan.EPassportScanQRActivity", false);
        uriRegistry.register("", "", "/check/login_scan", "com.sankuai.meituan.waimaib.account.passport.login.CheckEPassportScanLoginActivity", false);
        uriRegistry.register("", "", "/captcha", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity", false);
        // The path repeats the target class's simple name but is only a string key, so renaming
        // the class leaves this path unchanged and only the second string needs editing.
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/main/CaptchaActivityWhenLoggedIn", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn", false);
        uriRegistry.register("", "", "/poi/poiChoose", "com.sankuai.meituan.waimaib.account.poi.PoiChooseActivity", false);
        uriRegistry.register("", "", "/image/select", "com.sankuai.waimai.gallery.ui.ImageSelectActivity", false);
        uriRegistry.register("", "", "/local/image/preview", "com.sankuai.waimai.gallery.ui.LocalImagePreviewActivity", false);
        // This path and /browser below both open KNBWebViewActivity, so retargeting one leaves the
        // other pointing at the old class.
        uriRegistry.register("", "", "/web", "com.sankuai.wme.knb.KNBWebViewActivity", false);
        uriRegistry.register("", "", "/browser", "com.sankuai.wme.knb.KNBWebViewActivity", false);
        // This is the only entry here with a non-empty scheme and host, a handler object instead
        // of a class-name string, and true as the last argument.
        uriRegistry.register("itakeawaybiz", "www.meituan.com", "/knb", new KnbActivityRoute(), true);
        uriRegistry.register("", "", "/sub_web", "com.sankuai.wme.knb.webprocess.SubProKNBWebViewActivity", false);
        uriRegistry.register("", "", "/knb/food/info/list", "com.sankuai.wme.knb.mtnb.FoodInfoListActivity", false);
        uriRegistry.register("", "", "/pick/city", "com.sankuai.wme.knb.mtnb.CitiesListActivity", false);
        uriRegistry.register("", "", "/msc", "com.sankuai.wme.WMMSCRouterCenterActivity", false);
        uriRegistry.register("", "", "/mach", "com.sankuai.wme.machpro.MachProActivity", false);
    }
}
