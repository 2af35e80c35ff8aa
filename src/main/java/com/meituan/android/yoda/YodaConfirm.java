// Stand-in for the Yoda verification service (captcha/face/SMS check by a server that can't be had): every verification answers as not verified (not the original).
package com.meituan.android.yoda;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;

/**
 * Entry point of a Yoda verification: getInstance for an activity and the caller's listener,
 * optionally registerBusinessUIConfig, then startConfirm with the request code the server gave.
 * Without the verification service no check can be passed, so each verification started here is
 * answered through the listener's onError, never through onYodaResponse.
 */
public final class YodaConfirm {

    static final String UNAVAILABLE_MESSAGE = "验证服务不可用";

    private final FragmentActivity activity;
    private final YodaResponseListener listener;
    private YodaSdkConfig businessUIConfig;

    private YodaConfirm(FragmentActivity activity, YodaResponseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static YodaConfirm getInstance(FragmentActivity activity, YodaResponseListener listener) {
        return new YodaConfirm(activity, listener);
    }

    public YodaConfirm registerBusinessUIConfig(YodaSdkConfig config) {
        this.businessUIConfig = config;
        return this;
    }

    /** Starts the verification of requestCode; it is answered as not verified. */
    public void startConfirm(String requestCode) {
        notVerified(requestCode, listener);
    }

    /** Verification asked for by a network interceptor; answered as not verified. */
    public static void interceptConfirm(Context context, String requestCode, YodaResponseListener listener) {
        notVerified(requestCode, listener);
    }

    /** Whether requests may announce that they can take an intercepted verification: not here. */
    public static boolean isInterceptReady() {
        return false;
    }

    public static String getVersion() {
        return YodaBuildConfig.VERSION_NAME;
    }

    /** Filter of concurrent verification starts; with no verification running there is nothing to filter. */
    static void _lambda$getConcurrencyInvokeFilter$0(YodaConfirm confirm, Object obj) {
    }

    /** The answer comes on the main thread after the call returns, as a finished verification would. */
    private static void notVerified(final String requestCode, final YodaResponseListener listener) {
        if (listener == null) {
            return;
        }
        final Error error = new Error(YodaConstants.unknownErrorCode, UNAVAILABLE_MESSAGE);
        error.requestCode = requestCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(requestCode, error);
            }
        });
    }
}
