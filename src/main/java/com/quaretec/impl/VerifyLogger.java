/*
 * Collects telemetry events for one init, preverify or verify run and uploads them in batches.
 * logEvent and flushLogs only queue work on a shared single-thread executor, so events are added
 * and flushed in call order without blocking the caller. Each task holds a static lock while it
 * touches the static entry list, which all instances share. Serial ids link runs together: a
 * preverify id carries the latest init id, and a verify id carries the latest preverify id.
 */
package com.quaretec.impl;

import android.os.Build;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VerifyLogger {
  /**
   * Shared by every instance. flushLogs sends and clears it, so a flush also uploads events queued
   * by other loggers.
   */
  private static ArrayList<HashMap<String, Object>> logEntries = new ArrayList<HashMap<String, Object>>();
  private static String initSerialId;
  private static String preverifySerialId;
  private static Object lock = new Object();
  /**
   * Null until the first check, then cached for the life of the process.
   */
  private static Boolean firstPreFlag;
  private static ExecutorService executor = Executors.newSingleThreadExecutor();
  private long firstStepTime = 0;
  private String serialId;
  private String type;

  // true only when the marker file did not exist yet; the file is created on that first call
  private static boolean isFirstPreverify() {
    // The marker file is created on the first check, so only a process that starts with no file
    // reports true. If createNewFile fails, the file stays absent and the next process reports
    // true again.
    if (firstPreFlag == null) {
      File flagFile = new File(SdkConfig.getContext().getFilesDir(), ".preverfy_xhs");
      boolean isFirst = false;
      if (!flagFile.exists()) {
        isFirst = true;
        try {
          flagFile.createNewFile();
        } catch (IOException ignore) {
        }
      }
      firstPreFlag = isFirst;
    }
    boolean result = firstPreFlag;
    return result;
  }

  public VerifyLogger(String logType) {
    this.type = logType;
    this.serialId = UUID.randomUUID().toString();
    // remembered so the serial id of a later step can be linked to this one
    if ("init".equals(logType)) {
      initSerialId = serialId;
    } else if ("preverify".equals(logType)) {
      preverifySerialId = serialId;
    }
  }

  public final void logEvent(String eventType, String token, boolean isError, int resCode, String resMsg, int innerCode,
                String innerMsg, boolean isCdn) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        synchronized (lock) {
          long stepTime;
          // firstStepTime starts at 0, so the first event stores the current uptime and gets a
          // step time of 0. Later events report the time elapsed since then, e.g. an event 350 ms
          // later reports 350.
          if (firstStepTime == 0) {
            stepTime = (firstStepTime = SystemClock.uptimeMillis()) - firstStepTime;
          } else {
            stepTime = SystemClock.uptimeMillis() - firstStepTime;
          }
          HashMap<String, Object> eventData = new HashMap<String, Object>();
          // Any exception while filling fields is swallowed, and the partly filled map is still
          // added.
          try {
            eventData.put("serialId", getSerialId());
            eventData.put("isFirstPre", VerifyLogger.isFirstPreverify());
            eventData.put("type", type);
            eventData.put("method", eventType);
            eventData.put("appkey", SdkConfig.getAppKey());
            eventData.put("plat", "1");
            eventData.put("model", NetworkInfo2.getInstance(SdkConfig.getContext()).getModel());
            NetworkInfo2.getInstance(SdkConfig.getContext());
            eventData.put("deviceName", Build.BRAND);
            NetworkInfo2.getInstance(SdkConfig.getContext());
            eventData.put("sys", String.valueOf(Build.VERSION.SDK_INT));
            eventData.put("duid", CacheStore.getDuid());
            eventData.put("operator", "CUCC");
            eventData.put("sdkver", "3.4.5");

            String appPkg = NetworkInfo2.getInstance(SdkConfig.getContext()).getPackageName();
            eventData.put("pkg", appPkg);
            String md5 = NetworkInfo2.getInstance(SdkConfig.getContext()).getMd5(appPkg);
            eventData.put("md5", md5);
            eventData.put("time", System.currentTimeMillis());
            eventData.put("sdkMode", "noui345mt");
            eventData.put("romVersion", NetworkInfo2.getInstance(SdkConfig.getContext()).getRomVersion());

            eventData.put("costTime", stepTime);
            eventData.put("stepTime", stepTime);
            // The token argument is stored under the appId key.
            eventData.put("appId", token);
            eventData.put("isCdn", isCdn);
            eventData.put("isError", isError);
            // Success events include resDesc only when a message is given. Error events always
            // carry all four code and description fields, even when some are null.
            if (!isError) {
              if (resMsg != null) {
                eventData.put("resDesc", resMsg);
              }
            } else {
              eventData.put("resCode", resCode);
              eventData.put("resDesc", resMsg);
              eventData.put("innerCode", innerCode);
              eventData.put("innerDesc", innerMsg);
            }
            NetworkInfo2.getInstance(SdkConfig.getContext());
            eventData.put("deviceId", null);
            eventData.put("oaid", "");
          } catch (Throwable t) {
          }
          // Added under the same lock that flushLogs holds while it sends and clears the list.
          logEntries.add(eventData);
        }
      }
    };
    executor.execute(runnable);
  }

  /**
   * Joins this run's id and the related run's id with a comma, e.g. "v-id,p-id" for verify. The
   * related id is left off when it is null or equal to this id.
   */
  public final String getSerialId() {
    String id = serialId;
    String relatedId;
    if ("preverify".equals(type)) {
      relatedId = initSerialId;
    } else if ("verify".equals(type)) {
      relatedId = preverifySerialId;
    } else {
      relatedId = null;
    }

    if (relatedId != null && !relatedId.equals(id)) {
      id = id + "," + relatedId;
    }
    return id;
  }

  /**
   * Because the executor is single-threaded, this runs after every event queued before it.
   */
  public final void flushLogs() {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        synchronized (lock) {
          HashMap<String, Object> payload = new HashMap<String, Object>();
          payload.put("list", logEntries);
          // The base URL is joined directly with "api/log", so it needs its own trailing
          // separator.
          String url = ApiClient.getInstance().getBaseUrl(4);
          url = url + "api/log";
          ApiClient.getInstance().post(payload, url, null);
          // The list is cleared only when post returns without throwing. Events queued meanwhile
          // wait for the lock and then land in the emptied list.
          logEntries.clear();
        }
      }
    };
    executor.execute(runnable);
  }
}
