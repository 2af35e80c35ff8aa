/*
 * Handles the response of a ssoid renewal request, reports its timing under sso_get_ssoid and
 * passes the outcome to a LoginCallback that may be null. A 200 response with a non-empty ssoid
 * calls onTicketIssued and then onLoginSucceeded. Every other outcome calls onError with a code
 * and a message and logs it. onStart ignores the disposable.
 */
package com.meituan.ssologin;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

/**
 * 续期检查的观察者
 *
 */
public final class SsoidRenewObserver extends KNetObserver<TgcLoginResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SsoLoginManager manager;
    public final long startTime;
    /**
     * May be null. Every use checks for null, so timing and logging still happen without it.
     */
    public final LoginCallback callback;

    public SsoidRenewObserver(SsoLoginManager manager, long startTime, LoginCallback callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onStart(io.reactivex.disposables.Disposable renewalDisposable) {
    }

    @Override
    public final void onResult(TgcLoginResponse tgcLoginResponse) {

        if (tgcLoginResponse.getCode() == 200) {
            // A 200 code with a null or empty ssoid counts as a failure: timing reports 1 and
            // onError gets -2.
            if (!TextUtils.isEmpty(tgcLoginResponse.getData().getSsoid())) {
                LoginEventTracker.reportTiming("sso_get_ssoid", tgcLoginResponse.getCode(), startTime);
                if (callback != null) {
                    CommonUtils.logMessage(manager, "ssoid续期成功");
                    // The ssoid, its expire time and the first login type go out first, then the
                    // whole response goes to onLoginSucceeded.
                    callback.onTicketIssued(tgcLoginResponse.getData().getSsoid(), tgcLoginResponse.getData().getSsoIdExpireTime(), tgcLoginResponse.getData().getFirstLoginType());
                    callback.onLoginSucceeded(tgcLoginResponse);
                }
            } else {
                //服务端接口请求成功，但是ssoid为空
                LoginEventTracker.reportTiming("sso_get_ssoid", 1, startTime);
                if (callback != null)
                    callback.onError(-2, "登录信息为空");
                CommonUtils.logMessage(manager, "ssoid续期接口请求成功，但是ssoid为空");
            }
        }else if (tgcLoginResponse.getCode() == 20102){// tgc过期错误码
            // 20102 reports its own code, like the default branch, but onError gets a fixed
            // message instead of the server's msg.
            LoginEventTracker.reportTiming("sso_get_ssoid", tgcLoginResponse.getCode(), startTime);
            if (callback != null)
                callback.onError(tgcLoginResponse.getCode(), "tgc已过期，请重新登录");
            CommonUtils.logMessage(manager, "ssoid续期失败，错误码" + tgcLoginResponse.getCode() + ",错误信息" + tgcLoginResponse.getMsg());
        } else {
            LoginEventTracker.reportTiming("sso_get_ssoid", tgcLoginResponse.getCode(), startTime);
            if (callback != null)
                callback.onError(tgcLoginResponse.getCode(), tgcLoginResponse.getMsg());
            CommonUtils.logMessage(manager, "ssoid续期失败，错误码" + tgcLoginResponse.getCode() + ",错误信息" + tgcLoginResponse.getMsg());
        }
    }

    @Override
    public final void onFailure(String err) {
        // Request failures report status 3 for timing and -1 to onError, apart from server codes
        // and from the -2 of an empty ssoid.
        LoginEventTracker.reportTiming("sso_get_ssoid", 3, startTime);
        if (callback != null)
            callback.onError(-1, err);
        CommonUtils.logMessage(manager, "ssoid续期接口请求失败，错误信息" + err);
    }
}
