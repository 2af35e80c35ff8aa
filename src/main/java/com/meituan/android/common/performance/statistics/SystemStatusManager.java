/*
 * Keeps the crash, CPU and memory statistics in a map keyed by each one's getKey() value and
 * drives their lifecycle. init builds and initializes each statistic before adding it, start
 * starts every entry, and release stops and releases every entry and then the cache managers.
 * stopWithConfig removes the CPU or memory entry when its configuration switch is off. Every
 * public step catches any Throwable and passes it to PerformanceManager.storeCrash tagged "perf"
 * instead of letting it escape.
 */
package com.meituan.android.common.performance.statistics;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.cache.CacheManagerFactory;
import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.statistics.cpu.CpuStatistics;
import com.meituan.android.common.performance.statistics.crash.CrashStatistics;
import com.meituan.android.common.performance.statistics.memory.MemoryStatistics;

import java.util.HashMap;
import java.util.Map;

public class SystemStatusManager implements ISystemStatusManager {
	/**
	 * 保持SystemStatus相关的Manager,Statistics
	 */
	private Map<String, AbstractSystemStatusStatistics> mStatisticsMap;

	public SystemStatusManager() {
		mStatisticsMap = new HashMap<String, AbstractSystemStatusStatistics>();
	}

	@Override
	public void init() {
		// If one statistic throws in its constructor or init, the ones after it are never added,
		// because the block stops at the first error.
		try {
			//添加Crash跟踪统计类
			CrashStatistics crashStatistics = new CrashStatistics(PerformanceManager.getContext());
			crashStatistics.init();
			mStatisticsMap.put(crashStatistics.getKey(), crashStatistics);

			//添加CPU获取统计类
			CpuStatistics cpuStatistics = new CpuStatistics();
			cpuStatistics.init();
			mStatisticsMap.put(cpuStatistics.getKey(), cpuStatistics);

			//添加内存获取统计类
			MemoryStatistics memoryStatistics = new MemoryStatistics();
			memoryStatistics.init();
			mStatisticsMap.put(memoryStatistics.getKey(), memoryStatistics);
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e,"perf",false);
		}
	}

	@Override
	public void start() {
		try {
			//启动统计任务
			for (String key : mStatisticsMap.keySet()) {
				mStatisticsMap.get(key).start();
			}
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e,"perf",false);
		}
	}

	@Override
	public void release() {
		try {
			//释放统计任务相关资源
			for (String key : mStatisticsMap.keySet()) {
				AbstractSystemStatusStatistics statistics = mStatisticsMap.get(key);
				statistics.stop();
				statistics.release();
			}
			// Cache managers are released only after every statistic is stopped and released; an
			// error in any entry skips the remaining entries and this step.
			CacheManagerFactory.release();
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e,"perf",false);
		}
	}
	
	/**
	 * 如果配置里的某个指标开关为false,则移除相应指标统计的任务
	 */
	@Override
	public void stopWithConfig() {
		try {
			if (!Configuration.getInstance().getConfig().isCpu()) {
				stopWithKey(CpuStatistics.class.getName());
			}
			if (!Configuration.getInstance().getConfig().isMemory()) {
				stopWithKey(MemoryStatistics.class.getName());
			}
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e,"perf",false);
		}
	}
	
	private void stopWithKey(String key) {
		try {
			// Any failure here, including a key that is not in the map, is reported through
			// storeCrash and leaves the map as it was.
			AbstractSystemStatusStatistics statistics = mStatisticsMap.get(key);
			statistics.stop();
			statistics.release();
			mStatisticsMap.remove(key);
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e,"perf",false);
		}
	}
}
