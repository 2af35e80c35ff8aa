package com.sankuai.xm.integration.knb.handler;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoMethodResult;

import org.json.JSONObject;

/**
 * Base of the IM bridge methods exposed to KNB pages: runs innerExe with the call's JSON
 * arguments and answers through methodResult (success with its JSON, or failure with code and
 * message).
 */
public abstract class BaseIMJsHandler extends BaseJsHandler {

    @Override
    public void exec() {
        innerExe();
    }

    public abstract void innerExe();

    /**
     * The call's arguments; an empty object when there are none.
     */
    public JSONObject args() {
        JSONObject args = jsBean() == null ? null : jsBean().argsJson;
        return args != null ? args : new JSONObject();
    }

    public IProtoMethodResult methodResult() {
        return new IProtoMethodResult() {
            @Override
            public void success(JSONObject result) {
                jsCallback(result != null ? result : new JSONObject());
            }

            @Override
            public void fail(int code, String msg) {
                jsCallbackError(code, msg);
            }
        };
    }
}
