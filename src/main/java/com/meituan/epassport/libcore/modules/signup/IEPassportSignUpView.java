package com.meituan.epassport.libcore.modules.signup;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

/**
 * The sign-up page: the SMS code was sent or not, the sign-up succeeded or failed.
 */
public interface IEPassportSignUpView extends IView {

    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable e);

    void onSignUpSuccess(TokenBaseModel registerInfoModel);

    void onSignUpFailed(Throwable e);
}
