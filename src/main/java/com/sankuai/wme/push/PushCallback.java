/*
 * Push listener contract: an enable flag, tags, and a message handler.
 */
package com.sankuai.wme.push;

import org.json.JSONObject;

public interface PushCallback {
    boolean isEnabled();

    String[] getTags();

    void onMessage(PushMessage pushMessage, String source, JSONObject payload, String rawMessage);
}
