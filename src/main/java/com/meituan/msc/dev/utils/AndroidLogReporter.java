/*
 * Forwards a log entry to the Android system log by mapping a one-letter level to the matching Log
 * call.
 */
package com.meituan.msc.dev.utils;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.LogReporter;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 输出日志到Android Log。
 */
public final class AndroidLogReporter implements LogReporter {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {Paladin.record(-2148071171679426328L);}

  @Override
  public final void log(String level, String tag, String message, Throwable error) {
    // The level is matched case-sensitively against V, D, I, W and E, and any other string, such
    // as a lowercase "d", is dropped silently. Only W and E pass the Throwable on.
    switch (level) {
      case "V":
        Log.v(tag, message);
        break;
      case "D":
        Log.d(tag, message);
        break;
      case "I":
        Log.i(tag, message);
        break;
      case "W":
        Log.w(tag, message, error);
        break;
      case "E":
        Log.e(tag, message, error);
        break;
      default:
        break;
    }
  }
}
