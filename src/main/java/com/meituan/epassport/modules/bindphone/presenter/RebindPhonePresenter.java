/*
 * Drives SMS-code requests for rebinding a phone. For an old or a new number it sends a code and
 * verifies it, and verifying the new number also calls bindMobile. The public sendSmsCode and
 * verifySmsCode calls fill one of two shared parameter maps and pick an old-number or new-number
 * private chain. Each chain runs its request on the io scheduler, reports to the view on the ui
 * scheduler, and can repeat the request after a captcha step. A successful send starts a countdown
 * through CountDownHandler, and unSubscribe cancels the pending request chains.
 */
package com.meituan.epassport.modules.bindphone.presenter;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.bindphone.RebindPhoneContract;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.CountDownHandler;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * The two parameter maps are the state that later steps read back. The verify map supplies mobile
 * and intercode to every bindMobile call and to verifyNewSmsSuccess, so verifySmsCode has to run
 * before any of those.
 */
public class RebindPhonePresenter implements RebindPhoneContract.Presenter {
    // written by RebindPhonePresenter_MembersInjector
    EPassportApi mEPassportApi;
    /**
     * Read by the PatchProxy.isSupport guard at the top of each method and callback here. When the
     * guard returns true, the arguments go to PatchProxy.accessDispatch instead and the body below
     * it is skipped. Where the method returns a value, the dispatch result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("ef33363a944368ff1333c46b9bbe050a");
    }

    /**
     * Collects the subscription of each request chain started here so unSubscribe can cancel them
     * together; the countdown started by countdown is not added to it.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Source of the io scheduler used for network requests and the ui scheduler used for view
     * callbacks; it is also handed to CountDownHandler.
     */
    private BaseSchedulerProvider mSchedulerProvider;
    /**
     * Request parameters for both send chains. sendSmsCode rebuilds it on each call, and captcha
     * retries add captcha_v_token and captcha_code to it, so those two keys remain until the next
     * sendSmsCode clears the map.
     */
    private HashMap<String, String> mSendSmsCodeMap;
    /**
     * Request parameters for both verify chains, rebuilt by verifySmsCode. Its mobile and
     * intercode entries are copied into each bindMobile request and joined for
     * verifyNewSmsSuccess, so those steps depend on the most recent verifySmsCode call.
     */
    private HashMap<String, String> mVerifySmsCodeMap;
    /**
     * Receives every UI update from the chains; request results reach it after an observeOn(ui)
     * step.
     */
    private RebindPhoneContract.View mView;

