/*
 * Draws a texture through a one-filter group holding a GPUImageRGBAFilter that is given raw RGBA
 * pixel data. The intended order is: construct; call init to create the group and filter; call
 * resumeRender on the GL thread to initialize them at the canvas size; then call setRGBA and
 * render for each frame. destroy releases both objects and clears the fields, after which init and
 * resumeRender are needed again.
 */
package com.dianping.video.render;

import android.opengl.GLES20;

import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroupNew;
import com.dianping.video.videofilter.gpuimage.GPUImageRGBAFilter;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class RGBTransformTextureUnit {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3660132028254461927L);
    }

    public int canvasWidth;
    public int canvasHeight;
    public GPUImageFilterGroupNew gpuImageFilterGroupNew;
    public GPUImageRGBAFilter rgbaFilter;

    public FloatBuffer mGLCubeBuffer;
    public FloatBuffer mGLTextureBuffer;

    public RGBTransformTextureUnit(int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;

        // The texture coordinates are always built with the flip argument true; each float takes 4
        // bytes in a direct native-order buffer, rewound so GL reads from the start.
        float[] texture = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        mGLTextureBuffer = ByteBuffer.allocateDirect(texture.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) mGLTextureBuffer.put(texture)).position(0);

        mGLCubeBuffer = ByteBuffer.allocateDirect(TemplateConstant.RENDER_CUBE.length * 4).order(ByteOrder
                .nativeOrder()).asFloatBuffer();
        ((Buffer) mGLCubeBuffer.put(TemplateConstant.RENDER_CUBE)).position(0);
    }

    /**
     * Only creates objects and makes no GL calls; GL setup happens in resumeRender.
     */
    public void init() {
        gpuImageFilterGroupNew = new GPUImageFilterGroupNew();
        rgbaFilter = new GPUImageRGBAFilter();
        rgbaFilter.setWidthAndHeight(canvasWidth, canvasHeight);
        gpuImageFilterGroupNew.addFilter(rgbaFilter);
    }

    public void setRGBA(byte[] rgba) {
        rgbaFilter.setRGBA(rgba);
    }

    /**
     * Same as the byte-array overload, but takes the pixels as a buffer.
     */
    public void setRGBA(ByteBuffer byteBuffer) {
        if (PatchProxy.isSupport(new Object[]{byteBuffer}, this, changeQuickRedirect, false,
                "4ebb22e66f500b0fe13395b4e38d36eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{byteBuffer}, this, changeQuickRedirect, false,
                    "4ebb22e66f500b0fe13395b4e38d36eb");
            return;
        }
        rgbaFilter.setRGBA(byteBuffer);
    }

    /**
     * Updates only the filter's width and height; canvasWidth and canvasHeight, which set the
     * group's output size, stay unchanged.
     */
    public void setSize(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false,
                "0295b0198bc4b6c8aced568f7333996d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false,
                    "0295b0198bc4b6c8aced568f7333996d");
            return;
        }
        rgbaFilter.setWidthAndHeight(width, height);
    }

    /**
     * Needs the GL context, and init must have run first or gpuImageFilterGroupNew is null.
     */
    public void resumeRender() {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        gpuImageFilterGroupNew.init();
        gpuImageFilterGroupNew.onOutputSizeChanged(canvasWidth, canvasHeight);
    }

    /**
     * An input of -1 is returned unchanged without drawing; any other id is drawn and the same id
     * is returned, not a new output texture.
     */
    public int render(int texture) {
        if (texture == -1) {
            return -1;
        }
        gpuImageFilterGroupNew.onDraw(texture, mGLCubeBuffer, mGLTextureBuffer);
        return texture;
    }

    /**
     * The null checks and the nulling make repeated calls do nothing.
     */
    public void destroy() {
        if (gpuImageFilterGroupNew != null) {
            gpuImageFilterGroupNew.destroy();
            gpuImageFilterGroupNew = null;
        }
        if (rgbaFilter != null) {
            rgbaFilter.destroy();
            rgbaFilter = null;
        }
    }
}
