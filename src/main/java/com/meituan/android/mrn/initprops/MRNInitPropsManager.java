/*
 * Builds init props for a bundle's component and reports how long that took and whether it worked.
 * A job submitted to the shared executor looks up or creates one MRNInitPropsParser per bundle
 * name and version in a concurrent cache, then passes the activity reference, component, URI and
 * callback to that parser's loadAndParse. If no parser can be made, the callback gets a failure at
 * STEP_CALLBACK. Cached parsers stay until removeHandler drops them. Three static reporters send
 * cost, wait time and success figures to MRNMonitor2 and Babel.
 */
package com.meituan.android.mrn.initprops;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.logging.b;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.monitor.MRNMonitor2;
import com.meituan.android.mrn.msi.MRNMsiApiStepInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class MRNInitPropsManager {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Volatile, so that a thread passing the unlocked null check in getInstance sees a fully built
	 * instance, as double-checked locking requires.
	 */
	public static volatile MRNInitPropsManager sharedInstance;

	/**
	 * Keyed by buildBundleKey; for example, bundle "foo" at version "1.2" gives "foo_1.2". It is
	 * concurrent so executor threads and callers of removeHandler can use it at the same time.
	 */
	public Map<String, MRNInitPropsParser> initPropsCache = new ConcurrentHashMap<>();

	/**
	 * Receives the jobs from scheduleInitProps; it is created with a size argument of 3.
	 */
	public ExecutorService executor = Jarvis.newFixedThreadPool("mrn-init-props", 3);

	static {
		Paladin.record(-5230936163431620711L);
	}

	public static MRNInitPropsManager getInstance() {
		// If PatchProxy reports a replacement for a method, its result is used and the body is
		// skipped; the same guard opens each method in this class.
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe8f7ed7d8997caeab3c13fbd679bf8d", 4611686018427387904L)) {
			return (MRNInitPropsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe8f7ed7d8997caeab3c13fbd679bf8d");
		}
        // The first check avoids the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (sharedInstance == null) {
            synchronized (MRNInitPropsManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new MRNInitPropsManager();
                }
            }
        }
		return sharedInstance;
	}

    /**
     * Returns at once, and the lookup runs later on an executor thread through dispatchInitProps.
     * That means the failure callback and the call to loadAndParse happen on that thread, not on
     * the caller's thread. The parameters are final so the Runnable can capture them.
     */
    private void scheduleInitProps(
            final WeakReference<Activity> reference,
            final MRNBundle bundle,
            final String componentName,
            final Uri rawUri,
            final InitPropsCallback callback) {
		if (PatchProxy.isSupport(new Object[]{reference, bundle, componentName, rawUri, callback}, this, changeQuickRedirect, false, "4e65c7c2249542d512d8866cdacc237c", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{reference, bundle, componentName, rawUri, callback}, this, changeQuickRedirect, false, "4e65c7c2249542d512d8866cdacc237c");
			return;
		}
		executor.submit(new Runnable() {
			@Override
			public void run() {
				// The static helper takes the manager explicitly as thiz.
				dispatchInitProps(MRNInitPropsManager.this, reference, bundle, componentName, rawUri, callback);
			}
		});
	}

	/**
	 * Same lookup and parse as a scheduled job, but run on the caller's thread.
	 */
	private void runInitProps(
			WeakReference<Activity> reference,
			MRNBundle bundle,
			String componentName,
			Uri rawUri,
			InitPropsCallback callback) {
		if (PatchProxy.isSupport(new Object[]{reference, bundle, componentName, rawUri, callback}, this, changeQuickRedirect, false, "52cf1c1ffd9c8cff54ccb444e029fb3b", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{reference, bundle, componentName, rawUri, callback}, this, changeQuickRedirect, false, "52cf1c1ffd9c8cff54ccb444e029fb3b");
			return;
		}
		// Repeated opens of one bundle version share one cached parser. The context from
		// MRNContextHolder is used only when a new parser is built.
		MRNInitPropsParser parser = getOrCreateHandler(bundle, MRNContextHolder.getContext());
		if (parser != null) {
			parser.loadAndParse(reference, componentName, rawUri, callback);
		} else if (callback != null) {
			callback.onInitPropsResult(InitPropsCallback.RESULT_FAILURE, InitPropsCallback.STEP_CALLBACK, null, null);
		}
	}

	// 线程池任务中执行，与 runInitProps 逻辑相同
	public static void dispatchInitProps(
			MRNInitPropsManager thiz,
			final WeakReference<Activity> reference,
			final MRNBundle bundle,
			final String componentName,
			final Uri rawUri,
			final InitPropsCallback callback) {
		// The guard is checked against thiz, because this static method has no this.
		if (PatchProxy.isSupport(new Object[]{reference, bundle, componentName, rawUri, callback}, thiz, changeQuickRedirect, false, "52cf1c1ffd9c8cff54ccb444e029fb3b", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{reference, bundle, componentName, rawUri, callback}, thiz, changeQuickRedirect, false, "52cf1c1ffd9c8cff54ccb444e029fb3b");
			return;
		}
		MRNInitPropsParser parser = thiz.getOrCreateHandler(bundle, MRNContextHolder.getContext());
		if (parser != null) {
			parser.loadAndParse(reference, componentName, rawUri, callback);
		} else if(callback != null){
			callback.onInitPropsResult(InitPropsCallback.RESULT_FAILURE, InitPropsCallback.STEP_CALLBACK, null, null);
		}
	}

	private MRNInitPropsParser getOrCreateHandler(
			MRNBundle bundle,
			Context context) {
		if (PatchProxy.isSupport(new Object[]{bundle, context}, this, changeQuickRedirect, false, "c55a04899bb653be2cd1c85b1917c47e", 4611686018427387904L)) {
			return (MRNInitPropsParser) PatchProxy.accessDispatch(new Object[]{bundle, context}, this, changeQuickRedirect, false, "c55a04899bb653be2cd1c85b1917c47e");
		}

		// A bundle with no name gets neither a parser nor a cache entry.
		if (bundle != null && !TextUtils.isEmpty(bundle.name)) {
			String bundleKey = buildBundleKey(bundle.name, bundle.version);
			// Versions count separately, so "foo" at "1.2" and "foo" at "1.3" get two parsers.
			if (this.initPropsCache.containsKey(bundleKey)) {
				return this.initPropsCache.get(bundleKey);
			}

			// The new parser is stored before it is returned, so the next call with the same key
			// reuses it.
			MRNInitPropsParser ret = new MRNInitPropsParser(bundle, context);
			this.initPropsCache.put(bundleKey, ret);
			return ret;
		}
		return null;
	}

	/**
	 * A read-only lookup: unlike getOrCreateHandler it never creates a parser, and it returns null
	 * for an empty name or a key that is not cached.
	 */
	private MRNInitPropsParser findHandler(
			String bundleName,
			String bundleVersion) {
		if (PatchProxy.isSupport(new Object[]{bundleName, bundleVersion}, this, changeQuickRedirect, false, "98bd3a3d5e036e02ae45c5ab6333669d", 4611686018427387904L)) {
			return (MRNInitPropsParser) PatchProxy.accessDispatch(new Object[]{bundleName, bundleVersion}, this, changeQuickRedirect, false, "98bd3a3d5e036e02ae45c5ab6333669d");
		}

		if (TextUtils.isEmpty(bundleName)) {
			return null;
		}

		String bundleKey = buildBundleKey(bundleName, bundleVersion);
		if (initPropsCache.containsKey(bundleKey)) {
			return initPropsCache.get(bundleKey);
		}

		return null;
	}

	/**
	 * Drops the cached parser for the bundle's name and version so the next request builds a fresh
	 * one. Null or unnamed bundles are ignored.
	 */
	public final void removeHandler(MRNBundle bundle) {
		if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "05b4340db89f5c28c9c6d6eece720841", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "05b4340db89f5c28c9c6d6eece720841");
			return;
		}
		if (bundle == null || TextUtils.isEmpty(bundle.name)) {
			return;
		}

		String bundleKey = buildBundleKey(bundle.name, bundle.version);
		if (initPropsCache.containsKey(bundleKey)) {
			initPropsCache.remove(bundleKey);
		}
	}

	private String buildBundleKey(String bundleName, String bundleVersion) {
		if (PatchProxy.isSupport(new Object[]{bundleName, bundleVersion}, this, changeQuickRedirect, false, "6d616aaf4da5280accdab92e4100e37c", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(new Object[]{bundleName, bundleVersion}, this, changeQuickRedirect, false, "6d616aaf4da5280accdab92e4100e37c");
		}
		// String.format turns a null version into "null", so bundle "foo" with no version gets the
		// key "foo_null".
		return String.format("%s_%s", bundleName, bundleVersion);
	}

	/**
	 * startTime must be a System.currentTimeMillis reading, because the cost is measured against
	 * the current wall clock.
	 */
	public static void reportInitPropsCostTime(String bundleName, String bundleVersion, String component, long startTime, List<MRNMsiApiStepInfo> apiRecordList) {
		if (PatchProxy.isSupport(new Object[]{bundleName, bundleVersion, component, new Long(startTime), apiRecordList}, null, changeQuickRedirect, true, "caabd178d0078f3e863710c7e6c7ebe1", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{bundleName, bundleVersion, component, new Long(startTime), apiRecordList}, null, changeQuickRedirect, true, "caabd178d0078f3e863710c7e6c7ebe1");
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("bundle_name", bundleName);
		params.put("bundle_version", bundleVersion);
		params.put("component", component);
		// For example, a startTime of 1000 and a current time of 1250 give a totalCost of 250.
		long totalCost = System.currentTimeMillis() - startTime;
		params.put("totalCost", String.valueOf(totalCost));
		// Step records are serialized only when there are some. If Gson throws or yields empty
		// JSON, apiCostRecord is left out and the report still goes out.
		if (apiRecordList != null && apiRecordList.size() > 0) {
			try {
				Gson gson = new Gson();
				String json = gson.toJson(apiRecordList);
				if (!TextUtils.isEmpty(json)) {
					params.put("apiCostRecord", json);
				}
			} catch (Exception e) {
			}
		}
		MRNMonitor2 monitor2 = MRNMonitor2.getInstance();
		// apiCostRecord is kept out of the monitor params; it travels only in the Babel params
		// below.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (TextUtils.equals(entry.getKey(), "apiCostRecord")) {
				continue;
			}
			monitor2.addParam(entry.getKey(), entry.getValue());
		}
		monitor2.addValue("MRNInitPropsCostTime", totalCost);
		b.b("[MRNInitPropsManager@reportMRNInitPropsCostTime]", "The Option: " + params.toString());
		// Babel receives the full params map, tagged MRNInitPropsCostTime, with totalCost as the
		// value.
		Babel.logRT(
				new Log.Builder("")
						.tag("MRNInitPropsCostTime")
						.optional(params)
						.reportChannel("prism-report-mrn")
						.value(totalCost)
						.lv4LocalStatus(true)
						.build()
		);
	}

	/**
	 * waitTime arrives already measured, so no clock is read here, unlike in the cost report.
	 */
	public static void reportInitPropsWaitTime(String bundleName, String bundleVersion, String component, long waitTime) {
		if (PatchProxy.isSupport(new Object[]{bundleName, bundleVersion, component, new Long(waitTime)}, null, changeQuickRedirect, true, "5003179b57058119ea11d77f376bbdd5", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{bundleName, bundleVersion, component, new Long(waitTime)}, null, changeQuickRedirect, true, "5003179b57058119ea11d77f376bbdd5");
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("bundle_name", bundleName);
		params.put("bundle_version", bundleVersion);
		params.put("component", component);
		params.put("waitTime", String.valueOf(waitTime));
		MRNMonitor2 monitor2 = MRNMonitor2.getInstance();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (TextUtils.equals(entry.getKey(), "apiCostRecord")) {
				continue;
			}
			monitor2.addParam(entry.getKey(), entry.getValue());
		}
		monitor2.addValue("MRNInitPropsWaitTime", waitTime);
		b.b("[MRNInitPropsManager@reportMRNInitPropsWaitTime]", "The Option: " + params.toString());
		Babel.logRT(
				new Log.Builder("")
						.tag("MRNInitPropsWaitTime")
						.optional(params)
						.reportChannel("prism-report-mrn")
						.value(waitTime)
						.lv4LocalStatus(true)
						.build()
		);
	}

	/**
	 * failType is compared with RESULT_SUCCESS: 0 gives a value of 1, while RESULT_FAILURE or any
	 * other code gives 0.
	 */
	public static void reportInitPropsSuccessRate(String bundleName, String bundleVersion, String component, int failType) {
		if (PatchProxy.isSupport(new Object[]{bundleName, bundleVersion, component, new Integer(failType)}, null, changeQuickRedirect, true, "4f3a9ad7beb540297ca470fa2218aec8", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{bundleName, bundleVersion, component, new Integer(failType)}, null, changeQuickRedirect, true, "4f3a9ad7beb540297ca470fa2218aec8");
			return;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("bundle_name", bundleName);
		params.put("bundle_version", bundleVersion);
		params.put("component", component);
		params.put("failType", failType);
		int value = failType == InitPropsCallback.RESULT_SUCCESS ? 1 : 0;
		MRNMonitor2 monitor2 = MRNMonitor2.getInstance();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			// The params map holds Objects, so each value is turned into text; for example, a
			// failType of 1 becomes "1".
			monitor2.addParam(entry.getKey(), String.valueOf(entry.getValue()));
		}
		monitor2.addValue("MRNInitPropsSuccess", value);
		b.b("[MRNInitPropsManager@reportMRNInitPropsSuccessRate]", "The Option: " + params.toString());
		Babel.logRT(
				new Log.Builder("")
						.tag("MRNInitPropsSuccess")
						.optional(params)
						.reportChannel("prism-report-mrn")
						.value(value)
						.lv4LocalStatus(true)
						.build()
		);
	}
}
