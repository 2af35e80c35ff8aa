package com.dianping.video.videofilter.gpuimage;

import android.opengl.GLES20;

/**
 * Places the input frame (textureSize) into a box of frameSize centred on the canvas, the box
 * being 1/scale of the canvas, fitted by scaleType (the TemplateConstant.SCALE_* modes: 0 stretch,
 * 1/3/4 crop to fill centred/top/bottom, 2/5/6 fit centred/top/bottom, 7 full width top-aligned).
 * Where the frame does not cover the canvas, the canvas texture (setCanvasTexture) shows, or black.
 */
public class GPUImageScaleFilter extends GPUImageFilter {
    public static final String SCALE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture1;\n" +
            "uniform int hasCanvas;\n" +
            "uniform vec2 texSize;\n" +
            "uniform vec2 frameSize;\n" +
            "uniform vec2 scale;\n" +
            "uniform int scaleType;\n" +
            "vec4 background(vec2 uv) {\n" +
            "    if (hasCanvas == 1) {\n" +
            "        return texture2D(inputImageTexture1, uv);\n" +
            "    }\n" +
            "    return vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "}\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    vec2 boxUV = (uv - vec2(0.5)) * scale + vec2(0.5);\n" +
            "    if (boxUV.x < 0.0 || boxUV.x > 1.0 || boxUV.y < 0.0 || boxUV.y > 1.0) {\n" +
            "        gl_FragColor = background(uv);\n" +
            "        return;\n" +
            "    }\n" +
            "    float texRatio = texSize.x / texSize.y;\n" +
            "    float boxRatio = frameSize.x / frameSize.y;\n" +
            "    vec2 texUV = boxUV;\n" +
            "    if (scaleType == 1 || scaleType == 3 || scaleType == 4) {\n" +
            "        if (texRatio > boxRatio) {\n" +
            "            float w = boxRatio / texRatio;\n" +
            "            texUV.x = 0.5 - w / 2.0 + boxUV.x * w;\n" +
            "        } else {\n" +
            "            float h = texRatio / boxRatio;\n" +
            "            float top = 0.5 - h / 2.0;\n" +
            "            if (scaleType == 3) {\n" +
            "                top = 0.0;\n" +
            "            } else if (scaleType == 4) {\n" +
            "                top = 1.0 - h;\n" +
            "            }\n" +
            "            texUV.y = top + boxUV.y * h;\n" +
            "        }\n" +
            "    } else if (scaleType != 0) {\n" +
            "        vec2 size = vec2(1.0, 1.0);\n" +
            "        if (scaleType == 7 || texRatio > boxRatio) {\n" +
            "            size.y = boxRatio / texRatio;\n" +
            "        } else {\n" +
            "            size.x = texRatio / boxRatio;\n" +
            "        }\n" +
            "        vec2 offset = (vec2(1.0) - size) / 2.0;\n" +
            "        if (scaleType == 5 || scaleType == 7) {\n" +
            "            offset.y = 0.0;\n" +
            "        } else if (scaleType == 6) {\n" +
            "            offset.y = 1.0 - size.y;\n" +
            "        }\n" +
            "        texUV = (boxUV - offset) / size;\n" +
            "        if (texUV.x < 0.0 || texUV.x > 1.0 || texUV.y < 0.0 || texUV.y > 1.0) {\n" +
            "            gl_FragColor = background(uv);\n" +
            "            return;\n" +
            "        }\n" +
            "    }\n" +
            "    gl_FragColor = texture2D(inputImageTexture, texUV);\n" +
            "}";

    public int mScaleType;
    public float[] mTextureSize = new float[]{1, 1};
    public float[] mFrameSize = new float[]{1, 1};
    public float[] mScale = new float[]{1, 1};
    public int mCanvasTextureId = OpenGlUtils.NO_TEXTURE;

    public GPUImageScaleFilter() {
        super(NO_FILTER_VERTEX_SHADER, SCALE_FRAGMENT_SHADER);
    }

    public void setScaleType(int scaleType) {
        mScaleType = scaleType;
    }

    public void setTextureSize(float width, float height) {
        mTextureSize = new float[]{width, height};
    }

    public void setFrameSize(float width, float height) {
        mFrameSize = new float[]{width, height};
    }

    public void setScale(float scaleX, float scaleY) {
        mScale = new float[]{scaleX, scaleY};
    }

    public void setCanvasTexture(int canvasTextureId) {
        mCanvasTextureId = canvasTextureId;
    }

    @Override
    public void onDrawArraysPre() {
        int program = getProgram();
        GLES20.glUniform2fv(GLES20.glGetUniformLocation(program, "texSize"), 1, mTextureSize, 0);
        GLES20.glUniform2fv(GLES20.glGetUniformLocation(program, "frameSize"), 1, mFrameSize, 0);
        GLES20.glUniform2fv(GLES20.glGetUniformLocation(program, "scale"), 1, mScale, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "scaleType"), mScaleType);
        boolean hasCanvas = mCanvasTextureId != OpenGlUtils.NO_TEXTURE;
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "hasCanvas"), hasCanvas ? 1 : 0);
        if (hasCanvas) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mCanvasTextureId);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture1"), 1);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
    }
}
