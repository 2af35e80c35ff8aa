/*
 * Supplies a process-wide Context for the location code: either one injected through setContext
 * or, when none is set, the base context of the running Application found by reflection on
 * ActivityThread. The result is cached in the static sContext, so the reflective lookup runs only
 * while that field is still null.
 */
package com.sankuai.meituan.location.core;

import android.app.Application;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.location.core.logs.LocateLog;

import java.lang.reflect.Method;

public class ContextProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared cache read by getContext; passing null to setContext makes the next getContext
     * resolve it again.
     */
    public static Context sContext;

    public ContextProvider() {
    }

    static {
        Paladin.record(5360988287681027748L);
    }

    public static Context getContext() {
        // A failed lookup leaves sContext null, so each later call retries the reflection instead
        // of caching the failure.
        if(sContext == null) {
            Application application = getApplication();
            if(application != null) {
                sContext = application.getBaseContext();
            }
        }

        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    // Resolves the current Application through ActivityThread via reflection
    private static Application getApplication() {
        // Each step that yields null ends the walk with null, and any Throwable is reported to
        // LocateLog and also becomes null, so callers get null rather than an exception.
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            if(activityThreadClass == null) {
                return null;
            } else {
                Method currentMethod = activityThreadClass.getMethod("currentActivityThread");
                if(currentMethod == null) {
                    return null;
                } else {
                    // Accessibility is enabled only around the static invoke, which takes a null
                    // receiver, and is switched off right after it.
                    currentMethod.setAccessible(true);
                    Object activityThread = currentMethod.invoke((Object)null);
                    currentMethod.setAccessible(false);
                    if(activityThread == null) {
                        return null;
                    } else {
                        Method getApplicationMethod = activityThread.getClass().getMethod("getApplication");
                        if(getApplicationMethod == null) {
                            return null;
                        } else {
                            Object application = getApplicationMethod.invoke(activityThread);
                            return application instanceof Application?(Application)application:null;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            LocateLog.reportException("ContextProvider", throwable);
            return null;
        }
    }
}
