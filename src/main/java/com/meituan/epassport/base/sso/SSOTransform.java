/*
 * Serves as an error handler for request observables. When a still-running activity receives a
 * ServerException with code 2034, it shows an SSOFragment. Once SSO login succeeds, it re-runs the
 * request through postAction with the SSO id, and any ticket, added to the original map. The
 * returned observable is an error in every case, so the original error still reaches the
 * subscriber and the retry runs as a separate call.
 */
package com.meituan.epassport.base.sso;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.DataBaseModel;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.LogUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class SSOTransform {
    public static final String TAG_SSO = "sso";

    static {
        Paladin.record(-1492894190837211230L);
    }

    public static <T> Observable<EPassportApiResponse<T>> onErrorSSOLogin(
            final FragmentActivity activity,
            Throwable throwable,
            final Map<String, String> srcMap,
            Action1<Map<String, String>> postAction) {
        // A finishing activity cannot host the fragment, so the error is passed on unchanged.
        if (LifecycleUtils.isActivityFinish(activity)) {
            return Observable.error(throwable);
        }
        if (!(throwable instanceof ServerException)) {
            return Observable.error(throwable);
        }
        ServerException exception = (ServerException) throwable;
        switch (exception.getErrorCode()) {
            case 2034:
                post(activity.getSupportFragmentManager(), exception, srcMap, postAction);
                break;
            default:
                return Observable.error(exception);
        }
        // Reached only after case 2034, which still returns the error.
        return Observable.error(exception);
    }

    private static void post(FragmentManager fm,
                             ServerException serverException,
                             final Map<String, String> srcMap,
                             final Action1<Map<String, String>> postAction) {
        SSOFragment fragment = new SSOFragment();
        fragment.setSSOLoginCallback(new SSOLoginCallback() {
            @Override
            public final void onLoginSuccess(String ssoId) {
                // Mutates the caller's map in place, so the retry sends the original fields plus
                // ssoId and, when the error carried one, the ticket.
                srcMap.put("ssoId", ssoId);
                DataBaseModel dataBaseModel = serverException.getExceptionData();
                if (dataBaseModel != null) {
                    String ticket = dataBaseModel.getTicket();
                    if (!TextUtils.isEmpty(ticket)) {
                        srcMap.put("ticket",ticket);
                    }
                }
                if (null != postAction) {
                    postAction.call(srcMap);
                }
            }

            @Override
            public final void onLoginFailed() {
            }
        });
        try {
            FragmentTransaction ft;
            // Flushes pending transactions so an SSO fragment added just before is found and
            // removed, leaving at most one under TAG_SSO.
            fm.executePendingTransactions();
            Fragment f = fm.findFragmentByTag(TAG_SSO);

            if (null != f) {
                ft = fm.beginTransaction();
                ft.remove(f);
                ft.commitAllowingStateLoss();
            }
            fragment.show(fm, TAG_SSO);
        } catch (Exception e) {
            // Exceptions from the transaction are logged and swallowed; the caller still receives
            // the error observable.
            LogUtils.error(TAG_SSO, e);
        }
    }
}
