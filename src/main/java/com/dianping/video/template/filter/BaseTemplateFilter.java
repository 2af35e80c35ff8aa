package com.dianping.video.template.filter;

import android.opengl.GLES20;

import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.OpenGlUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the template filters. Besides the main input (inputImageTexture) it binds the textures
 * given by setTextureIds as inputImageTexture1, inputImageTexture2, ...; uniforms are set by name
 * and take effect at the next draw. Texture coordinates come from the attribute
 * inputTextureCoordinate or, in template shaders, texCoord. With useOffScreenRender(true) the
 * filter draws into its own framebuffer, whose texture getFBOTextureId returns.
 */
public class BaseTemplateFilter extends GPUImageFilter implements ITemplateFilter {
    public List<Integer> mTextureIds = new ArrayList<>();
    public final Map<String, Integer> mUniformLocations = new HashMap<>();
    public boolean mOffScreenRender;
    public int[] mFrameBuffer;
    public int[] mFrameBufferTexture;

    public BaseTemplateFilter() {
        super();
    }

    public BaseTemplateFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        mUniformLocations.clear();
        if (mGLAttribTextureCoordinate < 0) {
            mGLAttribTextureCoordinate = GLES20.glGetAttribLocation(getProgram(), "texCoord");
        }
    }

    public void useOffScreenRender(boolean offScreenRender) {
        mOffScreenRender = offScreenRender;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        destroyFramebuffer();
        if (!mOffScreenRender) {
            return;
        }
        mFrameBuffer = new int[1];
        mFrameBufferTexture = new int[1];
        OpenGlUtils.createFrameBuffer(mFrameBuffer, mFrameBufferTexture, 0, width, height);
    }

    @Override
    public int getFBOTextureId() {
        return mFrameBufferTexture != null ? mFrameBufferTexture[0] : OpenGlUtils.NO_TEXTURE;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (mFrameBuffer != null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
            GLES20.glViewport(0, 0, mOutputWidth, mOutputHeight);
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        if (mFrameBuffer != null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * Binds the extra input textures to units 1, 2, ... as inputImageTexture1, 2, ...
     */
    @Override
    public void onDrawArraysPre() {
        for (int i = 0; i < mTextureIds.size(); i++) {
            Integer textureId = mTextureIds.get(i);
            if (textureId == null || textureId == OpenGlUtils.NO_TEXTURE) {
                continue;
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(getUniformLocation("inputImageTexture" + (i + 1)), i + 1);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void onDestroy() {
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

    public int getUniformLocation(String uniform) {
        Integer location = mUniformLocations.get(uniform);
        if (location == null) {
            location = GLES20.glGetUniformLocation(getProgram(), uniform);
            mUniformLocations.put(uniform, location);
        }
        return location;
    }

    @Override
    public void setTextureIds(Integer... textureIds) {
        setTextureIds(Arrays.asList(textureIds));
    }

    @Override
    public void setTextureIds(List<Integer> textureIds) {
        mTextureIds = new ArrayList<>(textureIds);
    }

    @Override
    public void setTextureId(int textureId) {
        setTextureIds(textureId);
    }

    @Override
    public void setUniform1i(final String uniform, final int intValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1i(getUniformLocation(uniform), intValue);
            }
        });
    }

    @Override
    public void setUniform1f(final String uniform, final float floatValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(getUniformLocation(uniform), floatValue);
            }
        });
    }

    @Override
    public void setUniform1fs(Map<String, Float> uniform) {
        for (Map.Entry<String, Float> entry : uniform.entrySet()) {
            setUniform1f(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void setUniformFloatArray(final String uniform, final float[] floatArray) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1fv(getUniformLocation(uniform), floatArray.length, floatArray, 0);
            }
        });
    }

    @Override
    public void setUniform2fv(final String uniform, final float[] floatArray) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform2fv(getUniformLocation(uniform), floatArray.length / 2, floatArray, 0);
            }
        });
    }

    @Override
    public void setUniform2fm(final String uniform, final float[] floatMatrix) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniformMatrix2fv(getUniformLocation(uniform), floatMatrix.length / 4, false, floatMatrix, 0);
            }
        });
    }

    @Override
    public void setUniform3fv(final String uniform, final float[] floatArray) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform3fv(getUniformLocation(uniform), floatArray.length / 3, floatArray, 0);
            }
        });
    }

    @Override
    public void setUniform3fm(final String uniform, final float[] floatMatrix) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniformMatrix3fv(getUniformLocation(uniform), floatMatrix.length / 9, false, floatMatrix, 0);
            }
        });
    }

    @Override
    public void setUniform4fv(final String uniform, final float[] floatArray) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform4fv(getUniformLocation(uniform), floatArray.length / 4, floatArray, 0);
            }
        });
    }

    @Override
    public void setUniform4fm(final String uniform, final float[] floatMatrix) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniformMatrix4fv(getUniformLocation(uniform), floatMatrix.length / 16, false, floatMatrix, 0);
            }
        });
    }
}
