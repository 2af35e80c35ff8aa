/*
 * Receives the result of an asynchronous cookie clear, logs it if false, and reports a success or
 * failure metric unless the cookie-monitor switch disables it. Whatever the result, it then asks
 * the UserCenter to set cookies for the logout scene.
 */
package com.meituan.passport;

import android.webkit.ValueCallback;

import com.meituan.passport.standard.utils.MetricReporter;
import com.meituan.passport.utils.CommonHornUtils;
import com.meituan.passport.utils.LogUtils3;

/**
 * 异步清除 cookies 的回调：上报清除结果后按登出场景重新设置 cookies
 */
public class ClearCookiesCallback implements ValueCallback<Boolean> {
    private final UserCenter userCenter;

    public ClearCookiesCallback(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public void onReceiveValue(Boolean aBoolean) {
        // Unboxing here means a null result throws NullPointerException before any logging or
        // reporting; false takes the failure branch.
        if (!aBoolean) {
            LogUtils3.log("UserCenter.clearCookies", "clearAllCookiesAsync，是否成功：", aBoolean.toString());
            if (!CommonHornUtils.isDisableStandardCookieMonitor()) {
                MetricReporter.reportRt("biz_passport_std_remove_cookie_fail",
                        null, 1.0, null, false);
            }
        } else {
            if (!CommonHornUtils.isDisableStandardCookieMonitor()) {
                MetricReporter.reportRt("biz_passport_std_remove_cookie_success",
                        null, 1.0, null, false);
            }
        }
        LogUtils3.log("UserCenter.clearCookies", "clearAllCookiesAsync", aBoolean.toString() + "设置 token 为空串");
        // Runs after both branches, so the logout cookie scene is applied even when clearing
        // failed.
        userCenter.setCookies(UserCenter.setCookieSceneType.logout);
    }
}
