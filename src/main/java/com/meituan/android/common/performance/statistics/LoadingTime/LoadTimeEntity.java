/*
 * One load-time measurement as it goes into a statistics cache: a page name plus GUI, total and
 * app load durations. toJson turns it into a timer record with metrics and tags. Each setter
 * except setName first offers the call to PatchProxy and stores the value only when no redirect
 * handles it.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.utils.NetTypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadTimeEntity extends Entity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Durations as computed by LoadingTimeStatistics and AppTimeStatistics; 0 means not measured
     * and leaves the metric out of the JSON.
     */
    private long guiLoadTime;
    private long totalLoadTime;
    private long appLoadTime;

    private String name;

    public LoadTimeEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2cfa60d7bbb2af34ebeb1ae1f50abd74", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2cfa60d7bbb2af34ebeb1ae1f50abd74", new Class[0], Void.TYPE);
        }
    }

    /**
     * setName and getName skip the PatchProxy check and act directly on the field.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGuiLoadTime(long guiLoadTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(guiLoadTime)}, this, changeQuickRedirect, false,
                "c29247d3f46035e780e1a1cddf69551c", 4611686018427387904L,
                new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(guiLoadTime)}, this, changeQuickRedirect,
                    false, "c29247d3f46035e780e1a1cddf69551c", new Class[]{Long.TYPE},
                    Void.TYPE);
            return;
        }
        this.guiLoadTime = guiLoadTime;
    }

    public long getGuiLoadTime() {
        return guiLoadTime;
    }

    public void setTotalLoadTime(long totalLoadTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(totalLoadTime)}, this, changeQuickRedirect,
                false, "b499c8d998defdd0baa8364cb60a8d98", 4611686018427387904L,
                new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(totalLoadTime)}, this,
                    changeQuickRedirect, false, "b499c8d998defdd0baa8364cb60a8d98",
                    new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.totalLoadTime = totalLoadTime;
    }

    public long getTotalLoadTime() {
        return totalLoadTime;
    }

    public long getAppLoadTime() {
        return appLoadTime;
    }

    public void setAppLoadTime(long appLoadTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(appLoadTime)}, this, changeQuickRedirect,
                false, "02098c099c135de76a6987051dc81142", 4611686018427387904L,
                new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(appLoadTime)}, this,
                    changeQuickRedirect, false, "02098c099c135de76a6987051dc81142",
                    new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.appLoadTime = appLoadTime;
    }

    @Override
    public JSONObject toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "abf31263621d5884424dc5461ebb4159", 4611686018427387904L,
                new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "abf31263621d5884424dc5461ebb4159", new Class[0], JSONObject.class);
        }
        // Produces {"type":"timer","metrics":{...},"tags":{"pageName":...,"network":...}}. For
        // example, gui 300, total 900 and app 0 give metrics with only mobile.view.gload 300 and
        // mobile.view.tload 900.
        JSONObject json = new JSONObject();
        try {
            json.put("type", "timer");
            JSONObject metrics = new JSONObject();
            // Only positive durations are written, so a measurement with one missing part still
            // sends its other metrics.
            if (getGuiLoadTime() > 0) {
                metrics.put("mobile.view.gload",
                        getGuiLoadTime());
            }
            if (getTotalLoadTime() > 0) {
                metrics.put("mobile.view.tload",
                        getTotalLoadTime());
            }
            if (getAppLoadTime() > 0) {
                metrics.put("mobile.view.pload",
                        getAppLoadTime());
            }

            json.put("metrics", metrics);
            JSONObject tags = new JSONObject();
            // A null name makes JSONObject.put remove the pageName key rather than store a value.
            tags.put("pageName", name);
            // The network tag comes from NetTypeUtil.getNetTpye at the moment toJson runs, not
            // when the measurement was taken.
            tags.put("network", NetTypeUtil.getNetTpye());
            json.put("tags", tags);
        } catch (JSONException e) {
            //empty
        }
        // If a put throws JSONException, the partly filled object built so far is still returned
        // instead of null.
        return json;
    }
}
