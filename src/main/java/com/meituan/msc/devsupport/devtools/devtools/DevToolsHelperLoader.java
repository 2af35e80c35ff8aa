/*
 * Picks the process-wide IDevToolsHelperInterface once through the service loader and keeps it in
 * static fields, so later calls reuse it. isServiceLoaded tells whether the helper came from a
 * registered service rather than from the NoOpDevToolsHelper fallback.
 */
package com.meituan.msc.devsupport.devtools.devtools;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.devsupport.devtools.IDevToolsHelperInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class DevToolsHelperLoader {
    public static IDevToolsHelperInterface helper;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guards the one-time lookup in getHelper.
     */
    public static boolean initialized = false;
    public static boolean loadedFromService = false;

    static {
        Paladin.record(8185423632738097794L);
    }

    private static boolean isServiceLoaded() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "491dda41de50dc1369ebe083d0aa5866",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "491dda41de50dc1369ebe083d0aa5866");
        }
        // Runs the lookup first so loadedFromService is set before it is read; without this call
        // the flag would read false until some getHelper call happened.
        getHelper();
        return loadedFromService;
    }

    // Uses the first registered implementation, or a no-op helper when none is registered.
    public static IDevToolsHelperInterface getHelper() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2030b3460fa229778150a8eba52f6336",
                4611686018427387904L)) {
            return (IDevToolsHelperInterface) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2030b3460fa229778150a8eba52f6336");
        }
        if (!initialized) {
            List<IDevToolsHelperInterface> helperList = com.sankuai.meituan.serviceloader.ServiceLoader.getServices(IDevToolsHelperInterface.class, "IDevToolsHelperInterface");
            // A null list and an empty list both lead to the fallback, and loadedFromService stays
            // false.
            if (helperList == null || helperList.isEmpty()) {
                helper = new NoOpDevToolsHelper();
            } else {
                helper = helperList.get(0);
                loadedFromService = true;
            }
            // Set after either branch, so the service lookup happens only once and a service
            // registered later is not seen.
            initialized = true;
        }
        return helper;
    }
}
