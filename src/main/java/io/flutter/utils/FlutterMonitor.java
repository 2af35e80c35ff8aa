/*
 * Times Flutter startup phases with a single speed task from MonitorManager2, started under the
 * given tag when the object is built. Each record method marks one phase by adding a key to that
 * task. The expected order is initialization, native view, Flutter view, then Dart init.
 * recordDartInitState adds the last key and commits the task, so it ends the measurement.
 */
package io.flutter.utils;

import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;

/**
 * 链路监控调试
 */
public class FlutterMonitor {

    private final MonitorBuilder mStartMeterTask;

    /**
     * 创建监控对象
     */
    public FlutterMonitor(String tag) {
        mStartMeterTask = MonitorManager2.startSpeedTask(tag);
    }

    /**
     * 记录初始化开始
     */
    public void recordStartInitialization() {
        mStartMeterTask.withKey("startInitialization");
    }

    /**
     * 记录ensureInitializationComplete
     */
    public void recordEnsureInitializationComplete() {
        mStartMeterTask.withKey("ensureInitializationComplete");
    }

    /**
     * 记录创建native view开始
     */
    public void recordFlutterNativeView() {
        mStartMeterTask.withKey("createFlutterNativeView");
    }

    /**
     * 记录创建flutter view开始
     */
    public void recordFlutterView() {
        mStartMeterTask.withKey("createFlutterView");
    }

    /**
     *记录dart初始化结束
     */
    public void recordDartInitState() {
        // Commit is chained only here, so the earlier keys are reported together with this final
        // one.
        mStartMeterTask.withKey("dartInitState").commit();
    }
}
