package com.dianping.video.videofilter.gpuimage;

import android.opengl.GLES20;

/**
 * 抖动：把画面按 scale 放大，并把红、蓝通道沿对角线错开，错开量随放大增加。scale 为 1 时画面不变。
 */
public class GPUImageTrembleFilter extends GPUImageFilter {
    public static final String TREMBLE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float scale;\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 coordinate = vec2((textureCoordinate.x - 0.5) / scale + 0.5, (textureCoordinate.y - 0.5) / scale + 0.5);\n" +
            "    float offset = 0.1 * (scale - 1.0);\n" +
            "    vec4 color = texture2D(inputImageTexture, coordinate);\n" +
            "    vec4 shiftBlue = texture2D(inputImageTexture, coordinate + vec2(-offset * 0.5, -offset * 0.5));\n" +
            "    vec4 shiftRed = texture2D(inputImageTexture, coordinate + vec2(-offset, -offset));\n" +
            "    gl_FragColor = vec4(shiftRed.r, color.g, shiftBlue.b, color.a);\n" +
            "}";

    public int mScaleLocation;
    public float mScale = 1.0f;

    public GPUImageTrembleFilter() {
        super(NO_FILTER_VERTEX_SHADER, TREMBLE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mScaleLocation = GLES20.glGetUniformLocation(getProgram(), "scale");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setScale(mScale);
    }

    public void setScale(float scale) {
        mScale = scale;
        setFloat(mScaleLocation, mScale);
    }
}
