/*
 * Release build constants for the network plugin package; loading the class passes its own fixed
 * number to Paladin.record.
 */
package com.meituan.passport.standard.networkpulgin;

import com.meituan.android.paladin.Paladin;

public final class NetworkPluginConfig {
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String packageName = "com.meituan.passport.standard.networkpulgin";

    static {
        Paladin.record(-5013334970107948043L);
    }
}
