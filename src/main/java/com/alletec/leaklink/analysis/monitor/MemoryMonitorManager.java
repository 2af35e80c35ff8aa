/*
 * Watches process memory through a monitor and decides when to trigger heap analysis. Each init
 * overload stores the context and callback, reads the heap limit to derive a start threshold, and
 * registers a broadcast receiver whose results go to the callback. After start, the monitor
 * reports back through onEnergy and onEnergyEnd. Without regression, one onEnergy triggers a dump
 * and stops monitoring. With regression, each batch of samples is reduced to its valleys on a
 * worker thread and fitted with a line; the fit either requests analysis or resumes monitoring.
 * One shared instance is exposed by get, and init must run before start.
 */
package com.alletec.leaklink.analysis.monitor;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;

import com.alletec.leaklink.analysis.AnalysisController;
import com.alletec.leaklink.analysis.IMonitorCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextHolder;
import unnamed.DataPoint;
import unnamed.DumpInfo;
import unnamed.RegressionLine;

public class MemoryMonitorManager implements MemoryMonitorListener {

    public static final String RESULT_RECEIVER_ACTION = "com.meituan.banma.analysis";

    public static final String LEAK_ANALYSIS_TRACE = "leak_analysis_trace";

    public static final String RESULT_RECEIVER_RESULT_KEY = "resultKey";

    /**
     * Settings for the config-taking init: analysisNum is stored, slopeThreshold becomes the slope
     * a fitted line must exceed, and capacity is passed to the controller's prepare and analyze
     * calls.
     */
    public static final class MonitorConfig {

        public int analysisNum; // 分析个数
        public float slopeThreshold; // 斜率阈值
        public float capacity; // 分配空间大小
    }

    private RegressionLine regressionLine = null;
    private int analysisNum = 100;

    private Context context;
    private MemoryMonitor memoryMonitor;
    private IMonitorCallback callback;
    private List<Float> memSizes; // 波谷值列表
    /**
     * Own copy of the last batch of raw samples; valley positions are found with indexOf in it, so
     * it must hold the batch before the worker runs, and it is cleared after a fit.
     */
    private List<Float> totalMemSizes; // 原始值列表
    /**
     * Index in totalMemSizes of each valley, used as the x coordinate of the fit.
     */
    private List<Integer> lineXs;

    /**
     * Position of the last valley processed; analysisMemory evaluates the fitted line at this x.
     */
    private int lineX;
    private float slope;
    private int memoryLimit;
    private double currentMainMemorySize;
    private Thread newThread;
    /**
     * Threshold, in the units of memoryLimit, that the projected size must reach before analysis
     * is requested.
     */
    private float startEnergy;
    private float defaultSlope = 0f;
    private final float memoryOffset = 10;
    public float capacityParam = 5f;
    private boolean enableRegression = false;
    private ResultReceiver resultReceiver;
    private String actionFilter;
    private static MemoryMonitorManager instance = new MemoryMonitorManager();

    public MemoryMonitorManager() {
    }

    public static MemoryMonitorManager get() {
        return instance;
    }

    /**
     * Keeps the default analysisNum, slope threshold of 0 and capacity of 5, and leaves
     * actionFilter unchanged, so on a fresh instance the receiver listens on
     * RESULT_RECEIVER_ACTION.
     */
    public MemoryMonitorManager init(Context context, IMonitorCallback listener) {
        this.context = context;
        this.callback = listener;
        // memoryLimit must be set before setStartEnergy, which subtracts the offset from it.
        memoryLimit = getMemoryLimit();
        setStartEnergy(memoryLimit);
        registerResultReceiver();
        return this;
    }
    public MemoryMonitorManager init(Context context, MonitorConfig config, String actionFilter, IMonitorCallback listener) {
        this.context = context;
        this.callback = listener;
        memoryLimit = getMemoryLimit();
        analysisNum = config.analysisNum;
        defaultSlope = config.slopeThreshold;
        capacityParam = config.capacity;
        this.actionFilter = actionFilter;
        // Registered after actionFilter is assigned so the receiver listens on the caller's action
        // rather than the default.
        registerResultReceiver();
        ContextHolder.init(context);
        setStartEnergy(memoryLimit);
        return this;
    }

