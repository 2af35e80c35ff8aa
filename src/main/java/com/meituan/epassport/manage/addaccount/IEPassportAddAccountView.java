package com.meituan.epassport.manage.addaccount;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of adding a sub-account.
 */
public interface IEPassportAddAccountView extends IView {

    void onAddAccountSuccess(TokenBaseModel model);

    void onAddAccountFailed(Throwable throwable);
}
