/*
 * Holds one process-wide Context for the locate provider code, either set directly through
 * setAppContext or, when still unset, looked up on read. The lookup uses reflection to find the
 * running Application through the framework's ActivityThread. getAppContext caches the
 * Application's base context in the public static field, so later reads skip the reflection. A
 * failed lookup leaves the field null, and the next call tries again.
 */
package com.meituan.android.common.locate.provider;

import android.app.Application;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppContextHolder {

    static {
        Paladin.record(-7034037188086214910L);
    }

    /**
     * setAppContext may overwrite this at any time, even with null; a null value makes the next
     * getAppContext repeat the reflective lookup.
     */
    public static Context appContext;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Context getAppContext() {
        // When PatchProxy reports support for this method through changeQuickRedirect, its
        // dispatched result is returned and the lookup below is skipped.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "8808ba1b5cf63d7e75c0277f94caefe2", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "8808ba1b5cf63d7e75c0277f94caefe2");
        }
        if (appContext == null) {
            Application app = getCurrentApplication();
            if (app != null) {
                // Stores the Application's base context rather than the Application object itself.
                appContext = app.getBaseContext();
            }
        }

        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    // 通过反射ActivityThread获取当前的Application
    private static Application getCurrentApplication() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "055218bf9abd673f2c1c7d1453576da3", 4611686018427387904L)) {
            return (Application) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "055218bf9abd673f2c1c7d1453576da3");
        }
        try {
            // Calls the static ActivityThread.currentActivityThread(), then getApplication() on
            // the object it returns. A null at any step, or a result that is not an Application,
            // yields null.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            if (activityThreadClass == null) {
                return null;
            }
            Method m = activityThreadClass.getMethod("currentActivityThread");
            if (m == null) {
                return null;
            }
            m.setAccessible(true);
            Object at = m.invoke(null);
            m.setAccessible(false);
            if (at == null) {
                return null;
            }
            Method am = at.getClass().getMethod("getApplication");
            if (am == null) {
                return null;
            }
            Object app = am.invoke(at);
            if (app instanceof Application) {
                return (Application) app;
            } else {
                return null;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached after any of the four caught reflection exceptions is printed; unchecked
        // exceptions from the lookup are not caught here and reach getAppContext's caller.
        return null;
    }
}
