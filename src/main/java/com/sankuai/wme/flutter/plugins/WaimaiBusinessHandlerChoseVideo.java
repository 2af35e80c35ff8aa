/*
 * Opens the native video chooser for the page's choseVideo call and returns the chosen file path.
 * exec reads size and duration limits from the call arguments, passes them as route extras and
 * starts the chooser for a result with request code CHOSECODE. onActivityResult then answers the
 * page with videoPath or, when no path comes back, with error -1.
 */
package com.sankuai.wme.flutter.plugins;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import org.json.JSONObject;

/**
 * waimaibiz.choseVideo：选择视频，结果通过 onActivityResult 回传
 */
public class WaimaiBusinessHandlerChoseVideo extends TakeoutBaseJsHandler {

    static {
        Paladin.record(2206236029376794133L);
    }

    public static int CHOSECODE = 109;

    @Override
    public void exec() {
        PerfReportBridgeUtil.report(PerfReportBridgeUtil.ContainerType.KNB_TYPE,"waimaibiz.choseVideo");
      final Activity activity = jsHost().getActivity();
      //native 选择视频

      JSONObject argJson = jsBean().argsJson;
      // optInt gives 0 for a missing argument, so an absent limit is passed on as 0.
      Integer maxSize = argJson.optInt("maxSize");
      Integer minSecond = argJson.optInt("minSecond");
      Integer maxSecond = argJson.optInt("maxSecond");
      Integer disMissTipView = argJson.optInt("disMissTipView");

        // The three limits are sent as floats and disMissTipView as an int.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/video/flutter/choose")
              .withFloat("maxSize", (float) maxSize)
              .withFloat("minSecond", (float) minSecond)
              .withFloat("maxSecond", (float) maxSecond)
              .withInt("disMissTipView", disMissTipView)
              .startForResult(activity, CHOSECODE);
    }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results for other request codes are left to the base class.
    if (requestCode == CHOSECODE) {
      // A null intent and a missing video_path extra both count as no video chosen.
      String video_path = data != null ? data.getStringExtra("video_path") : null;
      if(video_path != null) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoPath", video_path);
        handleBack(jsonObject);
      } else {
        // Cancelled chooser: the page still gets an answer.
        errorBack(-1, "no video chosen");
      }


    }
  }
}
