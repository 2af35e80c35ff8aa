/*
 * Declares one method for mmp that takes a lab JSON object and an mft JSON object.
 */
package com.meituan.android.common.statistics.channel;

import org.json.JSONObject;

/**
 *
 * 给mmp提供的统计埋点接口
 */
public interface MmpEventChannel {
    void writeEventThroughMMP(JSONObject labJson, JSONObject mft);
}
