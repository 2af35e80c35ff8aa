/*
 * Shows camera frames in a TextureView by drawing them on a private HandlerThread that owns an EGL
 * context bound to the view's own SurfaceTexture. When the view's surface appears, the listener
 * starts RenderThread, blocks until that thread has created a GL texture, and wraps the texture in
 * bufferTexture, the SurfaceTexture that the frame producer writes into. It then queues context,
 * size and bind messages. Each new producer frame queues one draw, which latches the frame, hands
 * it to the PreviewRenderer and swaps buffers. Code that needs the render thread goes through
 * runWhenRendererReady, which waits on lock until rendererReady is set.
 */
package com.meituan.android.elsa.clipper.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import com.meituan.android.edfu.edfupreviewer.api.CompatMRNScene;
import com.meituan.android.edfu.edfupreviewer.api.PreviewProduct;
import com.meituan.android.edfu.edfupreviewer.eglcore.EglCore;
import com.meituan.android.edfu.edfupreviewer.eglcore.EglTextureHelper;
import com.meituan.android.edfu.edfupreviewer.api.Callback2;
import com.meituan.android.edfu.edfupreviewer.surface.PreviewRenderer;
import com.meituan.android.edfu.edfupreviewer.surface.PreviewSurface;
import com.meituan.android.edfu.utils.Logger2;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

