package com.meituan.passport.handler.resume;

import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.LogUtils3;

import rx.Observable;

/**
 * Resume step of a one-key (operator) login, holding what the request sent: operator channel,
 * phone, token and, for China Unicom, ticket and encrypted phone. The server's codes that it
 * would resume are not known here, so the error is recorded and passed on to the next step.
 */
public final class OneKeyResumeHandler<T> extends ActivityHandler<T> {
    public String sourceTag;
    public String loginType;
    public String operator;
    public String phone;
    public String ticket;
    public String encryptedPhone;
    public String token;
    public SuccessCallback<T> callback;
    public String sceneTag;

    public OneKeyResumeHandler(FragmentActivity activity, String sourceTag, String loginType, String operator,
                               String phone, String token, SuccessCallback<T> callback, String sceneTag) {
        this(activity, sourceTag, loginType, operator, phone, "", "", token, callback, sceneTag);
    }

    public OneKeyResumeHandler(FragmentActivity activity, String sourceTag, String loginType, String operator,
                               String phone, String ticket, String encryptedPhone, String token,
                               SuccessCallback<T> callback, String sceneTag) {
        super(activity);
        this.sourceTag = sourceTag;
        this.loginType = loginType;
        this.operator = operator;
        this.phone = phone;
        this.ticket = ticket;
        this.encryptedPhone = encryptedPhone;
        this.token = token;
        this.callback = callback;
        this.sceneTag = sceneTag;
    }

    @Override
    public Observable<T> errorResume(ApiException exception, FragmentActivity activity) {
        LogUtils3.log("OneKeyResumeHandler.errorResume", "exception = " + exception,
                "operator = " + operator + ", scene = " + sceneTag);
        return Observable.error(exception);
    }
}
