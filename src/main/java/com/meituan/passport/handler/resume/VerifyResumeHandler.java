package com.meituan.passport.handler.resume;

import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.LogUtils3;

import rx.Observable;

/**
 * Resume step of a login for a server answer that asks for a further verification. Human
 * verification (101190) is YodaResumeHandler's; the server's codes for the others are not known
 * here, so the error is recorded with the channel and scene and passed on to the next step.
 */
public final class VerifyResumeHandler<T> extends ActivityHandler<T> {
    public SuccessCallback<T> callback;
    public SuccessCallback resultCallback;
    public String onekeyPlatform;
    public String sceneTag;

    public VerifyResumeHandler(FragmentActivity activity, SuccessCallback<T> callback, SuccessCallback resultCallback,
                               String onekeyPlatform, String sceneTag) {
        super(activity);
        this.callback = callback;
        this.resultCallback = resultCallback;
        this.onekeyPlatform = onekeyPlatform;
        this.sceneTag = sceneTag;
    }

    @Override
    public Observable<T> errorResume(ApiException exception, FragmentActivity activity) {
        LogUtils3.log("VerifyResumeHandler.errorResume", "exception = " + exception,
                "platform = " + onekeyPlatform + ", scene = " + sceneTag);
        return Observable.error(exception);
    }
}
