/*
 * Passes the JSON payload to the RTC manager's setSubRect, failing with code 521 when no manager
 * exists, otherwise reporting success.
 */
package com.sankuai.titans.live.video.bridge.rtc;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.live.video.bridge.BaseLiveJsHandler;
import com.sankuai.titans.live.video.rtc.IRTC;

import org.json.JSONObject;

public class SetSubRectJsHandler extends BaseLiveJsHandler<JSONObject> {
    static {
        Paladin.record(-6870549802185660007L);
    }

    @Override
    public void execWithData(JSONObject data, BaseLiveJsHandler.ExecCallback callback) {
        IRTC manager = getRTCManager();
        // Return early so setSubRect is never called on a null manager.
        if (manager == null) {
            callback.onFail(521, "null point exception occur");
            return;
        }
        manager.setSubRect(data);
        // Success is sent as soon as setSubRect returns, since that call yields no result to
        // check.
        callback.onSuccess();
    }
}
