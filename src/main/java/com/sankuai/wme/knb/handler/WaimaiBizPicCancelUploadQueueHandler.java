/*
 * Cancels every queued image upload task when called from a KNBWebViewActivity with non-empty
 * arguments. It then replies through handleBack with an empty data object.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;

/**
 * 取消所有异步回传图片任务
 *
 */
public class WaimaiBizPicCancelUploadQueueHandler extends TakeoutBaseJsHandler {
  public static String TAG = WaimaiBizPicCancelUploadQueueHandler.class.getSimpleName();

  static {
    Paladin.record(-8640161906624975401L);
  }

  @Override
  public void exec() {
    PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.pictureCancelUploadQueue");
    Activity activity = jsHost().getActivity();
    // With no activity or missing arguments, it returns without replying; from any other activity
    // type it only logs.
    if (activity != null && validateArgs()) {

      if (! (activity instanceof KNBWebViewActivity)) {
        AppLogger.logInfo(TAG, " jsBridge activity is not WebViewActivity: " + activity);
        return;
      }
      cancelAllTask();
      // The reply carries status "action", code 0 and "success".
      handleBack(new JsonObject());
    }
  }

  public void cancelAllTask() {
    ImageUploadTask2.cancelAll();
  }
}
