/*
 * Answers a JS bridge call with the current value of the shared static resultCode, after first
 * reporting the call to the performance bridge. The handler reads resultCode but never writes it,
 * so JS receives whatever value was last stored there. Building the JSON and calling back happen
 * in one try block, so any failure becomes an error callback instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import android.support.annotation.Keep;

import com.facebook.common.logging.FLog;
import com.meituan.android.mrn.module.jshandler.MRNBaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import org.json.JSONObject;

/**
 * 获取Bundle下载请求状态，以 {"data": {"resultCode": ..., "type": "mrn"}} 回调给 JS
 */
@Keep
public class GetBundleDownloadRequestStateHandler extends MRNBaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that a value written on another thread is seen by the next exec(); it starts at
     * -1, which is what JS receives if nothing has set it.
     */
    public static volatile int resultCode = -1;

    static {
        Paladin.record(5543549455537279876L);
    }

    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.getBundleDownloadRequestState");
        try {
            JSONObject resultMap = new JSONObject();
            resultMap.put("resultCode", resultCode);
            resultMap.put("type", "mrn");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", resultMap);
            jsCallback(jsonObject);
        } catch (Exception e) {
            jsCallbackErrorMsg(e.getMessage());
            FLog.d("GetBundleDownloadRequestStateHandler", e.getMessage(), e);
        }
    }

    @Override
    public String getSignature() {
        return "Al8+ONe5+cuKOxtVwst1quZwMqaDkM7qE4mgCDElASQSTeK8DPqiPfAzVc2bqqzXx5B16dpi99oijVASoYPVdg==";
    }
}
