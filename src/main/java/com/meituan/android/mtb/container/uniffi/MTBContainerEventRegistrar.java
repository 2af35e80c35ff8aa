/*
 * Hands a new DeviceInfoProvider to the Recce core through initRecceConfig when registerEvents is
 * called.
 */
package com.meituan.android.mtb.container.uniffi;

import com.meituan.android.paladin.Paladin;

import uniffi.mtb_container_recce_core.RecceFunctions;

public final class MTBContainerEventRegistrar {
    static {
        Paladin.record(3796620127476599940L);
    }

    public static void registerEvents() {
        RecceFunctions.initRecceConfig(new DeviceInfoProvider());
    }
}
