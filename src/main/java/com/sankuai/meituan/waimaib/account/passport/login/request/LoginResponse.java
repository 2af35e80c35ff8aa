/*
 * Response type shared by the account and mobile login requests; BaseResponse supplies the common
 * fields, and its data is typed as LoginInfo.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * <li>描述信息：登录接口所用类</li>
 */
public class LoginResponse extends BaseResponse<LoginInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7165727447974567192L);
    }

    public LoginResponse() {
    }
}
