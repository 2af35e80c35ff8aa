/*
 * Drives the forgot-password step where the user supplies a country code and mobile number: it
 * asks the server to send an SMS code, then checks the entered code with a call that returns
 * account information. sendSmsCode and verifySmsCode each build a map of intercode, mobile and
 * partType, with smsCode added for the check. They hand it to a private worker that runs the call
 * on the io scheduler and reports to the View on the main thread. The send worker routes failures
 * through VerifyTransform.onErrorYodaVerification and runs itself again with the same map when
 * that callback fires; the check has no such path. All subscriptions are kept in
 * mCompositeSubscription so onDestroy can cancel them together.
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
import com.meituan.epassport.manage.forgot.contract.VerifySmsContract;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 忘记密码-拿到验证码-现去发送短信并验证
 */
public class EPassportVerifySmsPresenter implements VerifySmsContract.Presenter {
    /**
     * Static hook consulted by each PatchProxy.isSupport check; when it reports support,
     * accessDispatch runs instead and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-563316028093059779L);
    }

    /**
     * Receives loading state and results; every call to it happens on the main thread because of
     * observeOn.
     */
    public VerifySmsContract.View mView;

    /**
     * Collects the requests started here; once onDestroy unsubscribes it, newly added
     * subscriptions are cancelled right away.
     */
    public CompositeSubscription mCompositeSubscription;

    /**
     * Instantiates a new Verify sms presenter.
     *
     * @param view the view
     */
    public EPassportVerifySmsPresenter(VerifySmsContract.View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fa3250dc1272bc2d79dc6b51bd7f6e07", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fa3250dc1272bc2d79dc6b51bd7f6e07");
            return;
        }
        // If PatchProxy handles construction these assignments do not happen, and onDestroy guards
        // the composite against null.
        mView = view;
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Starts an SMS send with the loading indicator shown; success is signalled through countDown,
     * failure through sendSmsCodeFail.
     */
    @Override
    public void sendSmsCode(String internationalCode, String phone) {
        if (PatchProxy.isSupport(new Object[]{internationalCode, phone}, this, changeQuickRedirect, false, "226569b6ad6c9278ae59eeda96717ea7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{internationalCode, phone}, this, changeQuickRedirect, false, "226569b6ad6c9278ae59eeda96717ea7");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("intercode", internationalCode);
        params.put("mobile", phone);
        // partType is read from the shared required params on each call and turned into a String
        // by concatenation; this path sends no login or partKey, unlike the account-based
        // presenter.
        params.put("partType", "" + ParamsManager.INSTANCE.getRequiredParams().getPartType());
        sendSms(params, true);
    }

    /**
     * Sends the same three values plus the entered code; the code check and the account lookup
     * happen in one request.
     */
    @Override
    public void verifySmsCode(String internationalCode, String phone, String code) {
        if (PatchProxy.isSupport(new Object[]{internationalCode, phone, code}, this, changeQuickRedirect, false, "1f758aa4ea47b5947fe7de3c36ab8ebd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{internationalCode, phone, code}, this, changeQuickRedirect, false, "1f758aa4ea47b5947fe7de3c36ab8ebd");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("intercode", internationalCode);
        params.put("mobile", phone);
        params.put("partType", "" + ParamsManager.INSTANCE.getRequiredParams().getPartType());
        params.put("smsCode", code);
        verifySms(params);
    }

    @Override
    public void onDestroy() {
        // Covers a constructor whose body was skipped by PatchProxy, leaving the composite null.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * isShowLoading is true from sendSmsCode and false on the retry that follows a verification,
     * so the retry hides the indicator rather than showing it.
     */
    private void sendSms(final Map<String, String> params, final boolean isShowLoading) {
        if (PatchProxy.isSupport(new Object[]{params, new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "10f16e4d78925b49fae214eabe9b9c89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "10f16e4d78925b49fae214eabe9b9c89");
            return;
        }
        // observeOn precedes the error handler and the subscriber, so both run on the main thread
        // and may use the View and its activity.
        mCompositeSubscription.add(
                ManagerApiService.getInstance()
                        .findAccAndPasswordSendSms(params)
                        .compose(RxTransformer.<NormalResponse>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    if (PatchProxy.isSupport(new Object[]{params, throwable}, this, changeQuickRedirect, false, "b92e003b49296f7acd17d23eaf1cedd3", 4611686018427387904L)) {
                        return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{params, throwable}, this, changeQuickRedirect, false, "b92e003b49296f7acd17d23eaf1cedd3");
                    }
                    // Loading is hidden before VerifyTransform takes over; the observable it
                    // returns replaces the failed stream for the subscriber below.
                    mView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(mView.getFragmentActivity(),
                            throwable, params, verifyReq ->  {
                        if (PatchProxy.isSupport(new Object[]{params, verifyReq}, this, changeQuickRedirect, false, "7ef6b312e7670f0517eb14acc4b77401", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{params, verifyReq}, this, changeQuickRedirect, false, "7ef6b312e7670f0517eb14acc4b77401");
                            return;
                        }
                        // Retries with the original map object and loading off; the new
                        // subscription is added to the composite.
                        sendSms(params, false);
                    });
                })
                        .doOnSubscribe(() -> {
                            if (PatchProxy.isSupport(new Object[]{new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c8a359b0763004c29a07fa9bdd683c62", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c8a359b0763004c29a07fa9bdd683c62");
                            } else {
                                // Runs at each subscribe, on the calling thread because it sits
                                // below subscribeOn.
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
                                        // The response body is ignored; any value that passes
                                        // handleResumeResult starts the View's countdown.
                                        mView.hideLoading();
                                        mView.countDown();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Reached only when the stream substituted by
                                        // onErrorResumeNext fails, since the original error is
                                        // consumed there.
                                        mView.hideLoading();
                                        mView.sendSmsCodeFail(e);
                                    }
                                }
                        ))
        );
    }

    /**
     * Sends the code to findAccAndPasswordGetAccountList; unlike sendSms there is no
     * onErrorResumeNext, so every failure goes to onVerifyFail without a verification retry.
     */
    private void verifySms(final Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "bc12ca8bc75cec8ab346c1ce247d40b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "bc12ca8bc75cec8ab346c1ce247d40b1");
            return;
        }
        mCompositeSubscription.add(
                ManagerApiService.getInstance()
                        .findAccAndPasswordGetAccountList(params)
                        .compose(RxTransformer.<AccInfo>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() -> {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64f315fb26520e1f66153ef4bc9aca3c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64f315fb26520e1f66153ef4bc9aca3c");
                            } else {
                                // Loading is always shown here, since no retry path exists that
                                // would need to suppress it.
                                mView.showLoading();
                            }
                        })
                        .subscribe(new SelfSafeSubscriber<>
                                (new AbstractSubscriber<EPassportApiResponse<AccInfo>>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onNext(EPassportApiResponse<AccInfo> response) {
                                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "49c83a0a11c24ea6a6c39cef7b41606c", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "49c83a0a11c24ea6a6c39cef7b41606c");
                                            return;
                                        }
                                        mView.hideLoading();
                                        // Hands the AccInfo payload from the response to the View
                                        // unchanged.
                                        mView.onVerifySuccess(response.getData());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "89652f8447b2306031c41e8833767e88", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "89652f8447b2306031c41e8833767e88");
                                            return;
                                        }
                                        mView.hideLoading();
                                        // Loading is hidden before the failure is reported, the
                                        // same order as in onNext.
                                        mView.onVerifyFail(e);
                                    }
                                })));
    }
}
