/*
 * Base for bundle listeners that fixes their event group to "MRNBundleListener" and leaves
 * onBundleDidFetch empty for subclasses to override.
 */
package com.meituan.android.mrn.event.listeners;

import com.meituan.android.mrn.event.AbstractEventSource;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class AbstractBundleListener extends AbstractEventSource implements BundleListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final, so every subclass reports the same group name.
     */
    @Override
    public final String getEventGroup() {
        return "MRNBundleListener";
    }

    @Override
    public void onBundleDidFetch(BundleDidFetchEvent event) {

    }
}
