/*
 * Composites an effect video onto an input texture in two passes. First mFilterGroup copies the
 * OES video frame into an off-screen texture. Then mFilter draws the input texture and samples
 * that copy as its video texture. RenderData supplies the frame size and layout options; without
 * it the frame is treated as twice the canvas width. init, or updateData which reruns it, must run
 * with a current GL context before render, and destroy releases both filters.
 */
package com.dianping.video.render;

import android.opengl.GLES20;

import com.dianping.video.template.filter.DynamicTemplateFilter;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.videofilter.gpuimage.GPUImageExtTexFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroupNew;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 特效通道：先把 OES 特效视频纹理画到离屏纹理，再与输入纹理合成
 */
public class EffectTextureRenderUnit {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Draws the input and mixes in the copied effect frame; render returns its output texture.
     */
    public DynamicTemplateFilter mFilter;

    /**
     * Built with the third getRotation flag set to false and used only for the OES copy pass;
     * mGLTextureBuffer sets that flag to true and is used for the compositing pass.
     */
    public FloatBuffer mGLFlipTextureBuffer;
    public FloatBuffer mGLCubeBuffer;
    public FloatBuffer mGLTextureBuffer;

    public GPUImageFilterGroupNew mFilterGroup;

    public RenderData mRenderData;

    public int canvasWidth;

    public int canvasHeight;

    static {
        Paladin.record(5340936157917042673L);
    }

    public EffectTextureRenderUnit(final RenderData renderData, int width, int height) {
        mRenderData = renderData;
        canvasWidth = width;
        canvasHeight = height;
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        mGLTextureBuffer = ByteBuffer.allocateDirect(textureCords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLTextureBuffer.put(textureCords)).position(0);
        float[] flipCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
        mGLFlipTextureBuffer = ByteBuffer.allocateDirect(flipCords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLFlipTextureBuffer.put(flipCords)).position(0);
        mGLCubeBuffer = ByteBuffer.allocateDirect(TemplateConstant.RENDER_CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLCubeBuffer.put(TemplateConstant.RENDER_CUBE)).position(0);
        mFilter = new DynamicTemplateFilter();
        // This group is never initialised, because init destroys it and builds a new one.
        mFilterGroup = new GPUImageFilterGroupNew();
        mFilterGroup.setEnableVBO(true);
    }

    /**
     * The effect texture size is half the frame width, so a 1440×1280 frame gives 720×1280, while
     * the off-screen copy keeps the full frame size. Without RenderData both sizes come from the
     * canvas, and the copy is canvasWidth × 2 wide.
     */
    public void init(boolean isFull) {
        if (mRenderData != null) {
            mFilter.setAlphaLeft(mRenderData.isEffectAlphaLeft);
            mFilter.setTextureSize(mRenderData.frameWidth / 2, mRenderData.frameHeight);
            mFilter.setFrameSize(canvasWidth, canvasHeight);
            mFilter.setScaleType(mRenderData.scaleType);
            mFilter.setTextureDirection(mRenderData.direction);
            mFilter.setAspectType(mRenderData.aspectType);
        } else {
            mFilter.setTextureSize(canvasWidth, canvasHeight);
            mFilter.setFrameSize(canvasWidth, canvasHeight);
        }
        mFilter.setRightDirectionInput(isFull);
        mFilter.init();
        mFilter.useOffScreenRender(true);
        mFilter.onOutputSizeChanged(canvasWidth, canvasHeight);

        // The previous group is released before it is replaced, so each updateData call rebuilds
        // the copy pass at the new frame size.
        if (mFilterGroup != null) {
            mFilterGroup.destroy();
        }
        mFilterGroup = new GPUImageFilterGroupNew();
        mFilterGroup.setEnableVBO(true);
        mFilterGroup.addFilter(new GPUImageExtTexFilter());
        mFilterGroup.init();
        mFilterGroup.useOffScreenRender(true);
        if (mRenderData != null) {
            mFilterGroup.onOutputSizeChanged(mRenderData.frameWidth, mRenderData.frameHeight);
        } else {
            mFilterGroup.onOutputSizeChanged(canvasWidth * 2, canvasHeight);
        }
    }

    /**
     * Swaps in the new render data and reruns init, which reinitialises mFilter too, so it needs a
     * current GL context just as init does.
     */
    public void updateData(RenderData renderData, boolean isFull) {
        Object[] os = {renderData, new Byte(isFull ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = EffectTextureRenderUnit.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5bf62de149c8a2286f342b50a9f65afc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "5bf62de149c8a2286f342b50a9f65afc");
            return;
        }
        mRenderData = renderData;
        init(isFull);
    }

    public int render(int oesTextureId, int textureId) {
        Object[] os = {new Integer(oesTextureId), new Integer(textureId)};
        ChangeQuickRedirect changeQuickRedirect = EffectTextureRenderUnit.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4d2707cb2c00e13c8635eeca70655303",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "4d2707cb2c00e13c8635eeca70655303");
        }
        // The copy size mirrors init: frame size from RenderData, otherwise twice the canvas
        // width, so a 720×1280 canvas gives 1440×1280.
        int width = canvasWidth * 2;
        int height = canvasHeight;
        if (mRenderData != null) {
            width = mRenderData.frameWidth;
            height = mRenderData.frameHeight;
        }
        // The caller's viewport is saved first, so the copy can fill its full frame-sized target
        // and the old viewport is back before mFilter draws.
        int[] viewPort = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewPort, 0);
        GLES20.glViewport(0, 0, width, height);
        mFilterGroup.onDraw(oesTextureId, mGLCubeBuffer, mGLFlipTextureBuffer);
        GLES20.glViewport(viewPort[0], viewPort[1], viewPort[2], viewPort[3]);
        // The copy's texture id is read after its draw and handed to mFilter before mFilter draws.
        mFilter.setVideoTextureId(mFilterGroup.getFakeWSPFBOTextureId());
        mFilter.onDraw(textureId, mGLCubeBuffer, mGLTextureBuffer);
        return mFilter.getFBOTextureId();
    }

    public void destroy() {
        // Each field is nulled after its destroy, so a second destroy call skips it.
        if (mFilterGroup != null) {
            mFilterGroup.destroy();
            mFilterGroup = null;
        }
        if (mFilter != null) {
            mFilter.destroy();
            mFilter = null;
        }
    }
}
