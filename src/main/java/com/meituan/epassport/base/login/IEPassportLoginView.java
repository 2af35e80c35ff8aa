package com.meituan.epassport.base.login;

import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of EPassportLoginPresenter: login results, SMS results, the follow-up steps a login
 * can require (bind phone, choose one of several accounts) and the third-party bind that rides
 * along with a login.
 */
public interface IEPassportLoginView extends IView {

    void onLoginSuccess(TokenBaseModel model);

    void onLoginFailed(Throwable e);

    /**
     * Server code 1004: no account belongs to the mobile number.
     */
    void accountNotExisted(String message);

    void onWxBindSuccess();

    void onWxBindFail(Throwable e);

    /**
     * The account has no mobile number yet; token is the access token of the login just made.
     */
    void onNeedBindPhone(AccountInfoNew accountInfo, String token);

    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable e);

    /**
     * Server code 1046: the mobile number belongs to several accounts.
     */
    void onNeedChooseAccount(MobileInfoNew mobileInfo, MobileSwitchResponse response, String bindType, String ticket);

    void onNationBindSuccess();

    void onNationBindFail(Throwable e);
}
