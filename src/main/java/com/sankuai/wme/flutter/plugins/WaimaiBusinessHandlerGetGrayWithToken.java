/*
 * Answers the page's gray query for a token. An empty or null token is answered with result true,
 * without asking CommonGrayManager. Otherwise the answer is CommonGrayManager.isGray for that
 * token.
 */
package com.sankuai.wme.flutter.plugins;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import org.json.JSONObject;

/**
 * waimaibiz.getGrayWithToken：按 token 返回灰度结果
 */
public class WaimaiBusinessHandlerGetGrayWithToken extends TakeoutBaseJsHandler {

    static {
        Paladin.record(6232355030031997961L);
    }

    @Override
    public void exec() {
        PerfReportBridgeUtil.report(PerfReportBridgeUtil.ContainerType.KNB_TYPE,"waimaibiz.getGrayWithToken");
        JSONObject argsJson = jsBean().argsJson;
        // optString returns an empty string for a missing token, which the check below treats as
        // empty.
        String token = argsJson.optString("token");
        if(TextHighlightUtils.isEmptyOrNullText(token)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("result", true);
            handleBack(jsonObject);
            return;
        }
        // This is a boxed Boolean, so if isGray returns null, addProperty writes JSON null.
        Boolean result = CommonGrayManager.isGray(token);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("result", result);
        handleBack(jsonObject);
    }
}
