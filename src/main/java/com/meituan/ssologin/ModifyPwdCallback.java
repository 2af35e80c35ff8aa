/*
 * Dialog listener that PwdLoginObserver shows for response codes 20003 and 20022. Confirming opens
 * the forget-password flow with the account, the response data and a number picked from the
 * response code. Cancelling does nothing.
 */
package com.meituan.ssologin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.business.ForgetPasswordHelper;

/**
 * 修改密码的异常回调
 */
public final class ModifyPwdCallback implements DialogHelper.ConfirmListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PwdLoginObserver observer;
    public final LoginResponse response;

    public ModifyPwdCallback(PwdLoginObserver observer, LoginResponse response) {
        this.observer = observer;
        this.response = response;
    }

    @Override
    public final void onConfirm() {
        // 20022 passes 1 and 20003 passes 2. Any other code, such as 20025, makes confirm do
        // nothing.
        if (response.getCode() == 20022) {
            ForgetPasswordHelper.openForgetPassword(observer.activity, observer.account, 1, response.getData());
        } else if (response.getCode() == 20003){
            ForgetPasswordHelper.openForgetPassword(observer.activity, observer.account, 2, response.getData());
        }
    }

    @Override
    public final void onCancel() {
    }
}
