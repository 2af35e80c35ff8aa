/*
 * Response model holding one flag, isLogin, which stays false until an implementation sets it. It
 * is marked MsiSupport like the other bridge models.
 */
package com.meituan.msi.api.bizaccount.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class BizCheckSessionResp {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否登录
     */
    public boolean isLogin;

    static {
        Paladin.record(-4329695860748146629L);
    }
}
