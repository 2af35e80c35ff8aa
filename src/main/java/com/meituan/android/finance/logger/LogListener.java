/*
 * Receives each event from EventLogger as one JSON string.
 */
package com.meituan.android.finance.logger;

public interface LogListener {
  void onLog(String jsonLog);
}
