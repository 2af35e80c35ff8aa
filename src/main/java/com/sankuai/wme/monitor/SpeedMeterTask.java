/*
 * Wraps one metrics speed meter for a named task behind the MonitorBuilder interface. The
 * constructor picks the meter by a flag, and withKey records steps on it and returns the same
 * object so calls can chain. commit or putAll finishes the task on a background thread: it first
 * ends the task by name on the shared monitor, then hands the extra parameters to the meter.
 */
package com.sankuai.wme.monitor;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

public final class SpeedMeterTask implements MonitorBuilder {
    /**
     * Used only for the debug-mode step log in withKey.
     */
    public static final String TAG = "MetricsMeterTask";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8962627815306324744L);
    }

    @NonNull
    public com.meituan.metrics.speedmeter.d meter;
    @NonNull
    public String taskName;

    /**
     * These static accessors let the anonymous Runnable in putAll read the enclosing fields.
     */
    public static com.meituan.metrics.speedmeter.d getMeter(SpeedMeterTask meter) {
        return meter.meter;
    }

    public static String getTaskName(SpeedMeterTask meter) {
        return meter.taskName;
    }

    public SpeedMeterTask(boolean isBackground, @NonNull String taskName) {
        // When no start time is given, the current SystemClock.elapsedRealtime() value, in
        // milliseconds since boot, is passed on.
        this(isBackground, taskName, SystemClock.elapsedRealtime());
    }

    public SpeedMeterTask(boolean isBackground, @NonNull String taskName, long startTimestampMillisecond) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isBackground ? (byte)1 : (byte)0), taskName, new Long(startTimestampMillisecond)}, this, changeQuickRedirect, false, "d4cce2fca2e173616c2cf3a0858a87b8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isBackground ? (byte)1 : (byte)0), taskName, new Long(startTimestampMillisecond)}, this, changeQuickRedirect, false, "d4cce2fca2e173616c2cf3a0858a87b8");
            return;
        }
        this.taskName = taskName;
        // true selects d.b and false selects d.a. MonitorManager2.startSpeedTask passes true,
        // while startTask and startTaskAt pass false.
        this.meter = isBackground ? com.meituan.metrics.speedmeter.d.b(taskName) : com.meituan.metrics.speedmeter.d.a(taskName);

    }

    @Override
    public final MonitorBuilder withKey(String stepName) {
        if (PatchProxy.isSupport(new Object[]{stepName}, this, changeQuickRedirect, false, "9c8d7f8ad6329ee7fe6d1ada95ec6434", 4611686018427387904L)) {
            return (MonitorBuilder) PatchProxy.accessDispatch(new Object[]{stepName}, this, changeQuickRedirect, false, "9c8d7f8ad6329ee7fe6d1ada95ec6434");
        }
        // The step is recorded before the log line, and the same builder is returned so calls such
        // as withKey(a).withKey(b).commit() chain.
        meter.e(stepName);
        if (AppEnv.isDebugMode()) {
            AppLogger.logInfo(TAG , "recordStep: task = " + taskName + " and stpeName = " + stepName);
        }
        return this;
    }

    @Override
    public final void commit() {
        // commit is putAll with no parameters, so both end the task the same way.
        putAll(null);
    }

    @Override
    public final void putAll(@Nullable final Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "2be92cf4ac787e209ae5c13d41db3985", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "2be92cf4ac787e209ae5c13d41db3985");
            return;
        }
        // The work is queued, so putAll returns before the task ends. params is captured by
        // reference, not copied here, and is read only when the Runnable runs.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND ,new Runnable() {
            @Override
            public final void run() {
                MonitorManager2.getInstance().endTask(SpeedMeterTask.getTaskName(SpeedMeterTask.this));
                // Runs after endTask, with the caller's map (or null from commit) and null as the
                // second argument.
                SpeedMeterTask.getMeter(SpeedMeterTask.this).a(params, null);
            }
        });
    }
}
