package com.meituan.passport.utils;

import android.app.Activity;

import com.meituan.passport.RecommendHelper;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the result of each login, sign-up and phone bind as the login result view
 * (b_group_p25cisyq_mv on the login page c_01clrpum): result "1" or "0", the login way (status),
 * the kind (type) and, for a failure, the error code. Like the account login page, it reports
 * nothing in recommend mode.
 */
public final class CleanThresholds {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String BID_LOGIN_RESULT = "b_group_p25cisyq_mv";
    private static final String CID_LOGIN = "c_01clrpum";

    private static volatile CleanThresholds instance;

    public static CleanThresholds getInstance() {
        if (instance == null) {
            synchronized (CleanThresholds.class) {
                if (instance == null) {
                    instance = new CleanThresholds();
                }
            }
        }
        return instance;
    }

    /** An account (password) login failed with code. */
    public void reportLoginError(Activity activity, int code) {
        report(activity, false, "account", "login", code);
    }

    /** Requesting an SMS code failed with code; action is the request's action. */
    public void reportRequestCodeError(Activity activity, int action, int code) {
        Map<String, Object> lab = labels(false, "dynamic", "request_code", code);
        lab.put("action", action);
        track(activity, lab);
    }

    /** A third-party (oauthType) login from the loginType page failed with code. */
    public void recordFailure(Activity activity, String loginType, String oauthType, int code) {
        Map<String, Object> lab = labels(false, oauthType, "login", code);
        lab.put("loginType", loginType);
        track(activity, lab);
    }

    /** A third-party (oauthType) login from the loginType page ended with result. */
    public void recordSuccess(Activity activity, String loginType, String oauthType, int result) {
        Map<String, Object> lab = labels(result == 1, oauthType, "login", 0);
        lab.put("loginType", loginType);
        track(activity, lab);
    }

    /** Binding the phone of a loginType login, started from currentPage, failed at step. */
    public void recordBindFailure(Activity activity, String currentPage, String loginType, int step) {
        Map<String, Object> lab = labels(false, loginType, "bind", step);
        lab.put("currentPage", currentPage);
        track(activity, lab);
    }

    /** The one-key operator login failed with code. */
    public void cleanThresholdSet(Activity activity, int code) {
        report(activity, false, "china_mobile", "login", code);
    }

    /** The one-key operator login succeeded. */
    public void onLoginSuccess(Activity activity) {
        report(activity, true, "china_mobile", "login", 0);
    }

    private void report(Activity activity, boolean success, String status, String type, int code) {
        track(activity, labels(success, status, type, code));
    }

    private static Map<String, Object> labels(boolean success, String status, String type, int code) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("result", success ? "1" : "0");
        lab.put("status", status);
        lab.put("type", type);
        lab.put("pagekey", CID_LOGIN);
        if (!success) {
            lab.put("code", code);
        }
        return lab;
    }

    private static void track(Activity activity, Map<String, Object> lab) {
        if (activity == null || RecommendHelper.getInstance().isRecommendMode()) {
            return;
        }
        Analytics.trackView(activity, BID_LOGIN_RESULT, CID_LOGIN, lab);
    }
}
