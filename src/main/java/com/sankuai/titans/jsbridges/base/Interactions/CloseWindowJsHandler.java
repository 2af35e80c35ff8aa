package com.sankuai.titans.jsbridges.base.Interactions;

import android.app.Activity;

import com.sankuai.titans.protocol.jsbridge.AbsJsHandler;

/**
 * closeWindow: closes the page by finishing the activity that shows it, after answering the call.
 * Without an activity the call fails.
 */
public class CloseWindowJsHandler extends AbsJsHandler {

    @Override
    public void exec() {
        Activity activity = jsHost() == null ? null : jsHost().getActivity();
        if (activity == null) {
            jsCallbackErrorMsg("no activity");
            return;
        }
        jsCallback();
        activity.finish();
    }
}
