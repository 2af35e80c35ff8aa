/*
 * Keeps one string per app ID in the "msc_app_now_use" preferences file. Each value sits under
 * "msc_app_now_use_" plus the ID, and getNowUse returns null for an ID never written.
 */
package com.meituan.msc.dev.devtools.lockversion.util;

import android.content.SharedPreferences;

import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.extern.MSCEnvHelper;

public final class AppNowUseStore {
  public static final String APP_NOW_USE_PREFS = "msc_app_now_use";

  static {
    com.meituan.android.paladin.Paladin.record(-4639966280657382656L);
  }

  private static SharedPreferences getPreferences() {
    return MSCEnvHelper.getSharedPreferences(AppContextProvider.getAppContext(), APP_NOW_USE_PREFS);
  }

  public static String getNowUse(String appId) {
    return AppNowUseStore.getPreferences().getString("msc_app_now_use_" + appId, null);
  }

  public static void putNowUse(String appId, String nowUse) {
    // apply() writes in the background and reports no failure to the caller.
    AppNowUseStore.getPreferences().edit().putString("msc_app_now_use_" + appId, nowUse).apply();
  }

  private static String getPrefsName() {
    return APP_NOW_USE_PREFS;
  }
}
