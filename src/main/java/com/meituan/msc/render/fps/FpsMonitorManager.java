/*
 * Keeps one FpsMonitor and one LagMonitor per thread in matching array slots, filled by init for
 * the main looper and by initJsThread and initNativeModulesThread for the JS and native modules
 * loopers. The same LoadLogger serves as both the FpsListener and the LagListener. attachView
 * attaches every present FpsMonitor to the view and starts every LagMonitor, detachView undoes
 * both, and release releases the FpsMonitors and stops the LagMonitors. A lag report for a thread
 * carries the errorCodes of that thread's FpsMonitor, and touch move events mark each FpsMonitor
 * as touchMoving. Slots whose looper was null stay empty and are skipped everywhere.
 */
package com.meituan.msc.render.fps;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.page.render.rn.LoadLogger;
import com.meituan.msc.modules.page.render.rn.MSCFpsHornConfig;
import com.meituan.msc.modules.page.render.rn.fps.FpsListener;
import com.meituan.msc.modules.page.render.rn.fps.FpsMonitor;
import com.meituan.msc.modules.page.render.rn.lag.LagCallback;
import com.meituan.msc.modules.page.render.rn.lag.LagListener;
import com.meituan.msc.modules.page.render.rn.lag.LagMonitor;
import com.meituan.msc.modules.page.render.rn.lag.LagRecord;
import com.meituan.msc.modules.page.render.rn.lag.LagStackFormatter;
import com.meituan.msc.views.MSCRNView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FpsMonitorManager} 管理所有的 FPS 监控
 * 支持 Android 平台上不同线程采样
 */
