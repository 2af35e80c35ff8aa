package com.meituan.epassport.manage.customer.find.byaccount;

import com.meituan.epassport.manage.customer.find.IVerifyView;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

/**
 * Callbacks of looking up the customer accounts of a login name.
 */
public interface IFindCustomerAcctByAcctView extends IVerifyView {

    void onGetCustomerAcctInfoByAcctSuccess(CustomerAccountInfo customerAccountInfo);

    void onGetCustomerAcctInfoByAcctFailed(Throwable throwable);
}
