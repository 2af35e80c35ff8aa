/*
 * Reports steps of the third_login_unbinded_get_mobile event under biz_passport. Success and
 * get-token failure forward the caller's map unchanged. Risk rejection and other errors build
 * their map from an ApiException's code, message and type. Every method is static and independent
 * of the others.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class ThirdLoginUnbindedMonitor {
    static {
        Paladin.record(-1302369163069358754L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "third_login_unbinded_get_mobile";
    }

    // 获取手机号成功
    public static void reportSuccess(Map<String, Object> params) {
        DebugConfig.reportSuccess(getBizName(), getEventName(), getEventName() + "_success", params);
    }
    // 获取一键登录 token 失败
    public static void reportGetTokenFailure(Map<String, Object> params) {
        // The sub-event name resolves to third_login_unbinded_get_mobile_get_token_fail.
        ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_get_token_fail", "获取一键登录token失败", params);
    }

    /**
     * Reads the exception without a null check, so reportRiskRejection expects a non-null
     * ApiException. oauth_type is added only when it is non-empty.
     */
    private static Map<String, Object> buildParams(ApiException apiException, String oauth_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", apiException.code);
        params.put("message", apiException.getMessage());
        params.put("type", apiException.type);
        if (!TextUtils.isEmpty(oauth_type)) {
            params.put("oauth_type", oauth_type);
        }
        return params;
    }

    public static void reportRiskRejection(ApiException apiException, String oauth_type) {
        Map<String, Object> params = buildParams(apiException, oauth_type);
        ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_risk_rejection", "风控拒绝", params);
    }

     // 其它报错
    public static void reportOther(ApiException apiException) {
        // Unlike buildParams, this accepts a null exception and sends an empty map rather than
        // none.
        Map<String, Object> params = new HashMap<>();
        if(apiException != null){
            params.put("code", apiException.code);
            params.put("message", apiException.getMessage());
            params.put("type", apiException.type);
        }

        ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_other", "其他异常", params);
    }

}
