package com.meituan.metrics.traffic.trace;

import com.meituan.metrics.traffic.TrafficRecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Summary trace: adds the bytes of every finished record (state 1000) it handles to one running
 * total. report says whether the summary is sent with the traffic report.
 */
public class BaseTraceHandler extends NoopTrafficTrace {
    public final boolean report;
    public final BaseTrafficUnit summary = new BaseTrafficUnit(0, 0, false, true, false);

    public BaseTraceHandler(String name, boolean report) {
        super(name);
        this.report = report;
    }

    @Override
    public void onRecordUpdated(TrafficRecord trafficRecord, int state) {
        if (!getEnabled() || trafficRecord == null || state != 1000) {
            return;
        }
        handleRecord(trafficRecord, state);
    }

    public void handleRecord(TrafficRecord item, int type) {
        synchronized (summary) {
            summary.updateNewTraffic(item.txBytes, item.rxBytes, true, false, true);
        }
    }

    @Override
    public Object queryData(TraceSQLHelper.DatabaseType databaseType, long startTime, long endTime) {
        JSONObject data = new JSONObject();
        try {
            synchronized (summary) {
                data.put("total", summary.total);
                data.put("upTotal", summary.upTotal);
                data.put("downTotal", summary.downTotal);
                data.put("count", summary.count);
            }
        } catch (JSONException ignored) {
        }
        return data;
    }
}
