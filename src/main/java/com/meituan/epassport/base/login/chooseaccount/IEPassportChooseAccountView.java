package com.meituan.epassport.base.login.chooseaccount;

import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

import java.util.List;

/**
 * The account choice shown when a mobile number belongs to several accounts: the list, the login
 * with the chosen one, and the third-party bind that may follow it.
 */
public interface IEPassportChooseAccountView extends IView {

    void onInitAccountList(List<NeedAcctSwitch> accountList);

    void onLoginSuccess(TokenBaseModel data);

    void onLoginException(Throwable e);

    void onWxBindSuccess();

    void onWxBindFail(Throwable e);

    void onNationBindSuccess();

    void onNationBindFail(Throwable e);
}
