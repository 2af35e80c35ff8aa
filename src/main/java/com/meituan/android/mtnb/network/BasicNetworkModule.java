/*
 * Registers a JavaScript bridge module with business name "basic", current name "network" and
 * version 0.0.1, and in onInit adds one command, "getNetworkType", handled by
 * GetNetworkTypeCommand.
 */
package com.meituan.android.mtnb.network;

import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BasicNetworkModule extends JsAbstractModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d973b2439bc4cf3d5e8f3e4d22fc62cb");
    }

    public BasicNetworkModule() throws Exception {
    }

    @Override
    public String getBusinessName() {
        return "basic";
    }

    @Override
    public String getCurrentName() {
        return "network";
    }

    @Override
    public String getVersion() {
        return "0.0.1";
    }

    @Override
    public void onInit() throws Exception {
        Object[] objArr = new Object[0];
        // If a replacement for onInit is registered through changeQuickRedirect, PatchProxy
        // dispatches to it and the command registration below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3c53a86de73b006679797e3b1a7d5c2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3c53a86de73b006679797e3b1a7d5c2f");
        } else {
            addCommand("getNetworkType", GetNetworkTypeCommand.class);
        }
    }
}
