/*
 * Refreshes the stored access token by sending the current access and refresh tokens to the
 * passport service and saving the returned token. Two pieces of static state gate each attempt.
 * lastRefreshTime is checked and set under lock and blocks a new attempt started within five
 * seconds of one still running; it is cleared to 0 whenever an attempt ends.
 * sTokenRefreshUnrecoverable is set when the server answers with one of the codes in
 * isUnrecoverableError, and it makes every later request return at once; only a successful refresh
 * clears it. Results reach an optional ITokenRefreshView and then the plugin hook, both on the
 * main thread.
 */
package com.meituan.epassport.base.network;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.RefreshToken;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.TokenMapper;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * a util class to fetch token from epassport
 */
public class TokenFetcher {
    public static final String TAG = "TokenFetcher";
    /**
     * Measured in seconds, since it is compared with a timestamp taken as
     * System.currentTimeMillis() / 1000.
     */
    public static final int MIN_INTERVAL = 5;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Start time in epoch seconds of the attempt in progress, or 0 when none is running; it is
     * volatile because the Rx callbacks reset it outside the lock.
     */
    public static volatile int lastRefreshTime = 0;
    /**
     * Guards only the check-and-set of lastRefreshTime, so two callers cannot both pass the
     * interval test.
     */
    public static final Object lock = new Object();
    /**
     * Set on an unrecoverable server error and cleared only in the success callback.
     */
    public static volatile boolean sTokenRefreshUnrecoverable = false;

    static {
        Paladin.record(5404343217885263320L);
    }

