/*
 * Blurs an input texture by drawing it through one filter chain. init builds a
 * GPUImageFilterGroupNew that samples the input (an external OES texture or a plain one), scales
 * it by scaleRatio[0], runs BLURRY_TIMES alternating blur passes, then scales by scaleRatio[1].
 * The call order is constructor, optional setScaleRatio, init, then resumeRender with a current GL
 * context, and only then render. render returns the group's output texture id.
 */
package com.dianping.video.render;

import android.opengl.GLES20;

import com.dianping.video.template.filter.CommonTemplateFilter;
import com.dianping.video.template.model.material.extra.CanvasMaterial;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.videofilter.gpuimage.GPUImageExtTexFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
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
import java.util.List;

/**
 * 画布通道：对输入纹理先缩小、多次横竖交替模糊，再放大回画布尺寸
 */
public class CanvasTextureRenderUnit {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until init and again after destroy; resumeRender and render use it without a check, so
     * init must come first.
     */
    public GPUImageFilterGroupNew gaussianFilter;

    public int canvasWidth;

    public int canvasHeight;

    /**
     * Even pass indexes use the horizontal shader and odd ones the vertical shader, so 4 gives
     * horizontal, vertical, horizontal, vertical.
     */
    public static final int BLURRY_TIMES = 4;

    public FloatBuffer mGLCubeBuffer;

    public FloatBuffer mGLTextureBuffer;

    /**
     * Index 0 is the scale before blurring and index 1 the scale after it; with the defaults, 0.25
     * × 4 = 1. Only init reads it, so setScaleRatio after init has no effect.
     */
    public float[] scaleRatio = {0.25f, 4};

    /**
     * Set only when init is told the input is OES; otherwise it stays null and updateVideoMatrix
     * does nothing.
     */
    public GPUImageExtTexFilter oesFilter;

    public CanvasMaterial canvasMaterial;

    static {
        Paladin.record(5337585503867503914L);
    }

    public CanvasTextureRenderUnit(CanvasMaterial canvasMaterial, int width, int height) {
        Object[] os = {canvasMaterial, new Integer(width), new Integer(height)};
        ChangeQuickRedirect changeQuickRedirect = CanvasTextureRenderUnit.changeQuickRedirect;
        // When PatchProxy reports support for this call, accessDispatch handles it and the
        // constructor body is skipped, so every field keeps its default.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fe0609a3169b67e815cd5db3632fe2be",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fe0609a3169b67e815cd5db3632fe2be");
            return;
        }
        canvasWidth = width;
        canvasHeight = height;
        this.canvasMaterial = canvasMaterial;
        // Coordinates go into direct, native-order buffers of 4 bytes per float for GL to read.
        // position(0) rewinds each buffer after put, and the cast makes the call bind to
        // Buffer.position.
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        mGLTextureBuffer = ByteBuffer.allocateDirect(textureCords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLTextureBuffer.put(textureCords)).position(0);
        mGLCubeBuffer = ByteBuffer.allocateDirect(TemplateConstant.RENDER_CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLCubeBuffer.put(TemplateConstant.RENDER_CUBE)).position(0);
    }

    public void updateVideoMatrix(float[] updatedSurfaceTextureMatrix) {
        if (oesFilter != null) {
            oesFilter.setSTMatrix(updatedSurfaceTextureMatrix);
        }
    }

    public void setScaleRatio(float[] scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    /**
     * The input pass must come first in the group. The blur passes then run between the two scale
     * passes, on the image after scaleRatio[0].
     */
    public void init(boolean isTextureOES) {
        gaussianFilter = new GPUImageFilterGroupNew();
        if (isTextureOES) {
            oesFilter = new GPUImageExtTexFilter();
            gaussianFilter.addFilter(oesFilter);
        } else {
            gaussianFilter.addFilter(new GPUImageFilter());
        }
        // Each list holds the vertex source at index 0 and the fragment source at index 1, as the
        // get calls below read them.
        List<String> horizontalShades = TemplateRenderUtils.getTemplateShades("default.vsh", "blurry_fragment_horizontal.fsh", true);
        List<String> verticalShades = TemplateRenderUtils.getTemplateShades("default.vsh", "blurry_fragment_vertical.fsh", true);
        addScaleFilter(scaleRatio[0]);
        for (int i = 0; i < BLURRY_TIMES; i++) {
            final CommonTemplateFilter filter = new CommonTemplateFilter((i % 2 == 0 ? horizontalShades : verticalShades).get(0), (i % 2 == 0 ? horizontalShades : verticalShades).get(1));
            gaussianFilter.addFilter(filter);
        }
        addScaleFilter(scaleRatio[1]);
    }

    /**
     * The start and end values for both axes get the same ratio, and alpha is fixed at 1, so the
     * pass applies one constant scale with no fade.
     */
    private void addScaleFilter(float scaleRatio) {
        Object[] os = {new Float(scaleRatio)};
        ChangeQuickRedirect changeQuickRedirect = CanvasTextureRenderUnit.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1a1c11495eb025ed61324bb979954d63",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1a1c11495eb025ed61324bb979954d63");
            return;
        }
        List<String> shades = TemplateRenderUtils.getTemplateShades("default.vsh", "transform_fragment.fsh", true);
        final CommonTemplateFilter filter = new CommonTemplateFilter(shades.get(0), shades.get(1));
        filter.setUniform1f("start_scale_x", scaleRatio);
        filter.setUniform1f("end_scale_x", scaleRatio);
        filter.setUniform1f("start_scale_y", scaleRatio);
        filter.setUniform1f("end_scale_y", scaleRatio);
        filter.setUniform1f("start_alpha", 1);
        filter.setUniform1f("end_alpha", 1);
        gaussianFilter.addFilter(filter);
    }

    public void resumeRender() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        gaussianFilter.init();
        // Every pass is sized to the canvas, not to the input texture.
        gaussianFilter.onOutputSizeChanged(canvasWidth, canvasHeight);
    }

    public int render(int outputTextureId) {
        // -1 means there is no input, and it is passed back as is so the caller can detect it.
        if (outputTextureId == -1) {
            return -1;
        }
        gaussianFilter.onDraw(outputTextureId, mGLCubeBuffer, mGLTextureBuffer);
        return gaussianFilter.getFakeWSPFBOTextureId();
    }

    public void destroy() {
        if (gaussianFilter != null) {
            gaussianFilter.destroy();
            gaussianFilter = null;
        }
    }
}
