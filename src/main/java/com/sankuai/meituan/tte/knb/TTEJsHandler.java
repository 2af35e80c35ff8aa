/*
 * Encrypts a plaintext for a web page through the JS bridge and returns the result as Base64
 * ciphertext. The call is first reported for performance tracking. The "params" argument is then
 * parsed into TTEData and checked. An environment and cipher suite are picked, and the plaintext
 * is turned into bytes. A new TTE instance encrypts them, and the result goes back through
 * jsCallback. Every failure is answered with an error message instead of a result.
 */
package com.sankuai.meituan.tte.knb;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.crypto.TTE;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public class TTEJsHandler extends TakeoutBaseJsHandler {
    public static final String TAG = "TTEJsHandler";

    static {
        Paladin.record(-6002474232388457731L);
    }

    @Override
    public void exec() {
        try {
            PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "tte.encrypt");
            // An absent "params" key yields an empty string; if Gson then returns null, the check
            // below rejects it.
            String params = jsBean().argsJson.optString("params", "");
            TTEData ttedata = new Gson().fromJson(params, TTEData.class);
            // All four fields must be non-empty, or the page gets "params error" and nothing is
            // encrypted.
            if (ttedata == null || TextUtils.isEmpty(ttedata.plaintext)
                    || TextUtils.isEmpty(ttedata.plaintextEncoding)
                    || TextUtils.isEmpty(ttedata.env)
                    || TextUtils.isEmpty(ttedata.cipherSuite)) {
                jsCallbackErrorMsg("params error");
                return;
            }

            // PROD and FIPS are the defaults; any env other than "test" and any suite other than
            // "sm" keep them, e.g. env "test" in a release build still encrypts against PROD.
            TTE.Env env = TTE.Env.PROD;
            TTE.CipherSuite cipherSuite = TTE.CipherSuite.FIPS;
            // the test environment is only honoured in debug builds
            if (AppEnv.isDebugMode()) {
                if ("test".equals(ttedata.env)) {
                    env = TTE.Env.TEST;
                }
            }
            if ("sm".equals(ttedata.cipherSuite)) {
                cipherSuite = TTE.CipherSuite.SM;
            }

            byte[] plaintextBytes;
            // Only the exact value "base64" is decoded; any other encoding is taken as text and
            // converted with the platform default charset. Malformed Base64 throws
            // IllegalArgumentException, which the catch below turns into "encrypt fail".
            if ("base64".equals(ttedata.plaintextEncoding)) {
                plaintextBytes = Base64.decode(ttedata.plaintext, Base64.NO_WRAP);
            } else {
                plaintextBytes = ttedata.plaintext.getBytes();
            }

            Context context = AppEnv.getAppContext();
            TTE.Config.Builder builder = TTE.Config.builder();
            builder.env = env;
            builder.cipherSuite = cipherSuite;
            // A fresh TTE is built on every call from the application context and the chosen
            // config.
            TTE tte = TTE.create(context, builder.build());
            byte[] ciphertextByte = tte.encrypt(plaintextBytes);
            String ciphertext = Base64.encodeToString(ciphertextByte, Base64.NO_WRAP);
            JSONObject result = new JSONObject();
            result.put("ciphertext", ciphertext);
            jsCallback(result);
        } catch (Exception e) {
            AppLogger.logError(TAG, Log.getStackTraceString(e));
            jsCallbackErrorMsg("encrypt fail");
        }
    }

    @Keep
    public static class TTEData {
        public String plaintext;
        public String plaintextEncoding;
        public String env;   // test, prod
        public String cipherSuite; // "sm", "fips"
        public String biz; // 业务方标识
    }
}
