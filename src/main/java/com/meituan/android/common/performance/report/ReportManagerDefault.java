/*
 * Turns per-module entity caches into PerfData batches and hands them to a SerializeManager.
 * Ordinary reports run on one background thread, skip crash and ANR caches, and group batches by
 * URL key. Crash and ANR storage runs on the calling thread and collects only those two cache
 * kinds. After release, startReport submits nothing.
 */
package com.meituan.android.common.performance.report;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.cache.ICache;
import com.meituan.android.common.performance.serialize.SerializeManager;
import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportManagerDefault implements IReportManager {

	/**
	 * A single thread, so report jobs run one at a time in the order they were submitted.
	 */
	private ExecutorService singlePool;

	private SerializeManager mSerializeManager;

	public ReportManagerDefault() {
		singlePool = Executors.newSingleThreadExecutor();
		mSerializeManager = new SerializeManager();
	}

	@Override
	public void startReport(final Map<String, ICache<Entity>> cacheMap) {
		try {
			// Once the pool is shut down or nulled by release, the request is dropped without
			// error.
			if (singlePool != null && !singlePool.isShutdown()) {
				singlePool.submit(new Runnable() {
					@Override
					public void run() {
						try {
							Map<String, ArrayList<PerfData>> perfDatas = new HashMap<>();
							// The map is read later on the pool thread rather than copied, so
							// changes the caller makes before the job runs are visible.
							for (String moduleCode : cacheMap.keySet()) {
								ICache<Entity> cache = cacheMap.get(moduleCode);
								// Crash and ANR caches are left for startCrashStorage.
								if (cache == null || cache.isCrashCache() || cache.isAnrCache() || cache.size() == 0) {
									continue;
								}
								ArrayList<Entity> array = new ArrayList<>();
								cache.getAllData(array);
								// A nonzero size() does not guarantee getAllData fills anything,
								// so this second check is still needed.
								if (array.size() == 0) {
									continue;
								}
								// Caches with the same URL key share one list, one PerfData each;
								// two modules under one key give a single entry holding two
								// PerfData.
								ArrayList<PerfData> perfArray = perfDatas.get(cache.getUrlKey());
								if (perfArray == null) {
									perfArray = new ArrayList<>();
									perfDatas.put(cache.getUrlKey(), perfArray);
								}
								PerfData perfData = new PerfData();
								perfData.mJsonKey = cache.getJsonKey();
								perfData.mLocalKey = cache.getLocalKey();
								perfData.mLocalCount = cache.getLocalCacheCount();
								perfData.mIsLog = cache.isLogCache();
								for (Entity bean : array) {
									// Entries are stored as JSON here, while the crash path stores
									// Entity objects as they are.
									perfData.mData.put(bean.toJson());
								}
								perfArray.add(perfData);
							}
							// The serializer is called only if at least one cache contributed
							// data.
							if (perfDatas.size() != 0) {
								mSerializeManager.startSerialize(perfDatas);
							}
						} catch (Throwable e) {
							// Errors inside the job are recorded through storeCrash rather than
							// rethrown.
							PerformanceManager.storeCrash(e, "perf", false);
						}
					}
				});
			}
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e, "perf", false);
		}
	}

	@Override
	public void startCrashStorage(Map<String, ICache<Entity>> cacheMap, boolean isANR) {
		PerfData crashData = null;
		PerfData anrData = null;
		for (String moduleCode : cacheMap.keySet()) {
			ICache<Entity> cache = cacheMap.get(moduleCode);
			if(cache == null || cache.size() == 0){
				continue;
			}
			PerfData tempPerfData = null;
			if (cache.isCrashCache()) {
				// A later crash cache replaces an earlier one, so only the last crash cache
				// iterated is kept; ANR caches behave the same way.
				crashData = new PerfData();
				tempPerfData = crashData;
			} else if (cache.isAnrCache()) {
				anrData = new PerfData();
				tempPerfData = anrData;
			}
			// Caches that are neither crash nor ANR are ignored here.
			if(tempPerfData != null){
				tempPerfData.mJsonKey = cache.getJsonKey();
				tempPerfData.mLocalKey = cache.getLocalKey();
				tempPerfData.mLocalCount = cache.getLocalCacheCount();
				ArrayList<Entity> array = new ArrayList<>();
				cache.getAllData(array);
				for (Entity bean : array) {
					tempPerfData.mData.put(bean);
				}
			}
		}
		// Either argument may still be null when passed on.
		if(crashData != null || anrData != null) {
			LogUtil.d("PerformanceManager", "crash,anr数据存储");
			mSerializeManager.startCrashSerialize(crashData,anrData,isANR);
		}
	}

	@Override
	public void startCrashReport() {
		try {
			mSerializeManager.startCrashReport();
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e, "perf", false);
		}
	}

	@Override
	public void release() {
		try {
			if (singlePool != null) {
				// shutdown lets queued jobs finish but accepts no new ones.
				singlePool.shutdown();
			}
			singlePool = null;
			mSerializeManager.release();
		} catch (Throwable e) {
			PerformanceManager.storeCrash(e, "perf", false);
		}
	}
}
