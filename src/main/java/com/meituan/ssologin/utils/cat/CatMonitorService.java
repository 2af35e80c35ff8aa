/*
 * Sends one network metric per CatRecord through the inherited pv4 call of BaseMonitorService.
 * reportMetric filters out records that have no URL or that arrive while the device is offline. It
 * then settles the tunnel value and builds an extra-data string with the SDK version and device
 * id. Finally it combines the app code and the HTTP code into one reported code.
 */
package com.meituan.ssologin.utils.cat;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.ClientInfo;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.utils.net.NetworkConnectivity;

public final class CatMonitorService extends BaseMonitorService {
	
	public static final int DEFAULT_PLATFORM = 0;
	public static final int DEFAULT_SOURCE = 0;
	public static ChangeQuickRedirect changeQuickRedirect;
	public Context context;

	static {
		Paladin.record(-2591506422205561366L);
	}

	public CatMonitorService(Context context, int appId) {
		super(context, appId);
		this.context = context;
	}

	@Override
	public final String getUnionid() {
	    return AppInfo.getInstance().getDeviceId();
	}
	
	/**
	 * http码在[0,200]或大于600时返回 1000 + code，否则返回http码
	 */
	private int adjustCode(int realCode, int realHttpCode) {
		// Examples: http 200 with code 0 gives 1000; http 404 gives 404; http -103 is negative, so
		// -103 is kept; http 700 with code -503 gives 497.
		return (realHttpCode <= 200 || realHttpCode > 600) && realHttpCode >= 0 ? realCode + 1000 : realHttpCode;
	}
	
	public final void reportMetric(CatRecord catRecord) {
		if (catRecord == null || TextUtils.isEmpty(catRecord.url) || !NetworkConnectivity.isNetworkConnected(context)) {
			return;
		}
		
		int tunnel = catRecord.tunnel;
		if (tunnel < 0) {
			tunnel = 0;
			String[] ha = new String[]{"https://", "http://"};
			int[] cp = new int[]{8, 0};
			for (int h = 0, hl = ha.length; h < hl; ++h) {
				String header = ha[h];
				if (catRecord.url.startsWith(header)) {
					catRecord.url = catRecord.url.substring(header.length());
					tunnel = cp[h];
					break;
				}
			}
		} 
		String extraData = "sdkVersion:" + ClientInfo.getInstance().getVersion() + " deviceId:" + AppInfo.getInstance().getDeviceId();
		if (!TextUtils.isEmpty(catRecord.extraData)) {
			extraData += "  " + catRecord.extraData;
		}

		int c = adjustCode(catRecord.code, catRecord.httpCode);

		// time is narrowed to int, so durations beyond Integer.MAX_VALUE milliseconds wrap.
		pv4(DEFAULT_SOURCE, catRecord.url, 0, tunnel, c, catRecord.requestSize, catRecord.responseSize, (int) catRecord.time, null, extraData, 100);
	}
}
