package com.sankuai.meituan.video.filter.render;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.sankuai.meituan.video.filter.gpuimage.Filter2;
import com.sankuai.meituan.video.filter.gpuimage.FilterGroup;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A thread owning an EGL context that draws into the given output SurfaceTexture (the preview
 * view's). Subclasses create their input texture in onSetup, draw in drawFrame (true when a frame
 * was drawn and should be shown) and free their GL objects in onDeinit and onCleanup. The thread
 * is started on the main looper once the constructor has returned, and it stops when running is
 * cleared.
 */
public abstract class EglRenderThread extends Thread {
    public final Object lock = new Object();
    public volatile boolean running = true;

    public final SurfaceTexture outputTexture;
    public final int width;
    public final int height;
    public final int rotation;
    public final FrameCallback callback;
    /**
     * Main-looper handler; frame-available signals are delivered on it.
     */
    public final Handler renderHandler = new Handler(Looper.getMainLooper());

    public int[] configBuffer;
    public int textureId;
    public SurfaceTexture texture;
    public Filter2 gpuFilter;
    public FilterGroup filterRenderer;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;

    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    /**
     * Receives the input texture the subclass creates, and its release.
     */
    public interface FrameCallback {
        void onTextureReady(SurfaceTexture surfaceTexture);

        void onTextureReleased(SurfaceTexture surfaceTexture);
    }

    /**
     * @param rotation the source rotation in degrees, applied to the texture coordinates
     */
    public EglRenderThread(SurfaceTexture outputTexture, int width, int height, int rotation, FrameCallback callback) {
        this.outputTexture = outputTexture;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.callback = callback;
        float[] cube = TextureRotationUtil.CUBE;
        vertexBuffer = ByteBuffer.allocateDirect(cube.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(cube).position(0);
        float[] coords = TextureRotationUtil.getRotation(Rotation.fromInt(rotation), false, false);
        textureBuffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(coords).position(0);
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    public abstract boolean drawFrame();

    public abstract void onSetup();

    public abstract void onDeinit();

    public abstract void onCleanup();

    public abstract SurfaceTexture getOutputTexture();

    @Override
    public void run() {
        initEgl();
        GLES20.glViewport(0, 0, width, height);
        onSetup();
        while (running) {
            if (drawFrame()) {
                EGL14.eglSwapBuffers(eglDisplay, eglSurface);
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        onDeinit();
        onCleanup();
        releaseEgl();
    }

    private void initEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new RuntimeException("eglInitialize failed");
        }
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, 1, numConfigs, 0)) {
            throw new RuntimeException("eglChooseConfig failed");
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], outputTexture, surfaceAttribs, 0);
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    private void releaseEgl() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglTerminate(eglDisplay);
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
