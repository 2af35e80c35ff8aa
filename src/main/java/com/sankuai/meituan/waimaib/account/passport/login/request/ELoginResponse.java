/*
 * Response for the epass set request: BaseResponse carries LoginInfo as its data, and the class
 * adds a public title string next to it.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * <li>描述信息：登录E坊接口所用类</li>
 */
public class ELoginResponse extends BaseResponse<LoginInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2905314426538230950L);
    }

    public ELoginResponse() {
    }

    /**
     * Public and not final, so it holds whatever value is assigned to it; it stays null until
     * then.
     */
    public String title;

}
