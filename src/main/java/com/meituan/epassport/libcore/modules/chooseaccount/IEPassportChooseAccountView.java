package com.meituan.epassport.libcore.modules.chooseaccount;

import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.ui.IView;

import java.util.List;

/**
 * The page that lists the accounts of one phone number: the list to show, the login with the
 * chosen account, and the WeChat bind that may follow it.
 */
public interface IEPassportChooseAccountView extends IView {

    void onInitAccountList(List<NeedAcctSwitch> list);

    void onLoginSuccess(MobileSwitchResponse response);

    void onLoginException(Throwable t);

    void onWxBindSuccess();

    void onWxBindFail(Throwable t);
}
