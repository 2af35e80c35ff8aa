/*
 * Reports render-side UI command exceptions. The inherited builder turns each exception into JSON,
 * the caller's extra parameters are added, and the result is reported under one fixed metric name.
 * JSON failures while enriching are logged, not thrown.
 */
package com.meituan.msc.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.exception.ExceptionHandler;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RenderExceptionHandler extends ExceptionHandler {
    static {
        Paladin.record(-7756095269962450651L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    // extra parameters
    public Map<String, Object> extraParams;

    public RenderExceptionHandler(EngineContext engineContext, Map<String, Object> extraParams) {
        super(engineContext);
        Object[] objArr = {engineContext, extraParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch redirect accepts this constructor, the call is dispatched to it instead and
        // extraParams stays unassigned.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "10f5adbd2fed29ea101a4ee050ba44dd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "10f5adbd2fed29ea101a4ee050ba44dd");
        } else {
            this.extraParams = extraParams;
        }
    }

    @Override
    public final void handleException(Exception exception) {
        try {
            JSONObject jsonObject = buildExceptionJson(exception);
            // A null result means there is nothing to report, so the problem is only logged and no
            // report is sent.
            if (jsonObject == null) {
                ReporterLogger.logError("[MSCRenderExceptionHandler@handleException]", "jsonObject null");
                return;
            }

            if (extraParams != null && !extraParams.isEmpty()) {
                // Entries are written with put, so an extra key that already exists in the
                // exception JSON overwrites the built value.
                for (String key : extraParams.keySet()) {
                    jsonObject.put(key, extraParams.get(key));
                }
            }

            report(jsonObject, "msc.render.native.uicmd.error.count");
        } catch (JSONException e) {
            ReporterLogger.logException("[MSCRenderExceptionHandler@handleException]", e);
        }
    }
}
