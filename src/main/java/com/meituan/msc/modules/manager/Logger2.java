/*
 * Logging sink for typed log records, info text, errors, and errors with attached JSON data.
 */
package com.meituan.msc.modules.manager;

import org.json.JSONObject;

public interface Logger2<T> {
    void log(T log);
    void logInfo(String info);
    void logError(String msg, Throwable err);
    void logErrorWithData(String msg, Throwable error, JSONObject data);
}
