package com.dianping.titans.js;

import org.json.JSONObject;

/**
 * A handler answered by the app's performer through onPerform, under a fixed performer id. When
 * the performer is missing or does not support the id, the call fails with ERR_NOT_IMPLEMENTED.
 */
public abstract class CommonJSBPerformerJsHandler extends DelegatedJsHandler<JSONObject, JsBridgeResult> {

    public abstract int getPerformerId();

    @Override
    public boolean isApiSupported() {
        return BridgeManager.getJSBPerformer() != null
                && BridgeManager.getJSBPerformer().isPerformerApiSupported(getPerformerId());
    }

    @Override
    public void exec() {
        if (!isApiSupported()) {
            jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
            return;
        }
        BridgeManager.getJSBPerformer().onPerform(getPerformerId(), jsBean().argsJson, this);
    }
}
