/*
 * Registers one pattern for http and https addresses with a WebUriHandler, after first letting
 * PatchProxy take the call and skip the registration.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.web.wme.router.WebUriHandler;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;

/**
 * 自动生成的UriRouter RouterRegex接口实现，请勿修改。
 */
public class UriRouter_RouterRegex_b8bfe2352fcb3c6ccdf05455982a6090 implements IRegexAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(RegexAnnotationHandler regexRegistry) {
        Object[] params = {regexRegistry};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "44b50fa85b987c31db2b6e459fc55938", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "44b50fa85b987c31db2b6e459fc55938");
            return;
        }
        // Passes true and 100 where every other regex entry in these registrars passes false and
        // 0. The http(s) pattern paired with H5JumpHandler elsewhere matches the same addresses.
        regexRegistry.register("^http(s)?://.*", new WebUriHandler(), true, 100);
    }
}
