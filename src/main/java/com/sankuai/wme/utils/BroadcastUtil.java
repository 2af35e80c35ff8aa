/*
 * Sends in-app broadcasts whose one extra, "data", holds an int, a boolean or JSON text, and
 * schedules a delayed JSON publish through JsHandlerFactory. Each send method builds an Intent for
 * the given action and ties it to the application's own package using AppEnv's application
 * context. It then broadcasts at once. Receivers read the payload from the "data" extra, so its
 * type depends on which method sent it.
 */
package com.sankuai.wme.utils;

import android.content.Context;
import android.content.Intent;

import com.dianping.titans.js.JsHandlerFactory;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class BroadcastUtil {
	public static final String TAG = "BroadcastUtil";

    public static void sendIntBroadcast(String strAction, int data) {
        Intent it = new Intent(strAction);
        Context context = AppEnv.getApplication();
        // Limiting the Intent to this package keeps the broadcast from reaching receivers in other
        // apps.
        it.setPackage(context.getPackageName());
        it.putExtra("data", data);
        context.sendBroadcast(it);
	}

    public static void sendBooleanBroadcast(String strAction, boolean data) {
		Intent it = new Intent(strAction);
        Context context = AppEnv.getApplication();
        it.setPackage(context.getPackageName());
        it.putExtra("data", data);
        context.sendBroadcast(it);
	}
	public static void sendMapBroadcast(String strAction, Map<String, Object> data) {
		Intent it = new Intent(strAction);
		Context context = AppEnv.getApplication();
		it.setPackage(context.getPackageName());
		JSONObject json = new JSONObject();
		// A null or empty map still sends, with "{}" as the payload.
		if (!CollectionUtil.isEmpty(data)) {
			Set<String> keys = data.keySet();
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				String next = iterator.next();
				try {
					// A value JSONObject rejects, such as a NaN Double, is logged and skipped, and
					// the other entries are still sent.
					json.put(next, data.get(next));
				} catch (JSONException e) {
					AppLogger.logExceptionTagged(TAG, e);
				}
			}
		}
		it.putExtra("data", json.toString());
		context.sendBroadcast(it);
	}

	public static void sendJsonBroadcast(String strAction, JSONObject json) {
		Intent it = new Intent(strAction);
		Context context = AppEnv.getApplication();
		it.setPackage(context.getPackageName());
		// A null JSONObject sends an empty string rather than "null", so receivers always get a
		// non-null String.
		String data = "";
		if (json != null) {
			data = json.toString();
		}
		it.putExtra("data",data);
		context.sendBroadcast(it);
	}

	public static void publishDelayed(final String action,Map<String, Object> map) {
		try {
			JSONObject json = new JSONObject();
			// The action is put first, so a map key named "action" overwrites it.
			json.put("action",action);
			if (!CollectionUtil.isEmpty(map)) {
				Set<String> keys = map.keySet();
				Iterator<String> iterator = keys.iterator();
				while (iterator.hasNext()) {
					String next = iterator.next();
					json.put(next, map.get(next));
				}
			}
			// Publishing happens 3000 ms later on the ThreadManager handler. If building the JSON
			// throws, the error is logged and nothing is posted.
			ThreadManager.getInstance().getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					JsHandlerFactory.publish(json);
				}
			}, 3 * 1000);
		} catch (Exception e) {
			AppLogger.logExceptionTagged(TAG,e);
		}
	}


    // ---- 调用方使用的其他名字 ----

    public static void sendBroadcast(String strAction, Map<String, Object> data) {
        // Same as sendMapBroadcast, kept under this name for callers.
        sendMapBroadcast(strAction, data);
    }
}
