/*
 * Answers a page's request for shop account details, reading the token, account id, shop id and
 * primary tag id through AccountIpcBridge. It replies with these in a JSON object, or with error
 * code -1.
 */
package com.sankuai.wme.knb.webprocess.ipc.handler;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.handler.WaimaiBizGetPoiDetailHandler;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class IPCWaimaiBizGetPoiDetailHandler extends WaimaiBizGetPoiDetailHandler {

    static {
        Paladin.record(2023371394259211886L);
    }

    @Override
    public void exec() {
        String token = AccountIpcBridge.getToken();
        String accId = AccountIpcBridge.getAccId();
        String poiId = AccountIpcBridge.getPoiId();
        int primaryTagId = AccountIpcBridge.getPrimaryTagId();

        // The error path needs all three strings to be empty or null, so if any one of them is set
        // the reply is still built with the others as read.
        if (TextHighlightUtils.isEmptyOrNullText(token)
                && TextHighlightUtils.isEmptyOrNullText(accId)
                && TextHighlightUtils.isEmptyOrNullText(poiId)) {
            errorBack(-1);
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", token);
            jsonObject.addProperty("acctId", accId);
            jsonObject.addProperty("wmPoiId", poiId);
            // primaryTagId goes out as text, so an int of 12 becomes "12".
            jsonObject.addProperty("primaryTagId", String.valueOf(primaryTagId));
            callBack(jsonObject);
        }
    }
}
