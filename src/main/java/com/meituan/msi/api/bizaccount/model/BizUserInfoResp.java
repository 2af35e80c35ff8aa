/*
 * Response model with the same token, user name and masked mobile fields as BizLoginResp, plus a
 * free-form map.
 */
package com.meituan.msi.api.bizaccount.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@MsiSupport
public class BizUserInfoResp {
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

    /**
     * Untyped key-value data for extra user details, null unless an implementation fills it.
     */
    public Map<String, Object> extra;

    static {
        Paladin.record(7503540020675974683L);
    }
}
