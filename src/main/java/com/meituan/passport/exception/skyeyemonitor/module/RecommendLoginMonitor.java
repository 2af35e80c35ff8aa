/*
 * Reports the recommend_login outcome to two sinks: the success/exception monitor under
 * biz_passport, and BabelLogger under BIZ_KEY with 1.0 for success and 0.0 otherwise. Failure
 * reports read BabelLogger's logs for module index 1. The last entry becomes the code, all entries
 * joined become the path, and nothing is sent unless that last entry is non-empty. Each report
 * that is sent then clears those logs and sets the static voiceCodeLogin flag, which decides the
 * loginType of the next report.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.utils.LoadingHelper;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录 recommend_login 事件的监控埋点
 */
public final class RecommendLoginMonitor {

    public static final String BIZ_KEY = "biz_passport_recommend_login";
    /**
     * Index of the BabelLogger log slot that this monitor reads and clears.
     */
    private static final int MODULEINDEX = 1;
    // 为 true 时登录方式上报为短信-语音验证码登录
    public static boolean voiceCodeLogin = false;

    static {
        Paladin.record(7655637204859492645L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "recommend_login";
    }

    /**
     * Success is reported without checking the logs, and its code is fixed to "1".
     */
    public static void reportSuccess() {
        String event = getEventName();
        DebugConfig.reportSuccess(getBizName(), event, event + "_success", null);
        Map<String, Object> params = buildParams(true);
        BabelLogger.log(BIZ_KEY, params, 1.0d, params);
        setVoiceCodeLogin(false);
    }
    // 登录失败，仅在有错误码时上报
    public static void reportFailure() {
        // An empty or null last log means no error code was recorded, so nothing is reported and
        // neither the logs nor the flag change.
        if (!TextUtils.isEmpty(BabelLogger.getLastLog(MODULEINDEX))) {
            String event = getEventName();
            Map<String, Object> params = buildParams(false);
            ExceptionMonitor.reportException(getBizName(), event, event + "_failed", "失败", params);
            BabelLogger.log(BIZ_KEY, params, 0.0d, params);
            setVoiceCodeLogin(false);
        }
    }
    // 清除记录的错误信息，并设置是否为短信-语音验证码登录
    private static void setVoiceCodeLogin(boolean voiceLogin) {
        BabelLogger.clearLogs(MODULEINDEX);
        if (voiceLogin) {
            voiceCodeLogin = true;
        } else {
            voiceCodeLogin = false;
        }
    }
    // 降级成验证码时上报
    public static void reportDowngradeCodeFailure() {
        if (!TextUtils.isEmpty(BabelLogger.getLastLog(MODULEINDEX))) {
            String event = getEventName();
            Map<String, Object> params = buildParams(false);
            ExceptionMonitor.reportException(getBizName(), event, event + "_change_code", "降级成验证码", params);
            BabelLogger.log(BIZ_KEY, params, 0.0d, params);
            // After a downgrade the flag stays true, so the next report, such as a later success,
            // is labelled as SMS-voice code login.
            setVoiceCodeLogin(true);
        }
    }
    // 错误处理中降级到起始页时上报
    public static void reportFallbackFailure() {
        if (!TextUtils.isEmpty(BabelLogger.getLastLog(MODULEINDEX))) {
            String event = getEventName();
            Map<String, Object> params = buildParams(false);
            ExceptionMonitor.reportException(getBizName(), event, event + "_failed_normal_login_page", "错误处理中降级到起始页", params);
            BabelLogger.log(BIZ_KEY, params, 0.0d, params);
            setVoiceCodeLogin(false);
        }
    }

    private static Map<String, Object> buildParams(boolean isSuccess) {
        Map<String, Object> params = new HashMap<>();
        if (isSuccess) {
            params.put("code", "1");
        } else {
            params.put("code", BabelLogger.getLastLog(MODULEINDEX));
        }
        params.put("loginType", getLoginType());
        // The path joins every log entry for the module, so it covers all steps since the last
        // clear.
        params.put("path", BabelLogger.joinLogs(MODULEINDEX));
        return params;
    }
    // 区分登录方式
    private static String getLoginType() {
        // 语音验证码登录优先上报
        if(voiceCodeLogin) return "短信-语音验证码登录";

        int showType = RecommendHelper.getInstance().getRecommendShowType();
        String loginType = RecommendUserManager.getInstance().getLoginTypeName(showType);
        // 转成可读性更高的字段
        return LoadingHelper.getInstance().toLoginType(loginType);
    }


}
