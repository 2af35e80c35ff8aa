/*
 * Build constants for the network-status Flutter plugin: a release build with DEBUG off and its
 * package name.
 */
package com.sankuai.meituan.mtf_net_status;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NetStatusBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.sankuai.meituan.mtf_net_status";
    static {
        Paladin.record(1108499857328785382L);
    }
}
