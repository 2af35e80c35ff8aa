/*
 * Holds one process-wide router instance and the environment that selected it, and forwards URI
 * registrations, handler registrations and requests to that instance. initialize must run first:
 * it stores the environment once and either builds the router and registers it through
 * com.sankuai.waimai.router.b, or fetches one from there. The registration and dispatch methods
 * reach the instance only through getRouter, which reports a missing router but returns it anyway.
 * Each method first asks PatchProxy whether a replacement exists, and if one does, dispatches to
 * it and skips its own body.
 */
package com.sankuai.waimai.foundation.router.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.router.interfaces.RouterConstants;
import com.sankuai.waimai.foundation.router.interfaces.RouterUriMatcher;
import com.sankuai.waimai.foundation.router.interfaces.WMRouterEnvironment;
import com.sankuai.waimai.foundation.utils.UriUtils;
import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.e;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.i;

public final class WMRouterManager {
    static {
        Paladin.record(-9053956749730509871L);
    }

    /**
     * Built from a Context and held in a static field, which the lint suppression covers; it stays
     * null until initialize assigns it.
     */
    @SuppressLint("StaticFieldLeak")
    public static com.sankuai.waimai.router.common.a router;

    /**
     * Set only by initialize, and being non-null is what makes every later initialize call do
     * nothing.
     */
    public static RouterUriMatcher environment;

    public static ChangeQuickRedirect changeQuickRedirect;

    private static void initialize(Context context, RouterUriMatcher environment) {
        // The arguments are packed for PatchProxy; if isSupport reports a replacement,
        // accessDispatch runs that instead and the body below is skipped. Every other method
        // repeats this guard with its own key.
        Object[] args = {context, environment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "613822a6a8997bae763dc61ba3d1e82c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "613822a6a8997bae763dc61ba3d1e82c");
            return;
        }
        // Only the first call with a non-null environment takes effect; a null environment or a
        // repeat call leaves both static fields untouched. The environment is stored before the
        // router is built, so if building throws, later calls still skip.
        if (WMRouterManager.environment == null && environment != null) {
            WMRouterManager.environment = environment;
            // Branches are tried in order and the first true one wins; the first and the last both
            // build from RouterConstants.scheme and host, and every branch except the shared one
            // registers the new router with b.a.
            if (WMRouterEnvironment.useOwnScheme(context)) {
                router = new com.sankuai.waimai.router.common.a(context, RouterConstants.scheme, RouterConstants.host);
                com.sankuai.waimai.router.b.a(router);
            } else if (WMRouterEnvironment.useSharedRouter(context)) {
                // reuse the root handler that is already registered
                router = (com.sankuai.waimai.router.common.a) com.sankuai.waimai.router.b.b();
            } else if (WMRouterEnvironment.useDianpingScheme(context)) {
                // A fixed literal scheme and host pair is used here instead of the RouterConstants
                // values.
                router = new com.sankuai.waimai.router.common.a(context, "dianping", "waimai.dianping.com");
                com.sankuai.waimai.router.b.a(router);
            } else {
                router = new com.sankuai.waimai.router.common.a(context, RouterConstants.scheme, RouterConstants.host);
                com.sankuai.waimai.router.b.a(router);
            }
        }
    }

