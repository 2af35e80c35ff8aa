/*
 * Formats log events as JSON and hands the string to one listener held through a weak reference.
 * log drops the event at once when no listener is set or its referent was collected. Otherwise it
 * builds the record, turns Map data into a nested object and Throwable data into a stack trace
 * text, and passes the result through emitJson to emit.
 */
package com.meituan.android.finance.logger;

import com.meituan.android.paladin.Paladin;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogger {
  public static final String LEVEL_INFO = "info";
  public static final String LEVEL_SUCCESS = "success";
  public static final String LEVEL_ERROR = "error";
  public static final String LEVEL_WARN = "warn";
  /**
   * Held weakly, so the listener must be kept reachable elsewhere; once it is collected, events
   * are silently dropped.
   */
  public static WeakReference<LogListener> listener = null;

  static {
    Paladin.record(1318912819272189266L);
  }

  public static void log(long timestamp, String
          category, String name, String level, String message, Object data) {
    if (listener == null || listener.get() == null) {
      return;
    }
    JSONObject obj = new JSONObject();
    try {
      obj.put("timestamp", timestamp);
      obj.put("category", category);
      obj.put("name", name);
      obj.put("level", level);
      obj.put("message", message);
      if (data instanceof Map) {
        data = new JSONObject((Map<?, ?>) data);
      } else if (data instanceof Throwable) {
        final Throwable error = (Throwable) data;
        JSONObject wrapper = new JSONObject();
        wrapper.put("error_or_exception", getStackTraceString(error));
        data = wrapper;
      }
      obj.put("data", data);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    emitJson(obj);
  }

  private static void emit(String jsonLog) {
    if (listener != null) {
      // The referent is read again because it can be collected between the check in log and this
      // call.
      LogListener l = listener.get();
      if (l != null) {
        l.onLog(jsonLog);
      }
    }
  }

  private static void emitJson(JSONObject json) {
    emit(json.toString());
  }

  private static void setListener(LogListener l) {
    listener = new WeakReference<>(l);
  }

  private static void clearListener() {
    listener = null;
  }

  private static String getStackTraceString(Throwable tr) {
    if (tr == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("message: ").append(tr.getMessage()).append("\n");
    builder.append("StackTrace: ").append("\n");

    StackTraceElement[] elements = tr.getStackTrace();
    for (StackTraceElement element : elements) {
      builder.append("\t").append(element.toString()).append("\n");
    }

    // Recurses down the cause chain, so each cause's message and frames follow a "Cause: " prefix.
    if (tr.getCause() != null) {
      builder.append("Cause: ").append(getStackTraceString(tr.getCause())).append("\n");
    }
    return builder.toString();
  }
}
