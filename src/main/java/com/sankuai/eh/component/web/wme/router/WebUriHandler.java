/*
 * Router handler that accepts a request when EhUrlRouter.shouldHandleEh approves request.d_3
 * together with the string form of request.e. It then builds an Intent whose data is
 * EhUrlRouter.buildEhSchemeUrl of that string and whose "url" extra keeps the original string.
 */
package com.sankuai.eh.component.web.wme.router;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.web.titans.EhUrlRouter;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.j;

public final class WebUriHandler extends h {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8453175552115825916L);
    }

    @Override
    public final boolean a(@NonNull j request) {
        try {
            return EhUrlRouter.shouldHandleEh(request.d_3, request.e.toString());
        } catch (Exception e) {
            EHTrace.a(e);
            // A failing check declines the request with false rather than propagating the
            // exception.
            return false;
        }
    }

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(EhUrlRouter.buildEhSchemeUrl(request.e.toString())));
            intent.putExtra("url", request.e.toString());
            callback.a(com.sankuai.waimai.router.components.h.a(request, intent));
        } catch (Exception e) {
            // If building the intent fails, callback.a() is called with no arguments instead of
            // with the wrapped intent.
            callback.a();
        }
    }
}
