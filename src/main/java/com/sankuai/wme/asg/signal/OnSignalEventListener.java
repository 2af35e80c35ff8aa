/*
 * Callback receiving a signal event's payload as a JSON object.
 */
package com.sankuai.wme.asg.signal;

import org.json.JSONObject;

public interface OnSignalEventListener {
    void onMessage(JSONObject data);
}
