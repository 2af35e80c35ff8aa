/*
 * Wraps a host OfflineLoader in an IRecceOfflineInstance so the offline_rs bindings can drive it.
 * create returns an anonymous instance that forwards prefetch to init, bundle checks to isValid
 * and resource lookups to load. For a lookup, the binding-side OfflineInfo becomes a host
 * OfflineRequest. The host OfflineFileConfig result is turned back into a binding-side
 * OfflineRequest and handed to the caller's IOfflineCallback, with the request mode and result
 * source enums translated on the way.
 */
package com.meituan.android.mtb.container.offline;

import android.util.Log;

import com.meituan.android.mtb.offline.OfflineFileConfig;
import com.meituan.android.mtb.offline.OfflineLoadMode;
import com.meituan.android.mtb.offline.OfflineLoader;
import com.meituan.android.mtb.offline.OfflineResultCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import java.util.Map;

import uniffi.offline_rs.IOfflineCallback;
import uniffi.offline_rs.IRecceOfflineInstance;
import uniffi.offline_rs.OfflineInfo;
import uniffi.offline_rs.OfflineRequestMode;
import uniffi.offline_rs.OfflineRequest;
import uniffi.offline_rs.OfflineSource;

public final class OfflineLoaderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "IRecceOfflineLoader";

    static {
        Paladin.record(7763047547576292754L);
    }

    /**
     * Builds a new wrapper on each call. The wrapper keeps no state besides the captured loader,
     * so every call on it reaches that same loader.
     */
    public static IRecceOfflineInstance create(OfflineLoader loader) {
        Object[] objArr = {loader};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a hot patch is registered for create, PatchProxy supplies the instance and no wrapper
        // is built here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ba05fa9a2e589068a5036f112e6bbc6f", 4611686018427387904L)) {
            return (IRecceOfflineInstance) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ba05fa9a2e589068a5036f112e6bbc6f");
        }
        final OfflineLoader offlineLoader = loader;

        return new IRecceOfflineInstance() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void prefetch() {
                Log.d(TAG, "prefetch");
                // Only init is triggered here, and no result or failure is reported back to the
                // binding side.
                offlineLoader.init();
            }

            @Override
            public final void getResourcePath(OfflineInfo offlineInfo, Map<String, String> map, final IOfflineCallback callback) {
                Object[] objArr = {offlineInfo, map, callback};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2936ea692aa184c421290399df899752", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2936ea692aa184c421290399df899752");
                    return;
                }
                Log.d(TAG, "getResourcePath");
                // Only an explicit CACHE_ONLY mode selects CacheOnly, and an absent mode or any
                // other mode falls back to SpecifiedOnly. For example, a mode of CACHE_ONLY yields
                // CacheOnly, while an empty optional yields SpecifiedOnly.
                OfflineLoadMode loadMode = OfflineLoadMode.SpecifiedOnly;
                SimpleOptional<OfflineRequestMode> mode = offlineInfo.getMode();
                if (!(mode.isEmpty() || !mode.get().equals(OfflineRequestMode.CACHE_ONLY))) {
                    loadMode = OfflineLoadMode.CacheOnly;
                }
                // An absent variant is sent as an empty string, so the host request always gets a
                // non-null variant. The map is forwarded exactly as it was given.
                offlineLoader.load(new com.meituan.android.mtb.offline.OfflineRequest(
                        offlineInfo.getName(),
                        offlineInfo.getVariant().isEmpty() ? "" : offlineInfo.getVariant().get(),
                        loadMode
                ), map, new OfflineResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(Boolean success, OfflineFileConfig result) {
                        Object[] objArr = {success, result};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1768b9475e5e968f59b90870f225f5a5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1768b9475e5e968f59b90870f225f5a5");
                            return;
                        }
                        // CACHE is the starting value, so a source outside the four listed cases
                        // is reported as CACHE.
                        OfflineSource offlineSource = OfflineSource.CACHE;
                        switch (result.source) {
                            case NETWORK:
                                offlineSource = OfflineSource.NETWORK;
                                break;
                            case CACHE:
                                offlineSource = OfflineSource.CACHE;
                                break;
                            case PRESET:
                                offlineSource = OfflineSource.PRESET;
                                break;
                            case DEBUG:
                                offlineSource = OfflineSource.DEBUG;
                                break;
                        }
                        // The reply reuses the binding's OfflineRequest type. It is filled
                        // positionally with the key, path and checksum, then the mapped source and
                        // the version from the host result.
                        OfflineRequest response = new OfflineRequest(
                                result.key,
                                result.path,
                                result.checksum,
                                offlineSource,
                                result.version
                        );
                        // The success flag is passed on exactly as the host reported it, together
                        // with the converted record.
                        callback.onResponse(success, response);
                    }
                });
            }

            @Override
            public final Boolean checkBundleCache(String bundleName, String bundleVersion) {
                // The host loader answers this synchronously, unlike getResourcePath, which
                // replies through the callback.
                return offlineLoader.isValid(bundleName, bundleVersion);
            }
        };
    }
}