    /**
     * Same as asyncRequest(null): refreshes with no view to update.
     */
    public static void asyncRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TokenFetcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e330bef2652de2427a0ec47ba1a4985c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e330bef2652de2427a0ec47ba1a4985c");
            return;
        }
        asyncRequest(null);
    }

    /**
     * The Subscription from subscribe is dropped, so the caller cannot cancel a started refresh,
     * and the refresh keeps its view reference until it finishes.
     */
    @SuppressWarnings("CheckResult")
    public static void asyncRequest(ITokenRefreshView view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = TokenFetcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9195614c65d477ab65d7c11947b72009", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9195614c65d477ab65d7c11947b72009");
            return;
        }
        // Returns without calling the hook, unlike the two blocking cases below.
        if (sTokenRefreshUnrecoverable) {
            LogUtils.message(TAG, "token refresh is in unrecoverable state, skip request");
            return;
        }
        // With either stored token empty no request can be formed, so the hook is told the refresh
        // is blocked instead.
        if (TextUtils.isEmpty(EPassportPersistUtil.getToken())
                || TextUtils.isEmpty(EPassportPersistUtil.getRefreshToken())) {
            EPassportSdkPlugins.getEPassportTokenRefreshHook().onTokenRefreshBlocking();
            return;
        }
        int now = (int) (System.currentTimeMillis() / 1000);
        // Example: an attempt at now = 100 stores 100; a call at 103 is blocked because 3 < 5; a
        // call at 105 passes, as does any call made after the first attempt has ended and reset
        // the field to 0.
        synchronized (lock) {
            // 最小间隔 5s
            if (lastRefreshTime != 0 && now - lastRefreshTime < MIN_INTERVAL) {
                EPassportSdkPlugins.getEPassportTokenRefreshHook().onTokenRefreshBlocking();
                return;
            } else {
                lastRefreshTime = now;
            }
        }
        LogUtils.message(TAG, "epassport start to refresh token");
        Map<String, String> param = new HashMap<>();
        param.put("accessToken", EPassportPersistUtil.getToken());
        param.put("refreshToken", EPassportPersistUtil.getRefreshToken());
        // The call is subscribed on the io scheduler and results are delivered on the main thread.
        // The doOnSubscribe action sits below subscribeOn, so showLoading runs on the thread that
        // called asyncRequest.
        EpassportBaseApiService.getInstance().refreshToken(param)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.map())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    Object[] lambdaArgs = {view};
                    ChangeQuickRedirect lambdaRedirect = TokenFetcher.changeQuickRedirect;
                    if (PatchProxy.isSupport(lambdaArgs, null, lambdaRedirect, true, "1a230c682a0b79abbb2bf5bb6b693b3f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(lambdaArgs, null, lambdaRedirect, true, "1a230c682a0b79abbb2bf5bb6b693b3f");
                        return;
                    }
                    if (view != null) {
                        view.showLoading();
                    }
                })
                .subscribe(
                        refreshTokenResponse -> {
                            Object[] lambdaArgs = {view, refreshTokenResponse};
                            ChangeQuickRedirect lambdaRedirect = TokenFetcher.changeQuickRedirect;
                            if (PatchProxy.isSupport(lambdaArgs, null, lambdaRedirect, true, "16611b04b21b6e71a58a17ba42e36d71", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(lambdaArgs, null, lambdaRedirect, true, "16611b04b21b6e71a58a17ba42e36d71");
                                return;
                            }
                            LogUtils.message(TAG, "epassport refresh token success");
                            // Only the access token is saved here; the stored refresh token is
                            // left unchanged.
                            EPassportPersistUtil.setToken(refreshTokenResponse.getData().getToken());
                            // reset lastRefreshTime & unrecoverable flag
                            lastRefreshTime = 0;
                            // Clearing both fields lets the next call start a refresh at once.
                            sTokenRefreshUnrecoverable = false;
                            if (view != null) {
                                view.hideLoading();
                                view.onTokenRefreshSuccess(refreshTokenResponse.getData());
                            }
                            // The hook is told after the view, with the same response data.
                            EPassportSdkPlugins.getEPassportTokenRefreshHook().onTokenRefreshSuccess(refreshTokenResponse.getData());
                        },
                        throwable -> {
                            Object[] lambdaArgs = {view, throwable};
                            ChangeQuickRedirect lambdaRedirect = TokenFetcher.changeQuickRedirect;
                            if (PatchProxy.isSupport(lambdaArgs, null, lambdaRedirect, true, "1387b91cf91c3687b0d542adc303b8eb", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(lambdaArgs, null, lambdaRedirect, true, "1387b91cf91c3687b0d542adc303b8eb");
                                return;
                            }
                            LogUtils.message(TAG, "epassport refresh token failed");
                            // reset lastRefreshTime
                            lastRefreshTime = 0;
                            // This check decides both whether later requests are shut off and
                            // which hook method is called below.
                            final boolean unrecoverable = isUnrecoverableError(throwable);
                            if (unrecoverable) {
                                LogUtils.message(TAG, "unrecoverable error");
                                sTokenRefreshUnrecoverable = true;
                            }
                            if (view != null) {
                                view.hideLoading();
                                view.onTokenRefreshFailed(throwable);
                            }
                            // notify external caller about the error
                            if (unrecoverable) {
                                // If the unrecoverable callback throws, the exception is swallowed
                                // and onTokenRefreshFailed is called instead, so the hook still
                                // hears of the failure.
                                try {
                                    EPassportSdkPlugins.getEPassportTokenRefreshHook().onTokenRefreshFailedUnrecoverable(throwable);
                                } catch (Throwable ignored) {
                                    EPassportSdkPlugins.getEPassportTokenRefreshHook().onTokenRefreshFailed(throwable);
                                }
                            } else {
                                EPassportSdkPlugins.getEPassportTokenRefreshHook().onTokenRefreshFailed(throwable);
                            }
                        }
                );
    }

    /**
     * True only for a ServerException whose code is 3001, 3009, 3011, 3012, 3013, 5001 or 400.
     * Null and any other throwable give false; for example, a ServerException with code 3010
     * counts as recoverable.
     */
    private static boolean isUnrecoverableError(Throwable error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect = TokenFetcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1da3e0c9b0cff97876c3ab7196f93933", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1da3e0c9b0cff97876c3ab7196f93933");
        }
        if (error == null) {
            return false;
        }
        if (error instanceof ServerException) {
            int code = ((ServerException) error).getErrorCode();
            return code == 3001
                    || code == 3009
                    || code == 3011
                    || code == 3012
                    || code == 3013
                    || code == 5001
                    || code == 400;
        }
        return false;
    }
}
