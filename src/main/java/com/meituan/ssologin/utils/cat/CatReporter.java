/*
 * Turns finished or failed HTTP calls into CatRecord entries and hands them to the CatMonitor2
 * singleton. reportResponse reads sizes, status and timing from an OkHttp Response, while
 * reportTiming takes the same figures as arguments. reportFailure builds a record with only a URL
 * and the fixed DEFAULT_HTTP_CODE. Nothing is sent until CatMonitor2.init has created the service.
 */
package com.meituan.ssologin.utils.cat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public final class CatReporter {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Negative, so CatMonitorService.adjustCode reports it as is rather than adding 1000.
	 */
	public final static int DEFAULT_HTTP_CODE = -103;

	static {
		Paladin.record(2458727030997082747L);
	}

	/**
	 * 上报响应耗时
	 */
	public static void reportResponse(Response response, int code) {
		if (PatchProxy.isSupport(new Object[]{response, code}, null, changeQuickRedirect, true, "8070a84b64533d9062c1b83c6063170c", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{response, code}, null, changeQuickRedirect, true, "8070a84b64533d9062c1b83c6063170c");
			return;
		}
		// Stays -1 when the request has no body or when contentLength throws; OkHttp also returns
		// -1 itself when the length is unknown.
		long requestSize = -1;
		try {
			requestSize = response.request().body() != null ? response.request().body().contentLength() : -1;
		} catch (IOException ignore) {
		}

		CatRecord record = new CatRecord();
		record.url = response.request().url().toString();
		record.httpCode = response.code();
		record.code = code;
		// The long size is narrowed to int before it is stored.
		record.requestSize = (int) requestSize;
		record.responseSize = (int) response.body().contentLength();
		// Both timestamps are OkHttp's readings for this exchange, so the difference is the round
		// trip in milliseconds; a request sent at 1000 and answered at 1250 gives 250.
		record.time = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
		CatMonitor2.getInstance().report(record);
	}
	
	/**
	 * 上报耗时
	 */
	private static void reportTiming(long beginMillis, long endMillis, String url, int httpCode, int code, int requestSize, int responseSize) {
		if (PatchProxy.isSupport(new Object[]{beginMillis, endMillis, url, httpCode, code, requestSize, responseSize}, null, changeQuickRedirect, true, "1bfd0a49c4d7a2f407edc5b876b45831", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{beginMillis, endMillis, url, httpCode, code, requestSize, responseSize}, null, changeQuickRedirect, true, "1bfd0a49c4d7a2f407edc5b876b45831");
			return;
		}
		CatRecord record = new CatRecord();
		record.url = url;
		record.httpCode = httpCode;
		record.code = code;
		record.requestSize = requestSize;
		record.responseSize = responseSize;
		// Elapsed time is end minus begin, so passing the two values swapped yields a negative
		// duration.
		record.time = endMillis - beginMillis;
		CatMonitor2.getInstance().report(record);
	}
	
	private static void reportFailure(String url) {
		if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "1937123727257cb932a7dd02b3e30960", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "1937123727257cb932a7dd02b3e30960");
			return;
		}
		// Only URL and HTTP_CODE are put in, so of the checks below only those two fill the record
		// and the other fields keep CatRecord's defaults.
		Map<String, Object> map = new HashMap<>(4);
		map.put(CatConstants.URL, url);
		map.put(CatConstants.HTTP_CODE, DEFAULT_HTTP_CODE);
		CatMonitor2 monitor = CatMonitor2.getInstance();
		// 从Map中读取字段组装记录后上报
		CatRecord record = new CatRecord();
		if (map.containsKey(CatConstants.TIME)) {
			record.time = (Long) map.get(CatConstants.TIME);
		}
		if (map.containsKey(CatConstants.CODE)) {
			record.code = (Integer) map.get(CatConstants.CODE);
		}
		if (map.containsKey(CatConstants.HTTP_CODE)) {
			record.httpCode = (Integer) map.get(CatConstants.HTTP_CODE);
		}
		if (map.containsKey(CatConstants.URL)) {
			record.url = (String) map.get(CatConstants.URL);
		}
		if (map.containsKey(CatConstants.REQUEST_SIZE)) {
			record.requestSize = (Integer) map.get(CatConstants.REQUEST_SIZE);
		}
		if (map.containsKey(CatConstants.RESPONSE_SIZE)) {
			record.responseSize = (Integer) map.get(CatConstants.RESPONSE_SIZE);
		}
		if (map.containsKey(CatConstants.EXTRA_DATA)) {
			record.extraData = (String) map.get(CatConstants.EXTRA_DATA);
		}
		if (map.containsKey(CatConstants.TUNNEL)) {
			record.tunnel = (Integer) map.get(CatConstants.TUNNEL);
		}
		// Goes straight to monitor.service instead of through CatMonitor2.report, so any
		// PatchProxy handling in report is skipped; a null service, before init, drops the record.
		if (monitor.service != null) {
			monitor.service.reportMetric(record);
		}
	}
	
}
