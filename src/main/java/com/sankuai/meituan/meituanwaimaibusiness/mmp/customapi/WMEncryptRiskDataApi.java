/*
 * Encrypts a caller-supplied risk-control string for the mini-program bridge and returns it as
 * {"encryptData": ...}. onInvoke casts the argument to WMRiskDataParams and records the call as
 * "encryptRiskData". It rejects empty data with "no data", then passes the string to the
 * PrivacyEncryptor singleton. Exceptions inside the try, including a null params object or a JSON
 * error, are logged with their stack trace and answered with "encrypt fail". The private
 * encryptRiskData method repeats these steps with typed parameters.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.annotation.Required;
import com.meituan.mmp.main.d;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.encryption.tte.PrivacyEncryptor;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * 对风控数据进行加密，返回加密后的字符串
 *
 * @see PrivacyEncryptor
 */

public class WMEncryptRiskDataApi extends ApiFunction {

    public static final String TAG = "WMEncryptRiskDataApi";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4866294884740136636L);
    }

    @Override
    public void onInvoke(String s, Object o, IApiCallback iApiCallback) {

        // The cast runs before the PatchProxy check and outside the try. An argument of another
        // type therefore throws ClassCastException to the caller instead of producing "encrypt
        // fail". A null argument casts fine and fails later, inside the try, when data is read.
        WMRiskDataParams riskDataParams = (WMRiskDataParams) o;
        if (PatchProxy.isSupport(new Object[]{s, riskDataParams, iApiCallback}, this, changeQuickRedirect, false, "ca4360900893482d32db1cebf34d2307", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s, riskDataParams, iApiCallback}, this, changeQuickRedirect, false, "ca4360900893482d32db1cebf34d2307");
            return;
        }

        try {
            PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "encryptRiskData");
            String data = riskDataParams.data;
            // TextUtils.isEmpty treats both null and "" as missing, so either one yields code -1
            // "no data" without calling the encryptor. The return stops execution so only this one
            // failure is sent.
            if (TextUtils.isEmpty(data)) {
                returnFail(-1, "no data", iApiCallback);
                return;
            }

            // 加密风控数据
            String encryptData = PrivacyEncryptor.getInstance().encrypt(data);

            JSONObject result = new JSONObject();
            // The encrypted string is stored under the key "encryptData". If encrypt returned
            // null, JSONObject.put with a null value leaves the key out of the result.
            result.put("encryptData", encryptData);
            returnSuccess(result, iApiCallback);
        } catch (Exception e) {
            AppLogger.logError(TAG, Log.getStackTraceString(e));
            returnFail(-1, "encrypt fail", iApiCallback);
        }
    }

    private void encryptRiskData(String apiName, WMRiskDataParams data, final IApiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{apiName, data, callback}, this, changeQuickRedirect, false, "ca4360900893482d32db1cebf34d2307", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{apiName, data, callback}, this, changeQuickRedirect, false, "ca4360900893482d32db1cebf34d2307");
            return;
        }
        try {
            PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "encryptRiskData");
            String need2EncryptData = data.data;
            if (TextUtils.isEmpty(need2EncryptData)) {
                returnFail(-1, "no data", callback);
                return;
            }

            // 加密风控数据
            String encryptData = PrivacyEncryptor.getInstance().encrypt(need2EncryptData);

            JSONObject result = new JSONObject();
            result.put("encryptData", encryptData);
            returnSuccess(result, callback);
        } catch (Exception e) {
            AppLogger.logError(TAG, Log.getStackTraceString(e));
            returnFail(-1, "encrypt fail", callback);
        }
    }

    protected static class WMRiskDataParams implements d {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Required
        public String data;

        public WMRiskDataParams() {
        }
    }
}
