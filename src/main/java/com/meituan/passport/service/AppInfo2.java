/*
 * Caches the host app's version code, version name and display label in a lazily created
 * singleton. loadPackageInfo fills these fields once, and only when it is called on the main
 * thread with a non-null context. After a successful pass, initialized makes later calls return at
 * once. Calls from other threads, a null context or a thrown error leave the defaults (-1, "",
 * null) in place and allow a later retry.
 */
package com.meituan.passport.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppInfo2 {

    static {
        Paladin.record(4389570257464462805L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean initialized;
    public int versionCode = -1;
    public String versionName = "";
    public String appName;

    public volatile static AppInfo2 instance;

    /**
     * Double-checked locking on the class object, with instance declared volatile so other threads
     * see a fully built object.
     */
    public static AppInfo2 getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "b7e6895cdf8783025d7b76683353d4f0",
                4611686018427387904L)) {
            return (AppInfo2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "b7e6895cdf8783025d7b76683353d4f0");
        }
        if (instance == null) {
            synchronized (AppInfo2.class) {
                if (instance == null) {
                    instance = new AppInfo2();
                }
            }
        }
        return instance;
    }

    public final void loadPackageInfo(Context context) {
        if (initialized) {
            return;
        }
        // Only loaded on the main thread
        if (context != null && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                PackageManager pm = context.getPackageManager();
                // Flags 0 asks for the basic package data only.
                PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
                if (pInfo != null) {
                    versionCode = pInfo.versionCode;
                    versionName = pInfo.versionName;
                    // A labelRes of 0 means the label is a plain string, so it is read through
                    // loadLabel instead of getString.
                    ApplicationInfo appInfo = context.getApplicationInfo();
                    appName = appInfo.labelRes != 0 ? context.getString(appInfo.labelRes)
                            : String.valueOf(appInfo.loadLabel(pm));
                }
                // This line is reached only when nothing above threw, and it runs even if pInfo
                // was null, which keeps the defaults. A thrown error skips it, so a later call
                // tries again.
                initialized = true;
            } catch (Throwable throwable) {
            }
        }
    }

    private boolean isInitialized() {
        return initialized;
    }

    private int getVersionCode() {
        return versionCode;
    }

    private String getVersionName() {
        return versionName;
    }

    private String getAppName() {
        return appName;
    }
}
