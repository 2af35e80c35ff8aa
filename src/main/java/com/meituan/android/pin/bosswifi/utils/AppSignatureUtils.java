package com.meituan.android.pin.bosswifi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Reads this app's signing certificate as a lowercase SHA-256 hex string, the form quick-app
 * platforms use to identify the calling app.
 */
public final class AppSignatureUtils {

    /**
     * Empty string when the context is null or the signature cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String getAppSignature(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", "getAppSignature error = " + e.getMessage());
            return "";
        }
    }
}
