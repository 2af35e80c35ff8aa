package com.meituan.epassport.base.loginandsignup;

import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of the combined mobile login/sign-up: the code sent, the login or sign-up made with it, and a WeChat bind after it.
 */
public interface IEPassportLoginOrSignUpView extends IView {

    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable throwable);

    void onLoginOrSignUpSuccess(TokenBaseModel tokenBaseModel);

    void onNeedChooseAccount(MobileInfoNew mobileInfo, MobileSwitchResponse mobileSwitchResult, boolean newUser, String unifyUserToken);

    void onLoginOrSignUpFailed(Throwable throwable);

    void onWxBindSuccess();

    void onWxBindFail(Throwable throwable);
}
