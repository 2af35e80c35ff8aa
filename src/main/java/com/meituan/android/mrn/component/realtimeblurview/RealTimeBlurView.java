/*
 * Displays a live blurred copy of content drawn in a TextureView. On a single-thread scheduled
 * executor it snapshots the TextureView found under a chosen source view, crops and downscales the
 * snapshot, blurs it with RenderScript's ScriptIntrinsicBlur, and draws it plus an overlay color
 * onto this SurfaceView's surface. The surface callbacks set the shared surfaceReady flag and
 * start the repeating blurTask, and window attach and detach recreate or shut down the executor.
 * The view is hidden while no TextureView is known and shown through ShowViewRunnable once one is
 * found. After the first pass that locks the canvas, one BLUR_READY event with ready=true goes to
 * the React side.
 */
package com.meituan.android.mrn.component.realtimeblurview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.logging.b;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 使用SurfaceView实现模糊View高斯模糊
 */
public class RealTimeBlurView extends SurfaceView implements SurfaceHolder.Callback {
    public static final String TAG = "RealTimeBlurView";
    public SurfaceHolder surfaceHolder;
    public View blurredView;
    public TextureView textureView;
    public ScriptIntrinsicBlur blurScript;
    public RenderScript renderScript;
    /**
     * Written by surface callbacks on the UI thread and read on the executor thread, hence atomic.
     */
    public AtomicBoolean surfaceReady = new AtomicBoolean(false);
    /**
     * Ensures BLUR_READY is dispatched once per view instance, not once per pass.
     */
    public boolean readySent = false;//是否已发送BLUR_READY事件

    /**
     * Both hold values only during one pass and are reset to null in its finally block.
     */
    public Bitmap blurredBitmap;
    public Canvas canvas;

    /**
     * Divisor for the snapshot size, so it must be set positive before a pass.
     */
    public int downsampleFactor;
    public int overlayColor; // if provided, rendered over blurred content

    public ReactContext reactContext;

