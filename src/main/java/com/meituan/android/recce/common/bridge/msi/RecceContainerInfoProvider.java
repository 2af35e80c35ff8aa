/*
 * Supplies the MSI portal with a fixed description of this container, built once per provider.
 */
package com.meituan.android.recce.common.bridge.msi;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.context.ContainerContext;
import com.meituan.robust.ChangeQuickRedirect;

public final class RecceContainerInfoProvider implements ContainerContext {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7477342666490993220L);
    }

    /**
     * getContainerInfo returns this same instance on every call.
     */
    public final ContainerInfo containerInfo = new ContainerInfo("1.29.0.11", "mrn", "Recce");

    @Override
    public ContainerInfo getContainerInfo() {
        return containerInfo;
    }
}
