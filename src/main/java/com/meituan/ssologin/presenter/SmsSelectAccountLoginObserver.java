/*
 * Turns the server's answer to an SMS-code login, whose data may list several accounts, into at
 * most one call on the owning presenter's view. Each request is timed under the event key
 * "sso_select_login_sms_code". SsoLoginPresenter2 builds this observer with itself and the uptime
 * at which the request left, then subscribes it to the login stream. The view is looked up on the
 * presenter only when an answer or a failure arrives. A 200 answer is sorted by its data type; any
 * other code runs down a fixed chain of code tests that ends in onLoginFailed.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.FullLoginView;

import io.reactivex.disposables.Disposable;

public final class SmsSelectAccountLoginObserver extends KNetObserver
{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose view field receives each outcome. The field is read when the answer
     * arrives rather than copied at construction, so a view assigned to the presenter in the
     * meantime is the one called.
     */
    public final SsoLoginPresenter2 presenter;
    /**
     * Uptime in milliseconds, taken by smsSelectAccountLogin just before subscribing. It is passed
     * unchanged to every reportTiming call, so answers of any code and transport failures all
     * share one start point.
     */
    public final long startTime;

    @Override
    public final void onStart(Disposable disposable)
    {
    }

    @Override
    public final void onResult(Object result)
    {
        // The result is taken to be a LoginResponse; a result of any other type throws
        // ClassCastException here, before any timing is reported.
        LoginResponse loginresponse = (LoginResponse) result;
        // Timing is reported before any branching and with the server's own code, so every answer
        // is counted whatever the view does next.
        LoginEventTracker.reportTiming("sso_select_login_sms_code", loginresponse.getCode(), startTime);
        CommonUtils.logMessage(this, (new StringBuilder()).append("smsSelectAccountLogin code : ").append(loginresponse.getCode()).append(", msg : ").append(loginresponse.getMsg()).toString());
        // On 200 the outcome comes from getData().getType(), so a 200 answer must carry data. A
        // 200 whose type is none of the four below falls out of both branches, and the view is not
        // called at all.
        if (loginresponse.getCode() == 200)
        {
            if ("pass".equals(loginresponse.getData().getType()))
            {
                presenter.view.onLoginSuccess(loginresponse);
                return;
            }
            if ("auth".equals(loginresponse.getData().getType()))
            {
                presenter.view.needAuthLogin(loginresponse);
                return;
            }
            if ("lock".equals(loginresponse.getData().getType()))
            {
                presenter.view.onAccountLocked(loginresponse.getMsg());
                return;
            }
            if ("moreAccount".equals(loginresponse.getData().getType()))
            {
                // The whole response goes to needSelectAccount, so the view receives every field
                // the server sent with it.
                presenter.view.needSelectAccount(loginresponse);
                return;
            }
        } else
        {
            // Codes are tested in this order and the first match returns. For example, 20024 fails
            // the 200 test, matches this first pair and ends in verifyCodeNeedImgCaptcha; no later
            // test is reached.
            if (loginresponse.getCode() == 20020 || loginresponse.getCode() == 20024)
            {
                presenter.view.verifyCodeNeedImgCaptcha();
                return;
            }
            if (loginresponse.getCode() == 20025 || loginresponse.getCode() == 20026)
            {
                presenter.view.onWarning(loginresponse.getMsg());
                return;
            }
            if (loginresponse.getCode() == 20022 || loginresponse.getCode() == 20003)
            {
                presenter.view.onNeedModifyPassword(loginresponse.getMsg());
                return;
            }
            if (loginresponse.getCode() == 20034)
            {
                presenter.view.needDegraded();
                return;
            }
            if (loginresponse.getCode() == 200242)
            {
                FullLoginView fullloginview = presenter.view;
                String checkUrl;
                if (loginresponse.getData().getTodoCheckUrl() == null)
                {
                    checkUrl = "";
                } else
                {
                    checkUrl = loginresponse.getData().getTodoCheckUrl();
                }
                fullloginview.onNeedCheckTodo(checkUrl);
                return;
            } else
            {
                // Any code not matched above, for example 500, ends here with the server message.
                presenter.view.onLoginFailed(loginresponse.getMsg());
                return;
            }
        }
    }


    /**
     * A transport failure is timed, logged and reported to the view as a failed login.
     */
    @Override
    public final void onFailure(String message)
    {
        LoginEventTracker.reportTiming("sso_select_login_sms_code", 3, startTime);
        CommonUtils.logMessage(this, (new StringBuilder()).append("smsSelectAccountLogin onFailure error : ").append(message).toString());
        presenter.view.onLoginFailed(message);
    }

    /**
     * Takes the same steps, in the same order and with the same event key, as onResult does, for a
     * response already typed as LoginResponse.
     */
    private void handleLoginResponse(LoginResponse loginresponse)
    {
        LoginEventTracker.reportTiming("sso_select_login_sms_code", loginresponse.getCode(), startTime);
        CommonUtils.logMessage(this, (new StringBuilder()).append("smsSelectAccountLogin code : ").append(loginresponse.getCode()).append(", msg : ").append(loginresponse.getMsg()).toString());
        if (loginresponse.getCode() == 200)
        {
            if ("pass".equals(loginresponse.getData().getType()))
            {
                presenter.view.onLoginSuccess(loginresponse);
                return;
            }
            if ("auth".equals(loginresponse.getData().getType()))
            {
                presenter.view.needAuthLogin(loginresponse);
                return;
            }
            if ("lock".equals(loginresponse.getData().getType()))
            {
                presenter.view.onAccountLocked(loginresponse.getMsg());
                return;
            }
            if ("moreAccount".equals(loginresponse.getData().getType()))
            {
                presenter.view.needSelectAccount(loginresponse);
                return;
            }
        } else
        {
            if (loginresponse.getCode() == 20020 || loginresponse.getCode() == 20024)
            {
                presenter.view.verifyCodeNeedImgCaptcha();
                return;
            }
            if (loginresponse.getCode() == 20025 || loginresponse.getCode() == 20026)
            {
                presenter.view.onWarning(loginresponse.getMsg());
                return;
            }
            if (loginresponse.getCode() == 20022 || loginresponse.getCode() == 20003)
            {
                presenter.view.onNeedModifyPassword(loginresponse.getMsg());
                return;
            }
            if (loginresponse.getCode() == 20034)
            {
                presenter.view.needDegraded();
                return;
            }
            if (loginresponse.getCode() == 200242)
            {
                FullLoginView fullloginview = presenter.view;
                String checkUrl;
                if (loginresponse.getData().getTodoCheckUrl() == null)
                {
                    checkUrl = "";
                } else
                {
                    checkUrl = loginresponse.getData().getTodoCheckUrl();
                }
                fullloginview.onNeedCheckTodo(checkUrl);
                return;
            } else
            {
                presenter.view.onLoginFailed(loginresponse.getMsg());
                return;
            }
        }
    }

    /**
     * Both values are fixed for the observer's life. One observer therefore serves exactly one
     * request, because startTime belongs to that request.
     */
    public SmsSelectAccountLoginObserver(SsoLoginPresenter2 presenter, long startTime)
    {
        super();
        this.presenter = presenter;
        this.startTime = startTime;
    }
}
