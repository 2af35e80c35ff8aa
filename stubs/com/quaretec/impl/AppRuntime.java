// Stand-in for com.quaretec.impl.AppRuntime: China Unicom auth SDK app/SIM facts (package, signing MD5, version, MNC) (not the original).
package com.quaretec.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

public class AppRuntime {
    private static volatile AppRuntime instance;
    private final Context context;

    private AppRuntime(Context context) {
        this.context = context;
    }

    public static AppRuntime getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRuntime.class) {
                if (instance == null) {
                    instance = new AppRuntime(context);
                }
            }
        }
        return instance;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /** Hex MD5 of the package's first signing certificate, "" when unavailable. */
    public String getSignature(String packageName) {
        return signatureMd5(context, packageName);
    }

    static String signatureMd5(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The stand-in does not read the subscriber id. */
    public String getImsi() {
        return "";
    }

    /** MNC part of the SIM operator code, "" when unknown. */
    public String getMnc() {
        try {
            String simOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
            return simOperator != null && simOperator.length() > 3 ? simOperator.substring(3) : "";
        } catch (Throwable e) {
            return "";
        }
    }
}
