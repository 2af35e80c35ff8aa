package com.meituan.epassport.base.login.chooseaccount;

import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;

import java.util.List;

/**
 * Logs in with the account chosen from the list (identified by its ticket), optionally binding a
 * WeChat code or a national eID ticket afterwards.
 */
public interface IEPassportChooseAccountPresenter {

    void setAccountListData(List<NeedAcctSwitch> list);

    void chooseAndLogin(MobileInfoNew mobileInfoNew, String ticket);

    void chooseAccountLoginAndBindWX(MobileInfoNew mobileInfoNew, String ticket, String code);

    void chooseAccountLoginAndBindNation(MobileInfoNew mobileInfoNew, String ticket, String nationTicket);

    void onHiddenChanged(boolean hidden);

    void onPause();

    void onDestroy();
}
