/*
 * Wraps Resources.getIdentifier and returns its id unchanged. The first lookup of each type and
 * name pair is logged through Babel on the "minify" channel, with its result, caller class and how
 * long after Paladin.initTime it happened. The static reportedKeys map filters out repeat pairs.
 * Failures while reporting are sent as separate error logs and never reach the caller. Both
 * methods first let a Robust patch take over.
 */
package com.meituan.android.identifier;

import android.content.res.Resources;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceIdentifierReporter {
  public static final String REPORT_CHANNEL = "minify";
  public static final String INVOKE_TAG = "GetIdentifierInvoke";
  public static final String ERROR_TAG = "ReportGetIdentifierError";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1915122558186800674L);
  }

  /**
   * Keys have the form "type_name" and map to 1; only whether a key is present matters.
   */
  public static final ConcurrentHashMap<String, Integer> reportedKeys = new ConcurrentHashMap<>();
  /**
   * Number of error logs sent so far; it stops growing at 30.
   */
  public static int errorReportCount = 0;

  private static int getIdentifier(Resources res, String name, String type, String pkg, String className) {
    // Robust 补丁分发
    Object[] args = {res, name, type, pkg, className};
    // When a patch is installed, its result is returned and the rest of the body is skipped.
    if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "922143d5f64694978687ec2c635658e0",
            4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
              "922143d5f64694978687ec2c635658e0");
    }
    // The id is looked up before any reporting, so the caller still gets it if reporting throws.
    int id = res.getIdentifier(name, type, pkg);
    try {
      // 每种 res_name & res_type 只上报一次，数据仅供参考
      // 每个用户首次访问某资源时会上报
      String key = (type == null ? "null" : type) + "_" + name;
      if (!reportedKeys.containsKey(key)) {
        reportedKeys.put(key, 1);
        Log.Builder builder = new Log.Builder("");

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("type", type);
        map.put("result", id);
        map.put("className", className);
        map.put("visitTime", describeVisitTime(Paladin.initTime));
        builder.reportChannel(REPORT_CHANNEL)
                .tag(INVOKE_TAG)
                .optional(map)
                .value(id != 0 ? 1 : 0)
                .generalChannelStatus(true);
        android.util.Log.d(REPORT_CHANNEL, "report:" + map);
        Babel.log(builder.build());
      }
    } catch (Throwable e) {
      try {
        // Caps error reports at 30; later failures are dropped silently.
        if (errorReportCount < 30) {
          errorReportCount++;
          Log.Builder builder = new Log.Builder("");

          Map<String, Object> map = new HashMap<>();
          map.put("msg", e.getMessage() == null ? "(null)" : e.getMessage());
          builder.reportChannel(REPORT_CHANNEL)
                  .tag(ERROR_TAG)
                  .optional(map)
                  .generalChannelStatus(true);
          Babel.log(builder.build());
        }
      } catch (Throwable ignore) {
      }
    }
    return id;
  }

  /**
   * 上报日志的visitTime字段，初始化时间的分段，例如为 "<1min"，表示app刚启动不久就访问了该R资源，若返回"-1"，
   * 表示initTime未初始化或异常值
   */
  private static String describeVisitTime(long startTime) {
    Object[] args = {startTime};
    if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "de50583237e9782999835db7994fe1e1",
            4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
              "de50583237e9782999835db7994fe1e1");
    }
    // A negative start time is reported as "-1".
    if (startTime < 0) {
      return "-1";
    }
    // Integer division truncates. For example, 3.5 minutes elapsed gives 3.
    long minutes = (System.currentTimeMillis() - startTime) / 1000 / 60;
    if (minutes < 10) {
      // Adding 1 turns whole minutes into an upper bound: 0 gives "<1min" and 3 gives "<4min".
      // From 10 minutes on, wider buckets are used, so 15 gives "<20min".
      return String.format("<%dmin", minutes + 1);
    } else if (minutes < 20) {
      return "<20min";
    } else if (minutes < 30) {
      return "<30min";
    } else if (minutes < 60) {
      return "<1h";
    } else {
      return ">=1h";
    }
  }
}
