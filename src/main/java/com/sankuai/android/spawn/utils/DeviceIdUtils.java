/*
 * Returns a device identifier string through two private static methods: getDeviceId forwards to
 * getDeviceIdForKey with an empty key. Each method first asks PatchProxy.isSupport about
 * changeQuickRedirect and, when it answers true, returns the result of accessDispatch instead of
 * running its own body. Otherwise the chain ends in a fixed string that depends on neither the key
 * nor the context.
 */
package com.sankuai.android.spawn.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeviceIdUtils {
    /**
     * Shared static redirect that each method below hands to PatchProxy before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5602296523260252135L);
    }

    @Deprecated
    private static String getDeviceId(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = DeviceIdUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d5b961adff72effdab1a0db2b235863a",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d5b961adff72effdab1a0db2b235863a");
        }
        return getDeviceIdForKey("", context);
    }

    /**
     * 固定返回占位标识
     */
    @Deprecated
    @SuppressLint("MissingPermission")
    private static String getDeviceIdForKey(String key, Context context) {
        Object[] args = {key, context};
        ChangeQuickRedirect redirect = DeviceIdUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5e0834145082466aa2cfa1860b7cb235",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "5e0834145082466aa2cfa1860b7cb235");
        }
        // Key and context are never read on this path, so every caller gets the same value.
        return "DeviceId0";
    }
}
