/*
 * Holds the page name, URL, template key and FMP type for one Picasso diagnose event. Both
 * constructors are private, so instances can only be made inside this class. Construction writes
 * one debug log line with the page name and start time.
 */
package com.meituan.hotel.android.hplus.diagnoseTool.picasso;

import android.util.Log;

import java.util.HashMap;

/**
 * Picasso 诊断的事件模型
 */
public class PicassoDiagnoseEvent {

    /**
     * Field initializers run before the constructor body, so logTag is already set when the
     * constructor logs with it.
     */
    public String logTag = PicassoDiagnoseEvent.class.getSimpleName();
    public String fmpType;
    public String url;
    public String templateKey;
    public String pageName;

    private PicassoDiagnoseEvent(String pageName, long eventStartTime) {
        Log.d(logTag, "【trimVersion】PicassoDiagnoseEvent() called with: pageName = [" + pageName + "], eventStartTime = [" + eventStartTime + "]");

    }

    private PicassoDiagnoseEvent(String pageName) {
        // Delegates with a start time of 0, so the log line shows eventStartTime = [0].
        this(pageName, 0);
    }

    private PicassoDiagnoseEvent putInfo(int eventName, long eventEndTime, HashMap<String, String> extraMap) {

        return this;
    }

    private PicassoDiagnoseEvent putExtras(int eventName, HashMap<String, String> extraMap) {

        return this;
    }

    private void report(){

    }

    private long getDuration(){

        return 0;
    }
}
