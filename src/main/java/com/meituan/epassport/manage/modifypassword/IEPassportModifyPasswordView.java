package com.meituan.epassport.manage.modifypassword;

import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of changing the password.
 */
public interface IEPassportModifyPasswordView extends IView {

    void onModifyPasswordSuccess();

    void onModifyPasswordFailed(Throwable e);
}
