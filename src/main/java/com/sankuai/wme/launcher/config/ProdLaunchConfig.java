/*
 * Production config base that is disabled by default and always restricted, because isRestricted
 * is final and subclasses cannot change it.
 */
package com.sankuai.wme.launcher.config;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ProdLaunchConfig extends BaseLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isRestricted() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
