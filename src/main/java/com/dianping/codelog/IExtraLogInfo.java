package com.dianping.codelog;

import org.json.JSONObject;

/**
 * Supplied by the host app at NovaCodeLog.init; read each time a log is formatted or uploaded, so
 * the values reflect the state at that moment.
 */
public interface IExtraLogInfo {
    String getAppId();

    String getUnionId();

    JSONObject getOptionalData();
}
