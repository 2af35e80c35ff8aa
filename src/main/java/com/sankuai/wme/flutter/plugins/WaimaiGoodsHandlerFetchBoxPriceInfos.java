/*
 * Fetches the box-fee configuration and answers the page with whether a high box price may be set.
 * exec sends the BoxApi request with the host activity's identity. On success the page gets
 * canSetHighBoxPrice, which is true when the response has no data. A received config is also
 * stored on the VoiceFoodHandler held in iGoodsVoiceAssist. A failed request ends in
 * errorBack(-1).
 */
package com.sankuai.wme.flutter.plugins;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.flutter.plugins.business.goods.VoiceFoodHandler;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.wmproduct.boxfee.api.BoxApi;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;

/**
 * waimaibiz.fetchBoxPriceInfos：获取餐盒费配置
 */
public class WaimaiGoodsHandlerFetchBoxPriceInfos extends TakeoutBaseJsHandler {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Created with each handler instance; it keeps the last config received, and a response without
   * data leaves its earlier value.
   */
  public VoiceFoodHandler iGoodsVoiceAssist = new VoiceFoodHandler();

  static {
    Paladin.record(-483324903336283608L);
  }

  @Override
  public void exec() {
    final Activity activity = jsHost().getActivity();
    PerfReportBridgeUtil.report(PerfReportBridgeUtil.ContainerType.KNB_TYPE,"waimaibiz.fetchBoxPriceInfos");
    ResponseSubscriber<BaseResponse<BoxFeeConfig>> rs = new ResponseSubscriber<BaseResponse<BoxFeeConfig>>() {
      @Override
      public final void onSuccess(@NonNull BaseResponse<BoxFeeConfig> response) {
        if(response.data == null) {
          JsonObject resultJson = new JsonObject();
          resultJson.addProperty("canSetHighBoxPrice", true);
          WaimaiGoodsHandlerFetchBoxPriceInfos.this.handleBack(resultJson);
        }else {
          JsonObject resultJson = new JsonObject();
          resultJson.addProperty("canSetHighBoxPrice", response.data.canSetHighBoxPrice);
          WaimaiGoodsHandlerFetchBoxPriceInfos.this.handleBack(resultJson);
          // The page is answered before the config is stored.
          if(iGoodsVoiceAssist != null) {
            iGoodsVoiceAssist.boxFeeConfig = response.data;
          }
        }
      }

      @Override
      public final void handleError(@NonNull ResponseWrapper<BaseResponse<BoxFeeConfig>> result) {
        // The base handling runs first, then the page gets the error.
        super.handleError(result);
        WaimaiGoodsHandlerFetchBoxPriceInfos.this.errorBack(-1, "box fee config request failed");
      }
    };
    WMNetwork.request(WMNetwork.create(BoxApi.class).fetchBoxFeeConfig(), rs, ObjectIdentity.identityOf(activity));
  }
}
