/*
 * Crops video frames by narrowing the texture coordinates handed to the base filter's draw.
 * setClipSize moves edges of a four-vertex coordinate array inward and packs it into a buffer,
 * which onDraw then uses instead of the caller's coordinates.
 */
package com.dianping.video.videofilter.gpuimage;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 视频剪切滤镜效果
 */
public class GPUImageClipFilter extends GPUImageFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3502295111669560895L);
    }

    public float[] TEXTURE_NO_ROTATION = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f,};
    public FloatBuffer mClipTextureBuffer = null;

    public void setClipSize(float paramsRect0, float paramsRect1, float paramsRect2, float paramsRect3) {
        Object[] args = {new Float(paramsRect0), new Float(paramsRect1), new Float(paramsRect2), new Float(paramsRect3)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "e25910e15b2f7397ff792d7dd88b67a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e25910e15b2f7397ff792d7dd88b67a0");
            return;
        }
        // Each argument is one edge inset, applied only when strictly between 0 and 1: the first
        // raises the x of the vertices at x=0, the second lowers y at y=1, the third lowers x at
        // x=1, the fourth raises y at y=0; e.g. 0.1 first turns x 0.0 into 0.1. Changes add to the
        // current array, so repeated calls accumulate.
        if (paramsRect0 > 0 && paramsRect0 < 1) {
            TEXTURE_NO_ROTATION[0] += paramsRect0;
            TEXTURE_NO_ROTATION[4] += paramsRect0;
        }
        if (paramsRect1 > 0 && paramsRect1 < 1) {
            TEXTURE_NO_ROTATION[1] -= paramsRect1;
            TEXTURE_NO_ROTATION[3] -= paramsRect1;
        }
        if (paramsRect2 > 0 && paramsRect2 < 1) {
            TEXTURE_NO_ROTATION[2] -= paramsRect2;
            TEXTURE_NO_ROTATION[6] -= paramsRect2;
        }
        if (paramsRect3 > 0 && paramsRect3 < 1) {
            TEXTURE_NO_ROTATION[5] += paramsRect3;
            TEXTURE_NO_ROTATION[7] += paramsRect3;
        }
        // Native byte order, four bytes per float; position resets to 0 so reading starts at the
        // first coordinate.
        mClipTextureBuffer = ByteBuffer.allocateDirect(TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mClipTextureBuffer.put(TEXTURE_NO_ROTATION).position(0);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {

        // Null until setClipSize runs, so frames draw uncropped before then.
        if(mClipTextureBuffer!=null) {
            super.onDraw(textureId, cubeBuffer, mClipTextureBuffer);
        } else {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }

    }

}
