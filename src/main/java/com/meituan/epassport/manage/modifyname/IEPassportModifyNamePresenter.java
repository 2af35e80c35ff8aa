package com.meituan.epassport.manage.modifyname;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Changes the account's display name.
 */
public interface IEPassportModifyNamePresenter extends IBasePresenter {

    void changeName(String newName);
}
