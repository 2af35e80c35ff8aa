/*
 * Collects memory figures for the device and the current process into text reports. It also names
 * trim-memory levels and reads low-memory-killer properties by running getprop. describeMemory
 * builds the full report from ActivityManager, Runtime and Debug. For the per-process PSS detail,
 * on API 23 and above it uses Debug.MemoryInfo statistics and also stores that snapshot in
 * ProcessStateCache. On older releases it uses the table that describeProcessPss formats.
 * trimLevelName gives the text used by ExitInfoReporter records.
 */
package com.meituan.metrics.exitinfo;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.support.annotation.WorkerThread;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.common.ProcessStateCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class MemoryInfoHelper {

  public static final String LOG_TAG = "c";



  /**
   * This is 1,048,576 bytes, and integer division truncates, so 1,572,864 bytes is reported as 1M.
   */
  public static final int BYTES_PER_MB = 1024 * 1024;


  private static String describeMemory(Context context) {
    ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(outInfo);
    // Runtime reports bytes, and these are converted to whole megabytes straight away.
    long maxRunTimeM = Runtime.getRuntime().maxMemory() / BYTES_PER_MB;
    long totalRunTimeM = Runtime.getRuntime().totalMemory() / BYTES_PER_MB;
    long freeRunTimeM = Runtime.getRuntime().freeMemory() / BYTES_PER_MB;
    // The native heap values stay in bytes here and are divided by BYTES_PER_MB only when the
    // report string is built.
    long maxNativeM = Debug.getNativeHeapSize();
    long allocatedNativeM = Debug.getNativeHeapAllocatedSize();
    long freeNativeM = Debug.getNativeHeapFreeSize();
    String detailPss;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Debug.MemoryInfo memotyInfo = new Debug.MemoryInfo();
      Debug.getMemoryInfo(memotyInfo);
      // Storing the snapshot in ProcessStateCache is a side effect of building this report on API
      // 23 and above.
      ProcessStateCache.setMemoryInfo(memotyInfo);
      detailPss =
              "\nDebug.MemoryInfo.getMemsoryStats: " + memotyInfo.getMemoryStats() + "\nDebug.getRuntimeStats: " + Debug.getRuntimeStats();
    } else {
      detailPss = describeProcessPss();
    }
    // The report has four sections: system memory in MB, then Java heap in MB, then native heap in
    // MB, then process PSS. The PSS figure comes from Debug.getPss in kilobytes, followed by the
    // version-specific detail.
    return "-----sys mem info\n"
            + "ActivityManager.MemoryInfo.totalMem: " + outInfo.totalMem / BYTES_PER_MB + "M\n"
            + "ActivityManager.MemoryInfo.availMem: " + outInfo.availMem / BYTES_PER_MB + "M\n"
            + "ActivityManager.MemoryInfo.threshold: " + outInfo.threshold / BYTES_PER_MB + "M\n"
            + "ActivityManager.MemoryInfo.lowMemory: " + outInfo.lowMemory + "\n"

            + "-----proc java heap\n"
            + "Runtime.maxMemory: " + maxRunTimeM + "M\n" + "Runtime.totalMemory: " + totalRunTimeM + "M\n"
            + "Runtime.freeMemory: " + freeRunTimeM + "M\n"

            + "-----proc native heap\n"
            + "Debug.getNativeHeapSize: " + maxNativeM / BYTES_PER_MB + "M\n"
            + "Debug.getNativeHeapAllocatedSize: " + allocatedNativeM / BYTES_PER_MB + "M\n"
            + "Debug.getNativeHeapFreeSize: " + freeNativeM / BYTES_PER_MB + "M\n"

            + "-----proc mem info\n"
            + "Debug.getPss: " + Debug.getPss() + detailPss;
  }

  /**
   * The label is right-aligned in 21 characters and the value in 8. The paired form puts two
   * label/value pairs on one row, as used for TOTAL and TOTAL SWAP.
   */
  public static final String ROW_FORMAT_PAIRS = "%21s %8s %21s %8s\n";
  public static final String SIMPLE_ROW_FORMAT = "%21s %8s\n";

  private static String describeProcessPss() {
    StringBuilder builder = new StringBuilder();
    builder.append("\nProcess Summary (From: android.os.Debug.MemoryInfo)\n");
    // The header rows use an empty label so that "Pss(KB)" and the dashes line up above the value
    // column.
    builder.append(String.format(Locale.US, SIMPLE_ROW_FORMAT, "", "Pss(KB)"));
    builder.append(String.format(Locale.US, SIMPLE_ROW_FORMAT, "", "------"));
    try {
      Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
      Debug.getMemoryInfo(memoryInfo);

      // On API 23 and above, getMemoryStat returns each summary figure as a string of kilobytes,
      // keyed by the names shown.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        builder.append(String.format(Locale.US,
                                     SIMPLE_ROW_FORMAT,
                                     "Java Heap:",
                                     memoryInfo.getMemoryStat("summary.java-heap")));
        builder.append(String.format(Locale.US,
                                     SIMPLE_ROW_FORMAT,
                                     "Native Heap:",
                                     memoryInfo.getMemoryStat("summary.native-heap")));
        builder.append(String.format(Locale.US,
                                     SIMPLE_ROW_FORMAT,
                                     "Code:",
                                     memoryInfo.getMemoryStat("summary.code")));
        builder.append(String.format(Locale.US,
                                     SIMPLE_ROW_FORMAT,
                                     "Stack:",
                                     memoryInfo.getMemoryStat("summary.stack")));
        builder.append(String.format(Locale.US,
                                     SIMPLE_ROW_FORMAT,
                                     "Graphics:",
                                     memoryInfo.getMemoryStat("summary.graphics")));
        builder.append(String.format(Locale.US,
                                     SIMPLE_ROW_FORMAT,
                                     "Private Other:",
                                     memoryInfo.getMemoryStat("summary.private-other")));
        builder.append(String.format(Locale.US,
                                     SIMPLE_ROW_FORMAT,
                                     "System:",
                                     memoryInfo.getMemoryStat("summary.system")));
        builder.append(String.format(Locale.US,
                                     ROW_FORMAT_PAIRS,
                                     "TOTAL:",
                                     memoryInfo.getMemoryStat("summary.total-pss"),
                                     "TOTAL SWAP:",
                                     memoryInfo.getMemoryStat("summary.total-swap")));
      } else {
        // Older releases have no summary stats, so private-dirty values stand in for the heap
        // rows. The approximate ones are marked with a "~ " prefix.
        builder.append(String.format(Locale.US, SIMPLE_ROW_FORMAT, "Java Heap:", "~ " + memoryInfo.dalvikPrivateDirty));
        builder.append(String.format(Locale.US, SIMPLE_ROW_FORMAT, "Native Heap:", String.valueOf(memoryInfo.nativePrivateDirty)));
        builder.append(String.format(Locale.US, SIMPLE_ROW_FORMAT, "Private Other:", "~ " + memoryInfo.otherPrivateDirty));

        // System is derived as total PSS minus private dirty minus private clean; for example,
        // 50000 - 30000 - 5000 gives 15000 KB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          builder.append(String.format(Locale.US,
                                       SIMPLE_ROW_FORMAT,
                                       "System:",
                                       String.valueOf(memoryInfo.getTotalPss() - memoryInfo.getTotalPrivateDirty() - memoryInfo.getTotalPrivateClean())));
        } else {
          // Below KitKat the private-clean total is not available, so only private dirty is
          // subtracted and the result is marked approximate.
          builder.append(String.format(Locale.US, SIMPLE_ROW_FORMAT, "System:", "~ " + (memoryInfo.getTotalPss() - memoryInfo.getTotalPrivateDirty())));
        }

        builder.append(String.format(Locale.US, SIMPLE_ROW_FORMAT, "TOTAL:", String.valueOf(memoryInfo.getTotalPss())));
      }
    } catch (Exception e) {
      // On any failure, the table built up to that point is still returned.
      e.printStackTrace();
    }
    return builder.toString();
  }

  /**
   * Create a human-readable representation for the {@param level} as defined in {@link android.content.ComponentCallbacks2} level values.
   *
   * @param level trim memory level
   */
  public static String trimLevelName(int level) {
    // Known ComponentCallbacks2 levels map to names and any other value maps to "unknown". The
    // numeric level is always appended: 15 gives "trim_memory_running_critical_15", and 42 gives
    // "unknown_42".
    String desc;
    switch (level) {
      case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
        desc = "trim_memory_complete";
        break;
      case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
        desc = "trim_memory_moderate";
        break;
      case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
        desc = "trim_memory_background";
        break;
      case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
        desc = "trim_memory_ui_hidden";
        break;
      case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
        desc = "trim_memory_running_critical";
        break;
      case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
        desc = "trim_memory_running_low";
        break;
      case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
        desc = "trim_memory_running_moderate";
        break;
      default:
        desc = "unknown";
        break;
    }
    return desc + "_" + level;
  }

  /**
   * Read system LMK properties as strings
   *
   * @return a list of raw output of LMK properties
   */
  @WorkerThread
  private static List<String> readLmkProps() {

    // This runs on a worker thread because it starts an external process and blocks on it.
    Process p = null;
    BufferedReader bufferedReader = null;
    List<String> lmkProps = new LinkedList<>();

    try {
      // getprop with no arguments lists every system property, one per line.
      p = Runtime.getRuntime().exec("/system/bin/getprop");
      bufferedReader = new BufferedReader(new InputStreamReader(p.getInputStream()));
      // The method waits for getprop to exit before reading its buffered output.
      p.waitFor();

      String line;
      while ((line = bufferedReader.readLine()) != null) {
        // A plain substring match keeps any line with "lmk" anywhere in the property name or
        // value.
        if (line.contains("lmk")) {
          lmkProps.add(line);
        }
      }
    } catch (IOException e) {
      // On either failure the lines collected so far are returned, so the result may be empty but
      // is never null.
      XLog.d(LOG_TAG,"getLmkProp err", e);
    } catch (InterruptedException e) {
      XLog.d(LOG_TAG,"getLmkProp err", e);
    } finally {
      // The reader is closed and the process destroyed whether or not reading succeeded.
      IoUtils.closeAll(bufferedReader);
      if (p != null) {
        p.destroy();
      }
    }
    return lmkProps;
  }


}
