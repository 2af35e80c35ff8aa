package com.meituan.android.common.weaver.interfaces.ffp;

import org.json.JSONObject;

/**
 * An event that carries a snapshot of the device state (cpu, memory ...) taken when it was recorded.
 */
public interface IWatermark {

    void setWatermark(JSONObject watermark);

    JSONObject getWatermark();
}
