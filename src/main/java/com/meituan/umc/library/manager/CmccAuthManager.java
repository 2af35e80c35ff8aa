/*
 * Adapts the China Mobile SSO helper to AuthManager. preLogin and login pass appKey, appId and a
 * listener to the helper's b and a methods. Each listener times the request, reads resultCode from
 * the JSON reply and treats 103000 as success. On success it builds a UMCPhoneInfo from
 * securityphone or a UMCLoginInfo from token and openId. Any other code is forwarded with the
 * reply's description text.
 */
package com.meituan.umc.library.manager;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.umc.library.callback.LoginCallback;
import com.meituan.umc.library.callback.PreLoginCallback;
import com.meituan.umc.library.entity.UMCLoginInfo;
import com.meituan.umc.library.entity.UMCPhoneInfo;

import org.json.JSONObject;

public final class CmccAuthManager implements AuthManager {

    static {
        Paladin.record(337148779945004936L);
    }

    public static final String LOG_TAG = "CmccManager";

    public Context context;

    //是否是一键登录
    public boolean oneKeyLogin;

    public com.cmic.sso.sdk.auth.a authHelper;

    /**
     * oneKeyLogin changes nothing but a console line in preLogin.
     */
    public CmccAuthManager(Context context, com.cmic.sso.sdk.auth.a authHelper, boolean oneKeyLogin) {
        this.context = context;
        this.authHelper = authHelper;
        this.oneKeyLogin = oneKeyLogin;
    }

    @Override
    public void preLogin(String appId, String appKey, PreLoginCallback callback) {
        if (this.oneKeyLogin == true) {
            System.out.println("CmccManager" + "->" + "当前是一键登录:");
        }
        // A null authHelper means no request and no callback at all.
        if (authHelper != null) {
            // Argument order is appKey then appId, the reverse of this method's parameters.
            authHelper.b(appKey, appId, new CmccPreLoginListener(callback));
        }
    }


    @Override
    public void login(String appId, String appKey, LoginCallback callback) {
        if (authHelper != null) {
            authHelper.a(appKey, appId, new CmccLoginListener(callback));
        }
    }

    private static final class CmccPreLoginListener implements com.cmic.sso.sdk.auth.b {

        public PreLoginCallback callback;
        public long startTime;

        public CmccPreLoginListener(PreLoginCallback callback) {
            this.callback = callback;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void a(JSONObject jsonObject) {
            Log.d(LOG_TAG, "preLogin consume time:" + (System.currentTimeMillis() - startTime));
            if (callback == null) {
                return;
            }

            if (jsonObject != null) {
                // A missing resultCode falls back to -1000, the same code used for a null reply,
                // e.g. {"desc":"x"} gives onFailure(-1000, "x").
                int resultCode = jsonObject.optInt("resultCode", -1000);
                if (resultCode == 103000) {
                    //脱敏后的手机号码
                    String securePhone = jsonObject.optString("securityphone", "未知错误");
                    UMCPhoneInfo info = new UMCPhoneInfo();
                    info.securityPhone = securePhone;
                    callback.onSuccess(info);
                } else {
                    // Pre-login failures read desc, while login failures read resultDesc.
                    String desc = jsonObject.optString("desc", "未知错误");
                    callback.onFailure(resultCode, desc);
                }
            } else {
                callback.onFailure(-1000, "缺失的返回数据");
            }

        }
    }

    private static final class CmccLoginListener implements com.cmic.sso.sdk.auth.b {

        public LoginCallback callback;
        public long startTime;

        public CmccLoginListener(LoginCallback callback) {
            this.callback = callback;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void a(JSONObject jsonObject) {
            Log.d(LOG_TAG, "login consume time:" + (System.currentTimeMillis() - startTime));
            if (callback == null) {
                return;
            }

            // There is no try/catch here, so an exception thrown by the callback propagates to the
            // caller of this method.
            if (jsonObject != null) {
                int resultCode = jsonObject.optInt("resultCode", -1000);
                if (resultCode == 103000) {
                    //请求token
                    String token = jsonObject.optString("token", "");
                    String openId = jsonObject.optString("openId", "");

                    UMCLoginInfo info = new UMCLoginInfo();
                    info.accessToken = token;
                    info.uniqueId = openId;
                    callback.onSuccess(info);
                } else {
                    String resultDesc = jsonObject.optString("resultDesc", "未知错误");
                    callback.onFailure(resultCode, resultDesc);
                }
            } else {
                callback.onFailure(-1000, "缺失的返回数据");
            }
        }
    }


}
