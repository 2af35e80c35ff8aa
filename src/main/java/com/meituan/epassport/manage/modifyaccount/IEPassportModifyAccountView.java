package com.meituan.epassport.manage.modifyaccount;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;

/**
 * Callbacks of changing the login name: the current account, then the change.
 */
public interface IEPassportModifyAccountView extends IView {

    void onGetCurrentAccountSuccess(BizInfoResult bizInfoResult);

    void onGetCurrentAccountFailed(Throwable throwable);

    void changeSuccess();

    void changeFailed(Throwable e);
}
