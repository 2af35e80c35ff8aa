package com.meituan.epassport.libcore.modules.registersubaccount;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Registers a sub-account under the current account.
 */
public interface IEPassportRegisterSubAccountPresenter extends IBasePresenter {
    void signUpSubAccount(String name, String password, int areaIntCode, String phone, String subAccountName);
}
