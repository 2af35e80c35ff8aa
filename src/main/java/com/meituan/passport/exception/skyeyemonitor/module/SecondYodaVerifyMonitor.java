/*
 * Reports a second verification through Yoda under event second_yoda_verify. Success and failure
 * both build parameters from the caller's scene. Failure adds code and message to those
 * parameters.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class SecondYodaVerifyMonitor {
    static {
        Paladin.record(3020183919335610356L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "second_yoda_verify";
    }

    /**
     * 「调用 Yoda 调用成功」
     *
     * @param scene        业务侧标识，可以是第三方登录 type
     * @param isUserBinded 是否是已绑定的第三方授权登陆，仅用于第三方授权登陆，其它渠道无效
     */
    public static void reportSuccess(String scene, boolean isUserBinded) {
        DebugConfig.reportSuccess(getBizName(), getEventName(), getEventName() + "_success", buildParams(scene, isUserBinded));
    }

    /**
     * 「调用 Yoda 调用失败」
     *
     * @param code         错误码
     * @param message      错误信息
     * @param scene        业务侧标识，可以是第三方登录 type
     * @param isUserBinded 是否是已绑定的第三方授权登陆，仅用于第三方授权登陆，其它渠道无效
     * @param monitorType  设置监控日志标签
     */
    public static void reportFailure(int code, String message, String scene, boolean isUserBinded, String monitorType) {
        Map<String, Object> params = buildParams(scene, isUserBinded);
        params.put("code", code);
        params.put("message", message);
        // The sub-event is whatever monitorType the caller passes, not a name derived from the
        // event name.
        ExceptionMonitor.reportException(getBizName(), getEventName(), monitorType, "二次验证调用 Yoda 验证失败", params);
    }

    private static HashMap<String, Object> buildParams(String scene, boolean isUserBinded) {
        HashMap<String, Object> dayeParams = new HashMap<>();

        // Only tencent, weixin, wx_bridge and qq_bridge count as OAuth scenes. TextUtils.equals is
        // null-safe, so a null scene is not OAuth and is stored as from=null.
        boolean isThirdOauthScene = TextUtils.equals(scene, "tencent") || TextUtils.equals(scene, "weixin") || TextUtils.equals(scene, "wx_bridge") || TextUtils.equals(scene, "qq_bridge");
        if (isThirdOauthScene) {
            // For example, scene weixin with isUserBinded true gives from=oauth_login_binded and
            // thirdType=weixin. For a non-OAuth scene, isUserBinded is ignored.
            if (isUserBinded) {
                dayeParams.put("from", "oauth_login_binded");
            } else {
                dayeParams.put("from", "oauth_login_unbinded");
            }
            dayeParams.put("thirdType", scene);
        } else {
            dayeParams.put("from", scene);
        }
        return dayeParams;
    }

}
