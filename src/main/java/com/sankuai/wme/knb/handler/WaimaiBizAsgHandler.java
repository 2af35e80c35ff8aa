/*
 * Reads an asgId from the page's arguments and asks the ASG manager to run it. The outcome comes
 * back later through the play callback, and callBack then sends asg_code and asg_message inside
 * data.
 */
package com.sankuai.wme.knb.handler;

import android.support.annotation.Keep;

import com.dianping.titans.js.JsBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

public class WaimaiBizAsgHandler extends TakeoutBaseJsHandler {

  public String TAG = "WaimaiBizAsgHandler";

  static {
    Paladin.record(8021210002473209455L);
  }

  @Override
  public void exec() {
    try {
      PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.playASG");
      JsBean jsBean = jsBean();
      // A missing bean or bad JSON throws into the catch below, which only logs, so the page gets
      // no reply in that case.
      AsgPrams asgPrams = new Gson().fromJson(jsBean.args, AsgPrams.class);
      String asgId = asgPrams.asgId;
      ASGSmartManager.getInstance().runASG(asgId, new IPlayCallBack() {

        @Override
        public void onSuccess() {
          AppLogger.logInfo(TAG, "onSuccess：" + asgId);
          sendResult(0, "play asg success ");
        }

        @Override
        public void onError(int errorCode, String message, int step) {
          AppLogger.logInfo(TAG, "onError：" + asgId + errorCode + message + step);
          // Both outcomes go through callBack, so the outer errorCode stays 0 and the status stays
          // empty. A failure shows only in asg_code, which holds the manager's error code and the
          // failing step in the message.
          sendResult(errorCode, "play asg fail on step: " + step);
        }
      });
    } catch (Exception e) {
      AppLogger.logError(TAG, "WaimaiBizAsgHandler.exec error, e:" + e);
    }
  }

  private void sendResult(int errorCode, String message) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("asg_code", errorCode);
    jsonObject.addProperty("asg_message", message);
    callBack(jsonObject);
  }

  @Keep
  public static class AsgPrams {
    public String asgId;
  }
}
