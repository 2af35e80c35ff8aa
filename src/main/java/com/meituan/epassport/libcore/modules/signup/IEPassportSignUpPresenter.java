package com.meituan.epassport.libcore.modules.signup;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 手机号注册
 */
public interface IEPassportSignUpPresenter extends IBasePresenter {

    void sendSms(int prefixNumber, String mobile);

    void signUp(int prefixNumber, String mobile, String smsCode);

    void signUp(int prefixNumber, String mobile, String smsCode, String verifyType);

    void signUp(int prefixNumber, String mobile, String smsCode, String verifyType, String ext_channel);
}
