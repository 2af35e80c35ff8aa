package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;
import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;

/**
 * The account/mobile login page: SMS code sent or not, login succeeded or failed, the account
 * does not exist, one phone holds several accounts (choose one), the account needs a bound phone,
 * and the WeChat bind that follows a login.
 */
public interface IEPassportLoginViewV2 extends IView {

    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable throwable);

    void onLoginSuccess(TokenBaseModel model);

    void onLoginFailed(Throwable throwable);

    void accountNotExisted(String account);

    void onNeedChooseAccount(MobileInfoNew mobileInfoNew, MobileSwitchResponse response, boolean rememberPW, String password, String sessionId);

    void onNeedBindPhone(AccountInfoNew accountInfoNew, String accessToken);

    void onWxBindSuccess();

    void onWxBindFail(Throwable throwable);
}
