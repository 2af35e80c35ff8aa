/*
 * Reads package name, signing-certificate SHA1, version name and version code through the Context
 * held by AppContextHolder, caching each in a static field. An empty string marks a value as not
 * yet known, so a failed or context-less lookup returns "" and is retried on the next call. Lookup
 * errors are caught and printed, never thrown.
 */
package com.sankuai.meituan.mapfoundation.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.security.Digests;

/**
 * 获取包名，应用签名，等一些信息，使用static缓存
 *
 */
public final class AppInfo2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static String packageName = "";
  public static String signatureSha1 = "";
  public static String versionName = "";
  public static int versionCode = 0;
  static {
    Paladin.record(2330168493934116682L);
  }

  public static String getPackageName() {
    if (!TextUtils.isEmpty(packageName)) {
      return packageName;
    }
    Context context = AppContextHolder.getAppContext();
    // Without an app context, because init has not run yet, the empty default is returned.
    if (context != null) {
      packageName = context.getPackageName();
    }
    return packageName;
  }

  public static String getSignatureSha1() {
    Object[] os = new Object[0];
    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
    if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "15d3a2e4db6f0a33f96c3342cf322049",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true,
          "15d3a2e4db6f0a33f96c3342cf322049");
    }
    if (!TextUtils.isEmpty(signatureSha1)) {
      return signatureSha1;
    }
    Context context = AppContextHolder.getAppContext();
    if (context != null) {
      PackageManager pm = context.getPackageManager();
      String packageName = context.getPackageName();
      int flags = PackageManager.GET_SIGNATURES;
      PackageInfo packageInfo;
      try {
        packageInfo = pm.getPackageInfo(packageName, flags);
        // Only the first signature is hashed, through Digests.hexDigest with SHA1 and a colon
        // separator. An empty signatures array makes the index throw; the catch below absorbs this
        // and the value stays empty.
        signatureSha1 =
            Digests.hexDigest(packageInfo.signatures[0].toByteArray(), "SHA1", ":", true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return signatureSha1;
  }

  public static String getVersionName() {
    if (!TextUtils.isEmpty(versionName)) {
      return versionName;
    }
    String packageName = getPackageName();
    Context context = AppContextHolder.getAppContext();
    if (context != null) {
      PackageManager pm = context.getPackageManager();
      PackageInfo packageInfo;
      try {
        packageInfo = pm.getPackageInfo(packageName, 0);
        // A null versionName counts as empty, so it is looked up again on every call.
        versionName = packageInfo.versionName;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return versionName;
  }

  @SuppressWarnings("unused")
  private static int getVersionCode() {
    // No cache check here: the code is fetched each time, and on failure the last stored value,
    // initially 0, is returned.
    String packageName = getPackageName();
    Context context = AppContextHolder.getAppContext();
    if (context != null) {
      PackageManager pm = context.getPackageManager();
      PackageInfo packageInfo;
      try {
        packageInfo = pm.getPackageInfo(packageName, 0);
        versionCode = packageInfo.versionCode;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return versionCode;
  }
}
