// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.devsupport;

import android.content.Context;

import com.facebook.react.devsupport.interfaces.StackFrame;

/** Told about each red box (a JS or native error shown in development) and may report it. */
public interface RedBoxHandler {

    enum ErrorType {
        JS,
        NATIVE
    }

    /** Told when a red box report has been sent. */
    interface ReportCompletedListener {
        void onReportSuccess(android.text.SpannedString spannedString);

        void onReportError(android.text.SpannedString spannedString);
    }

    void handleRedbox(String title, StackFrame[] stack, ErrorType errorType);

    boolean isReportEnabled();

    void reportRedbox(Context context, String title, StackFrame[] stack, String sourceUrl, ReportCompletedListener reportCompletedListener);
}
