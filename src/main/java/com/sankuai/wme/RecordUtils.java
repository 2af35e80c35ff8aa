/*
 * Keeps a process-wide enabled flag, and while that flag is set it writes page log messages to
 * Logcat at error level under the RecordUtils tag. It also derives log file paths inside a
 * ScreenCapture folder under the app's files directory, creating that folder on demand. The flag
 * is a plain static field flipped by enableLog and disableLog, so every caller shares it. Each
 * method with a patch check first offers its arguments to a Robust patch and skips its own body
 * when one is registered.
 */
package com.sankuai.wme;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public final class RecordUtils {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final String TAG = "RecordUtils";

  static {
    Paladin.record(-286719203150217379L);
  }

  /**
   * Shared switch read by the write methods; it is false until enableLog runs and is reset by
   * disableLog.
   */
  public static boolean enabled = false;

  public static boolean pageLogEnabled = false;

  public static void logPageEvent(String pageName, int onType,
                                  String onPage,
                                  Map<String, Object> eventInfo,
                                  Map<String, Object> categoryInfo,
                                  Map<String, String> pageInfo,
                                  Map<String, String> statusInfo,
                                  String requestCode) {

  }

  private static void logNetEvent(String url, String method) {

  }

  /**
   * Nothing is written unless enabled is true; pageName is passed to a patch, but the inline
   * branch logs only msg.
   */
  private static void writePageLog(String pageName, String msg) {
    Object[] objArr = {pageName, msg};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "039a2db85cc2de88c671dc7a0a72dc78", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "039a2db85cc2de88c671dc7a0a72dc78");
    } else if (enabled) {
      Log.e(TAG, "---->>writePageLog: " + msg);
    }
  }

  private static void writeNetLog(String url, String method) {
    Object[] objArr = {url, method};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "352db78687dbe8b127fcb558a608e8d8", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "352db78687dbe8b127fcb558a608e8d8");
    } else if (enabled) {
    }
  }

  private static void writePageLogParams(String sourceName, int onType,
                                         String onPage,
                                         Map<String, Object> eventInfo,
                                         Map<String, Object> categoryInfo,
                                         Map<String, String> pageInfo,
                                         Map<String, String> statusInfo,
                                         String requestCode) {
    Object[] objArr = {sourceName, Integer.valueOf(onType), onPage, eventInfo, categoryInfo,
                       pageInfo, statusInfo, requestCode};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "e2717eae7e43bd2838bdafb5521a2a0a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "e2717eae7e43bd2838bdafb5521a2a0a");
    } else if (enabled) {
    }
  }

  private static void writeNetLogParams(String sourceName, String method, int code,
                                        String message,
                                        Map<String, Object> eventInfo,
                                        Map<String, Object> categoryInfo,
                                        Map<String, String> pageInfo,
                                        Map<String, String> statusInfo,
                                        String requestCode) {
    Object[] objArr = {sourceName, method, Integer.valueOf(code), message, eventInfo, categoryInfo, pageInfo, statusInfo, requestCode};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "e048cec9a4afa54ab940d3aefa6cc327", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "e048cec9a4afa54ab940d3aefa6cc327");
    } else if (enabled) {
    }
  }

  /**
   * Sets the shared flag, after which writePageLog starts emitting to Logcat; disableLog below
   * turns it back off.
   */
  private static void enableLog(long expireTimeStamp) {
    enabled = true;
  }

  private static void disableLog() {
    enabled = false;
  }

  /**
   * Returns the page log file path, which is the log directory with page.txt appended; the
   * directory string already ends in a slash, so no separator is added here.
   */
  private static String getPageLogPath() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "29cc98822487c049e00c463eeb8d9e38", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "29cc98822487c049e00c463eeb8d9e38");
    }
    return getLogDir() + "page.txt";
  }

  /**
   * Same as getPageLogPath, but for net.txt in the same directory.
   */
  private static String getNetLogPath() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "71fa0f88fb706681f93bfc606281f07f", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "71fa0f88fb706681f93bfc606281f07f");
    }
    return getLogDir() + "net.txt";
  }

  /**
   * Returns the ScreenCapture directory path with a trailing slash, creating the folder and its
   * parents if needed; it returns null only when the folder does not exist and mkdirs fails.
   */
  private static String getLogDir() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "f8c9fd60725728d8eb8d6e624eab863c", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "f8c9fd60725728d8eb8d6e624eab863c");
    }
    // Built from getFilesDir() of the application context taken from AppEnv, so the folder sits in
    // the app's internal storage.
    String logPath = AppEnv.getAppContext().getFilesDir() + "/ScreenCapture/";
    File file = new File(logPath);
    // exists is checked first so that an existing folder is not treated as a failure, because
    // mkdirs returns false when the directory is already there.
    if (!file.exists() && !file.mkdirs()) {
      return null;
    }
    return logPath;
  }

  public static JSONObject buildPageLogJson(String pageName, int onType,
                                            String onPage,
                                            Map<String, Object> eventInfo,
                                            Map<String, Object> categoryInfo,
                                            Map<String, String> pageInfo,
                                            Map<String, String> statusInfo,
                                            String requestCode) {
    Object[] objArr = {pageName, Integer.valueOf(onType), onPage, eventInfo, categoryInfo,
                       pageInfo, statusInfo, requestCode};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
            "7db3379bb1d771b97ff494da6b7daaee", 4611686018427387904L)) {
      return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
              "7db3379bb1d771b97ff494da6b7daaee");
    }
    JSONObject json = new JSONObject();

    return json;
  }

}
