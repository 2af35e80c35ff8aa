/*
 * Handles "MSCNative.mockDDD". It turns on host beta in UpdateSettings and saves the whole raw
 * message in the shared automator preferences under "mockDDD". It then always replies with an
 * empty result.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.UpdateSettings;

import okhttp3.WebSocket;

public final class MockDDDInterceptor extends BaseInterceptor {
  public static final String TAG = "NativeMockDDDInterceptor";

  static {
    Paladin.record(2034169741377157913L);
  }

  @Override
  public boolean intercept(
      @NonNull WebSocket webSocket,
      @NonNull WebSocketMessageBean messageBean,
      @NonNull String message) {
    UpdateSettings.setHostBetaEnable(true);
    // The full message text is stored, not just its params. apply() writes asynchronously, so the
    // reply may go out before the write reaches disk.
    getSharedPreferences().edit().putString("mockDDD", message).apply();
    sendEmptyResult(webSocket, messageBean);
    ReporterLogger.info(TAG, "mockDDD success");
    return true;
  }

  @Override
  public String getMethodName() {
    return "MSCNative.mockDDD";
  }
}
