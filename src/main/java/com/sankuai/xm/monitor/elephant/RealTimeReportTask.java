/*
 * Wraps one ReportEvent as a real-time upload: getUrl gives a fixed endpoint, getJson builds the
 * request body from the monitor service's environment info plus this single event, and run hands
 * off to the inherited report() flow. The event is held from construction, and getJson changes it
 * by stamping the current uid into it before serializing.
 */
package com.sankuai.xm.monitor.elephant;

import com.sankuai.xm.monitor.ElephantEnvInfo;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.monitor.elephant.db.ReportEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class RealTimeReportTask extends AbstractReportTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReportEvent event;

    public RealTimeReportTask(ReportEvent event) {
        // When a patch redirect is installed for this constructor, construction is dispatched to
        // it and the event field assignment in the else branch does not run.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false,
                "54a379e4feddd4c25e20e33c269290a9", 4611686018427387904L, new Class[]{ReportEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "54a379e4feddd4c25e20e33c269290a9", new Class[]{ReportEvent.class}, Void.TYPE);
        } else {
            this.event = event;
        }
    }

    @Override
    public String getUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return "https://api.reporting.example/events/api/sdk/v1/xm";
    }

    @Override
    public JSONObject getJson() {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch redirect is installed for this method, its result is returned and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6d26d05c21f305114eff8b0bf69c3a8", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6d26d05c21f305114eff8b0bf69c3a8", new Class[0], JSONObject.class);
        }
        // If envInfo is null, null is returned. If an exception is thrown after the object is
        // created, it is logged and the partly filled object built so far is returned.
        JSONObject jsonObject = null;
        try {
            ElephantEnvInfo envInfo = ElephantMonitorService.getInstance().getEnvInfo();
            if (envInfo != null) {
                jsonObject = new JSONObject();
                jsonObject.put("ai", envInfo.mAppId);
                jsonObject.put("did", envInfo.mDeviceId);
                jsonObject.put("dm", envInfo.mDeviceModel);
                jsonObject.put("dtk", "");
                jsonObject.put("pv", Build.VERSION.RELEASE);
                jsonObject.put("pt", "Android");
                jsonObject.put("manuf", envInfo.mManufacturer);
                jsonObject.put("av", envInfo.mAppVersion);
                jsonObject.put("sv", envInfo.mSdkVersion);
                jsonObject.put("an", envInfo.mAppName);

                // This must come before getJsonObject below so the serialized event carries the
                // current uid. It mutates the held event, so repeated getJson calls overwrite the
                // same key.
                event.updateLogValue("uid", envInfo.mUid);

                // The body always uses an events array, even though it carries exactly this one
                // event: { ..., "events": [event] }.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(event.getJsonObject());
                jsonObject.put("events", jsonArray);
            }
        } catch (Exception e) {
            MLog.e(this, "RealTimeReportTask.run.getJson,e=" + e.getMessage());
        }
        return jsonObject;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "226f88eea78505fca7c908d8f50630f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "226f88eea78505fca7c908d8f50630f5", new Class[0], Void.TYPE);
            return;
        }
        // Any exception from report() is printed and swallowed, so it does not propagate out of
        // run() to whatever thread executes this task.
        try {
            report();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
