package com.dianping.video.videofilter.sticker;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.OpenGlUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws one sticker's bitmap over the current framebuffer, in the rectangle its StickerInfo gives
 * as fractions of the output (startX, startY from the top left, width, height). Blending is left
 * to the caller.
 */
public class GPUImageStickerFilter extends GPUImageFilter {
    public StickerInfo mStickerInfo;
    public int mStickerTextureId = OpenGlUtils.NO_TEXTURE;
    public Bitmap mUploadedBitmap;
    public FloatBuffer mStickerCubeBuffer;

    public GPUImageStickerFilter(StickerInfo stickerInfo) {
        super();
        mStickerInfo = stickerInfo;
        mStickerCubeBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public StickerInfo getStickerInfo() {
        return mStickerInfo;
    }

    /**
     * Draws the sticker with the given texture coordinates; nothing is drawn while it has no
     * usable bitmap.
     */
    public void draw(FloatBuffer textureBuffer) {
        if (mStickerInfo == null) {
            return;
        }
        Bitmap bitmap = mStickerInfo.bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (bitmap != mUploadedBitmap || mStickerTextureId == OpenGlUtils.NO_TEXTURE) {
            if (mStickerTextureId != OpenGlUtils.NO_TEXTURE) {
                GLES20.glDeleteTextures(1, new int[]{mStickerTextureId}, 0);
            }
            mStickerTextureId = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
            mUploadedBitmap = bitmap;
        }
        float left = mStickerInfo.startX * 2 - 1;
        float right = (mStickerInfo.startX + mStickerInfo.width) * 2 - 1;
        float top = 1 - mStickerInfo.startY * 2;
        float bottom = 1 - (mStickerInfo.startY + mStickerInfo.height) * 2;
        mStickerCubeBuffer.clear();
        mStickerCubeBuffer.put(new float[]{left, bottom, right, bottom, left, top, right, top}).position(0);
        onDraw(mStickerTextureId, mStickerCubeBuffer, textureBuffer);
    }

    @Override
    public void onDestroy() {
        if (mStickerTextureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{mStickerTextureId}, 0);
            mStickerTextureId = OpenGlUtils.NO_TEXTURE;
        }
        mUploadedBitmap = null;
        super.onDestroy();
    }
}
