/*
 * Drives sign-up: it sends and verifies an SMS code, then registers an account through one of
 * three endpoints, and reports progress, success and errors to the view. mSmsCode is seeded in the
 * constructor and then filled by sendSmsCode and verifySmsCode. The two-argument signUp reads
 * mobile and intercode from it, so one of those calls should run first. Each request subscribes on
 * the io scheduler, delivers on ui, and is kept in mSubscriptions until unSubscribe cancels it. A
 * failed SMS send can be retried after the view solves a captcha through BizErrorHelper.
 */
package com.meituan.epassport.modules.signup.presenter;

import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.modules.signup.SignUpContract;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ObservableUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * 注册流程
 */
public class SignUpPresenter implements SignUpContract.Presenter {
    // written by SignUpPresenter_MembersInjector
    EPassportApi mEPassportApi;

    private SignUpContract.View mView;

    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * Holds every request subscription so unSubscribe can cancel them all at once.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Shared parameters for sending and verifying the SMS code. Keys build up across calls, so
     * sms_code and the captcha keys stay in the map once set and go out with later requests.
     */
    private HashMap<String, String> mSmsCode;

    /**
     * Parameters of the latest sign-up request. The four-argument signUp clears and reuses this
     * map, while the other sign-up methods replace it.
     */
    private HashMap<String, String> mSignUp;

    public SignUpPresenter(SignUpContract.View view, BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
        mSmsCode = new HashMap<>();
        // The same scene number, 5, is passed to captchaErrorResume in sendSmsCode.
        mSmsCode.put("verify_event", "5");
        // Part type is read once here and turned into a String by appending an empty string.
        mSmsCode.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
    }

