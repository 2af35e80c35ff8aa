/*
 * Supplies extra logging parameters to the host logger by copying the custom statistics tags from
 * the core's RecceCustomTagsProvider. The provider is looked up once from the root view's compat
 * context, and getParams then reads its tags again on every call.
 */
package com.meituan.android.mtb.container.uniffi;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.logger.ParamsProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import java.util.HashMap;

import uniffi.mtb_container_recce_core.RecceCustomTagsProvider;
import uniffi.mtb_container_recce_core.RecceRootView2;

public final class RecceLoggerImpl implements ParamsProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the compat context offers no tags provider, and also when the constructor is
     * redirected, because the initializer runs before the constructor body.
     */
    @Nullable
    public RecceCustomTagsProvider delegate = null;

    static {
        Paladin.record(1584441193161723497L);
    }

    public RecceLoggerImpl(@NonNull RecceRootView2 rootView2) {
        Object[] args = {rootView2};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "923f6d45e3ef2680518d0ef7dbea33d1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "923f6d45e3ef2680518d0ef7dbea33d1");
            return;
        }
        SimpleOptional<RecceCustomTagsProvider> provider = rootView2.getCompat().getCustomTagsProvider();
        if (provider != null && provider.isPresent()) {
            this.delegate = provider.get();
        }
    }

    @Override
    public final HashMap<String, Object> getParams() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "03e6e7c11e143c11afdfcf43399eec7a",
                4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "03e6e7c11e143c11afdfcf43399eec7a");
        }
        // A new HashMap copy is returned each time, so callers can change it without touching the
        // provider's map; with no delegate the result is null rather than an empty map.
        return this.delegate != null
                ? new HashMap<>(this.delegate.getCustomStatisticsTags())
                : null;
    }
}
