/*
 * Opens the shop decoration screen when this router entry is invoked: openMain ignores the uri and
 * intent it receives and starts the "/shopDecoration" route from the given context through
 * WmRouterHelper.
 */
package com.sankuai.wme.decoration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.router.IRouterMainApi;

public class RouterDecorationManager implements IRouterMainApi {
    public final static String ROUTER_NAME = "router_decoration";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5912336918984386395L);
    }

    @Override
    public final void openMain(Context context, @Nullable Uri uri, @Nullable Intent intent) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/shopDecoration").start(context);
    }
}
