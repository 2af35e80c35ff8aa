/*
 * Adapts a basic engine renderer into an offscreen renderer by passing engine calls straight
 * through and sending the engine's output to a TextureRenderer preview. getOutputTexture is the
 * frame path: it renders with the engine, hands that result to the preview and has the preview
 * draw it at the current wall-clock time. renderFrame and resizeOutput touch only the preview,
 * never the engine. Several interface methods have empty bodies and do nothing.
 */
package com.meituan.elsa.effect.render.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.effect.preview.TextureRenderer;
import com.meituan.elsa.effect.render.ElsaRenderer;
import com.meituan.elsa.effect.render.IFaceDetectCallback;
import com.meituan.elsa.effect.render.OffscreenRenderer;
import com.meituan.elsa.effect.render.RenderFactory;
import com.meituan.elsa.effect.render.RenderSize;

/**
 * Forwards to the engine renderer and draws its output through a preview renderer.
 */
public class EffectRenderImpl2 implements OffscreenRenderer {

    static {
        Paladin.record(703044062236426723L);
    }

    public static final String TAG = EffectRenderImpl2.class.getSimpleName();
    public Context context;
    /**
     * Built by RenderFactory in the constructor; each forwarding method tests it for null and int
     * methods return 0 when it is absent.
     */
    public ElsaRenderer engine;
    public TextureRenderer preview;

    public EffectRenderImpl2(Context context) {
        this.context = context;
        engine = RenderFactory.createBasicRenderer(context);
        preview = new TextureRenderer(context);
    }

    /**
     * Only initialises the preview; no engine rendering happens here.
     */
    @Override
    public final void renderFrame() {
        if (preview != null) {
            preview.init();
        }
    }

    @Override
    public final int resizeOutput(int width, int height) {
        if (preview != null) {
            preview.setSize(width, height);
        }
        return 0;
    }

    @Override
    public final EglVersion getOutputTexture(int type) {
        if (engine != null) {
            EglVersion inputTexture = engine.render(type);
            preview.setEglContext(inputTexture);
            preview.drawFrame(System.currentTimeMillis(), false, false);
        }
        return null;
    }

    @Override
    public int init(ElsaInitConfig config) {
        if (engine != null) {
            return engine.init(config);
        }
        return 0;
    }

    @Override
    public int setModel(ElsaModel model) {
        if (engine != null) {
            return engine.setModel(model);
        }
        return 0;
    }

    @Override
    public int setRenderConfig(RenderSize renderSize) {
        if (engine != null) {
            return engine.setRenderConfig(renderSize);
        }
        return 0;
    }

    @Override
    public int addEffect(ElsaEffectInfo effectInfo) {
        if (engine != null) {
            return engine.addEffect(effectInfo);
        }
        return 0;
    }

    @Override
    public void setImageBuffer(ElsaImageBuffer image) {
        if (engine != null) {
            engine.setImageBuffer(image);
        }
    }

    /**
     * Empty: named images are not passed to the engine.
     */
    @Override
    public void setImageWithName(String name, ElsaImageBuffer image) {

    }

    @Override
    public void setImage(Bitmap bitmap) {

    }

    @Override
    public void setTexture(EglVersion texture) {
        if (engine != null) {
            engine.setTexture(texture);
        }
    }

    /**
     * Returns the engine's result, or 0 when there is no engine.
     */
    @Override
    public int updateParam(ElsaEffectInfo effectInfo) {
        if (engine != null) {
            return engine.updateParam(effectInfo);
        }
        return 0;
    }

    @Override
    public void deleteFilter(ElsaEffectInfo effectInfo) {

    }

    /**
     * Releases only the engine; the preview is left as it is.
     */
    @Override
    public void release() {
        if (engine != null) {
            engine.release();
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void setFaceCallback(IFaceDetectCallback callback) {

    }
}
