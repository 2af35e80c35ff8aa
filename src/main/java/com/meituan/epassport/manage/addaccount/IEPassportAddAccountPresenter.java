package com.meituan.epassport.manage.addaccount;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Adds a sub-account with its login name and password.
 */
public interface IEPassportAddAccountPresenter extends IBasePresenter {

    void addAccount(String account, String password);
}
