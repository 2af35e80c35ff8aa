/*
 * Shows a performance overlay on top of an activity, using a View subclass mainly as the holder of
 * an inflated dialog layout. The constructor inflates the layout, looks up nine TextViews and
 * calls show, which adds the layout (not this view) to the activity's decor view as a
 * right-aligned panel. Each of the eight public setters takes one metric, posts a Runnable through
 * TaskExecutor.runOnUiThread, and formats the value into its TextView with a string resource. The
 * setters can therefore be called from any thread. hide undoes show by removing the layout from
 * the decorView saved there.
 */
package com.meituan.msc.dev.performance;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PerformanceView extends View {

    public static final String TAG = "PerformanceView";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by show and read by hide; it stays null until show has run.
     */
    public ViewGroup decorView;

    /**
     * The inflated dialog layout; this is what is attached to and removed from the decor view,
     * never the PerformanceView itself.
     */
    public View rootView;

    /**
     * Resolved once in the constructor. performanceDataView has no setter in this class.
     */
    public TextView performanceDataView,
            cpuUseRateView,
            memoryUsageView,
            pageSwitchingTimeView,
            startupTimeView,
            firstRenderTimeView,
            frameRateView,
            dataCacheView,
            fileCacheView;

    static {
        Paladin.record(8903799968845773014L);
    }

    public PerformanceView(Context context) {
        super(context);

        // Inflated with no parent, so the layout root's own layout params are dropped and show
        // supplies new ones.
        rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.msc_performance_dialog), null);

        performanceDataView = rootView.findViewById(R.id.performance_data);

        cpuUseRateView = rootView.findViewById(R.id.cpu_use_rate);

        memoryUsageView = rootView.findViewById(R.id.memory_usage);

        pageSwitchingTimeView = rootView.findViewById(R.id.page_switching_time);

        startupTimeView = rootView.findViewById(R.id.startup_time_consuming);

        firstRenderTimeView = rootView.findViewById(R.id.firstrender_time);

        frameRateView = rootView.findViewById(R.id.frame_rate);

        dataCacheView = rootView.findViewById(R.id.data_cache);

        fileCacheView = rootView.findViewById(R.id.file_cache);
        // Because show runs in the constructor, creating the view attaches the overlay at once.
        // The context must therefore be an Activity.
        show();
    }

    private void show() {
        // Hot-fix hook: a loaded patch replaces this method's body
        Object[] os = new Object[0];
        ChangeQuickRedirect redirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "4e894c856ccd2ef6a94222bc1d11baeb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "4e894c856ccd2ef6a94222bc1d11baeb");
            return;
        }
        // Both dimensions start as WRAP_CONTENT, but the width is replaced on the next lines, so
        // only the height wraps.
        final FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mainParams.gravity = Gravity.RIGHT;
        // Half the screen width, pinned to the right; a 1080 px wide screen gives a 540 px panel
        // on the right half.
        mainParams.width = DisplayUtils.getScreenWidth(getContext()) / 2;
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Margins are in pixels. A status bar height of 60 gives a top margin of 260 px, which
        // keeps the panel below the status bar area that the decor view also covers.
        mainParams.topMargin = DisplayUtils.getStatusBarHeight() + 200;
        // The cast throws ClassCastException when the view was built from a non-Activity context,
        // such as the application context.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decorView.addView(rootView, mainParams);
    }

    private void hide() {
        Object[] os = new Object[0];
        ChangeQuickRedirect redirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "5cbe2213d1672d64e39bef7bb5549255",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "5cbe2213d1672d64e39bef7bb5549255");
            return;
        }
        // Requires show to have run first; otherwise decorView is null and this throws
        // NullPointerException.
        decorView.removeView(rootView);
    }


    /**
     * TextViews may only be changed on the UI thread, so the value is captured in a final local
     * and the update is posted there.
     */
    public void setCpuUseRate(final double cpuUseRate) {
        Object[] os = {Double.valueOf(cpuUseRate)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "6c40633e75b3f130d27e30ef4566e591",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "6c40633e75b3f130d27e30ef4566e591");
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The resource pattern must accept a double argument; a pattern with an integer
                // conversion would make String.format throw IllegalFormatConversionException.
                cpuUseRateView.setText(String.format(getResources().getString(R.string.mmp_unit_cpu_use_rate), cpuUseRate));
            }
        });
    }

    /**
     * The memory value is passed as a long, so its pattern needs an integer conversion such as %d.
     */
    public void setMemoryUsage(final long memoryUsage) {
        Object[] os = {Long.valueOf(memoryUsage)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "08d197a451a1b66c10b44ffb1cfca0d6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "08d197a451a1b66c10b44ffb1cfca0d6");
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                memoryUsageView.setText(String.format(getResources().getString(R.string.mmp_unit_memory_usage), memoryUsage));
            }
        });
    }

    /**
     * Shares the milliseconds pattern with setStartupTimeConsuming and setFirstRenderTime;
     * changing that resource changes all three fields.
     */
    public void setPageSwitchingTime(final long pageSwitchingTime) {
        Object[] os = {Long.valueOf(pageSwitchingTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "a77814a3787dcf12c5ac64b9605db6dc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "a77814a3787dcf12c5ac64b9605db6dc");
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pageSwitchingTimeView.setText(String.format(getResources().getString(R.string.mmp_unit_milli_second), pageSwitchingTime));
            }
        });
    }

    /**
     * The same post-to-UI-thread flow as setPageSwitchingTime, writing to startupTimeView instead.
     */
    public void setStartupTimeConsuming(final long startupTime) {
        Object[] os = {Long.valueOf(startupTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "1394619a454d65f24691ff36d9d4c3c5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "1394619a454d65f24691ff36d9d4c3c5");
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startupTimeView.setText(String.format(getResources().getString(R.string.mmp_unit_milli_second), startupTime));
            }
        });
    }

    /**
     * Also formatted with the shared milliseconds pattern.
     */
    public void setFirstRenderTime(final long firstRenderTime) {
        Object[] os = {Long.valueOf(firstRenderTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "82d4eaebf77366e73b7df9c31879ab66",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "82d4eaebf77366e73b7df9c31879ab66");
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                firstRenderTimeView.setText(String.format(getResources().getString(R.string.mmp_unit_milli_second), firstRenderTime));
            }
        });
    }

    /**
     * The frame rate arrives as a whole number (long), so any fractional rate is already dropped
     * by the caller.
     */
    public void setFrameRate(final long frameRate) {
        Object[] os = {Long.valueOf(frameRate)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "a2380eb1653f63c338f51c7ca12ecd5f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "a2380eb1653f63c338f51c7ca12ecd5f");
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                frameRateView.setText(String.format(getResources().getString(R.string.mmp_unit_frame_rate), frameRate));
            }
        });
    }

    /**
     * Data cache and file cache share one cache-size pattern, so both fields show their values in
     * the same unit.
     */
    public void setDataCache(final long dataCache) {
        Object[] os = {Long.valueOf(dataCache)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "b88cad19aa0b7076e964bea0e959c614",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "b88cad19aa0b7076e964bea0e959c614");
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataCacheView.setText(String.format(getResources().getString(R.string.mmp_unit_cache_data), dataCache));
            }
        });
    }

    /**
     * The last setter; like the others it only schedules the update, so the text changes some time
     * after this call returns.
     */
    public void setFileCache(final long fileCache) {
        Object[] os = {Long.valueOf(fileCache)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "3d81c2d3e31760f8eab4c0ab59957872",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "3d81c2d3e31760f8eab4c0ab59957872");
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fileCacheView.setText(String.format(getResources().getString(R.string.mmp_unit_cache_data), fileCache));
            }
        });
    }
}
