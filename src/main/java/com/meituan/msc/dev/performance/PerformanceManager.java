/*
 * Drives a debug overlay that shows performance figures for the current page. showPerformanceView
 * checks or stores an on/off switch through PerformanceViewPrefs, tears down any earlier overlay,
 * builds a new PerformanceView and starts a one-thread scheduler that runs ReportRunnable once a
 * second. hidePerformanceView cancels that task, shuts down the scheduler and detaches the view.
 * The enabled flag and the performanceView field are shared with ReportRunnable and with the
 * callbacks that push render timings, frame rate and cache figures into the view. Each method
 * first offers its arguments to PatchProxy and skips its own body when the redirect takes the
 * call.
 */
package com.meituan.msc.dev.performance;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.devtools.IPerformanceManager;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@ModuleName(name = "PerformanceManager")
public final class PerformanceManager extends ModuleBase implements IPerformanceManager {

    /**
     * Consulted at the start of every method here; when PatchProxy.isSupport accepts a call,
     * accessDispatch handles it and the local body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the switch per key, so a later show with saveKey true can bring the overlay back.
     */
    public PerformanceViewPrefs prefs = new PerformanceViewPrefs();
    /**
     * Read on the scheduler thread by ReportRunnable and by onPerformanceData. It is set true just
     * before a view is built and false at the start of each teardown.
     */
    public boolean enabled = false;
    public PerformanceView performanceView;
    public ScheduledExecutorService reportExecutor;
    /**
     * Kept so the repeating report task can be cancelled before its executor is shut down; both
     * are created anew on each show.
     */
    public ScheduledFuture<?> reportFuture;

    static {
        Paladin.record(220274847296564506L);
    }

    /**
     * Static accessor through which ReportRunnable reaches the current view; it returns null once
     * a hide has cleared the field.
     */
    public static PerformanceView getPerformanceView(PerformanceManager manager) {
        return manager.performanceView;
    }

    // 打开PerformanceView
    @Override
    public final void showPerformanceView(Context context, String key, boolean saveKey) {
        // The boolean is boxed as byte 1 or 0 so that all arguments fit the Object array handed to
        // PatchProxy.
        Object[] objArr = {context, key, Byte.valueOf(saveKey ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "44dd22588300cea3f1a83780f47a1721", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "44dd22588300cea3f1a83780f47a1721");
        } else {
            // With saveKey true the call only restores a saved switch: a key never enabled, or
            // last disabled, returns early and leaves any existing overlay as it is.
            if (saveKey) {
                // 只有之前保存过开关时才打开
                if (!prefs.isEnabled(context, key)) {
                    return;
                }
            } else {
                // Storing true here is what lets a later call with saveKey true for the same key
                // reach the setup below.
                prefs.enable(context, key);
            }
            // Any earlier overlay and report task are torn down first, so a repeated show does not
            // leave two views attached or two schedulers running.
            hideView();
            enabled = true;
            performanceView = new PerformanceView(context);
            // Same steps as startReport, written inline under that method's own redirect key.
            Object[] objArr2 = {context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "4262cd4c5664667b951b0b9fa7a3ec0c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "4262cd4c5664667b951b0b9fa7a3ec0c");
            } else {
                reportExecutor = Jarvis.newScheduledThreadPool("PerformanceManager-report", 1);

                // An initial delay of 0 pushes CPU and memory at once, then every 1000 ms; the
                // runnable keeps this context for the memory query.
                reportFuture = reportExecutor.scheduleAtFixedRate(new ReportRunnable(this, context), 0, 1000, TimeUnit.MILLISECONDS);
            }
        }
    }

