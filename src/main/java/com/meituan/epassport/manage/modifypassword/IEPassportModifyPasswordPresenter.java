package com.meituan.epassport.manage.modifypassword;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Changes the password from the old one.
 */
public interface IEPassportModifyPasswordPresenter extends IBasePresenter {

    void changePassword(String oldPwd, String newPwd);
}
