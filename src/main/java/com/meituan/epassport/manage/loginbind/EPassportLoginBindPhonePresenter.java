/*
 * Drives the phone-binding step after login. It hands the account info and token carried by an
 * Intent to the view, requests an SMS code, then submits the bind, reporting each outcome back to
 * the view. Both network calls run on the io scheduler and deliver on the main thread. They show
 * loading when subscribed and hide it on every result. On error, the request map goes to
 * VerifyTransform.onErrorYodaVerification with a callback that reruns the same private method with
 * the map it gets back. Every request subscription is held in one CompositeSubscription that
 * onDestroy clears.
 */
package com.meituan.epassport.manage.loginbind;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.network.IManagerApi;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("ALL")
public final class EPassportLoginBindPhonePresenter implements IEPassportLoginBindPhonePresenter {
    static {
        Paladin.record(-1260136817632350718L);
    }

    /**
     * Receives every loading, result and navigation callback, so it must be non-null before any
     * method here runs.
     */
    public IEPassportLoginBindPhoneView mBindPhoneView;
    public IManagerApi iManagerApi;
    /**
     * Created in the constructor, so it is never null; it collects every request subscription so
     * onDestroy can drop them together.
     */
    public CompositeSubscription mSubscription;

    public EPassportLoginBindPhonePresenter(IEPassportLoginBindPhoneView view) {
        // Defaults to the shared ManagerApiService instance; the two-argument constructor lets
        // another IManagerApi be supplied.
        this(view, ManagerApiService.getInstance());
    }

    public EPassportLoginBindPhonePresenter(IEPassportLoginBindPhoneView view, IManagerApi iManagerApi) {
        mSubscription = new CompositeSubscription();
        this.mBindPhoneView = view;
        this.iManagerApi = iManagerApi;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes pending requests so no view callbacks fire after destroy, and it
        // leaves the CompositeSubscription usable for later add calls.
        getSubscription().clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    public CompositeSubscription getSubscription() {
        return mSubscription;
    }

    @Override
    public void initBindInfo(Intent bindIntent) {
        // Both extras are read under fixed keys; an absent extra yields null, which is passed to
        // the view unchanged.
        AccountInfoNew accountInfoNew = (AccountInfoNew) bindIntent.getSerializableExtra("INTENT_KEY_ACCOUNT_INFO");
        String token = bindIntent.getStringExtra("INTENT_KEY_ACCOUNT_TOKEN");
        mBindPhoneView.onInitBindInfo(accountInfoNew, token);
    }

    @Override
    public void verifyPhone(int interCode, String phone) {
        Map<String, String> postMap = new HashMap<>();
        // The dialing code is sent as its decimal string, so 86 becomes "86".
        postMap.put("interCode", String.valueOf(interCode));
        postMap.put("mobile", phone);
        verifyPhone(postMap);
    }

    private void verifyPhone(final Map<String, String> postMap) {
        // onErrorResumeNext sits after observeOn, so its handler runs on the main thread, where it
        // touches the view and the activity.
        mSubscription.add(iManagerApi
                .sendBindSmsCode(postMap).compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mBindPhoneView.showLoading();
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<EPassportApiResponse<NormalResponse>>>() {
            @Override
            public Observable<EPassportApiResponse<NormalResponse>> call(final Throwable
                                                                                 throwable) {
                mBindPhoneView.hideLoading();
                // The callback reruns verifyPhone with the map it receives, which starts a new
                // request tracked by mSubscription. The observable returned here replaces the
                // failed one, and any error it emits reaches onError below.
                return VerifyTransform.onErrorYodaVerification(mBindPhoneView.getFragmentActivity(), throwable, postMap, extraHeader -> verifyPhone(extraHeader));
            }
        }).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
            @Override
            public void onNext(EPassportApiResponse<NormalResponse> response) {
                // Both onNext and onError hide the loading that doOnSubscribe showed, so it is
                // hidden whichever way the request ends.
                mBindPhoneView.hideLoading();
                mBindPhoneView.onSendSMSSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                mBindPhoneView.hideLoading();
                mBindPhoneView.onSendSMSException(throwable);
            }
        })));
    }

    @Override
    public void bindMobile(String token, int interCode, String phone, String smsCode) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("token", token);
        postMap.put("interCode", String.valueOf(interCode));
        postMap.put("mobile", phone);
        postMap.put("smsCode", smsCode);
        // Unlike verifyPhone, this map also carries the token, the entered code and a verifyType
        // that is always "SMS".
        postMap.put("verifyType", "SMS");
        bindMobile(postMap);
    }

    private void bindMobile(final Map<String, String> postMap) {
        mSubscription.add(iManagerApi.mobileBind(postMap).compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Action0) () -> mBindPhoneView.showLoading())
                .onErrorResumeNext(throwable -> {
                    mBindPhoneView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(mBindPhoneView.getFragmentActivity(), throwable, postMap, bindMap -> bindMobile(bindMap));
                })
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        mBindPhoneView.hideLoading();
                        // The values are read back from the map, so the view receives strings: an
                        // interCode of 86 arrives as "86".
                        mBindPhoneView.onBindPhoneSuccess(postMap.get("interCode"), postMap.get("mobile"));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mBindPhoneView.hideLoading();
                        mBindPhoneView.onBindPhoneException(throwable);
                    }
                })));
    }

    @Override
    public void skipBind() {
        // No request is made; what skipping does is left to the view.
        mBindPhoneView.onSkipBind();
    }
}
