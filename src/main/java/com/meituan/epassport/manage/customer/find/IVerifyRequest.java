package com.meituan.epassport.manage.customer.find;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Account verification: gets a request code for an account, then runs the Yoda verification with
 * it to get a response code.
 */
public interface IVerifyRequest extends IBasePresenter {

    void getRequestCode(String accountId);

    void getResponseCode(String requestCode);
}
