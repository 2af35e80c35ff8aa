/*
 * Estimates frames per second from countFrame() calls, one per frame, over windows of just over
 * one second. getFps() returns the last estimate, or 0 once it is stale. Both methods share
 * frameCount, fps and startTime without synchronization.
 */
package com.meituan.android.edfu.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// FPS 计数器
public final class FpsCounter {
    public static final long STEP = 1L;
    public static final long SAMPLE_INTERVAL_MS = 1000L; // 采样周期
    public static final long STALE_TIMEOUT_MS = 2000L; // 超时后帧率视为 0
    public static ChangeQuickRedirect changeQuickRedirect;
    public int frameCount; // 帧计数
    public float fps; // 当前帧率
    public long startTime; // 采样起点

    static {
        Paladin.record(2830932392560161028L);
    }

    public FpsCounter() {
        frameCount = 0;
        fps = 0.0f;
        startTime = 0;
    }

    private void countFrame() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = com.meituan.android.edfu.utils.FpsCounter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2e8aef2bd042bcb228f33f10213c2aff",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2e8aef2bd042bcb228f33f10213c2aff");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A startTime of 0 means no frame has been counted yet, so the first call opens the
        // window.
        if (startTime == 0) {
            startTime = currentTimeMillis;
        }
        long start = startTime;
        if (currentTimeMillis - start > 1000) {
            // The frame count is divided by the elapsed milliseconds and multiplied by 1000, so 30
            // frames over 1200 ms gives 30/1200*1000 = 25.
            fps = (frameCount / ((float) (currentTimeMillis - start))) * 1000.0f;
            startTime = currentTimeMillis;
            frameCount = 0;
        }
        // The frame is counted after any reset, so the frame that closes a window is the first one
        // of the next window.
        frameCount++;
    }

    private float getFps() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = com.meituan.android.edfu.utils.FpsCounter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dc8060c657aaa7afbf11c263269f2e9f",
                4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "dc8060c657aaa7afbf11c263269f2e9f")).floatValue();
        }
        // Returns 0 when no window has started within 2000 ms. This includes the time before any
        // frame, because startTime is then 0.
        if (System.currentTimeMillis() - startTime > 2000) {
            return 0.0f;
        }
        return fps;
    }
}
