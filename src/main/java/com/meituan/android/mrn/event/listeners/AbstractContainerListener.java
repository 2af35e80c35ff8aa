/*
 * Base for container listeners that fixes their event group to "MRNContainerListener" and gives
 * empty defaults for the four container lifecycle callbacks, so a subclass overrides only the
 * events it needs. getEventGroup is final, so all subclasses share one group name.
 */
package com.meituan.android.mrn.event.listeners;

import com.meituan.android.mrn.event.AbstractEventSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractContainerListener extends AbstractEventSource implements ContainerListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String getEventGroup() {
        // If PatchProxy reports a replacement for this method, its result is returned and the
        // constant below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a043eec39ad4fdd07503acfe7a1de75", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a043eec39ad4fdd07503acfe7a1de75");
        }
        return "MRNContainerListener";
    }

    /**
     * No-op default; the other three lifecycle callbacks below follow the same pattern.
     */
    @Override
    public void onContainerWillCreate(ContainerWillCreateEvent event) {

    }

    @Override
    public void onContainerDidAppear(ContainerDidAppearEvent event) {

    }

    @Override
    public void onContainerWillDisappear(ContainerWillDisappearEvent event) {

    }

    @Override
    public void onContainerWillRelease(ContainerWillReleaseEvent event) {

    }
}
