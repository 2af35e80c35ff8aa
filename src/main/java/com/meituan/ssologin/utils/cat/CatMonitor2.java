/*
 * Single shared entry point for sending metric records to a CatMonitorService. init creates the
 * service once, and report and reportFromMap forward records to it. Records are silently dropped
 * while the service is still null, so init must run before anything is recorded. reportFromMap
 * fills a CatRecord from the string keys in CatConstants.
 */
package com.meituan.ssologin.utils.cat;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Cat监控
 */
public final class CatMonitor2 {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(-5230056977674707529L);
	}
	
    /** 初始化 */
	public final synchronized void init(Context context, int appId) {
		// Only the first call creates the service; later calls keep it even if they pass a
		// different context or appId, and synchronized stops two threads from both creating one.
		if (service == null) {
			service = new CatMonitorService(context, appId);
		}
	}

    /** 从Map中读取字段后上报 */
	private void reportFromMap(Map<String, Object> map) {
		CatRecord catRecord = new CatRecord();
		if (map.containsKey(CatConstants.TIME)) {
			// The value must be a Long: casting an Integer here throws ClassCastException, and a
			// present key with a null value throws NullPointerException on unboxing. The int
			// fields below need Integer values in the same way.
			catRecord.time = (long) map.get(CatConstants.TIME);
		}
		if (map.containsKey(CatConstants.CODE)) {
			catRecord.code = (int) map.get(CatConstants.CODE);
		}
		if (map.containsKey(CatConstants.HTTP_CODE)) {
			catRecord.httpCode = (int) map.get(CatConstants.HTTP_CODE);
		}
		if (map.containsKey(CatConstants.URL)) {
			catRecord.url = (String) map.get(CatConstants.URL);
		}
		if (map.containsKey(CatConstants.REQUEST_SIZE)) {
			catRecord.requestSize = (int) map.get(CatConstants.REQUEST_SIZE);
		}
		if (map.containsKey(CatConstants.RESPONSE_SIZE)) {
			catRecord.responseSize = (int) map.get(CatConstants.RESPONSE_SIZE);
		}
		if (map.containsKey(CatConstants.EXTRA_DATA)) {
			catRecord.extraData = (String) map.get(CatConstants.EXTRA_DATA);
		}
		if (map.containsKey(CatConstants.TUNNEL)) {
			catRecord.tunnel = (Integer) map.get(CatConstants.TUNNEL);
		}
		if (service != null) {
			service.reportMetric(catRecord);
		}
	}
	
	/**
	 * Public so CatReporter.reportFailure can send through it directly; null until init runs.
	 */
	public CatMonitorService service;

	private CatMonitor2() {
	}
	
	/**
	 * The JVM initialises this holder on the first getInstance call, so INSTANCE is created lazily
	 * and only once, without explicit locking.
	 */
	private static final class InstanceHolder {
		
		public static ChangeQuickRedirect changeQuickRedirect;

		/** 单例方式 */
        public static final CatMonitor2 INSTANCE = new CatMonitor2();

		public InstanceHolder() {
		}
    }

    /** 单例方式 */
	public static CatMonitor2 getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	public final void report(CatRecord record) {
		if (PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, "75c75273f035ebe29f2f2264b66d805a", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{record}, this, changeQuickRedirect, false, "75c75273f035ebe29f2f2264b66d805a");
			return;
		}
		// Records sent before init are dropped without any error.
		if (service != null) {
			service.reportMetric(record);
		}
	}
}
