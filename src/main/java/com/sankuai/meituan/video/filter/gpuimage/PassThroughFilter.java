package com.sankuai.meituan.video.filter.gpuimage;

import android.opengl.GLES20;

import com.dianping.video.videofilter.gpuimage.GPUImageExtTexFilter;

/**
 * First stage of every chain: draws the decoder's or camera's external (OES) texture unchanged,
 * scaled by {@link #intensity}. The transcoder lowers intensity after each cut point and raises it
 * from 0 to 1, so the next part fades in from black.
 */
public class PassThroughFilter extends GPUImageExtTexFilter implements Filter2 {
    public static final String FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "uniform float intensity;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(color.rgb * intensity, color.a);\n" +
            "}";

    public float intensity = 1.0f;
    public int intensityLocation;

    public PassThroughFilter() {
        resetShaders(EXT_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform1f(intensityLocation, intensity);
    }
}
