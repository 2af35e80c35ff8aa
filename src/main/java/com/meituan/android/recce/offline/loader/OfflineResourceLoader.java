/*
 * Serves offline resource requests from the request router. handle receives the arguments as a
 * ResourceSpec and starts either a bundle load or a resource resolve through RecceOfflineManager3.
 * LoadCallback turns that manager's ready or error notification into a Result2 and passes it to
 * the caller's ResultCallback2. On success, the result carries a LoadedResource whose key, source
 * and version come from the notification and whose name comes from the request.
 */
package com.meituan.android.recce.offline.loader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.offline.RecceOfflineManager3;
import com.meituan.android.recce.offline.RecceRequestHandler;
import com.meituan.android.recce.offline.RecceRequestRouter;
import com.meituan.android.recce.offline.ResourceReadyCallback;
import com.meituan.android.recce.offline.ResultCallback2;
import com.meituan.android.recce.result.Result2;
import com.meituan.android.recce.result.ResultBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OfflineResourceLoader implements RecceRequestHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5597688775718990272L);
    }

    @Override
    public final void handle(@NonNull Context context, @NonNull RecceRequestRouter.RequestArgs args, @NonNull ResultCallback2 callback) {
        // The cast throws ClassCastException unless the router passes a ResourceSpec here.
        loadResource(context, (ResourceSpec) args, callback);
    }

    private void loadResource(@NonNull Context context, @NonNull ResourceSpec request, @NonNull ResultCallback2<LoadedResource> callback) {
        Object[] objArr = {context, request, callback};
        ChangeQuickRedirect changeQuickRedirect = OfflineResourceLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1fc08fd506517fb04de80b5defba9039", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1fc08fd506517fb04de80b5defba9039");
            return;
        }
        final LoadCallback loadCallback = new LoadCallback(request, callback);
        // Preload requests go to loadBundle and all others to resolveResource; both get the same
        // name, version and callback.
        if (request.isPreload()) {
            RecceOfflineManager3.loadBundle(context, request.getName(), request.getVersion(), loadCallback);
        } else {
            RecceOfflineManager3.resolveResource(context, request.getName(), request.getVersion(), loadCallback);
        }
    }

    /**
     * Adapts the manager's ready and error notifications into a single Result2 for the stored
     * callback; each instance is built for one request.
     */
    public static final class LoadCallback implements ResourceReadyCallback {

        public ResourceSpec request;

        public ResultCallback2<LoadedResource> callback;

        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadCallback(ResourceSpec request, ResultCallback2<LoadedResource> callback) {
            Object[] objArr = {request, callback};
            ChangeQuickRedirect changeQuickRedirect = LoadCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d9ec259a9579be3bd9823f4481851753", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d9ec259a9579be3bd9823f4481851753");
                return;
            }
            this.request = request;
            this.callback = callback;
        }

        @Override
        public final void onReady(final String key, final String version, final RecceOfflineSource source) {
            // Key, version and source are captured from this notification, so getVersion reports
            // what was loaded rather than what was asked for. getRequestName reads the request
            // field on each call, so it follows any later reassignment of that field.
            LoadedResource loadedResource = new LoadedResource() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final String getKey() {
                    return key;
                }

                @Override
                public final RecceOfflineSource getSource() {
                    return source;
                }

                @Override
                public final String getRequestName() {
                    return request.getName();
                }

                @Override
                public final String getVersion() {
                    return version;
                }
            };
            // A success result sets data and leaves message unset.
            ResultBuilder<LoadedResource> builder = new ResultBuilder<>();
            builder.success = true;
            builder.data = loadedResource;
            this.callback.onResult(builder.build());
        }

        @Override
        public final void onError(String message) {
            // A failure result carries only the message, passed through as given even when null.
            ResultBuilder<LoadedResource> builder = new ResultBuilder<>();
            builder.success = false;
            builder.message = message;
            Result2 result = builder.build();
            this.callback.onResult(result);
        }
    }
}
