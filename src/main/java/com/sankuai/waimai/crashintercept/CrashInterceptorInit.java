/*
 * Static entry points for crash interception. init starts the Horn config setup through
 * CrashInterceptorManager, and reportCrash sends the crashes that CrashInterceptor has stored.
 * Each catches any Throwable and logs it under TAG, so a failure here never reaches the caller.
 */
package com.sankuai.waimai.crashintercept;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

public final class CrashInterceptorInit {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4917021211718014390L);
    }

    public static final String TAG = "CrashInterceptorInit";

    /**
     * Init Crash Intercept.
     *
     * @param application Application
     */
    public static void init(Application application) {
        // When PatchProxy reports support for this call, it is handed to accessDispatch and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "4a42b74d8eede7f84a9e3c964a6003cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "4a42b74d8eede7f84a9e3c964a6003cb");
            return;
        }

        // Catches Throwable rather than Exception, so Errors raised during config setup are also
        // logged instead of thrown.
        try {
            CrashInterceptorManager.initHornConfig();
        } catch (Throwable e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    /**
     * Report Crash Stored.
     */
    public static void reportCrash() {
        try {
            // Logs the start of reporting, but only in debug mode.
            if (AppEnv.isDebugMode()) {
                CrashInterceptor.logCrash("-----> Report Crash");
            }

            CrashInterceptor.reportStoredCrashes();
        } catch (Throwable e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }
}
