package com.dianping.video.videofilter.gpuimage;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Draws an external (OES) texture, such as a SurfaceTexture fed by a decoder or camera, applying
 * the SurfaceTexture's transform matrix to the texture coordinates.
 */
public class GPUImageExtTexFilter extends GPUImageFilter {
    public static final String EXT_VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = (uSTMatrix * inputTextureCoordinate).xy;\n" +
            "}";
    public static final String EXT_FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    public float[] mSTMatrix = new float[16];
    public int mSTMatrixLocation;

    public GPUImageExtTexFilter() {
        super(EXT_VERTEX_SHADER, EXT_FRAGMENT_SHADER);
        Matrix.setIdentityM(mSTMatrix, 0);
    }

    @Override
    public void onInit() {
        super.onInit();
        mSTMatrixLocation = GLES20.glGetUniformLocation(getProgram(), "uSTMatrix");
    }

    public void setSTMatrix(float[] stMatrix) {
        if (stMatrix != null) {
            System.arraycopy(stMatrix, 0, mSTMatrix, 0, 16);
        }
    }

    @Override
    public void onDrawArraysPre() {
        GLES20.glUniformMatrix4fv(mSTMatrixLocation, 1, false, mSTMatrix, 0);
    }

    @Override
    public void bindTexture(int textureId) {
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    }
}
