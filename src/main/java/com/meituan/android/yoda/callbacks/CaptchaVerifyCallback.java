package com.meituan.android.yoda.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.network.NetworkManager;
import com.meituan.android.yoda.retrofit.Error;

import java.util.HashMap;

/**
 * Sends the captcha the user typed for checking; the answer goes to the callback: the response
 * code of a passed check, or the error.
 */
public final class CaptchaVerifyCallback implements RequestCallback<YodaResult> {

    /** Verify type of the image captcha. */
    private static final int TYPE_CAPTCHA = 1;

    private final FragmentActivity activity;
    private final FragmentCallback callback;
    private final String captcha;
    private final String requestContext;

    public CaptchaVerifyCallback(FragmentActivity activity, FragmentCallback callback, String captcha, String requestContext) {
        this.activity = activity;
        this.callback = callback;
        this.captcha = captcha;
        this.requestContext = requestContext;
    }

    /** preRequestCode: the verification this captcha comes after, if any. */
    public void verify(String preRequestCode, String requestCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("captchacode", captcha);
        if (preRequestCode != null) {
            params.put("preRequestCode", preRequestCode);
        }
        if (requestContext != null) {
            params.put("requestContext", requestContext);
        }
        NetworkManager.getInstance().verify(requestCode, TYPE_CAPTCHA, params, this);
    }

    @Override
    public void onSuccess(String requestCode, YodaResult result) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Object responseCode = result.data != null ? result.data.get("response_code") : null;
        callback.onYodaResponse(requestCode, responseCode != null ? String.valueOf(responseCode) : null);
    }

    @Override
    public void onError(String requestCode, Error error) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        callback.onError(requestCode, error);
    }
}
