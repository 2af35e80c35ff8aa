package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.msc.dev.automator.WebSocketMessageBean;

import okhttp3.WebSocket;

/**
 * WebSocket消息拦截器
 */
public interface WebSocketInterceptor {
  /**
   * 是否支持
   *
   * @param method    方法名
   * @return true-支持，false-不支持
   */
  boolean matches(@NonNull String method);

  /**
   * 处理消息
   *
   * @param webSocket        WebSocket对象
   * @param messageBean      消息Bean
   * @param message          消息内容
   * @return true-拦截，false-不拦截
   */
  boolean intercept(
      @NonNull WebSocket webSocket,
      @NonNull WebSocketMessageBean messageBean,
      @NonNull String message);
}
