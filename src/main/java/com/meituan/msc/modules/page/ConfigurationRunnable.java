/*
 * Applies a configuration change that the page stored earlier, so that each stored value is
 * handled at most once.
 */
package com.meituan.msc.modules.page;

import android.content.res.Configuration;

final class ConfigurationRunnable implements Runnable {
    private final Page page;

    public ConfigurationRunnable(Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        if (page.pendingConfiguration != null) {
            final Configuration newConfig = page.pendingConfiguration;
            // The field is cleared before the handler runs, so a second run of this runnable finds
            // null and does nothing.
            page.pendingConfiguration = null;
            Page.onConfigChanged(page, newConfig);
        }
    }
}
