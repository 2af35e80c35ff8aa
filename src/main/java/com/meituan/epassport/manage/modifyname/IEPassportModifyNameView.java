package com.meituan.epassport.manage.modifyname;

import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of changing the account's display name.
 */
public interface IEPassportModifyNameView extends IView {

    void changeSuccess();

    void changeFailed(Throwable e);
}
