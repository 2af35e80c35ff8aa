/*
 * Stores one boolean per caller-given key in a shared preferences file obtained through
 * MSCEnvHelper, so the overlay switch persists across launches. isEnabled reads it with false as
 * the default, while enable and disable write true or false with apply, which updates memory at
 * once and writes to disk in the background.
 */
package com.meituan.msc.dev.performance;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PerformanceViewPrefs {

    /**
     * Each method repeats this name as a literal instead of reading the field, so both must change
     * together.
     */
    public static final String prefsName = "key_debug_performanceview";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9173073586377950501L);
    }

    final boolean isEnabled(Context context, String key) {
        Object[] args = {context, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A key that was never written yields false, so the overlay stays off until enable has run
        // for it.
        return (PatchProxy.isSupport(args, this, redirect, false, "f150d4eb173b89cff0937da9ffc24430", 4611686018427387904L) ? (boolean) PatchProxy.accessDispatch(args, this, redirect, false, "f150d4eb173b89cff0937da9ffc24430") : (MSCEnvHelper.getSharedPreferences(context, "key_debug_performanceview").getBoolean(key, false)));
    }

    final void enable(Context context, String key) {
        Object redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, key}, this, (ChangeQuickRedirect) redirect, false, "e4138c19c50e577aa6927e12372f5c0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, key}, this, (ChangeQuickRedirect) redirect, false, "e4138c19c50e577aa6927e12372f5c0c");
        } else {
            SharedPreferences.Editor editor = MSCEnvHelper.getSharedPreferences(context, "key_debug_performanceview").edit();
            editor.putBoolean(key, true);
            // apply does not block, and a read that follows in the same process already sees true
            // because the in-memory map is updated first.
            editor.apply();
        }

    }

    final void disable(Context context, String key) {
        Object redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, key}, this, (ChangeQuickRedirect) redirect, false, "42308c9acd8e4a03ce0cfc6a1e45039a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, key}, this, (ChangeQuickRedirect) redirect, false, "42308c9acd8e4a03ce0cfc6a1e45039a");
        } else {
            SharedPreferences.Editor editor = MSCEnvHelper.getSharedPreferences(context, "key_debug_performanceview").edit();
            // Writes false instead of removing the key; isEnabled treats both cases alike because
            // its default is false.
            editor.putBoolean(key, false);
            editor.apply();
        }

    }
}
