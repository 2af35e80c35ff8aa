// Stand-in for the client of the Yoda verification service (a server that can't be had): every request is answered with an error, so no verification passes (not the original).
package com.meituan.android.yoda.network;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;

import java.util.Map;

/**
 * Requests of the verify pages to the verification service: the page info of a verification
 * (fetchInfo), a captcha image (requestCaptcha), sending the user a code (sendCode) and the check of what the user entered (verify). Without the service each request
 * is answered, on the main thread after the call returns, with onError.
 */
public final class NetworkManager {

    static final String UNAVAILABLE_MESSAGE = "验证服务不可用";

    private static final NetworkManager INSTANCE = new NetworkManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void fetchInfo(String requestCode, int type, Map<String, String> params, RequestCallback<YodaResult> callback) {
        unavailable(requestCode, callback);
    }

    public void sendCode(String requestCode, int type, Map<String, String> params, RequestCallback<YodaResult> callback) {
        unavailable(requestCode, callback);
    }

    /** A new captcha image for requestCode. */
    public void requestCaptcha(String requestCode, String requestContext, RequestCallback<CaptchaResult> callback) {
        unavailable(requestCode, callback);
    }

    public void verify(String requestCode, int type, Map<String, String> params, RequestCallback<YodaResult> callback) {
        unavailable(requestCode, callback);
    }

    private <T> void unavailable(final String requestCode, final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        final Error error = new Error(YodaConstants.unknownErrorCode, UNAVAILABLE_MESSAGE);
        error.requestCode = requestCode;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(requestCode, error);
            }
        });
    }

    /** A captcha image and the title shown over it. */
    public static final class CaptchaResult {
        public Bitmap image;
        public String title;
    }
}
