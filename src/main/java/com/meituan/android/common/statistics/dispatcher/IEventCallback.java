package com.meituan.android.common.statistics.dispatcher;

import org.json.JSONObject;

/**
 * Receives each written statistics event that passes the subscriber's FilterConfig, as JSON
 * (EventInfo.toJson: "nm", "val_bid", "val_cid", "val_lab", ...).
 */
public interface IEventCallback {
    void onEvent(JSONObject event);
}
