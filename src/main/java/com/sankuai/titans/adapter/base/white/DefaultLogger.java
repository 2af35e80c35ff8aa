/*
 * Sends each logger call directly to Android's Log at the matching level: debug, info, warn or
 * error.
 */
package com.sankuai.titans.adapter.base.white;

import android.util.Log;

import java.util.Map;

public class DefaultLogger implements ILogger {
    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public void report(String tag, double ratio, Map<String, Object> tags) {
        // Logs reports at info level as the ratio, a space and the map's text; for example, 0.5
        // with one tag gives "0.5 {k=v}".
        Log.i(tag, "" + ratio + " " + tags);
    }
}
