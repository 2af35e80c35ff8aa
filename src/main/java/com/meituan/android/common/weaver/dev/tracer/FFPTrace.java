/*
 * Handles a JavaScript bridge call that carries trace events from a web page. Each object in the
 * "traceData" array of the call's arguments becomes a TraceEvent, is stamped with this process's
 * id and is passed to the global tracer, but only when that tracer is an AbstractTracer. Any
 * exception stops the loop and sends its message back to the page instead of the success callback.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.os.Process;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.tracer.ITracer;
import com.meituan.android.paladin.Paladin;

import org.json.JSONArray;
import org.json.JSONObject;

public class FFPTrace extends BaseJsHandler {
    static {
        Paladin.record(-4893356286445476112L);
    }

    @Override
    public void exec() {
        try {
            JSONObject jsonObject = jsBean().argsJson;
            Logger.getLogger().d("ffp.webview_trace", jsonObject);
            JSONArray jsonArray = jsonObject.optJSONArray("traceData");
            ITracer tracer = Weaver.sTracer;
            if (jsonArray != null && tracer instanceof AbstractTracer) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);

                    TraceEvent traceEvent = new TraceEvent();
                    traceEvent.fromJSON(jsonObject);
                    // The pid is set after fromJSON, so the id of this process replaces any value
                    // the parsing set.
                    traceEvent.setPid(Process.myPid());
                    ((AbstractTracer) tracer).traceEvent(traceEvent);
                }
            }
            // Also reached when traceData is absent or the tracer type does not match, so the page
            // gets success with nothing traced.
            jsCallback();
        } catch (Throwable e) {
            e.printStackTrace();
            jsCallbackErrorMsg(e.getMessage());
        }
    }
}
