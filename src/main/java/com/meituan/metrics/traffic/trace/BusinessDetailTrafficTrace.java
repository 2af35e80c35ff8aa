/*
 * Picks out the per-URI traffic rows that belong to one business. queryData hands the time-range
 * query to its own UriTrafficTrace, then copies every row whose "business" or "channel" value
 * equals businessName into a new array. The rows come back in the order the querier returned them.
 */
package com.meituan.metrics.traffic.trace;

import com.meituan.android.common.metricx.utils.XLog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BusinessDetailTrafficTrace extends NoopTrafficTrace {

    public static final String TAG = "BusinessDetailTrafficTrace";
    public final String businessName;
    public final UriTrafficTrace querier;

    public BusinessDetailTrafficTrace(String traceName, String businessName) {
        super(traceName);
        this.businessName = businessName;
        querier = new UriTrafficTrace();
    }

    @Override
    public final Object queryData(TraceSQLHelper.DatabaseType dbType, long startTs, long endTs) {
        // Only the querier runs the database query; this class adds nothing but filtering.
        JSONArray interfaceList = (JSONArray) querier.queryData(dbType, startTs, endTs);
        JSONArray businessList = new JSONArray();
        for (int i = 0; i < interfaceList.length(); i++) {
            try {
                JSONObject data = interfaceList.getJSONObject(i);
                // Either key is enough: with businessName "pay", the row
                // {"business":"map","channel":"pay"} is kept, and a row with neither key is
                // dropped.
                if ((data.has("business") && businessName.equals(data.getString("business"))) || (data.has("channel") && businessName.equals(data.getString("channel")))) {
                    businessList.put(data);
                }
            } catch (Throwable e) {
                // A row that fails to parse is logged and skipped, and the loop goes on with the
                // remaining rows.
                XLog.e(TAG, "fetchTraceForReport name:", name, "，error:", e.getLocalizedMessage());
            }
        }
        return businessList;
    }
}
