/*
 * Drives an SMS-code login screen: it asks the server to send an SMS code to a mobile number, then
 * logs in with account, password and that code, and reports progress, results and errors to a
 * SmsVerifyContract.View. Each flow builds its request parameters in a field map, sends the map
 * through ApiHelper on the io scheduler and delivers the outcome on the ui scheduler. When a
 * request fails, BizErrorHelper.captchaErrorResume gets a retry function that re-sends the same
 * map with captcha fields added. A successful code request starts a countdown that updates the
 * view, and every request subscription goes into one CompositeSubscription that unSubscribe
 * clears. Each method first calls PatchProxy.isSupport, and when that returns true it passes its
 * arguments to PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.epassport.modules.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.login.SmsVerifyContract;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.plugins.datasource.DataSourcePlugins;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps one view and one scheduler provider for its whole life, and reuses its two request maps
 * across calls instead of building new ones, so only the latest call of each flow owns that flow's
 * map.
 */
public class SmsVerifyPresenter implements SmsVerifyContract.Presenter {
    // written by SmsVerifyPresenter_MembersInjector
    EPassportApi mEPassportApi;
    /**
     * Passed to every PatchProxy check in this class, including those inside the anonymous inner
     * classes, which reach it as the enclosing class's static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives progress, results and errors; for behaviors 1 and 2 it is also cast to
     * FragmentActivity, so it must be one in those cases or the cast throws.
     */
    SmsVerifyContract.View mView;
    /**
     * Collects the request subscriptions from both flows so unSubscribe can cancel them together.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Gives the io scheduler that requests subscribe on and the ui scheduler that results are
     * observed on; it is also handed to the countdown.
     */
    private BaseSchedulerProvider mSchedulerProvider;
    /**
     * Request parameters for the SMS-code call; sendSmsPassword clears and refills it on each
     * call, and a captcha retry adds captcha_v_token and captcha_code to it.
     */
    private HashMap<String, String> mSmsPassword;
    /**
     * Request parameters for the login call; verifyAndLogin clears and refills it on each call,
     * and a captcha retry adds captcha_v_token and captcha_code to it.
     */
    private Map<String, String> mAccountLoginMap;

    static {
        b.a("f98c768b8a157294999238132614fa1c");
    }

