/*
 * Shows a floating panel of runtime performance figures over the current Activity. The constructor
 * inflates the panel layout, looks up one TextView per figure and attaches the panel to the
 * window's decor view at once; removeFromWindow detaches it again. Each public setter captures its
 * value and hands a RefreshTask to TaskExecutors.SerialExecutor. That task's run formats the value
 * with a string resource and writes it into the matching TextView. addToWindow attaches the
 * inflated container, not this view, so the setters update the container's rows while reading
 * patterns through this view's resources.
 */
package com.meituan.mmp.lib.page.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.executor.RefreshTask;
import com.meituan.mmp.lib.executor.TaskExecutors;
import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

//性能统计视图
public class PerformanceView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PerformanceView";
    /**
     * Root of the inflated panel. This container, not the PerformanceView, goes into the decor
     * view, and the setters' TextViews all live inside it.
     */
    private View container;
    private TextView performanceDataView;
    //cpu占用率
    private TextView cpuUseRateView;
    //内存占用
    private TextView memoryUsageView;
    //页面切换耗时
    private TextView pageSwitchingTimeView;
    //小程序启动耗时
    private TextView startupTimeView;

    /**
     * Shows the first-render duration, formatted with the same millisecond pattern as the
     * page-switch and startup rows.
     */
    private TextView firstRenderTimeView;
    //帧率
    private TextView frameRateView;
    //缓存的数据浮标
    private TextView dataCacheView;
    //缓存的文件浮标
    private TextView fileCacheView;

    /**
     * The Activity's decor view that holds the panel. removeFromWindow depends on it, and it is
     * set only once addToWindow has run with a non-null context.
     */
    private ViewGroup rootView;

    static {
        Paladin.record("afecb54c62bcd86ccea818a7e4832938");
    }

    /**
     * Every row's TextView is resolved once here. The setters reuse these references and never
     * look them up again.
     */
    public PerformanceView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e75b06f439ff3554d8555be20b8df79d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e75b06f439ff3554d8555be20b8df79d");
            return;
        }
        // Inflated without a parent, so the XML root's layout params are ignored and addToWindow
        // supplies them. The panel isn't visible until it is added.
        container = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.hera_performance_dialog), null);
        performanceDataView = (TextView) container.findViewById(R.id.performance_data);
        cpuUseRateView = (TextView) container.findViewById(R.id.cpu_use_rate);
        memoryUsageView = (TextView) container.findViewById(R.id.memory_usage);
        pageSwitchingTimeView = (TextView) container.findViewById(R.id.page_switching_time);
        startupTimeView = (TextView) container.findViewById(R.id.startup_time_consuming);
        firstRenderTimeView = (TextView) container.findViewById(R.id.firstrender_time);
        frameRateView = (TextView) container.findViewById(R.id.frame_rate);
        dataCacheView = (TextView) container.findViewById(R.id.data_cache);
        fileCacheView = (TextView) container.findViewById(R.id.file_cache);

        // Attaching in the constructor means that creating the view shows the panel immediately.
        // removeFromWindow is the only shown way to take it down again.
        addToWindow();

    }


    /**
     * Builds the layout params for the panel and adds the container to the Activity's decor view,
     * recording that view in rootView.
     */
    private void addToWindow() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ba1842031a5ed3d5c9704bae67471191", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ba1842031a5ed3d5c9704bae67471191");
            return;
        }
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the panel to the right edge at half the screen width, e.g. 540 px on a 1080-px-wide
        // screen.
        params.gravity = Gravity.RIGHT;
        params.width = DisplayUtils.getScreenWidth(getContext()) / 2;
        Context context = getContext();
        if (context != null) {
            // The top margin is the status-bar height plus 200, e.g. 63 + 200 = 263.
            params.topMargin = DisplayUtils.getStatusBarHeight(context) + 200;
            // The cast requires the context to be an Activity; any other Context throws
            // ClassCastException here, before anything is added.
            rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            rootView.addView(container, params);
        }
    }

    /**
     * Detaches the panel from the decor view it was added to. It relies on rootView having been
     * set by addToWindow.
     */
    public final void removeFromWindow() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6968675127d85be338d2a72b6f1d39d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6968675127d85be338d2a72b6f1d39d1");
            return;
        }
        // Only the container is removed; the row references stay in the fields, so later setter
        // calls still write into the detached panel.
        rootView.removeView(container);
    }

    /**
     * Updates the CPU row. It is the only setter taking a double; all the others take long.
     */
    public void setCpuUseRate(final double cpuUseRate) {
        Object[] objArr = {Double.valueOf(cpuUseRate)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3dcf039e1d0ffe2430fad33e14c74de2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3dcf039e1d0ffe2430fad33e14c74de2");
            return;
        }
        // The value is captured as a final parameter so the task can read it later. The TextView
        // isn't touched by this call itself, only inside the task given to
        // TaskExecutors.SerialExecutor.
        TaskExecutors.SerialExecutor(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "df7814420d1074a4c03c75a35771c09b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "df7814420d1074a4c03c75a35771c09b");
                    return;
                }
                // The rate reaches String.format as a Double, so the mmp_unit_cpu_use_rate pattern
                // must use a floating-point conversion; an integer one such as %d would throw
                // IllegalFormatConversionException.
                cpuUseRateView.setText(String.format(getResources().getString(R.string.mmp_unit_cpu_use_rate), cpuUseRate));
            }
        });
    }

    public void setMemoryUsage(final long memoryUsage) {
        Object[] objArr = {Long.valueOf(memoryUsage)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3cef133f63a47e314c0b45763aadd50f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3cef133f63a47e314c0b45763aadd50f");
            return;
        }
        // Uses the same hand-off as the CPU setter. Each call queues its own task, so rapid calls
        // rewrite the row once per task.
        TaskExecutors.SerialExecutor(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3a937521c0b5510ac71fb246d7fb4f60", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3a937521c0b5510ac71fb246d7fb4f60");
                    return;
                }
                // memoryUsage is boxed as a Long, so the memory pattern needs an integer
                // conversion such as %d. Any unit shown comes from the resource, not from this
                // code.
                memoryUsageView.setText(String.format(getResources().getString(R.string.mmp_unit_memory_usage), memoryUsage));
            }
        });
    }

    public void setPageSwitchingTime(final long pageSwitchingTime) {
        Object[] objArr = {Long.valueOf(pageSwitchingTime)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bcc5c8cfe3ce545142e73ffee8511da3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bcc5c8cfe3ce545142e73ffee8511da3");
            return;
        }
        TaskExecutors.SerialExecutor(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3058b5becefe2ce2dfc941da9ada1c1a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3058b5becefe2ce2dfc941da9ada1c1a");
                    return;
                }
                // Shares mmp_unit_milli_second with the startup and first-render rows, so changing
                // that string changes all three.
                pageSwitchingTimeView.setText(String.format(getResources().getString(R.string.mmp_unit_milli_second), pageSwitchingTime));
            }
        });
    }

    public void setStartupTimeConsuming(final long startupTimeConsuming) {
        Object[] objArr = {Long.valueOf(startupTimeConsuming)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d72e3dab5e0f5941848ffd0986ba7cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d72e3dab5e0f5941848ffd0986ba7cb");
            return;
        }
        TaskExecutors.SerialExecutor(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "56c9aaadc7a61fb477605f083b7e840f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "56c9aaadc7a61fb477605f083b7e840f");
                    return;
                }
                // No scaling happens here, so the caller's value is printed as given against the
                // millisecond pattern.
                startupTimeView.setText(String.format(getResources().getString(R.string.mmp_unit_milli_second), startupTimeConsuming));
            }
        });
    }

    public void setFirstRenderTime(final long firstRenderTime) {
        Object[] objArr = {Long.valueOf(firstRenderTime)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1548ec4b416edcf95f5daa6ca383aefb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1548ec4b416edcf95f5daa6ca383aefb");
            return;
        }
        TaskExecutors.SerialExecutor(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "d7f684cd382ac8a1ef305f6812b7a9f8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "d7f684cd382ac8a1ef305f6812b7a9f8");
                    return;
                }
                // A later call simply overwrites the text; nothing here keeps earlier values or
                // tracks a minimum or maximum.
                firstRenderTimeView.setText(String.format(getResources().getString(R.string.mmp_unit_milli_second), firstRenderTime));
            }
        });
    }

    public void setFrameRate(final long frameRate) {
        Object[] objArr = {Long.valueOf(frameRate)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f1fca260fa71d61ebd8025a9775e9f32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f1fca260fa71d61ebd8025a9775e9f32");
            return;
        }
        TaskExecutors.SerialExecutor(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "f64f2cf2ba47c14b993a079d359c9559", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "f64f2cf2ba47c14b993a079d359c9559");
                    return;
                }
                // Takes a whole number, so a fractional rate must be converted to long by the
                // caller before it reaches this pattern.
                frameRateView.setText(String.format(getResources().getString(R.string.mmp_unit_frame_rate), frameRate));
            }
        });
    }

    public void setDataCache(final long dataCache) {
        Object[] objArr = {Long.valueOf(dataCache)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d2302a220595e458c87de73898701381", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d2302a220595e458c87de73898701381");
            return;
        }
        TaskExecutors.SerialExecutor(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "8d37e9f601be287e00c1c175efbb7756", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "8d37e9f601be287e00c1c175efbb7756");
                    return;
                }
                // The data and file rows share mmp_unit_cache_data, so both display their values
                // with the same wording.
                dataCacheView.setText(String.format(getResources().getString(R.string.mmp_unit_cache_data), dataCache));
            }
        });
    }

    public void setFileCache(final long fileCache) {
        Object[] objArr = {Long.valueOf(fileCache)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93d5a66a89bb7e58ce71088e224c5f68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "93d5a66a89bb7e58ce71088e224c5f68");
            return;
        }
        TaskExecutors.SerialExecutor(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "e55d3cda0f8281e3fa8e7a0dc96a98c8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "e55d3cda0f8281e3fa8e7a0dc96a98c8");
                    return;
                }
                // As in every setter, formatting happens inside the task, so getResources and the
                // pattern are read when the task runs, not when setFileCache is called.
                fileCacheView.setText(String.format(getResources().getString(R.string.mmp_unit_cache_data), fileCache));
            }
        });
    }

}
