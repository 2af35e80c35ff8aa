// Stand-in for com.quaretec.impl.CacheStore: China Unicom auth SDK cache (preferences) and device helpers (not the original).
package com.quaretec.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class CacheStore {
    /** SDK version reported with requests (the logs name it 3.4.5). */
    public static int sdkVersion = 345;

    /** MCC+MNC of the SIM operator to the operator's short name. */
    public static final HashMap<String, String> operatorNames = new HashMap<>();

    static {
        operatorNames.put("46000", "CMCC");
        operatorNames.put("46002", "CMCC");
        operatorNames.put("46004", "CMCC");
        operatorNames.put("46007", "CMCC");
        operatorNames.put("46008", "CMCC");
        operatorNames.put("46001", "CUCC");
        operatorNames.put("46006", "CUCC");
        operatorNames.put("46009", "CUCC");
        operatorNames.put("46003", "CTCC");
        operatorNames.put("46005", "CTCC");
        operatorNames.put("46011", "CTCC");
    }

    private static SharedPreferences prefs() {
        Context context = SdkConfig.getContext();
        return context == null ? null : context.getSharedPreferences("quaretec_cache", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    /** A null value removes the key. */
    public static void put(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** Random id kept for the installation. */
    public static synchronized String getDuid() {
        String duid = get("duid");
        if (duid == null) {
            duid = UUID.randomUUID().toString();
            put("duid", duid);
        }
        return duid;
    }

    /** 0 no network, 1 wifi, 2 mobile. */
    public static int getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) SdkConfig.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /** Default data subscription id, -1 when unknown. */
    public static int getSubId() {
        if (Build.VERSION.SDK_INT >= 24) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return -1;
    }

    public static boolean isMobileDataEnabled(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                return tm.isDataEnabled();
            }
            return (Boolean) TelephonyManager.class.getMethod("getDataEnabled").invoke(tm);
        } catch (Throwable e) {
            return false;
        }
    }
}
