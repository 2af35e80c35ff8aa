package com.meituan.android.elsa.clipper.encoder.avs;

import android.opengl.EGLContext;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Surface;

import com.meituan.android.elsa.clipper.encoder.glrender.EglCore2;
import com.meituan.android.elsa.clipper.encoder.glrender.FullFrameRect;
import com.meituan.android.elsa.clipper.encoder.glrender.Texture2dProgram;
import com.meituan.android.elsa.clipper.encoder.glrender.WindowSurface;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.FileUtils2;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.meituan.elsa.intf.recorder.RecordSurfaceSink;
import com.meituan.elsa.intf.recorder.RecorderListener;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Encode a movie from frames rendered from an external texture image.
 * <p>The object wraps an encoder running on a dedicated thread, which renders each frame
 * to the encoder's input surface.</p>
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class ElsaRenderRecorder implements Runnable, RecordSurfaceSink {
    public static final String TAG = "ElsaRenderRecorder";
    public static final boolean VERBOSE = false;

    // encoder state
    public volatile EncoderHandler encoderHandler;

    /**
     * A 4x4 identity matrix sent with every frame message as the texture transform, so the texture
     * is drawn without any coordinate change.
     */
    public final float[] identityMatrix = new float[]{
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
    };
    public final java.lang.Object lock = new java.lang.Object();
    /**
     * Volatile because the encoder thread writes it in the callbacks while caller threads read it.
     * The sequence is IDLE, then PREPARED in startRecord(), RECORDING in onFinish, STOPPING in pause(),
     * and IDLE again after save or error.
     */
    public volatile int state = STATE_IDLE;

    // some are passed in, some are inited in thread
    public int textureId = -1;
    public boolean handlerReady = false;
    public boolean threadRunning = false;
    public boolean recording = false;
    public boolean cancelled = false;

    public AvsMediaRecorder avsEncoder;
    public EGLContext eglContext;

    public EglCore2 eglCore;
    public WindowSurface windowSurface;
    public FullFrameRect fullFrameRect;
    public RecorderListener listener;
    public File outputFile;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_RECORDING = 3;
    private static final int STATE_STOPPING = 4;

    /**
     * 开始编码消息
     */
    public static final int MSG_START_RECORDING = 0;

    /**
     * 停止编码消息
     */
    public static final int MSG_STOP_RECORDING = 1;

    /**
     * 结束线程消息
     */
    public static final int MSG_QUIT = 5;
    /**
     * 帧可用消息，会调用glDraw
     */
    public static final int MSG_FRAME_AVAILABLE = 2;

    /**
     * Callback methods from encoder thread.  Executed on encoder thread by invoking
     * methods on the encoder handler.
     */
    public final RecorderListener encoderListener = new RecorderListener() {
        // Called on the encoder thread after prepareEncoder() succeeds. Frames are drawn only from
        // this point on.
        @Override
        public void onFinish() {
            ClipperLogger.logInfo(TAG, "onEncoderStarted.");
            if (listener != null) {
                listener.onFinish();
            }
            state = STATE_RECORDING;
        }

        @Override
        public void onFileSaved(String finalPath) {
            ClipperLogger.logInfo(TAG, "onEncoderFinish cancel record: " + cancelled);
            if (cancelled) {
                FileUtils2.deleteFile(finalPath);
                cancelled = false;
            } else {
                if (listener != null) {
                    listener.onFileSaved(finalPath);
                }
            }
            state = STATE_IDLE;
        }

        @Override
        public void onError(int errorCode, String finalPath) {
            ClipperLogger.logInfo(TAG, "onEncoderError current state is: " + state);
            if (state == STATE_RECORDING || state == STATE_PREPARED) {
                pause();
            }
            FileUtils2.deleteFile(finalPath);
            if (listener != null) {
                listener.onError(errorCode, finalPath);
            }
            // The listener is dropped, so no further callbacks arrive until setSurfaceListener()
            // is called again.
            listener = null;
            state = STATE_IDLE;
        }
    };

    @Override
    public void setEglContext(EGLContext eglContext) {
        this.eglContext = eglContext;
        ClipperLogger.logInfo(TAG, "onEGLContextEnable " + eglContext);
    }

    @Override
    public void setSurface(Surface surface) {
        if (avsEncoder != null) {
            avsEncoder.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceListener(RecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public Surface getSurface() {
        return avsEncoder.getSurface();
    }

    /**
     * Tells the video recorder that a new frame is available.  (Call from non-encoder thread.)
     */
    @Override
    public void onRecordEnd() {
        if (state == STATE_IDLE) {
            return;
        }
        // handlerReady is read under the lock because run() clears it together with encoderHandler
        // when the thread exits.
        synchronized (lock) {
            if (!handlerReady) {
                return;
            }
            encoderHandler.sendMessage(encoderHandler.obtainMessage(MSG_FRAME_AVAILABLE,
                    identityMatrix));
        }
    }

    @Override
    public void setEglConfig(RecordConfig2 config) {
        if (state != STATE_IDLE) {
            ClipperLogger.logInfo(TAG, "prepare return record status wrong " + state);
            return;
        }
        // An existing recorder is reused and only prepared again with the new config.
        if (avsEncoder == null) {
            avsEncoder = new AvsMediaRecorder();
        }
        avsEncoder.setEglConfig(config);
        outputFile = config.outputFile;
        state = STATE_IDLE;
    }

    @Override
    public void startRecord() {
        if (state != STATE_IDLE) {
            ClipperLogger.logInfo(TAG, "start return status wrong " + state);
            return;
        }
        ClipperLogger.logInfo(TAG, "Encoder: startRecording() " + eglContext);
        synchronized (lock) {
            if (threadRunning) {
                ClipperLogger.logWarning(TAG, "Encoder thread already running");
                return;
            }
            threadRunning = true;
            // Starting the thread and waiting happen under one lock, so run() cannot set
            // handlerReady and notify before this thread is waiting. The while loop absorbs
            // spurious wakeups, and an interrupt is ignored so the wait simply resumes.
            Jarvis.newThread("ElsaMediaRecorder", this).start();
            while (!handlerReady) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // ignore
                }
            }
        }
        cancelled = false;
        state = STATE_PREPARED;
        encoderHandler.sendMessage(encoderHandler.obtainMessage(MSG_START_RECORDING));
    }

    /**
     * Tells the video recorder to stop recording.  (Call from non-encoder thread.)
     */
    @Override
    public void pause() {
        if (state != STATE_RECORDING && state != STATE_PREPARED) {
            ClipperLogger.logInfo(TAG, "stop return record status wrong " + state);
            return;
        }
        // Both messages go to the same queue, so the stop and file save finish before the looper
        // quits. The state turns IDLE only later, in onFileSaved on the encoder thread.
        encoderHandler.sendMessage(encoderHandler.obtainMessage(MSG_STOP_RECORDING));
        encoderHandler.sendMessage(encoderHandler.obtainMessage(MSG_QUIT));
        state = STATE_STOPPING;
    }

    @Override
    public void resume() {
        ClipperLogger.logInfo(TAG, "release elsa render recorder.");
        if (avsEncoder != null) {
            avsEncoder.release();
            avsEncoder = null;
        }
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (fullFrameRect != null) {
            fullFrameRect.release(false);
            fullFrameRect = null;
        }
        // The EGL core is released last, since the window surface and the program were created on
        // it.
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        textureId = -1;
    }

    @Override
    public void release() {
        // cancelled must be set before pause() so that onFileSaved deletes the output instead of
        // reporting it. Only onFileSaved and startRecord() clear it.
        this.cancelled = true;
        this.pause();
    }

    private boolean isThreadRunning() {
        synchronized (lock) {
            return threadRunning;
        }
    }

    /**
     * 编码线程主体函数
     * Encoder thread entry point.  Establishes Looper/Handler and waits for messages.
     * <p>
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        // Establish a Looper for this thread, and define a Handler for it.
        Looper.prepare();
        // The handler is published and handlerReady set under the lock, so startRecord() and the frame
        // and texture posters never see the flag without a handler.
        synchronized (lock) {
            encoderHandler = new EncoderHandler(this);
            handlerReady = true;
            lock.notify();  // signal startRecord()
        }
        Looper.loop();
        ClipperLogger.logDebug(TAG, "Encoder thread exiting");
        // Runs once MSG_QUIT ends the loop. Clearing these flags lets a later startRecord() spawn a
        // fresh thread, and makes posters drop messages rather than use a null handler.
        synchronized (lock) {
            threadRunning = false;
            handlerReady = false;
            encoderHandler = null;
        }
    }

    /**
     * Handles encoder state change requests.  The handler is created on the encoder thread.
     */
    private static final class EncoderHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding the recorder alive. Messages that
         * arrive after it has been collected are dropped.
         */
        public WeakReference<ElsaRenderRecorder> encoderRef;

        /**
         * Constructor.  Instantiate object in encoder thread.
         *
         * @param encoder Encoder object.
         */
        public EncoderHandler(ElsaRenderRecorder encoder) {
            encoderRef = new WeakReference<ElsaRenderRecorder>(encoder);
        }

        // runs on encoder thread
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Object obj = msg.obj;
            ElsaRenderRecorder encoder = encoderRef.get();
            if (encoder == null) {
                ClipperLogger.logWarning(TAG, "EncoderHandler.handleMessage: encoder is null");
                return;
            }

            switch (what) {
                case MSG_START_RECORDING:
                    encoder.handleStartRecording();
                    break;
                case MSG_STOP_RECORDING:
                    encoder.handleStopRecording();
                    break;
                case MSG_FRAME_AVAILABLE:
                    encoder.handleFrameAvailable((float[]) obj);
                    break;
                case MSG_QUIT:
                    Looper.myLooper().quit();
                    break;
                case MSG_SET_TEXTURE_ID:
                    encoder.handleSetTexture(msg.arg1);
                    break;
                default:
                    // Any message code not listed above counts as a programming error and throws
                    // on the encoder thread.
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }

    /**
     * 开始编码
     */
    private void handleStartRecording() {
        ClipperLogger.logInfo(TAG, "handleStartRecording");
        recording = prepareEncoder();
        if (!recording) {
            return;
        }
        if (encoderListener != null) {
            encoderListener.onFinish();
        }
    }

    /**
     * 结束编码
     */
    private void handleStopRecording() {
        ClipperLogger.logInfo(TAG, "handleStopRecording:");
        if (avsEncoder != null) {
            avsEncoder.pause();
        }
        resume();
        if (encoderListener != null) {
            encoderListener.onFileSaved(outputFile.getAbsolutePath());
        }
    }

    /**
     * Sets the texture name that SurfaceTexture will use when frames are received.
     */
    @Override
    public void setTextureId(int id) {
        if (state == STATE_IDLE) {
            return;
        }
        // An unchanged id posts nothing. textureId itself is written only on the encoder thread by
        // handleSetTexture.
        if (textureId == id) {
            return;
        }
        synchronized (lock) {
            if (!handlerReady) {
                return;
            }
            encoderHandler.sendMessage(encoderHandler.obtainMessage(MSG_SET_TEXTURE_ID, id, 0, null));
        }
    }

    /**
     * Draws the current texture into the encoder's input surface.
     *
     * @param textureMatrix 纹理坐标转化矩阵
     */
    private void handleFrameAvailable(float[] textureMatrix) {
        if (state == STATE_IDLE) {
            ClipperLogger.logWithFlag(TAG, "handleFrameAvailable: error status " + state, false);
            return;
        }

        if (!recording) {
            return;
        }

        // The timestamp is read before drawing and attached to the EGL surface before swapBuffers,
        // so the frame is submitted with that presentation time.
        long timestamp = avsEncoder.updateElapsedTime(0L);

        fullFrameRect.drawFrame(textureId, textureMatrix);
        if (windowSurface.eglSurface != null) {
            windowSurface.eglCore.setPresentationTime(windowSurface.eglSurface, timestamp);
        }
        windowSurface.swapBuffers();
    }

    /**
     * Sets the texture name that SurfaceTexture will use when frames are received.
     */
    private void handleSetTexture(int id) {
        textureId = id;
        ClipperLogger.logInfo(TAG, "handleSetTexture texId: " + textureId);
    }

    public static final int MSG_SET_TEXTURE_ID = 3;

    /**
     * Starts the encoder and creates the EGL context and window surface that feed
     * its input surface.
     * <p>
     * Call from handleStartRecording() only.
     */
    private boolean prepareEncoder() {
        // startRecord() sets PREPARED before it posts MSG_START_RECORDING, so any other state means the
        // start request is stale.
        if (state != STATE_PREPARED) {
            ClipperLogger.logWithFlag(TAG, "startRecording: status error " + state, false);
            return false;
        }

        try {
            avsEncoder.startRecord();
        } catch (RuntimeException e) {
            if (encoderListener != null) {
                // A start failure reaches the listener as error code -1000 with the output path,
                // and onError deletes that file.
                encoderListener.onError(-1000, outputFile.getAbsolutePath());
            }
            ClipperLogger.logError(TAG, "prepareEncoder: error: " + e.getLocalizedMessage());
            return false;
        }


        if (avsEncoder != null) {
            eglCore = new EglCore2(eglContext, 1);
            windowSurface = new WindowSurface(eglCore, avsEncoder.getSurface(), true);
            // The window surface is made current first, because the GL program inside
            // FullFrameRect can only be built with a current context.
            windowSurface.makeCurrent();
            fullFrameRect = new FullFrameRect(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        }
        return true;
    }
}
