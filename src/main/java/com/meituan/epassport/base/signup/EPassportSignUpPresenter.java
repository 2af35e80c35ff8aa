/*
 * Drives the sign-up screen. It builds request parameter maps for sending an SMS code and for
 * creating an account, calls the API on an IO thread and reports results to the view on the main
 * thread. Both request paths show loading first. They hide it on success, on failure, or when an
 * error is handed to the verification handler, which may re-run the same private method with a new
 * map. Every subscription goes into one shared CompositeSubscription, and onDestroy clears it to
 * stop pending callbacks.
 */
package com.meituan.epassport.base.signup;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.EpassportBaseApiService;
import com.meituan.epassport.base.network.IEpassportBaseApi;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.base.rx.TokenMapper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportSignUpPresenter implements IEPassportSignUpPresenter {

    static {
        Paladin.record(3864617657824533447L);
    }

    /**
     * Holds every in-flight request. Requests started by verification retries are added here too,
     * so clearing it cancels them as well.
     */
    public CompositeSubscription mCompositeSubscription;

    public IEPassportSignUpView signUpView;

    public IEpassportBaseApi apiService;

    /**
     * Uses the shared API service singleton; the two-argument constructor lets another
     * implementation be passed in.
     */
    public EPassportSignUpPresenter(IEPassportSignUpView signUpView) {
        this(signUpView, EpassportBaseApiService.getInstance());
    }

    public EPassportSignUpPresenter(IEPassportSignUpView signUpView, IEpassportBaseApi apiService) {
        this.mCompositeSubscription = new CompositeSubscription();
        this.signUpView = signUpView;
        this.apiService = apiService;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void sendSms(int interCode, String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("interCode", String.valueOf(interCode));
        sendSms(map);
    }

    private void sendSms(final Map<String, String> map) {
        signUpView.showLoading();
        Observable<EPassportApiResponse<NormalResponse>> observable = apiService.sendSignUpSmsCode(map);
        // subscribeOn is applied after compose but still moves the whole chain, including the
        // network call, onto the IO scheduler.
        mCompositeSubscription.add(observable.compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    // The handler receives the original map and a retry action that re-enters
                    // sendSms with the map it provides. That call shows loading again and adds a
                    // new subscription.
                    signUpView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(signUpView.getFragmentActivity(), e, map, (verifyTokenMap) -> sendSms(verifyTokenMap));
                })
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> signUpModelEPassportApiResponse) {
                        signUpView.hideLoading();
                        signUpView.onSendSmsSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that the verification handler passes on end here, so hideLoading
                        // may run a second time after the call in the error handler.
                        signUpView.hideLoading();
                        signUpView.onSendSmsFailed(e);
                    }
                })));
    }

    @Override
    public void signUp(int interCode, String phone, String code) {
        // Plain SMS sign-up uses verify type "SMS" and, through the next overload, an empty ssoId.
        signUp(interCode, phone, code, "SMS");
    }

    @Override
    public void signUp(int interCode, String phone, String code, String verifyType) {
        signUp(interCode, phone, code, verifyType, "");
    }

    @Override
    public void signUp(int interCode, String phone, String code, String verifyType, String ssoId) {

        // The ssoId is sent under the key "extChannel"; with the shorter overloads it is the empty
        // string.
        final Map<String, String> map = new HashMap<>();
        map.put("interCode", String.valueOf(interCode));
        map.put("mobile", phone);
        map.put("smsCode", code);
        map.put("verifyType", verifyType);
        map.put("extChannel",ssoId);
        signUp(map);
    }

    private void signUp(final Map<String, String> map) {
        signUpView.showLoading();
        Observable<EPassportApiResponse<TokenBaseModel>> observable = apiService.accountSignUp(map);
        // Unlike sendSms, the response passes through TokenMapper on the IO thread before
        // switching to the main thread.
        mCompositeSubscription.add(observable.compose(RxTransformer.<TokenBaseModel>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.<TokenBaseModel>map())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    signUpView.hideLoading();
                    // Same verification retry as sendSms, re-entering signUp with the map the
                    // handler supplies.
                    return VerifyTransform.onErrorYodaVerification(signUpView.getFragmentActivity(), e, map, (verifyTokenMap) -> signUp(verifyTokenMap));
                })
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<TokenBaseModel>>() {

                    @Override
                    public void onNext(EPassportApiResponse<TokenBaseModel> tokenModelEPassportApiResponse) {
                        signUpView.hideLoading();
                        // The returned token data is persisted, related accounts first and then
                        // the account, before the view is told, so the view runs after storage is
                        // updated.
                        EPassportPersistUtil.handleRelatedAccount(tokenModelEPassportApiResponse.getData());
                        EPassportPersistUtil.setAccount(tokenModelEPassportApiResponse.getData());
                        signUpView.onSignUpSuccess(tokenModelEPassportApiResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        signUpView.hideLoading();
                        signUpView.onSignUpFailed(e);
                    }
                })));

    }

    @Override
    public void onDestroy() {
        // clear unsubscribes all held requests but keeps the composite usable, so later calls
        // still work.
        mCompositeSubscription.clear();
    }

}
