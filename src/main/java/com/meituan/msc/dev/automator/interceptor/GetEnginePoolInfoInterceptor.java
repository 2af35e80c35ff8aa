/*
 * Handles "MSCNative.getEnginePoolInfo" by reporting which app ids have engines running and which
 * are kept alive. Both lists are read from ActiveRuntimeHolder when the request arrives. They are
 * sent as {"runningAppIds": [...], "keepAliveAppIds": [...]}.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.Collection;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取引擎池信息的Native接口
 */
public final class GetEnginePoolInfoInterceptor extends BaseInterceptor {
  static {
    Paladin.record(4196564503695981200L);
  }

  public static final String TAG = "NativeGetEnginePoolInfoInterceptor";

  @Override
  public String getMethodName() {
    return "MSCNative.getEnginePoolInfo";
  }

  @Override
  public boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean bean, @NonNull String message) {
    JSONObject result = new JSONObject();
    try {
      JSONArray runningAppIds = new JSONArray();
      // Running engines whose appId is null are skipped. For example, engines with ids "a", null
      // and "b" yield ["a","b"].
      Collection<EngineContext> engines = ActiveRuntimeHolder.getRunningEngines().values();
      for (EngineContext engine : engines) {
        if (engine.getAppId() != null) {
          runningAppIds.put(engine.getAppId());
        }
      }

      result.put("runningAppIds", runningAppIds);

      JSONArray keepAliveAppIds = new JSONArray();
      // Keep-alive ids come straight from the map's keys, with no null filter.
      for (String aliveAppId : ActiveRuntimeHolder.getKeepAliveEngines().keySet()) {
        keepAliveAppIds.put(aliveAppId);
      }

      result.put("keepAliveAppIds", keepAliveAppIds);
    } catch (JSONException e) {
      ReporterLogger.error(TAG, e);
    }
    sendResult(webSocket, bean, result);
    return true;
  }
}
