package com.meituan.msc.uimanager.util;

import android.content.Context;

/**
 * Short form of RenderErrorReporter for list and scroll code: a message, with an optional type
 * appended, goes out as a render error of the page.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Context context, String message) {
        RenderErrorReporter.reportMessage(context, message);
    }

    public static void reportWithType(Context context, String message, Object type) {
        RenderErrorReporter.reportMessage(context, message, " type: ", type);
    }
}
