/*
 * Adapts the recce core's offline load outcome to the Android recce offline loader's result
 * callback. The constructor stores a ResultCallback2 and the ResourceSpec being loaded. The core
 * then calls onSuccess or onFailed, and each call builds one result with a ResultBuilder and hands
 * it to callback.onResult. On success the result carries a LoadedResource view whose key, version
 * and source come from the core's arguments and whose request name is read from the ResourceSpec.
 */
package com.meituan.android.mtb.container.uniffi;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.offline.ResourceReadyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uniffi.mtb_container_recce_core.OfflineSource;
import uniffi.mtb_container_recce_core.RecceRootViewOfflineCallback;

public final class OfflineLoadCallback implements RecceRootViewOfflineCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6951403547847857103L);
    }

    /**
     * Gets exactly one result per onSuccess or onFailed call and is not null-checked, so a null
     * callback throws when either method runs.
     */
    public com.meituan.android.recce.offline.ResultCallback2<com.meituan.android.recce.offline.loader.LoadedResource> callback;

    /**
     * Read only when getRequestName is called, through this field, so a later change to the field
     * is seen by a resource already delivered.
     */
    public com.meituan.android.recce.offline.loader.ResourceSpec loader;

    public OfflineLoadCallback(com.meituan.android.recce.offline.ResultCallback2<com.meituan.android.recce.offline.loader.LoadedResource> callback,
            com.meituan.android.recce.offline.loader.ResourceSpec loader) {
        // When PatchProxy reports support for this constructor, the arguments go to
        // PatchProxy.accessDispatch instead and both fields stay null.
        if (PatchProxy.isSupport(new Object[]{callback, loader}, this, changeQuickRedirect, false, "1658de87553974ac0c1d62e780d0685f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback, loader}, this, changeQuickRedirect, false, "1658de87553974ac0c1d62e780d0685f");
            return;
        }
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public final void onSuccess(final String name, final String version, final OfflineSource offlineSource) {
        // When PatchProxy applies here, no resource is built and callback is not called by this
        // method.
        if (PatchProxy.isSupport(new Object[]{name, version, offlineSource}, this, changeQuickRedirect, false, "3aeaf7a75751712810ed6b0d883751d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, version, offlineSource}, this, changeQuickRedirect, false, "3aeaf7a75751712810ed6b0d883751d1");
            return;
        }
        // name, version and offlineSource are captured from this call, so getKey(), getVersion() and getSource() always
        // return these values. getRequestName() asks the loader again on every call.
        com.meituan.android.recce.offline.loader.LoadedResource res = new com.meituan.android.recce.offline.loader.LoadedResource() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String getKey() {
                return name;
            }

            @Override
            public final String getRequestName() {
                return loader.getName();
            }

            @Override
            public final String getVersion() {
                return version;
            }

            @Override
            public final ResourceReadyCallback.RecceOfflineSource getSource() {
                ResourceReadyCallback.RecceOfflineSource source = null;
                // Of the four getters only getSource checks PatchProxy; when it applies, the
                // dispatched value is returned instead of the mapping below.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26484148ca12237e7235bf3991b2b5ae", 4611686018427387904L)) {
                    return (ResourceReadyCallback.RecceOfflineSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26484148ca12237e7235bf3991b2b5ae");
                }
                // CACHE maps to NET_CACHE and NETWORK to NET. A constant not listed here leaves
                // source null. A null offlineSource throws NullPointerException when getSource() runs.
                switch (offlineSource) {
                    case CACHE:
                        source = ResourceReadyCallback.RecceOfflineSource.NET_CACHE;
                        break;
                    case PRESET:
                        source = ResourceReadyCallback.RecceOfflineSource.PRESET;
                        break;
                    case NETWORK:
                        source = ResourceReadyCallback.RecceOfflineSource.NET;
                        break;
                    case DEBUG:
                        // Returning at once gives the same result as storing DEBUG in source and
                        // breaking, so the order of the cases has no effect.
                        return ResourceReadyCallback.RecceOfflineSource.DEBUG;
                }
                return source;
            }
        };

        com.meituan.android.recce.result.ResultBuilder<com.meituan.android.recce.offline.loader.LoadedResource> result = new com.meituan.android.recce.result.ResultBuilder<>();
        // Success sets success to true and data to the resource. onFailed sets success to false and message to the
        // message, and leaves data unset.
        result.success = true;
        result.data = res;
        // The getters are read only by the receiver, so an unmapped or null offlineSource surfaces
        // only when the receiver calls getSource, not here.
        callback.onResult(result.build());
    }

    @Override
    public final void onFailed(String msg) {
        // No resource object is made on failure; msg is passed through exactly as given, including
        // null or empty text.
        com.meituan.android.recce.result.ResultBuilder<com.meituan.android.recce.offline.loader.LoadedResource> result = new com.meituan.android.recce.result.ResultBuilder<>();
        result.success = false;
        result.message = msg;
        callback.onResult(result.build());
    }
}
