/*
 * Drives the verification screen's three network flows: account-password login, mobile SMS-code
 * login and SMS-code sending. Each is an RxJava 1 chain that shows the view's loading state, runs
 * the request on the io scheduler and delivers results on the Android main thread. Errors first go
 * to ErrorTransform handlers that may open a verification step, whose callback restarts the same
 * flow with a new parameter map. Login responses then pass two filters before success is reported.
 * Every chain is added to one CompositeSubscription that onDestroy unsubscribes, and every outcome
 * reaches the view through IEPassportWaiMaiVerifyView.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.modules.base.ErrorTransform;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.model.BizApiResponse;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * <p>
 * 用户账号登录相关实现
 */
public class EPassportWaiMaiVerifyPresenter implements IEPassportWaiMaiVerifyPresenter {

    static {
        // Runs once when the class is first loaded, before any presenter is constructed.
        b.a("00490aa9221e0b286c0a5f57da9e3081");
    }

    /**
     * The view is both the sink for every outcome and the source of the FragmentActivity that the
     * verification handlers need; it is held for the presenter's lifetime and never cleared here.
     */
    private IEPassportWaiMaiVerifyView mWaiMaiVerifyView;

    /**
     * Collects every request chain so onDestroy can cancel them together; in RxJava 1, once a
     * CompositeSubscription is unsubscribed, anything added to it later is unsubscribed as soon as
     * it is added.
     */
    private CompositeSubscription mSubscription;

    /**
     * The view must be non-null because every flow dereferences it without checking.
     */
    public EPassportWaiMaiVerifyPresenter(IEPassportWaiMaiVerifyView waiMaiVerifyView) {
        mSubscription = new CompositeSubscription();
        mWaiMaiVerifyView = waiMaiVerifyView;
    }

