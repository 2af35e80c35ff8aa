/*
 * Reports failures and timing of the pay page back to its callers. finishWithError puts the error
 * code, message and TTI fields into an Intent and returns it as the activity result. It also sends
 * a "recce.bizpay.exception" event through RecceTrace and finishes the session's activity.
 * notifyTtiCallback sends the TTI fields as JSON to the listener stored in DataStore under
 * "bizPayCallBack". Both methods first ask PatchProxy whether a redirect applies, and if so
 * accessDispatch runs in place of the body.
 */
package com.sankuai.eh.component.recce.utils;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.recce.bridge.BridgeResultListener;
import com.sankuai.eh.component.recce.module.RecceSession;
import com.sankuai.eh.component.service.database.DataStore;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.JsonUtils2;

import java.util.HashMap;

public final class BizPayHelper {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(9221825310276649414L);
  }

  public static void finishWithError(
      RecceSession recceSession,
      int errorCode,
      String errorMsg,
      boolean isTTi,
      int ttiTime,
      Throwable throwable) {
    // Arguments are boxed in parameter order because PatchProxy takes one Object array. The
    // boolean goes in as a byte, 1 or 0.
    Object[] objArr = {
      recceSession,
      Integer.valueOf(errorCode),
      errorMsg,
      Byte.valueOf(isTTi ? (byte) 1 : (byte) 0),
      Integer.valueOf(ttiTime),
      throwable
    };
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        null,
        changeQuickRedirect2,
        true,
        "2e22ab438d6b5436705864cfc7096069",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(
          objArr, null, changeQuickRedirect2, true, "2e22ab438d6b5436705864cfc7096069");
      return;
    }
    try {
      Intent intent = new Intent();
      // The code goes in as a String, so 30203 is delivered as "30203", while ttiTime stays an int
      // extra.
      intent.putExtra("errorCode", String.valueOf(errorCode));
      intent.putExtra("errorMsg", errorMsg);
      intent.putExtra("isTTI", isTTi);
      intent.putExtra("ttiTime", ttiTime);
      // Without a session or an activity, nothing is tracked and no result is set; only the log
      // line at the end runs.
      if (recceSession != null && recceSession.activity != null) {
        HashMap hashMap = new HashMap();

        hashMap.put("name", "ehc.module.custom");

        hashMap.put("errorMsg", errorMsg);
        hashMap.put("throwableMsg", throwable == null ? "" : throwable.getMessage());
        hashMap.put("status", "fail");
        hashMap.put("errorCode", String.valueOf(errorCode));
        // Trace info and recce tags are merged after the fixed keys, so a same-named key they
        // carry replaces the value set above.
        hashMap.putAll(recceSession.getTraceInfo());
        hashMap.putAll(EHTrace.getTags("recce"));

        RecceTrace.trackEvent("recce.bizpay.exception", hashMap);
        // -1 is Activity.RESULT_OK, so the caller sees a normal result and has to read errorCode
        // from the extras to detect the failure.
        recceSession.activity.setResult(-1, intent);

        recceSession.activity.finish();
      }
    } catch (Exception e) {
      // Any exception while building the intent, tracking or finishing is printed and swallowed,
      // so the log line below still runs.
      e.printStackTrace();
    }
    Log.d(
        "Recce-Android",
        " errorCode = "
            + errorCode
            + " errorMsg = "
            + errorMsg
            + "  throwable.getMessage = "
            + (throwable == null ? "" : throwable.getMessage()));
  }

  public static void notifyTtiCallback(boolean isTTi, int ttiTime) {
    Object[] objArr = {Byte.valueOf(isTTi ? (byte) 1 : (byte) 0), Integer.valueOf(ttiTime)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        null,
        changeQuickRedirect2,
        true,
        "7893ed93374c93322dc2b491b3e80749",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(
          objArr, null, changeQuickRedirect2, true, "7893ed93374c93322dc2b491b3e80749");
      return;
    }
    // Nothing happens when no listener is stored or when the stored object is of another type.
    Object callback = DataStore.get("bizPayCallBack");
    if (callback instanceof BridgeResultListener) {
      JsonObject jsonObject =
          new JsonUtils2.JsonBuilder().put("isTTI", isTTi).put("ttiTime", ttiTime).json;
      ((BridgeResultListener) callback).onResult(jsonObject.toString());
      Log.d("Recce-Android", "callBizPayAction = " + jsonObject.toString());
    }
  }
}
