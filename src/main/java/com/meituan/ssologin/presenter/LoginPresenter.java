/*
 * Runs login requests for a LoginCallback view and turns each reply into view callbacks. Most
 * request methods note SystemClock.uptimeMillis first, report the elapsed time to
 * LoginEventTracker under a fixed event name, and add their Disposable to the shared disposables.
 * Password login is a chain of steps. checkChannelThenLogin looks up the account's channel, and
 * loginWithEncryptionKey fetches a key. EncryptionKeyObserver then prepares the password and calls
 * loginWithPassword, and handleResult maps the final reply. The third-party and direct password
 * logins also end in handleResult, each with its own endpoint tag.
 */
package com.meituan.ssologin.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.biz.impl.LoginBizImpl;
import com.meituan.ssologin.biz.impl.PwdLoginImpl;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.AccountChannelLoginRequest;
import com.meituan.ssologin.entity.response.AccountChannelResponseVO;
import com.meituan.ssologin.entity.response.DegradedResponse;
import com.meituan.ssologin.entity.response.EncryptionKeyResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.LoginWaysResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.LoginCallback;

import java.util.List;

public final class LoginPresenter extends BasePresenter2 {


    /**
     * 处理登录结果
     */
    private void handleResult(LoginResponse loginResponse, String apiTag) {
        // When PatchProxy dispatches this call, the mapping below is skipped entirely, including
        // the final hideProgress.
        if (PatchProxy.isSupport(new Object[]{loginResponse, apiTag}, this, changeQuickRedirect, false, "0a92db7a4a07e4ebd04605dab140fa3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginResponse, apiTag}, this, changeQuickRedirect, false, "0a92db7a4a07e4ebd04605dab140fa3d");
            return;
        }
        // Maps a login response to at most one view callback by code, and for code 200 by the
        // data's type. apiTag lets success and generic failures name the endpoint that answered.
        int code = loginResponse.getCode();
        LoginResponse.Data loginData = loginResponse.getData();
        String msg = loginResponse.getMsg();
        CommonUtils.logMessage(this, "handlerResult code=" + code + "&msg=" + msg);
        // Only the auth branch clears this flag, so every other outcome, an unknown code included,
        // ends with one hideProgress call.
        boolean isNeedHideProgress = true;

        switch (code) {
            case 200:
                // Code 200 reads data without a null check; the type string chooses between auth,
                // lock and pass.
                if ("auth".equals(loginData.getType())) {
                    //需要登录认证
                    List<String> authWays = loginData.getAuthWay();
                    // Null mobile and inter code are passed as empty strings, so onLoginAuth never
                    // receives null for them.
                    String phone = loginData.getMobile() == null ? "" : loginData.getMobile();
                    String interCode = loginData.getInterCode() == null ? "" : loginData.getInterCode();
                    view.onLoginAuth(code, msg, authWays, phone, interCode, loginData.getFactorList());
                    isNeedHideProgress = false;
                } else if ("lock".equals(loginData.getType())) {
                    //账号被锁
                    view.onAccountLocked(msg);
                } else {//普通登录成功
                    // Only type pass reaches onLoginSuccess; any unrecognised type gets no
                    // callback, only hideProgress.
                    if ("pass".equals(loginData.getType())) {
                        view.onLoginSuccess(loginResponse, apiTag);
                    }
                }
                break;
            // Codes are grouped where they share a callback; for example 20003 and 20022 both pass
            // the whole response to onNeedModifyPassword.
            case 20003:
            case 20022:
                view.onNeedModifyPassword(loginResponse);
                break;
            // Example: code 20024 calls onNeedImgCaptcha and breaks, then hideProgress runs
            // because the flag is still true.
            case 20020:
            case 20024:
                view.onNeedImgCaptcha();
                break;
            case 20026://账号被锁定
                view.onAccountLocked(msg);
                break;
            // These three codes pass the whole response to the one-argument onLoginFailed, unlike
            // the default branch, which passes code, message and tag.
            case 20016:
            case 20017:
            case 20054:
                view.onLoginFailed(loginResponse);
                break;
            case 20027://IAM账号被禁用
                // This branch and the two after it read data without a null check; the apply and
                // to-do URLs fall back to an empty string when null.
                view.onIamForbid(code, loginResponse.getData().getMessage());
                break;
            case 20032://IAM账号申请
                view.onIamApply(code, loginResponse.getData().getMessage(), loginResponse.getData().getApplyUrl() == null ? "" : loginResponse.getData().getApplyUrl());
                break;
            case 20034:
                // queryLoginWays2 handles code 20034 the same way.
                view.needDegraded();
                break;
            case 200242:
                view.onNeedCheckTodo(loginResponse.getData().getTodoCheckUrl() == null ? "" : loginResponse.getData().getTodoCheckUrl());
                break;
            case 20025:
                view.onWarning(msg);
                break;
            default:
                // Any other code reaches the generic failure callback together with the caller's
                // apiTag.
                view.onLoginFailed(code, msg, apiTag);
        }
        if (isNeedHideProgress) {
            view.hideProgress();
        }
    }


    /**
     * Static field passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serves the channel, key, degrade-switch, ticket-login, third-party and login-way requests;
     * created in the constructor.
     */
    public LoginBizImpl loginBiz;
    /**
     * Used by loginByPwdAuth for its direct account login.
     */
    public PwdLoginImpl pwdAuthBiz;
    /**
     * Receives every outcome; EncryptionKeyObserver also calls it directly through this public
     * field.
     */
    public LoginCallback view;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(1430021302610793164L);
    }

