/*
 * Turns a recognized request status code into a logout. Only code 1001 proceeds, and the logout
 * runs only when the LogoutReportUtils.verboseEnabled switch is on and an application context
 * exists.
 */
package com.sankuai.wme.flutter.utils;

import android.content.Context;

import com.sankuai.meituan.waimaib.account.user.LogoutReportUtils;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;

/**
 * Flutter登录辅助类
 */
public final class FlutterLoginHelper {

    public static final int LOGIN_REQUEST_CODE = 1001;

    /**
     * 处理登录请求
     */
    public static void handleLoginRequest(int statusCode, String url) {
        // Any other status code is ignored.
        if (statusCode == LOGIN_REQUEST_CODE) {
            loadLoginPage();
        }
    }

    /**
     * 开关开启时退出当前账号
     */
    private static void loadLoginPage() {
        if (LogoutReportUtils.verboseEnabled) {
            Context appContext = AppEnv.getAppContext();
            if (appContext != null) {
                UserCenter2.logoutCurrentAccount(appContext, 8);
            }
        }
    }
}
