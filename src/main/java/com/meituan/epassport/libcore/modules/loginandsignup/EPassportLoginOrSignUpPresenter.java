/*
 * Runs a two-step phone login in which the reply to a code request decides whether the later call
 * logs in or signs up. sendSmsCode or sendVoiceCode records the number in mobileCache, and a
 * successful reply sets existType from isExist(). loginOrSignUp then switches on existType and
 * calls mobileLogin or signUp, and optionally bindWX after either. Each request goes through
 * ApiService, runs on the io scheduler, delivers on the main thread, first sends errors to
 * VerifyTransform, and is added to one CompositeSubscription that onDestroy cancels. All outcomes
 * go back through IEPassportLoginOrSignUpView, which must therefore stay non-null.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import android.text.TextUtils;

import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;
import com.meituan.epassport.base.login.model.SmsInfo;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 两步登录
 * <p>
 * 1:发送短信/语音验证码，根据返回结果判断账号是否存在；
 * 2:账号存在则登录，不存在则注册；
 * 3:需要时在登录或注册成功后绑定微信
 * <p>
 */

public class EPassportLoginOrSignUpPresenter implements IEPassportLoginOrSignUpPresenter {

    /**
     * Receives every loading, success and failure callback; the constructor guarantees it is
     * non-null, so no method checks it again.
     */
    private IEPassportLoginOrSignUpView loginOrSignupView;
    /**
     * Holds every request started here, so onDestroy can cancel all pending replies together.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Values of existType; NO_VERIFY_CODE is also the int default, so a new presenter blocks login
     * until a code reply arrives.
     */
    private static final int NO_VERIFY_CODE = 0;
    private static final int ACCOUNT_EXIST = 1;
    private static final int ACCOUNT_NOT_EXIST = 2;
    /**
     * Written by the two code-request success handlers and reset to NO_VERIFY_CODE when the number
     * changes; read only by the switch in loginOrSignUp.
     */
    private int existType;
    /**
     * The response handlers read this field when the reply arrives, not when the request starts,
     * so a later call that changes it also changes how an earlier pending reply is finished.
     */
    private boolean isBindWx; //是否在登录或注册成功后绑定微信
    //微信accessToken
    private String wxAccessToken;
    //微信openId
    private String wxOpenId;

    /**
     * The number from the last code request or login attempt; comparing against it decides whether
     * existType still applies.
     */
    private String mobileCache;

    /**
     * Rejects a null view with NullPointerException at construction, rather than failing later
     * inside an async callback.
     */
    public EPassportLoginOrSignUpPresenter(IEPassportLoginOrSignUpView loginOrSignupView) {
        mCompositeSubscription = new CompositeSubscription();
        if (loginOrSignupView != null) {
            this.loginOrSignupView = loginOrSignupView;
        } else {
            throw new NullPointerException("IEPassportLoginOrSignUpView is null");
        }
    }

    @Override
    public void sendSmsCode(int interCode, String mobile) {
        // A finishing activity gets no request and no loading indicator.
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        // Runs before the request so that a reply for a new number is never read against the old
        // number's existType.
        cacheMobile(mobile);
        Map<String, String> postMap = SmsInfo.createInfo(interCode, mobile).createPostMap();
        // Marks the SmsInfo post map as part of the combined login and sign-up flow.
        postMap.put("isLoginAndSignUp", String.valueOf(true));
        sendSmsCode(postMap);
    }

    @Override
    public void sendVoiceCode(int interCode, String mobile) {
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        Map<String, String> postMap = SmsInfo.createInfo(interCode, mobile).createPostMap();
        cacheMobile(mobile);
        postMap.put("isLoginAndSignUp", String.valueOf(true));
        sendVoiceCode(postMap);
    }

    /** A code requested for another number forgets what the last code said about the account. */
    private void cacheMobile(String mobile) {
        // TextUtils.equals treats two nulls as equal; for example, a cache of "A" and a request
        // for "B" resets existType to NO_VERIFY_CODE, while a repeat of "A" keeps it.
        if (!TextUtils.equals(mobileCache, mobile)) {
            existType = NO_VERIFY_CODE;
        }
        mobileCache = mobile;
    }

    @Override
    public void mobileLoginOrSignUp(int interCode, String mobile, String smsCode) {
        // Defaults the verification type to "SMS"; the WeChat-binding overload does the same.
        mobileLoginOrSignUp(interCode, mobile, smsCode, "SMS");
    }

    @Override
    public void mobileLoginOrSignUp(int interCode, String mobile, String smsCode, String verifyWay) {
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        // Cleared so that the login or sign-up handlers report success themselves instead of
        // waiting for bindWX.
        isBindWx = false;
        loginOrSignUp(interCode, mobile, smsCode, verifyWay);
    }

