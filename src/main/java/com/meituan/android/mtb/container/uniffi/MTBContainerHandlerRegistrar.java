/*
 * Registers a new PageContextImpl with the Recce core when registerHandlers is called, each call
 * passing a fresh instance.
 */
package com.meituan.android.mtb.container.uniffi;

import com.meituan.android.paladin.Paladin;

import uniffi.mtb_container_recce_core.RecceFunctions;

public final class MTBContainerHandlerRegistrar {
    static {
        Paladin.record(-7254077231355806184L);
    }

    public static void registerHandlers() {
        RecceFunctions.registerPageContext(new PageContextImpl());
    }
}
