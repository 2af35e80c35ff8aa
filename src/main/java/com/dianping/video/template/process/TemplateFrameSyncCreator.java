/*
 * Runs a single worker thread that renders frames for template models handed to it one after
 * another. Callers drive it through frameState under the frameSync lock. getTemplateFrame sets
 * UPDATE, cancelCurrentTask sets FINISH and cancel ends the thread, each followed by a notify. The
 * worker moves through INIT → UPDATE (rebuild the VideoProcessor) → RUN (seek, render, read
 * pixels) → FINISH, and waits in waitOrder while idle. Frames and an end signal are posted to
 * CallBackHandler, so OnFrameCallBack runs on the Looper of the thread that constructed this
 * object. setFrameSize and setOnFrameCallBack belong before start, because initEGL reads the frame
 * size once when the thread begins.
 */
package com.dianping.video.template.process;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.render.PreviewTextureRenderUnit;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.dianping.video.template.utils.EGLHelper;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.CommonUtil;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

public class TemplateFrameSyncCreator {
    /**
     * Handler message codes. MSG_GET_FRAME carries a Bitmap, and MSG_END signals that a run has
     * finished.
     */
    public static final int MSG_GET_FRAME = 0;

    public static final int MSG_END = 1;

    /**
     * cancel writes 100, which matches no case, so the switch falls through until the loop sees
     * exit.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_FINISH = 2;
    public static final int STATE_UPDATE = 3;
    public int canvasWidth;
    public int canvasHeight;

    public int frameWidth;
    public int frameHeight;

    /**
     * Allocated once in initEGL at the scaled canvas size and reused for every read.
     */
    public IntBuffer ib;
    public PreviewTextureRenderUnit textureRenderUnit;//teture 转 bitmap renderUnit

    public TemplateModel templateModel;

    public EGLHelper eglHelper;//上下文

    public VideoProcessor videoProcessor;

    public long interval;
    public long startTime;

    public OnFrameCallBack callBack;
    /**
     * Created with Handler's no-argument constructor, so it binds to the Looper of the thread
     * running this field initializer.
     */
    public CallBackHandler callBackHandler = new CallBackHandler(this);

    public volatile boolean exit = false;

    /**
     * Written by callers under frameSync. The worker also changes it, from RUN to FINISH and from
     * UPDATE to RUN, but only after checking that no caller replaced it in the meantime.
     */
    public int frameState = STATE_INIT;

    public final Object frameSync = new Object();

    public interface OnFrameCallBack {
        void createFrame(Bitmap bitmap, int index);

        void getFinish();
    }