    public RebindPhonePresenter(RebindPhoneContract.View view, BaseSchedulerProvider schedulerProvider) {
        // When this guard takes over, the constructor returns before any field below is assigned,
        // so the maps, view, scheduler provider and subscription set stay null.
        if (PatchProxy.isSupport(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "8b6cb60d9c6db0909cd5335ff1cdbf47", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "8b6cb60d9c6db0909cd5335ff1cdbf47");
            return;
        }
        mSendSmsCodeMap = new HashMap<>();
        mVerifySmsCodeMap = new HashMap<>();
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Starts an SMS send. It resets the send map with the fixed fields and the target number, then
     * runs the old-number or new-number chain. The work is asynchronous; the view learns of
     * success only through the countdown callbacks.
     */
    @Override
    public void sendSmsCode(String mobile, String internationalCode, boolean isNew) {
        if (PatchProxy.isSupport(new Object[]{mobile, internationalCode, new Byte(isNew ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "44ae783419e8a06d06ff94fd86ab9499", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mobile, internationalCode, new Byte(isNew ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "44ae783419e8a06d06ff94fd86ab9499");
            return;
        }
        // Clearing first drops captcha fields left by an earlier retry, so a new send does not
        // carry an old captcha token.
        mSendSmsCodeMap.clear();
        // Both maps carry the same fixed verify_event value for send and verify requests alike.
        mSendSmsCodeMap.put("verify_event", "6");
        // part_type is read from the global account params on each call, so a change there applies
        // to the next request.
        mSendSmsCodeMap.put(
                "part_type",
                String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        mSendSmsCodeMap.put("mobile", mobile);
        mSendSmsCodeMap.put("intercode", internationalCode);
        // true sends through the sendSmsCode endpoint and later counts down on the new-number
        // callbacks; false uses sendLoggedInAccountSmsCode and the old-number callbacks.
        if (isNew) {
            sendNewSmsCode();
        } else {
            sendOldSmsCode();
        }
    }

    /**
     * Starts verification of a received code. It resets the verify map with the same fixed fields
     * plus sms_code, then runs either the old-number check or the new-number check that goes on to
     * bind.
     */
    @Override
    public void verifySmsCode(String smsCode, String mobile, String internationalCode, boolean isNew) {
        if (PatchProxy.isSupport(new Object[]{smsCode, mobile, internationalCode, new Byte(isNew ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dee2a7bef083bc5260e567a2cbd5feb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{smsCode, mobile, internationalCode, new Byte(isNew ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dee2a7bef083bc5260e567a2cbd5feb2");
            return;
        }
        // Clearing removes captcha fields from an earlier verify retry as well as the previous
        // number and code.
        mVerifySmsCodeMap.clear();
        mVerifySmsCodeMap.put("verify_event", "6");
        mVerifySmsCodeMap.put(
                "part_type",
                String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        mVerifySmsCodeMap.put("mobile", mobile);
        // sms_code is set only here; the bindMobile maps built later copy mobile and intercode but
        // not the code.
        mVerifySmsCodeMap.put("sms_code", smsCode);
        mVerifySmsCodeMap.put("intercode", internationalCode);
        // true runs verifySmsCode followed by bindMobile; false runs verifyLoggedInAccountSmsCode
        // only.
        if (isNew) {
            verifyNewSmsCode();
        } else {
            verifyOldSmsCode();
        }
    }

    /**
     * Cancels in-flight request chains; once unsubscribed, their subscribers no longer receive
     * results or errors, so no view callback follows from them.
     */
    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d8e4fe82dc847aeced8f5ed10bb2762", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d8e4fe82dc847aeced8f5ed10bb2762");
            return;
        }
        // CompositeSubscription.clear unsubscribes all held subscriptions but keeps the composite
        // open, so later send and verify calls can still add chains. The CountDownHandler
        // countdown is outside this set and keeps running.
        mSubscriptions.clear();
    }

    /**
     * 发送老手机号验证码
     */
    private void sendOldSmsCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b33c355d3aa81de5435ff44e2692d65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b33c355d3aa81de5435ff44e2692d65");
            return;
        }
        // Chain shape shared by the four request methods. The appendParams callback receives a
        // fingerprint and uuid and issues the request, and handleResumeResult is applied. Errors
        // pass through a captcha step that may repeat the request. The work is then subscribed on
        // io and observed on ui.
        Subscription subscription = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String fingerPrint, String uuid) {
                if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "c7b5e6aaa90532ff830b2fb31ab1a37a", 4611686018427387904L)) {
                    return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "c7b5e6aaa90532ff830b2fb31ab1a37a");
                }
                // The fingerprint and uuid are written onto the shared account params object
                // before the request is made, replacing values stored by any earlier request.
                BizInitParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                accountParams.setFingerPrint(fingerPrint);
                accountParams.setUuid(uuid);
                // The old number uses the logged-in variant of the send endpoint, both here and in
                // the captcha retry below.
                return ApiHelper.getInstance().sendLoggedInAccountSmsCode(mSendSmsCodeMap);
            }
        }).compose(RxTransformer.<PhoneResult>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "d83b954bb5130c66faa1bfb163f1dbef", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "d83b954bb5130c66faa1bfb163f1dbef");
                        }
                        // Progress is hidden before the error is passed on, whether or not a
                        // captcha retry follows.
                        mView.showProgress(false);
                        // captchaErrorResume receives the view, the error, the value 7 (the same
                        // value the new-number send passes) and a callback. The callback gets a
                        // captcha code and token and returns the observable that replaces the
                        // failed request.
                        return BizErrorHelper
                                .captchaErrorResume(mView, throwable, 7, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String token) {
                                        if (PatchProxy.isSupport(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "98faa96dfa0ec08ea20b56217c81f83f", 4611686018427387904L)) {
                                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "98faa96dfa0ec08ea20b56217c81f83f");
                                        }
                                        // The captcha fields go into the shared send map, so the
                                        // retry carries the original mobile, intercode and fixed
                                        // fields plus the captcha.
                                        mSendSmsCodeMap.put("captcha_v_token", token);
                                        mSendSmsCodeMap.put("captcha_code", captchaCode);
                                        // handleResumeResult sits upstream of this handler and
                                        // does not cover the retry. The retry would also otherwise
                                        // be subscribed on the ui thread that delivered the error,
                                        // so both are applied here.
                                        return ApiHelper.getInstance().sendLoggedInAccountSmsCode(mSendSmsCodeMap)
                                                .compose(RxTransformer.<PhoneResult>handleResumeResult())
                                                .subscribeOn(mSchedulerProvider.io());
                                    }
                                });
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a95283539ed925716ffaebe37ef4e4c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a95283539ed925716ffaebe37ef4e4c");
                            return;
                        }
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // calls subscribe, before the request starts.
                        mView.showProgress(true);

                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{phoneResultBizApiResponse}, this, changeQuickRedirect, false, "e5628b50ed5e975e17bdb3af74a57d4b", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{phoneResultBizApiResponse}, this, changeQuickRedirect, false, "e5628b50ed5e975e17bdb3af74a57d4b");
                            return;
                        }
                        // Progress is hidden for every emitted response. The countdown starts only
                        // when the data is present and its result is 1; any other result ends
                        // silently.
                        mView.showProgress(false);
                        if (phoneResultBizApiResponse != null) {
                            PhoneResult data = phoneResultBizApiResponse.getData();
                            if (data != null) {
                                if (data.getResult() == 1) {
                                    // true selects the old-number view callbacks in countdown.
                                    countdown(true);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "240c1febb8449b10fbb9cf15e6314268", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "240c1febb8449b10fbb9cf15e6314268");
                            return;
                        }
                        // Errors reach here when the captcha step passes them on or the retried
                        // request fails; progress is hidden before the shared error handling.
                        mView.showProgress(false);
                        BizErrorHelper.handleThrowable(mView, throwable);
                    }
                });
        // Registering the chain lets unSubscribe cancel it. A second send before the first
        // completes adds another chain, and both share the same send map.
        mSubscriptions.add(subscription);
    }

    /**
     * 发送新手机号验证码
     */
    private void sendNewSmsCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9adf28c2ec1a8bc0c6e555ce8a7e226", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9adf28c2ec1a8bc0c6e555ce8a7e226");
            return;
        }
        // Same chain as sendOldSmsCode, except it calls the sendSmsCode endpoint for both the
        // first attempt and the captcha retry and counts down with the new-number callbacks.
        Subscription subscription = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String fingerPrint, String uuid) {
                if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "f71bb46ed2de1ae75873be06f3509fb8", 4611686018427387904L)) {
                    return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "f71bb46ed2de1ae75873be06f3509fb8");
                }
                BizInitParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                accountParams.setFingerPrint(fingerPrint);
                accountParams.setUuid(uuid);
                return ApiHelper.getInstance().sendSmsCode(mSendSmsCodeMap);
            }
        }).compose(RxTransformer.<PhoneResult>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "43421857750cf0d38690f59791ec920e", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "43421857750cf0d38690f59791ec920e");
                        }
                        mView.showProgress(false);
                        return BizErrorHelper
                                .captchaErrorResume(mView, throwable, 7, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String token) {
                                        if (PatchProxy.isSupport(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "18002b2b7e754fb857f983576cc5ef11", 4611686018427387904L)) {
                                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "18002b2b7e754fb857f983576cc5ef11");
                                        }
                                        // As in the old-number chain, these captcha fields stay in
                                        // the send map until the next sendSmsCode clears it.
                                        mSendSmsCodeMap.put("captcha_v_token", token);
                                        mSendSmsCodeMap.put("captcha_code", captchaCode);
                                        return ApiHelper.getInstance().sendSmsCode(mSendSmsCodeMap)
                                                .compose(RxTransformer.<PhoneResult>handleResumeResult())
                                                .subscribeOn(mSchedulerProvider.io());
                                    }
                                });
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fda771e8727eeb472001c556d3e3fcb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fda771e8727eeb472001c556d3e3fcb");
                            return;
                        }
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{phoneResultBizApiResponse}, this, changeQuickRedirect, false, "8c9d4ffefde4d9e3fb6f3b6fe5970758", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{phoneResultBizApiResponse}, this, changeQuickRedirect, false, "8c9d4ffefde4d9e3fb6f3b6fe5970758");
                            return;
                        }
                        mView.showProgress(false);
                        if (phoneResultBizApiResponse != null) {
                            PhoneResult data = phoneResultBizApiResponse.getData();
                            if (data != null) {
                                // false selects the new-number view callbacks in countdown.
                                if (data.getResult() == 1) {
                                    countdown(false);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "dac66ce14ed855e384cc28d4dac64f51", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "dac66ce14ed855e384cc28d4dac64f51");
                            return;
                        }
                        mView.showProgress(false);
                        BizErrorHelper.handleThrowable(mView, throwable);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 验证老手机号验证码
     */
    private void verifyOldSmsCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61d810e8a43240c2bbaa8452ee641f65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61d810e8a43240c2bbaa8452ee641f65");
            return;
        }
        // Same chain shape as the send methods, but it uses the verify map and
        // verifyLoggedInAccountSmsCode. Success is reported through verifyOldSmsSuccess instead of
        // starting a countdown.
        Subscription subscription = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String fingerPrint, String uuid) {
                if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "b04f076dea469fdba5b519f430e2e65b", 4611686018427387904L)) {
                    return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "b04f076dea469fdba5b519f430e2e65b");
                }
                BizInitParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                accountParams.setFingerPrint(fingerPrint);
                accountParams.setUuid(uuid);
                return ApiHelper.getInstance().verifyLoggedInAccountSmsCode(mVerifySmsCodeMap);
            }
        }).compose(RxTransformer.<PhoneResult>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "80eb4a45eab1b24e80f5f3aca1aa0bc2", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "80eb4a45eab1b24e80f5f3aca1aa0bc2");
                        }
                        mView.showProgress(false);
                        // The value passed here is 6 rather than the 7 used by the send chains;
                        // captchaErrorResume receives it unchanged.
                        return BizErrorHelper.captchaErrorResume(mView, throwable, 6, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                            @Override
                            public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String token) {
                                if (PatchProxy.isSupport(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "106bac068300c10271ebc71a94db0e2f", 4611686018427387904L)) {
                                    return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "106bac068300c10271ebc71a94db0e2f");
                                }
                                // The captcha fields are added to the verify map, so the retry
                                // resends sms_code, mobile and intercode along with them.
                                mVerifySmsCodeMap.put("captcha_v_token", token);
                                mVerifySmsCodeMap.put("captcha_code", captchaCode);
                                return ApiHelper.getInstance().verifyLoggedInAccountSmsCode(mVerifySmsCodeMap)
                                        .compose(RxTransformer.<PhoneResult>handleResumeResult())
                                        .subscribeOn(mSchedulerProvider.io());
                            }
                        });
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71396f7dd8cb5bb7a66f989d5ab82e07", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71396f7dd8cb5bb7a66f989d5ab82e07");
                            return;
                        }
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{phoneResultBizApiResponse}, this, changeQuickRedirect, false, "4731a397803b8f9587bd9a984c5f672a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{phoneResultBizApiResponse}, this, changeQuickRedirect, false, "4731a397803b8f9587bd9a984c5f672a");
                            return;
                        }
                        mView.showProgress(false);
                        if (phoneResultBizApiResponse != null) {
                            PhoneResult data = phoneResultBizApiResponse.getData();
                            if (data != null) {
                                // Only a result of 1 reports success; other results just clear the
                                // progress indicator.
                                if (data.getResult() == 1) {
                                    mView.verifyOldSmsSuccess();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "89efb3be97c0d69501496bdfdb2ba81a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "89efb3be97c0d69501496bdfdb2ba81a");
                            return;
                        }
                        mView.showProgress(false);
                        BizErrorHelper.handleThrowable(mView, throwable);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 验证新手机号验证码 第二步绑定新手机号
     */
    private void verifyNewSmsCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6961989d3cd7557b3385e6cb4db136f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6961989d3cd7557b3385e6cb4db136f");
            return;
        }
        // Unlike the other chains, the first request is a verify followed, through
        // handleVerifySmsResult, by a bind. Two error stages follow: a captcha retry of the bind,
        // then a check for server code 1018 that asks the view and binds again with forcebind set
        // to 1.
        Subscription subscription = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String fingerPrint, String uuid) {
                if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "1843d5ab0d00dee169e4605222de35b3", 4611686018427387904L)) {
                    return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "1843d5ab0d00dee169e4605222de35b3");
                }
                BizInitParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                accountParams.setFingerPrint(fingerPrint);
                accountParams.setUuid(uuid);
                // flatMap passes each verify response to handleVerifySmsResult, whose bind or
                // captcha observable replaces it. The handleResumeResult composed after
                // appendParams then applies to that replacement as well.
                return ApiHelper.getInstance().verifySmsCode(mVerifySmsCodeMap).flatMap(new Func1<BizApiResponse<PhoneResult>, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(BizApiResponse<PhoneResult> bizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{bizApiResponse}, this, changeQuickRedirect, false, "b0f9f3539df5001401eaaf7c4b8ec22e", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{bizApiResponse}, this, changeQuickRedirect, false, "b0f9f3539df5001401eaaf7c4b8ec22e");
                        }
                        return handleVerifySmsResult(bizApiResponse);
                    }
                });

            }
        }).compose(RxTransformer.<PhoneResult>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ea4722dad38e187d8ce6148d3b72ab78", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ea4722dad38e187d8ce6148d3b72ab78");
                        }
                        // Progress is hidden before captchaErrorResume, which gets the value 6 as
                        // in the old-number verify.
                        mView.showProgress(false);
                        return BizErrorHelper.captchaErrorResume(mView, throwable, 6, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                            @Override
                            public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String token) {
                                if (PatchProxy.isSupport(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "984a706d3961201b591b7ca22fc047ae", 4611686018427387904L)) {
                                    return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "984a706d3961201b591b7ca22fc047ae");
                                }
                                // Captcha errors reach this level only from bindMobile, since an
                                // in-body verify failure is handled in handleVerifySmsResult. So
                                // the bind is repeated on io with the captcha fields added.
                                final HashMap<String, String> map = new HashMap<String, String>();
                                // forcebind is 0, as in the first bind attempt. This retry sits
                                // upstream of the next stage, so its failure can still be caught
                                // by the code-1018 check.
                                map.put("forcebind", "0");
                                map.put("mobile", mVerifySmsCodeMap.get("mobile"));
                                map.put("intercode", mVerifySmsCodeMap.get("intercode"));
                                map.put("captcha_v_token", token);
                                map.put("captcha_code", captchaCode);
                                return ApiHelper.getInstance().bindMobile(map)
                                        .compose(RxTransformer.<PhoneResult>handleResumeResult())
                                        .subscribeOn(mSchedulerProvider.io());
                            }
                        });
                    }
                })
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<PhoneResult>> call(final Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "103ae2215d579bdf930fba84f0f76ebe", 4611686018427387904L)) {
                            return (Observable<? extends BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "103ae2215d579bdf930fba84f0f76ebe");
                        }
                        // This stage sits below the captcha stage. It sees errors from the first
                        // bind and from the captcha retry, and any error that captchaErrorResume
                        // passes on.
                        if (throwable instanceof ServerException) {
                            ServerException serverException = (ServerException) throwable;
                            // Code 1018 is the only case handled here. Its server message is shown
                            // in the bind dialog before the chain waits for the view's answer.
                            if (serverException.code == 1018) {
                                mView.showBindDialogFragment(serverException.message);
                                // flatMap issues a forced bind for each item that
                                // publishBindObservable emits. If that observable never emits, the
                                // subscriber's two actions receive neither a response nor an
                                // error.
                                return mView.publishBindObservable().flatMap(new Func1<Void, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(Void aVoid) {
                                        if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "65afd489c35803856211be9929b11d89", 4611686018427387904L)) {
                                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "65afd489c35803856211be9929b11d89");
                                        }
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        // The forced bind sends forcebind 1 with mobile and
                                        // intercode from the verify map and no captcha fields.
                                        map.put("forcebind", "1");
                                        map.put("mobile", mVerifySmsCodeMap.get("mobile"));
                                        map.put("intercode", mVerifySmsCodeMap.get("intercode"));
                                        // As with the captcha retry, handleResumeResult and
                                        // subscribeOn(io) are applied here because this observable
                                        // is created downstream of the chain's own operators.
                                        return ApiHelper.getInstance().bindMobile(map)
                                                .compose(RxTransformer.<PhoneResult>handleResumeResult())
                                                .subscribeOn(mSchedulerProvider.io());
                                    }
                                });
                            }
                        }
                        // Any other ServerException code, and any other kind of throwable, is
                        // re-emitted unchanged to the subscriber's error action.
                        return Observable.error(throwable);
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ff7300ddf2b4180eda4cc16a3e6d229", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ff7300ddf2b4180eda4cc16a3e6d229");
                            return;
                        }

                        // Progress is shown once, at subscription, although the chain may make
                        // several requests before a result arrives.
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{phoneResultBizApiResponse}, this, changeQuickRedirect, false, "2ff914dbf679cdf90f05dc3e00a06dc8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{phoneResultBizApiResponse}, this, changeQuickRedirect, false, "2ff914dbf679cdf90f05dc3e00a06dc8");
                            return;
                        }
                        mView.showProgress(false);
                        if (phoneResultBizApiResponse != null) {
                            // The success test reads the result field directly. A null data
                            // object, or any result other than 1, ends with progress hidden and no
                            // further callback.
                            if (phoneResultBizApiResponse.getData() != null && phoneResultBizApiResponse.getData().result == 1) {
                                // The view receives intercode and mobile joined with no separator;
                                // for example, intercode "86" and mobile "12345" give "8612345".
                                mView.verifyNewSmsSuccess(mVerifySmsCodeMap.get("intercode") + mVerifySmsCodeMap.get("mobile"));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "91435511d9d1a579aacbf184c3a87dd4", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "91435511d9d1a579aacbf184c3a87dd4");
                            return;
                        }
                        // verifyNewSmsFailure receives the error first, and the shared
                        // BizErrorHelper handling follows it.
                        mView.verifyNewSmsFailure(throwable);
                        BizErrorHelper.handleThrowable(mView, throwable);
                    }
                });
        // Registered like the other chains; unsubscribing it also ends a pending wait on
        // publishBindObservable.
        mSubscriptions.add(subscription);
    }

    /**
     * Turns a verify response into the next step. If it succeeded with result 1, the step is a
     * bind request; if it succeeded with another result, an error; if it did not succeed, a
     * captcha-driven retry of the verify. getData and getError are used without null checks, so a
     * success must carry data and a failure must carry an error.
     */
    private Observable<BizApiResponse<PhoneResult>> handleVerifySmsResult(BizApiResponse<PhoneResult> bizApiResponse) {
        if (PatchProxy.isSupport(new Object[]{bizApiResponse}, this, changeQuickRedirect, false, "ee75f836e6169bb633a122502cb5d6c2", 4611686018427387904L)) {
            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{bizApiResponse}, this, changeQuickRedirect, false, "ee75f836e6169bb633a122502cb5d6c2");
        }
        if (bizApiResponse.isSuccess()) {
            // For example, a successful response with result 1 leads to bindMobile with forcebind
            // 0. With result 0, it leads to an error carrying the fixed message string, which the
            // outer stages treat like any other error.
            if (bizApiResponse.getData().getResult() == 1) {
                final HashMap<String, String> map = new HashMap<String, String>();
                map.put("forcebind", "0");
                map.put("mobile", mVerifySmsCodeMap.get("mobile"));
                map.put("intercode", mVerifySmsCodeMap.get("intercode"));
                // This bind has no handleResumeResult of its own. The compose after appendParams
                // covers it, because it is returned from that callback's flatMap.
                return ApiHelper.getInstance().bindMobile(map);
            } else {
                return Observable.error(new Exception("手机号验证失败"));
            }
        } else {
            // An in-body failure is rebuilt as a ServerException from the response's error code
            // and message, so captchaErrorResume can treat it like a thrown server error. After
            // the captcha, the verify request is repeated with the same map plus the captcha fields
            // and its result is judged by the same rules.
            return BizErrorHelper.captchaErrorResume(mView, new ServerException(bizApiResponse.getError().getCode(), bizApiResponse.getError().getMessage()), 1, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                @Override
                public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String token) {
                    if (PatchProxy.isSupport(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "67b4296e6f7b8d3ee4aab40f86fc56b8", 4611686018427387904L)) {
                        return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{captchaCode, token}, this, changeQuickRedirect, false, "67b4296e6f7b8d3ee4aab40f86fc56b8");
                    }
                    mVerifySmsCodeMap.put("captcha_v_token", token);
                    mVerifySmsCodeMap.put("captcha_code", captchaCode);
                    // The repeated verify goes through the same success and result checks as
                    // above, without another captcha step.
                    return ApiHelper.getInstance().verifySmsCode(mVerifySmsCodeMap).flatMap(new Func1<BizApiResponse<PhoneResult>, Observable<BizApiResponse<PhoneResult>>>() {
                        @Override
                        public Observable<BizApiResponse<PhoneResult>> call(BizApiResponse<PhoneResult> afterCaptchaResponse) {
                            if (PatchProxy.isSupport(new Object[]{afterCaptchaResponse}, this, changeQuickRedirect, false, "acfca747306fd2661c70a228a8d54663", 4611686018427387904L)) {
                                return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{afterCaptchaResponse}, this, changeQuickRedirect, false, "acfca747306fd2661c70a228a8d54663");
                            }
                            if (afterCaptchaResponse.isSuccess()) {
                                if (afterCaptchaResponse.getData().getResult() == 1) {
                                    final HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("forcebind", "0");
                                    map.put("mobile", mVerifySmsCodeMap.get("mobile"));
                                    map.put("intercode", mVerifySmsCodeMap.get("intercode"));
                                    return ApiHelper.getInstance().bindMobile(map);
                                } else {
                                    return Observable.error(new Exception("手机号验证失败"));
                                }
                            } else {
                                // A second in-body failure becomes a ServerException error, so it
                                // reaches the chain's captcha and code-1018 stages like a thrown
                                // server error.
                                return Observable.error(new ServerException(afterCaptchaResponse.getError().getCode(), afterCaptchaResponse.getError().getMessage()));
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Starts the resend countdown after a successful send; old chooses the old-number view
     * callbacks over the new-number ones. The countdown runs in the shared CountDownHandler
     * instance, not in mSubscriptions.
     */
    private void countdown(final boolean old) {
        if (PatchProxy.isSupport(new Object[]{old ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, "58a53d0b30568e978e1b3b1427a1781c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{old ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, "58a53d0b30568e978e1b3b1427a1781c");
            return;
        }
        CountDownHandler.getInstance().execute(mSchedulerProvider, new CountDownHandler.CountDownListener() {
            @Override
            public void onStart() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0fd93a4a36cfd9242b97432179c5c60", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0fd93a4a36cfd9242b97432179c5c60");
                    return;
                }
                // onStart tells the view that the code was sent for the number chosen by old.
                if (old) {
                    mView.oldSmsAlreadySend();
                } else {
                    mView.newSmsAlreadySend();
                }
            }

            @Override
            public void onBeating(Integer s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "ad55cf830d9a674fa3955470023442a4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "ad55cf830d9a674fa3955470023442a4");
                    return;
                }
                // Every tick hides progress and forwards the remaining count to the matching view
                // callback.
                mView.showProgress(false);
                if (old) {
                    mView.oldCountDown(s);
                } else {
                    mView.newCountDown(s);
                }
                // When the count reaches 0, the shared handler is stopped only after that 0 has
                // gone to the view, so the view sees the final value.
                if (s == 0) {
                    CountDownHandler.getInstance().stop();
                }
            }
        });
    }
}