    @Override
    public void mobileLoginOrSignUpWithBindWX(int interCode, String mobile, String smsCode, String wxAccessToken, String wxOpenId) {
        mobileLoginOrSignUpWithBindWX(interCode, mobile, smsCode, "SMS", wxAccessToken, wxOpenId);
    }

    @Override
    public void mobileLoginOrSignUpWithBindWX(int interCode, String mobile, String smsCode, String verifyWay, String wxAccessToken, String wxOpenId) {
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        // Kept in fields because bindWX reads them only after login succeeds, and
        // handleMobileLoginError passes them on for account choice.
        this.wxAccessToken = wxAccessToken;
        this.wxOpenId = wxOpenId;
        isBindWx = true;
        loginOrSignUp(interCode, mobile, smsCode, verifyWay);
    }

    private void loginOrSignUp(int interCode, String mobileAccount, String checkCode, final String verifyWay) {
        // mobileCache holds the number from the last code request or login attempt. A different
        // non-empty number resets existType, which forces a new code request before login or
        // sign-up can run. An empty number keeps the current state.
        if (TextUtils.isEmpty(mobileCache)) {
            mobileCache = mobileAccount;
        } else {
            if (!TextUtils.isEmpty(mobileAccount) && !mobileCache.equals(mobileAccount)) {
                mobileCache = mobileAccount;
                existType = NO_VERIFY_CODE;
            }
        }

        // Example: a code request for a number replies with isExist true, so existType becomes
        // ACCOUNT_EXIST and this call logs in; with false it signs up; with no successful reply it
        // only shows a toast and sends nothing.
        switch (existType) {
            case NO_VERIFY_CODE:
                ToastUtil.showCenterToast(loginOrSignupView.getFragmentActivity(), "请获取手机号验证码");
                break;
            case ACCOUNT_EXIST:
                mobileLogin(new MobileInfoNew(interCode, mobileAccount, checkCode, verifyWay, false).createPostMap());
                break;
            case ACCOUNT_NOT_EXIST:
                // The sign-up request is built by hand here rather than through MobileInfoNew, and
                // the verification way is sent as "verifyType".
                Map<String, String> signUpMap = new HashMap<>();
                signUpMap.put("interCode", String.valueOf(interCode));
                signUpMap.put("mobile", mobileAccount);
                signUpMap.put("smsCode", checkCode);
                signUpMap.put("verifyType", verifyWay);
                signUp(signUpMap);
                break;
            default:
                break;
        }
    }

    /**
     * onErrorResumeNext comes after observeOn, so mobileLoginErrorHandler runs on the main thread
     * and can start UI for verification. Whatever it returns continues through the filter and into
     * the same subscriber.
     */
    final void mobileLogin(Map<String, String> map) {
        loginOrSignupView.showLoading();
        mCompositeSubscription.add(
                ApiService.getInstance().mobileLogin(map)
                .compose(RxTransformerV2.<MobileSwitchResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> mobileLoginErrorHandler(map, error))
                .filter(response -> mobileLoginFilter(response))
                .subscribe(response -> handleMobileLoginResponse(response),
                        error -> handleMobileLoginError(map, error)));
    }

    /**
     * Hides loading before handing the error to VerifyTransform. The callback re-runs mobileLogin
     * with the map it receives, which shows loading again and adds a new subscription.
     */
    final Observable<EPassportApiResponse<MobileSwitchResponse>> mobileLoginErrorHandler(Map map, Throwable error) {
        loginOrSignupView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(loginOrSignupView.getFragmentActivity(), error, map,
                (verifiedMap) -> {
                    mobileLogin(verifiedMap);
                });
    }

    /**
     * A false result drops the response, so handleMobileLoginResponse is not reached; the callback
     * given here reports success through onMobileLoginSuccess instead.
     */
    final Boolean mobileLoginFilter(EPassportApiResponse response) {
        return RxTransformerV2.mobilefilterSensitiveWords(loginOrSignupView, response, (model) -> {
            onMobileLoginSuccess(model);
        });
    }

    final void onMobileLoginSuccess(TokenBaseModel model) {
        loginOrSignupView.onLoginOrSignUpSuccess(model);
    }

