/*
 * Returns the current store information to the page as an object with data set to the parsed JSON
 * and errorCode 0. The JSON string from PoiManager is parsed into an object. An empty string, or
 * one that fails to parse, ends in errorBack(-1); a parse failure is also logged with the raw
 * string.
 */
package com.sankuai.wme.flutter.plugins;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * waimaibiz.getPoiInfo：返回门店信息
 */
public class WaimaiBusinessHandlerGetPoiInfo extends TakeoutBaseJsHandler {

    static {
        Paladin.record(-540049507480016032L);
    }

    @Override
    public void exec() {
        PerfReportBridgeUtil.report(PerfReportBridgeUtil.ContainerType.KNB_TYPE,"waimaibiz.getPoiInfo");
          String poiInfoJson = PoiManager.getInstance().buildPoiParamsJson();
          if(!TextUtils.isEmpty(poiInfoJson)) {
              try {
                  JSONObject jsonObj = new JSONObject(poiInfoJson);
                  JSONObject result = new JSONObject();
                  result.putOpt("data", jsonObj);
                  result.put("errorCode", 0);
                  jsCallback(result);
                  // Returning here keeps the success path from also reaching errorBack below.
                  return;
              } catch (Exception e) {
                  AppLogger.e("waimaibiz.getPoiInfo", poiInfoJson, e);
              }
          }
          // Reached for empty store info and for any exception thrown above.
          errorBack(-1);
    }
}
