/*
 * Handles a JS bridge call that stores a base64 image locally and returns a key for it. It reads
 * "url" from the call's JSON arguments and passes it to DisplayUtils.saveBase64ToLocal. It answers
 * with a JSON object holding the key under "fileKey". An empty url or an empty key ends in
 * jsCallbackError with code -1 instead, and each outcome is logged through ShareLogger.
 */
package com.sankuai.android.share.jshandler;

import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.common.util.DisplayUtils;
import com.sankuai.android.share.util.ShareLogger;
import com.sankuai.common.utils.JsonUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareSdkToLocalImageHandler extends BaseJsHandler {
  public static final int ERROR_CODE = -1;
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(9146103806433299388L);
  }

  @Override
  public void exec() {
    String url = JsonUtils2.getString(jsBean().argsJson, "url");
    if (TextUtils.isEmpty(url)) {
      ShareLogger.logToLogan("base64Url is empty");
      jsCallbackError(-1, "base64Url is empty");
      return;
    } 
    // An empty or null key from the save step counts as failure and stops before any success
    // callback.
    String str = DisplayUtils.saveBase64ToLocal(url);
    if (TextUtils.isEmpty(str)) {
      ShareLogger.logToLogan("key is empty");
      jsCallbackError(-1, "base64Url is empty");
      return;
    } 
    JSONObject jSONObject = new JSONObject();
    // put with a literal name and a non-empty String value has nothing to reject here, so the
    // catch only prints; the success callback runs either way.
    try {
      jSONObject.put("fileKey", str);
    } catch (JSONException jSONException) {
      jSONException.printStackTrace();
    } 
    ShareLogger.logToLogan("result:" + jSONObject);
    jsCallback(jSONObject);
  }
  
  @Override
  public String getSignature() {
    return "C4ntlyugzbkcNYZ2srT0TBxUeswD/ykwhPc5G3B1qLxrlb46CRSLWjC6eHIDAOOWT12UNIXWtyawyZG6G5Tp9g==";
  }
}
