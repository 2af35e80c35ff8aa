/*
 * Computes the SHA-1 fingerprint of the app's first signing certificate as colon-separated
 * uppercase hex and caches it in a static field. An empty cache means the fingerprint is not yet
 * computed, so a failed attempt leaves it empty and the next call tries again. Errors are reported
 * rather than thrown.
 */
package com.sankuai.meituan.location.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;

import java.security.MessageDigest;

public class SignatureUtils {
    public static final String TAG = "SignatureUtils";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the cached fingerprint. It is volatile so a value written by one thread is seen by
     * others, and the empty string marks it as not yet computed.
     */
    public static volatile String sha1;

    static {
        Paladin.record(239434909924291486L);
        sha1 = "";
    }

    public static String getSignSha1(@NonNull Context context) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect2, true, "35bf9898fe13017949f3a8ed168b9457", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect2, true, "35bf9898fe13017949f3a8ed168b9457");
        } else if (!TextUtils.isEmpty(sha1)) {
            return sha1;
        } else {
            if (context != null) {
                PackageManager pm = context.getPackageManager();
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES; only the first signature is
                    // hashed.
                    byte[] cert = pm.getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    digest.update(cert);
                    sha1 = toHexString(digest.digest());
                } catch (Exception e) {
                    LocateLog.reportException(TAG, e);
                }
            }
            // Returns the cached value, which is still empty if the context was null or hashing
            // failed.
            return sha1;
        }
    }

    /**
     * The separator goes only between bytes, so bytes 0x0A and 0xFF give "0A:FF", and an empty
     * array gives an empty string.
     */
    private static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        int len = b.length;
        for (int i = 0; i < len; i++) {
            byte2hex(b[i], sb);
            if (i < len - 1) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    private static void byte2hex(byte b, StringBuffer buf) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(b), buf}, null, changeQuickRedirect2, true, "59bf49543a563b6b9a14777812041c5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b), buf}, null, changeQuickRedirect2, true, "59bf49543a563b6b9a14777812041c5c");
            return;
        }
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Masking before the shift keeps the index in 0..15 even though a negative byte
        // sign-extends. For b = -1, b & 240 is 240, which shifts to 15 and gives 'F'; b & 15 is 15
        // and gives another 'F'.
        buf.append(chars[(b & 240) >> 4]);
        buf.append(chars[b & 15]);
    }
}
