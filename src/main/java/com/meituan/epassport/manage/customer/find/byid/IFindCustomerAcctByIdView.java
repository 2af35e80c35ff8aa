package com.meituan.epassport.manage.customer.find.byid;

import com.meituan.epassport.manage.customer.find.IVerifyView;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

import java.util.List;
import java.util.Map;

/**
 * Callbacks of finding the accounts of a customer by its id, the qualification types, and submitting the chosen account.
 */
public interface IFindCustomerAcctByIdView extends IVerifyView {

    void onFindCustomerAcctInfoByIdSuccess(List<CustomerAccountInfo.AccountInfo> accountList);

    void onFindCustomerAcctInfoByIdFailed(Throwable e);

    void onGetQualificationTypesSuccess(Map<String, String> qualificationTypes);

    void onGetQualificationTypesFailed(Throwable e);

    void onSubmitSuccess();

    void onSubmitFailed(Throwable e);
}
