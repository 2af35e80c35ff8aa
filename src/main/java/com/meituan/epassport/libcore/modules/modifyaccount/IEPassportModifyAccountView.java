package com.meituan.epassport.libcore.modules.modifyaccount;

import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of EPassportModifyAccountPresenter.
 */
public interface IEPassportModifyAccountView extends IView {
    void changeSuccess();

    void changeFailed(Throwable throwable);
}
