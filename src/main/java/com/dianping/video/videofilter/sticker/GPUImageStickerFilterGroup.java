package com.dianping.video.videofilter.sticker;

import android.opengl.GLES20;

import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.OpenGlUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the input frame and then the stickers showing at the current pts on top of it. A
 * sticker shows from the start for duration ms, or throughout when duration is negative; pts is
 * in microseconds. With useOffScreenRender(true) the result goes into a framebuffer texture read
 * with getFBOTextureId.
 */
public class GPUImageStickerFilterGroup extends GPUImageFilter {
    public final List<GPUImageStickerFilter> mStickerFilters = new ArrayList<>();
    public final List<GPUImageStickerFilter> mActiveFilters = new ArrayList<>();
    public boolean mOffScreenRender;
    public int[] mFrameBuffer;
    public int[] mFrameBufferTexture;

    public void useOffScreenRender(boolean offScreenRender) {
        mOffScreenRender = offScreenRender;
    }

    public void updateStickerList(List<StickerInfo> stickerList) {
        boolean initialized = isInitialized();
        for (GPUImageStickerFilter filter : mStickerFilters) {
            if (filter.isInitialized()) {
                filter.destroy();
            }
        }
        mStickerFilters.clear();
        mActiveFilters.clear();
        if (stickerList == null) {
            return;
        }
        for (StickerInfo stickerInfo : stickerList) {
            GPUImageStickerFilter filter = new GPUImageStickerFilter(stickerInfo);
            if (initialized) {
                filter.init();
                filter.onOutputSizeChanged(mOutputWidth, mOutputHeight);
            }
            mStickerFilters.add(filter);
        }
    }

    public void updatePts(long pts) {
        mActiveFilters.clear();
        for (GPUImageStickerFilter filter : mStickerFilters) {
            long duration = filter.getStickerInfo().duration;
            if (duration < 0 || pts < duration * 1000L) {
                mActiveFilters.add(filter);
            }
        }
    }

    public boolean needRenderSticker() {
        return !mActiveFilters.isEmpty();
    }

    @Override
    public void onInit() {
        super.onInit();
        for (GPUImageStickerFilter filter : mStickerFilters) {
            filter.init();
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        for (GPUImageStickerFilter filter : mStickerFilters) {
            filter.onOutputSizeChanged(width, height);
        }
        destroyFramebuffer();
        if (!mOffScreenRender) {
            return;
        }
        mFrameBuffer = new int[1];
        mFrameBufferTexture = new int[1];
        OpenGlUtils.createFrameBuffer(mFrameBuffer, mFrameBufferTexture, 0, width, height);
    }

    public int getFBOTextureId() {
        return mFrameBufferTexture != null ? mFrameBufferTexture[0] : OpenGlUtils.NO_TEXTURE;
    }

    /**
     * Draws the frame with cubeBuffer/textureBuffer, then the active stickers with
     * stickerTextureBuffer, blended as premultiplied alpha.
     */
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer, FloatBuffer stickerTextureBuffer) {
        if (mFrameBuffer != null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
            GLES20.glViewport(0, 0, mOutputWidth, mOutputHeight);
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        for (GPUImageStickerFilter filter : mActiveFilters) {
            filter.draw(stickerTextureBuffer);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
        if (mFrameBuffer != null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    @Override
    public void onDestroy() {
        for (GPUImageStickerFilter filter : mStickerFilters) {
            if (filter.isInitialized()) {
                filter.destroy();
            }
        }
        destroyFramebuffer();
        super.onDestroy();
    }

    private void destroyFramebuffer() {
        if (mFrameBufferTexture != null) {
            GLES20.glDeleteTextures(1, mFrameBufferTexture, 0);
            mFrameBufferTexture = null;
        }
        if (mFrameBuffer != null) {
            GLES20.glDeleteFramebuffers(1, mFrameBuffer, 0);
            mFrameBuffer = null;
        }
    }
}
