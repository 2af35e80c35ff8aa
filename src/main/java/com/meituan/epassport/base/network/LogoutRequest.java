/*
 * Logs the current account out. With no stored token it fails at once; otherwise it sends a logout
 * request with an empty parameter map. On a successful response it removes the related account and
 * clears stored account data, then informs the callback. Network results arrive on the main
 * thread.
 */
package com.meituan.epassport.base.network;

import android.text.TextUtils;

import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.login.model.LogoutResult;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutRequest {

    public static void logout(final ILogoutCallback callback) {
        // Stops without any network call when the stored token is null or empty. In that case the
        // callback gets the not-logged-in string synchronously, on the calling thread.
        if (TextUtils.isEmpty(EPassportPersistUtil.getToken())) {
            callback.onLogoutFailure(StringUtils.getString(R.string.epassport_login_unlogin));
            return;
        }
        LogUtils.message("LogoutRequest", "start logout");
        // handleResumeResult is composed before the scheduler switches, so it applies to the raw
        // response stream.
        EpassportBaseApiService.getInstance().logout(new HashMap<>())
                .compose(RxTransformer.<LogoutResult>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<LogoutResult>>() {
                    @Override
                    public final void onNext(EPassportApiResponse<LogoutResult> tokenBaseModelEPassportApiResponse) {
                        if (tokenBaseModelEPassportApiResponse.isSuccess()) {
                            LogUtils.message("LogoutRequest", "log out success!");
                            // The login is read before clearAccount runs, and the callback fires
                            // only after both persistence steps finish.
                            EPassportPersistUtil.removeRelatedAccount(EPassportPersistUtil.getLogin());
                            EPassportPersistUtil.clearAccount();
                            callback.onLogoutSuccess();
                        } else {
                            LogUtils.message("LogoutRequest", "log out failed!");
                            // Uses the server's status message, with the generic logout-failed
                            // string passed as the fallback.
                            callback.onLogoutFailure(tokenBaseModelEPassportApiResponse.getStatusMessage(StringUtils.getString(R.string.epassport_logout_failed)));
                        }
                    }

                    @Override
                    public final void onError(Throwable throwable) {
                        LogUtils.error("LogoutRequest", throwable);
                        // The throwable is only logged; the callback gets the generic failure
                        // string, not the exception.
                        callback.onLogoutFailure(StringUtils.getString(R.string.epassport_logout_failed));
                    }
                }));
    }
}
