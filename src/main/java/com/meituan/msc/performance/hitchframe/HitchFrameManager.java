/*
 * Runs three FrameMonitors, on the main looper, the JS looper and the native modules looper, that
 * share one OnlineRenderTrace and one frame interval derived from the display refresh rate. start
 * recomputes the interval from the view's context and starts all three; stop and reset apply the
 * same call to each.
 */
package com.meituan.msc.performance.hitchframe;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.ViewDisplayUtils;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.performance.OnlineRenderTrace;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HitchFrameManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FrameMonitor uiMonitor;
    public final FrameMonitor jsMonitor;
    public final FrameMonitor shadowMonitor;
    public boolean hasRefreshRate = false;
    /**
     * Milliseconds between posted frame callbacks; the default 17 equals the formula below for 60
     * Hz, 1000 / 60 + 1.
     */
    public int frameInterval = DEFAULT_FRAME_INTERVAL;

    public static final int DEFAULT_FRAME_INTERVAL = 17;

    static {
        Paladin.record(6455509941633121526L);
    }

    public HitchFrameManager(ReactContext context, OnlineRenderTrace reporter) {
        // Computed before the monitors are built so they are created with the display-based
        // interval.
        updateFrameInterval(context);
        uiMonitor = new FrameMonitor(context, Looper.getMainLooper(), frameInterval, ThreadType.UI_THREAD, reporter);
        jsMonitor = new FrameMonitor(context, context.getJSLooper(), frameInterval, ThreadType.JS_THREAD, reporter);
        shadowMonitor = new FrameMonitor(context, context.getNativeModulesLooper(), frameInterval, ThreadType.SHADOW_THREAD, reporter);
    }

    private void updateFrameInterval(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bbf82541b6744a346b2f0cc1dc8e7cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bbf82541b6744a346b2f0cc1dc8e7cb");
            return;
        }
        // Once a positive refresh rate has been read, the cached interval is kept; a non-positive
        // rate falls back to 17 and leaves hasRefreshRate false, so the next call reads the rate
        // again.
        if (!hasRefreshRate && context != null) {
            int refreshRate = ViewDisplayUtils.getRefreshRate(context);
            if (refreshRate <= 0) {
                frameInterval = DEFAULT_FRAME_INTERVAL;
                hasRefreshRate = false;
            } else {
                // Integer division rounds down and the +1 rounds up: 60 Hz gives 17, 90 Hz gives
                // 12, 120 Hz gives 9.
                frameInterval = (1000 / refreshRate) + 1;
                hasRefreshRate = true;
            }
        }
    }

    public final void start(View decor) {
        if (decor == null) {
            return;
        }
        // Retries the refresh-rate lookup if the constructor could not get one; a monitor that is
        // already running ignores the new interval passed to start.
        updateFrameInterval(decor.getContext());
        uiMonitor.start(frameInterval);
        jsMonitor.start(frameInterval);
        shadowMonitor.start(frameInterval);
    }

    private void stop() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9e92f754cbd3a289f3ff1d9f785c1c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9e92f754cbd3a289f3ff1d9f785c1c4");
            return;
        }
        uiMonitor.stop();
        jsMonitor.stop();
        shadowMonitor.stop();
    }

    /**
     * Unlike stop, this also clears each monitor's last frame time.
     */
    private void reset() {
        uiMonitor.reset();
        jsMonitor.reset();
        shadowMonitor.reset();
    }
}
