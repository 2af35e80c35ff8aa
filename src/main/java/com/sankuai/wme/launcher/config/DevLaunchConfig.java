/*
 * Development config base that is enabled and unrestricted by default; subclasses still supply the
 * channel, priority, version code and initialize.
 */
package com.sankuai.wme.launcher.config;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class DevLaunchConfig extends BaseLaunchConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isRestricted() {
        return false;
    }
}
