package com.meituan.epassport.manage.customer.phoneinactive.chooseaccount;

import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

/**
 * The account confirmed in ChooseAccDialogFragment.
 */
public interface ChooseAccCallback {

    void onSelectAcct(CustomerAccountInfo.AccountInfo accountInfo);
}
