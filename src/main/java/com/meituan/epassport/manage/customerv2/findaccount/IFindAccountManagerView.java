package com.meituan.epassport.manage.customerv2.findaccount;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

import java.util.List;

/**
 * First step of finding an account: the accounts of a person or company, then the ways the chosen
 * one can be verified.
 */
public interface IFindAccountManagerView extends IView {

    void onFindCustomerAcctInfoByIdSuccess(List<CustomerAccountInfo.AccountInfo> accountInfoList);

    void onFindCustomerAcctInfoByIdFailed(Throwable error);

    void onFindCategorySuccess(CategoryInfo categoryInfo);

    void onFindCategoryFailed(Throwable error);
}
