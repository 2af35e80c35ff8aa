/*
 * Sink that LogManager2 forwards to: two event channels, a record hook and log-directory lookup.
 */
package com.meituan.android.recce.logger;

import android.content.Context;

import java.util.HashMap;

public interface ReportLogger {
    void report(String eventName, HashMap<String, Object> extras);

    void logan(String eventName, HashMap<String, Object> extras);

    void configure(LogRecord logRecord);

    String getLogDir(Context context);
}
