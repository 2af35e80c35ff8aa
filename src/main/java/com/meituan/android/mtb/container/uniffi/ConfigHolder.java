/*
 * Mutable holder for one core-side ObjectHandle config, which is set at construction and read or
 * replaced through the public field.
 */
package com.meituan.android.mtb.container.uniffi;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uniffi.mtb_container_recce_core.ObjectHandle;

public final class ConfigHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ObjectHandle config;

    static {
        Paladin.record(-4689365475599059269L);
    }

    public ConfigHolder(@NonNull ObjectHandle config) {
        Object[] args = {config};
        // When PatchProxy reports a redirect on changeQuickRedirect, the constructor body runs
        // through accessDispatch instead, and config is left unassigned here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0d7ddcccb322c85ab1237d4280c161c4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0d7ddcccb322c85ab1237d4280c161c4");
            return;
        }
        this.config = config;
    }

    @NonNull
    private ObjectHandle getConfig() {
        return this.config;
    }

    private void setConfig(@NonNull ObjectHandle config) {
        this.config = config;
    }
}
