/*
 * Adapts the China Telecom account SDK to AuthManager. Both preLogin and login send a pre-login
 * request with the stored CtSetting and differ only in the listener that parses the JSON reply
 * string. Each listener records its start time when created and logs the elapsed time on reply. It
 * then turns the reply into a UMCPhoneInfo or UMCLoginInfo, or into a failure code and message.
 */
package com.meituan.umc.library.manager;

import android.util.Log;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;

import com.meituan.android.paladin.Paladin;
import com.meituan.umc.library.callback.LoginCallback;
import com.meituan.umc.library.callback.PreLoginCallback;
import com.meituan.umc.library.entity.UMCLoginInfo;
import com.meituan.umc.library.entity.UMCPhoneInfo;

import org.json.JSONObject;

public final class ChinaTelecomAuthManager implements AuthManager {

    static {
        Paladin.record(9124261403798677651L);
    }

    public static final String LOG_TAG = "ChinateleManager";

    //电信sdk auth管理类
    public CtAuth ctAuth;
    //电信配置
    public CtSetting ctSetting;

    /**
     * Either argument may be null; a null ctAuth turns both calls into no-ops.
     */
    public ChinaTelecomAuthManager(CtAuth ctAuth, CtSetting ctSetting) {
        this.ctAuth = ctAuth;
        this.ctSetting = ctSetting;
    }


    @Override
    public void preLogin(final String appId, final String appKey, final PreLoginCallback callback) {
        // With no ctAuth the callback is never invoked, so a caller waiting on it gets no result
        // at all.
        if (ctAuth != null) {
            ctAuth.requestPreLogin(ctSetting, new PreLoginListener(callback));
        }
    }

    @Override
    public void login(final String appId, final String appKey, final LoginCallback callback) {
        if (ctAuth != null) {
            // Sends the same pre-login request as preLogin; LoginListener then reads accessCode
            // and gwAuth from that reply.
            ctAuth.requestPreLogin(ctSetting, new LoginListener(callback));
        }
    }

    private static final class PreLoginListener implements ResultListener {

        public PreLoginCallback callback;
        public long startTime;

        public PreLoginListener(PreLoginCallback callback) {
            this.callback = callback;
            // Taken at construction, right before the request is sent, so the logged time covers
            // the SDK round trip.
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onResult(String s) {
            // Logged even when callback is null.
            Log.d(LOG_TAG, "preLogin consume time:" + (System.currentTimeMillis() - startTime));

            if (callback == null) {
                return;
            }

            try {
                JSONObject obj = new JSONObject(s);
                // optInt yields 0 for a missing or non-numeric field, so a reply without result is
                // treated as success and is then judged only by its data object.
                int result = obj.optInt("result");
                String msg = obj.optString("msg", "未知错误");
                if (result == 0) {
                    JSONObject data = obj.optJSONObject("data");
                    // A zero result without a data object still fails with code 0 and msg, e.g.
                    // {"result":0} gives onFailure(0, "未知错误").
                    if (data != null) {
                        //脱敏后的手机号码
                        String mobile = data.optString("number", "未知错误");
                        // Missing codes become empty strings, not null, and still count as
                        // success.
                        String accessCode = data.optString("accessCode", "");
                        //预登录授权码的失效时间
                        int expiredTime = data.optInt("expiredTime", -1);
                        String gwAuth = data.optString("gwAuth", "");
                        UMCPhoneInfo info = new UMCPhoneInfo();
                        info.securityPhone = mobile;
                        info.accessCode = accessCode;
                        info.expiredTime = expiredTime;
                        info.gwAuth = gwAuth;
                        callback.onSuccess(info);
                    } else {
                        callback.onFailure(result, msg);
                    }
                } else {
                    callback.onFailure(result, msg);
                }

            } catch (Throwable e) {
                // Reached for an unparsable reply, and also when onSuccess or onFailure above
                // throws, so a throwing onSuccess is followed by onFailure(-1000, ...).
                callback.onFailure(-1000, "缺失的返回数据");
                e.printStackTrace();
            }
        }
    }

    /**
     * Same parsing as PreLoginListener, but maps accessCode to accessToken and gwAuth to uniqueId,
     * leaving accessCode and extraCode of UMCLoginInfo null.
     */
    private static final class LoginListener implements ResultListener {

        public LoginCallback callback;
        public long startTime;

        public LoginListener(LoginCallback callback) {
            this.callback = callback;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onResult(String s) {
            Log.d(LOG_TAG, "login consume time:" + (System.currentTimeMillis() - startTime));
            if (callback == null) {
                return;
            }

            try {
                JSONObject obj = new JSONObject(s);
                int result = obj.optInt("result");
                String msg = obj.optString("msg", "未知错误");
                if (result == 0) {
                    JSONObject data = obj.optJSONObject("data");
                    if (data != null) {
                        String accessCode = data.optString("accessCode", "");
                        String gwAuth = data.optString("gwAuth", "");
                        UMCLoginInfo info = new UMCLoginInfo();
                        info.accessToken = accessCode;
                        info.uniqueId = gwAuth;
                        callback.onSuccess(info);
                    } else {
                        callback.onFailure(result, msg);
                    }
                } else {
                    callback.onFailure(result, msg);
                }

            } catch (Throwable e) {
                callback.onFailure(-1000, "缺失的返回数据");
                e.printStackTrace();
            }
        }
    }
}