    /**
     * * 构造器
     */
    public LoginPresenter(LoginCallback view) {
        // When PatchProxy dispatches, the return skips the three assignments, leaving view and
        // both biz objects unset for this instance.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9ec1aaa3ad5724a50451f6b83a06173b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9ec1aaa3ad5724a50451f6b83a06173b");
            return;
        }
        this.view = view;
        this.loginBiz = new LoginBizImpl();
        this.pwdAuthBiz = new PwdLoginImpl();
    }

    /**
     * 第三方认证登录
     */
    public void loginByAccountChannel(String ticket, RiskRuleLoginContext loginContext) {
        // Unlike the other request methods, this one has no PatchProxy guard; timing starts before
        // the request object is built.
        final long startTime = SystemClock.uptimeMillis();
        // The ticket is sent with the client id from SsoLoginManager's login config and the risk
        // context. The transformer here is given the view, as in loginByPwdAuth, while the other
        // requests use the no-argument form.
        loginBiz.accountChannelLogin(new AccountChannelLoginRequest(ticket, SsoLoginManager.getInstance().loginConfig.clientId, loginContext))
                .compose(RxHelper.<LoginResponse>singleModeThread(view)).subscribe(new KNetObserver<LoginResponse>() {
            @Override
            public void onResult(LoginResponse loginResponse) {
                // The reply is timed under its own code and then mapped by handleResult, which
                // also decides whether to hide progress.
                LoginEventTracker.reportTiming("sso_login_auth_third", loginResponse.getCode(), startTime);
                handleResult(loginResponse, "native/third/auth/login");
            }

            @Override
            public void onFailure(String msg) {
                LoginEventTracker.reportTiming("sso_login_auth_third", 3, startTime);
                // Transport failure reports -1 with the same tag; no hideProgress call is made
                // here.
                view.onLoginFailed(-1, msg, "native/third/auth/login");
            }

            @Override
            public void onStart(io.reactivex.disposables.Disposable responseDisposable) {
                // Every request adds its subscription to the shared disposables container.
                disposables.add(responseDisposable);
            }

        });
    }

    /**
     * 查询当前账号渠道数据，判断是否需要通过第三方渠道登录
     */
    public void queryAccountChannel(String account, RiskRuleLoginContext loginContext) {
        if (PatchProxy.isSupport(new Object[]{account, loginContext}, this, changeQuickRedirect, false, "3044b7af3483864b5980a4ce6043b9f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, loginContext}, this, changeQuickRedirect, false, "3044b7af3483864b5980a4ce6043b9f8");
            return;
        }
        final long startTime = SystemClock.uptimeMillis();
        loginBiz.getAccountChannels(account, "", "", loginContext).compose(RxHelper.<AccountChannelResponseVO>singleModeThread()).subscribe(new KNetObserver<AccountChannelResponseVO>() {
            @Override
            public void onResult(AccountChannelResponseVO response) {
                LoginEventTracker.reportTiming("sso_get_current_channel", response.getCode(), startTime);
                // All four conditions must hold: code 200, data present, a channel other than
                // "sso", and a non-empty URL. For example, code 200 with channel "sso" ends here
                // and nothing reaches the view.
                if (response.getCode() == 200 && response.getData() != null && !"sso".equals(response.getData().getLoginChannel()) && !TextUtils.isEmpty(response.getData().getUrl())) {
                    //当前账号需要通过统一登录网页登录，不能用sso
                    view.onAccountChannelSuccess(response.getData().getLoginChannel(), response.getData().getUrl(), response.getData().getForgetPasswordChannel(), response.getData().getPassport());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures are timed with code 3 but are not passed to the view.
                LoginEventTracker.reportTiming("sso_get_current_channel", 3, startTime);
            }

            @Override
            public void onStart(io.reactivex.disposables.Disposable responseDisposable) {
                disposables.add(responseDisposable);
            }
        });
    }

    /**
     * 查询降级开关
     */
    public void queryDegradedSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83a32a6c3e0fcf15450631129255a69a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83a32a6c3e0fcf15450631129255a69a");
            return;
        }
        // The start time is captured once and read by the callbacks through this final local.
        final long startTime = SystemClock.uptimeMillis();
        loginBiz.getDegradedResponse().compose(RxHelper.<DegradedResponse>singleModeThread()).subscribe(new KNetObserver<DegradedResponse>() {
            @Override
            public void onResult(DegradedResponse degradedResponse) {
                if (PatchProxy.isSupport(new Object[]{degradedResponse}, this, changeQuickRedirect, false, "6ba0a60465cdf56ba3569bfda6c2324d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{degradedResponse}, this, changeQuickRedirect, false, "6ba0a60465cdf56ba3569bfda6c2324d");
                    return;
                }
                LoginEventTracker.reportTiming("sso_degrade_switch_h5", degradedResponse.getCode(), startTime);
                try {
                    // Only code 200 is acted on. Switch value 1 passes both login URLs to the
                    // view, 2 calls the old-page callback, and any other value does nothing.
                    if (degradedResponse.getCode() == 200) {
                        if (degradedResponse.getData().getSwitch() == 1) {//新版降级
                            view.onDegradedNewHtml5(degradedResponse.getData().getLoginUrl(), degradedResponse.getData().getSecondLoginUrl());
                        } else if (degradedResponse.getData().getSwitch() == 2) {
                            view.onDegradedOldHtml5();
                        }
                    }
                } catch (Exception e) {
                    // An exception, for example from null data, makes this event be reported a
                    // second time, now with the fixed code 2 after the response code above; the
                    // view is not told.
                    LoginEventTracker.reportTiming("sso_degrade_switch_h5", 2, startTime);
                    CommonUtils.logException(e);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "071ded33825ccc4b564dfbdcc4fc232b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "071ded33825ccc4b564dfbdcc4fc232b");
                    return;
                }
                LoginEventTracker.reportTiming("sso_degrade_switch_h5", 3, startTime);
                // A failure is logged and timed only; the view gets no callback.
                CommonUtils.logMessage("LoginPresenter", msg);
            }

            @Override
            public void onStart(io.reactivex.disposables.Disposable responseDisposable) {
                if (PatchProxy.isSupport(new Object[]{responseDisposable}, this, changeQuickRedirect, false, "237fe11427b6ff678a2b77fe2d0e8e70", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseDisposable}, this, changeQuickRedirect, false, "237fe11427b6ff678a2b77fe2d0e8e70");
                    return;
                }
                disposables.add(responseDisposable);
            }
        });
    }

    /**
     * 密码直接登录
     */
    public void loginByPwdAuth(String account, String psd, RiskRuleLoginContext loginContext) {
        if (PatchProxy.isSupport(new Object[]{account, psd, loginContext}, this, changeQuickRedirect, false, "74f99c9e71f3ba870e8e0e8147688ac2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, psd, loginContext}, this, changeQuickRedirect, false, "74f99c9e71f3ba870e8e0e8147688ac2");
            return;
        }
        // The password goes to pwdAuthBiz exactly as passed in, and no key is fetched on this
        // path.
        final long startTime = SystemClock.uptimeMillis();
        pwdAuthBiz.loginWithAccount(account, psd, loginContext).compose(RxHelper.<LoginResponse>singleModeThread(view)).subscribe(new KNetObserver<LoginResponse>() {
            @Override
            public void onResult(LoginResponse loginResponse) {
                LoginEventTracker.reportTiming("sso_login_auth_pwd", loginResponse.getCode(), startTime);
                // The same handleResult mapping as the other logins, tagged with this endpoint.
                handleResult(loginResponse, "native/login/auth/pwd");
            }

            @Override
            public void onFailure(String msg) {
                LoginEventTracker.reportTiming("sso_login_auth_pwd", 3, startTime);
                view.onLoginFailed(-1, msg, "native/login/auth/pwd");
            }

            @Override
            public void onStart(io.reactivex.disposables.Disposable responseDisposable) {
                disposables.add(responseDisposable);
            }

        });
    }

    private void loginWithEncryptionKey(String account, String psd, RiskRuleLoginContext loginContext) {
        if (PatchProxy.isSupport(new Object[]{account, psd, loginContext}, this, changeQuickRedirect, false, "dfd6973c59d4cfa1a3efa064ec093863", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, psd, loginContext}, this, changeQuickRedirect, false, "dfd6973c59d4cfa1a3efa064ec093863");
            return;
        }
        // startTime is passed into EncryptionKeyObserver, which reports the key request's timing
        // itself.
        final long startTime = SystemClock.uptimeMillis();
        // Called from checkChannelThenLogin's fallback. The observer holds the raw password until
        // the key arrives and then calls loginWithPassword.
        loginBiz.getEncryptionKey2(account, loginContext).compose(RxHelper.<EncryptionKeyResponse>singleModeThread()).subscribe(new EncryptionKeyObserver(this, startTime, account, psd, loginContext));
    }

    /**
     * Public so EncryptionKeyObserver can call it. psd is either the encrypted password with the
     * server key, or the password as given with an empty encryptionKey.
     */
    public void loginWithPassword(String account, String psd, String encryptionKey, RiskRuleLoginContext loginContext) {
        if (PatchProxy.isSupport(new Object[]{account, psd, encryptionKey, loginContext}, this, changeQuickRedirect, false, "ade2a4190ee6c489b641704017002b7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, psd, encryptionKey, loginContext}, this, changeQuickRedirect, false, "ade2a4190ee6c489b641704017002b7b");
            return;
        }
        final long startTime = SystemClock.uptimeMillis();
        // loginWithTicket receives all four values unchanged; the reply is mapped by handleResult
        // under the tag native/mfa/login/pwd.
        loginBiz.loginWithTicket(account, psd, encryptionKey, loginContext).compose(RxHelper.<LoginResponse>singleModeThread()).subscribe(new KNetObserver<LoginResponse>() {
            @Override
            public void onResult(LoginResponse loginResponse) {
                LoginEventTracker.reportTiming("sso_login_pwd", loginResponse.getCode(), startTime);
                handleResult(loginResponse, "native/mfa/login/pwd");
            }

            @Override
            public void onFailure(String msg) {
                LoginEventTracker.reportTiming("sso_login_pwd", 3, startTime);
                // A transport failure is reported with -1, and handleResult is not called.
                view.onLoginFailed(-1, msg, "native/mfa/login/pwd");
            }

            @Override
            public void onStart(io.reactivex.disposables.Disposable responseDisposable) {
                disposables.add(responseDisposable);
            }

        });
    }

    /**
     * Entry point for password login. The channel lookup must answer before any key is requested,
     * so the two requests run one after the other.
     */
    public void checkChannelThenLogin(String account, String psd, RiskRuleLoginContext loginContext) {
        if (PatchProxy.isSupport(new Object[]{account, psd, loginContext}, this, changeQuickRedirect, false, "2cdfc897ba8ba118285c81e51f706a3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, psd, loginContext}, this, changeQuickRedirect, false, "2cdfc897ba8ba118285c81e51f706a3b");
            return;
        }
        final long startTime = SystemClock.uptimeMillis();
        loginBiz.getAccountChannels(account, "", "", loginContext).compose(RxHelper.<AccountChannelResponseVO>singleModeThread()).subscribe(new KNetObserver<AccountChannelResponseVO>() {
            @Override
            public void onResult(AccountChannelResponseVO response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "78c61c8b1def1a0a86fbcd765136e45a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "78c61c8b1def1a0a86fbcd765136e45a");
                    return;
                }
                LoginEventTracker.reportTiming("sso_get_current_channel", response.getCode(), startTime);
                // The same test as in queryAccountChannel, but here a failed test continues the
                // login instead of ending quietly.
                if (response.getCode() == 200 && response.getData() != null && !"sso".equals(response.getData().getLoginChannel()) && !TextUtils.isEmpty(response.getData().getUrl())) {
                    //当前账号需要通过统一登录网页登录，不能用sso
                    view.onAccountChannelSuccess(response.getData().getLoginChannel(), response.getData().getUrl(), response.getData().getForgetPasswordChannel(), response.getData().getPassport());
                } else {
                    // Reached on a non-200 code, null data, channel "sso" or an empty URL. For
                    // example, code 200 with channel "sso" fetches the key next.
                    loginWithEncryptionKey(account, psd, loginContext);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "3e7f50b8ed34e86885d29119bb4120ff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "3e7f50b8ed34e86885d29119bb4120ff");
                    return;
                }
                LoginEventTracker.reportTiming("sso_get_current_channel", 3, startTime);
                // A lookup failure stops the login with -1 and the channel tag; no key request
                // follows.
                view.onLoginFailed(-1, msg, "native/third/auth/channel");
            }

            @Override
            public void onStart(io.reactivex.disposables.Disposable responseDisposable) {
                if (PatchProxy.isSupport(new Object[]{responseDisposable}, this, changeQuickRedirect, false, "000c82f22c44fce0733bd789438c4848", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseDisposable}, this, changeQuickRedirect, false, "000c82f22c44fce0733bd789438c4848");
                    return;
                }
                disposables.add(responseDisposable);
            }
        });
    }

    /**
     * 查询登录方式
     */
    private void queryLoginWays2(String login) {
        if (PatchProxy.isSupport(new Object[]{login}, this, changeQuickRedirect, false, "efd7f7a837e199d41993451c6bb2ae71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{login}, this, changeQuickRedirect, false, "efd7f7a837e199d41993451c6bb2ae71");
            return;
        }
        // No timing is reported for this request, unlike the other requests in this class.
        loginBiz.getLoginWays(login).compose(RxHelper.<LoginWaysResponse>singleModeThread())
                .subscribe(new KNetObserver<LoginWaysResponse>() {
                    @Override
                    public void onResult(LoginWaysResponse loginWaysResponse) {
                        if (PatchProxy.isSupport(new Object[]{loginWaysResponse}, this, changeQuickRedirect, false, "c9e00c6db7dfc1ce2567d9e044c9c3d8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{loginWaysResponse}, this, changeQuickRedirect, false, "c9e00c6db7dfc1ce2567d9e044c9c3d8");
                            return;
                        }
                        // Code 200 hands the data's login-way list to the view, 20034 triggers the
                        // degrade callback as handleResult does, and any other code is passed on
                        // with its message.
                        if (loginWaysResponse.getCode() == 200) {
                            view.onQueryLoginWaysSuccess(loginWaysResponse.getData().getLoginWay());
                        } else if (loginWaysResponse.getCode() == 20034) {
                            view.needDegraded();
                        } else {
                            view.onQueryLoginWaysFailed(loginWaysResponse.getCode(), loginWaysResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "4e3039ff13c87527a489abe85f7c04d0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "4e3039ff13c87527a489abe85f7c04d0");
                            return;
                        }
                        // Transport failures use -1, as the login paths do.
                        view.onQueryLoginWaysFailed(-1, msg);
                    }

                    @Override
                    public void onStart(io.reactivex.disposables.Disposable responseDisposable) {
                        if (PatchProxy.isSupport(new Object[]{responseDisposable}, this, changeQuickRedirect, false, "567a2a1dfd4703c30c56dc8d9c3a43b0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{responseDisposable}, this, changeQuickRedirect, false, "567a2a1dfd4703c30c56dc8d9c3a43b0");
                            return;
                        }
                        disposables.add(responseDisposable);
                    }
                });
    }

}
