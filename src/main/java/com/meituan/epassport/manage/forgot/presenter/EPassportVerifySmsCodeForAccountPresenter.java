/*
 * Drives a screen that looks up an account's masked mobile number, sends an SMS code for the
 * account and checks the code the user enters, passing each result to the contract View.
 * requestMaskMobile and sendSmsForAccount build the same login/partType/partKey map and pass it to
 * a private worker. Each worker runs the call on the io scheduler and reports on the main thread.
 * verifySmsCode adds the entered code and runs its call directly. Both workers send a failed call
 * through VerifyTransform.onErrorYodaVerification, whose callback runs the same worker again with
 * the same map and loading off. Every subscription goes into mCompositeSubscription, which
 * onDestroy unsubscribes.
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.customer.find.byaccount.FindCustomerAcctByAcctPresenter;
import com.meituan.epassport.manage.forgot.contract.VerifySmsCodeForAccountContract;
import com.meituan.epassport.manage.forgot.model.PhoneInfo;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportVerifySmsCodeForAccountPresenter extends FindCustomerAcctByAcctPresenter implements VerifySmsCodeForAccountContract.Presenter {
    /**
     * Static hook read by every PatchProxy.isSupport check below; when PatchProxy reports support
     * for a method, the call goes through accessDispatch and the body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every request this presenter starts; unsubscribing it in onDestroy cancels them all,
     * and in RxJava 1 any subscription added after that is unsubscribed as soon as it is added.
     */
    public CompositeSubscription mCompositeSubscription;

    static {
        Paladin.record(7339937525589255571L);
    }

    /**
     * View that receives loading state and results; assigned in the constructor and called on the
     * main thread from every callback.
     */
    public VerifySmsCodeForAccountContract.View mView;

    /**
     * Instantiates a new Verify sms code for account presenter.
     *
     * @param view the view
     */
    public EPassportVerifySmsCodeForAccountPresenter(VerifySmsCodeForAccountContract.View view) {
        super(view);
        // When PatchProxy handles the constructor, the field setup below is skipped and both
        // fields keep their default null.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b16b57e4839e8b32113ae0990f3f56ee", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b16b57e4839e8b32113ae0990f3f56ee");
            return;
        }
        mCompositeSubscription = new CompositeSubscription();
        this.mView = view;
    }

    /**
     * Requests the masked mobile for an account with the loading indicator shown; the result
     * arrives later through onRequestMaskMobile or onRequestMaskMobileFail.
     */
    @Override
    public void requestMaskMobile(String account) {
        if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, "24e0509691d64c60eb0eba7c07839015", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, "24e0509691d64c60eb0eba7c07839015");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("login", account);
        // partType is read from the shared required params on each call and turned into a String
        // by concatenation, so an int 1 becomes "1".
        params.put("partType", "" + ParamsManager.INSTANCE.getRequiredParams().getPartType());
        // All three requests in this presenter send partKey as the literal "0".
        params.put("partKey", "0");

        request(params, true);
    }

    /**
     * isShowLoading is true for the first call from requestMaskMobile and false when the
     * verification callback retries, so a retry never shows the loading indicator again.
     */
    private void request(final Map<String, String> params, final boolean isShowLoading) {
        if (PatchProxy.isSupport(new Object[]{params, new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "feb7d3f3cc5a08d018fd880e31b4434d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "feb7d3f3cc5a08d018fd880e31b4434d");
            return;
        }
        // Because observeOn comes before onErrorResumeNext and the subscriber, the error handler
        // and both subscriber callbacks run on the main thread, where the view and its activity
        // can be used.
        mCompositeSubscription.add(
            ManagerApiService.getInstance()
            .findPasswordGetMaskMobile(params)
            .compose(RxTransformer.<PhoneInfo>handleResumeResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(throwable -> {
                if (PatchProxy.isSupport(new Object[]{params, throwable}, this, changeQuickRedirect, false, "39908254ee0a29148394ec8c3d5457d4", 4611686018427387904L)) {
                    return (Observable<EPassportApiResponse<PhoneInfo>>) PatchProxy.accessDispatch(new Object[]{params, throwable}, this, changeQuickRedirect, false, "39908254ee0a29148394ec8c3d5457d4");
                }
                // On failure loading is hidden first, then the error, the original params map and
                // a retry callback go to VerifyTransform; the observable it returns takes the
                // place of the failed stream for the subscriber below.
                mView.hideLoading();
                return VerifyTransform.onErrorYodaVerification(mView.getFragmentActivity(),
                        throwable, params, verifyReq ->  {
                    if (PatchProxy.isSupport(new Object[]{params, verifyReq}, this, changeQuickRedirect, false, "293de1dad71f23145722d95b9ee4f021", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{params, verifyReq}, this, changeQuickRedirect, false, "293de1dad71f23145722d95b9ee4f021");
                        return;
                    }
                    // The retry reuses the same map object and starts a fresh subscription that is
                    // added to mCompositeSubscription, with loading passed as false.
                    request(params, false);
                }) ;
                })
            .doOnSubscribe(() -> {
                if (PatchProxy.isSupport(new Object[]{new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50a2f2c0bec11eaf20abf1acf2ca0e32", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50a2f2c0bec11eaf20abf1acf2ca0e32");
                } else {
                    // doOnSubscribe sits below subscribeOn, so this runs on the thread that calls
                    // subscribe at the start of each request: the first call shows loading, a
                    // retry hides it.
                    if (isShowLoading) {
                        mView.showLoading();
                    } else {
                        mView.hideLoading();
                    }
                }

            })
            .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<PhoneInfo>>() {
                         public static ChangeQuickRedirect changeQuickRedirect;

                         @Override
                         public void onNext(EPassportApiResponse<PhoneInfo> response) {
                             if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "46d329601c4b801bef1ec055d10ee17d", 4611686018427387904L)) {
                                 PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "46d329601c4b801bef1ec055d10ee17d");
                                 return;
                             }
                             // Loading is hidden before the checks so it clears even when no
                             // masked mobile is delivered.
                             mView.hideLoading();
                             // A null response, null data or null maskMobile ends here with no
                             // View callback at all, neither success nor failure.
                             if (response != null && response.getData() != null) {
                                 if (response.getData().getMaskMobile() != null) {
                                     mView.onRequestMaskMobile(response.getData().getMaskMobile());
                                 }
                             }
                         }

                         @Override
                         public void onError(Throwable e) {
                             if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "eb84094fec005e1711749bbfe3e8bb67", 4611686018427387904L)) {
                                 PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "eb84094fec005e1711749bbfe3e8bb67");
                                 return;
                             }
                             // Reached only if the stream substituted by onErrorResumeNext fails,
                             // since the original error is consumed there.
                             mView.hideLoading();
                             mView.onRequestMaskMobileFail(e);
                         }
                     }
            ))
        );
    }

    /**
     * Asks the server to send an SMS code for the account, using the same three parameters as
     * requestMaskMobile.
     */
    @Override
    public void sendSmsForAccount(String account) {
        if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, "8f967f6fb98a804020280a0373e777ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, "8f967f6fb98a804020280a0373e777ea");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("login", account);
        params.put("partType", "" + ParamsManager.INSTANCE.getRequiredParams().getPartType());
        params.put("partKey", "0");
        sendSms(params, true);
    }


    /**
     * Same pipeline shape as request but for the send-SMS call; success calls onSendSms without
     * reading the response body.
     */
    private void sendSms(final Map<String, String> params, final boolean isShowLoading) {
        mCompositeSubscription.add(
                ManagerApiService.getInstance()
                        .findPasswordSendSms(params)
                        .compose(RxTransformer.<NormalResponse>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    if (PatchProxy.isSupport(new Object[]{params, throwable}, this, changeQuickRedirect, false, "3ba53d62a89b74922e0d530d8108d3e0", 4611686018427387904L)) {
                        return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{params, throwable}, this, changeQuickRedirect, false, "3ba53d62a89b74922e0d530d8108d3e0");
                    }
                    mView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(mView.getFragmentActivity(),
                            throwable, params, verifyReq ->  {
                        if (PatchProxy.isSupport(new Object[]{params, verifyReq}, this, changeQuickRedirect, false, "4ffdde8d50f8cd1a87b98c86ccd84c16", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{params, verifyReq}, this, changeQuickRedirect, false, "4ffdde8d50f8cd1a87b98c86ccd84c16");
                            return;
                        }
                        // Retry after verification repeats the send with loading off, which the
                        // doOnSubscribe branch turns into hideLoading.
                        sendSms(params, false);
                    });
                })
                        .doOnSubscribe(() -> {
                            if (PatchProxy.isSupport(new Object[]{new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc51dc3c73cc91e8c5a1d7717097f2f2", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc51dc3c73cc91e8c5a1d7717097f2f2");
                            } else {
                                if (isShowLoading) {
                                    mView.showLoading();
                                } else {
                                    mView.hideLoading();
                                }
                            }
                        })
                        .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                                        // Any value that passes handleResumeResult counts as a
                                        // sent SMS.
                                        mView.hideLoading();
                                        mView.onSendSms();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Reached only when the stream that onErrorResumeNext
                                        // substituted fails.
                                        mView.hideLoading();
                                        mView.onSendSmsFail(e);
                                    }
                                }
                        ))
        );
    }

    /**
     * Checks the entered code; the map is the one from the other two calls plus smsCode.
     */
    @Override
    public void verifySmsCode(String account, String code) {
        if (PatchProxy.isSupport(new Object[]{account, code}, this, changeQuickRedirect, false, "608b7c8acf88a10c7221580741a3195b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, code}, this, changeQuickRedirect, false, "608b7c8acf88a10c7221580741a3195b");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("login", account);
        params.put("partType", "" + ParamsManager.INSTANCE.getRequiredParams().getPartType());
        params.put("partKey", "0");
        params.put("smsCode", code);

        // Unlike the other two calls, this chain has no onErrorResumeNext, so any failure goes
        // straight to onVerifyFail with no retry, and loading is always shown on subscribe.
        mCompositeSubscription.add(
                ManagerApiService.getInstance()
                        .findPasswordVerifySms(params)
                        .compose(RxTransformer.<NormalResponse>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(mView::showLoading)
                        .subscribe(new SelfSafeSubscriber<>
                                (new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                                        // The response body is not read; reaching onNext is itself
                                        // the success signal.
                                        mView.hideLoading();
                                        mView.onVerifySuccess();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mView.hideLoading();
                                        mView.onVerifyFail(e);
                                    }
                                })));
    }

    @Override
    public void onDestroy() {
        // Cancels every request still running, so none of the callbacks above reach the View
        // afterwards.
        mCompositeSubscription.unsubscribe();
    }

}
