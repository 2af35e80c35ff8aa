/*
 * Encrypts the data string sent by the web page with PrivacyEncryptor and returns the result as
 * encryptData. An empty or absent data value answers "no data". Any exception while encrypting or
 * building the JSON is logged with its stack trace and answered with "encrypt fail".
 */
package com.sankuai.wme.knb.handler;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.encryption.tte.PrivacyEncryptor;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * 加密工具
 */
@Deprecated
public class WaimaieEncryptRiskDataHandler extends TakeoutBaseJsHandler {

    public static final String TAG = "WaimaieEncryptRiskDataHandler";

    @Override
    public void exec() {
        try {

            PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.encryptRiskData");

            // optString returns an empty string for a missing key, so the empty check covers both
            // absent and empty data.
            String data = jsBean().argsJson.optString("data");
            if (TextUtils.isEmpty(data)) {
                jsCallbackErrorMsg("no data");
                return;
            }

            String encrypt = PrivacyEncryptor.getInstance().encrypt(data);
            JSONObject resultJson = new JSONObject();
            resultJson.put("encryptData", encrypt);
            jsCallback(resultJson);

        } catch (Exception e) {
            AppLogger.logError(TAG, Log.getStackTraceString(e));
            jsCallbackErrorMsg("encrypt fail");
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7027130739455877544L);
    }
}
