/*
 * Handles the reply to the TGC-based SSO id auth request sent from
 * SsoLoginPresenter.getSsoIdAuth3, reporting timing under sso_get_ssoid_auth and passing the
 * outcome to the SsoIdView the presenter holds weakly. A 200 reply whose data type is "auth"
 * copies the client id, tgc and auth style into static LoginAuthState fields, and then calls
 * onLoginAuth with account, auth ways, mobile, international code and factor list. Other 200
 * replies count as success. Code 20102 is reported with a fixed tgc-expired message, and any other
 * code forwards the server message. The presenter's viewRef is re-read on every callback, so a
 * cleared reference or a collected view leaves only timing and logging.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.LoginAuthState;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.SsoIdView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class SsoAuthObserver extends KNetObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SsoLoginPresenter presenter;
    public final long startTime;
    /**
     * The client id and tgc sent in the request, kept so they can be copied into LoginAuthState
     * when the reply has type "auth".
     */
    public final String clientId;
    public final String tgc;

    public SsoAuthObserver(SsoLoginPresenter ssoLoginPresenter, long j, String str, String str2) {
        this.presenter = ssoLoginPresenter;
        this.startTime = j;
        this.clientId = str;
        this.tgc = str2;
    }

    // Typed form of onResult; not called.
    private void handleResult(TgcLoginResponse tgcLoginResponse) {
        CommonUtils.logMessage(this, "getSsioIdAuth onResult");
        if (this.presenter.viewRef != null) {
            SsoIdView ssoIdView = this.presenter.viewRef.get();
            try {
                LoginEventTracker.reportTiming("sso_get_ssoid_auth", tgcLoginResponse.getCode(), this.startTime);
                if (tgcLoginResponse.getCode() == 200) {
                    LoginEventTracker.reportTiming("sso_get_ssoid_auth", tgcLoginResponse.getCode(), this.startTime);
                    if ("auth".equals(tgcLoginResponse.getData().getType())) {
                        List<String> authWay = tgcLoginResponse.getData().getAuthWay();
                        String mobile = tgcLoginResponse.getData().getMobile();
                        String interCode = tgcLoginResponse.getData().getInterCode();
                        String str = mobile == null ? "" : mobile;
                        String str2 = interCode == null ? "" : interCode;
                        LoginAuthState.clientId = this.clientId;
                        LoginAuthState.tgc = this.tgc;
                        LoginAuthState.authStyle = tgcLoginResponse.getData().getAuthStyle();
                        CommonUtils.logMessage(this, "getSsioIdAuth onLoginAuth");
                        ssoIdView.onLoginAuth(tgcLoginResponse.getCode(), tgcLoginResponse.getMsg(), tgcLoginResponse.getData().getAccount(), authWay, str, str2, tgcLoginResponse.getData().getFactorList());
                        return;
                    }
                    CommonUtils.logMessage(this, "getSsioIdAuth getSsoIdSuccess");
                    ssoIdView.getSsoIdSuccess(tgcLoginResponse);
                } else if (tgcLoginResponse.getCode() == 20102) {
                    ssoIdView.getSsoIdFailed(tgcLoginResponse.getCode(), "tgc已过期，请重新登录");
                } else {
                    ssoIdView.getSsoIdFailed(tgcLoginResponse.getCode(), tgcLoginResponse.getMsg());
                }
            } catch (Exception e) {
                LoginEventTracker.reportTiming("sso_get_ssoid_auth", 2, this.startTime);
                ssoIdView.getSsoIdFailed(-3, "未知错误");
                CommonUtils.logException(e);
            }
        }
    }

    @Override
    public final void onResult(Object result) {
        TgcLoginResponse tgcLoginResponse = (TgcLoginResponse) result;
        CommonUtils.logMessage(this, "getSsioIdAuth onResult");
        if (this.presenter.viewRef != null) {
            SsoIdView ssoIdView = this.presenter.viewRef.get();
            try {
                LoginEventTracker.reportTiming("sso_get_ssoid_auth", tgcLoginResponse.getCode(), this.startTime);
                // The view may have been collected since the request started; timing is already
                // reported above, so the event is recorded either way.
                if (ssoIdView == null) {
                    return;
                }
                if (tgcLoginResponse.getCode() == 200) {
                    // Written as "auth".equals(...) so a null type falls through to
                    // getSsoIdSuccess instead of throwing.
                    if ("auth".equals(tgcLoginResponse.getData().getType())) {
                        List<String> authWay = tgcLoginResponse.getData().getAuthWay();
                        String mobile = tgcLoginResponse.getData().getMobile();
                        String interCode = tgcLoginResponse.getData().getInterCode();
                        // Mobile and international code default to empty strings so the view gets
                        // non-null values for them; authWay and the factor list are passed on
                        // unchanged.
                        String str = mobile == null ? "" : mobile;
                        String str2 = interCode == null ? "" : interCode;
                        // Static fields, overwritten by each later auth-type reply; they are
                        // assigned before onLoginAuth, so the view's handler can already read
                        // them.
                        LoginAuthState.clientId = this.clientId;
                        LoginAuthState.tgc = this.tgc;
                        LoginAuthState.authStyle = tgcLoginResponse.getData().getAuthStyle();
                        CommonUtils.logMessage(this, "getSsioIdAuth onLoginAuth");
                        ssoIdView.onLoginAuth(tgcLoginResponse.getCode(), tgcLoginResponse.getMsg(), tgcLoginResponse.getData().getAccount(), authWay, str, str2, tgcLoginResponse.getData().getFactorList());
                        return;
                    }
                    CommonUtils.logMessage(this, "getSsioIdAuth getSsoIdSuccess");
                    ssoIdView.getSsoIdSuccess(tgcLoginResponse);
                } else if (tgcLoginResponse.getCode() == 20102) {
                    // Code 20102 keeps the server code but replaces the server message with a
                    // fixed tgc-expired text.
                    ssoIdView.getSsoIdFailed(tgcLoginResponse.getCode(), "tgc已过期，请重新登录");
                } else {
                    ssoIdView.getSsoIdFailed(tgcLoginResponse.getCode(), tgcLoginResponse.getMsg());
                }
            } catch (Exception e) {
                // Any exception in the branch above, for example a null getData() on a 200 reply,
                // is timed with code 2 and reported to a still-present view as code -3 with a
                // fixed unknown-error text.
                LoginEventTracker.reportTiming("sso_get_ssoid_auth", 2, this.startTime);
                if (ssoIdView != null) {
                    ssoIdView.getSsoIdFailed(-3, "未知错误");
                }
                CommonUtils.logException(e);
            }
        }
    }

    @Override
    public final void onFailure(String str) {
        // Transport failure: timed with code 3, and the raw failure message is forwarded to the
        // view with code -1, whereas the assisted observers replace it with fixed text.
        LoginEventTracker.reportTiming("sso_get_ssoid_auth", 3, this.startTime);
        CommonUtils.logMessage(this, "降级到新版大象登录流程" + str);
        if (this.presenter.viewRef != null) {
            SsoIdView ssoIdView = this.presenter.viewRef.get();
            if (ssoIdView != null) {
                ssoIdView.getSsoIdFailed(-1, str);
            }
        }
    }

    @Override
    public final void onStart(Disposable disposable) {
        // Joins the presenter's disposables, so SsoLoginPresenter.dispose() cancels this request.
        this.presenter.disposables.add(disposable);
    }
}
