package com.meituan.msc.modules.devtools;

import android.content.Context;

import com.meituan.msc.modules.manager.ModuleBase;
import com.sankuai.meituan.retrofit2.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The runtime module of the developer tools: a debugger that is registered on the runtime while a
 * debug session is on.
 */
public abstract class DevToolsModule extends ModuleBase implements Debugger {

    /**
     * Tells the IDE that the page's element tree changed, so it asks for it again.
     */
    public void refresh() {
        if (!isConnected()) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", "DOM.documentUpdated");
            message.put("params", new JSONObject());
        } catch (JSONException e) {
            return;
        }
        sendMessage(message);
    }

    /**
     * The interceptor that shows the runtime's requests in the IDE's network panel; null when
     * the debugger does not inspect the network.
     */
    public Interceptor getNetworkInterceptor(Context context) {
        return null;
    }
}