    /**
     * The callback is registered here so surfaceCreated and surfaceDestroyed reach this view. The
     * translucent format keeps the surface's alpha channel.
     */
    private RealTimeBlurView(ThemedReactContext context, AttributeSet attrs) {
        super(context, attrs);
        this.reactContext = context;
        initRenderScript(context);
        setBackgroundColor(Color.TRANSPARENT);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    public RealTimeBlurView(ThemedReactContext context) {
        this(context, null);
    }

    /**
     * The value -1 leaves the current source untouched. If the id is not found under the root, the
     * content view is used instead. The TextureView lookup may still return null, and later passes
     * retry it.
     */
    public void setBlurredViewId(int bluredViewId) {
        if (bluredViewId != -1) {
            View rootView = getRootView();
            if (rootView != null) {
                blurredView = rootView.findViewById(bluredViewId);
                //此时说明传入的id无效，默认使用模糊内容View
                if (blurredView == null) {
                    blurredView = rootView.findViewById(android.R.id.content);
                }
            }
            textureView = findTextureView(blurredView);
        }
    }

    /**
     * Runs the same pipeline as blurAndPost, but on the calling thread and without destroying the
     * Allocations.
     */
    private void blur() {
        if (renderScript == null || blurredView == null) {
            return;
        }

        int width = getWidth();
        int height = getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }

        //动态查找模糊内容的TextureView，第一次执行blur时才会查找
        if (textureView == null) {
            textureView = findTextureView(blurredView);
            if (textureView == null) {
                return;
            }
            post(new ShowViewRunnable(this));
        }
        if (!surfaceReady.get()) {
            b.d(TAG, "surface not created");
            return;
        }

        try {
            b.d(TAG, "lockCanvas");
            //锁定SurfaceView上的绘制图画
            canvas = surfaceHolder.lockCanvas();
            if (canvas == null) {
                //如果锁定canvas失败，则直接返回
                return;
            }
            // The +1 keeps each side at least 1 pixel. For example, width 1080 with factor 4 gives
            // 271, and width 3 with factor 4 gives 1.
            int scaledWidth = width / downsampleFactor + 1;
            int scaledHeight = height / downsampleFactor + 1;
            //源视图区域（相对于视图根节点的位置）
            Rect srcRect = new Rect();

            if (blurredView instanceof ViewGroup) {
                try {
                    //获取源视图（相当于源视图）相对于目标视图（相当于本视图的坐标系位置）
                    ((ViewGroup) blurredView).offsetDescendantRectToMyCoords(this, srcRect);
                } catch (IllegalArgumentException e) {
                    b.d(TAG, e.getMessage());
                }
            }

            //先获取TextureView上的bitmap，然后根据相对位置截取
            blurredBitmap = textureView.getBitmap();
            if (blurredBitmap == null) {
                b.d(TAG, "getBitmap from TextureView fail");
                return;
            }

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scaledWidth / (float) width, scaledHeight / (float) height);

            //对截取的bitmap做缩放处理
            blurredBitmap = Bitmap.createBitmap(blurredBitmap, srcRect.left, srcRect.top, width, height, scaleMatrix, false);

            Allocation input = Allocation.createFromBitmap(
                    renderScript, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(renderScript, input.getType());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    input.copyFrom(blurredBitmap);
                    blurScript.setInput(input);
                    blurScript.forEach(output);
                    output.copyTo(blurredBitmap);
                } catch (Exception e) {
                    b.d(TAG, "ScriptIntrinsicBlur fail: " + e.getMessage());
                }
            } else {
                b.d(TAG, "blur not supported: API level " + Build.VERSION.SDK_INT);
            }
            //画布缩放过，绘制前恢复缩放比例
            canvas.scale(width / (float) scaledWidth, height / (float) scaledHeight);
            canvas.drawBitmap(blurredBitmap, 0, 0, null);
            //apply custom overlay color
            canvas.drawColor(overlayColor);
        } catch (Exception e) {
            b.d(TAG, e.getMessage());
        } finally {
            if (canvas != null) {
                b.d(TAG, "unlockCanvasAndPost");
                //通过画布计算生成一张新UI用于更新SurfaceView视图
                surfaceHolder.unlockCanvasAndPost(canvas);
                if (!readySent) {
                    WritableMap event = Arguments.createMap();
                    event.putBoolean("ready", true);
                    sendEvent(RealTimeBlurViewEventType.BLUR_READY, event);
                    readySent = true;
                }
            }
            canvas = null;
            if (blurredBitmap != null) {
                blurredBitmap.recycle();
                blurredBitmap = null;
            }
        }
    }

    /*
     * 输入的半径值在1 < = radius <= 25的范围内。
     */
    @SuppressLint("NewApi")
    public void setBlurRadius(int radius) {
        // The change takes effect on the next forEach call.
        this.blurScript.setRadius(radius);
    }

    /**
     * A non-positive factor is rejected because it divides the view size in every pass.
     */
    public void setDownsampleFactor(int factor) {
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }
        if (downsampleFactor != factor) {
            downsampleFactor = factor;
        }
    }

    public void setOverlayColor(int color) {
        if (overlayColor != color) {
            this.overlayColor = color;
        }
    }

    /**
     * Delay in milliseconds between the end of one pass and the start of the next. A value of 0 or
     * less means no repeating task, only one-off runs.
     */
    public int frameTime;
    /**
     * A single thread keeps passes from overlapping on the shared canvas and bitmap fields. After
     * a detach, onAttachedToWindow replaces it.
     */
    public ScheduledExecutorService executor =
            Jarvis.newSingleThreadScheduledExecutor("BlurViewThread");
    /**
     * Null whenever no repeating task is active. surfaceCreated relies on this to avoid scheduling
     * a second one.
     */
    public ScheduledFuture<?> scheduledTask;

    /**
     * Passing false lets a pass that is already running finish its lock and unlock pair rather
     * than being interrupted.
     */
    private void cancelScheduled(boolean mayInterruptIfRunning) {
        if (scheduledTask != null) {
            scheduledTask.cancel(mayInterruptIfRunning);
            scheduledTask = null;
        }
    }

    /**
     * The first run comes after one full frameTime. For example, 16 means each pass starts 16 ms
     * after the previous one ends. While the view is detached nothing is scheduled, and
     * surfaceCreated schedules later.
     */
    public void setFrameTime(int frameTime) {
        if (this.frameTime != frameTime) {
            this.frameTime = frameTime;
            //如果已经设置过frameTime了，那么先取消之前设置过的定时发送任务
            cancelScheduled(false);
            if (this.frameTime > 0 && !executor.isShutdown()) {
                scheduledTask = executor.scheduleWithFixedDelay(blurTask, frameTime, frameTime, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Shared by every scheduling path, so each path runs the same blurAndPost pass on this view.
     */
    public Runnable blurTask = new Runnable() {
        @Override
        public final void run() {
            RealTimeBlurView.blurAndPost(RealTimeBlurView.this);
        }
    };

    /**
     * Static, but it reads and writes the view's fields from the executor thread. Every return
     * before lockCanvas leaves the previous frame on the surface.
     */
    public static void blurAndPost(RealTimeBlurView realTimeBlurView) {
        if (realTimeBlurView.renderScript == null || realTimeBlurView.blurredView == null) {
            return;
        }
        int width = realTimeBlurView.getWidth();
        int height = realTimeBlurView.getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }

        //动态查找模糊内容的TextureView，第一次执行blur时才会查找
        if (realTimeBlurView.textureView == null) {
            // The search runs lazily because the source may gain its TextureView after
            // setBlurredViewId. ShowViewRunnable is posted because visibility must be changed on
            // the UI thread.
            realTimeBlurView.textureView = realTimeBlurView.findTextureView(realTimeBlurView.blurredView);
            if (realTimeBlurView.textureView == null) {
                return;
            }
            realTimeBlurView.post(new ShowViewRunnable(realTimeBlurView));
        }
        // Without this check, lockCanvas would be called on a surface that does not exist yet or
        // has been destroyed.
        if (!realTimeBlurView.surfaceReady.get()) {
            b.d(TAG, "surface not created");
            return;
        }

        try {
            b.d(TAG, "lockCanvas");
            //锁定SurfaceView上的绘制图画
            realTimeBlurView.canvas = realTimeBlurView.surfaceHolder.lockCanvas();
            if (realTimeBlurView.canvas == null) {
                //如果锁定canvas失败，则直接返回
                return;
            }
            // For example, a 1080x1920 view with factor 4 gives 271x481.
            int scaledWidth = width / realTimeBlurView.downsampleFactor + 1;
            int scaledHeight = height / realTimeBlurView.downsampleFactor + 1;

            //源视图区域（相对于视图根节点的位置）
            Rect srcRect = new Rect();
            // This fills srcRect with this view's offset inside the source. If this view is not
            // its descendant, the exception leaves the crop origin at 0,0.
            if (realTimeBlurView.blurredView instanceof ViewGroup) {
                try {
                    //获取源视图（相当于源视图）相对于目标视图（相当于本视图的坐标系位置）
                    ((ViewGroup) realTimeBlurView.blurredView).offsetDescendantRectToMyCoords(realTimeBlurView, srcRect);
                } catch (IllegalArgumentException e) {
                    b.d(TAG, e.getMessage());
                }
            }

            //先获取TextureView上的bitmap，然后根据相对位置截取
            realTimeBlurView.blurredBitmap = realTimeBlurView.textureView.getBitmap();
            if (realTimeBlurView.blurredBitmap == null) {
                b.d(TAG, "getBitmap from TextureView fail");
                return;
            }

            Matrix scaleMatrix = new Matrix();
            // The ratios are 271/1080 and 481/1920, so createBitmap returns a cropped bitmap of
            // about 271x481.
            scaleMatrix.setScale(scaledWidth / (float) width, scaledHeight / (float) height);

            //对截取的bitmap做缩放处理
            realTimeBlurView.blurredBitmap = Bitmap.createBitmap(realTimeBlurView.blurredBitmap, srcRect.left, srcRect.top, width, height, scaleMatrix, false);

            Allocation input = Allocation.createFromBitmap(
                    realTimeBlurView.renderScript, realTimeBlurView.blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(realTimeBlurView.renderScript, input.getType());

            // Below API 18 the downscaled bitmap is drawn without blurring.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    input.copyFrom(realTimeBlurView.blurredBitmap);
                    realTimeBlurView.blurScript.setInput(input);
                    realTimeBlurView.blurScript.forEach(output);
                    output.copyTo(realTimeBlurView.blurredBitmap);
                } catch (Exception e) {
                    b.d(TAG, "ScriptIntrinsicBlur fail: " + e.getMessage());
                }
            } else {
                b.d(TAG, "blur not supported: API level " + Build.VERSION.SDK_INT);
            }
            // Allocations are created anew each pass, so they are destroyed here to release their
            // memory.
            input.destroy();
            output.destroy();
            //画布缩放过，绘制前恢复缩放比例
            realTimeBlurView.canvas.scale(width / (float) scaledWidth, height / (float) scaledHeight);
            realTimeBlurView.canvas.drawBitmap(realTimeBlurView.blurredBitmap, 0, 0, null);
            //apply custom overlay color
            realTimeBlurView.canvas.drawColor(realTimeBlurView.overlayColor);
        } catch (Exception e) {
            b.d(TAG, e.getMessage());
        } finally {
            // The canvas is posted only when the lock succeeded. This also covers a pass that
            // stopped early after locking, and such a pass still counts toward BLUR_READY.
            if (realTimeBlurView.canvas != null) {
                b.d(TAG, "unlockCanvasAndPost");
                //通过画布计算生成一张新UI用于更新SurfaceView视图
                realTimeBlurView.surfaceHolder.unlockCanvasAndPost(realTimeBlurView.canvas);
                if (!realTimeBlurView.readySent) {
                    WritableMap event = Arguments.createMap();
                    event.putBoolean("ready", true);
                    realTimeBlurView.sendEvent(RealTimeBlurViewEventType.BLUR_READY, event);
                    realTimeBlurView.readySent = true;
                }
            }
            realTimeBlurView.canvas = null;
            // A new bitmap is produced each pass, so recycling releases its pixels immediately
            // instead of waiting for collection.
            if (realTimeBlurView.blurredBitmap != null) {
                realTimeBlurView.blurredBitmap.recycle();
                realTimeBlurView.blurredBitmap = null;
            }
        }
    }

    /**
     * Only the repeating task is cancelled. A one-off run that was already submitted still
     * executes.
     */
    public final void stopBlurring() {
        //停止定时执行blur
        cancelScheduled(false);
    }

    /**
     * Besides the repeating task, one immediate run is submitted so that a frame appears without
     * waiting for frameTime.
     */
    @SuppressWarnings("unused")
    public final void startBlurring() {
        //先取消之前的定时任务，再重新开启
        cancelScheduled(false);

        // While detached the executor is shut down; surfaceCreated starts blurring after attach.
        if (executor.isShutdown()) {
            return;
        }
        if (frameTime > 0) {
            scheduledTask = executor.scheduleWithFixedDelay(blurTask, frameTime, frameTime, TimeUnit.MILLISECONDS);
        }
        executor.execute(blurTask);
    }

    /**
     * After this, renderScript is null, so later passes return at their first check.
     */
    private void destroy() {
        b.b(TAG, "destroy");
        surfaceHolder.removeCallback(this);
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    /**
     * The event is tagged with this view's id. Any exception is caught, and the caller still sets
     * readySent afterwards.
     */
    private void sendEvent(RealTimeBlurViewEventType eventType, WritableMap event) {
        try {
            reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher().a(
                    RealTimeBlurViewEvent.obtain(
                            getId(),
                            eventType,
                            event));
        } catch (Exception e) {
            b.d(TAG, e.getMessage());
        }
    }

    /**
     * A depth-first, pre-order search that returns the first TextureView in child order. If the
     * view itself is a TextureView, it is returned.
     */
    private TextureView findTextureView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextureView textureView = findTextureView(((ViewGroup) view).getChildAt(i));
                if (textureView != null) {
                    return textureView;
                }
            }
        }
        return null;
    }

    /**
     * The null guard makes repeated calls no-ops. U8_4 sets the blur to four unsigned 8-bit
     * channels per pixel.
     */
    @SuppressLint("NewApi")
    private void initRenderScript(Context context) {
        if (renderScript != null) {
            return;
        }
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    public void onAttachedToWindow() {
        // A shut-down executor accepts no new tasks, so a new one is created here before
        // surfaceCreated schedules on it.
        if (executor.isShutdown()) {
            executor = Jarvis.newSingleThreadScheduledExecutor("BlurViewThread");
        }
        super.onAttachedToWindow();
        b.b(TAG, "onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        // The repeating task is cancelled first, then the executor stops taking new work until the
        // view is attached again.
        super.onDetachedFromWindow();
        cancelScheduled(false);
        executor.shutdown();
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // Set before the immediate run is submitted so that run can draw. The view is hidden until
        // a TextureView is known.
        surfaceReady.set(true);
        if (textureView == null) {//隐藏View
            setVisibility(View.INVISIBLE);
        }
        b.b(TAG, "surfaceCreated");

        //surface surfaceCreated后开启定时执行blur
        if (scheduledTask == null) {
            if (frameTime > 0) {
                scheduledTask = executor.scheduleWithFixedDelay(blurTask, frameTime, frameTime, TimeUnit.MILLISECONDS);
            }
        }
        executor.execute(blurTask);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        b.b(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady.set(false);
        // When no TextureView is known, the repeating task keeps running so it can still find one
        // and post ShowViewRunnable. Those passes stop at the surfaceReady check.
        if (textureView != null) {
            cancelScheduled(false);
        }
        b.b(TAG, "surfaceDestroyed");
    }
}
