/*
 * Sends the logged-in user's session and store details to the page, after logging a usage event
 * tagged getPoiDetail.knb that carries the current page URL. Token, account id and store id come
 * from UserParams; tag, name and logo from UserCenter2; the count from PoiManager; and bsid from
 * the passport store. If UserParams gives no instance, it replies errorBack(-1).
 */
package com.sankuai.wme.knb.handler;

import com.google.gson.JsonObject;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.PageUrlUtil;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 拉取登录信息桥接方法
 *
 */
public class WaimaiBizGetPoiDetailHandler extends TakeoutBaseJsHandler {

  public static final String PARAMS_WMPOIID = "wmPoiId";

  public static final String PARAMS_ACCTID = "acctId";

  public static final String PARAMS_TOKEN = "token";

  public static final String PARAMS_POI_COUNT = "poiCount";

  public static final String PARAMS_PRIMARYTAGID = "primaryTagId";

  public static final String PARAMS_POI_NAME = "poiName";

  public static final String PARAMS_POI_LOGO = "poiLogoUrl";

  public static final String PARAMS_BSID = "bsid";

  static {
    Paladin.record(-3403811396662181715L);
  }

  @Override
  public void exec() {
    PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.getPoiDetail");
    Map<String, Object> optional = new HashMap<>();
    // The page URL comes from the tracked current activity, so the event records which page called
    // the bridge.
    optional.put("pageUrl", PageUrlUtil.getPageUrl(ActivityStackTracker.getCurrentActivityIfIncluded()));
    Babel.log(new Log.Builder("")
        .tag("getPoiDetail.knb")
        .value(1L)
        .optional(optional)
        .generalChannelStatus(true)
        .build());
    UserParams userParams = UserParams.getInstance();
    if (userParams != null) {
      JsonObject jsonObject = new JsonObject();
      // Count and primary tag id are concatenated with "" so they reach the page as strings, like
      // the other fields.
      jsonObject.addProperty(PARAMS_POI_COUNT, PoiManager.getInstance().getPoiCount() + "");
      // Each UserParams value is looked up twice, and a null becomes an empty string, so every key
      // is present.
      jsonObject.addProperty(PARAMS_TOKEN, userParams.get(PARAMS_TOKEN) == null ? "" : userParams.get(PARAMS_TOKEN));
      jsonObject.addProperty(PARAMS_ACCTID, userParams.get(PARAMS_ACCTID) == null ? "" : userParams.get(PARAMS_ACCTID));
      jsonObject.addProperty(PARAMS_WMPOIID,
          userParams.get(PARAMS_WMPOIID) == null ? "" : userParams.get(PARAMS_WMPOIID));

      //以下三项从UserCenter2获取
      jsonObject.addProperty(PARAMS_PRIMARYTAGID, UserCenter2.getPrimaryTagId() + "");
      jsonObject.addProperty(PARAMS_POI_NAME, UserCenter2.getPoiName() == null ? "" : UserCenter2.getPoiName());
      jsonObject.addProperty(PARAMS_POI_LOGO, UserCenter2.getPoiLogo() == null ? "" : UserCenter2.getPoiLogo());
      // bsid has no empty-string fallback, so a null token is stored by Gson as a JSON null.
      jsonObject.addProperty(PARAMS_BSID, EPassportPersistUtil.getToken());
      callBack(jsonObject);
    } else {
      errorBack(-1);
    }
  }
}
