/*
 * Every helper here is a no-op: provideToken and provideUrl return null, and the two log methods
 * and handleCall have empty bodies, so calling handleCall with any MethodCall has no effect.
 */
package com.sankuai.mtnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.plugin.common.MethodCall;

/**
 * 请求工具类
 */
public final class RequestUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7850730302532112046L);
    }

    // 获取token
    private static String provideToken() {
        return null;
    }

    // 获取基础的url
    private static String provideUrl() {
        return null;
    }

    private static void logMessage(String data) {

    }

    private static void logError(String data) {

    }

    public static void handleCall(MethodCall call) {
    }
}
