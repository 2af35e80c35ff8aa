/*
 * Adapts between the Java OfflineLoader and the FFI IRecceOfflineInstance in both directions.
 * Calls map as init to prefetch, load to getResourcePath, and isValid to checkBundleCache.
 * Requests are converted through OfflineRequest and callbacks through ResultCallbackBridge. The
 * wrappers hold no state beyond the captured object, so load results arrive only through the
 * converted callback.
 */
package com.meituan.android.mtb.offline;

import com.meituan.android.finance.logger.EventLogger;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

import uniffi.offline_rs_ffi.IOfflineCallback;
import uniffi.offline_rs_ffi.IRecceOfflineInstance;
import uniffi.offline_rs_ffi.OfflineInfo;

public final class OfflineLoaderBridge {
    static {
        Paladin.record(6342274981770168962L);
    }

    public static OfflineLoader fromRustLoader(IRecceOfflineInstance instance) {
        //noinspection UnnecessaryLocalVariable
        OfflineLoader loader = new OfflineLoader() {
            @Override
            public final void init() {
                instance.prefetch();
            }

            @Override
            public final void load(
                    OfflineRequest request,
                    Map<String, String> extInfo,
                    OfflineResultCallback callback) {
                // Every load writes an info event stamped with the current time before delegating.
                EventLogger.log(
                        System.currentTimeMillis(),
                        "Recce-Offline",
                        "离线包",
                        "info",
                        "rust 版本离线包逻辑",
                        "");
                // Conversion happens before the call, so a null version reaches the FFI side as an
                // empty optional.
                OfflineInfo offlineInfo = OfflineRequest.toRustRequest(request);
                // Wrapping the callback means the FFI response is turned back into an
                // OfflineFileConfig before the caller sees it.
                IOfflineCallback ffiCallback = ResultCallbackBridge.toRustCallback(callback);
                instance.getResourcePath(offlineInfo, extInfo, ffiCallback);
            }

            @Override
            public final boolean isValid(String bundleName, String version) {
                return instance.checkBundleCache(bundleName, version);
            }
        };
        return loader;
    }

    /**
     * Reverse of fromRustLoader: the FFI methods forward to the Java loader, and the FFI request
     * and callback are converted back to Java types.
     */
    private static IRecceOfflineInstance toRustLoader(OfflineLoader loader) {
        //noinspection UnnecessaryLocalVariable
        IRecceOfflineInstance instance =
                new IRecceOfflineInstance() {
                    @Override
                    public final void prefetch() {
                        loader.init();
                    }

                    @Override
                    public final void getResourcePath(
                            OfflineInfo request,
                            Map<String, String> extInfo,
                            IOfflineCallback callback) {
                        loader.load(
                                OfflineRequest.fromRustRequest(request),
                                extInfo,
                                ResultCallbackBridge.fromRustCallback(callback));
                    }

                    @Override
                    public final Boolean checkBundleCache(String bundleName, String version) {
                        // The primitive boolean from isValid is autoboxed into the Boolean the FFI
                        // interface declares.
                        return loader.isValid(bundleName, version);
                    }
                };
        return instance;
    }
}
