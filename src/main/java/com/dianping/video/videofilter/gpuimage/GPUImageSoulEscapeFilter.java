package com.dianping.video.videofilter.gpuimage;

import android.opengl.GLES20;

/**
 * 灵魂出窍：把按 scale 放大的画面以 mixturePercent 的比例叠在原画面上。
 */
public class GPUImageSoulEscapeFilter extends GPUImageFilter {
    public static final String SOUL_ESCAPE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float mixturePercent;\n" +
            "uniform float scale;\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 center = vec2(0.5, 0.5);\n" +
            "    vec2 scaledCoordinate = center + (textureCoordinate - center) / scale;\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 soulColor = texture2D(inputImageTexture, scaledCoordinate);\n" +
            "    gl_FragColor = mix(color, soulColor, mixturePercent);\n" +
            "}";

    public int mMixturePercentLocation;
    public int mScaleLocation;
    public float mMixturePercent;
    public float mScale = 1.0f;

    public GPUImageSoulEscapeFilter() {
        super(NO_FILTER_VERTEX_SHADER, SOUL_ESCAPE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mMixturePercentLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
        mScaleLocation = GLES20.glGetUniformLocation(getProgram(), "scale");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setMixturePercent(mMixturePercent);
        setScale(mScale);
    }

    public void setMixturePercent(float mixturePercent) {
        mMixturePercent = mixturePercent;
        setFloat(mMixturePercentLocation, mMixturePercent);
    }

    public void setScale(float scale) {
        mScale = scale;
        setFloat(mScaleLocation, mScale);
    }
}