    public SmsVerifyPresenter(SmsVerifyContract.View view, BaseSchedulerProvider schedulerProvider) {
        // When the patch check succeeds, the constructor body is skipped, so these fields stay
        // null on that path.
        if (PatchProxy.isSupport(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "e508f820283798e3ea21f37ed4c4a1b8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "e508f820283798e3ea21f37ed4c4a1b8");
            return;
        }
        mSmsPassword = new HashMap<>();
        mAccountLoginMap = new HashMap<>();
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void sendSmsPassword(String mobile, String token) {
        if (PatchProxy.isSupport(new Object[]{mobile, token}, this, changeQuickRedirect, false, "a39b8219357557b8bbc7234ea7787227", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mobile, token}, this, changeQuickRedirect, false, "a39b8219357557b8bbc7234ea7787227");
            return;
        }

        // Passes token as partKey and turns the global part type into a string by concatenation;
        // for example, a part type of 1 becomes "1", which lets the four-argument overload add
        // part_key. dynamic_bg_source is sent as an empty string.
        sendSmsPassword(mobile, token, AccountGlobal.INSTANCE.getAccountParams().getPartType() + "", "");
    }

    @Override
    public void sendSmsPassword(String mobile, String partKey, String partType, String dynamicBgSource) {
        if (PatchProxy.isSupport(new Object[]{mobile, partKey, partType, dynamicBgSource}, this, changeQuickRedirect, false, "43b6159a636298058766cc9d7b44eed5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mobile, partKey, partType, dynamicBgSource}, this, changeQuickRedirect, false, "43b6159a636298058766cc9d7b44eed5");
            return;
        }
        // Clearing drops every key from the previous call, including captcha fields from an
        // earlier retry, so they are not sent again.
        mSmsPassword.clear();
        mSmsPassword.put("login", mobile);
        // part_key is sent only when partKey is non-empty and partType is exactly "1"; for
        // example, partKey "k" with partType "2" leaves part_key out, while part_type "2" is still
        // sent below.
        if (partKey != null && !partKey.equals("") && partType != null && partType.equals("1")) {
            mSmsPassword.put("part_key", partKey);
        }
        if (partType != null) {
            mSmsPassword.put("part_type", partType);
        }
        // The same value 8 is given as the event argument to captchaErrorResume below.
        mSmsPassword.put("verify_event", "8");
        // Put even when empty, so the request always carries this key.
        mSmsPassword.put("dynamic_bg_source", dynamicBgSource);

        // Operator order matters here. The first observeOn(ui) makes the error handler run on the
        // ui thread, where it can touch the view. subscribeOn(io) starts the first request on the
        // io scheduler. The last observeOn(ui) brings results and errors, including those from a
        // captcha retry, back to the ui thread.
        Subscription subscription =
                ApiHelper.getInstance().sendSmsForPassword(mSmsPassword)
                        .compose(RxTransformer.<PhoneResult>handleResumeResult())
                        .observeOn(mSchedulerProvider.ui())
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<PhoneResult>>>() {
                            @Override
                            public Observable<? extends BizApiResponse<PhoneResult>> call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "9cbc7df861222a67ef42ae2926a045c4", 4611686018427387904L)) {
                                    return (Observable<? extends BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "9cbc7df861222a67ef42ae2926a045c4");
                                }
                                // Progress is hidden before a possible captcha prompt;
                                // doOnSubscribe sits downstream of this handler, so it does not
                                // fire again for the retry, and progress stays hidden while the
                                // retry runs.
                                mView.showProgress(false);
                                // captchaErrorResume gets the view, the throwable, the value 8 and
                                // a retry function; the observable it returns replaces the failed
                                // stream, so anything it emits, including an error, reaches the
                                // actions below.
                                return BizErrorHelper.captchaErrorResume(mView, throwable, 8, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captcha, String token) {
                                        if (PatchProxy.isSupport(new Object[]{captcha, token}, this, changeQuickRedirect, false, "d1f70c7cb766027902633f6c4cf40792", 4611686018427387904L)) {
                                            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{captcha, token}, this, changeQuickRedirect, false, "d1f70c7cb766027902633f6c4cf40792");
                                        }
                                        // Adds the captcha fields to the same map, so the retry
                                        // carries every original parameter plus these two.
                                        mSmsPassword.put("captcha_v_token", token);
                                        mSmsPassword.put("captcha_code", captcha);
                                        // The retry sets its own subscribeOn(io) because this
                                        // handler runs on the ui thread; without it, the retry
                                        // request would start there.
                                        return ApiHelper.getInstance().sendSmsForPassword(mSmsPassword)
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
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "792ca04ae736d50051d98ce80315a92a", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "792ca04ae736d50051d98ce80315a92a");
                                    return;
                                }
                                mView.showProgress(true);
                            }
                        })
                        .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                            @Override
                            public void call(BizApiResponse<PhoneResult> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "49a65a77fd5e19da544e805a386a5a59", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "49a65a77fd5e19da544e805a386a5a59");
                                    return;
                                }
                                mView.showProgress(false);
                                // The countdown starts only when the data's result is 1; a null
                                // response, null data or any other result only hides progress.
                                if (response != null && response.getData() != null && response.getData().result == 1) {
                                    countDown();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "434945729fb963281ca1ec296040b5a2", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "434945729fb963281ca1ec296040b5a2");
                                    return;
                                }
                                // Errors that reach here include a failed captcha retry and any
                                // error that captchaErrorResume emits.
                                mView.showProgress(false);
                                BizErrorHelper.handleThrowable(mView, throwable);
                            }
                        });
        // Tracked so that unSubscribe can cancel it; the countdown started on success is not added
        // here.
        mSubscriptions.add(subscription);
    }

    @Override
    public void verifyAndLogin(String account, String password, String verifyCode, String token) {
        if (PatchProxy.isSupport(new Object[]{account, password, verifyCode, token}, this, changeQuickRedirect, false, "1f994afe9fa42f6aa511b52392895c55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, password, verifyCode, token}, this, changeQuickRedirect, false, "1f994afe9fa42f6aa511b52392895c55");
            return;
        }
        // Like the two-argument sendSmsPassword, this takes partType from the global account
        // params and sends an empty dynamic_bg_source; token becomes part_key only when that part
        // type is "1".
        verifyAndLogin(account, password, verifyCode, token, AccountGlobal.INSTANCE.getAccountParams().getPartType() + "", "");
    }

    @Override
    public void verifyAndLogin(String account, String password, String verifyCode, String token, String partType, String dynamicBgSource) {
        if (PatchProxy.isSupport(new Object[]{account, password, verifyCode, token, partType, dynamicBgSource}, this, changeQuickRedirect, false, "0f4b0911268a718cad51e82bbba9eb00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, password, verifyCode, token, partType, dynamicBgSource}, this, changeQuickRedirect, false, "0f4b0911268a718cad51e82bbba9eb00");
            return;
        }
        // Clearing removes the previous attempt's captcha fields and any part_key, so a new
        // attempt with another part type does not carry them.
        mAccountLoginMap.clear();
        mAccountLoginMap.put("login", account);
        mAccountLoginMap.put("password", password);
        mAccountLoginMap.put("sms_verify", "1");
        mAccountLoginMap.put("sms_code", verifyCode);
        mAccountLoginMap.put("part_type", partType);
        // Unlike sendSmsPassword, part_key is added whenever partType is "1", even if token is
        // null or empty; partType is dereferenced here, so it must not be null.
        if (partType.equals("1")) {
            mAccountLoginMap.put("part_key", token);
        }
        mAccountLoginMap.put("dynamic_bg_source", dynamicBgSource);
        // Uses the same operator layout as sendSmsPassword: error handling on ui, requests on io
        // and results on ui.
        Subscription subscription =
                ApiHelper.getInstance().loginWithAccount(mAccountLoginMap)
                        .compose(RxTransformer.<User>handleResumeResult())
                        .observeOn(mSchedulerProvider.ui())
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<User>>>() {
                            @Override
                            public Observable<? extends BizApiResponse<User>> call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a223ace97199b70d97ec9e3b9780451b", 4611686018427387904L)) {
                                    return (Observable<? extends BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a223ace97199b70d97ec9e3b9780451b");
                                }
                                mView.showProgress(false);
                                // Passes 1 where the SMS-code flow passes 8; a captcha retry
                                // re-sends mAccountLoginMap with the captcha fields added below.
                                return BizErrorHelper.captchaErrorResume(mView, throwable, 1, new Func2<String, String, Observable<BizApiResponse<User>>>() {
                                    @Override
                                    public Observable<BizApiResponse<User>> call(String captcha, String token) {
                                        if (PatchProxy.isSupport(new Object[]{captcha, token}, this, changeQuickRedirect, false, "40226dfbd6e7722b37b2633484968c0c", 4611686018427387904L)) {
                                            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{captcha, token}, this, changeQuickRedirect, false, "40226dfbd6e7722b37b2633484968c0c");
                                        }
                                        mAccountLoginMap.put("captcha_v_token", token);
                                        mAccountLoginMap.put("captcha_code", captcha);
                                        return ApiHelper.getInstance().loginWithAccount(mAccountLoginMap)
                                                .compose(RxTransformer.<User>handleResumeResult())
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
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f22dc2714892e4ada8a63bb2cf34617", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f22dc2714892e4ada8a63bb2cf34617");
                                    return;
                                }
                                mView.showProgress(true);
                            }
                        })
                        .subscribe(new Action1<BizApiResponse<User>>() {
                            @Override
                            public void call(BizApiResponse<User> userBizApiResponse) {
                                if (PatchProxy.isSupport(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "2351c3dd699c095e2cea79debd56a61d", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "2351c3dd699c095e2cea79debd56a61d");
                                    return;
                                }
                                mView.showProgress(false);
                                // 0: plain login, 1: user verification hook, 2: add the account to the local data source
                                switch (mView.getBehavior()) {
                                    case 0:
                                        mView.loginSuccess(userBizApiResponse.getData());
                                        break;
                                    case 1:
                                        // Requires mView to be a FragmentActivity, or the cast
                                        // throws.
                                        EpassportPlugins.getInstance().getEpassportVerifyUserHook().onAccountVerifySuccess((FragmentActivity) mView, userBizApiResponse.getData());
                                        break;
                                    case 2:
                                        // Adding the account runs on the io scheduler and reports
                                        // on the main thread; this subscription is not added to
                                        // mSubscriptions, so unSubscribe does not cancel it.
                                        Observable.create(new Observable.OnSubscribe<Boolean>() {
                                            @Override
                                            public void call(Subscriber<? super Boolean> subscriber) {
                                                // Unlike the other checks, this one passes no
                                                // receiver and marks the call as static, since the
                                                // body uses only the captured response and
                                                // subscriber.
                                                if (PatchProxy.isSupport(new Object[]{userBizApiResponse, subscriber}, null, changeQuickRedirect, true, "76652c636821df84ea2ada9279d34212", 4611686018427387904L)) {
                                                    PatchProxy.accessDispatch(new Object[]{userBizApiResponse, subscriber}, null, changeQuickRedirect, true, "76652c636821df84ea2ada9279d34212");
                                                    return;
                                                }
                                                // Emits the Boolean from addAccount as the one
                                                // value, which onNext then turns into a toast.
                                                subscriber.onNext(DataSourcePlugins.getInstance().addAccount(userBizApiResponse.getData()));
                                            }
                                        }).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<Boolean>() {
                                                    @Override
                                                    public void onCompleted() {
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Shows the same failure text that a false result
                                                        // from addAccount shows.
                                                        ToastUtil.show((FragmentActivity) mView, "添加账号失败");
                                                    }

                                                    @Override
                                                    public void onNext(Boolean aBoolean) {
                                                        if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "1754e28d6e2901f7c9efba293ec82ff2", 4611686018427387904L)) {
                                                            PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "1754e28d6e2901f7c9efba293ec82ff2");
                                                            return;
                                                        }
                                                        FragmentActivity activity = (FragmentActivity) mView;
                                                        // true closes the activity after the success toast;
                                                        // false only shows the failure toast and leaves the
                                                        // activity open.
                                                        if (aBoolean) {
                                                            ToastUtil.show(activity, "添加账号成功");
                                                            activity.finish();
                                                        } else {
                                                            ToastUtil.show(activity, "添加账号失败");
                                                        }
                                                    }
                                                });
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a46fb97b3ac342361e547348ef207e34", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a46fb97b3ac342361e547348ef207e34");
                                    return;
                                }
                                mView.showProgress(false);
                                // The general error handling runs first for every behavior, and
                                // the step for the current behavior runs after it.
                                BizErrorHelper.handleThrowable(mView, throwable);
                                switch (mView.getBehavior()) {
                                    case 0:
                                        mView.loginFailed(throwable);
                                        break;
                                    case 1:
                                        EpassportPlugins.getInstance().getEpassportVerifyUserHook().onAccountVerifyFailure((FragmentActivity) mView, throwable);
                                        break;
                                    case 2:
                                        ToastUtil.show((FragmentActivity) mView, "添加账号失败");
                                        break;
                                }
                            }
                        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b44510abcab476d990fc4d2735267de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b44510abcab476d990fc4d2735267de");
            return;
        }
        // clear unsubscribes every tracked subscription but, unlike unsubscribe, leaves the
        // composite usable, so requests started after this call are still tracked.
        mSubscriptions.clear();
    }

    /**
     * Called only after a successful code request; ObservableUtil.rxCountDown controls the timing
     * and runs it with this presenter's scheduler provider.
     */
    private void countDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a11d86fb18afe1c485705d86ae33ad4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a11d86fb18afe1c485705d86ae33ad4");
            return;
        }
        ObservableUtil.rxCountDown(mSchedulerProvider, new ObservableUtil.CountDownListener() {
            @Override
            public void onStart() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4ef5bbb76d81fdb71787442ef4bfbfe", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4ef5bbb76d81fdb71787442ef4bfbfe");
                    return;
                }
                // Tells the view the code was sent when the countdown begins.
                mView.smsAlreadySend();
            }

            @Override
            public void onBeating(Integer interval) {
                if (PatchProxy.isSupport(new Object[]{interval}, this, changeQuickRedirect, false, "9e8facc820354e7ad54e684eb108105e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{interval}, this, changeQuickRedirect, false, "9e8facc820354e7ad54e684eb108105e");
                    return;
                }
                // Hands each tick's value to the view unchanged.
                mView.countdown(interval);
            }
        });
    }
}
