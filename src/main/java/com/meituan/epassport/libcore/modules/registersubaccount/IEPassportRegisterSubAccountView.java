package com.meituan.epassport.libcore.modules.registersubaccount;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.libcore.network.bean.SubAccountBean;

/**
 * Callbacks of EPassportRegisterSubAccountPresenter.
 */
public interface IEPassportRegisterSubAccountView extends IView {
    void onRegisterSubAccSuccess(SubAccountBean subAccountBean);

    void onRegisterSubAccFailed(Throwable throwable);
}
