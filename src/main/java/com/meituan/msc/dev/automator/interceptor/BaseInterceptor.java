/*
 * Base class for the automator's named "MSCNative.*" handlers. A subclass only supplies its method
 * name and its handling logic. matches compares the incoming method against getMethodName.
 * sendResult wraps a result object with the request id, writes it to the socket and logs it.
 * getSharedPreferences gives every subclass the same "msc_automator" store.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interceptor基类
 */
public abstract class BaseInterceptor implements WebSocketInterceptor {
  public static final String TAG = "NativeInterceptor";

  public abstract String getMethodName();

  @Override
  public boolean matches(@NonNull String method) {
    // TextUtils.equals is null-safe, so a subclass returning null matches nothing except a null
    // method.
    return TextUtils.equals(method, getMethodName());
  }

  /**
   * The reply has the shape {"id": bean.id, "result": result}. If a put fails, the exception is
   * only printed, and the possibly partial object is still sent.
   */
  public void sendResult(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean bean, JSONObject result) {
    JSONObject resultJson = new JSONObject();
    try {
      resultJson.put("id", bean.id);
      resultJson.put("result", result);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    webSocket.send(resultJson.toString());
    ReporterLogger.debug(TAG, getMethodName(), resultJson.toString());
  }

  public void sendEmptyResult(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean bean) {
    sendResult(webSocket, bean, new JSONObject());
  }

  public static SharedPreferences getSharedPreferences() {
    return MSCEnvHelper.getSharedPreferences(AppContextProvider.getAppContext(), "msc_automator");
  }
}
