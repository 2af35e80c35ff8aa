/*
 * Turns the result of a third-party authorization screen into a backend login. onActivityResult
 * handles only request code 1: on success it parses the intent into an OAuthInfo and passes it to
 * loginWithOAuth, which builds an OAuthLoginPresenter with this object as its view. On cancel it
 * reports the error code and message to the QQ or Wx reporter and may show a toast. The fragment
 * and loginType fields are set by onActivityResult and read by loginWithOAuth, so a login always
 * starts from onActivityResult.
 */
package com.meituan.passport.oauthlogin;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.exception.skyeyemonitor.module.QqLoginOauthReporter;
import com.meituan.passport.exception.skyeyemonitor.module.WxLoginOauthReporter;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.login.fragment.presenter.LoginContract;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.LoginRequest;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.DebugConfig;
import com.sankuai.meituan.android.ui.widget.CustomToast;

/**
 * 把三方授权获取的信息发送至后台,进行登录使用.
 */
public final class OAuthLoginCallback implements LoginContract.LoginView<User> {
    /**
     * TAG
     */
    public static final String TAG = "OAuthLoginCallback";


    /**
     * Fragment
     */
    public Fragment fragment;

    /**
     * 登录方式
     */
    public String loginType;

    /**
     * 从intent 里面读取登录结果.如果登录成功调用后台接口.
     */
    public void onActivityResult(Fragment fragment, String loginType, int requestCode, int resultCode, Intent data) {
        // A null fragment returns before the fields are stored, so any fragment and loginType from
        // an earlier call stay in place.
        if (fragment == null) {
            return;
        }
        this.fragment = fragment;
        this.loginType = loginType;
        // Any other request code, or result codes other than OK and CANCELED, falls through both
        // branches and does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A null parse result only produces a debug log, so no loading state is set and no
            // login request is sent.
            OAuthInfo result = OAuthResultParser.getInstance().parseResult(data);
            if (result != null) {
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->OAuthLoginCallback:onActivityResult:success  result is not null");
                }
                LoadingHelper.getInstance().setLoadingState(fragment.getActivity(), 1,
                        "weixin".equals(result.type) ? "" : "");

                // Success is reported as soon as loginWithOAuth returns, without waiting for
                // showResult or any backend outcome.
                loginWithOAuth(result);
                // Every type other than "weixin" is counted as a QQ success here.
                if ("weixin".equals(result.type)) {
                    WxLoginOauthReporter.reportWxLoginSuccess();
                } else {
                    QqLoginOauthReporter.reportQqLoginSuccess();
                }
            } else {
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->OAuthLoginCallback:onActivityResult:success  result is null");
                }
            }

        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            if (DebugConfig.isDebug()) {
                System.out.println("LoginActivity-->OAuthLoginCallback:onActivityResult:cancel");
            }
            // The cancel path reads the error code, OAuth type and message from the same intent.
            int errorCode = OAuthResultParser.getInstance().getErrorOrCancelCode(data);
            String oauthType = OAuthResultParser.getInstance().getOauthType(data);

            String message = OAuthResultParser.getInstance().getErrorMessage(data);
            // Only the exact type "tencent" goes to the QQ reporter; any other value, including a
            // null type, goes to the Wx reporter.
            boolean tencentLogin = TextUtils.equals("tencent", oauthType);
            // An error code of -999 is reported as code 0 with the flag true, and any other code
            // is passed through with false; for example, a code of 5 from "tencent" becomes
            // reportQqLoginResult(5, message, false).
            if (errorCode == -999) {
                if (tencentLogin) {
                    //腾讯的
                    QqLoginOauthReporter.reportQqLoginResult(0, TextUtils.isEmpty(message) ? "" : message, true);
                } else {
                    WxLoginOauthReporter.reportWxLoginResult(0, TextUtils.isEmpty(message) ? "" : message, true);
                }
            } else {
                if (tencentLogin) {
                    //腾讯的
                    QqLoginOauthReporter.reportQqLoginResult(errorCode, TextUtils.isEmpty(message) ? "" : message, false);
                } else {
                    WxLoginOauthReporter.reportWxLoginResult(errorCode, TextUtils.isEmpty(message) ? "" : message, false);
                }
            }

            // A cancel without a message shows no toast and leaves the loading state untouched.
            if (!TextUtils.isEmpty(message)) {
                LoadingHelper.getInstance().setLoadingState(fragment.getActivity(), -999,
                        tencentLogin ? "" : "");
                CustomToast toast = ToastUtils2.makeToast(fragment.getActivity(), message);
                if (toast != null) {
                    toast.show();
                }

            }

            // This log entry is written on every cancel, whatever the error code or message.
            BabelLogger.addLog(tencentLogin ? "" : "");

        }
    }

    /**
     * 发送请求至后台
     *
     * @param oAuthInfo 关键信息
     */
    private void loginWithOAuth(OAuthInfo oAuthInfo) {
        // A new presenter is made for each login, and this object receives its result through
        // showResult.
        LoginContract.LoginPresenter loginPresenter = new OAuthLoginPresenter(fragment, loginType, this);
        // For the RECOMMEND login type, the recommend ticket is written into the parsed OAuthInfo
        // before it is wrapped, so the request carries it.
        if (TextUtils.equals(loginType, LoginRecord.LoginType.RECOMMEND.uniqueCode())) {
            oAuthInfo.ticket = RecommendHelper.getInstance().getTicket();
        }
        ClickAction<OAuthInfo> clickAction = ClickAction.create(oAuthInfo);
        // setParams must come before start, because start returns without doing anything while no
        // request is stored.
        loginPresenter.setParams(new LoginRequest<OAuthInfo>(clickAction));
        loginPresenter.start();
    }

    @Override
    public void showResult(User user) {
        onUserLoaded(user);

    }

    private void onUserLoaded(User user) {

    }

    @Override
    public void showError(@NonNull ApiException e) {

    }
}
