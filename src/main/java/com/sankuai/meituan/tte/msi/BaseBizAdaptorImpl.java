/*
 * Serves the MSI encrypt API, turning a plaintext into Base64 ciphertext through TTE. On the first
 * call it reads the "TTEEncryption" Horn config and registers a listener for it. That config can
 * switch the feature off through the static disabled flag, which all instances and threads share.
 * Each call then checks the flag and the plaintext encoding, builds a TTE from the request
 * parameters, and encrypts. Every failure goes to callback.onFail with ERROR_CODE.
 */
package com.sankuai.meituan.tte.msi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.tte.base.EncryptParam;
import com.meituan.msi.tte.base.EncryptResponse;
import com.meituan.msi.tte.base.IBaseBizAdaptor;
import com.sankuai.meituan.crypto.TTE;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBizAdaptorImpl extends IBaseBizAdaptor {

    /**
     * One code is used for every failure, so callers tell causes apart only by the message.
     */
    public static final int ERROR_CODE = 10000;

    static {
        Paladin.record(6530107117534783521L);
    }

    @Override
    public final void doEncrypt(ApiRequest2 request, EncryptParam param, Callback2<EncryptResponse> callback) {
        try {
            // Must run before the disabled check, so the cached remote config already applies on
            // the very first call.
            initHorn(request);
            if (disabled) {
                callback.onFail(ERROR_CODE, "disabled");
                return;
            }
            // A null or empty plaintext skips encryption and succeeds with that same value as the
            // ciphertext.
            if (TextUtils.isEmpty(param.plaintext)) {
                callback.onSuccess(buildResponse(param.plaintext));
                return;
            }
            byte[] plaintextBytes;
            final String encoding = param.plaintextEncoding;
            // The encoding must be exactly "string" or "base64"; null or any other value fails
            // with "unknown encoding".
            if ("string".equals(encoding)) {
                plaintextBytes = param.plaintext.getBytes();
            } else if ("base64".equals(encoding)) {
                try {
                    plaintextBytes = decodeBase64(param.plaintext);
                } catch (IllegalArgumentException e) {
                    callback.onFail(ERROR_CODE, "base64 decode failed: " + e.getMessage());
                    return;
                }
            } else {
                callback.onFail(ERROR_CODE, "unknown encoding: " + encoding);
                return;
            }
            // The requesting activity serves as the TTE context, and biz is passed through to the
            // config.
            TTE tte = createTte(param, request.getActivity(), param.biz);
            String ciphertext = encodeBase64(tte.encrypt(plaintextBytes));
            callback.onSuccess(buildResponse(ciphertext));
        } catch (Throwable tr) {
            callback.onFail(ERROR_CODE, tr.getMessage());
        }
    }

    /**
     * Written by the Horn callback and read on every call; volatile makes the latest write visible
     * across threads.
     */
    public static volatile boolean disabled = false;
    public static volatile boolean hornInitialized = false;
    public static final String HORN_KEY = "TTEEncryption";

    /**
     * Synchronized, and the flag is set only at the end, so concurrent first calls initialise Horn
     * and register the listener just once.
     */
    private static synchronized void initHorn(ApiRequest2 call) {
        if (hornInitialized) {
            return;
        }
        Horn.init(call.getActivity().getApplication());
        HornCallback hornCallback = new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // Only a changed, non-empty payload is applied. Malformed JSON leaves the current
                // flag as it is. A payload without the key sets disabled to false.
                if (b && !TextUtils.isEmpty(s)) {
                    try {
                        JSONObject json = new JSONObject(s);
                        setDisabled(json.optBoolean("tte.msi.disabled", false));
                    } catch (JSONException e) {
                        // ignore
                    }
                }
            }
        };
        // Replays the cached config synchronously before registering, so the flag reflects the
        // last known value without waiting for an update. An empty or null cache leaves it
        // unchanged.
        hornCallback.onChanged(true, Horn.accessCache(HORN_KEY));
        Horn.register(HORN_KEY, hornCallback);
        hornInitialized = true;
    }

    public static boolean setDisabled(boolean s) {
        disabled = s;
        return s;
    }

    private static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }

    private static EncryptResponse buildResponse(String ciphertext) {
        EncryptResponse response = new EncryptResponse();
        response.ciphertext = ciphertext;
        return response;
    }

    private static TTE createTte(EncryptParam param, Context context, String biz) {
        // Only "sm" and "test" pick the non-default values; null or anything else gives FIPS and
        // PROD. Here "test" takes effect in any build type.
        TTE.CipherSuite cipherSuite = "sm".equals(param.cipherSuite) ? TTE.CipherSuite.SM : TTE.CipherSuite.FIPS;
        TTE.Env env = "test".equals(param.env) ? TTE.Env.TEST : TTE.Env.PROD;
        TTE.Config.Builder c = TTE.Config.builder();
        c.cipherSuite = cipherSuite;
        c.env = env;
        c.biz = biz;
        return TTE.create(context, c.build());
    }
}
