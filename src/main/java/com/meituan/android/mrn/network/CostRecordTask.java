/*
 * Reports the API timing records from one common-param resolution, tagged with the bundle's name
 * and version, but only when a random draw passes the configured sample rate. A sampled run sends
 * one Babel log on a fixed channel and one cost report through MRNMonitor2, both carrying the same
 * tags.
 */
package com.meituan.android.mrn.network;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.config.horn.RequestCommonParamConfig;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.monitor.MRNMonitor2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class CostRecordTask implements Runnable {

    private final MRNRequestCommonParamManager manager;
    private final MRNBundle bundle;
    private final ArrayList apiCostRecords;
    private final long costMs;

    CostRecordTask(MRNRequestCommonParamManager manager,
                   MRNBundle bundle,
                   ArrayList<JSONObject> apiCostRecords,
                   long costMs) {
        this.manager = manager;
        this.bundle = bundle;
        this.apiCostRecords = apiCostRecords;
        this.costMs = costMs;
    }

    @Override
    public void run() {

        Map<String, Object> tags = new HashMap<>();
        // A null bundle yields empty name and version tags instead of failing.
        tags.put("bundle_name", bundle == null ? "" : bundle.name);
        tags.put("bundle_version", bundle == null ? "" : bundle.version);
        tags.put("apiCostRecord", apiCostRecords);
        // sample rate is given per ten thousand
        final int sampleRate = RequestCommonParamConfig.instance.getSampleRate();
        // Example: a rate of 250 reports when the draw in 0 to 9999 falls below 250, about 2.5% of
        // runs; 0 never reports and 10000 or more always does.
        boolean shouldReport = MRNRequestCommonParamManager.random.nextInt(10000) < sampleRate;

        if (shouldReport) {
            Babel.logRT(new Log.Builder("")
                    .tag("MRNCommonParamAPICostRecord")
                    .optional(tags)
                    .reportChannel("prism-report-mrn")
                    .value(costMs)
                    .lv4LocalStatus(true)
                    .build());

            MRNMonitor2 monitor = MRNMonitor2.getInstance();
            // Tags go onto the shared MRNMonitor2 instance in HashMap order, which is unspecified;
            // the record list passes the List check and is added as its toString text.
            for (Map.Entry<String, Object> entry : tags.entrySet()) {
                Object val = entry.getValue();
                if (val instanceof Number ||
                        val instanceof String ||
                        val instanceof Boolean ||
                        val instanceof List) {
                    monitor.addTag(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }

            monitor.reportCost("MRNCommonParamAPICostRecord", costMs);
        }
    }
}
