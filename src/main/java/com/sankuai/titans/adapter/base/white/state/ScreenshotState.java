/*
 * Takes the screenshot on the UI thread once its message queue goes idle. onState checks the
 * activity and the cancel flag, then posts, through the strategy's executor, a task that marks the
 * machine as idle-waiting and registers an idle handler. captureScreen then checks the strategy
 * and scale, calls ScreenshotTaker and stores the bitmap on the machine. Every outcome after
 * tryOnIdle succeeds moves the machine with moveOnExecutor. getNextState then yields AnalyseState,
 * or CancelState when the run was canceled or the strategy declines analysis.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

public class ScreenshotState extends AbsState {
    static {
        Paladin.record(-935617340666277290L);
    }

    public ScreenshotState(StateMachine machine) {
        super(machine);
    }

    @NonNull
    @Override
    public State getNextState(@NonNull CheckerContext context) {
        return machine.isCanceled() || !context.getStrategy().shouldAnalyse() ? new CancelState(machine) : new AnalyseState(machine);
    }

    @Override
    public void onState(@NonNull final CheckerContext context) {
        super.onState(context);

        Activity activity = context.getActivityIfAvailable();
        if (activity == null) {
            machine.setCanceled(null, "activity is unavailable");
            machine.move();
            return;
        }

        if (machine.isCanceled()) {
            machine.move();
            return;
        }

        // Taken before posting, so idleWaitingTime includes both the hop to the executor's thread
        // and the wait for an idle queue.
        final long idleWaitingStart = System.currentTimeMillis();
        // 屏幕截图在 UI 线程空闲时（IdleHandler）执行
        context.getStrategy().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                machine.startIdleWaiting();

                // Looper.myQueue() is the queue of the thread executeOnUIThread runs this task on.
                // The handler is called when that queue has no pending messages.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        // captureScreen always returns false, so the MessageQueue drops the
                        // handler after its first call.
                        return captureScreen(idleWaitingStart, context);
                    }
                });
            }
        });
    }

    private boolean captureScreen(final long idleWaitingStart, @NonNull final CheckerContext context) {
        // When tryOnIdle refuses, the handler is dropped without moving the machine.
        if (!machine.tryOnIdle()) {
            return false;
        }

        if (machine.isCanceled()) {
            machine.moveOnExecutor();
            return false;
        }

        context.addTag("idleWaitingTime", System.currentTimeMillis() - idleWaitingStart);

        long shouldScreenshotStart = System.currentTimeMillis();
        if (!context.getStrategy().shouldScreenshot()) {
            machine.setCanceled(null, "should not screenshot");
            machine.moveOnExecutor();
            return false;
        }
        context.addTag("shouldScreenshotCost", System.currentTimeMillis() - shouldScreenshotStart);

        try {
            final Pair<Float, Float> scale = context.getStrategy().getScreenshotScale();
            Float w = scale.first;
            Float h = scale.second;
            // Scale factors must lie in 0..1 because they shrink the view size into the bitmap
            // size; a null or out-of-range factor cancels the run. A factor of 0 passes this check
            // but gives a zero-size bitmap, which ScreenshotTaker reports as null.
            if (w == null || w < 0 || w > 1 || h == null || h < 0 || h > 1) {
                machine.setCanceled(null, "invalid scale");
                machine.moveOnExecutor();
                return false;
            }

            final long screenshotStart = System.currentTimeMillis();
            // The callback runs later on the PixelCopy path or immediately on the canvas path.
            // Either way it records the duration, stores the bitmap or cancels, and then moves the
            // machine.
            ScreenshotTaker.capture(
                    context.getActivityIfAvailable(),
                    scale.first,
                    scale.second,
                    new ScreenshotTaker.BitmapCallback() {
                        @Override
                        public void onBitmap(Bitmap bitmap) {
                            final long screenShotDuration = System.currentTimeMillis() - screenshotStart;
                            context.addTag("screenShotDuration", screenShotDuration);
                            if (bitmap == null) {
                                machine.setCanceled(null, "fail to take screenshot: get null");
                            } else {
                                machine.setScreenshot(bitmap);
                                context.Logger().info(WhiteScreenChecker.TAG,
                                        "screenshot: scale=" + String.valueOf(scale) + " w=" + bitmap.getWidth() + " h=" + bitmap.getHeight());
                            }
                            machine.moveOnExecutor();
                        }
                    }
            );
        } catch (Throwable e) {
            // Any throw from the strategy or the capture call cancels the run with the stack trace
            // as the reason, so the machine still advances.
            machine.setCanceled(null, "fail to take screenshot: " + Log.getStackTraceString(e));
            machine.moveOnExecutor();
        }
        return false;
    }

    @Override
    public int getState() {
        // State code 4.
        return 4;
    }
}
