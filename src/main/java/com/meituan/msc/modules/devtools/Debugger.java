package com.meituan.msc.modules.devtools;

import org.json.JSONObject;

/**
 * The debugger session of a runtime: the link to the IDE that debug messages are sent over.
 */
public interface Debugger {

    boolean isConnected();

    void sendMessage(JSONObject message);
}
