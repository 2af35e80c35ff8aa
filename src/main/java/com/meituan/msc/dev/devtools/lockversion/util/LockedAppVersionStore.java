/*
 * Keeps the locked app packages as one JSON string in preferences, stored under a key that matches
 * the file name, and holds a static in-memory copy of the list. getPackages loads and caches that
 * list on first use. addPackage, removeApp and clearPackages edit that list and then saveList
 * rewrites both the cache and the stored JSON. The app-ID lookups build a map from the list.
 */
package com.meituan.msc.dev.devtools.lockversion.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.lockversion.bean.StoreBizPackageBean;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class LockedAppVersionStore {

  static {
    Paladin.record(-7007709324990740161L);
  }

  private static SharedPreferences getPreferences() {
    return MSCEnvHelper.getSharedPreferences(AppContextProvider.getAppContext(), LOCK_VERSION_PREFS);
  }

  /**
   * Null until the first getPackages or saveList. getPackages returns this same object, so a
   * caller that changes it changes the cache without persisting.
   */
  public static LinkedList<StoreBizPackageBean> cachedPackages = null;

  private static void saveList(LinkedList<StoreBizPackageBean> pkgList) {
    // The cache is swapped first, so later reads use the new list rather than reloading the stored
    // JSON.
    cachedPackages = pkgList;
    String pkgsJson = ConversionUtil.toJsonString(new ArrayList<>(pkgList));
    getPreferences().edit().putString(LOCK_VERSION_PREFS, pkgsJson).apply();
  }

  private static boolean removeByAppId(LinkedList<StoreBizPackageBean> packages, String appId) {
    boolean removed = false;
    if (!TextUtils.isEmpty(appId)) {
      // Stops at the first match, so one entry at most is removed. The break also ends the
      // for-each before its iterator can see the changed list.
      for (StoreBizPackageBean next : packages) {
        if (TextUtils.equals(next.appId, appId)) {
          packages.remove(next);
          removed = true;
          break;
        }
      }
    }
    return removed;
  }

  public static void removeApp(String appId) {
    if (TextUtils.isEmpty(appId)) {
      return;
    }
    LinkedList<StoreBizPackageBean> packages = getPackages();
    if (removeByAppId(packages, appId)) {
      saveList(packages);
    }
  }

  public static void addPackage(StoreBizPackageBean pkg) {
    if (pkg != null) {
      LinkedList<StoreBizPackageBean> packages = getPackages();
      // Drops the first entry with the same app ID, then puts the new one at the front. For
      // example, [A, B] plus a new B gives [B', A].
      removeByAppId(packages, pkg.appId);
      packages.addFirst(pkg);
      saveList(packages);
    }
  }

  private static Map<String, StoreBizPackageBean> getPackageMap() {
    Map<String, StoreBizPackageBean> appIdToPkgBeanMap = new HashMap<>();
    LinkedList<StoreBizPackageBean> packages = getPackages();
    for (StoreBizPackageBean pkg : packages) {
      // If two entries share an app ID, the later one in the list overwrites the earlier one in
      // the map.
      appIdToPkgBeanMap.put(pkg.appId, pkg);
    }
    return appIdToPkgBeanMap;
  }

  // Loads the stored package list once and keeps it cached afterwards.
  public static LinkedList<StoreBizPackageBean> getPackages() {
    if (cachedPackages != null) {
      return cachedPackages;
    }
    ArrayList<StoreBizPackageBean> pkgList = new ArrayList<>();

    SharedPreferences sp = getPreferences();
    // A missing or empty string skips parsing and leaves an empty list.
    String storePackageListStr = sp.getString(LOCK_VERSION_PREFS, "");
    if (!TextUtils.isEmpty(storePackageListStr)) {
      Type type = new TypeToken<List<StoreBizPackageBean>>() {
      }.getType();
      pkgList = ConversionUtil.getGson().fromJson(storePackageListStr, type);
    }

    cachedPackages = new LinkedList<>();
    cachedPackages.addAll(pkgList);
    return cachedPackages;
  }

  public static MSCAppMetaInfo getMetaInfo(String appId) {
    Map<String, StoreBizPackageBean> appIdToPkgBeanMap = getPackageMap();
    // Returns null when the app ID has no stored package. Otherwise it parses that package's
    // stored meta-info JSON into a new MSCAppMetaInfo.
    if (appIdToPkgBeanMap.keySet().contains(appId)) {
      StoreBizPackageBean storeBizPackageBean = appIdToPkgBeanMap.get(appId);
      ReporterLogger.d("LockVersion", "lockAppAop, mock to store app, StoreBizPackageBean = " + storeBizPackageBean);
      return ConversionUtil.getGson().fromJson(storeBizPackageBean.metaInfoJson, MSCAppMetaInfo.class);
    }
    return null;
  }

  public static String getCheckUpdateUrl(String appId) {
    Map<String, StoreBizPackageBean> appIdToPkgBeanMap = getPackageMap();
    if (appIdToPkgBeanMap.keySet().contains(appId)) {
      StoreBizPackageBean storeBizPackageBean = appIdToPkgBeanMap.get(appId);
      ReporterLogger.d("LockVersion", "lockAppAop, mock to store app, StoreBizPackageBean = " + storeBizPackageBean);
      return storeBizPackageBean.checkUpdateUrl;
    }
    return null;
  }

  public static StoreBizPackageBean findPackage(String bizName, int appType) {
    LinkedList<StoreBizPackageBean> packages = getPackages();

    StoreBizPackageBean result = null;
    // Returns the first package in list order whose name equals bizName and whose projectId equals
    // appType, or null if none match.
    for (int i = 0; i < packages.size(); i++) {
      StoreBizPackageBean item = packages.get(i);
      if (item.name.equals(bizName) && item.projectId == appType) {
        result = item;
        break;
      }
    }
    return result;
  }

  public static ArrayList<MSCAppMetaInfo> parseMetaInfoList(String json) {
    ArrayList<MSCAppMetaInfo> pkgList = new ArrayList<>();

    // Null or empty JSON gives an empty list. This method does not read or change the stored
    // packages.
    if (!TextUtils.isEmpty(json)) {
      Type type = new TypeToken<List<MSCAppMetaInfo>>() {
      }.getType();
      pkgList = ConversionUtil.getGson().fromJson(json, type);
    }

    return pkgList;
  }

  public static void clearPackages() {
    // Replaces both the cache and the stored JSON with an empty list, so getPackages then returns
    // an empty list.
    saveList(new LinkedList<StoreBizPackageBean>());
  }

  public static final String LOCK_VERSION_PREFS = "msc_lock_app_version";
}
