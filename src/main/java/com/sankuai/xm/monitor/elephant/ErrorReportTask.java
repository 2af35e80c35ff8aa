/*
 * Reports one ReportEvent to a fixed HTTP endpoint as a standalone Runnable. getJson wraps the
 * event with device and app fields taken from the monitor service's environment info, and run
 * calls the inherited report, which posts that payload.
 */
package com.sankuai.xm.monitor.elephant;

import android.os.Build;

import com.sankuai.xm.monitor.ElephantEnvInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.monitor.elephant.db.ReportEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorReportTask extends AbstractReportTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The event to send, set in the constructor. getJson changes it by writing the uid into it
     * before serializing.
     */
    private ReportEvent event;

    public ErrorReportTask(ReportEvent reportEvent) {
        if (PatchProxy.isSupport(new Object[]{reportEvent}, this, changeQuickRedirect, false, "3393939be025beecabce815de2a77161", 4611686018427387904L, new Class[]{ReportEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reportEvent}, this, changeQuickRedirect, false, "3393939be025beecabce815de2a77161", new Class[]{ReportEvent.class}, Void.TYPE);
        } else {
            this.event = reportEvent;
        }
    }

    @Override // com.sankuai.xm.monitor.elephant.AbstractReportTask
    public String getUrl() {
        // A fixed plain-HTTP endpoint, the same for every instance.
        return "http://203.0.113.10:8020/events/api/sdk/v1/xm";
    }

    @Override // com.sankuai.xm.monitor.elephant.AbstractReportTask
    public JSONObject getJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b14d4a0519978be4629aca3d14d070f", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b14d4a0519978be4629aca3d14d070f", new Class[0], JSONObject.class);
        }
        // Any exception while building the payload is logged and becomes null, which report treats
        // as no data to send.
        try {
            ElephantEnvInfo envInfo = ElephantMonitorService.getInstance().getEnvInfo();
            // Without environment info there are no device or app fields, so the report is
            // skipped.
            if (envInfo == null) {
                return null;
            }
            JSONObject object = new JSONObject();
            object.put("ai", envInfo.mAppId);
            object.put("did", envInfo.mDeviceId);
            object.put("dm", envInfo.mDeviceModel);
            // Always sent as an empty string.
            object.put("dtk", "");
            object.put("pv", Build.VERSION.RELEASE);
            object.put("pt", "Android");
            object.put("manuf", envInfo.mManufacturer);
            object.put("av", envInfo.mAppVersion);
            object.put("sv", envInfo.mSdkVersion);
            object.put("an", envInfo.mAppName);
            // Writes the current uid into the event itself, so it travels inside the event entry
            // rather than at the top level.
            this.event.updateLogValue("uid", envInfo.mUid);
            // The events array holds exactly this one event.
            JSONArray events = new JSONArray();
            events.put(this.event.getJsonObject());
            object.put("events", events);
            return object;
        } catch (Exception e) {
            MLog.e(this, "ErrorReportTask.run.getJson,e=" + e.getMessage());
            return null;
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04c0024cf84c768fa8b8ce56dfda58a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04c0024cf84c768fa8b8ce56dfda58a8", new Class[0], Void.TYPE);
            return;
        }
        // Exceptions from report are printed rather than rethrown, so whatever runs this task
        // never sees them, and the boolean result is discarded.
        try {
            report();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
