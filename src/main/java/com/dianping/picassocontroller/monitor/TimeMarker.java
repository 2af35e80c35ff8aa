/*
 * Keeps named timestamps in milliseconds and reports how long passed between two of them. Callers
 * mark steps with addStep, either at the current wall-clock time or at a given timestamp. They
 * then read the marks back with getStep, containStep or popStep, or get a duration from
 * getCostTime. All state lives in the steps map, so recording a name again replaces its earlier
 * time.
 */
package com.dianping.picassocontroller.monitor;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class TimeMarker {
    /**
     * The string values, not the constant names, are the keys stored in steps, so this constant
     * records under "TM_ActivityStart".
     */
    public static final String Step_TM_PageStart = "TM_ActivityStart";
    public static final String Step_TM_LoadJSEnd = "TM_LoadJsEnd";
    public static final String Step_TM_PageEnd = "TM_ActivityEnd";

    public static final String Step_TM_FirstRequestStart = "TM_FirstRequestStart";
    public static final String Step_TM_FirstRequestEnd = "TM_FirstRequestEnd";

    public static final String Step_pageStart = "pageStart";
    public static final String Step_pageLoaded = "pageLoaded";
    public static final String Step_getJsStart = "getJsStart";
    public static final String Step_getJsEnd = "getJsEnd";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps step name to a time in milliseconds; it is public, so outside code can change the
     * entries directly.
     */
    public HashMap<String, Long> steps = null;

    static {
        Paladin.record(3678445219399844070L);
    }

    public TimeMarker() {
        steps = new HashMap<>();
    }

    public void addStep(String stepName) {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // accessDispatch and returns without running the body below.
        if (PatchProxy.isSupport(new Object[]{stepName}, this, changeQuickRedirect, false, "c55fd8e9066c27a15ab517d9e6f210f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stepName}, this, changeQuickRedirect, false, "c55fd8e9066c27a15ab517d9e6f210f1");
            return;
        }
        // Uses the wall clock, so a clock change between two steps can make the later step read
        // earlier; getCostTime then returns 0.
        steps.put(stepName, System.currentTimeMillis());
    }

    public void addStep(String stepName, long timestamp) {
        if (PatchProxy.isSupport(new Object[]{stepName, new Long(timestamp)}, this, changeQuickRedirect, false, "7a598a66f81b0d039cbdb82855fc6f57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stepName, new Long(timestamp)}, this, changeQuickRedirect, false, "7a598a66f81b0d039cbdb82855fc6f57");
            return;
        }
        // Mixing timestamps from another clock with times from addStep(String) makes getCostTime
        // differences meaningless.
        steps.put(stepName, timestamp);
    }

    public long getStep(String stepName) {
        if (PatchProxy.isSupport(new Object[]{stepName}, this, changeQuickRedirect, false, "fd0fa4e61114c9506fd51be4cc3944db", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{stepName}, this, changeQuickRedirect, false, "fd0fa4e61114c9506fd51be4cc3944db")).longValue();
        }
        // An unrecorded step gives 0, which callers cannot tell apart from a step stored at time
        // 0.
        return (containStep(stepName)) ? steps.get(stepName) : 0;
    }

    public Long popStep(String stepName) {
        if (PatchProxy.isSupport(new Object[]{stepName}, this, changeQuickRedirect, false, "b1aed57c9631db4ba1899334e1d61ebe", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{stepName}, this, changeQuickRedirect, false, "b1aed57c9631db4ba1899334e1d61ebe");
        }
        // Returns null if the step was never recorded; after removal, getCostTime calls naming
        // this step return 0.
        return steps.remove(stepName);
    }

    public long getCostTime(String startStepName, String endStepName) {
        if (PatchProxy.isSupport(new Object[]{startStepName, endStepName}, this, changeQuickRedirect, false, "5911a1f864a78b08d7a87c0acdacfd91", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{startStepName, endStepName}, this, changeQuickRedirect, false, "5911a1f864a78b08d7a87c0acdacfd91")).longValue();
        }
        // Null or empty names return 0 before the map is read.
        if (TextUtils.isEmpty(startStepName) || TextUtils.isEmpty(endStepName)) {
            return 0;
        }
        Long startTime = steps.get(startStepName);
        Long endTime = steps.get(endStepName);
        // Missing steps and negative spans both give 0; for example, start 1000 and end 1250 gives
        // 250, but start 1250 and end 1000 gives 0.
        if (startTime == null || endTime == null || endTime - startTime < 0) {
            return 0;
        }
        return endTime - startTime;
    }

    public boolean containStep(String stepName) {
        if (PatchProxy.isSupport(new Object[]{stepName}, this, changeQuickRedirect, false, "9a8166e25ff011aeb8744812f7e2c3a9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{stepName}, this, changeQuickRedirect, false, "9a8166e25ff011aeb8744812f7e2c3a9")).booleanValue();
        }
        return steps.containsKey(stepName);
    }
}
