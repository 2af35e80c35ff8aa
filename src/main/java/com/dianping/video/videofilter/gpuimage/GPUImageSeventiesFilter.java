package com.dianping.video.videofilter.gpuimage;

import android.opengl.GLES20;

/**
 * 70年代故障效果：扫描线横向抖动（scanLineJitter：位移量与阈值）加上整体水平晃动，并让绿色通道错位。
 * 全部为 0 时画面不变。
 */
public class GPUImageSeventiesFilter extends GPUImageFilter {
    public static final String SEVENTIES_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec2 scanLineJitter;\n" +
            "uniform float horizontalShake;\n" +
            "float nrand(float x, float y)\n" +
            "{\n" +
            "    return fract(sin(dot(vec2(x, y), vec2(12.9898, 78.233))) * 43758.5453);\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    float u = textureCoordinate.x;\n" +
            "    float v = textureCoordinate.y;\n" +
            "    float jitter = nrand(v, 0.0) * 2.0 - 1.0;\n" +
            "    jitter *= step(scanLineJitter.y, abs(jitter)) * scanLineJitter.x;\n" +
            "    float shake = (nrand(v, 1.0) - 0.5) * horizontalShake;\n" +
            "    vec4 color1 = texture2D(inputImageTexture, fract(vec2(u + jitter + shake, v)));\n" +
            "    vec4 color2 = texture2D(inputImageTexture, fract(vec2(u + jitter + shake + horizontalShake, v)));\n" +
            "    gl_FragColor = vec4(color1.r, color2.g, color1.b, color1.a);\n" +
            "}";

    public int mScanLineJitterLocation;
    public int mHorizontalShakeLocation;
    public float[] mScanLineJitter = new float[]{0.0f, 0.0f};
    public float mHorizontalShake;

    public GPUImageSeventiesFilter() {
        super(NO_FILTER_VERTEX_SHADER, SEVENTIES_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mScanLineJitterLocation = GLES20.glGetUniformLocation(getProgram(), "scanLineJitter");
        mHorizontalShakeLocation = GLES20.glGetUniformLocation(getProgram(), "horizontalShake");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setScanLineJitter(mScanLineJitter[0], mScanLineJitter[1]);
        setHorizontalShake(mHorizontalShake);
    }

    /**
     * @param displacement 抖动位移量
     * @param threshold    抖动阈值，随机值的绝对值不小于它的扫描线才会移动
     */
    public void setScanLineJitter(float displacement, float threshold) {
        mScanLineJitter = new float[]{displacement, threshold};
        setFloatVec2(mScanLineJitterLocation, mScanLineJitter);
    }

    public void setHorizontalShake(float horizontalShake) {
        mHorizontalShake = horizontalShake;
        setFloat(mHorizontalShakeLocation, mHorizontalShake);
    }
}
