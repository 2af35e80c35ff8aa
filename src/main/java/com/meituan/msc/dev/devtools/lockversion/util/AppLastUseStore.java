/*
 * Keeps one string per app ID in the "msc_app_last_use" preferences file. Each value is stored
 * under "msc_app_last_use_" followed by the ID, and a read returns null when nothing was stored
 * for that ID.
 */
package com.meituan.msc.dev.devtools.lockversion.util;

import android.content.SharedPreferences;

import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.extern.MSCEnvHelper;

public final class AppLastUseStore {
  public static final String APP_LAST_USE_PREFS = "msc_app_last_use";

  static {
    com.meituan.android.paladin.Paladin.record(3707163318710721312L);
  }

  private static SharedPreferences getPreferences() {
    return MSCEnvHelper.getSharedPreferences(AppContextProvider.getAppContext(), APP_LAST_USE_PREFS);
  }

  public static String getLastUse(String appId) {
    return AppLastUseStore.getPreferences().getString("msc_app_last_use_" + appId, null);
  }

  public static void putLastUse(String appId, String lastUse) {
    // apply() queues the write to disk without blocking and reports no failure to the caller.
    AppLastUseStore.getPreferences().edit().putString("msc_app_last_use_" + appId, lastUse).apply();
  }

  private static String getPrefsName() {
    return APP_LAST_USE_PREFS;
  }

}