public class CustomCameraPreviewer extends TextureView implements
        CompatMRNScene,
        PreviewRenderer.Callback {

    public static final String TAG = "CustomCameraPreviewer";
    /**
     * Written under lock and read without it in runWhenRendererReady; it becomes true right after
     * the render thread starts and false when the view's surface is destroyed.
     */
    public volatile boolean rendererReady;
    /**
     * Producer-side texture: frames written here are latched in performDraw, and its timestamp is
     * reported in onFrameRendered.
     */
    public SurfaceTexture bufferTexture;
    public PreviewRenderer renderer;
    public int previewWidth;
    public int previewHeight;
    public Callback2 surfaceListener;
    public Callback2 surfaceTextureListener;
    public RenderThread renderThread;
    /**
     * Monitor used only to wait for and signal changes of rendererReady.
     */
    public final Object lock = new Object();
    public PreviewSurface mCameraCallback;
    /**
     * Stays -1 until the render thread creates the texture; it is written on that thread and read
     * on the UI thread after the latch below.
     */
    public int textureId = -1;

    static {
        Paladin.record(3848358705312242458L);
    }

    {
        // Registered in an instance initializer, so it runs before every constructor body and all
        // three constructors get the listener.
        this.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // the render thread is launched once, when the view's SurfaceTexture first becomes available
                if (renderThread != null) {
                    ClipperLogger.logInfo(TAG, "Renderer thread already launched.");
                    return;
                }

                ClipperLogger.logInfo(TAG, " onsurfacetextureavailable");

                // The weak reference keeps queued messages from holding the view alive; every
                // perform method returns early once the view is collected.
                renderThread = new RenderThread("Renderer Thread", new WeakReference<>(CustomCameraPreviewer.this));
                // The overridden start() creates the handler and queues MSG_INIT, so EGL creation
                // is the first message in the queue.
                renderThread.start();

                // mark render thread ready and wake up waiting tasks
                synchronized (lock) {
                    rendererReady = true;
                    ClipperLogger.logInfo(TAG, "render thread is ready!");
                    // Wakes any serial-executor task blocked in runWhenRendererReady.
                    lock.notifyAll();
                }
                final RenderThread thread = renderThread;
                // The SurfaceTexture constructor below needs the texture id, so the calling thread
                // blocks until the render thread has produced one. The latch counts down in
                // finally, so await returns even if creation throws; textureId then keeps its
                // earlier value, -1 on the first launch.
                final CountDownLatch textureLatch = new CountDownLatch(1);
                // The handler queue is FIFO, so this runs after MSG_INIT and eglCore already has a
                // context to make current.
                thread.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            thread.eglCore.makeCurrent();
                            textureId = EglTextureHelper.createTexture();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            textureLatch.countDown();
                        }
                    }
                });
                try {
                    textureLatch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; construction continues with whatever textureId
                    // holds.
                    Thread.currentThread().interrupt();
                }
                // Replaces any buffer texture handed in through setDataSource before the view's
                // surface was available.
                bufferTexture = new SurfaceTexture(textureId);

                // setRenderer sends MSG_SET_CONTEXT only when a render thread exists, so a
                // renderer installed before this point is given its context here.
                if (CustomCameraPreviewer.this.renderer != null) {
                    renderThread.requestSetContext();
                }
                renderThread.requestSetSize();
                if (bufferTexture != null) {
                    renderThread.requestBindTexture();
                }

                // Both listeners receive bufferTexture, the producer side, not the view's own
                // surface.
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceCreated(bufferTexture);
                }
                if (surfaceTextureListener != null) {
                    surfaceTextureListener.onSurfaceCreated(bufferTexture);
                }
                // request texture binding once more after the listeners were notified
                if (renderThread != null) {
                    // requestBindTexture drops a pending bind before queuing, so the two calls
                    // here, plus any bind a listener triggered through setDataSource, end up as
                    // one queued bind.
                    renderThread.requestBindTexture();
                }
            }

            @Override
            public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // performSetSize reads the view's width and height on the render thread, not the
                // values passed here.
                if (renderThread != null) {
                    renderThread.requestSetSize();
                }
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceChanged(surface, width, height);
                }
                if (surfaceTextureListener != null) {
                    surfaceTextureListener.onSurfaceChanged(surface, width, height);
                }
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

                Log.d(TAG, "surfacetexture destroy.");

                // release thread
                if (renderThread != null) {
                    // The release message is queued before quitSafely, which strips every other
                    // pending type but not MSG_RELEASE. So performRelease and the EGL release still
                    // run on the render thread.
                    renderThread.requestRelease();
                    renderThread.quitSafely();
                    // Cleared so that a later onSurfaceTextureAvailable launches a fresh thread
                    // instead of returning early.
                    renderThread = null;
                }
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceDestroyed(surface);
                }

                // Later runWhenRendererReady tasks wait again. Returning true tells TextureView it
                // may release the surface.
                rendererReady = false;
                return true;
            }

            @Override
            public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * This constructor leaves renderer null; the one-argument and two-argument constructors
     * install a CameraTextureRender2.
     */
    public CustomCameraPreviewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ClipperLogger.logInfo(TAG, "new instance");
    }

    public CustomCameraPreviewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Goes through setRender so the renderer also gets this view as its callback.
        this.setRender(new CameraTextureRender2(context));
    }

    public CustomCameraPreviewer(Context context) {
        this(context, null);
        this.setRender(new CameraTextureRender2(context));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setDataSource(SurfaceTexture dataSource) {
        // Passing the texture already held does nothing.
        setBufferTexture(dataSource);
    }

    @Override
    public void setRender(PreviewRenderer renderer) {
        // setRenderer assigns the field and sends MSG_SET_CONTEXT when the render thread
        // already exists.
        if (renderer != null){
            renderer.setCallback(this);
        }
        this.setRenderer(renderer);
    }

    @Override
    public void setProduct(PreviewProduct product) {
        // Ignored while no renderer is installed.
        if (this.renderer != null) {
            this.renderer.setProduct(product);
        }
    }

    @Override
    public void setPreviewSize(int previewWidth, int previewHeight) {
        // Only stored here; setDisplayOrientation consumes them later, passing height before width
        // to the renderer.
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation, boolean isBack) {
        // Needs a renderer to be installed, and setPreviewSize to be called first for non-zero
        // preview dimensions.
        getRenderer().setRotation(displayOrientation);
        getRenderer().setPreviewSize(isBack, getViewWidth(), getViewHeight(), previewHeight,
                previewWidth);
    }

    public void setCameraRotation(int cameraRotation) {
        getRenderer().setRotation(cameraRotation);
    }

    /**
     * The cast requires the installed renderer to be a CameraTextureRender2.
     */
    public void setFlip(boolean flip) {
        ((CameraTextureRender2) getRenderer()).mirrored = flip;
    }

    @Override
    public void setRenderCallback(PreviewSurface callback) {
        mCameraCallback = callback;
    }

    @Override
    public void setSurfaceCallback(Callback2 callback) {
        this.setSurfaceListener(callback);
    }

    @Override
    public SurfaceTexture getSurface() {
        // Returns the view's own SurfaceTexture, the EGL output target, not bufferTexture.
        return getSurfaceTexture();
    }

    @Override
    public void setRenderEnable(boolean enable) {
        if (renderer != null) {
            renderer.setRenderEnabled(enable);
        }
    }

    @Override
    public PreviewRenderer getRenderer() {
        return renderer;
    }

    @Override
    public int getViewWidth() {
        return getWidth();
    }

    @Override
    public int getViewHeight() {
        return getHeight();
    }

    @Override
    public Bitmap getBitmap() {
        return super.getBitmap();
    }

    @Override
    public final void onEglContextCreated(EGLContext context) {
        if (mCameraCallback != null) {
            mCameraCallback.onEglContextCreated(context);
        }
    }

    @Override
    public final void onFrameRendered(int textureId) {
        if (mCameraCallback != null) {
            // The timestamp is the one from the most recent updateTexImage in performDraw.
            mCameraCallback.onFrameRendered(textureId, bufferTexture.getTimestamp());
        }
    }

    public void setRenderer(PreviewRenderer renderer) {
        // Identity check keeps a repeated set from queuing another MSG_SET_CONTEXT.
        if (this.renderer == renderer) {
            return;
        }
        this.renderer = renderer;
        if (renderThread != null) {
            renderThread.requestSetContext();
        }
    }

    public void setSurfaceListener(Callback2 listener) {
        this.surfaceListener = listener;
    }


    public void setBufferTexture(SurfaceTexture mBufferTexture) {
        if (this.bufferTexture == mBufferTexture) {
            Log.d(TAG, "Data source not changed.");
            return;
        }
        Log.d(TAG, " setBufferTexture  handleTextureChanged");

        this.bufferTexture = mBufferTexture;
        // Without a render thread nothing is queued; onSurfaceTextureAvailable binds later.
        if (renderThread != null) {
            renderThread.requestBindTexture();
        }
    }

    @Override
    public final void requestRender() {
        requestDraw();
    }

    /**
     * Tasks run on the render thread after any messages already queued there. When the thread is
     * not ready, a serial executor blocks on lock instead of the caller, so tasks submitted while
     * waiting keep their order.
     */
    public final void runWhenRendererReady(final Runnable task) {
        if (!rendererReady) {
            // wait in serial work
            Jarvis.obtainSerialExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        while (!rendererReady) {
                            ClipperLogger.logInfo(TAG, "render thread not ready, wait......");
                            try {
                                lock.wait();
                            } catch (InterruptedException e) {
                                ClipperLogger.logException(TAG, e);
                                // An interrupt stops the wait, but the task is still handed on
                                // below.
                                break;
                            }
                        }
                    }
                    // If the render thread is still missing, postToRenderHandler drops the task
                    // silently.
                    postToRenderHandler(task);
                }
            });
        } else {
            postToRenderHandler(task);
        }

    }


    private void postToRenderHandler(Runnable runnable) {
        // Without a live render thread the runnable is discarded, not kept for later.
        if (renderThread != null && renderThread.handler != null) {
            renderThread.handler.post(runnable);
        }
    }

    private void requestDraw() {
        if (renderThread != null && renderThread.handler != null) {
            // Same message the frame-available path queues, so explicit and frame-driven draws
            // share one code path.
            renderThread.handler.sendEmptyMessage(RenderThread.MSG_DRAW);
        }
    }

    public void setSurfaceTextureListener(Callback2 listener) {
        this.surfaceTextureListener = listener;
    }


    @Override
    public View getView() {
        return this;
    }

    /**
     * Owns the EGL core and serializes every GL operation as a message on its own looper, so
     * makeCurrent, texture updates and swaps all happen on one thread.
     */
    private static final class RenderThread extends HandlerThread implements
            SurfaceTexture.OnFrameAvailableListener,
            Handler.Callback {

        /**
         * Message codes dispatched in handleMessage; quitSafely and releaseEgl remove all of them
         * except MSG_RELEASE.
         */
        public static final int MSG_INIT = 0;
        public static final int MSG_SET_CONTEXT = 1;
        public static final int MSG_SET_SIZE = 2;
        public static final int MSG_BIND_TEXTURE = 3;
        public static final int MSG_DRAW = 4;
        public static final int MSG_RELEASE = 5;


        public EglCore eglCore;
        public Handler handler;
        public WeakReference<CustomCameraPreviewer> previewerRef;
        /**
         * Copied from the previewer in performBindTexture and passed to the renderer on each draw.
         */
        public int textureId;
        /**
         * 4x4 matrix reused every frame; if no buffer texture is set, the previous frame's values
         * stay in place.
         */
        public float[] transformMatrix = new float[16];

        private RenderThread(String name, WeakReference<CustomCameraPreviewer> previewerRef) {
            super(name);
            eglCore = new EglCore();
            this.previewerRef = previewerRef;
        }

        @Override
        public final synchronized void start() {
            // HandlerThread.getLooper blocks until the looper is prepared, so the handler is valid
            // before start returns.
            super.start();
            handler = new Handler(getLooper(), this);
            handler.sendEmptyMessage(MSG_INIT);
        }

        /**
         * Drops pending work except MSG_RELEASE, which releases EGL on the render thread.
         * Looper.quitSafely still lets messages already due run.
         */
        @Override
        public final boolean quitSafely() {
            if (handler != null) {
                handler.removeMessages(MSG_INIT);
                handler.removeMessages(MSG_SET_CONTEXT);
                handler.removeMessages(MSG_SET_SIZE);
                handler.removeMessages(MSG_BIND_TEXTURE);
                handler.removeMessages(MSG_DRAW);
            }
            // Looper.quitSafely lets messages already due, such as the queued MSG_RELEASE, run
            // before the loop ends.
            return super.quitSafely();
        }

        @Override
        public final boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT:
                    performCreateEgl();
                    break;
                case MSG_SET_CONTEXT:
                    performSetContext();
                    break;
                case MSG_SET_SIZE:
                    performSetSize();
                    break;
                case MSG_BIND_TEXTURE:
                    performBindTexture();
                    break;
                case MSG_DRAW:
                    performDraw();
                    break;
                case MSG_RELEASE:
                    performRelease();
                    releaseEgl();
                    break;
                default:
                    break;
            }
            // Returning false lets Handler's own handleMessage run as well.
            return false;
        }

        @Override
        public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // Each frame from the producer queues exactly one draw.
            requestDraw();
        }

        public final void requestSetContext() {
            if (handler != null) {
                handler.sendEmptyMessage(RenderThread.MSG_SET_CONTEXT);
            }
        }

        public final void requestSetSize() {
            if (handler != null) {
                handler.sendEmptyMessage(RenderThread.MSG_SET_SIZE);
            }
        }

        public final void requestBindTexture() {
            if (handler != null) {
                // Removing before sending coalesces repeated bind requests into one pending
                // message.
                handler.removeMessages(RenderThread.MSG_BIND_TEXTURE);
                handler.sendEmptyMessage(RenderThread.MSG_BIND_TEXTURE);
            }
        }

        private void requestDraw() {
            if (handler != null) {
                handler.sendEmptyMessage(RenderThread.MSG_DRAW);
            }
        }

        private void requestRelease() {
            if (handler != null) {
                handler.sendEmptyMessage(RenderThread.MSG_RELEASE);
            }
        }

        private void performCreateEgl() {
            CustomCameraPreviewer previewer = previewerRef.get();
            if (previewer == null) {
                return;
            }
            try {
                // Creates the EGL window surface on the view's SurfaceTexture; a failure is only
                // logged, and later draws then fail inside their own catch.
                eglCore.create(previewer.getSurfaceTexture(), null);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.getInstance().log("Preview", "preformCreateEGL：" + e.getMessage());
            }
        }

        private void performSetContext() {
            CustomCameraPreviewer previewer = previewerRef.get();
            if (previewer == null) {
                return;
            }
            // Hands the EGL context to the renderer so it can build its GL resources; this
            // requires previewer.renderer to be set.
            previewer.renderer.onSurfaceCreated(eglCore.eglContext);
        }

        private void performSetSize() {
            CustomCameraPreviewer previewer = previewerRef.get();
            if (previewer == null) {
                return;
            }
            // Uses the view's size at the moment the message runs.
            previewer.renderer.onSurfaceChanged(previewer.getWidth(), previewer.getHeight());
        }

        private void performBindTexture() {
            CustomCameraPreviewer previewer = previewerRef.get();
            if (previewer == null) {
                return;
            }
            SurfaceTexture dataSource = previewer.bufferTexture;
            // bufferTexture must be non-null here; registering this thread as listener is what
            // turns new frames into MSG_DRAW messages.
            textureId = previewer.textureId;
            dataSource.setOnFrameAvailableListener(this);
        }

        private void performDraw() {
            CustomCameraPreviewer reference = previewerRef.get();
            if (reference == null) {
                return;
            }
            try {
                // Made current on every draw because tasks posted through runWhenRendererReady run
                // on this thread too.
                eglCore.makeCurrent();
                SurfaceTexture dataSource = reference.bufferTexture;
                PreviewRenderer renderer = reference.renderer;
                if (dataSource != null) {
                    // Latches the newest producer frame into the texture; this must run on the
                    // thread holding the context.
                    dataSource.updateTexImage();
                    dataSource.getTransformMatrix(transformMatrix);
                }
                if (renderer != null) {
                    // Renders using this thread's copy of textureId, taken at the last bind.
                    renderer.onDrawFrame(textureId, transformMatrix);
                }
                // Presents the rendered frame on the view's surface.
                eglCore.swapBuffers();
            } catch (Throwable e) {
                e.printStackTrace();
                Logger2.getInstance().log("Preview", "performDrawTexture：" + e.getMessage());
            }

        }

        private void performRelease() {
            Log.d(TAG, " release context");
            CustomCameraPreviewer previewer = previewerRef.get();
            if (previewer == null) {
                return;
            }
            SurfaceTexture dataSource = previewer.bufferTexture;
            if (dataSource != null) {
                // Detaching the listener stops new frames from queuing further draws.
                dataSource.setOnFrameAvailableListener(null);
            }
            if (previewer.surfaceTextureListener != null) {
                // surfaceTextureListener is told here, on the render thread, while surfaceListener
                // is told on the UI thread in onSurfaceTextureDestroyed.
                previewer.surfaceTextureListener.onSurfaceDestroyed(dataSource);
            }
        }

        private void releaseEgl() {
            if (handler != null) {
                // Clears anything queued while the release ran, so no message touches the EGL core
                // after it is released.
                handler.removeMessages(MSG_INIT);
                handler.removeMessages(MSG_SET_CONTEXT);
                handler.removeMessages(MSG_SET_SIZE);
                handler.removeMessages(MSG_BIND_TEXTURE);
                handler.removeMessages(MSG_DRAW);
            }
            try {
                eglCore.release();
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.getInstance().log("Preview", "release：" + e.getMessage());
            }

        }

    }
}
