/*
 * Singleton lifecycle gate for battery monitoring: init stores the config in a static field and
 * the application context in BatteryMonitorInstance, start hands off to
 * BatteryMonitorInstance.start, and stop quits its handler thread's looper and calls stopCollect
 * on each registered BatteryWarning. Two atomic flags enforce the order init, then start, then
 * stop, and calls made out of order only log and return. Init can succeed once per process, while
 * start and stop may alternate.
 */
package com.meituan.android.hades.monitor.battery.core;

import android.content.Context;

import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.monitor.battery.utils.BatteryLogUtils;
import com.meituan.android.hades.monitor.battery.warning.BatteryWarning;
import com.meituan.android.hades.monitor.battery.warning.BatteryWarningManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BatteryMonitor {

	static {
		Paladin.record(7975012285778486733L);
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	public static final BatteryMonitor INSTANCE;
	public static final String TAG = "Pin-Battery BatteryMonitor";
	/**
	 * Static, so it is shared process-wide; it is set by the first successful init and is null
	 * until then.
	 */
	public static MonitorConfig config;

	/**
	 * Set by init and never cleared, so a second init is rejected even after stop.
	 */
	public final AtomicBoolean initialized = new AtomicBoolean(false);
	/**
	 * Set true by start and back to false by stop; compareAndSet lets only one of several racing
	 * callers perform each transition.
	 */
	public final AtomicBoolean started = new AtomicBoolean(false);

	static {
		INSTANCE = new BatteryMonitor();
	}

	public static BatteryMonitor getInstance() {
		return INSTANCE;
	}

	public final void init(Context context, MonitorConfig config) {
		// When PatchProxy reports a replacement for this method, the call is forwarded to it and
		// the body below is skipped.
		if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false, "929444eb58464ba0a2a302a9d59a1615", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false, "929444eb58464ba0a2a302a9d59a1615");
			return;
		}
		BatteryLogUtils.getInstance();
		HadesLogger.logTagged(TAG, "BatteryMonitor init " + ProcessUtils.getCurrentProcessName());
		// Null arguments are rejected before the flag flips, so a failed call leaves init
		// available for a later retry.
		if (context == null || config == null) {
			BatteryLogUtils.getInstance();
			HadesLogger.logTagged(TAG, "BatteryMonitor init exception");
			return;
		}
		if (!initialized.compareAndSet(false, true)) {
			BatteryLogUtils.getInstance();
			HadesLogger.logTagged(TAG, "BatteryMonitor Already init");
			return;
		}
		BatteryMonitor.config = config;
		// Keeps the application context rather than the caller's, so a short-lived context such as
		// an Activity is not held by the singleton.
		BatteryMonitorInstance.getInstance().context = context.getApplicationContext();
	}

	public final void start() {
		// Calling start without a prior successful init is a logged no-op.
		if (!initialized.get()) {
			BatteryLogUtils.getInstance();
			HadesLogger.logTagged(TAG, "BatteryMonitor not initialized");
			return;
		}
		if (!started.compareAndSet(false, true)) {
			BatteryLogUtils.getInstance();
			HadesLogger.logTagged(TAG, "BatteryMonitor Already started");
			return;
		}
		BatteryMonitorInstance.getInstance().start();
	}

	public final void stop() {
		if (!initialized.get()) {
			BatteryLogUtils.getInstance();
			HadesLogger.logTagged(TAG, "BatteryMonitor not initialized");
			return;
		}
		if (!started.compareAndSet(true, false)) {
			BatteryLogUtils.getInstance();
			HadesLogger.logTagged(TAG, "BatteryMonitor Already stopped");
			return;
		}

		BatteryMonitorInstance batteryMonitorInstance = BatteryMonitorInstance.getInstance();
		// The null checks cover a handler thread or looper that is absent; quitting the looper
		// ends that thread's message loop.
		if (batteryMonitorInstance.handlerThread != null && batteryMonitorInstance.handlerThread.getLooper() != null) {
			batteryMonitorInstance.handlerThread.getLooper().quit();
		}
		BatteryWarningManager manager = BatteryWarningManager.getInstance();
		Context context = batteryMonitorInstance.context;
		// Each warning is stopped with the stored application context, after the looper has
		// already been told to quit.
		for (BatteryWarning warning : manager.warnings) {
			warning.stopCollect(context);
		}
	}
}
