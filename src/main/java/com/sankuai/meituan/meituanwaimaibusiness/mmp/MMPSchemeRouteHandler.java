/*
 * Routes requests whose text begins with the mmp scheme prefix. a(request) accepts a request only
 * when its string form starts with MT_SCHEME_PREFIX. a(request, callback) strips the scheme and
 * host part from request.e, opens the rest as a path through WmRouterHelper, and passes
 * request.d_3 to open.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.WmRouterHelper;

public final class MMPSchemeRouteHandler extends h {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2213738839317056027L);
    }

    private static final String MT_SCHEME_PREFIX = "itakeawaybiz://waimaieapi.meituan.com/mmp";

    @Override
    public final boolean a(@NonNull j request) {
        String url = request.toString();
        // A null string form is rejected rather than causing an exception.
        return url != null && url.startsWith(MT_SCHEME_PREFIX);
    }

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        final String url = request.e.toString();
        // Example: the prefix followed by "?x=1" becomes "/mmp?x=1"; replace removes every
        // occurrence of the text, not only the leading one.
        final String path = url.replace("itakeawaybiz://waimaieapi.meituan.com", "");
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), path).open(request.d_3);
    }
}
