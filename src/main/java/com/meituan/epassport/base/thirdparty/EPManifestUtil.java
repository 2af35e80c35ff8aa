/*
 * Reads values from the app's own manifest meta-data. Both getters look up the running package's
 * ApplicationInfo with GET_META_DATA and catch any exception, printing its stack trace. The
 * app-key getter falls back to a fixed placeholder id, while the secret getter falls back to null.
 */
package com.meituan.epassport.base.thirdparty;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EPManifestUtil {
    public static final String WEIXIN_KEY = "weixin_key";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3460536570595314329L);
    }

    /**
     * Returns the "weixin_key" meta-data value as a string, or the placeholder id when the entry
     * is absent or the lookup fails.
     */
    public static String getWeiXinAppKey(Context context) {
        // When PatchProxy.isSupport returns true, the call is handed to PatchProxy.accessDispatch
        // and its result is returned in place of the body below.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "2512c6dd66051dedf24aaeffc071f57e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null,
                    changeQuickRedirect, true, "2512c6dd66051dedf24aaeffc071f57e");
        }
        String key = null;
        try {
            // The lookup can throw, for example when the package name is not found; the catch
            // below turns any such failure into the fallback.
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app != null) {
                Bundle bundle = app.metaData;
                if (bundle != null) {
                    // String.valueOf turns a missing (null) entry into the text "null", which the
                    // check below rejects along with empty values.
                    key = String.valueOf(bundle.get(WEIXIN_KEY));
                }
                if (!TextUtils.isEmpty(key) && !TextUtils.equals("null", key)) {
                    return key;
                }
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
        // Reached when there is no metadata bundle, the key is missing or empty, or an exception
        // was caught.
        return "YOUR_WEIXIN_APP_ID";
    }

    /**
     * Reads the manifest meta-data entry "weixin_secret" (key guessed after "weixin_key"); null when
     * it is missing.
     */
    public static String getWeiXinAppSecret(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app != null && app.metaData != null) {
                Object secret = app.metaData.get("weixin_secret");
                // Non-string values, such as a number, are converted with String.valueOf rather
                // than cast.
                return secret == null ? null : String.valueOf(secret);
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
        return null;
    }
}
