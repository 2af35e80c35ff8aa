/*
 * Supplies device and app identity strings for the logger, each cached in a volatile static field.
 * getAppVersion reads versionName from the PackageManager once and caches it, and
 * getAppVersionCode and getAppVersionCodeString turn that name into digits. getDeviceId returns
 * the cached UUID if there is one, otherwise one read from a hidden file under Logan.getPath(),
 * otherwise a fresh random UUID that generateUuid writes to that file and caches.
 * getAndroidIdOrFallback reads the Android ID through the Privacy wrapper; when that is empty or
 * fails, it returns a fixed constant and raises usingFallbackId. Several public methods first let
 * PatchProxy supply the result.
 */
package com.dianping.networklog.util;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo2 {
  @VisibleForTesting
  public static volatile String cachedUuid;
  /**
   * Set to true by getAndroidIdOrFallback on fallback; nothing in this class resets it.
   */
  @VisibleForTesting public static volatile boolean usingFallbackId;
  public static volatile String appVersion;
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4774414647007149398L);
  }

  @VisibleForTesting
  public static synchronized String getAppVersion(Context context) {
    Object[] args = {context};
    ChangeQuickRedirect redirect = DeviceInfo2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "16f808aa4063df69790a5360232f41d5",
        6917529027641081856L)) {
      return (String) PatchProxy.accessDispatch(args, null, redirect, true,
          "16f808aa4063df69790a5360232f41d5");
    }
    // Only an empty or null cache triggers a lookup, so a failed lookup is retried on the next
    // call.
    if (TextUtils.isEmpty(appVersion)) {
      try {
        appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Guarantees a non-null result; after a failed lookup the method returns an empty string.
    if (appVersion == null) {
      appVersion = "";
    }

    return appVersion;
  }

  public static boolean isAppId10() {
    return Logan.getAppId() == 10;
  }

  public static int getAppVersionCode(Context context) {
    Object[] args = {context};
    ChangeQuickRedirect redirect = DeviceInfo2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "d09d0cc3ced3b9dcbcc2b8b456f55844",
        6917529027641081856L)) {
      return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
          "d09d0cc3ced3b9dcbcc2b8b456f55844");
    }
    int versionCode = 0;
    try {
      String appVersion = getAppVersion(context);
      // Takes the first run of digits and dots and strips the dots, so "8.12.3-beta" yields 8123;
      // if nothing matches or parseInt overflows, versionCode stays 0.
      Matcher matcher = Pattern.compile("(\\d+\\.?)+").matcher(appVersion);
      if (matcher.find()) {
        versionCode = Integer.parseInt(matcher.group().replace(".", ""));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  public static boolean isUsingFallbackId() {
    return usingFallbackId;
  }

  public static String getDeviceId() {
    // 默认把uuid存到本地
    if (cachedUuid != null) {
      return cachedUuid;
    }

    // A UUID read from the file is returned but not cached, so each call reads the file until
    // generateUuid runs.
    String uuid = FileUtils2.readFile(getDeviceIdFile());
    if (TextUtils.isEmpty(uuid)) {
      return generateUuid();
    } else {
      return uuid;
    }
  }

  public static String getAppVersionCodeString(Context context) {
    Object[] args = {context};
    ChangeQuickRedirect redirect = DeviceInfo2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "247ba0d5778c5614793a5381966e14be",
        6917529027641081856L)) {
      return (String) PatchProxy.accessDispatch(args, null, redirect, true,
          "247ba0d5778c5614793a5381966e14be");
    }
    return String.valueOf(getAppVersionCode(context));
  }

  @VisibleForTesting
  public static File getDeviceIdFile() {
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = DeviceInfo2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "986aa7d1d4d76e4cc1ae56c8cf6eb54a",
        6917529027641081856L)) {
      return (File) PatchProxy.accessDispatch(args, null, redirect, true,
          "986aa7d1d4d76e4cc1ae56c8cf6eb54a");
    }
    // With no log path configured there is no device id file, and callers receive null.
    if (TextUtils.isEmpty(Logan.getPath())) {
      return null;
    }

    File dir = new File(Logan.getPath());
    return new File(dir, "." + "lii");
  }

  public static String getAndroidIdOrFallback(Context context) {
    Object[] args = {context};
    ChangeQuickRedirect redirect = DeviceInfo2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "1b59586d4199a6f93d2358d7413784aa",
        6917529027641081856L)) {
      return (String) PatchProxy.accessDispatch(args, null, redirect, true,
          "1b59586d4199a6f93d2358d7413784aa");
    }
    String androidId = "";
    try {
      androidId = Privacy.createTelephonyManager(context, "logan")
          .getAndroidId();
    } catch (Exception e) {
      // ignore
    }

    // Both an exception and an empty ID fall through to the fallback.
    if (!TextUtils.isEmpty(androidId)) {
      return androidId;
    }

    // 取不到 Android ID 时使用固定值
    usingFallbackId = true;
    return new String(new char[]{
        'P', 'L', 'A',
        'C', 'E', 'H',
        'O', 'L', 'D',
        'E', 'R', '_',
        'K', 'E', 'Y',
        '0'
    });
  }

  private static String generateUuid() {
    String uuid = UUID.randomUUID().toString();
    // The UUID is cached and returned after the write call, so later getDeviceId calls in this
    // process skip the file.
    FileUtils2.writeFile(getDeviceIdFile(), uuid);
    return cachedUuid = uuid;
  }
}