public final class FpsMonitorManager implements MSCRNView.OnTouchEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 下标：0 主线程，1 JS 线程，2 NativeModules 线程
    public final FpsMonitor[] fpsMonitors = new FpsMonitor[3];
    /**
     * Uses the same slot numbers as fpsMonitors; the lag callback for slot i reads fpsMonitors[i].
     */
    public final LagMonitor[] lagMonitors = new LagMonitor[3];

    static {
        Paladin.record(2655518602604377853L);
    }

    /**
     * The init and create methods all hold this object's lock while writing slots; the main looper
     * always exists, so unlike the other two init methods this one has no null check.
     */
    public final synchronized void init(Context context, LoadLogger loadLogger) {
        Object[] objArr = {context, loadLogger};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and the body below is skipped; the same check opens most methods in this class.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fe19e68a04d9865ee1d8af1dd7cbf4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fe19e68a04d9865ee1d8af1dd7cbf4e");
            return;
        }
        Looper looper = Looper.getMainLooper();
        createFpsMonitor(context, looper, loadLogger, 0);
        createLagMonitor(looper, loadLogger, 0);
    }

    public final synchronized void initJsThread(ReactContext context, LoadLogger loadLogger) {
        Object[] objArr = {context, loadLogger};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7622731580d91e99db5a548cee0a3bfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7622731580d91e99db5a548cee0a3bfa");
            return;
        }
        Looper looper = context.getJSLooper();
        // Without a JS looper, slot 1 stays null and every loop below skips it, so no FPS or lag
        // data is collected for that thread.
        if (looper != null) {
            createFpsMonitor(context, looper, loadLogger, 1);
            createLagMonitor(looper, loadLogger, 1);
        }
    }

    public final synchronized void initNativeModulesThread(ReactContext context, LoadLogger loadLogger) {
        Object[] objArr = {context, loadLogger};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d4f4e188c1f3d4774b71739ccf24a9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d4f4e188c1f3d4774b71739ccf24a9d");
            return;
        }
        Looper looper = context.getNativeModulesLooper();
        // As in the JS case, a null looper leaves slot 2 empty.
        if (looper != null) {
            createFpsMonitor(context, looper, loadLogger, 2);
            createLagMonitor(looper, loadLogger, 2);
        }
    }

    private synchronized void createFpsMonitor(Context context, Looper looper, FpsListener fpsListener, int index) {
        Object[] objArr = {context, looper, fpsListener, Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff6e397c497b16e3446a0a661c23fe1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff6e397c497b16e3446a0a661c23fe1a");
        } else {
            // Assigning here replaces any monitor already held in the slot.
            fpsMonitors[index] = new FpsMonitor(context, looper, fpsListener);
        }
    }

    private synchronized void createLagMonitor(Looper looper, final LagListener lagListener, final int index) {
        Object[] objArr = {looper, lagListener, Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0b9852670f2aa3e4787cef092ddb360", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0b9852670f2aa3e4787cef092ddb360");
            return;
        }
        // Read once here and captured by the callback, so later config changes do not alter the
        // depth used in this monitor's reports.
        final int stackDepth = MSCFpsHornConfig.getInstance().getStackDepth();
        // The sample count, printer switch and lag threshold are taken from MSCFpsHornConfig at
        // creation time; lagConfig is reached by casting its config field to
        // MSCFpsHornConfig.Config.
        LagMonitor monitor = new LagMonitor(MSCFpsHornConfig.getInstance().getSampleCount(), ((MSCFpsHornConfig.Config) MSCFpsHornConfig.getInstance().config).lagConfig.enablePrinter, ((MSCFpsHornConfig.Config) MSCFpsHornConfig.getInstance().config).lagConfig.threshold, looper, new LagCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLag(long lagTime, String threadName, List<LagRecord> lagStack) {
                Object[] objArr = {Long.valueOf(lagTime), threadName, lagStack};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "962ab2cbefa60f1fce5e48ff6303eb59", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "962ab2cbefa60f1fce5e48ff6303eb59");
                    return;
                }
                ArrayList<String> lagStackList = LagStackFormatter.format(lagStack, stackDepth);
                // fpsMonitors[index] is read when a lag is reported, not when the monitor is
                // created; each init method fills that slot with createFpsMonitor before calling
                // createLagMonitor for the same index.
                lagListener.report(fpsMonitors[index].errorCodes, threadName, lagStackList);
            }
        });
        this.lagMonitors[index] = monitor;
    }

    /**
     * Every present FpsMonitor is attached to the view before any LagMonitor is started.
     */
    private void attachView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "599b7f22e10b8f9f33f406e1840e1f0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "599b7f22e10b8f9f33f406e1840e1f0b");
            return;
        }
        for (FpsMonitor fpsMonitor : fpsMonitors) {
            if (fpsMonitor != null) {
                fpsMonitor.attachView(view);
            }
        }
        for (LagMonitor lagMonitor : lagMonitors) {
            if (lagMonitor != null) {
                lagMonitor.start();
            }
        }
    }

    /**
     * Mirrors attachView: detaches each present FpsMonitor from the view and stops each present
     * LagMonitor.
     */
    public final void detachView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b55272049ee0d9f6384f9698d3b4852", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b55272049ee0d9f6384f9698d3b4852");
            return;
        }
        for (FpsMonitor fpsMonitor : fpsMonitors) {
            if (fpsMonitor != null) {
                fpsMonitor.detachView(view);
            }
        }
        for (LagMonitor lagMonitor : lagMonitors) {
            if (lagMonitor != null) {
                lagMonitor.stop();
            }
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "496785a53e1bc83881a5d7e1d46caf70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "496785a53e1bc83881a5d7e1d46caf70");
            return;
        }
        // The flag is set on every present monitor at once; this class only ever sets touchMoving
        // to true and never clears it.
        FpsMonitor[] fpsMonitorArray = this.fpsMonitors;
        for (FpsMonitor fpsMonitor : fpsMonitorArray) {
            // 2 即 MotionEvent.ACTION_MOVE
            if (fpsMonitor != null && event.getAction() == 2) {
                fpsMonitor.touchMoving = true;
            }
        }
    }

    /**
     * The array slots keep their references after release, and the LagMonitors are stopped the
     * same way detachView stops them.
     */
    private void release() {
        for (FpsMonitor fpsMonitor : fpsMonitors) {
            if (fpsMonitor != null) {
                fpsMonitor.release();
            }
        }
        for (LagMonitor lagMonitor : lagMonitors) {
            if (lagMonitor != null) {
                lagMonitor.stop();
            }
        }
    }
}
