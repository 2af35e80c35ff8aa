package com.meituan.passport;

import android.app.Activity;

import com.meituan.passport.exception.skyeyemonitor.module.LoginErrorReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an account error (code and server message) shown on an activity to the login-error monitor.
 */
public final class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Activity activity, int code, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("message", message);
        if (activity != null) {
            params.put("page", activity.getClass().getName());
        }
        LoginErrorReporter.reportLoginError(code, params);
    }
}
