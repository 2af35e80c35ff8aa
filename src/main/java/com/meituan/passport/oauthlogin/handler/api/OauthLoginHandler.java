/*
 * Finishes a third-party login once the authorization result has been parsed. doOauth sends the
 * OAuthInfo through an OAuthService with an inner success callback and an inner failure callback.
 * Both callbacks release the base receiver and report to the login monitors. On success, the main
 * process records the user through UserCenter.loginSuccess. Other processes store the user as the
 * multi-process user and notify pages instead.
 */
package com.meituan.passport.oauthlogin.handler.api;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.PageContext;
import com.meituan.passport.UserCenter;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.LoginProcessReporter;
import com.meituan.passport.exception.skyeyemonitor.module.OauthBindedMonitor;
import com.meituan.passport.oauthlogin.handler.exception.OauthException;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.oauthlogin.service.OAuthService;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.OAuthRequestParams;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.OauthUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

public final class OauthLoginHandler extends OauthBaseHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7835443246266261347L);
    }

    @Override
    public final void doOauth(FragmentActivity activity, OAuthInfo oAuthInfo) {
        OAuthService oAuthService = new OAuthService();
        oAuthService.setActivity(activity);
        // The success callback captures the current callback and OAuthInfo references when it is
        // created.
        OauthLoginSuccessCallback oauthLoginSuccessCallback = new OauthLoginSuccessCallback(activity, callback, oAuthInfo);
        oAuthService.successCallback = oauthLoginSuccessCallback;
        // The OAuthInfo type is reused as the flow tag in error reports.
        oAuthService.errorCallback = new OauthLoginFailedCallback(oAuthInfo.type);
        oAuthService.setParams(new OAuthRequestParams(ClickAction.wrap(oAuthInfo)));
        oAuthService.start();
    }

    @Override
    public final void onOauthFail(String errorMsg) {
        // Without a callback, the failure is neither delivered nor logged.
        if (callback != null) {
            callback.onFailure(new OauthException(errorMsg));
            LogUtils3.log("OauthLoginHandler.doOAuthFail", "failed, message = ", errorMsg);
        }
    }

    /**
     * The constructor's patch check runs after super, so the base class receives the activity even
     * when a patch takes over the rest.
     */
    private final class OauthLoginSuccessCallback extends BaseSuccessCallback<User> {

        public OauthServiceHandler.OauthCallback callback;
        public OAuthInfo oauthInfo;

        public OauthLoginSuccessCallback(FragmentActivity activity, OauthServiceHandler.OauthCallback callback, OAuthInfo oauthInfo) {
            super(activity);
            if (PatchProxy.isSupport(new Object[]{OauthLoginHandler.this, activity, callback, oauthInfo}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OauthLoginHandler.this, activity, callback, oauthInfo}, this, changeQuickRedirect, false, "");
                return;
            }

            this.callback = callback;
            this.oauthInfo = oauthInfo;
        }

        @Override
        public final void onSuccess(User user, FragmentActivity activity) {
            //授权登录成功后更新登录状态
            unregisterReceiver();
            // The receiver is already released, so a null user ends the flow without telling the
            // caller.
            if (user == null) {
                return;
            }
            LogUtils3.log("OauthLoginHandler.successCallBacks", "", "");

            // Outside the main process, loginSuccess is not called; the user is stored for
            // multiple processes and pages are notified of the login.
            if (!ProcessUtils.isMainProcess(activity)) {
                UserCenter.getInstance(activity).setMultiProcessUser(user);
                PageContext.notifyMultiProcessLogin(activity, user);
            } else {
                // Passes 300, then 700 when OauthUtil says the OAuth type is Tencent and 600
                // otherwise, including when oauthInfo is null.
                UserCenter.getInstance(activity).loginSuccess(user, 300, oauthInfo != null && OauthUtil.isTencent(oauthInfo.type) ? 700 : 600);
            }
            if (callback != null) {
                callback.onSuccess();
            }
            // oauthInfo is dereferenced here, so this path requires it to be non-null.
            OauthBindedMonitor.reportSuccess(oauthInfo.type, null);
        }

        /**
         * Fragment-hosted results are ignored: no receiver release and no callback.
         */
        @Override
        public final void onSuccess(User obj, Fragment fragment) {
            //Fragment 场景不做处理
        }
    }


    /**
     * Every failure is reported to the login-process monitor, and the receiver is released, before
     * the exception is inspected.
     */
    private final class OauthLoginFailedCallback implements ErrorCallback {

        public String flowTag;

        public OauthLoginFailedCallback(String flowTag) {
            if (PatchProxy.isSupport(new Object[]{OauthLoginHandler.this, flowTag}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OauthLoginHandler.this, flowTag}, this, changeQuickRedirect, false, "");
                return;
            }

            this.flowTag = flowTag;
        }

        @Override
        public final boolean failed(ApiException exception, boolean canceled) {
            LoginProcessReporter.reportLoginProcessFailure();
            unregisterReceiver();
            // A null exception stops here: the caller gets no failure and the bind monitor gets no
            // report.
            if (exception == null) {
                return false;
            }

            if (callback != null) {
                OauthException oauthException = new OauthException(exception.code, exception.getMessage(), exception.type);
                callback.onFailure(oauthException);
            }
            LogUtils3.log("OauthLoginHandler.OauthLoginFailedCallback", "failed, exception.getMessage = ", exception.getMessage());
            // Errors that ApiErrors classes as skippable are kept out of the bind monitor; the
            // caller has already been notified either way.
            if(!ApiErrors.isSkippableError(exception)) {
                OauthBindedMonitor.reportOtherError(exception, flowTag);
            }
            return false;
        }
    }


}
