package com.meituan.epassport.libcore.modules.modifypassword;

import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of EPassportModifyPasswordPresenter.
 */
public interface IEPassportModifyPasswordView extends IView {
    void onModifyPasswordSuccess();

    void onModifyPasswordFailed(Throwable throwable);
}
