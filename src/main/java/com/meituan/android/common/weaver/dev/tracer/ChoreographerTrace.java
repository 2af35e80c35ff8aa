package com.meituan.android.common.weaver.dev.tracer;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.tracer.ITracer;

/**
 * The Choreographer side of LooperTrace: a frame callback follows every frame of the main thread, and at the start
 * of each main-looper message checkCallback marks, in the current tracer, the frames drawn since the previous
 * message ("ffp.frame" with how late the frame ran after its vsync).
 */
public class ChoreographerTrace {

    private static boolean sRegistered;
    /** Vsync time of the last frame that ran and is not marked yet; 0 when none. */
    private static volatile long sPendingFrameNanos;
    private static volatile long sPendingFrameRunNanos;

    private static final Choreographer.FrameCallback FRAME_CALLBACK = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            sPendingFrameNanos = frameTimeNanos;
            sPendingFrameRunNanos = System.nanoTime();
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    /** Runs at most once; the frame callback is posted on the main thread. */
    public static synchronized void register() {
        if (sRegistered) {
            return;
        }
        sRegistered = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Choreographer.getInstance().postFrameCallback(FRAME_CALLBACK);
            }
        });
    }

    /** Called on the main thread when a message starts. */
    public static void checkCallback() {
        long frameNanos = sPendingFrameNanos;
        if (frameNanos == 0) {
            return;
        }
        sPendingFrameNanos = 0;
        ITracer tracer = Weaver.sTracer;
        if (tracer != null) {
            tracer.traceInstant("ffp.frame late=" + (sPendingFrameRunNanos - frameNanos) / 1000000 + "ms");
        }
    }
}
