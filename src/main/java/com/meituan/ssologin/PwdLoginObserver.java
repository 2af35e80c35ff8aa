/*
 * Handles the response of a password login request and routes each outcome to the caller's
 * VerifyCallback and to the UI. onStart hands the request's disposable to SsoLoginManager.
 * onResult reports timing and then branches. A non-200 code leads to a dialog, a warning or web
 * screen, a captcha fragment or a fresh login. A 200 code is handled by the data type auth, lock
 * or pass, and pass stores the TGC, writes cookies and returns a JSON LoginResult. The dialog
 * listeners in this package read this observer's public fields to retry the login or open password
 * flows.
 */
package com.meituan.ssologin;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.LoginResult;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.business.CookieHelper;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.activity.IAMWarningActivity;
import com.meituan.ssologin.view.activity.JTLoginActivity;
import com.meituan.ssologin.view.activity.WebViewActivity;
import com.meituan.ssologin.view.fragment.ImgAuthCodeFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

/**
 * 密码登录观察者类
 *
 */
public final class PwdLoginObserver extends KNetObserver<LoginResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SsoLoginManager manager;
    /**
     * Start of the request, used by every timing report under sso_login_pwd, on success and on
     * failure.
     */
    public final long startTime;
    public final VerifyCallback callback;
    public final Activity activity;
    /**
     * ImgAuthCallback reads account and password to resend the same credentials. ForgetPwdCallback
     * and ModifyPwdCallback read account and activity.
     */
    public final String account, password;
    public final int loginType;

    public PwdLoginObserver(SsoLoginManager manager, long startTime, VerifyCallback callback, Activity activity, String account, int loginType,String password) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
        this.activity = activity;
        this.account = account;
        this.loginType = loginType;
        this.password = password;
    }

    @Override
    public final void onStart(io.reactivex.disposables.Disposable loginDisposable) {
        // The disposable of the running request is handed to SsoLoginManager.
        SsoLoginManager.setLoginDisposable(loginDisposable);
    }

    @Override
    public final void onResult(LoginResponse response) {
        // When PatchProxy reports support for this method through changeQuickRedirect, the call is
        // dispatched there and the body below does not run.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ac1cf925e16dc9b80bd5a9812b6c0edc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ac1cf925e16dc9b80bd5a9812b6c0edc");
            return;
        }
        CommonUtils.logMessage(manager, "pwdLogin 使用接口登录请求成功，code：" + response.getCode() + "   msg:" + response.getMsg());
        int responseCode = response.getCode();
        LoginResponse.Data data = response.getData();
        String msg = response.getMsg();
        // 上报时间
        LoginEventTracker.reportTiming("sso_login_pwd", response.getCode(), startTime);

        // The timing above reports the raw code, 200 included. Every non-200 code is handled in
        // the switch and then returns, so the data type checks below only see code 200.
        if (responseCode != 200) {
            switch (responseCode) {
                // For these two codes onFailed gets null, so the message reaches the user only
                // through the dialog, whose confirm button opens the password change flow.
                case 20003:
                case 20022:
                    callback.onFailed(null);
                    SsoLoginManager.getLoadingHelper().showAlertDialog(msg, new ModifyPwdCallback(this, response), "取消", "修改密码");
                    break;
                // The dialog's confirm opens forget password. The button labels come from the
                // re_input and forget_password strings.
                case 20025:
                    callback.onFailed(null);
                    SsoLoginManager.getLoadingHelper().showAlertDialog(msg, new ForgetPwdCallback(this), activity.getString(R.string.re_input), activity.getString(R.string.forget_password));
                    break;
                // Shows a call dialog with the message. The lock type below uses the same dialog.
                case 20026:
                    callback.onFailed(null);
                    SsoLoginManager.getLoadingHelper().showCallDialog(msg);
                    break;
                // 20027 and 20032 both open IAMWarningActivity with data's message and then pass
                // msg to onFailed. Both need a non-null data.
                case 20027:
                    IAMWarningActivity.start(activity, responseCode, data.getMessage(), "");
                    callback.onFailed(msg);
                    break;
                case 20032:
                    // A null or empty apply URL is passed as an empty string.
                    IAMWarningActivity.start(activity, responseCode, data.getMessage(), TextUtils.isEmpty(data.getApplyUrl()) ? "" : data.getApplyUrl());
                    callback.onFailed(msg);
                    break;
                case 20034:                // 降级
                    // onFailed always gets degraded_info first. Switch 1 then opens the login URL
                    // in WebViewActivity, switch 2 calls onStarted, and any other value stops
                    // there.
                    callback.onFailed(activity.getString(R.string.degraded_info));
                    if (data.getSwitch() == 1) {
                        WebViewActivity.start(activity, data.getLoginUrl(), loginType,"","");
                    } else if (data.getSwitch() == 2) {
                        callback.onStarted();
                    }
                    break;
                case 20020:
                case 20024:
                    // 图形验证码
                    ImgAuthCodeFragment fragment = ImgAuthCodeFragment.newInstanceForAccount(account);
                    fragment.listener = new ImgAuthCallback(this);
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state.
                    activity.getFragmentManager().beginTransaction().add(fragment, "SsoLoginAgent").commitAllowingStateLoss();
                    break;
                default:
                    // Unlisted codes report msg and then start a new login with the same account,
                    // an empty string and loginType. An exception from that call is only logged.
                    callback.onFailed(msg);
                    try {
                        manager.startLogin(activity, account, "", loginType);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    break;
            }
            return;
        }

        // 返回成功
        if ("auth".equals(data.getType())) {
            // For auth, the callback fails with null and JTLoginActivity takes over the
            // verification. A null mobile or inter code becomes an empty string. The auth ways and
            // the factor list are cast to ArrayList, so they must be ArrayList instances.
            callback.onFailed(null);
            // 需要用户验证
            JTLoginActivity.startAuth(activity, account, (ArrayList) data.getAuthWay(),
                    loginType, data.getMobile() == null ? "" : data.getMobile(),
                    data.getInterCode() == null ? "" : data.getInterCode(), (ArrayList) data.getFactorList());
        } else if ("lock".equals(data.getType())) {
            // For lock, the same call dialog as code 20026 is shown.
            callback.onFailed(null);
            // 账号被锁定
            SsoLoginManager.getLoadingHelper().showCallDialog(msg);
        } else if ("pass".equals(data.getType())) {
            // 登陆成功
            CommonUtils.logMessage(manager, "接口方式登录成功 getTgcCookieName :  " + data.getTgcCookieName());
            // For pass, the TGC goes to TgcStore and its cookie name to preferences under
            // key_tgc_cookie before cookies are written and logged. A JSON of the ssoid, the app
            // id and the account then goes to onSucceeded. A type other than auth, lock or pass
            // calls no callback method.
            TgcStore.getInstance().saveTgc(data.getTgc());
            PreferenceHelper.getInstance().putString("key_tgc_cookie", data.getTgcCookieName());
            //写入Cookie
            CookieHelper.getInstance().saveLoginCookie(data);
            manager.writeCookieToLog("login");
            String json = new Gson().toJson(new LoginResult(data.getSsoid(), SsoEnvironment.getEnvironment().getAppId(), account));
            callback.onSucceeded(json);
        }
    }

    @Override
    public final void onFailure(String err) {
        // Request failures report status 3 instead of a response code, and err is passed straight
        // to onFailed.
        LoginEventTracker.reportTiming("sso_login_pwd", 3, startTime);
        CommonUtils.logMessage(manager, "使用接口登录请求失败 失败原因" + err);
        callback.onFailed(err);
    }

}
