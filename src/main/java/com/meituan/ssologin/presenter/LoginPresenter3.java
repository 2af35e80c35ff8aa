/*
 * Drives the login screen's network steps and reports each outcome to the AccountSelectView passed
 * in at construction. resolveLoginChannel first looks up the account's login channel and either
 * hands the user to the view for a redirect or continues into checkPhoneAndMis, which checks the
 * phone/account and routes each result code to a view callback. loginByThirdAuth exchanges an auth
 * code for a login response, and fetchAccountChannel only pushes channel data to the view. Each
 * request is timed from its start and reported through LoginEventTracker, and every subscription's
 * Disposable is added to the inherited disposables collection.
 */
package com.meituan.ssologin.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.biz.api.CheckedPhoneApi;
import com.meituan.ssologin.biz.impl.LoginBizImpl;
import com.meituan.ssologin.biz.impl.PhoneCheckBizImpl;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.AccountChannelLoginRequest;
import com.meituan.ssologin.entity.request.CheckedPhoneAndMisRequest;
import com.meituan.ssologin.entity.response.AccountChannelResponseVO;
import com.meituan.ssologin.entity.response.CheckedPhoneAndMisResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.AccountSelectView;

import io.reactivex.disposables.Disposable;

/**
 * 控制登录页流程
 */
public final class LoginPresenter3 extends BasePresenter2 {

    static {
        Paladin.record(2499505374014708797L);
    }
    public CheckedPhoneApi phoneCheckApi;
    public LoginBizImpl accountChannelApi; // 查询用户通道，三方登录
    public AccountSelectView view;

    /**
     * Both API objects are created here, so each presenter instance owns its own pair;
     * phoneCheckApi serves only checkPhoneAndMis, and accountChannelApi serves the other three
     * requests.
     */
    public LoginPresenter3(AccountSelectView view) {
        this.view = view;
        phoneCheckApi = new PhoneCheckBizImpl();
        accountChannelApi = new LoginBizImpl();
    }

    /**
     * 三方登录
     */
    public final void loginByThirdAuth(final String authCode, RiskRuleLoginContext context) {
        // The start time is taken before the request is built, so the reported timing spans the
        // whole round trip; uptimeMillis is used for the elapsed-time measurement.
        final long startTime = SystemClock.uptimeMillis();
        accountChannelApi.accountChannelLogin(new AccountChannelLoginRequest(authCode, SsoLoginManager.getInstance().loginConfig.clientId, context))
                .compose(RxHelper.<LoginResponse>singleModeThread(view)).subscribe(new KNetObserver<LoginResponse>() {
            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onResult(LoginResponse response) {
                // Timing is reported before branching, so every server answer is recorded with its
                // own code, including non-200 ones.
                LoginEventTracker.reportTiming("sso_login_auth_third", response.getCode(), startTime);
                if (response.getCode() == 200) {
                    view.onLoginSuccess(response);
                } else {
                    // Any non-200 code is shown through the same failure callback as the phone
                    // check, using the server's message.
                    view.checkedPhoneAndMisFailed(response.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A transport failure has no response code, so the fixed value 3 is reported in
                // its place.
                LoginEventTracker.reportTiming("sso_login_auth_third", 3, startTime);
                view.checkedPhoneAndMisFailed(errorMsg);
            }
        });
    }

    /**
     * 获取用户当前的通道
     *
     * @param phone   手机号
     */
    public final void fetchAccountChannel(String countryCode, String phone, RiskRuleLoginContext context) {
        final long startTime = SystemClock.uptimeMillis();
        // The account slot is an empty string here; countryCode and phone take the same slots as
        // in resolveLoginChannel.
        accountChannelApi.getAccountChannels("", countryCode, phone, context).compose(RxHelper.<AccountChannelResponseVO>singleModeThread(view))
                .subscribe(new KNetObserver<AccountChannelResponseVO>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onResult(AccountChannelResponseVO response) {
                        LoginEventTracker.reportTiming("sso_get_current_channel", response.getCode(), startTime);
                        // Only a 200 with non-null data reaches the view; any other code, or a
                        // null body, just ends after the timing report with no view callback.
                        if (response.getCode() == 200 && response.getData() != null) {
                            view.onAccountChannelSuccess(response.getData().getLoginChannel(), response.getData().getUrl(), response.getData().getForgetPasswordChannel(), response.getData().getPassport());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure only the timing is reported; the view is not told.
                        LoginEventTracker.reportTiming("sso_get_current_channel", 3, startTime);
                    }
                });
    }


    /**
     * 登陆前，获取用户当前的通道，跳转 or 登陆
     *
     * @param account     兼容字段：mis/邮箱
     * @param countryCode 国家代码
     * @param phone       手机号
     */
    public final void resolveLoginChannel(String account, final String countryCode, final String phone, RiskRuleLoginContext context) {
        final long startTime = SystemClock.uptimeMillis();
        accountChannelApi.getAccountChannels(account, countryCode, phone, context).compose(RxHelper.<AccountChannelResponseVO>singleModeThread(view))
                .subscribe(new KNetObserver<AccountChannelResponseVO>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onResult(AccountChannelResponseVO response) {
                        LoginEventTracker.reportTiming("sso_get_current_channel", response.getCode(), startTime);
                        // A non-200 code or null data skips both branches and falls straight
                        // through to the SSO check below.
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The SSO path is taken when the channel is "sso" or when there is no
                            // redirect URL to follow, whatever the channel says.
                            if ("sso".equals(response.getData().getLoginChannel()) || TextUtils.isEmpty(response.getData().getUrl())) {
                                // 走sso登陆
                                if ("DX".equals(response.getData().getForgetPasswordChannel())
                                        && view.onThirdAccountForgetPass(response.getData().getPassport())) {
                                    // 走交互跳转
                                    return;
                                }
                            } else {
                                // 非sso登陆，走交互跳转
                                if (!view.onAccountChannelSuccess(response.getData().getLoginChannel(), response.getData().getUrl(), response.getData().getForgetPasswordChannel(), response.getData().getPassport())) {
                                    // Only a false return from onAccountChannelSuccess stops here;
                                    // a true return falls through to checkPhoneAndMis, whose
                                    // mobile is built as countryCode-phone, so "86" and "123"
                                    // become "86-123".
                                    return;
                                }
                            }
                        }

                        // 走SSO登陆
                        checkPhoneAndMis(countryCode + "-" + phone, account, context, null);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoginEventTracker.reportTiming("sso_get_current_channel", 3, startTime);
                        // Unlike fetchAccountChannel, a failed lookup here is shown to the user,
                        // and no phone check follows.
                        view.checkedPhoneAndMisFailed(errorMsg);
                    }
                });
    }