    /**
     * When binding is requested and a token is present, bindWX takes over hiding loading and
     * reporting success. The token info is stored below before the bind finishes.
     */
    final void handleMobileLoginResponse(EPassportApiResponse data) {
        if (data.getData() != null && ((MobileSwitchResponse) data.getData()).getAccessToken() != null) {
            String accessToken = ((MobileSwitchResponse) data.getData()).getAccessToken().getAccessToken();
            if (isBindWx) {
                bindWX(accessToken, (TokenBaseModel) data.getData());
            }
        } else {
            loginOrSignupView.hideLoading();
        }
        //存储信息
        StoreDelegate.saveTokenInfo(loginOrSignupView.getFragmentActivity(), (TokenBaseModel) data.getData());
        // Without binding, success is reported here and bindWX is never called.
        if (!isBindWx) {
            loginOrSignupView.hideLoading();
            loginOrSignupView.onLoginOrSignUpSuccess((TokenBaseModel) data.getData());
        }
    }

    /**
     * Loading is hidden and onLoginOrSignUpFailed is called for every error. A 1046 carrying
     * MobileSwitchResponse data also rebuilds MobileInfoNew from the original request map and
     * passes the binding state, so the account choice can continue the same login.
     */
    final void handleMobileLoginError(Map map, Throwable error) {
        loginOrSignupView.hideLoading();
        if (error instanceof ServerException) {
            ServerException serverException = (ServerException) error;
            // 1046：服务端返回多个账号，需要用户选择
            if (serverException.code == 1046 && serverException.getExceptionData() instanceof MobileSwitchResponse) {
                loginOrSignupView.onNeedChooseAccount(new MobileInfoNew(map), (MobileSwitchResponse) serverException.getExceptionData(), isBindWx, wxAccessToken, wxOpenId);
            }
        }
        loginOrSignupView.onLoginOrSignUpFailed(error);
    }

    /**
     * Same chain shape as mobileLogin but without the filter, so every sign-up reply reaches
     * handleSignUpResponse.
     */
    final void signUp(Map<String, String> signUpMap) {
        loginOrSignupView.showLoading();
        mCompositeSubscription.add(
                ApiService.getInstance().accountSignUp(signUpMap)
                .compose(RxTransformerV2.<TokenBaseModel>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> signUpErrorHandler(signUpMap, error))
                .subscribe(model -> handleSignUpResponse(model),
                        error -> handleSignUpError(error)));
    }

    /**
     * The callback re-sends sign-up with the map that VerifyTransform supplies.
     */
    final Observable<EPassportApiResponse<TokenBaseModel>> signUpErrorHandler(Map map, Throwable error) {
        loginOrSignupView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(loginOrSignupView.getFragmentActivity(), error, map,
                (verifiedMap) -> {
                    signUp(verifiedMap);
                });
    }

    /**
     * Mirrors handleMobileLoginResponse: binding defers the success report to bindWX; otherwise
     * success is reported after the token is stored.
     */
    final void handleSignUpResponse(EPassportApiResponse data) {
        if (data.getData() != null && ((TokenBaseModel)data.getData()).getAccessToken() != null) {
            String accessToken = ((TokenBaseModel)data.getData()).getAccessToken().getAccessToken();
            if (isBindWx) {
                bindWX(accessToken, (TokenBaseModel)data.getData());
            }
        } else {
            loginOrSignupView.hideLoading();
        }
        //存储信息
        StoreDelegate.saveTokenInfo(loginOrSignupView.getFragmentActivity(), (TokenBaseModel)data.getData());
        if (!isBindWx) {
            loginOrSignupView.hideLoading();
            loginOrSignupView.onLoginOrSignUpSuccess((TokenBaseModel)data.getData());
        }
    }

    final void handleSignUpError(Throwable error) {
        loginOrSignupView.hideLoading();
        loginOrSignupView.onLoginOrSignUpFailed(error);
    }

    /**
     * The map overload holds the request chain; the public overload builds the map and updates the
     * cache first.
     */
    final void sendSmsCode(Map<String, String> smsMap) {
        loginOrSignupView.showLoading();
        mCompositeSubscription.add(ApiService.getInstance().sendLoginSmsCode(smsMap)
                .compose(RxTransformerV2.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> sendSmsCodeErrorHandler(smsMap, error))
                .subscribe(data -> handleSendSmsCodeResponse(data), error -> handleSendSmsCodeError(error)));
    }

    /**
     * On verification, the SMS request is sent again with the map that VerifyTransform supplies.
     */
    final Observable<EPassportApiResponse<NormalResponse>> sendSmsCodeErrorHandler(Map map, Throwable error) {
        loginOrSignupView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(loginOrSignupView.getFragmentActivity(), error, map,
                (responseData) -> {
                    sendSmsCode(responseData);
                });
    }

