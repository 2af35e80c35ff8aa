/*
 * Result of a share call: an optional password, the target channel defaulting to -1, and any data
 * returned by the share SDK.
 */
package com.meituan.msi.addapter.share;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class MTShareResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7384621155398777086L);
    }

    /**
     * IMTShare$3 copies this value into a share result before forwarding it.
     */
    public String password;
    // 默认值为 -1
    public int shareTo = -1;
    public Object sdkData;
}
