/*
 * Holds the response of refreshing the single sign-on session, which is only the new single
 * sign-on ID string.
 */
package com.meituan.msi.api.sso.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public final class RefreshSsoIdResp {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3496635688821070569L);
    }
    /**
     * <pre>
     * 单点ID
     * </pre>
     */
    public String ssoId;

}
