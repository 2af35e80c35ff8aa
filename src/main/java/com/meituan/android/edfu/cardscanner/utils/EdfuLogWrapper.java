package com.meituan.android.edfu.cardscanner.utils;

import com.meituan.android.edfu.cardscanner.tools.MetricReporter;

/**
 * Forwards log lines to the MetricReporter, mostly prefixed with LOGAN_PREFIX.
 */
public final class EdfuLogWrapper {
  public static final String CS_PREFIX = "CS_";  // cs prefix
  public static final String LOGAN_PREFIX = "EDFU_LOGAN_"; // logan prefix
  public static final boolean DEBUG = false;

  /**
   * Every method here logs at warn level, whatever its name.
   */
  public static void logTagged(String tag, String text) {
    MetricReporter.getInstance().logWarn(tag, LOGAN_PREFIX + text);
  }

  public static void logTaggedWarn(String tag, String text) {
    MetricReporter.getInstance().logWarn(tag, LOGAN_PREFIX + text);
  }

  private static void logTaggedPrivate(String tag, String text) {
    MetricReporter.getInstance().logWarn(tag, LOGAN_PREFIX + text);
  }

  // Logs the text without a prefix
  public static void logRaw(String tag,String text){
    MetricReporter.getInstance().logWarn(tag,text);
  }

  // Short forms of logTagged: like the others they log at warn level with the prefix.
  public static void d(String tag, String text) {
    logTaggedPrivate(tag, text);
  }

  public static void i(String tag, String text) {
    logTaggedPrivate(tag, text);
  }

  public static void w(String tag, String text) {
    logTaggedPrivate(tag, text);
  }
}
