package com.meituan.epassport.manage.modifyaccount;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Changing the login name: gets the current account, then changes it.
 */
public interface IEPassportModifyPresenter extends IBasePresenter {

    void changeAccount(String newLogin);

    void getAccountInfo();
}
