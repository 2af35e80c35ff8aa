/*
 * Holds the logout argument; eventFrom defaults to "passive", and IMtLogin.logout takes its
 * passive branch for every value other than "user".
 */
package com.meituan.msi.adapter.mtlogin;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class MtLogoutParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String eventFrom = "passive";

    static {
        Paladin.record(2807787393995481347L);
    }
}
