/*
 * Base factory that leaves the processor to subclasses but fixes the dialog provider:
 * createDialogProvider is final and returns a new DialogProviderImpl unless PatchProxy redirects
 * the call.
 */
package com.sankuai.waimai.gallery.api.impl;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.api.DialogProvider;
import com.sankuai.waimai.gallery.api.GalleryFactory;
import com.sankuai.waimai.gallery.api.ImageProcessor;

public abstract class DefaultGalleryFactory implements GalleryFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public abstract ImageProcessor createProcessor();

    @NonNull
    @Override
    public final DialogProvider createDialogProvider() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DefaultGalleryFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "389225a8d287e8280b40cb60b4fb0257",
                4611686018427387904L)) {
            return (DialogProvider) PatchProxy.accessDispatch(args, this, redirect, false,
                    "389225a8d287e8280b40cb60b4fb0257");
        }
        // A new instance per call; GalleryApi caches the result, so it is built again only after
        // GalleryApi.reset.
        return new DialogProviderImpl();
    }
}
