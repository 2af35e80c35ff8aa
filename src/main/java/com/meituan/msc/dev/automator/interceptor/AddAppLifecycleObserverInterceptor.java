/*
 * Handles the "MSCNative.addAppLifecycleObserver" WebSocket call. It reads "params.appId" from the
 * raw JSON message and builds an observer bound to that appId. The observer watches the
 * will-enter, did-enter, will-leave and launch-fail lifecycles and only logs each change it
 * receives. The observer is registered with the global lifecycle manager, and the outcome is shown
 * as a toast and logged. A reply is sent only when registration succeeds.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycle;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleManager;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleObserver;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleParams;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.Arrays;
import java.util.List;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddAppLifecycleObserverInterceptor extends BaseInterceptor {
  public static final String TAG = "NativeAddAppLifecycleObserverInterceptor";

  static {
    Paladin.record(-7334851661714240781L);
  }

  @Override
  public boolean intercept(
      @NonNull WebSocket webSocket,
      @NonNull WebSocketMessageBean messageBean,
      @NonNull String message) {
    // The result decides both the reply and the return value. A false result sends nothing back
    // and reports the message as not intercepted.
    boolean result = addLifecycleObserver(message);
    ReporterLogger.info(TAG, "addAppLifecycleObserver " + (result ? "success" : "fail"));
    if (result) {
      sendEmptyResult(webSocket, messageBean);
    }
    return result;
  }

  /**
   * Returns false when the message is not valid JSON, has no "params" object, or the manager
   * rejects the observer. It returns true only when the manager's addObserver returns true.
   */
  private boolean addLifecycleObserver(String message) {
    try {
      JSONObject jsonObject = new JSONObject(message);
      JSONObject params = jsonObject.optJSONObject("params");
      if (params == null) {
        return false;
      }

      // Declared final so the anonymous observer can capture it for both logging and getAppId. A
      // missing key is not rejected here, so the observer is still registered.
      final String appId = params.optString("appId");
      MSCAppLifecycleObserver mscAppLifecycleObserver =
          new MSCAppLifecycleObserver() {
            @Override
            public void onLifecycleChanged(MSCAppLifecycle mscAppLifecycleName,
                                           MSCAppLifecycleParams params) {
              // A null params would make the field reads in the log call below throw, so an empty
              // instance is used in its place.
              if (params == null) {
                params = new MSCAppLifecycleParams();
              }
              ReporterLogger.info(
                  "TestMSCAppLifecycleObserver",
                  "appId:",
                  appId,
                  "mscAppLifecycleName:",
                  mscAppLifecycleName.toString(),
                  "targetPath:",
                  params.targetPath,
                  "enterUri:",
                  params.enterUri,
                  "leaveAppInfo:",
                  params.leaveAppInfo);
            }

            @Override
            public String getAppId() {
              return appId;
            }

            @Override
            public List<MSCAppLifecycle> getLifecycles() {
              return Arrays.asList(
                  MSCAppLifecycle.MSC_WILL_ENTER_APP_LIFECYCLE,
                  MSCAppLifecycle.MSC_DID_ENTER_APP_LIFECYCLE,
                  MSCAppLifecycle.MSC_WILL_LEAVE_APP_LIFECYCLE,
                  MSCAppLifecycle.MSC_LAUNCH_FAIL_APP_LIFECYCLE);
            }
          };

      // Each call creates a new observer instance, so repeated calls register separate observers
      // for the same appId.
      boolean success = MSCAppLifecycleManager.getInstance().addObserver(mscAppLifecycleObserver);
      String tip = success ? "添加成功" : "添加失败";
      ToastUtils2.show("addAppLifecycleObserver: " + tip);
      ReporterLogger.info(TAG, "addAppLifecycleObserver: " + tip);
      return success;
    } catch (JSONException e) {
      ReporterLogger.error(TAG, e);
      return false;
    }
  }

  @Override
  public String getMethodName() {
    return "MSCNative.addAppLifecycleObserver";
  }
}
