package com.meituan.epassport.manage.customerv2.bindphone;

import com.meituan.epassport.base.ui.IView;

import java.util.Map;

/**
 * Last step of finding an account: bind a new phone to it.
 */
public interface IFindAccountBindPhoneView extends IView {

    void onSendNewPhoneSmsCodeSuccess();

    void onSendNewPhoneSmsCodeFailed(Throwable throwable);

    void onSubmitNewPhoneSuccess();

    void onSubmitNewPhoneFailed(Throwable throwable);

    /**
     * The phone is bound to another account already; params are the request to repeat if the user
     * confirms binding it anyway.
     */
    void onCurrentAccountAlreadyBinded(Map<String, Object> params, String message);
}
