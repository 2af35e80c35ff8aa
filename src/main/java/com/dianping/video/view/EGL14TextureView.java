// Stand-in for com.dianping.video.view.EGL14TextureView: a TextureView drawn by its own GL thread over EGL14 (not the original).
package com.dianping.video.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * Works like GLSurfaceView on a TextureView: once the view's surface texture is available, a GL
 * thread makes an EGL14 context current on it and calls the Renderer; queued events run on that
 * thread before each frame. Render mode 0 draws only on requestRender (or a size change), mode 1
 * draws continuously. onPause stops drawing until onResume.
 */
public class EGL14TextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public static final String TAG = "EGL14TextureView";

    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    private static final int EGL_OPENGL_ES3_BIT_KHR = 0x40;

    /** Called on the GL thread with the context current. */
    public interface Renderer {
        void onSurfaceCreated(EGLConfig config);

        void onSurfaceChanged(int width, int height);

        void onDrawFrame();

        /** The surface is going away; release GL objects here. */
        void onGLDestroy();
    }

    private final Object mLock = new Object();
    private final List<Runnable> mEventQueue = new ArrayList<>();
    private int mEGLContextClientVersion = 2;
    private Renderer mRenderer;
    private int mRenderMode = RENDERMODE_CONTINUOUSLY;
    private boolean mPaused;
    private boolean mRenderRequested;
    private GLThread mGLThread;

    public EGL14TextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public EGL14TextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        mEGLContextClientVersion = version;
    }

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        synchronized (mLock) {
            mRenderMode = renderMode;
            mLock.notifyAll();
        }
    }

    public int getRenderMode() {
        synchronized (mLock) {
            return mRenderMode;
        }
    }

    public void requestRender() {
        synchronized (mLock) {
            mRenderRequested = true;
            mLock.notifyAll();
        }
    }

    /** Runs r on the GL thread before the next frame (kept until the thread starts). */
    public void queueEvent(Runnable r) {
        synchronized (mLock) {
            mEventQueue.add(r);
            mLock.notifyAll();
        }
    }

    public void onPause() {
        synchronized (mLock) {
            mPaused = true;
            mLock.notifyAll();
        }
    }

    public void onResume() {
        synchronized (mLock) {
            mPaused = false;
            mRenderRequested = true;
            mLock.notifyAll();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        stopGLThread();
        GLThread thread = new GLThread(surface, width, height);
        synchronized (mLock) {
            mGLThread = thread;
        }
        thread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        synchronized (mLock) {
            if (mGLThread != null) {
                mGLThread.width = width;
                mGLThread.height = height;
                mGLThread.sizeChanged = true;
            }
            mLock.notifyAll();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopGLThread();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Asks the GL thread to finish (it calls onGLDestroy) and waits for it. */
    private void stopGLThread() {
        GLThread thread;
        synchronized (mLock) {
            thread = mGLThread;
            mGLThread = null;
            if (thread != null) {
                thread.exit = true;
            }
            mLock.notifyAll();
        }
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private class GLThread extends Thread {
        final SurfaceTexture surfaceTexture;
        int width;
        int height;
        boolean sizeChanged = true;
        boolean exit;

        private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
        private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
        private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

        GLThread(SurfaceTexture surfaceTexture, int width, int height) {
            super(TAG);
            this.surfaceTexture = surfaceTexture;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            Renderer renderer = mRenderer;
            boolean created = false;
            try {
                EGLConfig config = initEGL();
                if (config == null) {
                    return;
                }
                created = true;
                if (renderer != null) {
                    renderer.onSurfaceCreated(config);
                }
                while (true) {
                    List<Runnable> events;
                    boolean changed;
                    int w;
                    int h;
                    synchronized (mLock) {
                        while (!exit && (mPaused || (mRenderMode == RENDERMODE_WHEN_DIRTY && !mRenderRequested
                                && !sizeChanged && mEventQueue.isEmpty()))) {
                            mLock.wait();
                        }
                        if (exit) {
                            break;
                        }
                        events = new ArrayList<>(mEventQueue);
                        mEventQueue.clear();
                        changed = sizeChanged;
                        sizeChanged = false;
                        mRenderRequested = false;
                        w = width;
                        h = height;
                    }
                    for (Runnable event : events) {
                        event.run();
                    }
                    if (renderer == null) {
                        continue;
                    }
                    if (changed) {
                        renderer.onSurfaceChanged(w, h);
                    }
                    renderer.onDrawFrame();
                    EGL14.eglSwapBuffers(eglDisplay, eglSurface);
                }
            } catch (InterruptedException e) {
                // asked to stop
            } finally {
                if (created && renderer != null) {
                    renderer.onGLDestroy();
                }
                releaseEGL();
            }
        }

        private EGLConfig initEGL() {
            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            if (eglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                Log.e(TAG, "eglInitialize failed");
                return null;
            }
            int renderableType = mEGLContextClientVersion >= 3 ? EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;
            int[] attribs = {
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, renderableType,
                    EGL14.EGL_NONE
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] <= 0) {
                Log.e(TAG, "eglChooseConfig failed");
                return null;
            }
            int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, mEGLContextClientVersion, EGL14.EGL_NONE};
            eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
            if (eglContext == EGL14.EGL_NO_CONTEXT) {
                Log.e(TAG, "eglCreateContext failed");
                return null;
            }
            int[] surfaceAttribs = {EGL14.EGL_NONE};
            eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surfaceTexture, surfaceAttribs, 0);
            if (eglSurface == EGL14.EGL_NO_SURFACE) {
                Log.e(TAG, "eglCreateWindowSurface failed");
                return null;
            }
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                Log.e(TAG, "eglMakeCurrent failed");
                return null;
            }
            return configs[0];
        }

        private void releaseEGL() {
            if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                if (eglSurface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(eglDisplay, eglSurface);
                }
                if (eglContext != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(eglDisplay, eglContext);
                }
                EGL14.eglReleaseThread();
                EGL14.eglTerminate(eglDisplay);
            }
            eglDisplay = EGL14.EGL_NO_DISPLAY;
            eglContext = EGL14.EGL_NO_CONTEXT;
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
