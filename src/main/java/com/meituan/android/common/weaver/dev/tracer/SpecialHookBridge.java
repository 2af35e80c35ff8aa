/*
 * Static hook entry points that receive a hooked call's arguments as an Object array and turn them
 * into Weaver tracer events. Launch steps and metric steps become instant marks, and each network
 * request becomes one section.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.support.annotation.Keep;

import com.meituan.android.common.weaver.interfaces.Weaver;

@Keep
public class SpecialHookBridge {
    public static void onWMRecordLaunchStep(Object[] args) {
        String launchId = (String) args[0];
        String tag = (String) args[2];
        // Keeps only the characters from index 40 onward of the launch id; an id shorter than 40
        // characters makes substring throw.
        Weaver.getTracer().traceInstant("ffp.hook." + tag + "-" + launchId.substring(40));
        System.out.println("FFP: Hook record Launch Step: " + tag);
    }

    public static void onRequestStart(Object[] args) {
        String url = (String) args[2];
        // Truncated to 60 characters to keep section names short; a null URL appears as "null" in
        // the name.
        if (url != null && url.length() > 60) {
            url = url.substring(0, 60);
        }
        Weaver.getTracer().beginSection("ffp.net:" + url);
    }

    public static void onRequestEnd(Object[] args) {
        Weaver.getTracer().endSection();
    }

    public static void onRecordStep(Object[] args) {
        // The identity hash of args[1] tells apart steps with the same name that were recorded by
        // different objects.
        String metrics = "ffp.metrics." + args[2] + "@" + System.identityHashCode(args[1]);
        Weaver.getTracer().traceInstant(metrics);
    }
}
