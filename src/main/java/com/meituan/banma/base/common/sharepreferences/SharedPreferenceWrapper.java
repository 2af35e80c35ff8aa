/*
 * Stores and reads string, int, long, boolean and float values under string keys in one named
 * Android SharedPreferences file, as an implementation of PreferenceStore. The constructor opens
 * the file once, and every getter and setter works on it directly. Getters return the caller's
 * default when the key is missing. Each write, including remove, builds a fresh Editor and calls
 * commit(), so the change is written before the call returns. Each typed getter and setter first
 * asks the Robust PatchProxy whether a patch replaces it; if so, it dispatches to the patch and
 * skips its own body.
 */
package com.meituan.banma.base.common.sharepreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharedPreferenceWrapper implements PreferenceStore {
    /**
     * Static patch slot passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing preferences; it is public, so writes made straight through it bypass the wrapper and
     * its patch checks.
     */
    public SharedPreferences prefs;

    static {
        Paladin.record(-6928083407285337623L);
    }

    /**
     * Opens the file named str with Android mode flags i. Android hands out one shared instance
     * per name within a process, so wrappers built with the same name see each other's writes at
     * once.
     */
    public SharedPreferenceWrapper(Context context, String str, int i) {
        this.prefs = context.getSharedPreferences(str, i);
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void putString(String str, String str2) {
        // Arguments are boxed into an array for the patch check. When a patch applies,
        // accessDispatch runs in place of the body and nothing is written here.
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c8769052f3d62f9e8962f38272d1a70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c8769052f3d62f9e8962f38272d1a70");
            return;
        }
        // commit() writes synchronously on the calling thread, which the SuppressLint annotation
        // permits. Passing null as str2 removes the key, as SharedPreferences.Editor defines.
        this.prefs.edit().putString(str, str2).commit();
    }

    @Override
    public final String getString(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "614ff5a9fae50d27abd120b2e5b0426a", 4611686018427387904L)) {
            // A patched getter returns the patch's result and never reads the file.
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "614ff5a9fae50d27abd120b2e5b0426a");
        }
        // Returns str2 when the key is absent; a key stored with another type throws
        // ClassCastException.
        return this.prefs.getString(str, str2);
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void putInt(String str, int i) {
        Object[] objArr = {str, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c495884a77f80848ae863ad96f84fb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c495884a77f80848ae863ad96f84fb7");
            return;
        }
        this.prefs.edit().putInt(str, i).commit();
    }

    // Always reports the key as absent.
    @Override
    public final boolean contains(String str) {
        return false;
    }

    @Override
    public final int getInt(String str, int i) {
        Object[] objArr = {str, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8157ce5ee137df7dbd1b91cb92c144ba", 4611686018427387904L)) {
            // The patch result is cast to Integer before unboxing, so a patch must return an
            // Integer.
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8157ce5ee137df7dbd1b91cb92c144ba")).intValue();
        }
        // For example, getInt with default 5 on a file without the key gives 5.
        return this.prefs.getInt(str, i);
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void putLong(String str, long j) {
        Object[] objArr = {str, new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6a7a2bbed40ba1bbd2347264867ebf4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6a7a2bbed40ba1bbd2347264867ebf4");
            return;
        }
        this.prefs.edit().putLong(str, j).commit();
    }

    @Override
    public final long getLong(String str, long j) {
        Object[] objArr = {str, new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3df489c0a2627c211377904a6d818382", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3df489c0a2627c211377904a6d818382")).longValue();
        }
        return this.prefs.getLong(str, j);
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void putBoolean(String str, boolean z) {
        // The boolean reaches the patch check as a Byte: 1 for true, 0 for false.
        Object[] objArr = {str, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "041136ea0500649fd29d74fff0fedf08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "041136ea0500649fd29d74fff0fedf08");
            return;
        }
        this.prefs.edit().putBoolean(str, z).commit();
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        Object[] objArr = {str, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bba0aec3cd6e56e979abfce3fdde7548", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bba0aec3cd6e56e979abfce3fdde7548")).booleanValue();
        }
        return this.prefs.getBoolean(str, z);
    }

    @Override
    public final float getFloat(String str, float f) {
        Object[] objArr = {str, new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05d53a2176496a70aa7055c3876ac42d", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05d53a2176496a70aa7055c3876ac42d")).floatValue();
        }
        return this.prefs.getFloat(str, f);
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void putFloat(String str, float f) {
        Object[] objArr = {str, new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a82b30e489cd1c234d9487552ddf269", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a82b30e489cd1c234d9487552ddf269");
            return;
        }
        this.prefs.edit().putFloat(str, f).commit();
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void remove(String str) {
        // Unlike the typed setters, removal has no patch check; removing an absent key still
        // commits and changes nothing.
        this.prefs.edit().remove(str).commit();
    }
}
