/*
 * Turns every ApiException into a failure with no recovery: it first reports the exception through
 * LoginAnalyticsReporter.reportRiskAndDeny, then returns Observable.error with that same
 * exception, so the caller's stream ends in that error.
 */
package com.meituan.passport.handler.resume.recommend;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.handler.resume.ActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;

public final class ErrorOnlyResumeHandler<T> extends ActivityHandler<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6452532557527058789L);
    }

    public ErrorOnlyResumeHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Observable<T> errorResume(ApiException exception, FragmentActivity activity) {
        LoginAnalyticsReporter.reportRiskAndDeny(exception);
        return Observable.error(exception);
    }
}
