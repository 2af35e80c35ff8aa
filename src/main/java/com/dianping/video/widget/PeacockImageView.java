/*
 * Shows a bitmap through GL filters and can blend frames of a decoded effect video over it. A
 * dynamic effect filter passed to changeGpuImageFilter becomes an InitVideoDecodeTask. The task
 * runs at once if the view is attached, resumed and visible (visibility counts only when
 * considerUserVisible is set). Otherwise it waits as pendingTask until onResume, onUserVisible or
 * onAttachedToWindow find all gates open. The task builds RenderData and a VideoDecoder, then
 * stepTask steps the decoder about 30 times a second; decoder callbacks create effectUnit and hand
 * over each frame texture, and onDrawFrame composes bitmap, effect and final filters.
 * stopDynamicFilterStepPipeline, guarded by syncLock, cancels queued work, releases the decoder
 * and re-arms pendingTask.
 */
package com.dianping.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.EGLConfig;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.dianping.video.constant.VertexCoordinates;
import com.dianping.video.render.EffectTextureRenderUnit;
import com.dianping.video.render.RenderData;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.decoder.MediaDecoder;
import com.dianping.video.template.decoder.VideoDecoder;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroupNew;
import com.dianping.video.videofilter.gpuimage.ImageDynamicEffectFilter;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.dianping.video.view.DPGPUImageView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PeacockImageView extends DPGPUImageView implements MediaDecoder.IMediaDecoderListener {

    public static final String TAG = "PeacockImageView";
    /**
     * Floor for the delay between pipeline steps, 5000 µs. stepTask never waits less than this
     * except right after decoding ends, when it waits 0.
     */
    public static final int DYNAMIC_FILTER_FRAME_MIN_INTERVAL_IN_MICRO_SECOND = 5 * 1000; // 两帧间隔最小值（微妙）
    /**
     * 1000000 / 30 gives 33333 µs after integer division. The first step is scheduled this far
     * out, and each later step subtracts its own decode time from it.
     */
    public static final int FRAME_RATE_30_INTERVAL_IN_MICRO_SECOND = 1000 * 1000 / 30; // 30 帧率时的帧间隔（微妙）
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3248889722617069167L);
    }

    /**
     * Built lazily in onDrawFrame and reset to null in onSurfaceCreated. It renders the bitmap
     * offscreen so its FBO texture can feed the effect and final filter stages.
     */
    public GPUImageFilterGroupNew imageFilterGroup;
    /**
     * Size the offscreen group was last resized to; -1 forces a resize on the first frame after
     * the group is rebuilt.
     */
    private int offScreenWidth;
    private int offScreenHeight;

    public OnDrawFrameCallback mOnDrawFrameCallback;

    /**
     * Created in onRenderInfo once the frame size is known and destroyed by the queued teardown in
     * stopDynamicFilterStepPipeline. While it is null, onDrawFrame skips the effect blend.
     */
    public EffectTextureRenderUnit effectUnit;
    public RenderData renderData; // 接收特效视频解码后的数据，供 GLThread 渲染使用
    public VideoDecoder videoDecoder;

    /**
     * Volatile because the step event reads it while other code writes it. Clearing it stops
     * stepTask from rescheduling itself.
     */
    public volatile boolean isTimerWorking = false;
    public ScheduledFuture<?> stepDynamicFilterFuture; // 用于步进动态特效 MediaPipeline

    /**
     * Set by onParseEnd. The next step rewinds the decoder to 0 and clears the flag, which loops
     * the effect video.
     */
    public boolean isDecodeEnd = false;

    /**
     * Only times the steps: each step's decoding is posted back through queueEvent. It is shut
     * down only when stopDynamicFilterStepPipeline is called with true.
     */
    public ScheduledExecutorService scheduledExecutorService = Jarvis.newSingleThreadScheduledExecutor("dynamic-frame");

    /**
     * Vertex and texture coordinates for the final pass into mGpuImageFilterGroup, rebuilt in
     * onSurfaceCreated.
     */
    public FloatBuffer mGLCubeSurfaceBuffer;
    public FloatBuffer mGLTextureSurfaceBuffer;

    /**
     * Texture id last handed over by doRender, blended by effectUnit.render on the next frame.
     */
    public int effectTexture; // 特效视频解码输出的纹理

    /**
     * Two independent gates: onResume and onUserVisible set them, and onUserInvisible(true) or
     * onUserInvisible(false) clears them. A pending decode needs both flags plus window
     * attachment, though isUserVisible only matters when considerUserVisible is true.
     */
    public boolean isResumed = false;
    public boolean isUserVisible = false;

    public boolean considerUserVisible = false; // 当前 PeacockImageView 是否考虑用户可见性，默认为 false

    public ImageDynamicEffectFilter currentImageDynamicEffectFilter;
    /**
     * Guards renderData and the init/stop flags, so an init runnable posted before a stop sees the
     * cancelled state and returns instead of building a decoder.
     */
    public Object syncLock = new Object();
    public InitVideoDecodeTask initVideoDecodeTask; // 一个初始化视频解码的相关 task，下面的 pending task 是它的引用
    public InitVideoDecodeTask pendingTask; // 由于当前 PeacockImageView 不满足初始化视频解码的条件，因此需要等待条件满足后才执行
    /**
     * Set when an init task posts its work and cleared by stopDynamicFilterStepPipeline, so a
     * posted runnable that outlives a stop finds it false and exits.
     */
    public volatile boolean isInitVideoDecodeTaskToRun = false; // pendingTask 是否等待执行

    public PeacockImageView(Context context) {
        super(context);
    }

    public PeacockImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConsiderUserVisible(boolean considerUserVisible) {
        this.considerUserVisible = considerUserVisible;
    }

    @Override
    public void setBitmap(Bitmap bitmap, boolean isAlpha) {
        super.setBitmap(bitmap, isAlpha);
    }

    @Override
    public void changeGpuImageFilter(GPUImageFilter filter) {
        // Any running effect is torn down first, even when the new filter is also a dynamic
        // effect. That teardown points pendingTask at the old task, which the branches below
        // overwrite.
        stopDynamicFilterStepPipeline(false);
        // 如果是特效滤镜，就先不处理，等到满足条件（Window 可见且 resume）后再处理
        if (filter instanceof ImageDynamicEffectFilter) {
            currentImageDynamicEffectFilter = (ImageDynamicEffectFilter) filter;

            // The new task captures this filter. Its posted runnable compares it with
            // currentImageDynamicEffectFilter, so tasks belonging to replaced filters do nothing.
            initVideoDecodeTask = new InitVideoDecodeTask(currentImageDynamicEffectFilter);

            // Example: an attached, resumed view with considerUserVisible false starts at once.
            // The same view not yet resumed keeps the task for onResume to run.
            if (isAttachedToWindow() && isResumed && (isUserVisible || !considerUserVisible)) {
                initVideoDecodeTask.run();
            } else {
                pendingTask = initVideoDecodeTask;
            }

            // The base view receives a null filter; the effect itself comes from effectUnit in
            // onDrawFrame.
            super.changeGpuImageFilter(null);
        } else {
            super.changeGpuImageFilter(filter);
            // A plain filter drops all effect-task state, so no later lifecycle callback starts a
            // decoder.
            currentImageDynamicEffectFilter = null;
            initVideoDecodeTask = null;
            pendingTask = null;
        }

    }

    @Override
    public void onDrawFrame() {
        // Nothing is drawn until a bitmap has been set.
        if (mBitmap == null) {
            return;
        }

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT );

        runAll();

        //将图像离屏转换到shader中
        if (imageFilterGroup == null) {
            imageFilterGroup = new GPUImageFilterGroupNew();
            imageFilterGroup.addFilter(new GPUImageFilter());
            imageFilterGroup.useOffScreenRender(true);
            imageFilterGroup.init();
            offScreenWidth = -1;
        }
        // Resizes whenever the surface dimensions differ from the cached ones, including the first
        // frame after a rebuild, where offScreenWidth is -1.
        if (offScreenWidth != getSurfaceWidth() || offScreenHeight != getSurfaceHeight()) {
            offScreenWidth = getSurfaceWidth();
            offScreenHeight = getSurfaceHeight();
            imageFilterGroup.onOutputSizeChanged(offScreenWidth, offScreenHeight);
        }
        imageFilterGroup.onDraw(mGenTextureID, mGLCubeBuffer, mGLTextureBuffer);
        // 继续渲染动态特效后的图像
        int inputTexture = imageFilterGroup.getFakeWSPFBOTextureId();
        if (effectUnit != null) {
            // render returns the texture holding the blended result, which becomes the input of
            // the final group.
            inputTexture = effectUnit.render(effectTexture, inputTexture);
        }
        if(mGpuImageFilterGroup != null) {
            mGpuImageFilterGroup.onDraw(inputTexture, mGLCubeSurfaceBuffer, mGLTextureSurfaceBuffer);
        }

        // Fired after each frame's drawing calls have been issued.
        if (mOnDrawFrameCallback != null) {
            mOnDrawFrameCallback.onDrawFrame();
        }
    }

    public void startDynamicFilterStepPipeline() {
        Object[] args = new Object[0];
        // When PatchProxy reports a registered replacement for this method, the call is dispatched
        // to it and the body is skipped. The same check heads the other methods that use it.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a0c4414066db82e9f0bebf82b795d0e7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a0c4414066db82e9f0bebf82b795d0e7");
            return;
        }
        // An earlier scheduled step is cancelled first, so only one step chain is pending.
        if (stepDynamicFilterFuture != null) {
            stepDynamicFilterFuture.cancel(true);
            stepDynamicFilterFuture = null;
        }
        isTimerWorking = true;
        // The first step waits one 30 fps interval; from then on stepTask schedules itself.
        stepDynamicFilterFuture = scheduledExecutorService.schedule(stepTask, FRAME_RATE_30_INTERVAL_IN_MICRO_SECOND, TimeUnit.MICROSECONDS);
    }

    public void stopDynamicFilterStepPipeline(boolean downForEver) {
        Object[] args = {new Byte(downForEver ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ac8fec2aaed65454682900acde1cf96a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ac8fec2aaed65454682900acde1cf96a");
            return;
        }
        // Under syncLock so an init runnable waiting on the lock sees isInitVideoDecodeTaskToRun
        // false and exits.
        synchronized (syncLock) {
            renderData = null;
            isTimerWorking = false;
            isInitVideoDecodeTaskToRun = false; // 停止掉视频解码时，也停掉将要据码的任务
            pendingTask = initVideoDecodeTask; // 下次需要立马初始化解码器
        }
        if (stepDynamicFilterFuture != null) {
            stepDynamicFilterFuture.cancel(true);
            stepDynamicFilterFuture = null;
        }
        if (videoDecoder != null) {
            // forceRelease runs immediately on the caller's thread. Destroying effectUnit and
            // calling release are queued with queueEvent alongside the rendering work.
            videoDecoder.forceRelease();
        }
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (effectUnit != null) {
                    effectUnit.destroy();
                    effectUnit = null;
                }
                if (videoDecoder != null) {
                    videoDecoder.release();
                    videoDecoder = null;
                }
            }
        });

        // Only onDestroyView passes true; every other stop keeps the executor for a later restart.
        if (downForEver) {
            scheduledExecutorService.shutdown();
        }
    }

    public void onDestroyView() {
        stopDynamicFilterStepPipeline(true);
    }

    @Override
    public void onSurfaceCreated(EGLConfig config) {
        super.onSurfaceCreated(config);
        // The previous context's GL objects are gone; rebuild the offscreen group on the next frame.
        imageFilterGroup = null;

        // 4 bytes per float, in a direct native-order buffer as GL expects.
        mGLCubeSurfaceBuffer = ByteBuffer.allocateDirect(VertexCoordinates.CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLCubeSurfaceBuffer.put(VertexCoordinates.CUBE).position(0);

        // Vertically flipped coordinates for the final surface pass; the bitmap pass uses the base
        // class's buffers.
        float[] textureCoordinates = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        mGLTextureSurfaceBuffer = ByteBuffer.allocateDirect(textureCoordinates.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLTextureSurfaceBuffer.put(textureCoordinates).position(0);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Object[] args = {surface, new Integer(width), new Integer(height)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "22820cbce75e4e6b804d59dc99af3969",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "22820cbce75e4e6b804d59dc99af3969");
            return;
        }
        super.onSurfaceTextureAvailable(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Object[] args = {surface};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c9f6cba38c34ef36217158c26fa7d79f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c9f6cba38c34ef36217158c26fa7d79f");
        }
        return super.onSurfaceTextureDestroyed(surface);
    }

    // effectUnit 的渲染依赖于解析出的 frameWidth/frameHeight
    @Override
    public void onRenderInfo(String path, int frameWidth, int frameHeight, int frameCount, int frameDuration, long rotation, long effects) {
        Object[] args = {path, new Integer(frameWidth), new Integer(frameHeight), new Integer(frameCount),
                new Integer(frameDuration), new Long(rotation), new Long(effects)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f68a582e966fd9a1e62f37dc57da52ae",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f68a582e966fd9a1e62f37dc57da52ae");
            return;
        }
        renderData.frameWidth = frameWidth;
        renderData.frameHeight = frameHeight;
        // The previous unit is destroyed before it is replaced, so a repeated onRenderInfo doesn't
        // leave its resources behind.
        if (effectUnit != null) {
            effectUnit.destroy();
        }
        effectUnit = new EffectTextureRenderUnit(renderData, getSurfaceWidth(), getSurfaceHeight());
        effectUnit.init(true);
    }

    @Override
    public void onParseEnd(String path) {
        // Read by the next step, which rewinds and schedules the following one with zero delay.
        isDecodeEnd = true;
    }

    @Override
    public void onFormatChanged(String path, MediaFormat mediaFormat) {

    }

    @Override
    public void doRender(String path, int textureId, long presentTimeUS) {
        Object[] args = {path, new Integer(textureId), new Long(presentTimeUS)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6c9d673ecc16c1fe1b0a69b43a2ffc49",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6c9d673ecc16c1fe1b0a69b43a2ffc49");
            return;
        }
        // Only records the id; composing happens in the onDrawFrame that requestRender triggers.
        effectTexture = textureId;
        requestRender();
    }

    @Override
    public void onResume() {
        super.onResume();

        isResumed = true;
        // The pending task runs only if the other gates also hold; otherwise it stays for
        // onUserVisible or onAttachedToWindow.
        if (pendingTask != null && isAttachedToWindow() && (isUserVisible || !considerUserVisible)) {
            pendingTask.run();
            // Cleared after running so another lifecycle callback cannot start the same task
            // twice.
            pendingTask = null;
        }
    }

    public void onUserVisible() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d88e3fdab7f379eaa8bd1d23386fff5b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d88e3fdab7f379eaa8bd1d23386fff5b");
            return;
        }
        isUserVisible = true;
        if (pendingTask != null && isAttachedToWindow() && isResumed) {
            pendingTask.run();
            pendingTask = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching stops decoding and, through the stop, re-arms pendingTask so
        // onAttachedToWindow can restart the effect.
        stopDynamicFilterStepPipeline(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (pendingTask != null && isResumed && (isUserVisible || !considerUserVisible)) {
            pendingTask.run();
            pendingTask = null;
        }
    }

    // fromLifecycle 为 true 时清除 resumed 状态，为 false 时清除用户可见状态，resumed/userVisible 是两套不同的判断条件
    public void onUserInvisible(boolean fromLifecycle) {
        Object[] args = {new Byte(fromLifecycle ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "56c018e6c9976f0b950564e23d9b792d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "56c018e6c9976f0b950564e23d9b792d");
            return;
        }
        if (fromLifecycle) {
            isResumed = false;
        } else {
            isUserVisible = false;
        }
        // The stop re-arms pendingTask, so a matching onResume or onUserVisible restarts decoding.
        stopDynamicFilterStepPipeline(false);
    }

    public PeacockImageView setOnDrawFrameCallback(OnDrawFrameCallback callback) {
        this.mOnDrawFrameCallback = callback;
        return this;
    }

    /**
     * Each step, on the queueEvent queue, rewinds if decoding ended, steps the decoder once and
     * schedules the next step. A 10 ms step gives 33333 - 10000 = 23333 µs of delay. A 40 ms step
     * gives a negative target, which is raised to 5000 µs.
     */
    public Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (isDecodeEnd) {
                        isDecodeEnd = false;
                        if (videoDecoder != null) {
                            videoDecoder.seekTo(0L);
                        }
                    }
                    long decodeStartTime = SystemClock.uptimeMillis();
                    try {
                        if (videoDecoder != null) {
                            videoDecoder.stepPipeline();
                        }
                    } catch (Exception e) {
                        // A failed step is logged and the chain continues, so one bad frame
                        // doesn't stop playback.
                        e.printStackTrace();
                    }
                    long decodeDuration = SystemClock.uptimeMillis() - decodeStartTime;
                    // decodeDuration is in milliseconds, so it is multiplied by 1000 to match the
                    // microsecond constants.
                    long targetDuration = FRAME_RATE_30_INTERVAL_IN_MICRO_SECOND - decodeDuration * 1000;
                    long delay = Math.max(targetDuration, DYNAMIC_FILTER_FRAME_MIN_INTERVAL_IN_MICRO_SECOND);
                    // 解码结束时立即调度下一次步进，从头开始播放
                    if (isDecodeEnd) {
                        delay = 0;
                    }
                    // The chain ends once a stop has cleared isTimerWorking or the decoder is
                    // gone.
                    if (isTimerWorking && videoDecoder != null) {
                        stepDynamicFilterFuture = scheduledExecutorService.schedule(stepTask, delay, TimeUnit.MICROSECONDS);
                    }
                }
            });
        }
    };

    /**
     * Deferred decoder setup for one filter: run() only sets the flag and posts work with
     * runOnDraw, and the posted runnable does the setup.
     */
    private class InitVideoDecodeTask implements Runnable {

        public ImageDynamicEffectFilter imageDynamicEffectFilter;

        public InitVideoDecodeTask(ImageDynamicEffectFilter imageDynamicEffectFilter) {
            this.imageDynamicEffectFilter = imageDynamicEffectFilter;
        }

        @Override
        public void run() {
            isInitVideoDecodeTaskToRun = true;
            runOnDraw(new Runnable() {
                @Override
                public void run() {
                    synchronized (syncLock) {
                        if (false == isInitVideoDecodeTaskToRun || currentImageDynamicEffectFilter != imageDynamicEffectFilter) {
                            return; //这次已经过期
                        }
                        // Built under syncLock so a stop cannot clear renderData between its
                        // creation and the decoder start.
                        renderData = new RenderData();
                        renderData.isEffectAlphaLeft = imageDynamicEffectFilter.isEffectAlphaLeft();
                        renderData.scaleType = imageDynamicEffectFilter.getScaleType();

                        try {
                            videoDecoder = new VideoDecoder(imageDynamicEffectFilter.getEffectVideoPath(), "image");
                            videoDecoder.setMediaDecoderListener(PeacockImageView.this);
                            videoDecoder.init();
                            // Steps begin only after init succeeds, so the chain never runs
                            // against an uninitialised decoder.
                            startDynamicFilterStepPipeline();
                        } catch (TemplateProcessException e) {
                            // When init fails, the partly built decoder is released and no steps
                            // are scheduled.
                            if (videoDecoder != null) {
                                videoDecoder.release();
                                videoDecoder = null;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Notified at the end of each onDrawFrame that had a bitmap; set through the chaining setter.
     */
    public interface OnDrawFrameCallback {
        void onDrawFrame();
    }
}
