/*
 * Holds the result of a single sign-on login: the single sign-on ID, a client ID, the account and
 * the first-login type, all as public strings.
 */
package com.meituan.msi.api.sso.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public final class SsoLoginResp {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5588691419427911034L);
    }

    /**
     * <pre>
     * 单点ID
     * </pre>
     */
    public String ssoId;
    /**
     * <pre>
     * ba系统点ID
     * </pre>
     */
    public String baClientId;

    public String account;

    /**
     * Has the same name and type as GetSsoAccountListResp.firstLoginType, and no accepted values
     * are fixed here.
     */
    public String firstLoginType;
}
