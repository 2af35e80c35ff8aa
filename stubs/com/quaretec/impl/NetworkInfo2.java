// Stand-in for com.quaretec.impl.NetworkInfo2: China Unicom auth SDK device/network facts (network type, SIM operator, model) (not the original).
package com.quaretec.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public class NetworkInfo2 {
    private static volatile NetworkInfo2 instance;
    private final Context context;

    private NetworkInfo2(Context context) {
        this.context = context;
    }

    public static NetworkInfo2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkInfo2.class) {
                if (instance == null) {
                    instance = new NetworkInfo2(context);
                }
            }
        }
        return instance;
    }

    /** "wifi", "none", or the mobile subtype name. */
    public String getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            return info.getSubtypeName();
        } catch (Throwable e) {
            return "none";
        }
    }

    /** SIM operator code (MCC+MNC), "" when unknown. */
    public String getOperator() {
        try {
            String simOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
            return simOperator == null ? "" : simOperator;
        } catch (Throwable e) {
            return "";
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /** Hex MD5 of the package's signing certificate. */
    public String getMd5(String packageName) {
        return AppRuntime.signatureMd5(context, packageName);
    }

    public String getRomVersion() {
        return Build.DISPLAY;
    }
}
