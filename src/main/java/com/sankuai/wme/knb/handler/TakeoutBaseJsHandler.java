/*
 * Base class for the web bridge handlers below. Every reply to the page goes through back2Js,
 * which packs data, status, errorCode and errorMessage into one JSON object and passes it to
 * jsCallback. The callBack, handleBack and errorBack families differ only in the status they send:
 * empty, "action" or "fail". Their shorter overloads fill in null data, an empty message, or code
 * 0 with "success".
 */
package com.sankuai.wme.knb.handler;

import android.text.TextUtils;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.JsonObject;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外卖bjs桥接抽象类
 *
 */
public abstract class TakeoutBaseJsHandler extends BaseJsHandler {

  public static final String TAG = "TakeoutBaseJsHandler";

  /**
   * 校验js传入参数是否非空
   */
  public boolean validateArgs() {
    JsBean jsBean = jsBean();
    // Arguments count as present only when the bean exists, its raw args string is non-empty and
    // the parsed argsJson is non-null; otherwise this logs and returns false.
    if (jsBean == null || TextUtils.isEmpty(jsBean.args) || jsBean.argsJson == null) {
      AppLogger.logInfo(TAG, "IllegalArgument is empty please check");
      return false;
    } else {
      AppLogger.logInfo(TAG, "IllegalArgument is not empty");
      return true;
    }
  }

  public void callBack(int errorCode) {
    callBack(errorCode, "");
  }

  public void callBack(int errorCode, String errorMessage) {
    callBack(null, errorCode, errorMessage);
  }

  public void callBack(JsonObject data) {

    callBack(data, 0, "success");
  }

  public void callBack(JsonObject data, int errorCode, String errorMessage) {
    back2Js(data, "", errorCode, errorMessage);
  }

  public void handleBack(int errorCode) {
    handleBack(errorCode, "");
  }

  public void handleBack(int errorCode, String errorMessage) {
    handleBack(null, errorCode, errorMessage);
  }

  public void handleBack(JsonObject data) {
    handleBack(data, 0, "success");
  }

  public void handleBack(JsonObject data, int errorCode, String errorMessage) {
    back2Js(data, "action", errorCode, errorMessage);
  }

  /**
   * 回调给js的function
   *
   * @param data         回调返回的结果，可以为空
   * @param status       动作状态("", action, fail)
   * @param errorCode    错误码
   * @param errorMessage 错误信息
   */
  public void back2Js(JsonObject data, String status, int errorCode, String errorMessage) {
    // 1.结果集放到data中
    // 2.status记录当前执行结果
    // 3.errorCode & errorMessage 将错误码回传给js，以便确认执行错误的原因
    JSONObject jsBridgeParams = new JSONObject();

    try {
      // The Gson JsonObject is printed and reparsed into an org.json object to match
      // jsBridgeParams; null data stays null.
      JSONObject jsonobject = (data == null) ? null : new JSONObject(data.toString());

      // Null data is sent as an empty string rather than left out, so the page always gets a data
      // key.
      jsBridgeParams.putOpt("data", jsonobject == null ? "" : jsonobject);
      jsBridgeParams.put("status", status);
      jsBridgeParams.put("errorCode", errorCode);
      jsBridgeParams.put("errorMessage", errorMessage);
    } catch (JSONException je) {
      // On a parse error the exception is logged, and whatever keys were already set are still
      // sent below.
      AppLogger.logExceptionTagged(TAG, je);
    }

    jsCallback(jsBridgeParams);
  }

  public void errorBack(int errorCode) {
    errorBack(errorCode, "");
  }

  public void errorBack(int errorCode, String errorMessage) {
    errorBack(null, errorCode, errorMessage);
  }

  public void errorBack(JsonObject data) {
    errorBack(data, 0, "success");
  }

  public void errorBack(JsonObject data, int errorCode, String errorMessage) {
    back2Js(data, "fail", errorCode, errorMessage);
  }
}
