package com.meituan.msc.jse.bridge;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeTrace implements IBridgeTrace {
    public static final String TAG = "BridgeTrace";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No-op tracer: instant ignores every name, and the getter returns null rather than an empty
     * JSON string.
     */
    public static final IBridgeTrace DO_NOTHING_TRACE = new IBridgeTrace() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void instant(String sectionName) {

        }

        @Override
        public final String getAllTimeStampsJsonString() {
            return null;
        }
    };
    static {
        Paladin.record(8371750046513708093L);
    }

    /**
     * 注意这里要用同一个JSONObject，通过 instant 多次put以后，
     * 可以通过 getAllTimeStampsJsonString 获取到所有的时间戳
     */
    public final JSONObject jsonObject = new JSONObject();

    @Override
    public synchronized void instant(String sectionName) {
        if (!TextUtils.isEmpty(sectionName)) {
            try {
                // put replaces any earlier entry, so a repeated section name keeps only its latest
                // time.
                jsonObject.put(sectionName, System.currentTimeMillis());
            } catch (JSONException e) {
                ReporterLogger.error(TAG, e, "sectionName:", sectionName, "instant fail!");
            }
        }
    }

    @Override
    public synchronized String getAllTimeStampsJsonString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BridgeTrace.changeQuickRedirect;
        // When PatchProxy.isSupport accepts this call, the result comes from accessDispatch and
        // the JSON object is not read.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b929d27c855250938b6f9b5bf75a6220",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b929d27c855250938b6f9b5bf75a6220");
        }
        return jsonObject.toString();
    }
}
