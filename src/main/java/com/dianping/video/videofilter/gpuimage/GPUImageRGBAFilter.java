package com.dianping.video.videofilter.gpuimage;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Draws a frame given as RGBA bytes (width x height set with setWidthAndHeight) instead of the
 * input texture; the bytes are uploaded into the filter's own texture at each draw.
 */
public class GPUImageRGBAFilter extends GPUImageFilter {
    public ByteBuffer mRGBA;
    public int mWidth;
    public int mHeight;
    public int mTextureId = OpenGlUtils.NO_TEXTURE;
    public int mTextureWidth;
    public int mTextureHeight;

    public void setWidthAndHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setRGBA(byte[] rgba) {
        mRGBA = rgba == null ? null : ByteBuffer.wrap(rgba);
    }

    public void setRGBA(ByteBuffer rgba) {
        mRGBA = rgba;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (mRGBA != null && mWidth > 0 && mHeight > 0) {
            mRGBA.position(0);
            if (mTextureId == OpenGlUtils.NO_TEXTURE || mTextureWidth != mWidth || mTextureHeight != mHeight) {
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
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mWidth, mHeight, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mRGBA);
                mTextureWidth = mWidth;
                mTextureHeight = mHeight;
            } else {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
                GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, mWidth, mHeight,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mRGBA);
            }
        }
        super.onDraw(mTextureId, cubeBuffer, textureBuffer);
    }

    @Override
    public void onDestroy() {
        if (mTextureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = OpenGlUtils.NO_TEXTURE;
        }
        super.onDestroy();
    }
}
