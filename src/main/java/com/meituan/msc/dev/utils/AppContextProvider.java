/*
 * Holds one process-wide Context in a static field. Callers may set it explicitly; if nothing was
 * set, the first read falls back to reading the application object out of
 * android.app.ActivityThread by reflection. The reflective result is cached in the same field, so
 * later reads return it directly. A failed lookup is logged and leaves the field null, so the next
 * read tries the reflection again.
 */
package com.meituan.msc.dev.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppContextProvider {

  public static final String logTag = "DebugIntentHandler";

  @SuppressLint("StaticFieldLeak")
  public static Context appContext;

  public static ChangeQuickRedirect changeQuickRedirect;

  static {Paladin.record(4679421977704672380L);}

  /**
   * Stores the application context rather than the given one when one is available, so an Activity
   * passed in is not held by the static field. Passing null clears the cached value.
   */
  public static void setAppContext(Context context) {
    if (null != context && null != context.getApplicationContext()) {
      context = context.getApplicationContext();
    }

    appContext = context;
  }

  public static Context getAppContext() {
    if (appContext == null) {
      // The second null check inside the lock lets a thread that was waiting skip the lookup when
      // another thread has just filled the field.
      synchronized (AppContextProvider.class) {
        if (appContext == null) {
          appContext = getApplicationByReflection();
        }
      }
    }
    return appContext;
  }

  private static Application getApplicationByReflection() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "260fe497c6af044eb55bb7890f6c0c3a", 4611686018427387904L)) {
      return (Application) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "260fe497c6af044eb55bb7890f6c0c3a");
    }
    Object objectThread;
    Field field;
    try {
      // Calls the static currentActivityThread() and reads its mInitialApplication field. Any
      // failure is caught as Throwable and logged, and null is returned.
      Class<?> cacheThread = Class.forName("android.app.ActivityThread");
      Method method = cacheThread.getDeclaredMethod("currentActivityThread");
      method.setAccessible(true);
      objectThread = method.invoke(null);
      field = cacheThread.getDeclaredField("mInitialApplication");
      field.setAccessible(true);
      return (Application) field.get(objectThread);
    } catch (Throwable e) {
      ReporterLogger.logError(logTag, e, "Fail to tryGetApplicationContextByReflect");
    }
    return null;
  }

  private static boolean isContextMissing() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0f687abf8f7ea6fd0f171fc4938556f0", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0f687abf8f7ea6fd0f171fc4938556f0");
    }
    return appContext == null;
  }
}
