package com.meituan.doraemon.api.media.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL surface that shows camera preview frames. It owns an external texture wrapped in
 * mSurfaceTexture for the camera to draw into, redraws on every new frame, and turns the frame by
 * mRotation and the flips set with flipVideo. Subclasses open the camera in onSurfaceInit, which
 * runs on the UI thread once mSurfaceTexture exists.
 */
public abstract class MCBaseSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    public enum Rotation {
        NORMAL(0),
        ROTATION_90(90),
        ROTATION_180(180),
        ROTATION_270(270);

        public final int degrees;

        Rotation(int degrees) {
            this.degrees = degrees;
        }
    }

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTexCoord;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
                    + "}\n";

    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    protected SurfaceTexture mSurfaceTexture;
    protected Rotation mRotation = Rotation.NORMAL;

    private int textureId;
    private int program;
    private int positionHandle;
    private int texCoordHandle;
    private int texMatrixHandle;
    private final float[] texMatrix = new float[16];
    private final FloatBuffer cubeBuffer;
    private final FloatBuffer texCoordBuffer;
    private boolean flipHorizontal;
    private boolean flipVertical;

    public MCBaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(CUBE).position(0);
        texCoordBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /** Preview width the subclass asks the camera for. */
    public abstract int getVideoWidth();

    /** Preview height the subclass asks the camera for. */
    public abstract int getVideoHeight();

    /** Called on the UI thread when mSurfaceTexture is ready for the camera. */
    public abstract void onSurfaceInit();

    /** Mirrors the picture horizontally and/or vertically; call on the GL thread (queueEvent). */
    public void flipVideo(boolean horizontal, boolean vertical) {
        flipHorizontal = horizontal;
        flipVertical = vertical;
    }

    /** Fixes the size of the drawing buffer; the view still scales it to its own size. */
    public void setSurfaceSize(int width, int height) {
        getHolder().setFixedSize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        texMatrixHandle = GLES20.glGetUniformLocation(program, "uTexMatrix");

        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
        mSurfaceTexture = new SurfaceTexture(textureId);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        post(new Runnable() {
            @Override
            public void run() {
                onSurfaceInit();
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (mSurfaceTexture == null) {
            return;
        }
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(texMatrix);
        fillTexCoords();

        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }

    /**
     * Texture coordinates for the four corners of CUBE, turned about the centre by mRotation and
     * then mirrored by the flip flags.
     */
    private void fillTexCoords() {
        double radians = Math.toRadians(mRotation == null ? 0 : mRotation.degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float[] coords = new float[8];
        for (int i = 0; i < 4; i++) {
            float u = (CUBE[i * 2] + 1f) / 2f - 0.5f;
            float v = (CUBE[i * 2 + 1] + 1f) / 2f - 0.5f;
            float ru = u * cos - v * sin;
            float rv = u * sin + v * cos;
            ru += 0.5f;
            rv += 0.5f;
            coords[i * 2] = flipHorizontal ? 1f - ru : ru;
            coords[i * 2 + 1] = flipVertical ? 1f - rv : rv;
        }
        texCoordBuffer.clear();
        texCoordBuffer.put(coords).position(0);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(null);
        }
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }
}
