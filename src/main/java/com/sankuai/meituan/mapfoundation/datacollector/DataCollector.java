package com.sankuai.meituan.mapfoundation.datacollector;

import com.sankuai.meituan.mapfoundation.babel.BabelModel;
import com.sankuai.meituan.mapfoundation.babel.BabelReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends monitoring records of the map SDKs: each payload goes to Babel as one log named after
 * its monitor app id, tags and metrics as the options. Nothing is sent before init, nor after
 * init with a negative level.
 */
public final class DataCollector {

    private static volatile int logLevel = -1;

    private DataCollector() {
    }

    public static void init(int level) {
        logLevel = level;
    }

    public static void send(int appId, CollectorPayload payload) {
        report(appId, payload);
    }

    public static void report(int appId, CollectorPayload payload) {
        if (logLevel < 0 || payload == null) {
            return;
        }
        Map<String, Object> option = new HashMap<>();
        if (payload.stringTags != null) {
            option.putAll(payload.stringTags);
        }
        if (payload.floatMetrics != null) {
            option.putAll(payload.floatMetrics);
        }
        BabelModel model = new BabelModel();
        model.log = "map_data_collector_" + appId;
        model.option = option;
        BabelReporter.report(model);
    }
}
