/*
 * Holds the request to switch to another employee card, selected by its numeric account ID with an
 * optional login name.
 */
package com.meituan.msi.api.sso.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public final class SwitchSsoAccountReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2680255174176026500L);
    }

    /**
     * Only accountId is marked required, so this may be left unset.
     */
    public String loginName;
    /**
     * 员卡ID
     */
    @MsiParamChecker(required = true)
    public long accountId;
}
