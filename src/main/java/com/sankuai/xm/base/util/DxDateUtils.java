/*
 * Formats the current time as year, month and day joined by colons.
 */
package com.sankuai.xm.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;

import pnf.this_.object.does.not.Exist;

public class DxDateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DxDateUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "934c44afd56f770c5a6e0a33346f367d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "934c44afd56f770c5a6e0a33346f367d", new Class[0], void.class);
        }
    }

    /**
     * A new SimpleDateFormat is built on each call, using the default locale and time zone.
     * DateFormat.format accepts the Long as milliseconds since the epoch and yields a four-digit
     * year, then a zero-padded two-digit month and day.
     */
    public static String getCurrentDate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3376482ae8bf105441a72223915cf721", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3376482ae8bf105441a72223915cf721", new Class[0], String.class);
        }
        return new SimpleDateFormat("yyyy:MM:dd").format(Long.valueOf(System.currentTimeMillis()));
    }
}
