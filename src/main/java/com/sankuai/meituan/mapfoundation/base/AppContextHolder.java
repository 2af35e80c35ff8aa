/*
 * Keeps the process-wide application Context and a BabelCallback in static fields that other
 * helpers, such as AppInfo2, read. init stores the Context and the map uuid only while no Context
 * is held. The log-level step can run on every call.
 */
package com.sankuai.meituan.mapfoundation.base;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.babel.BabelCallback;
import com.sankuai.meituan.mapfoundation.datacollector.DataCollector;
import com.sankuai.meituan.mapfoundation.mapuuid.UuidProvider;

/**
 * Application Context hub
 * 常用的 Context 缓存，只在首次初始化时设置
 */
public final class AppContextHolder {
  public static Context appContext;
  public static BabelCallback babelCallback;
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-9190194573266551757L);
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static void init(Context context) {
    // -1000 means no log level, so this overload never initialises DataCollector.
    init(context, -1000, "-1");
  }

  private static void initWithLevel(Context context, int logLevel) {
    Object[] os = {context, new Integer(logLevel)};
    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
    if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "6f1c199fd9defa59f4206b93a5a6870b",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true, "6f1c199fd9defa59f4206b93a5a6870b");
      return;
    }
    init(context, logLevel, "-1");
  }

  public static void init(Context context, int logLevel, String mapUuid) {
    if (appContext == null) {
      // Prefers the application Context and falls back to the given one. If the result is null,
      // the next init runs this block again, including initUuid.
      if (context != null && context.getApplicationContext() != null) {
        appContext = context.getApplicationContext();
      } else {
        appContext = context;
      }
      UuidProvider.initUuid(mapUuid);
    }
    // Runs even when appContext is already set: init(a, 3, "x") followed by init(b, 5, "y") keeps
    // a's context and uuid but calls DataCollector.init(5).
    if (logLevel != -1000) {
      DataCollector.init(logLevel);
    }
  }

  private static void setBabelCallback(BabelCallback callback){
    babelCallback = callback;
  }

  public static BabelCallback getBabelCallback() {
    return babelCallback;
  }
}