    private static void setHandler(e handler) {
        Object[] args = {handler};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9d59074d9eecb6d06ebef49733cf9914",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9d59074d9eecb6d06ebef49733cf9914");
            return;
        }
        // Overwrites field h of the current router, so a second call replaces the first handler;
        // initialize must already have run.
        getRouter().h = handler;
    }

    public static RouterUriMatcher getEnvironment() {
        // Returns null before initialize; it does not go through getRouter, so nothing is reported
        // in that case.
        return environment;
    }

    private static void routeToActivity(String relativeUri,
                                        Class<? extends Activity> initialClass) {
        Object[] args = {relativeUri, initialClass};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dc50699e9bedf6f89db7a87fa68baa3a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "dc50699e9bedf6f89db7a87fa68baa3a");
            return;
        }
        // Unlike the open and flag variants, the relative URI is first passed with routerBasePath
        // through UriUtils.resolve, and only the result reaches field a.
        String uri = UriUtils.resolve(relativeUri, RouterConstants.routerBasePath);
        getRouter().a.a(uri, initialClass);
    }

    private static void routeToHandler(String relativeUri, @NonNull h initialClass) {
        Object[] args = {relativeUri, initialClass};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "97dffa42cb10d04a1194fd6d6fa61e0a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "97dffa42cb10d04a1194fd6d6fa61e0a");
            return;
        }
        String uri = UriUtils.resolve(relativeUri, RouterConstants.routerBasePath);
        // Same resolve step as routeToActivity, but the target passed on is an h instance rather
        // than an Activity class.
        getRouter().a.a(uri, initialClass);
    }

    private static void openActivity(String relativeUri,
                                     Class<? extends Activity> activityClass,
                                     boolean replacement) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the PatchProxy
        // argument array.
        Object[] args = {relativeUri, activityClass, new Byte(replacement ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a2dc19e8a8db3ca77a859923f25e0957",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a2dc19e8a8db3ca77a859923f25e0957");
            return;
        }
        // The string goes to field b unresolved, with the two leading arguments null.
        getRouter().b.a(null, null, relativeUri, activityClass, replacement);
    }

    private static void openActivityByResId(Context context, @StringRes int resId,
                                            Class<? extends Activity> activityClass,
                                            boolean replacement) {
        Object[] args = {context, new Integer(resId), activityClass, new Byte(replacement ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f9dedfa6243b13badec9c6ce9f807748",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f9dedfa6243b13badec9c6ce9f807748");
            return;
        }
        // If the resource id has no string, getStringResource yields null and that null is what
        // b.a receives as the path.
        getRouter().b.a(null, null, getStringResource(context, resId), activityClass, replacement);
    }

    private static void routeToHandlerByResId(Context context, @StringRes int resId,
                                              h initialClass) {
        Object[] args = {context, new Integer(resId), initialClass};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "eba402c274d3d07138b966cc004efa27",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "eba402c274d3d07138b966cc004efa27");
            return;
        }
        // The replacement flag is fixed to false, matching routeToHandlerByResIdWithFlag called
        // with false.
        getRouter().b.a(null, null, getStringResource(context, resId), initialClass, false);
    }

    private static void routeToHandlerDefault(String relativeUri,
                                              h initialClass) {
        Object[] args = {relativeUri, initialClass};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6a7aef7384ff7d7c6c6f5a4c80c39912",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6a7aef7384ff7d7c6c6f5a4c80c39912");
            return;
        }
        // Delegates with replacement false, so routeToHandlerWithFlag's own patch check also runs
        // on this path.
        routeToHandlerWithFlag(relativeUri, initialClass, false);
    }

    private static void routeToHandlerWithFlag(String relativeUri,
                                               h initialClass, boolean replacement) {
        Object[] args = {relativeUri, initialClass, new Byte(replacement ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f48750d2371597d5cf0dfe0a23b313cb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f48750d2371597d5cf0dfe0a23b313cb");
            return;
        }
        // Same call shape as openActivity, with an h instance as the target instead of an Activity
        // class.
        getRouter().b.a(null, null, relativeUri, initialClass, replacement);
    }

    private static void routeToHandlerByResIdWithFlag(Context context, int resId,
                                                      h initialClass, boolean replacement) {
        Object[] args = {context, new Integer(resId), initialClass, new Byte(replacement ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f371b63ad139c096d877fc1168f4f7db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f371b63ad139c096d877fc1168f4f7db");
            return;
        }
        // The resource text is looked up before the call, so an unknown id passes null as the
        // path.
        getRouter().b.a(null, null, getStringResource(context, resId), initialClass, replacement);
    }

    private static void dispatchRequest(@NonNull i request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1ec4dde99a20691fd801a1ca44735a2e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "1ec4dde99a20691fd801a1ca44735a2e");
            return;
        }
        // No checks here; the request goes straight to the router's method a.
        getRouter().a(request);
    }

    private static String getStringResource(Context context, @StringRes int resId) {
        Object[] args = {context, new Integer(resId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8d5697045f092c3f0d2f0672063f8efb",
                4611686018427387904L)) {
            // A patched version's return value is cast to String unchanged.
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "8d5697045f092c3f0d2f0672063f8efb");
        }
        // Only Resources.NotFoundException is caught and turned into null; any other failure, such
        // as a null context, still propagates to the caller.
        try {
            return context.getString(resId);
        } catch (Resources.NotFoundException ignored) {
            // unknown resource id
            return null;
        }
    }

    private static com.sankuai.waimai.router.common.a getRouter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9f6ac9a1466bddd3d30931356bd87ce2",
                4611686018427387904L)) {
            return (com.sankuai.waimai.router.common.a) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9f6ac9a1466bddd3d30931356bd87ce2");
        }
        // A missing router is reported by passing a RuntimeException to d.b rather than throwing
        // it here, and null is still returned, so callers such as setHandler then dereference
        // null.
        if (WMRouterManager.router == null) {
            d.b(new RuntimeException("WMUriImplements注册页面前需要先初始化"));
        }
        return WMRouterManager.router;
    }
}
