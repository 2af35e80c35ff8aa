package com.meituan.epassport.manage.customer.phoneinactive.resetpassword;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 校验账号密码
 */
public interface ICustomerResetPasswordPresenter extends IBasePresenter {

    void verifyPassword(String accountId, String password);
}
