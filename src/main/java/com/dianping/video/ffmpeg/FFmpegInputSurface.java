package com.dianping.video.ffmpeg;

import android.opengl.GLES20;
import android.view.Surface;

import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroup;
import com.dianping.video.videofilter.gpuimage.OpenGlUtils;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.transcoder.engine.InputSurface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Encoder input surface for frames that arrive as RGBA bytes (from FFmpeg): each frame is uploaded
 * into a 2D texture and drawn through a filter group at the model's output size.
 */
public class FFmpegInputSurface extends InputSurface {
    public TranscodeVideoModel mModel;
    public GPUImageFilterGroup mFilterGroup;
    public ByteBuffer mRGBA;
    public int mRGBAWidth;
    public int mRGBAHeight;
    public int mTextureId = OpenGlUtils.NO_TEXTURE;
    public int mTextureWidth;
    public int mTextureHeight;
    public FloatBuffer mGLCubeBuffer;
    public FloatBuffer mGLTextureBuffer;
    public float mStickerAlpha = 1.0f;

    public FFmpegInputSurface(Surface surface) {
        super(surface);
    }

    /**
     * Builds the filter group (a plain filter drawing the RGBA texture) for the model's output
     * size. The EGL context must be current.
     */
    public void setup(TranscodeVideoModel model) {
        mModel = model;
        mFilterGroup = new GPUImageFilterGroup();
        mFilterGroup.addFilter(new GPUImageFilter());
        mFilterGroup.init();
        mFilterGroup.onOutputSizeChanged(model.outputVideoWidth, model.outputVideoHeight);

        mGLCubeBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.CUBE.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLCubeBuffer.put(TextureRotationUtil.CUBE).position(0);
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
        mGLTextureBuffer = ByteBuffer.allocateDirect(textureCords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLTextureBuffer.put(textureCords).position(0);
    }

    public void setRGBA(ByteBuffer rgba) {
        mRGBA = rgba;
    }

    public void setRGBAFilterWidthAndHeight(int width, int height) {
        mRGBAWidth = width;
        mRGBAHeight = height;
    }

    /**
     * Opacity of the sticker overlay, from 0 (hidden) to 1.
     */
    public void setStickerAni(float alpha) {
        mStickerAlpha = alpha;
    }

    /**
     * Adds a filter to the group; a negative position appends it.
     */
    public void addFilter(int position, GPUImageFilter filter) {
        if (position < 0) {
            position = mFilterGroup.getFilters().size();
        }
        mFilterGroup.addFilter(position, filter);
    }

    public void removeFilter(GPUImageFilter filter) {
        mFilterGroup.removeFilter(filter);
    }

    public void drawImage() {
        if (mRGBA == null || mRGBAWidth <= 0 || mRGBAHeight <= 0) {
            return;
        }
        mRGBA.position(0);
        if (mTextureId == OpenGlUtils.NO_TEXTURE || mTextureWidth != mRGBAWidth || mTextureHeight != mRGBAHeight) {
            if (mTextureId != OpenGlUtils.NO_TEXTURE) {
                GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            }
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            mTextureId = textures[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mRGBAWidth, mRGBAHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mRGBA);
            mTextureWidth = mRGBAWidth;
            mTextureHeight = mRGBAHeight;
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, mRGBAWidth, mRGBAHeight,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mRGBA);
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mFilterGroup.onDraw(mTextureId, mGLCubeBuffer, mGLTextureBuffer);
    }

    @Override
    public void release() {
        if (mFilterGroup != null) {
            mFilterGroup.destroy();
            mFilterGroup = null;
        }
        if (mTextureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = OpenGlUtils.NO_TEXTURE;
        }
        super.release();
    }
}
