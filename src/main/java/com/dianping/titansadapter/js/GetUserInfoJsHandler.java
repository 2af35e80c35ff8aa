package com.dianping.titansadapter.js;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titansmodel.TTUserInfo;

import org.json.JSONObject;

/**
 * getUserInfo: the bridge performer answers with the signed-in user (user id, union id, token).
 * Without a performer the call fails with ERR_NOT_IMPLEMENTED.
 */
public class GetUserInfoJsHandler extends DelegatedJsHandler<JSONObject, TTUserInfo> {

    @Override
    public void exec() {
        if (BridgeManager.getJSBPerformer() == null) {
            jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
            return;
        }
        BridgeManager.getJSBPerformer().getUserInfo(this);
    }
}
