/*
 * Holds two permission token constants, each a "pt-" prefix joined to a fixed string, registered
 * with Paladin.
 */
package com.meituan.msi.privacy.permission;

import com.meituan.android.paladin.Paladin;

public final class PermissionTokens {

    public static final String TOKEN_ONE = "pt-" + "PLACEHOLDER_TOKEN_1";
    public static final String TOKEN_TWO = "pt-" + "PLACEHOLDER_TOKEN_2";

    static {
        Paladin.record(7151859722566190938L);
    }
}
