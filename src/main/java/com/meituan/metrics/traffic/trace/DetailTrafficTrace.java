package com.meituan.metrics.traffic.trace;

import com.meituan.metrics.traffic.TrafficRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail trace: keeps one running total per key (e.g. per URI); each row of queryData names its
 * key under keyName, with the business and channel of the records counted.
 */
public class DetailTrafficTrace extends NoopTrafficTrace {
    public final String keyName;
    public final Map<String, Row> rows = new ConcurrentHashMap<>();

    public DetailTrafficTrace(String name, String keyName) {
        super(name);
        this.keyName = keyName;
    }

    /** Adds the bytes of record to the total of key. */
    public void recordTraffic(String key, TrafficRecord record) {
        Row row = rows.get(key);
        if (row == null) {
            Row created = new Row();
            row = ((ConcurrentHashMap<String, Row>) rows).putIfAbsent(key, created);
            if (row == null) {
                row = created;
            }
        }
        synchronized (row) {
            row.unit.updateNewTraffic(record.txBytes, record.rxBytes, true, false, true);
            if (record.channel != null) {
                row.channel = record.channel;
            }
            if (record.getDetail() != null && record.getDetail().business != null) {
                row.business = record.getDetail().business;
            } else if (record.businessName != null) {
                row.business = record.businessName;
            }
        }
    }

    @Override
    public Object queryData(TraceSQLHelper.DatabaseType databaseType, long startTime, long endTime) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Row> entry : rows.entrySet()) {
            Row row = entry.getValue();
            try {
                JSONObject data = new JSONObject();
                synchronized (row) {
                    data.put(keyName, entry.getKey());
                    data.put("total", row.unit.total);
                    data.put("upTotal", row.unit.upTotal);
                    data.put("downTotal", row.unit.downTotal);
                    data.put("count", row.unit.count);
                    if (row.business != null) {
                        data.put("business", row.business);
                    }
                    if (row.channel != null) {
                        data.put("channel", row.channel);
                    }
                }
                list.put(data);
            } catch (JSONException ignored) {
            }
        }
        return list;
    }

    public static final class Row {
        public final BaseTrafficUnit unit = new BaseTrafficUnit(0, 0, false, true, false);
        public String business;
        public String channel;
    }
}
