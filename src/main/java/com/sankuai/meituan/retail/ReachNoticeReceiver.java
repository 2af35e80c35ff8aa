/*
 * Receives the in-app banner broadcast, pulls type, source and JSON text out of the HashMap stored
 * in the "data" extra, and passes them to its ReachNoticeManager.
 */
package com.sankuai.meituan.retail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 横幅通知广播接收器
 */
public class ReachNoticeReceiver extends BroadcastReceiver  {

	private final ReachNoticeManager manager;

	public ReachNoticeReceiver(ReachNoticeManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!TextUtils.equals(intent.getAction(), ReachNoticeManager.ACTION_REACH_NOTICE_MSG)) {
			return;
		}
		final Serializable extra = intent.getSerializableExtra("data");
		// A missing extra or any other Serializable type fails this check and the broadcast is
		// dropped.
		if (!(extra instanceof HashMap)) {
			return;
		}
		try {
			// 解析参数
			final HashMap<String, Object> params = (HashMap) extra;
			// A missing or non-Integer type throws during unboxing or casting and ends in the
			// catch below, so nothing is dispatched.
			final int typeInt = (Integer) params.get("type");
			final String source = (String) params.get("source");
			final String msgModelStr = (String) params.get("msgModelStr");

			// 转交管理器处理
			ReachNoticeManager.dispatchMessage(manager, typeInt, source, msgModelStr);
		} catch (Exception e) {
			// 异常日志
			AppLogger.logExceptionWithTag(ReachNoticeManager.TAG, e);
		}
	}
}
