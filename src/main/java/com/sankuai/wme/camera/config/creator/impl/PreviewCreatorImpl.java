/*
 * Builds the preview surface for the camera, choosing its implementation from the running API
 * level. The returned PreviewSurface is the type that CameraManagerCreator.createCameraManager
 * accepts.
 */
package com.sankuai.wme.camera.config.creator.impl;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.camera.config.creator.PreviewCreator;
import com.sankuai.wme.camera.preview.PreviewSurface;
import com.sankuai.wme.camera.preview.impl.SurfaceViewPreview;
import com.sankuai.wme.camera.preview.impl.TextureViewPreview;

public final class PreviewCreatorImpl implements PreviewCreator {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1492429808429123754L);
    }

    @Override
    public final PreviewSurface createPreview(Context context, ViewGroup root) {
        Object[] args = {context, root};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4b7a4f10aca18854e81c3792220a3899",
                4611686018427387904L)) {
            return (PreviewSurface) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4b7a4f10aca18854e81c3792220a3899");
        }
        // API level 14 (ICE_CREAM_SANDWICH) and above get a TextureViewPreview. Older releases
        // fall back to SurfaceViewPreview, the type LegacyPreviewCreator always returns. Each call
        // builds a new preview from the given context and root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new TextureViewPreview(context, root);
        } else {
            return new SurfaceViewPreview(context, root);
        }
    }
}