    @Override
    public void sendSmsCode(String mobile, String intercode) {
        mSmsCode.put("mobile", mobile);
        mSmsCode.put("intercode", intercode);
        // appendParams hands a fingerprint and uuid to this Func2. They are stored on the shared
        // BizInitParams before the request is built, not put into mSmsCode.
        Subscription subscription = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String fingerPrint, String uuid) {
                BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                params.setFingerPrint(fingerPrint);
                params.setUuid(uuid);
                return ApiHelper.getInstance().sendSmsCode(mSmsCode);
            }
        })
                .compose(RxTransformer.<PhoneResult>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        // Progress is hidden before the captcha step, so the view is not left with
                        // a spinner while the user solves it.
                        mView.showProgress(false);
                        //验证码处理,操作入参为：验证场景
                        return BizErrorHelper.captchaErrorResume(mView, throwable, 5,
                                new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaVToken) {
                                        //为第一次请求的参数添加验证码验证信息
                                        mSmsCode.put("captcha_v_token", captchaVToken);
                                        mSmsCode.put("captcha_code", captchaCode);
                                        //发起验证码重试请求
                                        return ApiHelper.getInstance().sendSmsCode(mSmsCode)
                                                .compose(RxTransformer.<PhoneResult>handleResumeResult())
                                                .subscribeOn(mSchedulerProvider.io());
                                    }
                                });
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    // This sits downstream of subscribeOn, so it runs on the thread that calls
                    // subscribe and shows progress before any network work starts.
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> response) {
                        mView.showProgress(false);
                        if (response != null && response.getData() != null) {
                            // Only result 1 starts the countdown and shows the toast. Any other
                            // value, or null data, just hides the progress.
                            if (response.getData().result == 1) {
                                mView.countdownMsgCode();
                                mView.showToast(R.string.biz_send_sms_success);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors that the captcha handler does not resume with a retry end up
                        // here.
                        mView.showProgress(false);
                        mView.handleThrowable(throwable);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void verifySmsCode(String smsCode, String mobile, String intercode) {
        // These keys overwrite the values from sendSmsCode, so verification uses the number just
        // entered. sms_code then stays in the map.
        mSmsCode.put("mobile", mobile);
        mSmsCode.put("sms_code", smsCode);
        mSmsCode.put("intercode", intercode);
        // There is no captcha recovery here, unlike sendSmsCode; every failure goes straight to
        // the view.
        Subscription subscription = ApiHelper.getInstance().verifySmsCode(mSmsCode)
                .compose(RxTransformer.<PhoneResult>handleResumeResult())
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
                        if (response != null && response.getData() != null) {
                            if (response.getData().result == 1) {
                                mView.showToast(R.string.biz_mobile_verify_success);
                                // The view moves to the next page only when result is 1.
                                mView.showNextPager();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showProgress(false);
                        mView.handleThrowable(throwable);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 通过用户名、密码进行注册
     */
    @Override
    public void signUp(String login, String password) {
        // If neither SMS method has run, mSmsCode.get returns null for mobile and intercode, and
        // HashMap stores those nulls.
        mSignUp = new HashMap<>();
        mSignUp.put("login", login);
        mSignUp.put("password", password);
        //注册的手机号
        mSignUp.put("mobile", mSmsCode.get("mobile"));
        //注册手机号的区域号
        mSignUp.put("intercode", mSmsCode.get("intercode"));
        //接入方
        mSignUp.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");

        // The lambda delays creating the request until the shared private signUp calls it with the
        // map.
        Func1<HashMap<String, String>, Observable<BizApiResponse<User>>> func = param -> ApiHelper.getInstance().signUp(param);
        signUp(mSignUp, func);
    }

    @Override
    public void signUp(String intercode, String account, String smsCode, String password) {
        // Clearing removes keys left by an earlier sign-up, such as those from a previous attempt,
        // before the map is refilled.
        if (mSignUp != null) {
            mSignUp.clear();
        } else {
            mSignUp = new HashMap<>();
        }
        mSignUp.put("login", account);
        mSignUp.put("password", password);
        //注册的手机号
        mSignUp.put("mobile", account);
        //注册手机号的区域号
        mSignUp.put("intercode", intercode);
        mSignUp.put("sms_code", smsCode);
        //接入方
        mSignUp.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
        Func1<HashMap<String, String>, Observable<BizApiResponse<User>>> func = param -> ApiHelper.getInstance().signUpV2(param);
        signUp(mSignUp, func);
    }

    /**
     * Shared pipeline for the two public signUp overloads; each caller picks the endpoint through
     * func. Success is reported only when the response data is non-null. Otherwise only the
     * progress is hidden. On failure the view gets both handleThrowable and signUpFailure, in that
     * order.
     */
    private void signUp(HashMap<String, String> map,
                        Func1<HashMap<String, String>, Observable<BizApiResponse<User>>> func) {
        Subscription subscription = func.call(map)
                .compose(RxTransformer.<User>handleResumeResult())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<User>>() {
                    @Override
                    public void call(BizApiResponse<User> userBizApiResponse) {
                        mView.showProgress(false);
                        if (userBizApiResponse != null && userBizApiResponse.getData() != null) {
                            mView.signUpSuccess(userBizApiResponse.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showProgress(false);
                        mView.handleThrowable(throwable);
                        // signUpFailure comes after the generic error handling, so the view can
                        // add a sign-up-specific reaction.
                        mView.signUpFailure(throwable);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void mobilesignUp(String mobile, String intercode, String mobile_token) {
        // Builds a fresh map with no login or password. The mobile token goes under the sms_code
        // key.
        mSignUp = new HashMap<>();
        mSignUp.put("mobile", mobile);
        mSignUp.put("intercode", intercode);
        mSignUp.put("sms_code", mobile_token);
        //接入方
        mSignUp.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");

        // Same pipeline as the private signUp, aimed at the mobileSignUp endpoint.
        Subscription subscription = ApiHelper.getInstance().mobileSignUp(mSignUp)
                .compose(RxTransformer.<User>handleResumeResult())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<User>>() {
                    @Override
                    public void call(BizApiResponse<User> userBizApiResponse) {
                        mView.showProgress(false);
                        if (userBizApiResponse != null && userBizApiResponse.getData() != null) {
                            mView.signUpSuccess(userBizApiResponse.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showProgress(false);
                        mView.handleThrowable(throwable);
                        // As in the shared pipeline, the generic error handling runs before the
                        // sign-up failure callback.
                        mView.signUpFailure(throwable);
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // clear unsubscribes every pending request, so no view callback fires after this. Unlike
        // unsubscribe, it leaves the composite usable for new requests.
        mSubscriptions.clear();
    }
}
