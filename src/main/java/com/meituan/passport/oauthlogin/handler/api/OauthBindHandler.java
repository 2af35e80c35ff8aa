/*
 * Binds a third-party account to the current user after authorization succeeds. doOauth hands the
 * OAuthInfo to an OAuthBindService wired to the two callback fields. Those callbacks release the
 * base receiver, pass the outcome to the caller's OauthCallback and report it to the bind monitor.
 * The failure hooks turn authorization errors into OauthException failures.
 */
package com.meituan.passport.oauthlogin.handler.api;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.OauthBindThirdReporter;
import com.meituan.passport.oauthlogin.handler.exception.OauthException;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.oauthlogin.service.OAuthBindService;
import com.meituan.passport.pojo.BindStatus;
import com.meituan.passport.pojo.request.OAuthRequestParams;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OauthBindHandler extends OauthBaseHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies the API error's code, message and type into an OauthException and returns false; the
     * bind monitor is told of the failure even when exception or callback is null.
     */
    public ErrorCallback failedCallback = new ErrorCallback() {
        @Override
        public boolean failed(ApiException exception, boolean b) {
            if (PatchProxy.isSupport(new Object[]{exception, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{exception, new Byte(b ? (byte) 1 : (byte) 0)},
                        this, changeQuickRedirect, false, "");
            }

            unregisterReceiver();
            if (exception != null && callback != null) {
                LogUtils3.log("OauthBindHandler.failedCallbacks", "failed", exception.getMessage() + "");
                OauthException oauthException = new OauthException(exception.code, exception.getMessage(), exception.type);
                callback.onFailure(oauthException);
            }
            OauthBindThirdReporter.reportBindThirdFailure(provider,exception);
            return false;
        }
    };

    public SuccessCallback<BindStatus> successCallback = new SuccessCallback<BindStatus>() {
        @Override
        public void onSuccess(BindStatus bindStatus) {
            if (PatchProxy.isSupport(new Object[]{bindStatus}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{bindStatus}, this, changeQuickRedirect, false, "");
                return;
            }

            // Released before the caller is notified, so the flow is already closed when onSuccess
            // runs.
            unregisterReceiver();
            // A null status skips only the log line; the caller still gets onSuccess and the
            // monitor still records success.
            if (bindStatus != null) {
                LogUtils3.log("OauthBindHandler.successCallBacks", "onSuccess", bindStatus.nickName);
            }
            if (callback != null) {
                callback.onSuccess();
            }
            OauthBindThirdReporter.reportBindThirdSuccess(provider);

        }
    };

    static {
        Paladin.record(6340139733874218758L);
    }


    @Override
    public final void doOauth(FragmentActivity activity, OAuthInfo oAuthInfo) {
        // A new service is built for each authorization, with the activity and both callbacks set
        // before start.
        OAuthBindService bindService = new OAuthBindService();
        bindService.setActivity(activity);
        bindService.errorCallback = failedCallback;
        bindService.successCallback = successCallback;
        bindService.setParams(new OAuthRequestParams(ClickAction.wrap(() -> oAuthInfo)));
        //开启绑定
        bindService.start();
    }

    @Override
    public final void onOauthFail(String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "");
            return;
        }

        if (callback != null) {
            callback.onFailure(new OauthException(errorMsg));
            LogUtils3.log("OauthBindHandler.doOAuthFail", "failed, message = ", errorMsg);
        }
    }


    @Override
    public final void onOauthResult(int resultCode, Intent data) {
        // Reached when the bind result code is zero but the activity result was not OK; the caller
        // gets a fixed failure with code 0 and type "-999". callback must be set here.
        callback.onFailure(new OauthException(0, "三方授权失败", "-999"));
    }


    @Override
    public final void onOauthError(int code, String errorMsg) {
        // Passes through the nonzero code from the result data and its message, with the same
        // "-999" type; callback must be set.
        callback.onFailure(new OauthException(code, errorMsg, "-999"));
    }
}
