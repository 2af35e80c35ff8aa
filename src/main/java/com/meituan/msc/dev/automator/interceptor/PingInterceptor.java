/*
 * Answers the "System.ping" command by sending the received message text back unchanged.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.WebSocketMessageBean;

import okhttp3.WebSocket;

/**
 * MSC WebSocket System.ping API
 */
public final class PingInterceptor extends CommandInterceptor {
  static {
    Paladin.record(-6680831639846079534L);
  }

  @Override
  public boolean intercept(
      @NonNull WebSocket webSocket,
      @NonNull WebSocketMessageBean messageBean,
      @NonNull String message) {
    // Echoes the raw message rather than building an id/result reply.
    webSocket.send(message);
    return true;
  }

  @Override
  public String getCommand() {
    return "System.ping";
  }
}
