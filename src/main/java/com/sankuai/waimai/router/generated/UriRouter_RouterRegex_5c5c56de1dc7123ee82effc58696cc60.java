/*
 * Adds one regex route to the router so that web URLs, http or https, are handed to an
 * H5JumpHandler. Unless a patch on changeQuickRedirect takes over, init performs this single
 * registration.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.H5JumpHandler;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;

public class UriRouter_RouterRegex_5c5c56de1dc7123ee82effc58696cc60 implements IRegexAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterRegex_5c5c56de1dc7123ee82effc58696cc60() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5f244f3145b4d09406155f0ca2ad3cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5f244f3145b4d09406155f0ca2ad3cb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void init(RegexAnnotationHandler regexRouter) {
        if (PatchProxy.isSupport(new Object[]{regexRouter}, this, changeQuickRedirect, false, "e9ccf6365aa680f2481c1eb09688e999", 4611686018427387904L, new Class[]{RegexAnnotationHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{regexRouter}, this, changeQuickRedirect, false, "e9ccf6365aa680f2481c1eb09688e999", new Class[]{RegexAnnotationHandler.class}, Void.TYPE);
        } else {
            regexRouter.register("http(s)?://.*", new H5JumpHandler(), false, 0);
        }
    }
}
