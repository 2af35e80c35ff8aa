/*
 * Adds signature entries to an outgoing request and reports the outcome and timing of each
 * attempt. The three public entry points differ only in whether the request is POST, whether it
 * carries a body and whether an explicit method string is given, and all of them call
 * doBuildSignedUri. That method wraps the inputs in an anonymous CandyBaseMaterial and passes it
 * to ShellBridge.main3 with code 120. It then merges any Map that comes back into the caller's
 * map. The static fields firstSign, isMainProcess and processHash are shared across calls: the
 * first call that gets past the load check fills them, and every later report reuses them.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.sign.core;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.dfingerprint.DFPConfigs;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.mtguard.ShellBridge;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URI;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

public final class CandySigner {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by the first signing call that gets past the load check, so the process lookup below
     * runs only once.
     */
    public static boolean firstSign = true;
    public static boolean isMainProcess = false;
    /**
     * CRC32 of the trimmed process name modulo 1000, so it ranges from 0 to 999; it is also 0 when
     * the name is unavailable.
     */
    public static int processHash = 0;
    public static final String REPORT_TAG = "s/m";

    /**
     * GET variant with no body and no explicit method, so the material reports GET through
     * isPost() false; str is the user agent and str2 the content type; map receives the signature
     * entries; map2 supplies the request headers read while signing.
     */
    public static URI buildSignedUri(Context context, URI uri, String str, String str2, Map<String, String> map, Map<String, String> map2) {
        if (PatchProxy.isSupport(new Object[]{context, uri, str, str2, map, map2}, null, changeQuickRedirect, true, "b24cb360114bb0aa78d5bc3918862546", 6917529027641081856L)) {
            return (URI) PatchProxy.accessDispatch(new Object[]{context, uri, str, str2, map, map2}, null, changeQuickRedirect, true, "b24cb360114bb0aa78d5bc3918862546");
        }
        return doBuildSignedUri(context, uri, false, null, str, str2, map, null, map2);
    }

    /**
     * POST with a body; a non-empty str3 replaces POST as the method after upper-casing, so "put"
     * becomes "PUT".
     */
    public static URI buildSignedPostUri(Context context, URI uri, byte[] bArr, String str, String str2, Map<String, String> map, String str3, Map<String, String> map2) {
        if (PatchProxy.isSupport(new Object[]{context, uri, bArr, str, str2, map, str3, map2}, null, changeQuickRedirect, true, "a3b4ddf6a144e961ab589512fa4db020", 6917529027641081856L)) {
            return (URI) PatchProxy.accessDispatch(new Object[]{context, uri, bArr, str, str2, map, str3, map2}, null, changeQuickRedirect, true, "a3b4ddf6a144e961ab589512fa4db020");
        }
        return doBuildSignedUri(context, uri, true, bArr, str, str2, map, str3, map2);
    }

    /**
     * Same as buildSignedPostUri but without an explicit method, so the material reports POST.
     */
    public static URI buildSignedPostUriNoType(Context context, URI uri, byte[] bArr, String str, String str2, Map<String, String> map, Map<String, String> map2) {
        if (PatchProxy.isSupport(new Object[]{context, uri, bArr, str, str2, map, map2}, null, changeQuickRedirect, true, "62e0b8185f4868638a5e1dbac9fe42ef", 6917529027641081856L)) {
            return (URI) PatchProxy.accessDispatch(new Object[]{context, uri, bArr, str, str2, map, map2}, null, changeQuickRedirect, true, "62e0b8185f4868638a5e1dbac9fe42ef");
        }
        return doBuildSignedUri(context, uri, true, bArr, str, str2, map, null, map2);
    }

    /**
     * Returns the input uri unchanged when loading failed. Otherwise it returns a re-parsed copy
     * of uri, or null if that parse throws. The signature itself is delivered through map, not
     * through the returned URI.
     */
    private static URI doBuildSignedUri(Context context, URI uri, boolean z, byte[] bArr, String str, String str2, Map<String, String> map, String str3, Map<String, String> map2) {
        Map map3;
        URI uri2;
        int i;
        long currentTimeMillis;
        if (PatchProxy.isSupport(new Object[]{context, uri, new Byte(z ? (byte) 1 : 0), bArr, str, str2, map, str3, map2}, null, changeQuickRedirect, true, "e1464aab252f39a26ea3e5c01245eae4", 6917529027641081856L)) {
            return (URI) PatchProxy.accessDispatch(new Object[]{context, uri, new Byte(z ? (byte) 1 : 0), bArr, str, str2, map, str3, map2}, null, changeQuickRedirect, true, "e1464aab252f39a26ea3e5c01245eae4");
        }
        // Start time; its difference from currentTimeMillis3 is the signing duration sent with the
        // final report.
        long currentTimeMillis2 = System.currentTimeMillis();
        // Without a successful load nothing is signed: code 9005 is reported and the input URI is
        // returned as is.
        if (!MTGuard.loadInitSuccess) {
            DFPConfigs.report(REPORT_TAG, 9005, 0, 0, 0L);
            return uri;
        }
        // Signing still goes ahead before app init completes; only a log line records it.
        if (!MTGuard.appInitSuccess && uri != null) {
            MTGuardLog.setLogan("add sign before appInitSuccess:" + uri.getScheme() + uri.getHost() + uri.getPath());
        }
        CandyBaseMaterial candyBaseMaterial = new CandyBaseMaterial() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final URI getFinalUri() {
                return uri;
            }

            @Override
            public final String getHost() {
                return uri.getHost();
            }

            @Override
            public final boolean isPost() {
                return z;
            }

            @Override
            public final byte[] getPostContent() {
                return bArr;
            }

            @Override
            public final String getUserAgent() {
                return str;
            }

            @Override
            public final String getContentType() {
                return str2;
            }
        };
        // Only a non-empty string overrides the method; Locale.ROOT keeps upper-casing free of
        // locale rules such as the Turkish dotted i.
        if (!TextUtils.isEmpty(str3)) {
            candyBaseMaterial.setHttpMethod(str3.toUpperCase(Locale.ROOT));
        }
        try {
            // Round-trips the URI through the android.net.Uri builder; any throwable, including
            // one from a null uri, is logged and leaves uri2 null.
            uri2 = URI.create(Uri.parse(candyBaseMaterial.getOriginalUri().toASCIIString()).buildUpon().toString());
        } catch (Throwable th) {
            MTGuardLog.setErrorLogan(th);
            uri2 = null;
        }
        // Headers are set before main3 runs because the material is read during that call.
        candyBaseMaterial.setHeaders(map2);
        try {
            Object[] main3 = ShellBridge.main3(120, new Object[]{candyBaseMaterial});
            // Only a non-empty array whose first element is a Map is accepted; anything else, or
            // an exception, means no signature.
            if (main3 == null || main3.length <= 0 || !(main3[0] instanceof Map)) {
                map3 = null;
            } else {
                map3 = (Map) main3[0];
            }
        } catch (Throwable th2) {
            MTGuardLog.setErrorLogan(th2);
            map3 = null;
        }
        if (map3 != null) {
            // map must be non-null whenever signing succeeds; the signature entries overwrite keys
            // of the same name already in it.
            map.putAll(map3);
        } else {
            // Code 9001 marks a failed signing, yet the call still goes on to the timing report
            // and returns.
            DFPConfigs.report(REPORT_TAG, 9001, 0, 0, 0L);
        }
        // End time is taken before the one-time setup, so the process lookup is not counted in the
        // reported duration.
        long currentTimeMillis3 = System.currentTimeMillis();
        if (firstSign) {
            firstSign = false;
            String processName = getProcessName();
            if (TextUtils.isEmpty(processName)) {
                processHash = 0;
            } else {
                String trim = processName.trim();
                if (TextUtils.isEmpty(trim)) {
                    currentTimeMillis = 0;
                } else {
                    CRC32 crc32 = new CRC32();
                    crc32.update(trim.getBytes());
                    // Example: a CRC32 value of 4123456789 gives a processHash of 789.
                    currentTimeMillis = crc32.getValue() % 1000;
                }
                processHash = (int) currentTimeMillis;
            }
            String currentProcessName = getProcessName();
            boolean equals;
            String packageName;
            // This counts as the main process only when the process name equals
            // MTGuard.sPackageName exactly; it is false when either one is empty.
            if (!TextUtils.isEmpty(currentProcessName) && !TextUtils.isEmpty(packageName = MTGuard.sPackageName)) {
                equals = packageName.equals(currentProcessName);
            } else {
                equals = false;
            }
            isMainProcess = equals;
            // Logs the time from first launch to the end of this first signing.
            MTGuardLog.setLogan("siua first cost:" + (currentTimeMillis3 - MTGuard.sFirstLaunchTime));
            if (uri != null) {
                MTGuardLog.setLogan("first add sign:" + uri.getScheme() + uri.getHost() + uri.getPath());
            }
        }
        int i2 = 0;
        // The value reported as i is the length of the "mtgsig" entry, or 0 when that entry is
        // absent or signing failed.
        if (map3 != null && !map3.isEmpty()) {
            String str4 = (String) map3.get("mtgsig");
            if (str4 != null) {
                i2 = str4.length();
            }
            i = i2;
        } else {
            i = 0;
        }
        // The main process reports 2001 before app init and 2002 after. Other processes report
        // 3000 or 4000 plus processHash, so processHash 417 after init gives 4417. Because
        // processHash stays below 1000, these ranges never overlap.
        DFPConfigs.report(REPORT_TAG, MTGuard.appInitSuccess ? isMainProcess ? 2002 : processHash + 4000 : isMainProcess ? 2001 : processHash + 3000, i, 0, currentTimeMillis3 - currentTimeMillis2);
        return uri2;
    }

    /**
     * True only when both the process name and the package name are known and equal, the same test
     * done inline in doBuildSignedUri.
     */
    private static boolean checkMainProcess() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1339772806a365f102c67f2db56e4feb", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1339772806a365f102c67f2db56e4feb")).booleanValue();
        }
        String processName = getProcessName();
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        String str = MTGuard.sPackageName;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.equals(processName);
    }

    private static String getProcessName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b25e848c4c832de8f5fcd1b571ccd93f", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b25e848c4c832de8f5fcd1b571ccd93f");
        }
        // API 28 and above offer Application.getProcessName. Earlier versions reflect on
        // ActivityThread, using currentProcessName from API 18 and currentPackageName before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try {
            return (String) Class.forName("android.app.ActivityThread").getDeclaredMethod(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "currentProcessName" : "currentPackageName", new Class[0]).invoke(null, new Object[0]);
        } catch (Throwable th) {
            MTGuardLog.setErrorLogan(th);
            return null;
        }
    }

    /**
     * Same CRC32-modulo-1000 reduction as the inline processHash computation; an empty or null
     * input gives 0; getBytes uses the platform default charset.
     */
    private static int hashString(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "d173c2433c099abe420756d80e89a320", 6917529027641081856L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "d173c2433c099abe420756d80e89a320")).intValue();
        } else if (TextUtils.isEmpty(str)) {
            return 0;
        } else {
            CRC32 crc32 = new CRC32();
            crc32.update(str.getBytes());
            // getValue is non-negative and below 2^32, so the remainder lies in 0 to 999 and the
            // int cast loses nothing.
            return (int) (crc32.getValue() % 1000);
        }
    }
}
