/*
 * Static factory that returns renderers behind their interfaces: EffectRendererImpl as
 * EffectRenderer, SynchronizedEffectRender as ElsaRenderer, and EffectRenderImpl2 as
 * OffscreenRenderer through a private method. Each method first asks PatchProxy whether a
 * replacement is registered for its key. If so, it returns the result of accessDispatch cast to
 * the interface; otherwise it builds a new instance from the Context. Each call without a
 * replacement makes a fresh object; nothing is cached.
 */
package com.meituan.elsa.effect.render;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.effect.render.impl.EffectRenderImpl2;
import com.meituan.elsa.effect.render.impl.EffectRendererImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RenderFactory {
    /**
     * Shared by the static methods, which pass null as the receiver and true as the flag, where
     * TextureRenderer's instance methods pass this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9112900146931742733L);
    }

    /**
     * 创建离屏渲染器
     */
    private static OffscreenRenderer createPrimaryRenderer(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = RenderFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "6cda5e1c2c48d3b64438512168f8ddb4",
                4611686018427387904L)) {
            return (OffscreenRenderer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "6cda5e1c2c48d3b64438512168f8ddb4");
        }
        // The return type exposes only the OffscreenRenderer methods to callers.
        OffscreenRenderer primaryRenderer = new EffectRenderImpl2(context);
        return primaryRenderer;
    }

    /**
     * 创建滤镜渲染器
     */
    public static EffectRenderer createEffectRenderer(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = RenderFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "d06c0f1549040f9fa0c088f984e44101",
                4611686018427387904L)) {
            return (EffectRenderer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "d06c0f1549040f9fa0c088f984e44101");
        }
        return new EffectRendererImpl(context);
    }

    /**
     * 创建基础渲染器
     */
    public static ElsaRenderer createBasicRenderer(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = RenderFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "e767b5302eedbf2381a11f258bd6b15d",
                4611686018427387904L)) {
            return (ElsaRenderer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "e767b5302eedbf2381a11f258bd6b15d");
        }
        return new SynchronizedEffectRender(context);
    }
}
