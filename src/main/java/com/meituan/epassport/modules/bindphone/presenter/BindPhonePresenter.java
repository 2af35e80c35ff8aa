/*
 * Drives a phone-binding screen: it sends an SMS code to a mobile number, runs a resend countdown,
 * then verifies the entered code and binds the number to the account. Each public method fills a
 * field map with request parameters, runs the network chain on the io scheduler and reports
 * progress and results to the view on the ui scheduler. Captcha challenges go through
 * BizErrorHelper.captchaErrorResume, whose retry adds the captcha token and code, and a server
 * code 1018 during binding opens a confirmation dialog followed by a forced bind. Every
 * subscription joins one CompositeSubscription, which unSubscribe clears.
 */
package com.meituan.epassport.modules.bindphone.presenter;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.bindphone.BindPhoneContract;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class BindPhonePresenter implements BindPhoneContract.Presenter {
    // written by BindPhonePresenter_MembersInjector
    EPassportApi mEPassportApi;
    public static ChangeQuickRedirect changeQuickRedirect;

    private BindPhoneContract.View mView;
    private BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mSubscriptions;

    /**
     * Parameters for sendRetrieveCode, cleared and refilled on each call; the captcha retry adds
     * its two keys to this same map.
     */
    private HashMap<String, String> mRetrieveCodeMap = new HashMap<>();
    /**
     * Parameters for verifySms; later bind requests and the success callback read mobile and
     * intercode from it again, so a new verifySms call replaces values that an earlier chain still
     * in flight will read.
     */
    private HashMap<String, String> mVerifySmsMap = new HashMap<>();

    static {
        b.a("7e81972f140ce963db458d8186f864f3");
    }

    public BindPhonePresenter(BindPhoneContract.View view, BaseSchedulerProvider schedulerProvider) {


        mView = view;
        mSchedulerProvider = schedulerProvider;
        // Holds every subscription this presenter starts, so one clear in unSubscribe stops
        // requests and the timer together.
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Starts the resend timer, disables the button and ticks the view once a second. This
     * subscription is kept in mSubscriptions.
     */
    private void countdown() {
        mView.smsAlreadySend();
        mView.setBtnEnabled(false);
        // The first tick comes after two seconds, then one each second, with values 0, 1, 2 and so
        // on.
        Subscription timer = Observable.interval(2L, 1L, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        // Turns the tick count into seconds left: tick 0 gives 60 and tick 5 gives
                        // 55, so the view sees 60 down to 0.
                        return 60 - aLong.intValue();
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        // takeUntil emits the matching item before completing, so the view gets
                        // the final 0 and never a negative value.
                        return integer == 0;
                    }
                })
                .onBackpressureDrop()
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer aLong) {

                        // Runs on the ui scheduler because of the observeOn above; if the ui falls
                        // behind, onBackpressureDrop discards ticks instead of queueing them.
                        mView.countdown(aLong);
                    }
                });
        // Registered so that unSubscribe also stops a running countdown.
        mSubscriptions.add(timer);

    }

    @Override
    public void sendRetrieveCode(RetrieveInfo info) {

        // Clearing removes captcha keys that a captcha retry in an earlier call left in the map.
        mRetrieveCodeMap.clear();
        mRetrieveCodeMap.put("mobile", info.getMobile());
        // The same verify_event value that verifySms sends.
        mRetrieveCodeMap.put("verify_event", "6");
        // String concatenation turns the value into text; a null object would be sent as the text
        // "null".
        mRetrieveCodeMap.put("part_type", "" + info.getPartType());
        mRetrieveCodeMap.put("intercode", "" + info.getIntercode());


        Subscription sub = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String f, String uuid) {
                // The two values supplied by appendParams are stored on the shared account params
                // before the request is built.
                BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                params.setFingerPrint(f);
                params.setUuid(uuid);
                return ApiHelper.getInstance().sendSmsCode(mRetrieveCodeMap);
            }
        }).compose(RxTransformer.<PhoneResult>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        // Progress is hidden before any captcha prompt the helper may show.
                        mView.showProgress(false);
                        return BizErrorHelper.captchaErrorResume(mView, throwable, 1, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {

                            @Override
                            public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String token) {
                                // Captcha values go into the shared map, so the resend carries
                                // every original parameter plus the captcha; they stay there until
                                // the next call clears the map.
                                mRetrieveCodeMap.put("captcha_v_token", token);
                                mRetrieveCodeMap.put("captcha_code", captchaCode);
                                // The retry runs on io and gets the same result handling as the
                                // first request.
                                return ApiHelper.getInstance().sendSmsCode(mRetrieveCodeMap)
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
                        // Sits below subscribeOn, so it runs on the thread that calls subscribe,
                        // before the request starts on io.
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> response) {
                        mView.showProgress(false);
                        // Only a result of 1 starts the countdown; any other result just hides
                        // progress, with no error shown.
                        if (response.getData() != null && response.getData().result == 1) {
                            countdown();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showProgress(false);
                        // Any error the captcha step does not recover from ends here.
                        BizErrorHelper.handleThrowable(mView, throwable);
                    }
                });
        mSubscriptions.add(sub);
    }

    @Override
    public void verifySms(MobileLoginInfo info) {
        mVerifySmsMap.clear();
        mVerifySmsMap.put("mobile", info.getMobile().toString());
        mVerifySmsMap.put("verify_event", "6");
        // sms_code is used only for verification; every bind request copies just mobile and
        // intercode from this map.
        mVerifySmsMap.put("sms_code", info.getSmsCode().toString());
        mVerifySmsMap.put("intercode", "" + info.getInterCode());
        mVerifySmsMap.put("part_type", "" + info.getPartType());


        Subscription sub = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String f, String uuid) {
                BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                params.setFingerPrint(f);
                params.setUuid(uuid);
                // Verification comes first, and handleVerifySmsResult turns its response into
                // either a bind request or an error.
                return ApiHelper.getInstance().verifySmsCode(mVerifySmsMap)
                        .flatMap(new Func1<BizApiResponse<PhoneResult>, Observable<BizApiResponse<PhoneResult>>>() {
                            @Override
                            public Observable<BizApiResponse<PhoneResult>> call(BizApiResponse<PhoneResult> phoneResult) {
                                return handleVerifySmsResult(phoneResult);
                            }
                        });
            }
        }).compose(RxTransformer.<PhoneResult>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        mView.showProgress(false);
                        // The first resume handles captcha challenges; the 1018 handler below it
                        // also receives errors that come out of this step, including a failed
                        // captcha-retried bind.
                        return BizErrorHelper.captchaErrorResume(mView, throwable, 1, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {

                            @Override
                            public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String token) {
                                // After a captcha, this retry goes straight to the bind with
                                // forcebind 0 and the captcha values. It does not verify the code
                                // again.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("forcebind", "0");
                                map.put("mobile", mVerifySmsMap.get("mobile"));
                                map.put("intercode",  mVerifySmsMap.get("intercode"));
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
                    public Observable<? extends BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        // Errors that are not a ServerException with code 1018 skip the dialog and
                        // are passed on unchanged.
                        if (throwable instanceof ServerException) {
                            ServerException serverException = (ServerException) throwable;
                            // 1018: ask the user to confirm, then retry the bind with forcebind set
                            if (serverException.code == 1018) {
                                // The server's message is shown in the confirmation dialog.
                                mView.showBindDialogFragment(serverException.message);
                                // No bind is sent until the view's observable emits; each emission
                                // starts one forced bind request.
                                return mView.publishBindObservable().flatMap(new Func1<Void, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(Void unused) {

                                        HashMap<String, String> map = new HashMap<>();
                                        // The forced bind sends no captcha values, only mobile and
                                        // intercode.
                                        map.put("forcebind", "1");
                                        map.put("mobile", mVerifySmsMap.get("mobile"));
                                        map.put("intercode", mVerifySmsMap.get("intercode"));

                                        return ApiHelper.getInstance().bindMobile(map)
                                                .compose(RxTransformer.<PhoneResult>handleResumeResult())
                                                .subscribeOn(mSchedulerProvider.io());
                                    }
                                });
                            }
                        }
                        // Re-emitted so that the error subscriber below reports it.
                        return Observable.error(throwable);
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> response) {
                        mView.showProgress(false);
                        // Checks for a null response and null data before reading result, and only
                        // a result of 1 counts as bound.
                        if (response != null && response.getData() != null && response.getData().result == 1) {

                            // The value passed is intercode followed by mobile with no separator:
                            // intercode "86" and mobile "13800000000" give "8613800000000".
                            mView.bindSuccess(mVerifySmsMap.get("intercode") + mVerifySmsMap.get("mobile"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showProgress(false);
                        BizErrorHelper.handleThrowable(mView, throwable);
                        // Every failure goes through the shared error handling and is also
                        // reported to the view as a bind failure.
                        mView.bindFailure(throwable);
                    }
                });

        mSubscriptions.add(sub);
    }

    /**
     * Maps a verification response to the next step: a successful response with result 1 becomes a
     * bind with forcebind 0; success with any other result becomes a plain error. A failed
     * response is wrapped in a ServerException built from its error code and message and handed
     * straight to captchaErrorResume, whose retry verifies again with captcha values before
     * binding.
     */
    private Observable<BizApiResponse<PhoneResult>> handleVerifySmsResult(BizApiResponse<PhoneResult> phoneResult) {
        if (phoneResult.isSuccess()) {
            if (phoneResult.getData().getResult() == 1) {
                HashMap<String, String> map = new HashMap<>();
                map.put("forcebind", "0");
                map.put("mobile", mVerifySmsMap.get("mobile"));
                map.put("intercode", mVerifySmsMap.get("intercode"));
                return ApiHelper.getInstance().bindMobile(map);
            } else {
                // A plain Exception, not a ServerException, so the 1018 handler in verifySms
                // passes it on to the error subscriber.
                return Observable.error(new Exception("手机号验证失败"));
            }

        }
        return BizErrorHelper.captchaErrorResume(mView, new ServerException(phoneResult.getError().getCode(), phoneResult.getError().getMessage()), 1, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {

            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String token) {
                // After the captcha, verification is repeated with the captcha values added to
                // mVerifySmsMap, and only its success leads to the bind.
                mVerifySmsMap.put("captcha_v_token", token);
                // Captcha values are added to the shared map, so the repeated verification keeps
                // the mobile, SMS code and other original parameters.
                mVerifySmsMap.put("captcha_code", captchaCode);
                // Handles the repeated verification response the same way the first one is
                // handled.
                return ApiHelper.getInstance().verifySmsCode(mVerifySmsMap).flatMap(new Func1<BizApiResponse<PhoneResult>, Observable<BizApiResponse<PhoneResult>>>() {

                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(BizApiResponse<PhoneResult> phoneResult) {
                        if (phoneResult.isSuccess()) {
                            if (phoneResult.getData().getResult() == 1) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("forcebind", "0");
                                map.put("mobile", mVerifySmsMap.get("mobile"));
                                map.put("intercode", mVerifySmsMap.get("intercode"));
                                return ApiHelper.getInstance().bindMobile(map);
                            } else {
                                return Observable.error(new Exception("手机号验证失败"));
                            }
                        } else {
                            // A second failure after the captcha becomes an error here and does
                            // not lead to another captcha round.
                            return Observable.error(new ServerException(phoneResult.getError().getCode(), phoneResult.getError().getMessage()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void unSubscribe() {
        // clear unsubscribes everything added so far and leaves the composite usable, so later
        // calls can still add subscriptions.
        mSubscriptions.clear();
    }
}
