/*
 * Keeps one lazily created ReportManagerDefault for the process, using double-checked locking.
 * release() tears it down so the next getInstance builds a fresh one.
 */
package com.meituan.android.common.performance.report;

import com.meituan.android.common.performance.PerformanceManager;

public class ReportManagerFactory {

	/**
	 * Volatile so the unlocked first null check sees a fully constructed instance.
	 */
	private static volatile IReportManager mInstance;

	public ReportManagerFactory() {
	}

	/**
	 * 获取单例
	 */
	public static IReportManager getInstance() {
		if (mInstance == null) {
			synchronized (ReportManagerFactory.class) {
				if (mInstance == null) {
					mInstance = new ReportManagerDefault();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 释放单例
	 */
	public static void release() {
		try {
			mInstance.release();
			mInstance = null;
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e, "perf", false);
		}
	}

}
