/*
 * Turns frame counts and elapsed nanoseconds into a frames-per-second value, either from the
 * latest interval against the stored frame and time baseline or from totals built up over several
 * intervals. All rate methods write the shared fps field, and getCappedFps clamps that same field
 * in place to maxFps.
 */
package com.meituan.msc.modules.page.render.rn.fps;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FpsCounter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A float constant, so the rate math runs in float; for example, 30 frames over 500,000,000 ns
     * gives 60.0.
     */
    public static final float NANOS_PER_SECOND = 1000000000f;
    public final String name;
    public double fps = 0.;
    public int maxFps = 0;
    public volatile boolean running;
    public int frameCount;
    public long totalNanos;
    public int lastFrameCount = 0;
    public long lastTimeNanos = 0;

    public double minFps = Integer.MAX_VALUE;

    static {
        Paladin.record(2672171104375561463L);
    }

    private FpsCounter(String name) {
        this.name = name;
    }

    /**
     * A maxFps of zero or below turns capping off in getCappedFps.
     */
    public FpsCounter(String name, int maxFps) {
        this(name);
        this.maxFps = maxFps;
    }

    private String getName() {
        return name;
    }

    private double getFps() {
        return fps;
    }

    private void updateFps(long currentTimeNanos, int frameCount) {
        long deltaNanos = currentTimeNanos - lastTimeNanos;
        int deltaFrames = frameCount - lastFrameCount;
        // Zero or negative deltas leave fps unchanged, which also avoids dividing by zero.
        if (deltaNanos > 0 && deltaFrames > 0) {
            fps = deltaFrames * NANOS_PER_SECOND / deltaNanos;
        }
    }

    private void computeFps() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch redirect supports this call, the call is dispatched there and the body below
        // is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "dfb06fe660e003300a4bb6dbe1f8c049",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dfb06fe660e003300a4bb6dbe1f8c049");
            return;
        }
        // The rate comes from the whole accumulated window; 120 frames over 2,000,000,000 ns gives
        // 60.
        if (totalNanos > 0 && frameCount > 0) {
            fps = frameCount * NANOS_PER_SECOND / totalNanos;
        }
    }

    private void accumulate(long currentTimeNanos, int frameCount) {
        Object[] args = {new Long(currentTimeNanos), new Integer(frameCount)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d4f180823fca6061cfed41cc21b1e8d5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d4f180823fca6061cfed41cc21b1e8d5");
            return;
        }
        long deltaNanos = currentTimeNanos - lastTimeNanos;
        int deltaFrames = frameCount - lastFrameCount;
        // Only intervals where both time and frames move forward are added, so a backward clock or
        // counter never shrinks the totals.
        if (deltaNanos > 0 && deltaFrames > 0) {
            totalNanos += deltaNanos;
            this.frameCount += deltaFrames;
        }
    }

    private void reset() {
        // Clears only the totals; fps and the last-sample baseline keep their values.
        totalNanos = 0;
        frameCount = 0;
    }

    public final boolean isValid() {
        // Only NaN counts as invalid, so the initial 0 is valid.
        return !Double.isNaN(fps);
    }

    public final double getCappedFps() {
        if (fps > maxFps && maxFps > 0) {
            // This overwrites fps itself, so the value stays capped after the call; fps 72 with
            // maxFps 60 returns 60.
            fps = maxFps;
        }
        return fps;
    }
}
