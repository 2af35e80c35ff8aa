/*
 * Feature switch that answers false for every feature name it is asked about.
 */
package com.meituan.msc.modules.container;

import com.meituan.android.paladin.Paladin;

public final class FeatureGate {
    static {
        Paladin.record(-179966865902191447L);
    }

    public static boolean isEnabled(String featureName) {
        return false;
    }
}
