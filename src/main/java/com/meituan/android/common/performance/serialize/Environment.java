package com.meituan.android.common.performance.serialize;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.sankuai.meituan.retrofit2.raw.RawCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the host app tells the performance monitor about itself: the ids that go with every
 * report (app name, uuid, channel, token), the device and app versions, and the limits of the
 * local crash and ANR tables. The ids are the subclass's; the rest have defaults read from the
 * device that a subclass may override.
 */
public abstract class Environment {
    /**
     * Rows each of the crash, stored-crash and ANR tables keeps before the oldest are deleted.
     */
    public static final int DEFAULT_MAX_COUNT = 50;

    public final Context context;

    public Environment(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /**
     * The package name, "" without a context.
     */
    public String getAppnm() {
        return context == null ? "" : context.getPackageName();
    }

    public abstract String getUuid();

    public abstract String getCh();

    public abstract String getToken();

    /**
     * versionName of the app, "" when it cannot be read.
     */
    public String getAppVersion() {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Type name of the active network ("WIFI", "MOBILE", ...), "" when offline or unknown.
     */
    public String getNet() {
        if (context == null) {
            return "";
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null || info.getTypeName() == null ? "" : info.getTypeName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * City of the user, -1 when the host does not tell.
     */
    public long getCityId() {
        return -1;
    }

    /**
     * Hash of the installed apk, added to crash options when not empty; none by default.
     */
    public String getApkHash() {
        return "";
    }

    /**
     * Extra crash information as JSON object text; none by default.
     */
    public String getCrashOption() {
        return null;
    }

    /**
     * Call factory for the report requests; null lets the monitor use its own.
     */
    public RawCall.Factory getCallFactory() {
        return null;
    }

    /**
     * Key of the startup page; null keeps the default ("homepage").
     */
    public String getStartupKey() {
        return null;
    }

    public int getMaxCrashCount() {
        return DEFAULT_MAX_COUNT;
    }

    public int getMaxStoreCrashCount() {
        return DEFAULT_MAX_COUNT;
    }

    public int getMaxAnrCount() {
        return DEFAULT_MAX_COUNT;
    }

    /**
     * The "env" object sent with each report, built from the getters above.
     */
    public JSONObject getEnvironment() {
        JSONObject env = new JSONObject();
        try {
            env.put("appnm", getAppnm());
            env.put("uuid", getUuid());
            env.put("ch", getCh());
            env.put("token", getToken());
            env.put("appVersion", getAppVersion());
            env.put("os", getOsVersion());
            env.put("net", getNet());
            env.put("city", getCityId());
        } catch (JSONException e) {
            // Keys are non-null, so put does not fail.
        }
        return env;
    }
}
