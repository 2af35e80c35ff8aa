/*
 * Wraps an FFI OfflineLoaderCreator as a Java OfflineCreator. Each createOffline call adapts the
 * MetricsReporter to the FFI reporter type, asks the FFI creator for a new instance, and wraps
 * that instance as an OfflineLoader.
 */
package com.meituan.android.mtb.offline;

import com.meituan.android.paladin.Paladin;

import com.belnonex.lib.SimpleOptional;

import uniffi.offline_rs_ffi.IRecceOfflineInstance;
import uniffi.offline_rs_ffi.OfflineReporter;
import uniffi.offline_rs_ffi.OfflineLoaderCreator;

public final class OfflineCreatorBridge {
    static {
        Paladin.record(3027391549652955639L);
    }

    public static OfflineCreator fromRustCreator(OfflineLoaderCreator creator) {
        //noinspection UnnecessaryLocalVariable
        OfflineCreator loaderCreator =
                new OfflineCreator() {
                    @Override
                    public final OfflineLoader createOffline(MetricsReporter reporter)
                            throws Exception {
                        OfflineReporter adaptedReporter = ReporterAdapters.toFfiReporter(reporter);
                        // The adapted reporter is wrapped with SimpleOptional.of rather than
                        // ofNullable, so it is handed over as a present value.
                        IRecceOfflineInstance instance =
                                creator.createOfflineInstance(SimpleOptional.of(adaptedReporter));
                        return OfflineLoaderBridge.fromRustLoader(instance);
                    }
                };
        return loaderCreator;
    }
}
