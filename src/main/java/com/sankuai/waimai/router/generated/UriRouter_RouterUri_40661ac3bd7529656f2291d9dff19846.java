/*
 * Registers account, device-check, captcha, gallery, web container, city picker and MachPro paths
 * on the given handler, unless a hotfix patch takes over init. The static changeQuickRedirect is
 * read on every call. When PatchProxy reports support for this method, the patched code runs and
 * none of the local registrations happen.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class
UriRouter_RouterUri_40661ac3bd7529656f2291d9dff19846
implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler registry) {
        // The argument is boxed into an array so that PatchProxy can forward it to a patched init.
        Object[] objArr = {registry};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea9868cc4ffa2abcc50dc7d4a21225cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea9868cc4ffa2abcc50dc7d4a21225cf");
        } else {
            registry.register("", "", "/poi/poiChoose", "com.sankuai.meituan.waimaib.account.poi.PoiChooseActivity", false);
            registry.register("", "", "/check/devices", "com.sankuai.meituan.waimaib.account.passport.login.CheckDevicesActivity", false);
            registry.register("", "", "/meituanwaimaibusiness/modules/main/CaptchaActivityWhenLoggedIn", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn", false);
            registry.register("", "", "/captcha", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity", false);
            registry.register("", "", "/image/select", "com.sankuai.waimai.gallery.ui.ImageSelectActivity", false);
            registry.register("", "", "/local/image/preview", "com.sankuai.waimai.gallery.ui.LocalImagePreviewActivity", false);
            registry.register("", "", "/sub_web", "com.sankuai.wme.knb.webprocess.SubProKNBWebViewActivity", false);
            // /web and /browser both resolve to the same KNB web view activity, while /sub_web
            // above uses a separate sub-process variant.
            registry.register("", "", "/web", "com.sankuai.wme.knb.KNBWebViewActivity", false);
            registry.register("", "", "/browser", "com.sankuai.wme.knb.KNBWebViewActivity", false);
            registry.register("", "", "/pick/city", "com.sankuai.wme.knb.mtnb.CitiesListActivity", false);
            registry.register("", "", "/knb/food/info/list", "com.sankuai.wme.knb.mtnb.FoodInfoListActivity", false);
            // This is the last entry. A route added in this block stays inside the unpatched
            // branch, so it is skipped whenever a patch handles init.
            registry.register("", "", "/mach", "com.sankuai.wme.machpro.MachProActivity", false);
        }
    }
}
