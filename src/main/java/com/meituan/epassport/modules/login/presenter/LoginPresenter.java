/*
 * Drives three login-screen actions (password login, SMS-code login and sending an SMS code). Each
 * action clears and refills its own parameter map, calls EPassportApi through an RxJava chain and
 * reports the outcome to the LoginContract.View. In every action, appendParams supplies
 * fingerPrint and uuid, which are written into the shared BizInitParams before the request is
 * built. The request runs on the io scheduler, and results and errors come back on the ui
 * scheduler. On failure, BizErrorHelper.captchaErrorResume may return a retry that adds captcha
 * fields to the same map and repeats the request. Subscriptions from the three actions go into one
 * CompositeSubscription, which unSubscribe clears.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.modules.login.LoginContract;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Action0;

/**
 * Presenter that keeps a view reference and calls back into it from Rx callbacks. None of those
 * callbacks checks mView for null, so the view must be set for as long as a request can still
 * deliver. Every method and callback here first asks PatchProxy.isSupport whether to hand the call
 * to accessDispatch and return its result instead of running its own body.
 */
@Deprecated
public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Passed to each PatchProxy.isSupport and accessDispatch call in the outer class's own
     * methods. Each anonymous callback class below declares its own static field of the same name,
     * which its own checks use instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * API client that builds all three requests and every captcha retry. It is read only when a
     * request is built, not when the presenter is constructed, and only the three-argument
     * constructor assigns it.
     */
    public EPassportApi mEPassportApi;
    /**
     * Receiver of every progress, success, failure and countdown callback in this class.
     */
    private LoginContract.View mView;
    /**
     * Supplies the io scheduler for network work and the ui scheduler for view callbacks; every
     * chain switches between the two.
     */
    private BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds the login and SMS-send subscriptions so unSubscribe can cancel them together.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Parameters for password login. It is a field rather than a local so the captcha retry can
     * add its keys to the same map and resend the original fields with them.
     */
    private Map<String, String> mAccountLoginMap;
    /**
     * Parameters for SMS-code login, reused by its captcha retry in the same way.
     */
    private Map<String, String> mMobileLoginMap;
    /**
     * Parameters for sending the SMS code, reused by its captcha retry in the same way.
     */
    private Map<String, String> mRetrieveCodeMap;

    /**
     * Unlike the three-argument constructor, this one does not assign mEPassportApi, so requests
     * use whatever that public field holds when they are built.
     */
    public LoginPresenter(LoginContract.View view, BaseSchedulerProvider schedulerProvider) {
        // When PatchProxy reports a dispatch for this signature, accessDispatch runs and the
        // constructor returns before any map, view or composite is set.
        if (PatchProxy.isSupport(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "e3af600bfdfec25bbc99da82301a6507", 4611686018427387904L, new Class[]{LoginContract.View.class, BaseSchedulerProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "e3af600bfdfec25bbc99da82301a6507", new Class[]{LoginContract.View.class, BaseSchedulerProvider.class}, Void.TYPE);
            return;
        }
        // The three maps and the composite are created once per presenter and then reused by every
        // later call, never replaced.
        mAccountLoginMap = new HashMap<>();
        mMobileLoginMap = new HashMap<>();
        mRetrieveCodeMap = new HashMap<>();
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }


    /**
     * Same setup as the two-argument constructor, plus the API client used by every request.
     */
    public LoginPresenter(LoginContract.View view, EPassportApi EPassportApi, BaseSchedulerProvider schedulerProvider) {
        // When dispatched, none of the fields below are set, including mEPassportApi.
        if (PatchProxy.isSupport(new Object[]{view, EPassportApi, schedulerProvider}, this, changeQuickRedirect, false, "a1ef8c4b609b8a60af9a5ada38b0f9c8", 4611686018427387904L, new Class[]{LoginContract.View.class, EPassportApi.class, BaseSchedulerProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, EPassportApi, schedulerProvider}, this, changeQuickRedirect, false, "a1ef8c4b609b8a60af9a5ada38b0f9c8", new Class[]{LoginContract.View.class, EPassportApi.class, BaseSchedulerProvider.class}, Void.TYPE);
            return;
        }
        mAccountLoginMap = new HashMap<>();
        mMobileLoginMap = new HashMap<>();
        mRetrieveCodeMap = new HashMap<>();
        mView = view;
        mEPassportApi = EPassportApi;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Password login. It fills mAccountLoginMap and sends loginWithAccount, retrying with captcha
     * fields when captchaErrorResume returns a retry. On success it saves the user and the login
     * name, then picks change-password or success. Error code 2002 is diverted to SMS
     * verification.
     */
    @Override
    public void doLoginWithAccount(AccountLoginInfo accountLoginInfo) {
        if (PatchProxy.isSupport(new Object[]{accountLoginInfo}, this, changeQuickRedirect, false, "2645c6a19052659b6d122a0dededaf55", 4611686018427387904L, new Class[]{AccountLoginInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountLoginInfo}, this, changeQuickRedirect, false, "2645c6a19052659b6d122a0dededaf55", new Class[]{AccountLoginInfo.class}, Void.TYPE);
            return;
        }
        // Clearing drops captcha_v_token and captcha_code left by an earlier retry, so a new
        // attempt starts with only the four base fields.
        mAccountLoginMap.clear();
        // toString() is called on login and password, so both must be non-null or the method
        // throws before any request is built.
        mAccountLoginMap.put("login", accountLoginInfo.getLogin().toString());
        mAccountLoginMap.put("password", accountLoginInfo.getPassword().toString());
        // Concatenating with "" turns part type and part key into strings; if either getter
        // returns a null object, the map receives the text "null".
        mAccountLoginMap.put("part_type", accountLoginInfo.getPartType() + "");
        mAccountLoginMap.put("part_key", accountLoginInfo.getPartKey() + "");

        Subscription subscription = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<User>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // appendParams calls this with fingerPrint and uuid, and the Observable it returns is
            // the login request that the rest of the chain transforms.
            @Override
            public Observable<BizApiResponse<User>> call(String fingerPrint, String uuid) {
                if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "d8a0ef192d22a3211a6f31dc020f6511", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
                    return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "d8a0ef192d22a3211a6f31dc020f6511", new Class[]{String.class, String.class}, Observable.class);
                }
                // The two values go into the object held by AccountGlobal.INSTANCE, not into
                // mAccountLoginMap, so they are set on shared state before the request is made.
                BizInitParams bizInitParams = AccountGlobal.INSTANCE.getAccountParams();
                bizInitParams.setFingerPrint(fingerPrint);
                bizInitParams.setUuid(uuid);
                // The map is read when this request is built. Whatever it holds at that moment,
                // including any keys added later by a retry, is what gets sent.
                return mEPassportApi.loginWithAccount(mAccountLoginMap);
            }
        }).compose(RxTransformer.<User>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<User>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Runs on the ui scheduler because of the observeOn just before it, which is
                    // why it can touch the view. It hides progress, then returns whatever
                    // captchaErrorResume produces. That result is either the retry built by the
                    // Func2 below or a stream that carries the failure on to the error callback.
                    // Password login passes 1 here; the SMS login and SMS send pass 2.
                    @Override
                    public Observable<? extends BizApiResponse<User>> call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "b338f7a230b624f41b994961d8b488df", 4611686018427387904L, new Class[]{Throwable.class}, Observable.class)) {
                            return (Observable<? extends BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "b338f7a230b624f41b994961d8b488df", new Class[]{Throwable.class}, Observable.class);
                        }
                        // Progress is hidden before captchaErrorResume runs.
                        mView.showProgress(false);
                        return BizErrorHelper.captchaErrorResume(mView, throwable, 1, new Func2<String, String, Observable<BizApiResponse<User>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // Called with the code and token obtained for the captcha. It resends
                            // the login with the same transformer as the first attempt.
                            // subscribeOn(io) moves this second request off the ui thread this
                            // handler runs on.
                            @Override
                            public Observable<BizApiResponse<User>> call(String captchaCode, String captchaVToken) {
                                if (PatchProxy.isSupport(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "a8a0580b273ec13ec5056f0a28e99a88", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
                                    return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "a8a0580b273ec13ec5056f0a28e99a88", new Class[]{String.class, String.class}, Observable.class);
                                }
                                // Added on top of the base fields, so the retry sends login,
                                // password, part_type and part_key plus both captcha keys. A
                                // second captcha round overwrites the same two keys instead of
                                // adding more.
                                mAccountLoginMap.put("captcha_v_token", captchaVToken);
                                mAccountLoginMap.put("captcha_code", captchaCode);
                                return mEPassportApi.loginWithAccount(mAccountLoginMap).compose(RxTransformer.<User>handleResumeResult()).subscribeOn(mSchedulerProvider.io());
                            }
                        });
                    }
                }).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).doOnSubscribe(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Because doOnSubscribe sits below subscribeOn, it runs on the thread that calls
            // subscribe. Progress is therefore shown before the request is sent on io.
            @Override
            public void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c06a67ad42a680d30c7b5f4b5b89716", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c06a67ad42a680d30c7b5f4b5b89716", new Class[0], Void.TYPE);
                } else {
                    mView.showProgress(true);
                }
            }
        }).subscribe(new Action1<BizApiResponse<User>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Success path on the ui thread. The view is always given the user to save and the
            // login name for history, even when the password must be changed.
            @Override
            public void call(BizApiResponse<User> userBizApiResponse) {
                if (PatchProxy.isSupport(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "e832b7e5def50b2df2c47a4ca45ed1f6", 4611686018427387904L, new Class[]{BizApiResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "e832b7e5def50b2df2c47a4ca45ed1f6", new Class[]{BizApiResponse.class}, Void.TYPE);
                    return;
                }
                mView.showProgress(false);
                // getData() is used without a null check, so a successful response must carry a
                // user.
                User user = userBizApiResponse.getData();
                mView.saveAccountInfo(user);
                mView.saveAccountToHistory(user.getLogin());
                // A weak password sends the user to change it, and loginSuccess is not called in
                // that case.
                if (user.isWeakPassword()) {
                    mView.redirectToChangePwd();
                } else {
                    mView.loginSuccess(user);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Reached when the first request fails and no retry replaces it, or when the captcha
            // retry itself fails. Progress is hidden on every error.
            @Override
            public void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5fae17a119a776a8ea1cbcff96bfb075", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5fae17a119a776a8ea1cbcff96bfb075", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                mView.showProgress(false);
                // Example: a ServerException with code 2002 opens SMS verification. It passes the
                // login, password and part_key read back from mAccountLoginMap, plus the masked
                // mobile from the exception. It then returns, so neither handleThrowable nor
                // loginFailure runs. Any other code or exception type falls through to the generic
                // handling below.
                if (throwable instanceof ServerException) {
                    ServerException serverException = (ServerException) throwable;
                    if (serverException.code == 2002) {
                        mView.startSmsVerifyActivity(
                                mAccountLoginMap.get("login"),
                                mAccountLoginMap.get("password"),
                                serverException.getMaskMobile(),
                                mAccountLoginMap.get("part_key")
                        );
                        return;
                    }
                }
                // Generic path: the helper handles the error for the view first, then the view is
                // told the login failed with the same throwable.
                BizErrorHelper.handleThrowable(mView, throwable);
                mView.loginFailure(throwable);
            }
        });
        // Registered so unSubscribe can cancel it. Each call adds a new entry, so two quick calls
        // leave two live requests sharing one map.
        mSubscriptions.add(subscription);
    }

    /**
     * SMS-code login. It follows the same path as password login with different parameters and
     * endpoint, but on success it does not save the login to history, and it has no code-2002
     * branch.
     */
    @Override
    public void doLoginWithMobile(MobileLoginInfo mobileLoginInfo) {
        if (PatchProxy.isSupport(new Object[]{mobileLoginInfo}, this, changeQuickRedirect, false, "aeeae5e9f1bc86ee4c8022965588b96a", 4611686018427387904L, new Class[]{MobileLoginInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mobileLoginInfo}, this, changeQuickRedirect, false, "aeeae5e9f1bc86ee4c8022965588b96a", new Class[]{MobileLoginInfo.class}, Void.TYPE);
            return;
        }
        // Clears captcha keys from a previous attempt before the new fields go in.
        mMobileLoginMap.clear();
        // toString() requires non-null mobile and SMS code; intercode and part_type are turned
        // into text by concatenation.
        mMobileLoginMap.put("mobile", mobileLoginInfo.getMobile().toString());
        mMobileLoginMap.put("sms_code", mobileLoginInfo.getSmsCode().toString());
        mMobileLoginMap.put("intercode", mobileLoginInfo.getInterCode() + "");
        mMobileLoginMap.put("part_type", mobileLoginInfo.getPartType() + "");
        Subscription subscription =
                ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<User>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Writes fingerPrint and uuid into the shared BizInitParams, then builds the
                    // request from mMobileLoginMap as it stands at that moment.
                    @Override
                    public Observable<BizApiResponse<User>> call(String fingerPrint, String uuid) {
                        if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "fd79a761a6000723a423d224febf4601", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
                            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "fd79a761a6000723a423d224febf4601", new Class[]{String.class, String.class}, Observable.class);
                        }
                        BizInitParams bizInitParams = AccountGlobal.INSTANCE.getAccountParams();
                        bizInitParams.setFingerPrint(fingerPrint);
                        bizInitParams.setUuid(uuid);
                        return mEPassportApi.loginWithMobile(mMobileLoginMap);
                    }
                }).compose(RxTransformer.<User>handleResumeResult())
                        .observeOn(mSchedulerProvider.ui())
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<User>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // Runs on the ui scheduler, hides progress and defers to
                            // captchaErrorResume with 2 instead of the 1 used by password login.
                            @Override
                            public Observable<? extends BizApiResponse<User>> call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "714462b3402f8dfe6efb7b3795c15ef6", 4611686018427387904L, new Class[]{Throwable.class}, Observable.class)) {
                                    return (Observable<? extends BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "714462b3402f8dfe6efb7b3795c15ef6", new Class[]{Throwable.class}, Observable.class);
                                }
                                mView.showProgress(false);
                                return BizErrorHelper.captchaErrorResume(mView, throwable, 2, new Func2<String, String, Observable<BizApiResponse<User>>>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    // Resends loginWithMobile with the captcha fields added,
                                    // subscribed on io because this handler runs on the ui thread.
                                    @Override
                                    public Observable<BizApiResponse<User>> call(String captchaCode, String captchaVToken) {
                                        if (PatchProxy.isSupport(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "056e046b1539e2a3ea93d15770b35b1c", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
                                            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "056e046b1539e2a3ea93d15770b35b1c", new Class[]{String.class, String.class}, Observable.class);
                                        }
                                        // Adds to the base mobile fields; repeated captcha rounds
                                        // overwrite these two keys.
                                        mMobileLoginMap.put("captcha_v_token", captchaVToken);
                                        mMobileLoginMap.put("captcha_code", captchaCode);
                                        return mEPassportApi.loginWithMobile(mMobileLoginMap).compose(RxTransformer.<User>handleResumeResult()).subscribeOn(mSchedulerProvider.io());
                                    }
                                });
                            }
                        })
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui()).doOnSubscribe(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Shows progress on the subscribing thread before the request starts.
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bda5d729ffb073e8f173c1a523890ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bda5d729ffb073e8f173c1a523890ff", new Class[0], Void.TYPE);
                        } else {
                            mView.showProgress(true);
                        }
                    }
                }).subscribe(new Action1<BizApiResponse<User>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Saves the user and then chooses change-password or success, as in password
                    // login, without recording the login in history.
                    @Override
                    public void call(BizApiResponse<User> userBizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "568793ac1649fa9d201648ab60ebf540", 4611686018427387904L, new Class[]{BizApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "568793ac1649fa9d201648ab60ebf540", new Class[]{BizApiResponse.class}, Void.TYPE);
                            return;
                        }
                        mView.showProgress(false);
                        // Assumes a non-null user in a successful response.
                        User user = userBizApiResponse.getData();
                        mView.saveAccountInfo(user);
                        if (user.isWeakPassword()) {
                            mView.redirectToChangePwd();
                        } else {
                            mView.loginSuccess(user);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Every failure, including a failed captcha retry, is passed to the helper and
                    // reported with loginFailure.
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "66ed68f758593fd01f93a545b88a6965", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "66ed68f758593fd01f93a545b88a6965", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        mView.showProgress(false);
                        BizErrorHelper.handleThrowable(mView, throwable);
                        mView.loginFailure(throwable);
                    }
                });
        // Kept so unSubscribe can cancel the request and its callbacks.
        mSubscriptions.add(subscription);
    }

    /**
     * Requests an SMS code for login through sendMobileLoginSms, with the same captcha retry as
     * the logins. Only a result of 1 starts the resend countdown. Failures are reported through
     * loginFailure, like a failed login.
     */
    @Override
    public void sendRetrieveCode(RetrieveInfo retrieveInfo) {
        if (PatchProxy.isSupport(new Object[]{retrieveInfo}, this, changeQuickRedirect, false, "e755a34335696baa4af66e45d29432d2", 4611686018427387904L, new Class[]{RetrieveInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retrieveInfo}, this, changeQuickRedirect, false, "e755a34335696baa4af66e45d29432d2", new Class[]{RetrieveInfo.class}, Void.TYPE);
            return;
        }
        // Clearing removes captcha keys from a previous send so each request starts from the three
        // base fields.
        mRetrieveCodeMap.clear();
        // The mobile goes in as returned, without toString(), while part_type and intercode become
        // text by concatenation.
        mRetrieveCodeMap.put("mobile", retrieveInfo.getMobile());
        mRetrieveCodeMap.put("part_type", retrieveInfo.getPartType() + "");
        mRetrieveCodeMap.put("intercode", retrieveInfo.getIntercode() + "");

        Subscription subscription =
                ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<SendSmsResult>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Sets fingerPrint and uuid on the shared BizInitParams and builds the SMS
                    // request from mRetrieveCodeMap at that moment.
                    @Override
                    public Observable<BizApiResponse<SendSmsResult>> call(String fingerPrint, String uuid) {
                        if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "c5defe000facbfeceb8f9b284867d2ad", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
                            return (Observable<BizApiResponse<SendSmsResult>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "c5defe000facbfeceb8f9b284867d2ad", new Class[]{String.class, String.class}, Observable.class);
                        }
                        BizInitParams bizInitParams = AccountGlobal.INSTANCE.getAccountParams();
                        bizInitParams.setFingerPrint(fingerPrint);
                        bizInitParams.setUuid(uuid);
                        return mEPassportApi.sendMobileLoginSms(mRetrieveCodeMap);
                    }
                }).compose(RxTransformer.<SendSmsResult>handleResumeResult())
                        .observeOn(mSchedulerProvider.ui())
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<SendSmsResult>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // On the ui scheduler; hides progress and passes 2 to
                            // captchaErrorResume, the same value the SMS login uses.
                            @Override
                            public Observable<? extends BizApiResponse<SendSmsResult>> call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "83224f896b9ac67f55e2f87b9d2baa5a", 4611686018427387904L, new Class[]{Throwable.class}, Observable.class)) {
                                    return (Observable<? extends BizApiResponse<SendSmsResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "83224f896b9ac67f55e2f87b9d2baa5a", new Class[]{Throwable.class}, Observable.class);
                                }
                                mView.showProgress(false);
                                return BizErrorHelper.captchaErrorResume(mView, throwable, 2, new Func2<String, String, Observable<BizApiResponse<SendSmsResult>>>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    // Resends the SMS request with captcha fields added, on io
                                    // because this runs on the ui thread.
                                    @Override
                                    public Observable<BizApiResponse<SendSmsResult>> call(String captchaCode, String captchaVToken) {
                                        if (PatchProxy.isSupport(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "2d8cdc9a40acb62d374163ef2934e7d9", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
                                            return (Observable<BizApiResponse<SendSmsResult>>) PatchProxy.accessDispatch(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "2d8cdc9a40acb62d374163ef2934e7d9", new Class[]{String.class, String.class}, Observable.class);
                                        }
                                        // The retried request carries mobile, part_type and
                                        // intercode plus both captcha keys.
                                        mRetrieveCodeMap.put("captcha_v_token", captchaVToken);
                                        mRetrieveCodeMap.put("captcha_code", captchaCode);
                                        return mEPassportApi.sendMobileLoginSms(
                                                mRetrieveCodeMap).compose(
                                                RxTransformer.<SendSmsResult>handleResumeResult())
                                                .subscribeOn(mSchedulerProvider.io());
                                    }
                                });
                            }
                        })
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui()).doOnSubscribe(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Shows progress before the request is sent.
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba7b6bd452b6b060f0e333de8a3f2199", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba7b6bd452b6b060f0e333de8a3f2199", new Class[0], Void.TYPE);
                        } else {
                            mView.showProgress(true);
                        }
                    }
                }).subscribe(new Action1<BizApiResponse<SendSmsResult>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Success path on the ui thread. Progress is always hidden, but the countdown
                    // starts only when data is present and reports a result of 1.
                    @Override
                    public void call(BizApiResponse<SendSmsResult> sendSmsResult) {
                        if (PatchProxy.isSupport(new Object[]{sendSmsResult}, this, changeQuickRedirect, false, "dbcbe0bfabbea5311164f51b9b36d4d5", 4611686018427387904L, new Class[]{BizApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{sendSmsResult}, this, changeQuickRedirect, false, "dbcbe0bfabbea5311164f51b9b36d4d5", new Class[]{BizApiResponse.class}, Void.TYPE);
                            return;
                        }
                        mView.showProgress(false);
                        // Example: data null, or a result of 0 or 2, only hides progress;
                        // smsAlreadySend and the countdown are skipped.
                        if (sendSmsResult.getData() != null && sendSmsResult.getData().getResult() == 1) {
                            countdown();
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Uses the same reporting as the logins, so a failed send also reaches the
                    // view as loginFailure.
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "dd1440c0c32cbe6ad1c1fbfb9a0ebe9c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "dd1440c0c32cbe6ad1c1fbfb9a0ebe9c", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        mView.showProgress(false);
                        BizErrorHelper.handleThrowable(mView, throwable);
                        mView.loginFailure(throwable);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Tells the view the SMS was sent, then streams a countdown from 60 down to 0 to
     * mView.countdown.
     */
    private void countdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cac5a3c03df478b17c2842bc6c6a1017", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cac5a3c03df478b17c2842bc6c6a1017", new Class[0], Void.TYPE);
            return;
        }
        mView.smsAlreadySend();
        // interval(2, 1, SECONDS) emits 0 after two seconds, then 1, 2 and so on once a second.
        Observable.interval(2L, 1L, TimeUnit.SECONDS).map(new Func1<Long, Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Turns the tick index into seconds left, for example 0 into 60, 1 into 59 and 60 into
            // 0.
            @Override
            public Integer call(Long aLong) {
                if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, "19aebf05a951c687cdb21d7aeeb4d4cf", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[]{aLong}, this, changeQuickRedirect, false, "19aebf05a951c687cdb21d7aeeb4d4cf", new Class[]{Long.class}, Integer.class);
                }
                return 60 - aLong.intValue();
            }
        }).takeUntil(new Func1<Integer, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // takeUntil passes the matching item on before it completes, so 0 reaches the view. In
            // all, 61 values from 60 down to 0 arrive, the last about 62 seconds after the start.
            @Override
            public Boolean call(Integer integer) {
                if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "98d10a79d951f5cd5f286d34ff30efdb", 4611686018427387904L, new Class[]{Integer.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "98d10a79d951f5cd5f286d34ff30efdb", new Class[]{Integer.class}, Boolean.class);
                }
                return integer == 0;
            }
        })
                .onBackpressureDrop().observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<Integer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // interval emits on RxJava's computation scheduler by default, so observeOn
                    // moves each value to the ui scheduler before it reaches the view.
                    // onBackpressureDrop discards ticks the ui side has not asked for.
                    @Override
                    public void call(Integer integer) {
                        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "7886a6b9e18b4a279b71d9c5606af091", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "7886a6b9e18b4a279b71d9c5606af091", new Class[]{Integer.class}, Void.TYPE);
                        } else {
                            mView.countdown(integer);
                        }
                    }
                });
    }

    /**
     * clear() unsubscribes every held subscription, so pending login or SMS callbacks no longer
     * reach the view. Unlike unsubscribe(), it leaves the composite open, so later calls can add
     * and run new subscriptions.
     */
    @Override
    public void unSubscribe() {
        // When dispatched, the subscriptions are left running.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b677cd431fea73877c50acc935eed8a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b677cd431fea73877c50acc935eed8a2", new Class[0], Void.TYPE);
        } else {
            mSubscriptions.clear();
        }
    }
}
