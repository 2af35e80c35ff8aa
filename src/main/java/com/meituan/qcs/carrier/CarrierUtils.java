/*
 * Static helpers built around the application context that init stores, so init must run before
 * any lookup that needs it. Most failures are swallowed and turned into fallbacks such as false,
 * null or an empty version pair. Log output appears only while Carrier.isEnabled is true.
 */
package com.meituan.qcs.carrier;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class CarrierUtils {

    public static final AtomicReference<Context> appContext = new AtomicReference<>();
    public static Pair<String, Integer> versionInfo = null;

    public static void init(@NonNull Context context) {
        // Stores the application context rather than the one passed in, so a short-lived context
        // is not held.
        appContext.set(context.getApplicationContext());
    }

    public static Context getAppContext() {
        return appContext.get();
    }

    public static boolean isNetworkAvailable() {
        try {
            // Before init the context is null, which throws here and is caught, so the check
            // reports false.
            ConnectivityManager manager = (ConnectivityManager) appContext.get()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                return info != null && info.isAvailable();
            }
        } catch (Throwable ignored) {

        }
        return false;
    }

    @Nullable
    public static Map<String, Double> parseSampleRates(String config) {
        if (config == null) {
            return null;
        }
        try {
            Map<String, Double> map = new HashMap<>();
            SampleRateConfig scheme = GsonProvider2.getGson().fromJson(config, SampleRateConfig.class);
            if (scheme != null && scheme.sampleRates != null) {
                for (SampleRate rate : scheme.sampleRates) {
                    // Written as a negated range so that a NaN rate, which fails both comparisons,
                    // is skipped too; for example 0.5 is kept, while 1.5 and -0.1 are dropped.
                    if (!(rate.rate >= 0 && rate.rate <= 1)) {
                        continue;
                    }
                    // The type:subType format matches the lookup key built in
                    // ThrottleFilter.filter.
                    map.put(rate.type + ":" + rate.subType, rate.rate);
                }
            }
            // Malformed JSON throws and yields null, while valid JSON with no rates yields an
            // empty map.
            return map;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static void endTransactionQuietly(SQLiteDatabase db) {
        try {
            if (db != null) {
                db.endTransaction();
            }
        } catch (Throwable ignored) {
        }
    }

    public static String getPackageName() {
        return appContext.get().getPackageName();
    }

    @NonNull
    public static Pair<String, Integer> getVersionInfo() {
        // Cached after the first successful lookup; a failed lookup leaves it null, so the next
        // call tries again.
        if (versionInfo == null) {
            try {
                PackageManager pm = appContext.get().getPackageManager();
                PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
                versionInfo = Pair.create(info.versionName, info.versionCode);
            } catch (Throwable ignored) {

            }
        }
        // Falls back to an empty name and code 0, so callers never get null.
        return versionInfo != null ? versionInfo : Pair.create("", 0);
    }

    public static void logDebug(String tag, String msg) {
        if (Carrier.isEnabled()) {
            Log.d("Carrier_" + tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (Carrier.isEnabled()) {
            Log.i("Carrier_" + tag, msg);
        }
    }
}