    /**
     * A reply without data leaves existType unchanged, for example still NO_VERIFY_CODE after a
     * number change, yet onSendSmsSuccess is still reported.
     */
    final void handleSendSmsCodeResponse(EPassportApiResponse data) {
        if (data != null && data.getData() != null) {
            if (((NormalResponse)data.getData()).isExist()) {
                existType = ACCOUNT_EXIST;
            } else {
                existType = ACCOUNT_NOT_EXIST;
            }
        }
        loginOrSignupView.hideLoading();
        loginOrSignupView.onSendSmsSuccess();
    }

    final void handleSendSmsCodeError(Throwable error) {
        loginOrSignupView.hideLoading();
        loginOrSignupView.onSendSmsFailed(error);
    }

    /**
     * Voice codes use the same flow as SMS, differing only in the ApiService endpoint.
     */
    private void sendVoiceCode(Map<String, String> postMap) {
        loginOrSignupView.showLoading();
        mCompositeSubscription.add(
                ApiService.getInstance().sendLoginVoiceCode(postMap)
                .compose(RxTransformerV2.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> sendVoiceCodeErrorHandler(postMap, error))
                .subscribe(model -> handleSendVoiceCodeResponse(model),
                        error -> handleSendVoiceCodeError(error)));
    }

    final Observable<EPassportApiResponse<NormalResponse>> sendVoiceCodeErrorHandler(Map map, Throwable error) {
        loginOrSignupView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(loginOrSignupView.getFragmentActivity(), error, map,
                (responseData) -> {
                    sendVoiceCode(responseData);
                });
    }

    /**
     * Sets existType by the same rule as the SMS handler and reports through onSendSmsSuccess, so
     * the view does not tell the two channels apart.
     */
    final void handleSendVoiceCodeResponse(EPassportApiResponse data) {
        if (data != null && data.getData() != null) {
            if (((NormalResponse) data.getData()).isExist()) {
                existType = ACCOUNT_EXIST;
            } else {
                existType = ACCOUNT_NOT_EXIST;
            }
        }
        loginOrSignupView.hideLoading();
        loginOrSignupView.onSendSmsSuccess();
    }

    final void handleSendVoiceCodeError(Throwable error) {
        loginOrSignupView.hideLoading();
        loginOrSignupView.onSendSmsFailed(error);
    }

    /**
     * accessToken is the session token from login or sign-up; the WeChat values come from the
     * fields. If the activity is finishing, this returns without hiding loading or reporting.
     */
    private void bindWX(String accessToken, TokenBaseModel tokenBaseModel) {
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        // Binding is skipped when either WeChat value is empty, and success is reported directly.
        if (TextUtils.isEmpty(this.wxAccessToken) || TextUtils.isEmpty(this.wxOpenId)) {
            loginOrSignupView.hideLoading();
            loginOrSignupView.onLoginOrSignUpSuccess(tokenBaseModel);
            return;
        }

        Map<String, String> bindWxMap = new HashMap<>();
        // The fixed category value sent with every bind request.
        bindWxMap.put("thirdCategory", "WECHAT_MOBILE_APP");
        bindWxMap.put("accessToken", accessToken);
        bindWxMap.put("identityToken", this.wxAccessToken);
        bindWxMap.put("userId", this.wxOpenId);
        // This chain has no onErrorResumeNext, so any failure goes straight to handleBindWxError
        // without VerifyTransform.
        mCompositeSubscription.add(ApiService.getInstance()
                .bindWX(bindWxMap).compose(RxTransformerV2.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> handleBindWxResponse(tokenBaseModel, (EPassportApiResponse) data),
                        error -> handleBindWxError(tokenBaseModel, error)));
    }

    /**
     * Login has already succeeded, so it is reported before the bind result.
     */
    final void handleBindWxResponse(TokenBaseModel tokenBaseModel, EPassportApiResponse data) {
        loginOrSignupView.hideLoading();
        loginOrSignupView.onLoginOrSignUpSuccess(tokenBaseModel);
        loginOrSignupView.onWxBindSuccess();
    }

    /**
     * A failed bind still reports login success first; only the bind failure is reported as an
     * error.
     */
    final void handleBindWxError(TokenBaseModel tokenBaseModel, Throwable error) {
        loginOrSignupView.hideLoading();
        loginOrSignupView.onLoginOrSignUpSuccess(tokenBaseModel);
        loginOrSignupView.onWxBindFail(error);
    }

    /**
     * Visibility changes need no work here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // An unsubscribed CompositeSubscription in RxJava 1 immediately unsubscribes anything
        // added later, so requests started after this never deliver.
        mCompositeSubscription.unsubscribe();
    }
}
