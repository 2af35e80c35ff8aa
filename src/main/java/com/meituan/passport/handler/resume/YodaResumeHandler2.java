/*
 * Recovers a failed call by running a Yoda verification and feeding the caller's follow-up request
 * into a shared subject. errorResume hands the ApiException to ResumeExceptionHandler together
 * with a callback that starts verification for a requestCode. If the handler returns null, the
 * subject becomes the result. When Yoda succeeds, YodaCallback.yodaSuccess builds the next
 * Observable and the subject is subscribed to it. Cancel and error end the subject with an
 * ApiException of code 2 or 3. Monitoring reports are sent along the way, gated by reportEnabled
 * and the scene.
 */
package com.meituan.passport.handler.resume;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.FirstYodaVerifyReporter;
import com.meituan.passport.handler.exception.ResumeExceptionHandler;
import com.meituan.passport.utils.ExceptionLogger;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.YodaStyleUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 一次验证相关的errorHandler
 * YodaConfirm拉取成功后，执行YodaCallback(入参为requestCode和responseCode)，
 * 执行成功后把结果放进subject
 *
 * @param <T> observable的输入数据类型。不同的业务需要实现不同的YodaCallback
 */
public final class YodaResumeHandler2<T> extends ActivityHandler<T> {

    static {
        Paladin.record(781290524614301153L);
    }

    /**
     * Builds the Observable that continues the flow from Yoda's requestCode and responseCode; when
     * null, a successful verification emits nothing into the subject.
     */
    public YodaCallback<T> yodaCallback;

    /**
     * Created once per handler and never replaced, so its first terminal event ends it for every
     * later subscriber, including those of later errorResume calls.
     */
    public PublishSubject<T> subject = PublishSubject.create();

    /**
     * Left true by the public constructor and set false by the private one; gates the
     * LoadingHelper reports and the first-verify report in startYodaConfirm.
     */
    public boolean reportEnabled = true;

    public String scene;
    public String source;
    /**
     * False only when the handler was built from a BindPhoneActivity; passed to every
     * FirstYodaVerifyReporter call.
     */
    public boolean notBindPhone = true;

    /**
     * 不需要上报监控数据的构造函数
     *
     * @param activity activity
     * @param callback 一次验证通过后要执行的回调
     */
    private YodaResumeHandler2(FragmentActivity activity, YodaCallback<T> callback) {
        super(activity);
        // 不需要上报监控数据
        reportEnabled = false;
        yodaCallback = callback;
    }


    /**
     * 需要上报监控数据的构造函数
     *
     * @param activity 上下文
     * @param callback 唤醒方法
     * @param bizName  业务名称
     * @param flowName 来源页面
     */
    public YodaResumeHandler2(FragmentActivity activity, YodaCallback<T> callback, String bizName, String flowName) {
        super(activity);
        yodaCallback = callback;
        scene = bizName;
        source = flowName;
        // Computed from the activity given at construction, not the one later passed to
        // errorResume.
        notBindPhone = !(activity instanceof BindPhoneActivity);
    }

    /**
     * yoda post 接口callback
     */
    public interface YodaCallback<T> {
        /**
         * 验证成功后的回调函数，参数是yoda sdk验证后产生的requestCode和responseCode
         *
         * @param requestCode  requestCode
         * @param responseCode responseCode
         * @return 验证后续的Observable
         */
        Observable<T> yodaSuccess(String requestCode, String responseCode);
    }


    @Override
    public final Observable<T> errorResume(ApiException exception, FragmentActivity activity) {
        // The lambda is how ResumeExceptionHandler starts verification; it passes in a
        // requestCode, and startYodaConfirm drives the subject from then on.
        Throwable throwable = new ResumeExceptionHandler(activity,
                requestCode -> startYodaConfirm(activity, exception, requestCode)).handle(exception);
        // Null means the exception was taken over and the outcome will arrive through the subject;
        // any other Throwable is passed on unchanged as an error.
        if (throwable == null) {
            //  如果是需要上传监控数据的，这地方还是上传一下
            if (reportEnabled) {
                LoadingHelper.getInstance().reportErrorCode(activity, exception.code, scene, source);
            }
            return subject;
        }
        return Observable.error(throwable);

    }


