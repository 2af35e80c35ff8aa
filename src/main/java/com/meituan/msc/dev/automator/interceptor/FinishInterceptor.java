/*
 * Handles "MSCNative.finish" by closing the activity of the host runtime's current container and
 * then sending an empty reply.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.AutomatorModule2;
import com.meituan.msc.dev.automator.WebSocketMessageBean;

import okhttp3.WebSocket;

/**
 * 结束当前页面的Native接口
 */
public final class FinishInterceptor extends BaseInterceptor {
  static {
    Paladin.record(-549578669097693738L);
  }

  /**
   * Supplies the runtime whose container activity is finished. The constructor does not null-check
   * it.
   */
  public final AutomatorModule2 host;

  public FinishInterceptor(AutomatorModule2 host) {
    this.host = host;
  }

  @Override
  public boolean intercept(
      @NonNull WebSocket webSocket,
      @NonNull WebSocketMessageBean messageBean,
      @NonNull String message) {
    // Finish is requested before the reply is sent. Any null in this call chain throws before a
    // reply is sent.
    host.getRuntime().getContainerManager().getActivity().finish();
    sendEmptyResult(webSocket, messageBean);
    return true;
  }

  @Override
  public String getMethodName() {
    return "MSCNative.finish";
  }
}
