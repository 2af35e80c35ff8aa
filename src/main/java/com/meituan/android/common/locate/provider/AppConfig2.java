package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.meituan.android.common.locate.util.LocationUtils;

/**
 * The host app as the locate SDK reports it: package, name, version and auth key (read from the
 * app once), and the uuid and user id the app set through LocationUtils. The request headers name
 * the app by package (source), platform (medium) and version (pivot).
 */
public class AppConfig2 {

    private static volatile AppConfig2 instance;

    public final String packageName;
    public final String appName;
    public final String appVersion;
    public final String appToken;

    private AppConfig2(Context context) {
        packageName = context.getPackageName();
        String name = "";
        String version = "";
        try {
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = info != null ? context.getPackageManager().getApplicationLabel(info) : null;
            name = label != null ? label.toString() : "";
            PackageInfo pkg = context.getPackageManager().getPackageInfo(packageName, 0);
            version = pkg.versionName != null ? pkg.versionName : "";
        } catch (Throwable t) {
            // name and version stay empty
        }
        appName = name;
        appVersion = version;
        String key = LocationUtils.getLocAuthkey(context);
        appToken = key != null ? key : "";
    }

    /** Reads the app's data once; a null context before that leaves the config unset. */
    public static AppConfig2 init(Context context) {
        if (instance == null && context != null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    instance = new AppConfig2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public static AppConfig2 fromContext(Context context) {
        return init(context);
    }

    public static AppConfig2 getInstance(Context context) {
        return init(context);
    }

    private static AppConfig2 current() {
        return init(AppContextHolder.getAppContext());
    }

    public static String getPackageName() {
        AppConfig2 config = current();
        return config != null ? config.packageName : "";
    }

    public static String getAppName() {
        AppConfig2 config = current();
        return config != null ? config.appName : "";
    }

    public static String getAppToken() {
        AppConfig2 config = current();
        return config != null ? config.appToken : "";
    }

    public static String getAuthKey() {
        return getAppToken();
    }

    public static String getUuid() {
        return LocationUtils.getUuid();
    }

    public static String getUuidNoChannel() {
        return LocationUtils.getUuid();
    }

    public static String getUserId() {
        return LocationUtils.getUserid();
    }

    public static String getUserIdNoChannel() {
        return LocationUtils.getUserid();
    }

    public static String getSource() {
        return getPackageName();
    }

    public static String getMedium() {
        return "android";
    }

    public static String getPivot() {
        AppConfig2 config = current();
        return config != null ? config.appVersion : "";
    }
}