    public MemoryMonitorManager init(Context context, String actionFilter, IMonitorCallback listener) {
        this.context = context;
        this.callback = listener;
        memoryLimit = getMemoryLimit();
        this.actionFilter = actionFilter;
        registerResultReceiver();
        ContextHolder.init(context);
        setStartEnergy(memoryLimit);
        return this;
    }

    public MemoryMonitorManager enableRegression() {
        enableRegression = true;
        return this;
    }

    /**
     * Does nothing while an analysis is running; otherwise it builds a fresh monitor that reports
     * to this manager, and asks the controller to prepare when it says this action needs
     * preparation.
     */
    public void start() {
        if (!AnalysisController.isAnalyzing()) {
            memoryMonitor = new MemoryMonitor(context, this);
            memoryMonitor.start();
            AnalysisController.getInstance();
            if(AnalysisController.shouldPrepare(actionFilter)) {
                AnalysisController.getInstance().prepare(context, capacityParam, actionFilter);
            }
        }
    }

    /**
     * Returns the app's heap class in megabytes, using the large-heap class when the manifest
     * requests a large heap; 512 is the fallback when no context or activity manager is available.
     */
    public int getMemoryLimit() {
        if (context == null) {
            return 512;
        }
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return 512;
        }
        boolean largHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        return largHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
    }

    @Override
    public void onReport(float avg) {
        if (callback != null) {
            callback.onReport(avg);
        }
    }

    /**
     * In non-regression mode this one report triggers a dump for the action and stops the monitor;
     * in regression mode only the value is recorded, and the decision waits for onEnergyEnd.
     */
    @Override
    public void onEnergy(float energy) {
        Runtime.getRuntime().gc();
        if (callback != null) {
            callback.onEnergy(energy, memoryLimit);
        }
        currentMainMemorySize = energy;
        new StringBuilder("enableRegression:").append(enableRegression);
        if (!enableRegression) {
            new StringBuilder("dump ").append(DumpInfo.get());
            AnalysisController.getInstance().dump(actionFilter);
            memoryMonitor.stopMonitor();
        }
    }

    /**
     * Copies the finished batch into this manager's own list, tells the monitor the batch ended,
     * and in regression mode starts the valley fit.
     */
    public void onEnergyEnd(List<Float> totalMemSizes) {
        if (this.totalMemSizes == null) {
            this.totalMemSizes = new ArrayList<>();
        }
        this.totalMemSizes.clear();
        this.totalMemSizes.addAll(totalMemSizes);
        memoryMonitor.onEnergyEnd();
        if (enableRegression) {
            analysisMemList();
        }
    }

    /**
     * 回归分析
     */
    private void regressionAnalysisMemory(List<Float> valleyMemSizes) {
        // With fewer than three valleys no line is fitted and monitoring resumes.
        if (valleyMemSizes.size() < 3) {
            memoryMonitor.resumeMonitor();
        } else {
            regressionLine = new RegressionLine();
            if (lineXs == null) {
                lineXs = new ArrayList<>();
            }
            lineXs.clear();
            for (Float valleyMemSize : valleyMemSizes) {
                // indexOf returns the first equal sample, so a repeated value maps to its earliest
                // position; a position of 0 is left out of the fit by the check below.
                lineX = totalMemSizes.indexOf(valleyMemSize);
                lineXs.add(lineX);
                if (lineX > 0) {
                    regressionLine.addPoint(new DataPoint(lineX, valleyMemSize));
                }
            }
            analysisMemory();
            if (totalMemSizes != null) {
                totalMemSizes.clear();
            }
        }
    }

    /**
     * Evaluates the fitted line at the last valley's x: intercept 100, slope 2 and lineX 40 give a
     * projection of 180. Analysis runs only when the slope exceeds the threshold and the
     * projection reaches startEnergy; otherwise monitoring resumes.
     */
    private void analysisMemory() {
        if (regressionLine != null) {
            slope = regressionLine.getSlope();
            currentMainMemorySize = regressionLine.getIntercept() + slope * lineX;
            if ((slope > defaultSlope) && (currentMainMemorySize >= getStartEnergy())) {
                AnalysisController.getInstance().analyze(context, capacityParam, actionFilter);
            } else {
                memoryMonitor.resumeMonitor();
            }
        }
    }

    /**
     * Reads totalMemSizes, lineXs and memSizes, so it needs a completed regression pass before it
     * can build the text.
     */
    private String getMemoryAnalysisMsg() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("main process mem will be: " + currentMainMemorySize + "\n");
        buffer.append("memoryLimit: " + memoryLimit + "\n");
        buffer.append("memAnalysisNum: " + analysisNum + "\n");
        buffer.append("defaultSlope: " + defaultSlope + "\n");
        buffer.append("slope: " + slope + "\n");
        buffer.append("MemSizes: " + totalMemSizes.toString() + "\n");
        buffer.append("X index: " + lineXs.toString() + "\n");
        buffer.append("VallyMemSizes: " + memSizes.toString() + "\n");

        return buffer.toString();
    }

    /**
     * 过滤掉中间上升的数值，只保留波谷
     */
    private List<Float> getVallyPoints(List<Float> totalMemSizes) {
        List<Float> vallyPoints = new ArrayList<>();
        int mSize = totalMemSizes.size();
        for (int i = 0; i < mSize - 1; i++) {
            if (totalMemSizes.get(i + 1) < totalMemSizes.get(i)) {
                vallyPoints.add(totalMemSizes.get(i + 1));
            }
        }
        return vallyPoints;
    }

    public float getStartEnergy() {
        return startEnergy;
    }

    // 初始值 = Java内存 - 偏移量
    public void setStartEnergy(float startEnergy) {
        this.startEnergy = startEnergy - getMemoryOffset();
    }

    /**
     * 开启新线程，过滤掉波峰，留下过渡值，进行回归分析
     */
    private void analysisMemList() {
        newThread = new Thread(new Runnable() {
            @Override
            public void run() {
                memSizes = getVallyPoints(totalMemSizes);
                regressionAnalysisMemory(memSizes);
            }
        });
        newThread.start();
    }

    /**
     * Any earlier receiver is unregistered first, so repeated init calls leave one active
     * receiver; the filter uses actionFilter, or RESULT_RECEIVER_ACTION when it is null.
     */
    private void registerResultReceiver() {
        unregisterResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(actionFilter != null ? actionFilter : RESULT_RECEIVER_ACTION);
        resultReceiver = new ResultReceiver();
        registerReceiver(resultReceiver, filter);
    }

    /**
     * Passes the result key and trace string from each matching broadcast to the callback.
     */
    public class ResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String resultKey = intent.getStringExtra(RESULT_RECEIVER_RESULT_KEY);
            String result = intent.getStringExtra(LEAK_ANALYSIS_TRACE);
            if (callback != null) {
                callback.onResult(resultKey, result);
            }
        }
    }

    /**
     * Exceptions from registration are swallowed, so the caller gets no signal when it fails.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        try {
            context.registerReceiver(receiver, filter);
        } catch (Exception ex) {
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ex) {
        }
    }

    private void unregisterResultReceiver() {
        if (resultReceiver != null) {
            unregisterReceiver(resultReceiver);
        }
    }

    /**
     * Every branch returns memoryOffset, so the offset is 10 whatever memoryLimit is.
     */
    private float getMemoryOffset() {
        float fValue = memoryLimit * 1.0f * 10 / 100;
        if (fValue < memoryOffset) return memoryOffset;
        if (fValue < memoryOffset) return memoryOffset;
        else return memoryOffset;
    }
}
