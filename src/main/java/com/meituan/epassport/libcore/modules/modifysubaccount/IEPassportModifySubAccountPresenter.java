/*
 * Contract for the sub-account presenter: one query call and four update calls, each keyed by an
 * account id and extending IBasePresenter.
 */
package com.meituan.epassport.libcore.modules.modifysubaccount;

import com.meituan.epassport.base.IBasePresenter;

public interface IEPassportModifySubAccountPresenter extends IBasePresenter {
    void modifySubAccount(String accountId, String nickName, String mail, int gender, String phone);

    void modifySubAccountName(String accountId, String name);

    void modifySubAccountPassword(String accountId, String password);

    void modifySubAccountPhone(String accountId, int countryCode, String phone);

    void querySubAccountInfo(String accountId);
}