    // 关闭PerformanceView
    @Override
    public final void hidePerformanceView(Context context, String key, boolean saveKey) {
        Object[] objArr = {context, key, Byte.valueOf(saveKey ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fdf21c65a7b24ea6613b38466075eb29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fdf21c65a7b24ea6613b38466075eb29");
            return;
        }
        // With saveKey false the stored switch becomes off, so a later show with saveKey true for
        // that key returns early. With saveKey true the stored value is left unchanged and only
        // the live overlay goes.
        if (!saveKey) {
            prefs.disable(context, key);
        }
        // Cleared before the view is removed, so a ReportRunnable run or onPerformanceData call
        // that checks the flag afterwards leaves the view alone.
        enabled = false;
        if (reportFuture != null) {
            // cancel(false) lets a run already in progress finish instead of interrupting it; the
            // reference is then dropped so a second hide skips this step.
            reportFuture.cancel(false);
            reportFuture = null;
        }
        if (reportExecutor != null) {
            // shutdown stops further scheduled runs but does not wait for one that is already
            // running.
            reportExecutor.shutdown();
            reportExecutor.isTerminated();
        }
        if (performanceView != null) {
            PerformanceView view = performanceView;
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = PerformanceView.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, view, changeQuickRedirect2, false, "5cbe2213d1672d64e39bef7bb5549255", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, view, changeQuickRedirect2, false, "5cbe2213d1672d64e39bef7bb5549255");
            } else {
                // Detaches the overlay root from the decor view it sits in; the field is cleared
                // next so later hides skip this block.
                view.decorView.removeView(view.rootView);
            }
            performanceView = null;
        }
    }

    /**
     * Same setup as the tail of showPerformanceView, without the prefs check or the earlier
     * teardown. It expects hideView to have run first, because it overwrites reportExecutor and
     * reportFuture without stopping them.
     */
    private void showView(Context context, String key) {
        enabled = true;
        performanceView = new PerformanceView(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = PerformanceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4262cd4c5664667b951b0b9fa7a3ec0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4262cd4c5664667b951b0b9fa7a3ec0c");
        } else {
            reportExecutor = Jarvis.newScheduledThreadPool("PerformanceManager-report", 1);
            reportFuture = reportExecutor.scheduleAtFixedRate(new ReportRunnable(this, context), 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Teardown shared with hidePerformanceView, minus the prefs write. It works when nothing is
     * shown, because each step checks its field for null.
     */
    private void hideView() {
        enabled = false;
        if (reportFuture != null) {
            reportFuture.cancel(false);
            reportFuture = null;
        }
        if (reportExecutor != null) {
            reportExecutor.shutdown();
            reportExecutor.isTerminated();
        }
        if (performanceView != null) {
            PerformanceView view = performanceView;
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, view, changeQuickRedirect, false, "5cbe2213d1672d64e39bef7bb5549255", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, view, changeQuickRedirect, false, "5cbe2213d1672d64e39bef7bb5549255");
            } else {
                view.decorView.removeView(view.rootView);
            }
            performanceView = null;
        }
    }

    // 每秒刷新一次CPU和内存数据
    private void startReport(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = PerformanceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4262cd4c5664667b951b0b9fa7a3ec0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4262cd4c5664667b951b0b9fa7a3ec0c");
            return;
        }
        // A new one-thread pool is made on every call, so the caller must have shut the previous
        // one down.
        reportExecutor = Jarvis.newScheduledThreadPool("PerformanceManager-report", 1);
        reportFuture = reportExecutor.scheduleAtFixedRate(new ReportRunnable(this, context), 0, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onPerformanceData(String perfKey, long values) {
        Object[] objArr = {perfKey, Long.valueOf(values)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3c924341ad62698b6cbea33a17946a79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3c924341ad62698b6cbea33a17946a79");
        } else if (enabled) {
            // Only three keys are mapped: the page first-render duration sets first render time,
            // the page-load first-render point sets page switching time, and the launch full
            // first-render point sets startup time. Any other key is ignored.
            if (TextUtils.equals("msc.page.duration.page.start.first.render", perfKey)) {
                performanceView.setFirstRenderTime(values);
            } else if (TextUtils.equals("msc.page.load.point.first.render", perfKey)) {
                performanceView.setPageSwitchingTime(values);
            } else if (TextUtils.equals("msc.launch.point.full.first.render", perfKey)) {
                performanceView.setStartupTimeConsuming(values);
            }
        }
    }

    //帧率
    @Override
    public final void onFrameRate(String perfKey, long values) {
        Object[] objArr = {perfKey, Long.valueOf(values)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "45e833158132ae6d385e3625656b4fa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "45e833158132ae6d385e3625656b4fa8");
        } else {
            // The value goes to the view as the frame rate; perfKey is not inspected.
            performanceView.setFrameRate(values);
        }
    }

    private void onDataCache(long values) {
        Object[] objArr = {Long.valueOf(values)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f9d8bd36d7b4f316b6d0e2dd4d0ce1d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f9d8bd36d7b4f316b6d0e2dd4d0ce1d7");
        } else {
            performanceView.setDataCache(values);
        }
    }

    @Override
    public final void onFileCache(long pssNum) {
        Object[] objArr = {Long.valueOf(pssNum)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a5bcd23d29bb443453de0eb1c87f442", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a5bcd23d29bb443453de0eb1c87f442");
        } else {
            // pssNum is passed unchanged as the file-cache figure.
            performanceView.setFileCache(pssNum);
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

}
