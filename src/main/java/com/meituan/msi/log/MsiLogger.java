package com.meituan.msi.log;

import android.util.Log;

import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;

import java.util.Map;

/**
 * MSI's log: every line goes to logcat under the tag "MSI".
 */
public final class MsiLogger {

    public static final String TAG = "MSI";

    private MsiLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        warn(message);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        error(message);
    }

    /**
     * The stack trace of throwable as text, for appending to a log line.
     */
    public static String stackTrace(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * Logs a metric for an API call: its name, value and sampling rate, the API it concerns and
     * the extra tags.
     */
    public static void log(Map<String, Object> tags, ApiRequest<?> request, String metricName, int value, float sampleRate) {
        StringBuilder builder = new StringBuilder(metricName).append('=').append(value)
                .append(" rate=").append(sampleRate);
        if (request != null) {
            builder.append(" api=").append(request.getScope()).append('.').append(request.getName());
        }
        if (tags != null) {
            builder.append(' ').append(tags);
        }
        Log.i(TAG, builder.toString());
    }

    /**
     * Logs a failed call's response.
     */
    public static void report(ApiResponse<?> response) {
        Log.w(TAG, "api failed: " + (response == null ? "null" : response.toJson()));
    }
}
