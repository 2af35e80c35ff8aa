/*
 * Converts result callbacks between the Java OfflineResultCallback and the FFI IOfflineCallback.
 * The payload is translated with OfflineFileConfig.toFfi and fromFfi, so each side receives its
 * own config type.
 */
package com.meituan.android.mtb.offline;

import com.meituan.android.paladin.Paladin;

import uniffi.offline_rs_ffi.IOfflineCallback;
import uniffi.offline_rs_ffi.OfflineSpec;

public final class ResultCallbackBridge {
    static {
        Paladin.record(-4674520180486037217L);
    }

    public static OfflineResultCallback fromRustCallback(IOfflineCallback callback) {
        //noinspection UnnecessaryLocalVariable
        OfflineResultCallback resultCallback =
                new OfflineResultCallback() {
                    @Override
                    public final void onResult(
                            Boolean bResult, OfflineFileConfig offlineFileConfig) {
                        // The flag is passed through unchanged; only the config is converted
                        // before the FFI callback runs.
                        callback.onResponse(bResult, OfflineFileConfig.toFfi(offlineFileConfig));
                    }
                };
        return resultCallback;
    }

    public static IOfflineCallback toRustCallback(OfflineResultCallback callback) {
        //noinspection UnnecessaryLocalVariable
        IOfflineCallback rustCallback =
                new IOfflineCallback() {
                    @Override
                    public final void onResponse(Boolean bResult, OfflineSpec offlineSpec) {
                        // Reverse direction: the FFI spec is converted to an OfflineFileConfig,
                        // and the flag is forwarded as given.
                        callback.onResult(bResult, OfflineFileConfig.fromFfi(offlineSpec));
                    }
                };
        return rustCallback;
    }
}