    public TemplateFrameSyncCreator(int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public void setFrameSize(int frameWidth, int frameHeight) {
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
    }

    /**
     * 开启线程
     */
    public void start() {
        // Each call starts a new thread running frameTask.
        Thread frameThread = Jarvis.newThread("frame_create", frameTask);
        frameThread.start();
    }

    public void setOnFrameCallBack(OnFrameCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sets exit first, then wakes a worker blocked in waitOrder so it can leave the loop and run
     * finish.
     */
    public void cancel() {
        exit = true;
        synchronized (frameSync) {
            frameState = 100;
            frameSync.notify();
        }
    }

    /**
     * 停止当前任务
     */
    public void cancelCurrentTask() {
        synchronized (frameSync) {
            frameState = STATE_FINISH;
            frameSync.notify();
        }
    }

    /**
     * @param start     起始时间 ms
     * @param interval  帧间隔 ms
     * @param videoPath 视频路径
     */
    public void getTemplateFrame(TemplateModel templateModel, long start, long interval, String videoPath) {
        if (this.templateModel != templateModel) {
            if (TemplateConstant.hasPermissionToRead(TemplateRenderUtils.mContext, templateModel, videoPath)) {
                TemplateRenderUtils.setPrivacyToken(videoPath);
                synchronized (frameSync) {
                    this.templateModel = templateModel;
                    startTime = start;
                    this.interval = interval;
                    frameState = STATE_UPDATE;
                    frameSync.notify();
                }
            }
        }
    }

    /**
     * 初始化EGL环境
     */
    private void initEGL() {
        float scale = Math.max((float) frameWidth / canvasWidth, (float) frameHeight / canvasHeight);
        canvasWidth = (int) (canvasWidth * scale);
        canvasHeight = (int) (canvasHeight * scale);
        if (canvasWidth % 2 != 0) {
            canvasWidth--;
        }
        if (canvasHeight % 2 != 0) {
            canvasHeight--;
        }
        eglHelper = new EGLHelper(canvasWidth, canvasHeight);
        eglHelper.makeCurrent();
        ib = IntBuffer.allocate(canvasWidth * canvasHeight);
    }

    /**
     * 从fbo中获取帧
     */
    private Bitmap getFrame() {
        GLES20.glReadPixels(0, 0, canvasWidth, canvasHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ib);
        Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            bitmap.copyPixelsFromBuffer(IntBuffer.wrap(ib.array()));
        }
        return bitmap;
    }

    /**
     * 释放GL资源
     */
    private void finish() {
        if (videoProcessor != null) {
            videoProcessor.release();
            videoProcessor = null;
        }
        eglHelper.release();
        ib = null;
        if (textureRenderUnit != null) {
            textureRenderUnit.destroy();
            textureRenderUnit = null;
        }
    }

    public final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The EGL context is created on the worker thread, so all later GL calls have to
                // run here.
                initEGL();
                while (!exit) {
                    switch (frameState) {
                        case STATE_INIT: {
                            // Idles until the first getTemplateFrame or cancel.
                            waitOrder(STATE_INIT);
                            break;
                        }
                        case STATE_RUN: {
                            try {
                                long start;
                                long step;
                                TemplateModel model;
                                // Snapshot taken under the lock so that a concurrent
                                // getTemplateFrame cannot mix old and new values.
                                synchronized (frameSync) {
                                    start = startTime;
                                    step = interval;
                                    model = templateModel;
                                }
                                // The loop ends when time passes the duration, when a caller
                                // changes the state (UPDATE, FINISH or the cancel value), or when
                                // exit is set.
                                while (start <= model.getDuration() && frameState == STATE_RUN && !exit) {
                                    videoProcessor.seekTo(start * 1000);
                                    int textureWillDraw = videoProcessor.process();
                                    if (textureRenderUnit == null) {
                                        textureRenderUnit = new PreviewTextureRenderUnit(canvasWidth, canvasHeight, false);
                                    }
                                    textureRenderUnit.render(textureWillDraw);
                                    Message msg = new Message();
                                    msg.obj = getFrame();
                                    msg.what = MSG_GET_FRAME;
                                    // arg1 carries the timestamp in ms, not a running count, and
                                    // createFrame receives it as index. With start 0 and interval
                                    // 500, the values are 0, 500, 1000 and so on.
                                    msg.arg1 = (int) start;

                                    // Checked after rendering so that a frame from a superseded or
                                    // cancelled pass is not posted.
                                    if (frameState != STATE_RUN || exit) {
                                        break;
                                    }
                                    callBackHandler.sendMessage(msg);
                                    start += step;
                                }
                            } catch (Throwable e) {
                                CodeLogProxy.getInstance().e(TemplateFrameSyncCreator.class, "getTemplateFrame error ", "error message = " + CommonUtil.throwable2string(e));
                                e.printStackTrace();
                            }
                            // The processor is released after every pass, so a new model has to go
                            // through UPDATE to rebuild it.
                            try {
                                if (videoProcessor != null) {
                                    videoProcessor.release();
                                    videoProcessor = null;
                                }
                            } catch (Throwable e) {
                                CodeLogProxy.getInstance().e(TemplateFrameSyncCreator.class, "getTemplateFrame error ", "error message = " + CommonUtil.throwable2string(e));
                                e.printStackTrace();
                            }
                            // Moves to FINISH only if no caller changed the state during the pass,
                            // so a pending UPDATE or cancel is kept.
                            synchronized (frameSync) {
                                if (frameState == STATE_RUN) {
                                    frameState = STATE_FINISH;
                                }
                            }
                            break;
                        }

                        case STATE_FINISH: {
                            // If the state changes before waitOrder takes the lock, waitOrder
                            // returns immediately without waiting.
                            callBackHandler.sendEmptyMessage(MSG_END);
                            waitOrder(STATE_FINISH);
                            break;
                        }
                        case STATE_UPDATE: {
                            if (videoProcessor != null) {
                                videoProcessor.release();
                                videoProcessor = null;
                            }
                            TemplateModel model;
                            synchronized (frameSync) {
                                model = templateModel;
                            }
                            // Scale info is applied at the scaled, even-sized canvas so the
                            // segments fit the smaller render target.
                            for (VideoTrackSegment video : model.getVideoTrackSegments()) {
                                video.setScaleInfo(video.getContentMode(), canvasWidth, canvasHeight);
                            }
                            videoProcessor = new VideoProcessor.VideoProcessorBuilder()
                                    .setCanvas(canvasWidth, canvasHeight)
                                    .setEndTime(model.getDuration() + model.getClipStartTime())
                                    .setVideoTrackSegments(model.getVideoTrackSegments())
                                    .setEffectTrackSegments(model.getEffectTrackSegments())
                                    .setStickerTrackSegments(model.getStickerTrackSegments())
                                    .setVideoOverlaySegments(model.getVideoOverlayTrackSegments())
                                    .setTextureEffectTrackSegments(model.getTextureEffectTrackSegment())
                                    .setEnableAsyncDecode(false)
                                    .build();
                            synchronized (frameSync) {
                                // If a newer model or another state arrived while the processor
                                // was being built, the state is left alone and the next iteration
                                // handles it.
                                if (frameState == STATE_UPDATE && templateModel == model) {
                                    frameState = STATE_RUN;
                                }
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                CodeLogProxy.getInstance().e(TemplateFrameSyncCreator.class, "getTemplateFrame error ", "error" + CommonUtil.throwable2string(e));
            }
            try {
                // Runs after the loop ends or an exception escapes it.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * The state is checked under the lock before waiting, so a notify sent before the worker
     * arrives is not lost. Because it waits only once, the main loop re-evaluates the state after
     * any wake-up.
     */
    private void waitOrder(int state) {
        synchronized (frameSync) {
            try {
                if (frameState == state) {
                    frameSync.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    //Handler 引用调用onFrameCalBack对象， onFrameCalBack内部引用TemplateFrameSyncCreator对象，可能出现内存泄漏
    private static class CallBackHandler extends Handler {

        public WeakReference<TemplateFrameSyncCreator> mCreator;

        public CallBackHandler(TemplateFrameSyncCreator frameSyncCreator) {
            mCreator = new WeakReference<>(frameSyncCreator);
        }

        @Override
        public void handleMessage(Message msg) {
            // A creator that has been collected, or one with no callback set, causes the message
            // to be dropped.
            TemplateFrameSyncCreator creator = mCreator.get();
            if (creator == null || creator.callBack == null) {
                return;
            }
            switch (msg.what) {
                case MSG_GET_FRAME:
                    creator.callBack.createFrame((Bitmap) msg.obj, msg.arg1);
                    break;
                case MSG_END:
                    creator.callBack.getFinish();
                    break;
            }
        }
    }

}
