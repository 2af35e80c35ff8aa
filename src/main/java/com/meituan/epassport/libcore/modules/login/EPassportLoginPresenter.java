/*
 * Runs the password login, SMS-code login and SMS-sending requests for a login view, and reports
 * loading, success and failure back to that view. Each public entry point returns early if the
 * view's activity is finishing; otherwise it builds a request map from a login model and hands it
 * to a pipeline method. That method shows loading, calls the API on the io scheduler and delivers
 * results on the Android main thread. Verification errors are turned into a retry that re-enters
 * the same pipeline, and every request is added to one CompositeSubscription that onDestroy
 * cancels.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.libcore.modules.base.ErrorTransform;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.LifecycleUtils;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportLoginPresenter implements IEPassportLoginPresenter {

    /**
     * Holds every request started by this presenter. Once it is unsubscribed, RxJava 1
     * unsubscribes any subscription added to it later at once, so requests made after onDestroy
     * never deliver results.
     */
    private CompositeSubscription mCompositeSubscription;
    private IEPassportLoginView mLoginView;


    public EPassportLoginPresenter(IEPassportLoginView loginView) {
        mCompositeSubscription = new CompositeSubscription();
        if (loginView == null) {
            // Fails at construction, so every later call can use mLoginView without a null check.
            throw new NullPointerException("IEPassportLoginView is null");
        }
        mLoginView = loginView;
    }

    @Override
    public void onDestroy() {
        // Cancels in-flight requests so their callbacks no longer reach a view that is going away.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void accountLogin(String userName, String password, String yodaToken, int loginType) {
        // Stops here when the screen is finishing, so no loading indicator is shown and no request
        // is sent for a dead activity.
        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            return;
        }

        AccountLoginInfo loginInfo = AccountLoginInfo.createAccount(userName, password, yodaToken, loginType, false);

        Map<String, String> postMap;
        // The map is built once and is shared by every retry of this login attempt.
        postMap = loginInfo.createPostMap();

        accountLogin(loginInfo, postMap);
    }

    @Override
    public void mobileLogin(int countryCode, String mobileNumber, String smsCode) {
        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            return;
        }

        MobileLoginInfo loginInfo = MobileLoginInfo.createMobile(countryCode, mobileNumber, smsCode, false);

        Map<String, String> postMap = loginInfo.createPostMap();
        mobileLogin(postMap);
    }


    @Override
    public void sendSmsCode(int countryCode, String mobileNo) {
        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            return;
        }
        RetrieveInfo retrieveInfo = RetrieveInfo.createMobile(countryCode, mobileNo, false);
        sendSmsCode(retrieveInfo.createPostMap());
    }

    /**
     * Every retry calls this method again, so each retry shows loading again and adds a new
     * subscription to the same composite.
     */
    private void accountLogin(final AccountLoginInfo loginInfo, final Map<String, String> postMap) {
        mLoginView.showLoading();
        mCompositeSubscription.add(
                ApiHelper.getInstance()
                        .loginWithAccountV2(postMap)
                        .compose(RxTransformer.<User>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        // retry the login once the extra verification step has been passed
                        .onErrorResumeNext(e -> {
                            mLoginView.hideLoading();
                            // Yoda verification errors retry with the map m that ErrorTransform
                            // supplies, not with postMap.
                            return ErrorTransform.onErrorYodaVerification(mLoginView.getFragmentActivity(), e, postMap, m -> {
                                accountLogin(loginInfo, m);
                            });
                        })
                        .onErrorResumeNext(e -> {
                            mLoginView.hideLoading();
                            // This handler sees errors that pass through the Yoda stage above. Its
                            // retry merges m into the original postMap, so the retry sends the
                            // first request's fields plus the new SMS fields.
                            return ErrorTransform.onErrorSMSVerification(mLoginView.getFragmentActivity(), e, postMap, m -> {
                                postMap.putAll(m);
                                accountLogin(loginInfo, postMap);
                            });
                        })
                        .filter(data -> RxTransformer.filterWeakPassword(mLoginView, data, user -> mLoginView.onLoginSuccess(user)))
                        .filter(data -> RxTransformer.filterSensitiveWords(mLoginView, data, user -> mLoginView.onLoginSuccess(user)))
                        .subscribe(user -> {
                            // Reached only when both filters pass. A filter that holds the result
                            // back can still finish the login through the onLoginSuccess callback
                            // it was given.
                            mLoginView.hideLoading();
                            // User data is stored before the view is told about success.
                            StoreDelegate.saveUserInfo(mLoginView.getFragmentActivity(), user.getData());
                            // Only this password path writes the account and password to history;
                            // mobileLogin does not.
                            BizPersistUtil.saveAccountAndPwdToHistory(mLoginView.getFragmentActivity(), loginInfo);
                            mLoginView.onLoginSuccess(user.getData());
                        }, e -> {
                            // Loading is hidden on the error branch as well, so the indicator
                            // never stays up after a failed request.
                            mLoginView.hideLoading();
                            mLoginView.onLoginFailed(e);
                        }));
    }

    /**
     * Unlike accountLogin, this pipeline handles only Yoda verification, so other errors go
     * straight to onLoginFailed.
     */
    final void mobileLogin(final Map<String, String> postMap) {
        mLoginView.showLoading();
        mCompositeSubscription.add(
                ApiHelper.getInstance()
                        .loginWithMobile(postMap)
                        .compose(RxTransformer.<User>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(e -> {
                            mLoginView.hideLoading();
                            return ErrorTransform.onErrorYodaVerification(mLoginView.getFragmentActivity(), e, postMap, m -> {
                                // The retry sends the map from the verification step and goes
                                // through this method again.
                                mobileLogin(m);
                            });
                        })
                        .subscribe(user -> {
                            mLoginView.hideLoading();
                            StoreDelegate.saveUserInfo(mLoginView.getFragmentActivity(), user.getData());
                            mLoginView.onLoginSuccess(user.getData());
                        }, e -> {
                            mLoginView.hideLoading();
                            mLoginView.onLoginFailed(e);
                        }));

    }

    /**
     * Follows the same pattern as mobileLogin, but reports through the view's SMS callbacks.
     */
    final void sendSmsCode(final Map<String, String> postMap) {
        mLoginView.showLoading();
        mCompositeSubscription.add(
                ApiHelper.getInstance()
                        .sendMobileLoginSmsV2(postMap)
                        .compose(RxTransformer.<SendSmsResult>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(e -> {
                            mLoginView.hideLoading();
                            return ErrorTransform.onErrorYodaVerification(mLoginView.getFragmentActivity(), e, postMap, m -> {
                                sendSmsCode(m);
                            });
                        })
                        .subscribe(token -> {
                            mLoginView.hideLoading();
                            // The SendSmsResult value is not read; the view is only told that
                            // sending succeeded.
                            mLoginView.onSendSmsSuccess();

                        }, e -> {
                            mLoginView.hideLoading();
                            mLoginView.onSendSmsFailed(e);
                        }));
    }
}
