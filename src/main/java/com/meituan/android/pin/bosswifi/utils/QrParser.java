/*
 * Provides string helpers for Wi-Fi credentials: testing whether a key is hex of a fixed length,
 * adding or removing surrounding double quotes, and pulling single fields out of a
 * semicolon-separated QR payload. The helpers are stateless and independent of each other. Each
 * starts with the PatchProxy redirect check and then works only on its argument. The quote helpers
 * and the field extractors catch every Throwable and return a fallback value instead of throwing.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QrParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4321598710507820202L);
    }

    public static boolean isHexKey(@Nullable String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "26f5144c99a9d4a8bc06f0399ff831b2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "26f5144c99a9d4a8bc06f0399ff831b2")).booleanValue();
        }
        int length = str == null ? 0 : str.length();
        // Only 10, 26 or 58 hex digits pass, which is 5, 13 or 29 bytes of key. For example,
        // "0123456789" is true and "012345678g" is false. A null input gets length 0, so the
        // length test fails before matches could run on null.
        return (length == 10 || length == 26 || length == 58) && str.matches("[0-9A-Fa-f]*");
    }

    public static String quoteIfNeeded(@NonNull String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5dccb06beb1a9b918c1b4339851f0e4c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5dccb06beb1a9b918c1b4339851f0e4c");
        }
        try {
            // TextUtils.isEmpty is also true for null, so a null input comes back as "".
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            int length = str.length() - 1;
            // A value that is already wrapped is returned unchanged: abc becomes "abc", but "abc"
            // stays as it is. A lone " counts as wrapped, because its first and last character are
            // the same quote.
            return (length < 0 || (str.charAt(0) == '\"' && str.charAt(length) == '\"')) ? str : "\"" + str + "\"";
        } catch (Throwable th) {
            th.printStackTrace();
            return str;
        }
    }

    public static String unquote(@NonNull String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e7d4609515c6706d0b7f95cbf0bdad82", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e7d4609515c6706d0b7f95cbf0bdad82");
        }
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            int length = str.length() - 1;
            // Strips one quote from each end only when both are present, so "abc" becomes abc. For
            // a lone ", substring(1, 0) throws; the catch prints the trace and returns the input
            // unchanged.
            return (length < 0 || str.charAt(0) != '\"' || str.charAt(length) != '\"') ? str : str.substring(1, length);
        } catch (Throwable th) {
            th.printStackTrace();
            return str;
        }
    }

    public static String getScreenPassword(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "17ac0a924ba2ded52f9c773e256a9ccd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "17ac0a924ba2ded52f9c773e256a9ccd");
        }
        try {
            // find scans the whole input and takes the text after the first S:, up to but not
            // including the next semicolon. For example, WIFI:T:WPA;S:home;P:secret;; gives home.
            // No match gives "", and a null input throws inside the try, is logged, and also
            // yields "".
            Matcher matcher = Pattern.compile("S:([^;]+)").matcher(str);
            return matcher.find() ? matcher.group(1) : "";
        } catch (Throwable th) {
            LogUtils2.error("ScreenCapture", "getPasswordByQr error = " + th.getMessage());
            return "";
        }
    }

    public static String getPassword(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f74247deb6662cf58075dee50bded42", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4f74247deb6662cf58075dee50bded42");
        }
        try {
            // Same extraction for the P: field; the example payload gives secret. The pattern is
            // compiled again on every call.
            Matcher matcher = Pattern.compile("P:([^;]+)").matcher(str);
            return matcher.find() ? matcher.group(1) : "";
        } catch (Throwable th) {
            LogUtils2.error("ScreenCapture", "getPasswordByQr error = " + th.getMessage());
            return "";
        }
    }

    public static String getSecurityType(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "44a1495437f6ba21a8d4c500a7c53d2e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "44a1495437f6ba21a8d4c500a7c53d2e");
        }
        try {
            // Same extraction for the T: field, giving WPA for the example. Because [^;]+ needs at
            // least one character, an empty T:; is skipped and the search moves on to any later
            // T:.
            Matcher matcher = Pattern.compile("T:([^;]+)").matcher(str);
            return matcher.find() ? matcher.group(1) : "";
        } catch (Throwable th) {
            LogUtils2.error("ScreenCapture", "getSecurityTypeByQr error = " + th.getMessage());
            return "";
        }
    }
}