    /**
     * Visibility changes and pausing leave running requests alone; only onDestroy cancels them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // This also cancels retries started from verification callbacks, since those go through
        // mSubscription.add as well.
        mSubscription.unsubscribe();
    }

    // region Account Login

    @Override
    public void accountLogin(String account, String password) {
        // An empty prefix is the default, so both public overloads build their parameters through
        // AccountLoginInfo.createAccount.
        accountLogin("", account, password);
    }

    @Override
    public void accountLogin(String prefix, String account, String password) {
        // This map is the one the error handlers capture and, after SMS verification, extend in
        // place with putAll.
        Map<String, String> param = AccountLoginInfo.createAccount(prefix, account, password, true).createPostMap();
        accountLogin(param);
    }

    /**
     * Takes a ready parameter map so verification retries can reuse this entry point; each call,
     * including each retry, shows loading again and adds a new subscription.
     */
    @VisibleForTesting
    final void accountLogin(@NonNull final Map<String, String> param) {
        mWaiMaiVerifyView.showLoading();
        // observeOn sits before the error handlers, so they, the filters and both subscriber
        // actions run on the main thread, where the view and its activity are used. The two
        // onErrorResumeNext steps are ordered: an error first reaches the Yoda handler, and only
        // an error from the observable it returns reaches the SMS handler. An error from that
        // second observable ends in onAccountLoginFailure.
        mSubscription.add(ApiHelper.getInstance()
                .loginWithAccountV2(param)
                .compose(RxTransformer.<User>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<User>>>() {
                    @Override
                    public Observable<BizApiResponse<User>> call(Throwable throwable) {
                        return onAccountLoginYodaError(param, throwable);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<User>>>() {
                    @Override
                    public Observable<BizApiResponse<User>> call(Throwable throwable) {
                        return onAccountLoginSmsError(param, throwable);
                    }
                })
                .filter(new Func1<BizApiResponse<User>, Boolean>() {
                    @Override
                    public Boolean call(BizApiResponse<User> response) {
                        // Returning false drops the response from this chain, so
                        // onAccountLoginSuccess is skipped; success is then reported, if at all,
                        // through the callback given to RxTransformer.filterWeakPassword.
                        return filterAccountLoginWeakPassword(response);
                    }
                })
                .filter(new Func1<BizApiResponse<User>, Boolean>() {
                    @Override
                    public Boolean call(BizApiResponse<User> response) {
                        // Runs only on responses the weak-password filter kept, so a response must
                        // pass both checks to reach onAccountLoginSuccess.
                        return filterAccountLoginSensitiveWords(response);
                    }
                })
                .subscribe(new Action1<BizApiResponse<User>>() {
                    @Override
                    public void call(BizApiResponse<User> response) {
                        onAccountLoginSuccess(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onAccountLoginFailure(throwable);
                    }
                }));
    }

    /**
     * Returns the observable that replaces the failed request; what it emits, including whether it
     * re-raises errors this handler does not cover, is decided by
     * ErrorTransform.onErrorYodaVerification.
     */
    @VisibleForTesting
    Observable onAccountLoginYodaError(@NonNull final Map acquireCallParams, Throwable t) {
        // Loading is hidden before control passes to ErrorTransform, so the indicator is not left
        // up while a verification step is shown; onAccountLoginFailure may hide it again.
        mWaiMaiVerifyView.hideLoading();
        // the verification callback hands back the full parameter map for the retry
        return ErrorTransform
                .onErrorYodaVerification(mWaiMaiVerifyView.getFragmentActivity(), t, acquireCallParams,
                        new Action1<Map<String, String>>() {
                            @Override
                            public void call(Map<String, String> result) {
                                // Starts a whole new login chain from the callback's map rather
                                // than from the original param.
                                accountLogin(result);
                            }
                        });
    }

    @VisibleForTesting
    Observable onAccountLoginSmsError(@NonNull final Map acquireCallParams, Throwable t) {
        mWaiMaiVerifyView.hideLoading();
        return ErrorTransform
                .onErrorSMSVerification(mWaiMaiVerifyView.getFragmentActivity(), t, acquireCallParams,
                        new Action1<Map<String, String>>() {
                            @Override
                            public void call(Map<String, String> result) {
                                // Unlike the Yoda path, the SMS callback's result is merged into
                                // the original map before the retry.
                                retryAccountLoginWithVerification(acquireCallParams, result);
                            }
                        });
    }

    @VisibleForTesting
    void retryAccountLoginWithVerification(@NonNull Map acquireCallParams,
                                           @NonNull Map verifyCallParams) {
        // putAll changes the captured map in place, so the merged values stay in it for any later
        // retry. For example, two entries plus a result holding one new key gives three entries,
        // while a key already present keeps the count at two and takes the verification value.
        acquireCallParams.putAll(verifyCallParams);
        accountLogin(acquireCallParams);
    }

    @VisibleForTesting
    Boolean filterAccountLoginWeakPassword(BizApiResponse<User> response) {
        return RxTransformer.filterWeakPassword(mWaiMaiVerifyView, response, new Action1<User>() {
            @Override
            public void call(User user) {
                notifyAccountVerifySuccess(user);
            }
        });
    }

    /**
     * The user may be null here; this makes the same view call as
     * notifyAccountVerifySuccessAfterSensitive and onAccountLoginSuccess, so the view cannot tell
     * which path reported success.
     */
    @VisibleForTesting
    void notifyAccountVerifySuccess(@Nullable User data) {
        mWaiMaiVerifyView.onVerifySuccess(data);
    }

    @VisibleForTesting
    Boolean filterAccountLoginSensitiveWords(BizApiResponse<User> response) {
        return RxTransformer.filterSensitiveWords(mWaiMaiVerifyView, response, new Action1<User>() {
            @Override
            public void call(User user) {
                notifyAccountVerifySuccessAfterSensitive(user);
            }
        });
    }

    @VisibleForTesting
    void notifyAccountVerifySuccessAfterSensitive(@Nullable User data) {
        mWaiMaiVerifyView.onVerifySuccess(data);
    }

    /**
     * Reached only for responses both filters kept; hides loading first, then passes the
     * response's data to the view.
     */
    @VisibleForTesting
    void onAccountLoginSuccess(BizApiResponse<User> response) {
        mWaiMaiVerifyView.hideLoading();
        mWaiMaiVerifyView.onVerifySuccess(response.getData());
    }

    /**
     * Final sink for errors neither verification handler recovered from, and for errors raised
     * later in the chain, such as one thrown inside a filter.
     */
    @VisibleForTesting
    void onAccountLoginFailure(Throwable t) {
        mWaiMaiVerifyView.hideLoading();
        mWaiMaiVerifyView.onVerifyFailed(t);
    }

    // endregion

    // region Mobile Login

    @Override
    public void mobileLogin(int prefix, String mobile, String smsCode) {
        // The int prefix goes straight to MobileLoginInfo.createMobile, and the resulting map is
        // the one captured for retries.
        Map<String, String> param = MobileLoginInfo.createMobile(prefix, mobile, smsCode, true).createPostMap();
        mobileLogin(param);
    }

    /**
     * Mirrors the account chain with loginWithMobile: the same thread placement, the same
     * error-handler order, the same two filters and the same view outcomes.
     */
    @VisibleForTesting
    final void mobileLogin(@NonNull final Map<String, String> param) {

        mWaiMaiVerifyView.showLoading();
        mSubscription.add(ApiHelper.getInstance()
                .loginWithMobile(param)
                .compose(RxTransformer.<User>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<User>>>() {
                    @Override
                    public Observable<BizApiResponse<User>> call(Throwable throwable) {
                        return onMobileLoginYodaError(param, throwable);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<User>>>() {
                    @Override
                    public Observable<BizApiResponse<User>> call(Throwable throwable) {
                        return onMobileLoginSmsError(param, throwable);
                    }
                })
                .filter(new Func1<BizApiResponse<User>, Boolean>() {
                    @Override
                    public Boolean call(BizApiResponse<User> response) {
                        return filterMobileLoginWeakPassword(response);
                    }
                })
                .filter(new Func1<BizApiResponse<User>, Boolean>() {
                    @Override
                    public Boolean call(BizApiResponse<User> response) {
                        return filterMobileLoginSensitiveWords(response);
                    }
                })
                .subscribe(new Action1<BizApiResponse<User>>() {
                    @Override
                    public void call(BizApiResponse<User> response) {
                        onMobileLoginSuccess(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onMobileLoginFailure(throwable);
                    }
                }));
    }

    @VisibleForTesting
    Observable onMobileLoginYodaError(@NonNull final Map acquireCallParams, Throwable t) {
        // Hidden before verification starts, as in the account path.
        mWaiMaiVerifyView.hideLoading();
        return ErrorTransform
                .onErrorYodaVerification(mWaiMaiVerifyView.getFragmentActivity(), t, acquireCallParams, new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        // Restarts with the callback's map as it is, without merging it into the
                        // original.
                        mobileLogin(result);
                    }
                });
    }

    @VisibleForTesting
    Observable onMobileLoginSmsError(@NonNull final Map acquireCallParams, Throwable t) {
        mWaiMaiVerifyView.hideLoading();
        return ErrorTransform
                .onErrorSMSVerification(mWaiMaiVerifyView.getFragmentActivity(), t, acquireCallParams, new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        retryMobileLoginWithVerification(acquireCallParams, result);
                    }
                });
    }

    @VisibleForTesting
    void retryMobileLoginWithVerification(@NonNull Map acquireCallParams,
                                          @NonNull Map verifyCallParams) {
        // The same in-place merge as the account path, so the captured map keeps the verification
        // values for later retries.
        acquireCallParams.putAll(verifyCallParams);
        mobileLogin(acquireCallParams);
    }

    @VisibleForTesting
    Boolean filterMobileLoginWeakPassword(BizApiResponse<User> response) {
        return RxTransformer.filterWeakPassword(mWaiMaiVerifyView, response, new Action1<User>() {
            @Override
            public void call(User user) {
                notifyMobileVerifySuccess(user);
            }
        });
    }

    @VisibleForTesting
    void notifyMobileVerifySuccess(@Nullable User data) {
        mWaiMaiVerifyView.onVerifySuccess(data);
    }

    @VisibleForTesting
    Boolean filterMobileLoginSensitiveWords(BizApiResponse<User> response) {
        return RxTransformer.filterSensitiveWords(mWaiMaiVerifyView, response, new Action1<User>() {
            @Override
            public void call(User user) {
                notifyMobileVerifySuccessAfterSensitive(user);
            }
        });
    }

    @VisibleForTesting
    void notifyMobileVerifySuccessAfterSensitive(@Nullable User data) {
        mWaiMaiVerifyView.onVerifySuccess(data);
    }

    /**
     * The view receives the same onVerifySuccess call as for account login, so the two login kinds
     * look identical to it.
     */
    @VisibleForTesting
    void onMobileLoginSuccess(BizApiResponse<User> response) {
        mWaiMaiVerifyView.hideLoading();
        mWaiMaiVerifyView.onVerifySuccess(response.getData());
    }

    @VisibleForTesting
    void onMobileLoginFailure(Throwable t) {
        // Hides loading before reporting, matching every other outcome, so the indicator is gone
        // when the view handles the error.
        mWaiMaiVerifyView.hideLoading();
        mWaiMaiVerifyView.onVerifyFailed(t);
    }
    // endregion


    // region Send Sms

    @Override
    public void sendSms(int countryCode, String phone) {
        // The int country code goes straight to RetrieveInfo.createMobile, and the resulting map
        // is the one captured for a retry.
        Map<String, String> param = RetrieveInfo.createMobile(countryCode, phone, true).createPostMap();
        sendSms(param);
    }

    /**
     * Unlike the login flows, this chain has only the Yoda handler and no filters, so any error it
     * does not recover goes straight to onSendSmsFailure and every response reaches
     * onSendSmsSuccess.
     */
    @VisibleForTesting
    final void sendSms(@NonNull final Map<String, String> param) {

        mWaiMaiVerifyView.showLoading();
        mSubscription.add(ApiHelper.getInstance()
                .sendMobileLoginSmsV2(param)
                .compose(RxTransformer.<SendSmsResult>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<SendSmsResult>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<SendSmsResult>> call(Throwable t) {
                        return onSendSmsYodaError(param, t);
                    }
                })
                .subscribe(
                        new Action1<BizApiResponse<SendSmsResult>>() {
                            @Override
                            public void call(BizApiResponse<SendSmsResult> response) {
                                onSendSmsSuccess(response);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onSendSmsFailure(throwable);
                            }
                        }));
    }

    @VisibleForTesting
    @NonNull
    Observable onSendSmsYodaError(@NonNull final Map acquireCallParams, @NonNull final Throwable throwable) {
        mWaiMaiVerifyView.hideLoading();
        return ErrorTransform
                .onErrorYodaVerification(mWaiMaiVerifyView.getFragmentActivity(), throwable, acquireCallParams, new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        // A successful verification resends the code with the callback's map,
                        // which shows loading again and adds another subscription.
                        sendSms(result);
                    }
                });
    }

    @VisibleForTesting
    void onSendSmsSuccess(BizApiResponse<SendSmsResult> response) {
        mWaiMaiVerifyView.hideLoading();
        // Hiding loading first keeps the same order as every other outcome before the
        // SendSmsResult data reaches the view.
        mWaiMaiVerifyView.onSmsSendSuccess(response.getData());
    }

    @VisibleForTesting
    void onSendSmsFailure(Throwable t) {
        mWaiMaiVerifyView.hideLoading();
        // Errors here reach onSmsSendFailed rather than onVerifyFailed, so the view can tell a
        // failed code send from a failed login.
        mWaiMaiVerifyView.onSmsSendFailed(t);
    }
    // endregion

}
