/*
 * Sends one log event to both QoS channels, the monitor and the log reporter. The message and the
 * current time are wrapped in a small JSON object, and the event is tagged as a play-side record
 * with the given business id and event name. Any exception while building or sending is swallowed,
 * so callers never see a logging failure.
 */
package com.sankuai.meituan.mtlive.player.library.utils;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtliveqos.QosMonitor;
import com.sankuai.meituan.mtliveqos.QosReporter;
import com.sankuai.meituan.mtliveqos.common.LiveConstant;
import com.sankuai.meituan.mtliveqos.statistic.QosEvent;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class QosLogger {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2580740571258596579L);
    }

    public static void reportEvent(Context context, String businessId, String eventName, String logMsg) {

        Object[] args = {context, businessId, eventName, logMsg};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4863bd779dd627ec73988368f936410b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4863bd779dd627ec73988368f936410b");
            return;
        }
        try {
            // The JSON text is {logMsg, logTime}, with logTime in the millisecond format from
            // LiveUtils.getCurrentTime.
            Map<String, Object> m = new HashMap<>();
            m.put("logMsg", logMsg);
            m.put("logTime", LiveUtils.getCurrentTime());
            JSONObject msg = new JSONObject(m);

            QosEvent mtLiveEvent = new QosEvent();

            mtLiveEvent.message = msg.toString();

            mtLiveEvent.eventName = eventName;

            QosStatistic mtliveRecord = new QosStatistic();
            mtliveRecord.liveType = LiveConstant.MTLiveType.PLAY;
            mtliveRecord.metricSource = LiveConstant.MetricSource.UNKNOW;

            mtLiveEvent.businessId = businessId;

            // Both calls get the same record and JSON text; the monitor also receives the event
            // object, carrying the business id and event name.
            QosMonitor.report(context, mtliveRecord, mtLiveEvent, null);
            QosReporter.reportLog(context, mtliveRecord, eventName, msg.toString());
        } catch (Exception ignore) {

        }
    }
}
