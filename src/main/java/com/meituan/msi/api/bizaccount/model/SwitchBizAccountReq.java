/*
 * Request model for switchBizAccount, naming the target account by loginName, the same field that
 * GetBizAccountListResp entries carry. MsiParamChecker marks it as required.
 */
package com.meituan.msi.api.bizaccount.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public final class SwitchBizAccountReq {
    public static ChangeQuickRedirect changeQuickRedirect;

    /* 
    要切换到的 biz 账户登录名 
    */
    @MsiParamChecker(required = true)
    public String loginName;

    static {
        Paladin.record(7584665246003671662L);
    }
}
