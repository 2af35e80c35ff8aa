package com.meituan.epassport.libcore.modules.modifyaccount;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Changes the login name of the current account.
 */
public interface IEPassportModifyPresenter extends IBasePresenter {
    void changeAccount(String username);
}
