/*
 * Presenter for the phone-verification step. It sends an SMS code and submits either legal-person
 * or personal verification data through ManagerApiService. Each request builds a parameter map,
 * subscribes on the io scheduler, delivers results on the main thread, shows loading when
 * subscribed and hides it on the result. Every request's subscription goes into one
 * CompositeSubscription. Only the SMS request has an error fallback through VerifyTransform, which
 * can resend it with new parameters.
 */
package com.meituan.epassport.manage.customerv2.verification.phone;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindAccountVerficationPhonePresenter implements IFindAccountVerficationPhonePresenter {
    public IFindAccountVerficationPhoneView iView;
    /**
     * Collects the subscription of every request started here. Unsubscribing it cancels whichever
     * requests are still pending.
     */
    public CompositeSubscription mCompositeSubscription;

    static {
        Paladin.record(-6046909783476682026L);
    }

    public FindAccountVerficationPhonePresenter(IFindAccountVerficationPhoneView iView) {
        mCompositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }


    @Override
    public void sendCustomerSmsCode(String accountId, String findCategory, int interCode, String mobile) {
        HashMap<String, String> params = new HashMap<>();

        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        // The calling code is sent as a decimal string, for example 86 becomes "86".
        params.put("interCode", String.valueOf(interCode));
        params.put("mobile", mobile);

        sendCustomerSmsCode(params);
    }

    /**
     * This overload takes a prepared map so that the verification callback can resend with the
     * parameters it returns. The resend goes back through this same method and adds a new
     * subscription to the composite.
     */
    private void sendCustomerSmsCode(Map<String, String> params) {
        mCompositeSubscription.add(ManagerApiService.getInstance()
            .sendCustomerSmsCode(params)
            .compose(RxTransformer.handleResumeResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(iView::showLoading)
            // Errors may require a Yoda verification, after which the request is sent again
            .onErrorResumeNext((throwable) -> {
                // Loading is hidden before verification takes over. A resend subscribes again, and
                // doOnSubscribe then shows loading anew.
                iView.hideLoading();
                return VerifyTransform.onErrorYodaVerification(
                    iView.getFragmentActivity(), throwable,
                    params, (newParams) -> sendCustomerSmsCode(newParams));
            })
            .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                @Override
                public void onNext(EPassportApiResponse<NormalResponse> response) {
                    iView.hideLoading();
                    // Only a successful response reaches here, after handleResumeResult has
                    // processed it and any verification has passed.
                    iView.onSendCustomerSmsCodeSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors that the verification fallback passes on arrive here, and the
                    // throwable goes to the view.
                    iView.hideLoading();
                    iView.onSendCustomerSmsCodeFailed(e);
                }
            })));
    }

    @Override
    public void submitLegalPersonVerifiyInfo(String accountId, String findCategory, String smsCode,
                                             int legalPersonInterCode, String legalPersonMobile,
                                             String legalPersonName, String legalPersonIDNumber) {
        // The map is typed Map<String, Object>, but every value stored is a String; the calling
        // code is stringified as in the SMS request.
        Map<String, Object> params = new HashMap<>();

        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        params.put("smsCode", smsCode);
        params.put("legalPersonInterCode", String.valueOf(legalPersonInterCode));
        params.put("legalPersonMobile", legalPersonMobile);
        params.put("legalPersonName", legalPersonName);
        params.put("legalPersonIDNumber", legalPersonIDNumber);

        // This uses the same pipeline as the SMS request but has no verification fallback, so any
        // error goes straight to onError.
        mCompositeSubscription.add(ManagerApiService.getInstance()
            .submitVerifiyInfo(params)
            .compose(RxTransformer.handleResumeResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(iView::showLoading)
            .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                @Override
                public void onNext(EPassportApiResponse<NormalResponse> response) {
                    // On success only the loading indicator is hidden; this subscriber makes no
                    // other view call.
                    iView.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    iView.hideLoading();
                    iView.onSubmitVerifiyInfoFailed(e);
                }
            })));
    }

    @Override
    public void submitPersonVerifiyInfo(String accountId, String findCategory,
                                        String personName, String personIDNumber) {
        // This uses the same endpoint as the legal-person submit and differs only in the keys
        // sent: personal name and ID number, with no SMS code or phone.
        Map<String, Object> params = new HashMap<>();

        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        params.put("personName", personName);
        params.put("personIDNumber", personIDNumber);

        mCompositeSubscription.add(ManagerApiService.getInstance()
            .submitVerifiyInfo(params)
            .compose(RxTransformer.handleResumeResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(iView::showLoading)
            .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                @Override
                public void onNext(EPassportApiResponse<NormalResponse> response) {
                    iView.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // As in the legal-person submit, a failure hides loading and passes the
                    // throwable to the view.
                    iView.hideLoading();
                    iView.onSubmitVerifiyInfoFailed(e);
                }
            })));
    }
}