    /**
     * 检查该手机号或者账号是否注册过
     *
     * @param account 账号
     * @param phone   手机号
     * @param captcha 验证码
     */
    public final void checkPhoneAndMis(String phone, String account, RiskRuleLoginContext context, String captcha) {
        // The phone value is used as given; callers such as resolveLoginChannel are expected to
        // have already joined it with the country code.
        CheckedPhoneAndMisRequest request = new CheckedPhoneAndMisRequest();
        request.setAccount(account);
        request.setMobile(phone);
        // Both null and empty captchas leave the field unset, so the first attempt and a retry
        // without a captcha send the same request.
        if (!TextUtils.isEmpty(captcha)) {
            request.setCaptcha(captcha);
        }
        request.setContext(context);
        final long startTime = SystemClock.uptimeMillis();
        // This is the only request that calls singleModeThread without passing the view.
        phoneCheckApi.checkPhoneAndMis(request).compose(RxHelper.<CheckedPhoneAndMisResponse>singleModeThread()).subscribe(new KNetObserver<CheckedPhoneAndMisResponse>() {
            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onResult(CheckedPhoneAndMisResponse response) {
                LoginEventTracker.reportTiming("sso_check_phone_and_mis", response.getCode(), startTime);
                // Result codes map to callbacks: 200 means success, 20020 or 20024 ask for an
                // image captcha, 20025 or 20026 show the server message as a warning, 20034
                // switches to the degraded flow, and anything else shows the message as a failure.
                if (response.getCode() == 200) {
                    view.checkedPhoneAndMisSuccess();
                } else if (response.getCode() == 20020 || response.getCode() == 20024) {
                    view.needImgCaptcha();
                } else if (response.getCode() == 20025 || response.getCode() == 20026) {
                    view.onWarning(response.getMsg());
                } else if (response.getCode() == 20034) {
                    // 校验通道降级
                    view.needDegraded();
                } else {
                    view.checkedPhoneAndMisFailed(response.getMsg());
                    // 失败
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // As in the other requests, 3 stands in for the missing response code on a
                // transport failure.
                LoginEventTracker.reportTiming("sso_check_phone_and_mis", 3, startTime);
                view.checkedPhoneAndMisFailed(errorMsg);
            }
        });
    }
}
