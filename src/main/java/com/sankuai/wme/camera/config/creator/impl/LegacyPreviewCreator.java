/*
 * Supplies a SurfaceViewPreview built from the given context and root container, and fits anywhere
 * a PreviewCreator is expected.
 */
package com.sankuai.wme.camera.config.creator.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.camera.config.creator.PreviewCreator;
import com.sankuai.wme.camera.preview.PreviewSurface;
import com.sankuai.wme.camera.preview.impl.SurfaceViewPreview;

/**
 * 始终创建SurfaceView预览，不区分系统版本
 */
public final class LegacyPreviewCreator implements PreviewCreator {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3325540052403744258L);
    }

    @Override
    public final PreviewSurface createPreview(Context context, ViewGroup root) {
        // Unlike PreviewCreatorImpl, there is no redirect guard or API check here, and each call
        // builds a new preview.
        return new SurfaceViewPreview(context, root);
    }
}
