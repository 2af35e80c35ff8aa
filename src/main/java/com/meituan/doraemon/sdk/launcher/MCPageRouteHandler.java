/*
 * Uses one URL as this handler's query-free filter: the one returned by
 * CommonUtils.getDefaultMiniAppPageUrl. Each Intent it processes goes through
 * CommonUtils.verifyIntent before the Router.Handler superclass handles it. The class is final, so
 * neither the filter nor the check can be overridden.
 */
package com.meituan.doraemon.sdk.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.router.Router;

/**
 * 处理默认小程序页面URL的路由，跳转前先校验Intent
 */
public final class MCPageRouteHandler extends Router.Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("91ce37217ac8fae5f2a0888a66a01140");
    }

    public MCPageRouteHandler() {
        // The no-argument form passes a priority of -2 to the other constructor. How that ranks
        // against other handlers is decided by Router.Handler.
        this(-2);
        // Java requires the this(...) call to come first, so the patch check here runs only after
        // the delegated constructor has finished.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66d7516f89f04f75943dc3d0875b4a78", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66d7516f89f04f75943dc3d0875b4a78");
            return;
        }
    }

    public MCPageRouteHandler(int priority) {
        super(priority);
        // Runs after super(priority), so the priority is already stored by the superclass even
        // when the call is dispatched.
        if (PatchProxy.isSupport(new Object[]{priority}, this, changeQuickRedirect, false, "a844d9a610478aa7c4c9ae3fceaed8d5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{priority}, this, changeQuickRedirect, false, "a844d9a610478aa7c4c9ae3fceaed8d5");
            return;
        }
    }

    @Override
    public final String[] uriWithoutQueryFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e199efe919d2cf70c289ab946f0ad316", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e199efe919d2cf70c289ab946f0ad316");
        }
        // The URL is fetched every time the filter is requested. The array always holds exactly
        // one entry.
        return new String[] {
                CommonUtils.getDefaultMiniAppPageUrl()
        };
    }

    @Override
    public final boolean processIntent(Context context, Intent intent, int formatType, Bundle extras) {
        if (PatchProxy.isSupport(new Object[]{context, intent, formatType, extras}, this, changeQuickRedirect, false, "0d0112542bdbe7ae57f569e3eeaf00de", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, intent, formatType, extras}, this, changeQuickRedirect, false, "0d0112542bdbe7ae57f569e3eeaf00de");
        }

        // Runs before super.processIntent so the check comes first. Nothing it returns is used,
        // and the boolean result comes only from the superclass.
        CommonUtils.verifyIntent(context, formatType, intent);
        return super.processIntent(context, intent, formatType, extras);
    }
}
