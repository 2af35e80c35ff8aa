package com.meituan.epassport.libcore.modules.chooseaccount;

import com.meituan.epassport.base.IBasePresenter;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;

import java.util.List;

/**
 * 多账号选择登录
 */
public interface IEPassportChooseAccountPresenter extends IBasePresenter {

    void setAccountListData(List<NeedAcctSwitch> list);

    void chooseAndLogin(MobileInfoNew item, String ticket);

    /**
     * 选择账号登录后绑定微信
     */
    void chooseAccountLoginAndBindWX(MobileInfoNew item, String ticket, String accessToken, String openId);
}
