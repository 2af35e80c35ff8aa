/*
 * Request model for removeBizAccount, naming the account by loginName, the same field that
 * GetBizAccountListResp entries carry. MsiParamChecker marks it as required.
 */
package com.meituan.msi.api.bizaccount.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public final class RemoveBizAccountReq {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 要移除的 biz 账户登录名
     **/
    @MsiParamChecker(required = true)
    public String loginName;

    static {
        Paladin.record(5276050826041425782L);
    }
}
