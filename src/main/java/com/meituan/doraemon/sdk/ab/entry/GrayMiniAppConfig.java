/*
 * Carries a gray lookup result, the mini-app id and an optional entry, which are written into
 * rewritten Uris as miniappid and mc_component.
 */
package com.meituan.doraemon.sdk.ab.entry;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class GrayMiniAppConfig {
    static {
        b.a("3b1a54dc2cdb233d5837cdb978c0a4fe");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String entry;
    public String miniAppId;
}
