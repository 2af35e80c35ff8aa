/*
 * Decides whether an installed package's signing certificate is on a fixed allow list. checkSign
 * gets the first non-null signature of the named package from getSign, turns its bytes into a
 * String, digests that with TomDigest.getStringMd5 and looks the digest up in SIGN_MD5S. Failures
 * are reported through UUIDHelper's event log provider. They end as false or null and are not
 * rethrown.
 */
package com.meituan.uuid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

public class PackageSignatureChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Four accepted digest strings. List.contains does an exact, case-sensitive match, so the
     * computed digest must come back in exactly this form.
     */
    private static final List<String> SIGN_MD5S = Arrays.asList("69898dff4a7be36cf36a49cf9970d19a",
            "e5c418104f3e3e404b254ebcd484bc8a",
            "70e6aa01811e50d4f114125e9a0e09d9",
            "c5004af5f0b10acbcb031e9e61df2fd8");

    public static boolean checkSign(Context context, String appName) {
        Object[] objArr = {context, appName};
        ChangeQuickRedirect changeQuickRedirect = PackageSignatureChecker.changeQuickRedirect;
        // When PatchProxy reports a redirect for this call, the dispatched result is returned and
        // none of the checks below run.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "732a21d1e4cac1530161c39d9b0d1d4c", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "732a21d1e4cac1530161c39d9b0d1d4c")).booleanValue();
        } else if (TextUtils.isEmpty(appName)) {
            return false;
        } else {
            boolean contains;
            try {
                // If getSign returns null, new String(null) throws and the catch below turns that
                // into false.
                contains = SIGN_MD5S.contains(TomDigest.getStringMd5(new String(getSign(context, appName))));
            } catch (Exception e) {
                UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
                contains = false;
            }
            return contains;
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static byte[] getSign(Context context, String appName) {
        Object[] objArr = {context, appName};
        ChangeQuickRedirect changeQuickRedirect = PackageSignatureChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fd4a29ff0b0ba713d3b2ac3601fccb9a", 6917529027641081856L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fd4a29ff0b0ba713d3b2ac3601fccb9a");
        }
        try {
            // GET_SIGNATURES fills packageInfo.signatures. An unknown package throws
            // NameNotFoundException, which is caught below.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appName, PackageManager.GET_SIGNATURES);
            int length = packageInfo.signatures.length;
            // Only the first signature with non-null bytes is returned. Any later signatures are
            // ignored.
            for (int i = 0; i < length; i++) {
                byte[] signBytes = packageInfo.signatures[i].toByteArray();
                if (signBytes != null) {
                    return signBytes;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
        }
        // Reached when the package is missing or none of its signatures yields bytes.
        return null;
    }
}
