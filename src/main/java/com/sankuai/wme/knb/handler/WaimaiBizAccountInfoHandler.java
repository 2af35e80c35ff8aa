/*
 * Answers the page's account-info request with values read from the user and store singletons: the
 * current store id, web host, city id, the passport token as bsid, and whether the store is
 * retail. With no store id it replies errorBack(-1).
 */
package com.sankuai.wme.knb.handler;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

/**
 * 帐号信息桥接
 */
public class WaimaiBizAccountInfoHandler extends TakeoutBaseJsHandler {
  public final static String PARAMS_ID = "wmPoiId";
  public static final String PARAMS_WEB_HOST = "webHost";
  public static final String PARAMS_CITY_ID = "cityId";
  public static final String PARAMS_BSID = "bsid";
  public static final String PARAMS_IS_RETAIL = "isRetail";

  static {
    Paladin.record(-2873274864685641207L);
  }

  @Override
  public void exec() {
    PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.getAccountInfo");
    String poiId = UserCenter2.getPoiId();
    String cityId = String.valueOf(UserCenter2.getCityId());
    // cityId is already a string here; a null webHost becomes the text "null" through
    // String.valueOf below.
    String webHost = UserCenter2.getWebHost();
    if (poiId != null) {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty(PARAMS_ID, String.valueOf(poiId));
      jsonObject.addProperty(PARAMS_WEB_HOST, String.valueOf(webHost));
      jsonObject.addProperty(PARAMS_CITY_ID, String.valueOf(cityId));
      jsonObject.addProperty(PARAMS_BSID, String.valueOf(EPassportPersistUtil.getToken()));
      Poi poiInfo = PoiManager.getInstance().getPoi();
      // isRetail is false when no store object is loaded, even though a store id is present.
      jsonObject.addProperty(PARAMS_IS_RETAIL, poiInfo != null && poiInfo.isRetail());
      callBack(jsonObject);
    } else {
      errorBack(-1);
    }
  }
}
