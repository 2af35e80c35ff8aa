/*
 * Uses reflection to pull a WebViewClient out of a KNBWebCompat in two hops. The public method
 * takes the first field of KNBWebCompat whose declared type is KNBWebCompatDelegate and reads it
 * from the compat. The private overload then reads the first KNBWebViewClient-typed field from
 * that delegate. Each method first lets PatchProxy dispatch to a patched version. Any failure is
 * logged and gives null.
 */
package com.sankuai.meituan.android.knb;

import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebViewClient;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class KNBReflect {

    public static final String TAG = "KNBReflect";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3961059889331708446L);
    }

    /**
     * Reads the KNBWebViewClient held by the compat's delegate via reflection.
     */
    @Nullable
    public static WebViewClient getWebViewClient(KNBWebCompat compat) {
        Object[] objArr = {compat};
        ChangeQuickRedirect changeQuickRedirect = KNBReflect.changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patched result is returned and the
        // reflective lookup is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4cb426ec9271a8ec966daee1e61c1838",
                4611686018427387904L)) {
            return (WebViewClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "4cb426ec9271a8ec966daee1e61c1838");
        }
        try {
            for (Field field : KNBWebCompat.class.getDeclaredFields()) {
                // Exact type comparison, so a field declared as a subtype or supertype does not
                // match.
                if (field.getType() == KNBWebCompatDelegate.class) {
                    // Lets a private field be read; otherwise field.get throws, the catch logs it
                    // and null is returned.
                    field.setAccessible(true);
                    // A null delegate makes field.get in the overload throw, which is caught there
                    // and yields null.
                    return getWebViewClient((KNBWebCompatDelegate) field.get(compat));
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    private static WebViewClient getWebViewClient(KNBWebCompatDelegate delegate) {
        Object[] objArr = {delegate};
        ChangeQuickRedirect changeQuickRedirect = KNBReflect.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e3fe5cfc79612312f34ccf0730202858",
                4611686018427387904L)) {
            return (WebViewClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "e3fe5cfc79612312f34ccf0730202858");
        }
        try {
            for (Field field : KNBWebCompatDelegate.class.getDeclaredFields()) {
                if (field.getType() == KNBWebViewClient.class) {
                    field.setAccessible(true);
                    // Returns the stored value unchanged, which may itself be null.
                    return (WebViewClient) field.get(delegate);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }
}
