package com.meituan.epassport.base.signup;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of the mobile sign-up: the SMS code sent, then the sign-up made with it.
 */
public interface IEPassportSignUpView extends IView {

    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable e);

    void onSignUpSuccess(TokenBaseModel model);

    void onSignUpFailed(Throwable e);
}
