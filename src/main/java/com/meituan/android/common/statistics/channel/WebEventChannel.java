/*
 * Declares one method for web that takes a lab JSON object and an mft JSON object.
 */
package com.meituan.android.common.statistics.channel;

import org.json.JSONObject;

/**
 * 给web提供的统计埋点接口
 */

public interface WebEventChannel {
    void writeEventThroughWeb(JSONObject labJson, JSONObject mftJSON);
}
