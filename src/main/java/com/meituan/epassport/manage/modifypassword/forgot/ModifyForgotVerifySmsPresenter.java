/*
 * Runs the SMS check of a forgotten-password flow for the logged-in account: it loads the current
 * account's info for display, sends a code to the SDK's login, and checks the code the user types,
 * reporting each outcome to the view. Each request runs on the io scheduler, delivers on the
 * Android main thread and is held in one CompositeSubscription, which onDestroy clears. When
 * sending the code fails, the error goes to VerifyTransform with the request parameters, and its
 * retry callback sends the same request again without a loading indicator.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.find.byaccount.FindCustomerAcctByAcctPresenter;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifyForgotVerifySmsPresenter extends FindCustomerAcctByAcctPresenter implements IModifyForgotVerifySmsPresenter {
    static {
        Paladin.record(-3319034495416794681L);
    }

    /**
     * Holds every request subscription made here; onDestroy clears it rather than unsubscribing
     * it, so the composite stays usable and requests started afterwards are still tracked.
     */
    public CompositeSubscription compositeSubscription;

    public IModifyForgotVerifySmsView iView;

    /**
     * The view goes to the superclass and is also kept as iView with its narrower type, which all
     * callbacks in this class use.
     */
    public ModifyForgotVerifySmsPresenter(IModifyForgotVerifySmsView view) {
        super(view);
        compositeSubscription = new CompositeSubscription();
        this.iView = view;
    }

    @Override
    public void getPhoneInfo() {
        // showLoading runs from doOnSubscribe when the chain is subscribed; both outcomes call
        // hideLoading before reporting, and success hands the view the bizAccount from the
        // response data.
        Subscription subscription = ManagerApiService.getInstance().getCurrentAccountInfo(EPassportSdkManager.getToken())
                .compose(RxTransformer.<BizAccountInfo>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iView.showLoading();
                    }
                }).subscribe(new Action1<EPassportApiResponse<BizAccountInfo>>() {
                    @Override
                    public void call(EPassportApiResponse<BizAccountInfo> response) {
                        iView.hideLoading();
                        iView.onGetPhoneInfoSuccess(response.getData().getBizAccount());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iView.hideLoading();
                        iView.onGetPhoneInfoFailed(throwable);
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void sendSms(int partType, String partKey) {
        // Example: if the required params report part type 2, the form sent is partType=2,
        // partKey=0, login=<the SDK's current login>.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("partType", String.valueOf(ParamsManager.INSTANCE.getRequiredParams().getPartType()));
        requestParams.put("partKey", "0");
        requestParams.put("login", EPassportSdkManager.getLogin());
        // The first attempt passes needLoading true so the loading indicator appears; the retry
        // started from the verification callback passes false.
        sendSMSCaptcha(requestParams, true);
    }

    private void sendSMSCaptcha(final Map<String, String> requestParams, final boolean needLoading) {
        Subscription subscription = ManagerApiService.getInstance().findPasswordSendSms(requestParams)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<EPassportApiResponse<NormalResponse>>>() {
                    @Override
                    public Observable<EPassportApiResponse<NormalResponse>> call(Throwable throwable) {
                        // The observable returned by onErrorYodaVerification replaces the failed
                        // stream, so whatever it emits, or the error it ends with, reaches the
                        // subscribe callbacks below.
                        iView.hideLoading();
                        return VerifyTransform.<NormalResponse>onErrorYodaVerification(iView.getFragmentActivity(), throwable,
                                requestParams, new Action1<Map<String, String>>() {
                                    @Override
                                    public void call(Map<String, String> params) {
                                        // Re-sends the original requestParams with needLoading
                                        // false, as a new subscription that is also added to
                                        // compositeSubscription.
                                        sendSMSCaptcha(requestParams, false);
                                    }
                                });
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Only the first send shows loading, while hideLoading is still called on
                        // every outcome.
                        if (needLoading) {
                            iView.showLoading();
                        }
                    }
                })
                .subscribe(new Action1<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void call(EPassportApiResponse<NormalResponse> response) {
                        iView.hideLoading();
                        iView.onSendSmsSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iView.hideLoading();
                        iView.onSendSmsFailed(throwable);
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void verifySms(int partType, String partKey, String sms) {
        // Same keys as sendSms plus smsCode, e.g. login=<login>, smsCode=123456, partType=2,
        // partKey=0.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("login", EPassportSdkManager.getLogin());
        requestParams.put("smsCode", sms);
        requestParams.put("partType", String.valueOf(ParamsManager.INSTANCE.getRequiredParams().getPartType()));
        requestParams.put("partKey", "0");
        verifySms(requestParams);
    }

    private void verifySms(final Map<String, String> requestParams) {
        // Unlike sending, nothing is shown on subscribe and errors go straight to
        // onVerifySmsFailed without the VerifyTransform step; both outcomes still call
        // hideLoading.
        Subscription subscription = ManagerApiService.getInstance().findPasswordVerifySms(requestParams)
                .subscribeOn(Schedulers.io())
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void call(EPassportApiResponse<NormalResponse> response) {
                        iView.hideLoading();
                        iView.onVerifySmsSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iView.hideLoading();
                        iView.onVerifySmsFailed(throwable);
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes every pending request so no callback reaches a destroyed view, and empties
        // the composite while leaving it usable.
        compositeSubscription.clear();
    }

    /**
     * onPause and onHiddenChanged take no action.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
