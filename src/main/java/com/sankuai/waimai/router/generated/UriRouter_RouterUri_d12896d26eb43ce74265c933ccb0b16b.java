/*
 * Passes the handler route entries for account screens (captcha, login, store choice) and for web
 * view screens, each as a path string and an Activity class name, after the same patch check the
 * other route files use.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

public class UriRouter_RouterUri_d12896d26eb43ce74265c933ccb0b16b implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(j handler) {
        Object[] args = {handler};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        // Hand the call over to an installed hotfix patch, if any
        if (PatchProxy.isSupport(args, this, quickRedirect, false, "786749826d94e628e1cec567489520b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, quickRedirect, false, "786749826d94e628e1cec567489520b3");
            // A patched init returns here, so none of the entries below run.
            return;
        }
        handler.a("", "", "/meituanwaimaibusiness/modules/main/CaptchaActivityWhenLoggedIn", "com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn", false);
        handler.a("", "", "/login", "com.sankuai.meituan.waimaib.account.passport.login.ELoginActivity", false);
        handler.a("", "", "/poi/poiChoose", "com.sankuai.meituan.waimaib.account.poi.PoiChooseActivity", false);
        handler.a("", "", "/pick/city", "com.sankuai.wme.knb.mtnb.CitiesListActivity", false);
        handler.a("", "", "/knb/food/info/list", "com.sankuai.wme.knb.mtnb.FoodInfoListActivity", false);
        handler.a("", "", "/sub_web", "com.sankuai.wme.knb.webprocess.SubProKNBWebViewActivity", false);
        // KNBWebViewActivity gets two entries, /web here and /browser next. The /sub_web path
        // names a separate class in the webprocess package.
        handler.a("", "", "/web", "com.sankuai.wme.knb.KNBWebViewActivity", false);
        handler.a("", "", "/browser", "com.sankuai.wme.knb.KNBWebViewActivity", false);
    }
}
