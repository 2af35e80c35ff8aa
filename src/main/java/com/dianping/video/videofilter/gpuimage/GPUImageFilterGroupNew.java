package com.dianping.video.videofilter.gpuimage;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * A filter group that can also render its last filter offscreen: with useOffScreenRender(true)
 * the result goes into a framebuffer texture, read with {@link #getFakeWSPFBOTextureId()},
 * instead of the bound surface.
 */
public class GPUImageFilterGroupNew extends GPUImageFilterGroup {
    public boolean mOffScreenRender;
    public boolean mEnableVBO;
    public int[] mOutputFrameBuffer;
    public int[] mOutputFrameBufferTexture;

    public GPUImageFilterGroupNew() {
        super();
    }

    public GPUImageFilterGroupNew(List<GPUImageFilter> filters) {
        super(filters);
    }

    public void useOffScreenRender(boolean offScreenRender) {
        mOffScreenRender = offScreenRender;
    }

    /**
     * Vertex buffer objects are a drawing optimisation; vertices are passed as client arrays
     * either way, so the output is the same.
     */
    public void setEnableVBO(boolean enableVBO) {
        mEnableVBO = enableVBO;
    }

    /**
     * The texture holding the group's last output when rendering offscreen, else NO_TEXTURE.
     */
    public int getFakeWSPFBOTextureId() {
        return mOutputFrameBufferTexture != null ? mOutputFrameBufferTexture[0] : OpenGlUtils.NO_TEXTURE;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        destroyOutputFramebuffer();
        if (!mOffScreenRender) {
            return;
        }
        mOutputFrameBuffer = new int[1];
        mOutputFrameBufferTexture = new int[1];
        OpenGlUtils.createFrameBuffer(mOutputFrameBuffer, mOutputFrameBufferTexture, 0, width, height);
    }

    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();
        if (!isInitialized() || mFrameBuffers == null || mFrameBufferTextures == null || mMergedFilters == null) {
            return;
        }
        int size = mMergedFilters.size();
        int previousTexture = textureId;
        for (int i = 0; i < size; i++) {
            GPUImageFilter filter = mMergedFilters.get(i);
            boolean isNotLast = i < size - 1;
            int frameBuffer = isNotLast ? mFrameBuffers[i] : (mOutputFrameBuffer != null ? mOutputFrameBuffer[0] : 0);
            if (isNotLast || mOutputFrameBuffer != null) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
                GLES20.glClearColor(0, 0, 0, 0);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }

            if (i == 0) {
                filter.onDraw(previousTexture, cubeBuffer, textureBuffer);
            } else if (!isNotLast) {
                filter.onDraw(previousTexture, mGLCubeBuffer, (size % 2 == 0) ? mGLTextureFlipBuffer : mGLTextureBuffer);
            } else {
                filter.onDraw(previousTexture, mGLCubeBuffer, mGLTextureBuffer);
            }

            if (isNotLast) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                previousTexture = mFrameBufferTextures[i];
            }
        }
        if (mOutputFrameBuffer != null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    @Override
    public void onDestroy() {
        destroyOutputFramebuffer();
        super.onDestroy();
    }

    private void destroyOutputFramebuffer() {
        if (mOutputFrameBufferTexture != null) {
            GLES20.glDeleteTextures(1, mOutputFrameBufferTexture, 0);
            mOutputFrameBufferTexture = null;
        }
        if (mOutputFrameBuffer != null) {
            GLES20.glDeleteFramebuffers(1, mOutputFrameBuffer, 0);
            mOutputFrameBuffer = null;
        }
    }
}
