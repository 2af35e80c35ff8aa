/*
 * Keeps process-wide image-manager state in a lazily created singleton: the application context, a
 * network info helper and an init flag. Callers get the shared object through getInstance and call
 * ensureInit with a non-null context before reading applicationContext or networkInfoHelper.
 */
package com.dianping.imagemanager.base;

import android.app.Application;
import android.content.Context;

import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class IMBaseEnvironment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, which happens on the
     * first getInstance call.
     */
    private static class IMBaseEnvironmentInnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final IMBaseEnvironment INSTANCE = new IMBaseEnvironment();

        public IMBaseEnvironmentInnerClass() {
        }
    }

    static {
        Paladin.record(1324992292950795769L);
    }

    /**
     * Captured once, when the outer class is initialized.
     */
    public static final long INIT_TIME_MILLS = System.currentTimeMillis();

    public Context applicationContext;
    public IMCodeLog codeLog;
    public IMMonitorService monitorService;
    public boolean inited = false;
    public NetworkInfoHelper networkInfoHelper;
    public static boolean isDebugging = false;

    private IMBaseEnvironment() {
    }

    public static IMBaseEnvironment getInstance() {
        return IMBaseEnvironmentInnerClass.INSTANCE;
    }

    public void ensureInit(Context context) {
        // Only the first call with a non-null context sets anything; later calls leave the stored
        // context unchanged.
        if (applicationContext == null && context != null) {

            // An Application is used as is, and any other context is replaced by its application
            // context, so a short-lived context is not stored.
            if (context instanceof Application) {
                this.applicationContext = context;
            } else {
                this.applicationContext = context.getApplicationContext();
            }

            networkInfoHelper = new NetworkInfoHelper(applicationContext);

            inited = true;
        }
    }

}