    private void startYodaConfirm(final FragmentActivity activity, final ApiException exception, String requestCode) {
        // Without a requestCode no verification can start, so the subject completes with no items
        // and the caller's flow ends quietly.
        if (TextUtils.isEmpty(requestCode)) {
            subject.onCompleted();
            return;
        }
        if (reportEnabled) {
            // The exception code is reported, or -999 when there is no exception.
            LoadingHelper.getInstance().reportYodaStatus(activity, scene, source, exception != null ? exception.code : -999);
        }

        // 首次验证上报 start
        if (reportEnabled && TextUtils.equals("account", scene)) {
            LoadingHelper.getInstance().reportFirstVerifyStatus(activity, scene, source, exception != null ? exception.code : -999);
        }
        // 首次验证上报 end
        try {
            com.meituan.android.yoda.YodaSdkConfig yodaConfig = com.meituan.android.yoda.YodaSdkConfig.create();
            // -1 means no style was found, so the config keeps its default style.
            int staticStyle = YodaStyleUtils.getYodaStyle(activity, 1);
            if (staticStyle != -1) {
                yodaConfig.style = staticStyle;
            }
            // Reports 0 before the SDK starts. The callbacks below report 1 on success, -1 on a
            // missing responseCode or an error, and 2 on cancel.
            LoginAnalyticsReporter.reportFirstIdentify(0);
            YodaConfirm.getInstance(activity, new YodaResponseListener() {
                @Override
                public void onYodaResponse(String requestCode, String responseCode) {
                    if (!TextUtils.isEmpty(requestCode)) {
                        if (yodaCallback != null) {
                            // The subject forwards every item, error and completion of the
                            // follow-up Observable, so errorResume's caller sees the outcome of
                            // the retried request.
                            yodaCallback.yodaSuccess(requestCode, responseCode).subscribe(subject);
                        }
                        // 验证成功上报
                        if (reportEnabled) {
                            LoadingHelper.getInstance().reportYodaStatus(activity, scene, source, 1);
                        }
                    }
                    // 为空算上报失败. 首次验证上报
                    if (FirstYodaVerifyReporter.isVerifyRequired(scene, notBindPhone) && TextUtils.isEmpty(responseCode)) {
                        LoginAnalyticsReporter.reportFirstIdentify(-1);
                        FirstYodaVerifyReporter.reportFirstYodaFailure(1, "没有responseCode", scene, notBindPhone, "first_yoda_verify_no_response_code");
                    } else {
                        FirstYodaVerifyReporter.reportFirstYodaSuccess(scene, notBindPhone);
                        LoginAnalyticsReporter.reportFirstIdentify(1);
                    }

                    LogUtils3.log("YodaConfirmSDKErrorResumeHandler.errorResume", "onYodaResponse", "requestCode is : " + requestCode);
                }

                @Override
                public void onCancel(String requestCode) {
                    LoginAnalyticsReporter.reportFirstIdentify(2);
                    // Code 2 marks a user cancel for subscribers, so they can tell it apart from
                    // the code 3 SDK error below.
                    subject.onError(new ApiException("", 2, ""));
                    LogUtils3.log("YodaConfirmSDKErrorResumeHandler.errorResume", "onCancel", "requestCode is : " + requestCode);
                    // 取消一次验证上报
                    FirstYodaVerifyReporter.reportFirstYodaFailure(0, "取消一次验证", scene, notBindPhone, "first_yoda_verify_cancel");
                }

                @Override
                public void onError(String requestCode, Error error) {
                    LoginAnalyticsReporter.reportFirstIdentify(-1);
                    subject.onError(new ApiException("", 3, ""));
                    // 一次验证失败上报
                    FirstYodaVerifyReporter.reportFirstYodaFailure(error != null ? error.code : 0, error != null ? error.message : "", scene, notBindPhone, "first_yoda_verify_failed");
                    if (reportEnabled) {
                        // The status report uses -999 when error is null, unlike the 0 used just
                        // above.
                        LoadingHelper.getInstance().reportYodaStatus(activity, scene, source, error != null ? error.code : -999);
                    }
                    LogUtils3.log("YodaConfirmSDKErrorResumeHandler.errorResume", "onError", "requestCode is : " + requestCode
                            + ", , error code is : " + (error != null ? error.code : "error is null"));
                }


            }).registerBusinessUIConfig(yodaConfig).startConfirm(requestCode);

        } catch (Exception apiException) {
            // Anything thrown while configuring or starting Yoda is logged and ends the subject,
            // which errorResume has already returned, with that error.
            ExceptionLogger.log(apiException);
            subject.onError(apiException);
        }
    }
}
