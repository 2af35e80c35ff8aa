/*
 * Runs a combined phone login and sign-up flow. The user first asks for an SMS or voice code, and
 * the response records in existType whether the number already has an account. A later submit then
 * goes to either the login request or the sign-up request, and can afterwards bind a WeChat
 * account with wxCode. existType, mobileCache, isBindWx and wxCode carry state from one call to
 * the next, so a code send must succeed before any submit can go through. Each request is an
 * RxJava chain that runs on the io scheduler and delivers on the main thread. It is held in one
 * CompositeSubscription, and every outcome is reported back through the view interface.
 */
package com.meituan.epassport.base.loginandsignup;

import android.text.TextUtils;

import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.login.model.SmsInfo;
import com.meituan.epassport.base.network.EpassportBaseApiService;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.TokenMapper;
import com.meituan.epassport.base.sso.SSOTransform;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter behind IEPassportLoginOrSignUpView. All network work starts from the public methods,
 * and all results return to the view.
 */
public class EPassportLoginOrSignUpPresenter implements IEPassportLoginOrSignUpPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never null after construction, so later methods dereference it without checks.
     */
    public IEPassportLoginOrSignUpView loginOrSignupView;
    /**
     * Holds every in-flight request chain so that onDestroy can unsubscribe all of them at once.
     */
    public CompositeSubscription mCompositeSubscription;

    /**
     * The only three values this class assigns to existType. An int field defaults to 0, so a new
     * presenter starts at NO_VERIFY_CODE.
     */
    public static final int NO_VERIFY_CODE = 0;
    public static final int ACCOUNT_EXIST = 1;
    public static final int ACCOUNT_NOT_EXIST = 2;

    // Set from the send-code response; decides between login and sign-up.
    public int existType;
    /**
     * Set on each submit and read later in the async success callbacks. It decides whether bindWX
     * or the login handler reports success.
     */
    public boolean isBindWx;
    /**
     * The number a code was last sent for, or the number last submitted. loginOrSignUp compares
     * the next submit against it.
     */
    public String mobileCache;
    /**
     * Set only by the BindWX submit. bindWX skips binding when it is empty.
     */
    public String wxCode;

    public EPassportLoginOrSignUpPresenter(final IEPassportLoginOrSignUpView view) {
        mCompositeSubscription = new CompositeSubscription();
        if (view == null) {
            // Failing here means no other method has to handle a missing view.
            throw new NullPointerException("IEPassportLoginOrSignUpView is null");
        }
        loginOrSignupView = view;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onDestroy() {
        // clear unsubscribes pending requests, so their callbacks no longer reach the view, but
        // the composite can still take new ones.
        mCompositeSubscription.clear();
    }

    @Override
    public void sendSmsCode(int interCode, String areaTel) {
        // When the activity is finishing, it returns quietly: no loading indicator and no
        // callback.
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        Map<String, String> postMap = SmsInfo.createInfo(interCode, areaTel).createPostMap();
        // Marks the send as part of the combined flow. Only the response's isExist decides
        // existType.
        postMap.put("isLoginAndSignUp", String.valueOf(true));
        // The number is cached before the request, so it is recorded even if the send fails.
        // existType keeps its old value until a response arrives.
        mobileCache = areaTel;
        sendSmsCode(postMap);
    }

    @Override
    public void sendVoiceCode(int interCode, String areaTel) {
        // Same guard and caching as sendSmsCode. Only the endpoint differs, and results use the
        // same onSendSms callbacks.
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        Map<String, String> postMap = SmsInfo.createInfo(interCode, areaTel).createPostMap();
        postMap.put("isLoginAndSignUp", String.valueOf(true));
        mobileCache = areaTel;
        sendVoiceCode(postMap);
    }

    @Override
    public void mobileLoginOrSignUp(int interCode, String areaTel, String smsCode) {
        // With no verify type given, it defaults to "SMS".
        mobileLoginOrSignUp(interCode, areaTel, smsCode, "SMS");
    }

    @Override
    public void mobileLoginOrSignUp(int interCode, String areaTel, String smsCode, String verifyType) {
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        // Clears any flag left by an earlier bind submit. wxCode stays as it is but is not used
        // while this is false.
        isBindWx = false;
        loginOrSignUp(interCode, areaTel, smsCode, verifyType);
    }


    @Override
    public void mobileLoginOrSignUpWithBindWX(int interCode, String areaTel, String smsCode, final String wxCode) {
        mobileLoginOrSignUpWithBindWX(interCode, areaTel, smsCode, "SMS", wxCode);
    }

    @Override
    public void mobileLoginOrSignUpWithBindWX(int interCode, String areaTel, String smsCode, String verifyType, final String wxCode) {
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity())) {
            return;
        }
        // Stored on the presenter because bindWX and the account-choice callback read it only
        // after the async login returns.
        this.wxCode = wxCode;
        isBindWx = true;
        loginOrSignUp(interCode, areaTel, smsCode, verifyType);
    }

    private void loginOrSignUp(int interCode, String areaTel, String smsCode, String verifyType) {
        // Sending a code records the number; a submit with no number cached records it. A submit
        // with a different non-empty number resets existType, so a code sent for one number
        // cannot sign in or register another. An empty areaTel keeps the cached number.
        if (TextUtils.isEmpty(mobileCache)) {
            mobileCache = areaTel;
        } else if (!TextUtils.isEmpty(areaTel) && !mobileCache.equals(areaTel)) {
            mobileCache = areaTel;
            existType = NO_VERIFY_CODE;
        }

        // Example: a code is sent for number A and the response says it exists, so existType is
        // ACCOUNT_EXIST. A submit with number B then differs from mobileCache and resets existType
        // to NO_VERIFY_CODE, so the toast shows and no request is made.
        switch (existType) {
            case NO_VERIFY_CODE:
                // No request is sent. The user stays on the screen until a code send succeeds.
                ToastUtil.showCenterToast(loginOrSignupView.getFragmentActivity(), "请获取手机号验证码");
                break;
            case ACCOUNT_EXIST:
                // Login sends the map built by MobileInfoNew. Sign-up below builds its four fields
                // by hand.
                mobileLogin(new MobileInfoNew(interCode, areaTel, smsCode, verifyType, false).createPostMap());
                break;
            case ACCOUNT_NOT_EXIST:
                Map<String, String> signupMap = new HashMap<>();
                signupMap.put("interCode", String.valueOf(interCode));
                signupMap.put("mobile", areaTel);
                signupMap.put("smsCode", smsCode);
                signupMap.put("verifyType", verifyType);
                signUp(signupMap);
                break;
            // Reached only if existType was set from outside this class, since the field is
            // public. Nothing happens.
            default:
                break;
        }
    }

    /**
     * Each onErrorResumeNext hides loading and passes the error and the original map to a helper.
     * The helper's returned observable replaces the stream, and its callback can restart
     * mobileLogin with a new map as a fresh chain. The verification handler sees an error first,
     * and the SSO handler sees whatever error reaches it after that.
     */
    private void mobileLogin(final Map<String, String> postInfoMap) {
        loginOrSignupView.showLoading();
        mCompositeSubscription.add(EpassportBaseApiService.getInstance()
                .mobileLogin(postInfoMap)
                .compose(RxTransformer.<MobileSwitchResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.map())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    loginOrSignupView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(loginOrSignupView.getFragmentActivity(), throwable, postInfoMap, map -> mobileLogin(map));
                })
                .onErrorResumeNext(throwable -> {
                    loginOrSignupView.hideLoading();
                    return SSOTransform.onErrorSSOLogin(loginOrSignupView.getFragmentActivity(), throwable, postInfoMap, map -> mobileLogin(map));
                })
                .filter(response -> RxTransformer.mobileFilterWeakPassword(loginOrSignupView, response, data -> loginOrSignupView.onLoginOrSignUpSuccess(data)))
                .filter(response -> RxTransformer.mobileFilterSensitiveWords(loginOrSignupView, response, data -> loginOrSignupView.onLoginOrSignUpSuccess(data)))
                .subscribe(response -> {
                    // When a token is present and binding is wanted, bindWX takes over hiding the
                    // loader and reporting success.
                    if (response.getData() != null && response.getData().getAccessToken() != null) {
                        String accessToken = response.getData().getAccessToken().getAccessToken();
                        if (isBindWx) {
                            bindWX(accessToken, response.getData());
                        }
                    } else {
                        loginOrSignupView.hideLoading();
                    }
                    // The account is stored for every response that reaches here, before any
                    // WeChat bind finishes. Related accounts are handled before setAccount.
                    EPassportPersistUtil.handleRelatedAccount(response.getData());
                    EPassportPersistUtil.setAccount(response.getData());
                    // Without binding, success is reported right here.
                    if (!isBindWx) {
                        loginOrSignupView.hideLoading();
                        loginOrSignupView.onLoginOrSignUpSuccess(response.getData());
                    }
                }, e -> {
                    loginOrSignupView.hideLoading();
                    if (e instanceof ServerException) {
                        final ServerException serverException = ((ServerException) e);
                        // A ServerException with code 1046 and a MobileSwitchResponse payload
                        // sends the user to account choice instead of failure. The request is
                        // rebuilt from the posted map, and the bind flag and wxCode are passed
                        // along.
                        if (serverException.code == 1046 && serverException.getExceptionData() instanceof MobileSwitchResponse) {
                            loginOrSignupView.onNeedChooseAccount(
                                    new MobileInfoNew(postInfoMap),
                                    ((MobileSwitchResponse) (((ServerException) e).getExceptionData())),
                                    isBindWx,
                                    wxCode);
                            return;
                        }
                    }

                    // Every other error, including a 1046 without the expected payload, ends as a
                    // failure.
                    loginOrSignupView.onLoginOrSignUpFailed(e);
                }));
    }

    /**
     * Follows the same path as mobileLogin, with three differences: only the verification error
     * handler, no response filters, and no account-choice branch, so any error reaches
     * onLoginOrSignUpFailed.
     */
    private void signUp(final Map<String, String> postInfoMap) {
        loginOrSignupView.showLoading();
        mCompositeSubscription.add(EpassportBaseApiService.getInstance()
                .accountSignUp(postInfoMap)
                .compose(RxTransformer.<TokenBaseModel>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.map())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    loginOrSignupView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(loginOrSignupView.getFragmentActivity(), throwable, postInfoMap, map -> signUp(map));
                })
                .subscribe(response -> {
                    if (response.getData() != null && response.getData().getAccessToken() != null) {
                        String accessToken = response.getData().getAccessToken().getAccessToken();
                        if (isBindWx) {
                            bindWX(accessToken, response.getData());
                        }
                    } else {
                        loginOrSignupView.hideLoading();
                    }
                    EPassportPersistUtil.handleRelatedAccount(response.getData());
                    EPassportPersistUtil.setAccount(response.getData());
                    if (!isBindWx) {
                        loginOrSignupView.hideLoading();
                        loginOrSignupView.onLoginOrSignUpSuccess(response.getData());
                    }
                }, e -> {
                    loginOrSignupView.hideLoading();
                    loginOrSignupView.onLoginOrSignUpFailed(e);
                }));
    }

    /**
     * Shows loading, then retries through the verification helper just as the login chain does.
     */
    private void sendSmsCode(final Map<String, String> postInfoMap) {
        loginOrSignupView.showLoading();
        mCompositeSubscription.add(EpassportBaseApiService.getInstance()
                .sendLoginSmsCode(postInfoMap)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    loginOrSignupView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(loginOrSignupView.getFragmentActivity(), throwable, postInfoMap, map -> sendSmsCode(map));
                })
                .subscribe(response -> {
                    // When the response or its data is null, existType stays as it was but success
                    // is still reported. A value from an earlier number can therefore remain.
                    if (response != null && response.getData() != null) {
                        if (response.getData().isExist()) {
                            existType = ACCOUNT_EXIST;
                        } else {
                            existType = ACCOUNT_NOT_EXIST;
                        }
                    }
                    loginOrSignupView.hideLoading();
                    loginOrSignupView.onSendSmsSuccess();
                }, e -> {
                    loginOrSignupView.hideLoading();
                    loginOrSignupView.onSendSmsFailed(e);
                }));
    }

    /**
     * Mirrors sendSmsCode, including how existType is set and which callbacks run, but calls the
     * voice endpoint.
     */
    private void sendVoiceCode(final Map<String, String> postInfoMap) {
        loginOrSignupView.showLoading();
        mCompositeSubscription.add(EpassportBaseApiService.getInstance()
                .sendLoginVoiceCode(postInfoMap)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    loginOrSignupView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(loginOrSignupView.getFragmentActivity(), throwable, postInfoMap, map -> sendVoiceCode(map));
                })
                .subscribe(response -> {
                    if (response != null && response.getData() != null) {
                        if (response.getData().isExist()) {
                            existType = ACCOUNT_EXIST;
                        } else {
                            existType = ACCOUNT_NOT_EXIST;
                        }
                    }
                    loginOrSignupView.hideLoading();
                    loginOrSignupView.onSendSmsSuccess();
                }, e -> {
                    loginOrSignupView.hideLoading();
                    loginOrSignupView.onSendSmsFailed(e);
                }));
    }

    /**
     * Runs only after a login or sign-up has succeeded with a token. It reports that success in
     * every branch.
     */
    private void bindWX(final String accessToken, final TokenBaseModel data) {
        // A finishing activity or an empty wxCode skips binding, but the login still counts as a
        // success.
        if (LifecycleUtils.isActivityFinish(loginOrSignupView.getFragmentActivity()) || TextUtils.isEmpty(wxCode)) {
            loginOrSignupView.hideLoading();
            loginOrSignupView.onLoginOrSignUpSuccess(data);
            return;
        }

        final Map<String, String> postInfoMap = new HashMap<>();
        postInfoMap.put("accessToken", accessToken);
        postInfoMap.put("code", wxCode);
        // The app id comes from the manifest through EPManifestUtil.
        postInfoMap.put("appid", EPManifestUtil.getWeiXinAppKey(loginOrSignupView.getFragmentActivity()));
        postInfoMap.put("thirdCategory", "WECHAT_MOBILE_APP");

        mCompositeSubscription.add(ThirdPartyHelper.getThirdPartyInterface().bindWX(postInfoMap)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loginOrSignupView.hideLoading();
                    loginOrSignupView.onLoginOrSignUpSuccess(data);
                    loginOrSignupView.onWxBindSuccess();
                }, e -> {
                    loginOrSignupView.hideLoading();
                    loginOrSignupView.onLoginOrSignUpSuccess(data);
                    loginOrSignupView.onWxBindFail(e);
                }));
    }
}
