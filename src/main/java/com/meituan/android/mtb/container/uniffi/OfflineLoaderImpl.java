/*
 * Serves offline-bundle resource requests from the host's request router by asking the core's
 * RecceRootViewOfflineLoaderImpl for a resource path. handle casts the request to ResourceSpec,
 * and loadResourcePath turns the spec's version config into a PageInfo2. The answer goes back
 * through an OfflineLoadCallback that wraps the caller's ResultCallback2. The provider is looked
 * up once in the constructor from the root view's compat context and kept in resourceProvider.
 */
package com.meituan.android.mtb.container.uniffi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.finance.logger.EventLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.offline.RecceOfflineBundleInfo;
import com.meituan.android.recce.offline.RecceRequestHandler;
import com.meituan.android.recce.offline.RecceRequestRouter;
import com.meituan.android.recce.offline.ResultCallback2;
import com.meituan.android.recce.offline.loader.LoadedResource;
import com.meituan.android.recce.offline.loader.ResourceSpec;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import uniffi.mtb_container_recce_core.PageInfo2;
import uniffi.mtb_container_recce_core.RecceRootView2;
import uniffi.mtb_container_recce_core.RecceRootViewOfflineLoaderImpl;

public final class OfflineLoaderImpl implements RecceRequestHandler {
    public static final String LOG_TAG = "RecceOfflineLoaderImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when the compat context has no offline loader; it is assigned only in the constructor.
     */
    @Nullable
    public RecceRootViewOfflineLoaderImpl resourceProvider;

    static {
        Paladin.record(-481188408578260695L);
    }

    public OfflineLoaderImpl(@NonNull RecceRootView2 rootView2) {
        Object[] args = {rootView2};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1e95932e17a9eb6915abb4d1811fb9ec",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1e95932e17a9eb6915abb4d1811fb9ec");
            return;
        }
        SimpleOptional<RecceRootViewOfflineLoaderImpl> provider = rootView2
                .getCompat()
                .getOfflineLoader();
        // An empty optional and a null optional both leave resourceProvider null.
        if (provider != null && provider.isPresent()) {
            this.resourceProvider = provider.get();
        } else {
            this.resourceProvider = null;
        }
    }

    @Override
    public final void handle(@NonNull Context context, @NonNull RecceRequestRouter.RequestArgs request, @NonNull ResultCallback2 callback) {
        // The request must actually be a ResourceSpec; any other RequestArgs type makes this cast
        // throw ClassCastException.
        loadResourcePath(context, (ResourceSpec) request, callback);
    }

    private boolean hasResourceProvider() {
        return this.resourceProvider != null;
    }

    private void loadResourcePath(@NonNull Context context, @NonNull ResourceSpec resourceSpec, @NonNull ResultCallback2<LoadedResource> resultCallback) {
        Object[] args = {context, resourceSpec, resultCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c4bae05de15fd97e3a99b5907f20e125",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c4bae05de15fd97e3a99b5907f20e125");
            return;
        }

        // The version string is parsed by HornConfigSecurity.parseConfig into a
        // RecceOfflineBundleInfo, typed through a Gson TypeToken; a spec without a version gives a
        // null offlineInfo.
        RecceOfflineBundleInfo offlineInfo = resourceSpec.getVersion() != null
                ? HornConfigSecurity.parseConfig(context, resourceSpec.getVersion(), new TypeToken<RecceOfflineBundleInfo>() {})
                : null;

        PageInfo2 pageInfo;

        // Without parsed info, or with an empty origin version, the page is described by name only
        // and both optionals stay empty. For example, a spec named home with no version yields
        // PageInfo2(home, empty, empty). Otherwise the origin version and the mode are both
        // wrapped, so mode is never sent on its own.
        if (offlineInfo == null || TextUtils.isEmpty(offlineInfo.getOriginVersion())) {
            pageInfo = new PageInfo2(
                    resourceSpec.getName(),
                    SimpleOptional.empty(),
                    SimpleOptional.empty()
            );
        } else {
            pageInfo = new PageInfo2(
                    resourceSpec.getName(),
                    SimpleOptional.of(offlineInfo.getOriginVersion()),
                    SimpleOptional.of(offlineInfo.getMode())
            );
        }

        Log.d(LOG_TAG, "getRecceResourcePath jni will invoke");
        // Records an info event in the offline category, stamped with the current wall-clock time
        // in milliseconds, before the core is called.
        EventLogger.log(
                System.currentTimeMillis(), "Recce-Offline", "离线包",
                "info", "rust 版本离线包逻辑（容器调用）", ""
        );
        // The result reaches the caller through OfflineLoadCallback, which is given both the
        // caller's callback and the spec.
        this.resourceProvider.getRecceResourcePath(pageInfo, new OfflineLoadCallback(resultCallback, resourceSpec));
    }
}
