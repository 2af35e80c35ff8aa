/*
 * Handles the waimai.hertzMetric bridge call by turning a timing sent from the page into a
 * monitoring task. After the arguments pass validation, it reads page, step, interval and
 * startTime from the JSON args. It then back-dates the task start by interval milliseconds from
 * the current elapsed time, tags the task with the step and commits it.
 */
package com.sankuai.wme.knb.handler;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 性能指标上报
 */
public class HertzMetricHandler extends TakeoutBaseJsHandler {

    static {
        Paladin.record(8746147353208101470L);
    }

    @Override
    public void exec() {
        if (!validateArgs()) {
            return;
        }
        try {
            PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimai.hertzMetric");
            JSONObject json = jsBean().argsJson;

            String page      = json.getString("page");
            int    step      = json.getInt("step");
            int    interval  = json.getInt("interval");
            long   startTime = json.getLong("startTime");

            // Example: interval 300 with an elapsed time of 10000 starts the task at 9700, and
            // step 3 becomes the key "3".
            MonitorManager2.startTaskAt(page, TimeUtil.elapsedTimeMillis() - interval)
                    .withKey(String.valueOf(step))
                    .commit();
        } catch (JSONException e) {
            // Any missing or mistyped field, startTime included, throws before commit, so nothing
            // is reported and the error is only printed.
            e.printStackTrace();
        }
    }
}
