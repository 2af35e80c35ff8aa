/*
 * Handles "MSCNative.cleanPreloadedApp" by asking the preload manager to drop the preloaded app
 * named by "params.appId". The message is checked step by step. An empty message, invalid JSON, a
 * missing "params" object or an empty appId each end the work silently. Whatever happens, the
 * caller always gets an empty result and the message counts as intercepted. The clean's success,
 * failure or cancel is only written to the log through the callback.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.preload.PreloadManager2;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清理预加载App的Native接口
 */
public final class CleanPreloadAppInterceptor extends BaseInterceptor {
  public static final String TAG = "NativeCleanPreloadAppInterceptor";

  static {
    Paladin.record(-3203530481504764260L);
  }

  @Override
  public boolean intercept(
      @NonNull WebSocket webSocket,
      @NonNull WebSocketMessageBean messageBean,
      @NonNull String message) {
    cleanPreloadApp(message);
    // This reply does not reflect whether cleaning ran or succeeded. Clients cannot learn the
    // outcome from it.
    sendEmptyResult(webSocket, messageBean);
    return true;
  }

  private void cleanPreloadApp(String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }

    JSONObject data;
    try {
      data = new JSONObject(message);
    } catch (JSONException ignored) {
      return;
    }

    JSONObject params = data.optJSONObject("params");
    if (params == null) {
      return;
    }

    // This value is declared final because the callback's log lines capture it.
    final String appId = params.optString("appId");
    if (TextUtils.isEmpty(appId)) {
      return;
    }

    // 清理预加载App
    PreloadManager2.syncMode.cleanPreloadApp(appId, new PreloadCallback<Void>() {
      @Override
      public void onSuccess(Void ignored) {
        ReporterLogger.info(TAG, "clean preload success for appId: " + appId);
      }

      @Override
      public void onFail(String errorMsg, Exception e) {
        ReporterLogger.info(TAG, "clean preload fail for appId: " + appId + ", errMsg: " + errorMsg);
      }

      @Override
      public void onCancel() {
        ReporterLogger.info(TAG, "clean preload cancel for appId: " + appId);
      }
    });
  }

  @Override
  public String getMethodName() {
    return "MSCNative.cleanPreloadedApp";
  }
}
