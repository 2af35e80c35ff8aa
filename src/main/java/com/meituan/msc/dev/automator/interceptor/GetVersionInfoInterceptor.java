/*
 * Handles "MSCNative.getVersionInfo" by replying with the host runtime's app config buildId,
 * sdkVersion and version.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.AutomatorModule2;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取版本信息的Native接口
 */
public final class GetVersionInfoInterceptor extends BaseInterceptor {
  static {
    Paladin.record(-3002438634472299634L);
  }

  public static final String TAG = "NativeGetVersionInfoInterceptor";

  public final AutomatorModule2 host;

  public GetVersionInfoInterceptor(AutomatorModule2 host) {
    this.host = host;
  }

  @Override
  public String getMethodName() {
    return "MSCNative.getVersionInfo";
  }

  @Override
  public boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean bean, @NonNull String message) {
    JSONObject result = new JSONObject();
    // With no host, the reply is an empty result object rather than an error.
    if (host != null) {
      try {
        result.put("buildId", host.getRuntime().appConfig.getBuildId());
        result.put("sdkVersion", host.getRuntime().appConfig.getSdkVersion());
        result.put("version", host.getRuntime().appConfig.getVersion());
      } catch (JSONException e) {
        ReporterLogger.error(TAG, e);
      }
    }
    sendResult(webSocket, bean, result);
    return true;
  }
}
