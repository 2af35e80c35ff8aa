/*
 * Produces a random UUID in the standard 36-character hyphenated form through UUID.randomUUID,
 * unless PatchProxy dispatches the call through changeQuickRedirect.
 */
package com.sankuai.android.spawn.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.UUID;

public final class UuidUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(897997322144732733L);
    }

    private static String generateUuid() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = UuidUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fc29dccf4bc8098f12713c16ac4c9dcc",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "fc29dccf4bc8098f12713c16ac4c9dcc");
        }
        // A new value on every call; nothing is cached or stored.
        return UUID.randomUUID().toString();
    }
}
