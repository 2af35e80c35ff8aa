/*
 * Request parameter model for a biz login call, marked for MSI support; Gson serializes its single
 * flag under the key from_ep_multi_login.
 */
package com.sankuai.meituan.waimaib.account.passport.login.bizaccount;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class BizLoginParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8176121734863967666L);
    }
    /**
     * 是否来自多身份登录.
     */
    @SerializedName("from_ep_multi_login")
    public boolean fromEPMultiLogin;
}
