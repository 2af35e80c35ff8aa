/*
 * Maps between the app-side OfflineLoadMode and the FFI OfflineRequestMode in both directions,
 * falling back to the specified-only mode whenever a value is absent or unhandled.
 */
package com.meituan.android.mtb.offline;

import com.meituan.android.paladin.Paladin;

import com.belnonex.lib.SimpleOptional;

import uniffi.offline_rs_ffi.OfflineRequestMode;

public final class LoadModeConverter {

    static {
        Paladin.record(8906994401198440833L);
    }

    public static OfflineLoadMode fromRequestMode(SimpleOptional<OfflineRequestMode> requestMode) {
        // An empty optional yields SpecifiedOnly, so a request without a mode behaves like one
        // that asked for SPECIFIED_ONLY.
        if (requestMode.isEmpty()) {
            return OfflineLoadMode.SpecifiedOnly;
        }
        switch (requestMode.get()) {
            case SPECIFIED_ONLY:
                return OfflineLoadMode.SpecifiedOnly;

            case CACHE_ONLY:
                return OfflineLoadMode.CacheOnly;
        }
        // Reached for any constant the switch does not handle.
        return OfflineLoadMode.SpecifiedOnly;
    }

    public static OfflineRequestMode toRequestMode(OfflineLoadMode loadMode) {
        switch (loadMode) {
            case SpecifiedOnly:
                return OfflineRequestMode.SPECIFIED_ONLY;

            case CacheOnly:
                return OfflineRequestMode.CACHE_ONLY;
        }
        // Same fallback in the outgoing direction.
        return OfflineRequestMode.SPECIFIED_ONLY;
    }
}
