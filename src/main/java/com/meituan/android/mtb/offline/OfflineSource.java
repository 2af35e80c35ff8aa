package com.meituan.android.mtb.offline;

/**
 * Where an offline package came from, on the Java side; converts by name to and from the FFI
 * enum (uniffi.offline_rs_ffi.OfflineSource), which has the same constants.
 */
public enum OfflineSource {
    PRESET,
    CACHE,
    NETWORK,
    DEBUG;

    public static OfflineSource convert(uniffi.offline_rs_ffi.OfflineSource source) {
        return source == null ? null : valueOf(source.name());
    }

    public static uniffi.offline_rs_ffi.OfflineSource convert(OfflineSource source) {
        return source == null ? null : uniffi.offline_rs_ffi.OfflineSource.valueOf(source.name());
    }
}
