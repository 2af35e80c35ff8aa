/*
 * Response model for bizLogin, returning the biz login token, user name and masked mobile number
 * as strings. Any field left unset stays null.
 */
package com.meituan.msi.api.bizaccount.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class BizLoginResp {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * biz 登录态
     **/
    public String bizLoginToken;

    /**
     * biz 账户的用户名
     **/
    public String userName;

    /**
     * 用户手机号（脱敏）
     */
    public String maskMobile;

    static {
        Paladin.record(1373677116666982471L);
    }
}
