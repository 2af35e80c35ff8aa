/*
 * Callbacks a presenter uses to report back to the screen: the outcome of login or sign-up, of
 * sending a code and of wx binding, plus a request to choose an account.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

public interface IEPassportLoginOrSignUpView extends IView {
    void onLoginOrSignUpFailed(Throwable throwable);

    void onLoginOrSignUpSuccess(TokenBaseModel tokenBaseModel);

    void onNeedChooseAccount(MobileInfoNew mobileInfoNew, MobileSwitchResponse mobileSwitchResponse, boolean flag, String mobile, String code);

    void onSendSmsFailed(Throwable throwable);

    void onSendSmsSuccess();

    void onWxBindFail(Throwable throwable);

    void onWxBindSuccess();
}
