/*
 * Records, for each of two asset kinds (JS and group), the app version code at which that asset
 * was last copied, in one private SharedPreferences file. Each should-copy check compares the
 * installed version code with the stored one and answers true only when the installed code is
 * higher. Each update call stores the installed code, so the matching check then reports false
 * until the version code rises. The version code comes from the PackageManager and falls back to 0
 * when it cannot be read. The two kinds use separate keys and never affect each other.
 */
package com.dianping.picassocache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicassoCachePreference {

    /**
     * Name of the private preferences file shared by all four check and update methods.
     */
    public static final String PICASSO_CACHE_SP = "PICASSO_CACHE_SP";
    /**
     * Key holding the version code stored by the last updateLastCopiedJSVersion call.
     */
    public static final String LAST_SYNC_JS_VERSION = "LAST_SYNC_JS_VERSION";
    /**
     * Key holding the version code stored by the last updateLastCopiedGroupVersion call.
     */
    public static final String LAST_SYNC_GROUP_VERSION = "LAST_SYNC_GROUP_VERSION";
    /**
     * Starts null; when it is set and PatchProxy.isSupport accepts a call, that method returns
     * PatchProxy.accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9169484504555188066L);
    }

    public static boolean shouldCopyJS(Context context) {

        // Defaults to copying, and is cleared only when the stored version has caught up.
        boolean result = true;

        ChangeQuickRedirect changeQuickRedirect = PicassoCachePreference.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b6ec05e5707fa2e9cf627de6fe49b8ad", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b6ec05e5707fa2e9cf627de6fe49b8ad");
        }
        SharedPreferences sp = context.getSharedPreferences(PICASSO_CACHE_SP, Context.MODE_PRIVATE);
        // A missing key reads as 0, so on first run any positive version code gives true.
        int lastVersion = sp.getInt(LAST_SYNC_JS_VERSION, 0);
        // Example: stored 120 and installed 121 gives true, while installed 120 gives false. An
        // unreadable package yields 0, which never exceeds a stored value of 0 or more.
        if (getVersionCode(context) <=  lastVersion) {
            result = false;
        }

        return result;
    }

    public static void updateLastCopiedJSVersion(Context context) {

        ChangeQuickRedirect changeQuickRedirect = PicassoCachePreference.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "53aa82d9ba02aac3cb6eaac5a0cf704f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "53aa82d9ba02aac3cb6eaac5a0cf704f");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PICASSO_CACHE_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // If the package info cannot be read, 0 is stored, and a later successful read of any
        // positive code triggers a copy again.
        editor.putInt(LAST_SYNC_JS_VERSION, getVersionCode(context));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // check made right after this call already sees the new version.
        editor.apply();
    }

    public static boolean shouldCopyGroup(Context context) {

        boolean result = true;

        ChangeQuickRedirect changeQuickRedirect = PicassoCachePreference.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "cfa9cab0525443897bf110d5e24891b6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "cfa9cab0525443897bf110d5e24891b6");
        }
        SharedPreferences sp = context.getSharedPreferences(PICASSO_CACHE_SP, Context.MODE_PRIVATE);
        // Same file as the JS check but a separate key, so updating one kind never suppresses
        // copying of the other.
        int lastVersion = sp.getInt(LAST_SYNC_GROUP_VERSION, 0);
        if (getVersionCode(context) <=  lastVersion) {
            result = false;
        }

        return result;
    }

    public static void updateLastCopiedGroupVersion(Context context) {

        ChangeQuickRedirect changeQuickRedirect = PicassoCachePreference.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d42afe0d5f3765d96a4014d6f8e3dd00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d42afe0d5f3765d96a4014d6f8e3dd00");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PICASSO_CACHE_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(LAST_SYNC_GROUP_VERSION, getVersionCode(context));
        editor.apply();
    }

    /**
     * Returns the installed version code, or 0 when getPackageInfo yields null.
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return 0;
        }
        return packageInfo.versionCode;
    }

    // Returns null when the package info cannot be read
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo;
        try {
            // Any exception here is caught and printed rather than thrown, so callers only ever
            // see null.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo;
    }
}
