package com.meituan.epassport.libcore.modules.modifypassword;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Changes the password of the current account.
 */
public interface IEPassportModifyPasswordPresenter extends IBasePresenter {
    void changePassword(String oldPwd, String newPwd);
}
