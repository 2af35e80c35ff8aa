package com.meituan.passport.handler.resume;

import android.support.v4.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.LogUtils3;

import rx.Observable;

/**
 * Resume step of a login (scene code, e.g. 500, and channel). The server's codes that it would
 * resume are not known here, so the error is recorded and passed on to the next step.
 */
public final class LoginResumeHandler<T> extends ActivityHandler<T> {
    public String sourceTag;
    public int resumeScene;
    public String loginType;
    public String onekeyPlatform;
    public String sceneTag;

    public LoginResumeHandler(FragmentActivity activity, String sourceTag, int resumeScene, String loginType,
                              String onekeyPlatform, String sceneTag) {
        super(activity);
        this.sourceTag = sourceTag;
        this.resumeScene = resumeScene;
        this.loginType = loginType;
        this.onekeyPlatform = onekeyPlatform;
        this.sceneTag = sceneTag;
    }

    @Override
    public Observable<T> errorResume(ApiException exception, FragmentActivity activity) {
        LogUtils3.log("LoginResumeHandler.errorResume", "exception = " + exception,
                "platform = " + onekeyPlatform + ", scene = " + resumeScene + "/" + sceneTag);
        return Observable.error(exception);
    }
}
