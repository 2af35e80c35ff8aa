/*
 * Turns an API error that calls for identity verification into an Observable that settles only
 * after the Yoda confirmation flow runs. errorResume hands the exception to a
 * TicketRequestCodeHandler whose callback starts verification; when that handler returns null, the
 * caller receives resultSubject, which every later outcome feeds. A Yoda response with a request
 * code goes to the YodaSuccessCallback, whose stream is subscribed into resultSubject, while
 * cancel, error or a failure to start ends resultSubject with an error. Each step is also reported
 * through LoadingHelper and the analytics reporters.
 */
package com.meituan.passport.handler.resume;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.FirstYodaVerifyReporter;
import com.meituan.passport.handler.exception.TicketRequestCodeHandler;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class YodaResumeHandler<T> extends ActivityHandler<T> {

    /**
     * Checked by PatchProxy.isSupport at the start of both constructors and of
     * startYodaVerification; when support is reported, the body is skipped and the call is
     * dispatched instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2584919238650947426L);
    }

    /**
     * Supplies the follow-up request run after a Yoda response; its emissions and termination
     * become the caller's result.
     */
    public YodaSuccessCallback<T> successCallback;

    /**
     * Shared sink between errorResume and the Yoda listener, created once per handler; once it has
     * completed or failed, later events are ignored.
     */
    public PublishSubject<T> resultSubject;

    public String sourceTag;

    public String sceneTag;

    /**
     * Leaves sceneTag null, so every report made by this instance carries a null scene.
     */
    private YodaResumeHandler(FragmentActivity activity, YodaSuccessCallback<T> successCallback, String sourceTag) {
        super(activity);
        Object[] args = {activity, successCallback, sourceTag};
        ChangeQuickRedirect redirect = YodaResumeHandler.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "42ee60bf1d4f9ee4403ee3b6f03289ff",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "42ee60bf1d4f9ee4403ee3b6f03289ff");
            return;
        }
        resultSubject = PublishSubject.create();
        this.successCallback = successCallback;
        this.sourceTag = sourceTag;
    }

    public YodaResumeHandler(FragmentActivity activity, YodaSuccessCallback<T> successCallback, String sourceTag, String sceneTag) {
        super(activity);
        Object[] args = {activity, successCallback, sourceTag, sceneTag};
        ChangeQuickRedirect redirect = YodaResumeHandler.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "999b6f20de6ed5d3a4fc9217811a0341",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "999b6f20de6ed5d3a4fc9217811a0341");
            return;
        }
        resultSubject = PublishSubject.create();
        this.successCallback = successCallback;
        this.sourceTag = sourceTag;
        this.sceneTag = sceneTag;
    }

    @Override
    public Observable<T> errorResume(ApiException exception, FragmentActivity activity) {
        // The lambda passes whatever ticket and request code it is given to startYodaVerification.
        Throwable throwable = new TicketRequestCodeHandler(activity, (ticket, reqCode) -> startYodaVerification(activity, exception, ticket, reqCode)).handleException(exception);
        // A null result means the handler took the exception, so the caller waits on resultSubject
        // instead of failing.
        if (throwable == null) {
            LoadingHelper.getInstance().onVerifyRequired(activity, exception.code, sourceTag, sceneTag);
            return resultSubject;
        }
        // Otherwise the returned throwable fails the stream at once.
        return Observable.error(throwable);
    }

    private void startYodaVerification(FragmentActivity activity, ApiException exception, String ticket, final String requestCode) {
        Object[] args = {activity, exception, ticket, requestCode};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "2306a38d7a9b1e35ed1051458da557f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2306a38d7a9b1e35ed1051458da557f7");
            return;
        }
        // Without a ticket there is nothing to confirm, so the stream completes without emitting.
        if (TextUtils.isEmpty(ticket)) {
            resultSubject.onCompleted();
        } else {
            // With a null exception, -999 is reported as the code here and in the two reports that
            // follow.
            LoadingHelper.getInstance().reportVerifyStatus(activity, sourceTag, sceneTag, exception != null ? exception.code : -999);
            LoadingHelper.getInstance().reportVerifyLaunch(activity, sourceTag, sceneTag, exception != null ? exception.code : -999);
            try {
                LoginAnalyticsReporter.reportFirstIdentify(0);
                YodaConfirm.getInstance(activity, new YodaResponseListener() {
                    @Override
                    public void onYodaResponse(String yodaRequestCode, String responseCode) {
                        // Only a non-empty Yoda request code is handled; the success callback gets
                        // Yoda's request code, its response code and the original request code, in
                        // that order.
                        if (!TextUtils.isEmpty(yodaRequestCode)) {
                            if (successCallback != null) {
                                successCallback.yodaSuccess(yodaRequestCode, responseCode, requestCode).subscribe(resultSubject);
                            }
                            LoadingHelper.getInstance().reportVerifyStatus(activity, sourceTag, sceneTag, 1);
                            // A missing response code is reported as a failure (-1) even though
                            // the success callback has already been run.
                            if (TextUtils.isEmpty(responseCode)) {
                                LoginAnalyticsReporter.reportFirstIdentify(-1);
                                FirstYodaVerifyReporter.reportFirstYodaFailure(1, "没有responseCode", sourceTag, true, "first_yoda_verify_no_response_code");
                            } else {
                                FirstYodaVerifyReporter.reportFirstYodaSuccess(sourceTag, true);
                                LoginAnalyticsReporter.reportFirstIdentify(1);
                            }
                        }
                    }

                    @Override
                    public void onCancel(String yodaRequestCode) {
                        LoginAnalyticsReporter.reportFirstIdentify(2);
                        // Cancelling fails the stream with an ApiException built with 2, while
                        // onError below uses 3, so subscribers can tell the two apart.
                        resultSubject.onError(new ApiException("", 2, ""));
                        FirstYodaVerifyReporter.reportFirstYodaFailure(0, "取消一次验证", sourceTag, true, "first_yoda_verify_cancel");
                    }

                    @Override
                    public void onError(String yodaRequestCode, com.meituan.android.yoda.retrofit.Error error) {
                        LoginAnalyticsReporter.reportFirstIdentify(-1);
                        resultSubject.onError(new ApiException("", 3, ""));
                        LoadingHelper.getInstance().reportVerifyStatus(activity, sourceTag, sceneTag, exception != null ? exception.code : -999);
                        // A null error is reported with code 0 and an empty message.
                        FirstYodaVerifyReporter.reportFirstYodaFailure(error != null ? error.code : 0, error != null ? error.message : "", sourceTag, true, "first_yoda_verify_failed");
                    }
                }).startConfirm(ticket);
            } catch (Exception e) {
                // A failure to start verification is logged and passed on as the stream's error.
                LogUtils3.logException(e);
                resultSubject.onError(e);
            }
        }
    }

    /**
     * Builds the request to run once verification has passed; the returned Observable is
     * subscribed straight into resultSubject.
     */
    public interface YodaSuccessCallback<T> {
        Observable<T> yodaSuccess(String ticket, String requestCode, String unionId);
    }
}
