/*
 * Static screen-capture handlers, each taking a context, JSON params and a Callback2 and answering
 * through that callback: one reports the capture SDK build type, one starts a capture and one
 * stops it. Start and stop share the static activeCapture field. Results go out as
 * BossWifiResponse through onSuccess. Exceptions caught at the top of each handler become onError
 * with code -1 and the exception message. On the normal paths a null callback is skipped.
 */
package com.meituan.android.pin.bosswifi.knb;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.knb.impl.BossWifiResponse;
import com.meituan.android.pin.bosswifi.knb.impl.IPinKnbInterface;
import com.meituan.android.pin.bosswifi.screen.capture.CaptureCallback;
import com.meituan.android.pin.bosswifi.screen.capture.CaptureConfig;
import com.meituan.android.pin.bosswifi.screen.capture.ScreenCaptureController;
import com.meituan.android.pin.bosswifi.screen.capture.ScreenCaptureError;
import com.meituan.android.pin.bosswifi.screen.capture.ScreenCaptureModel;
import com.meituan.android.pin.bosswifi.screen.capture.ScreenCaptureUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class KnbImpl {
    public static final String KNB_IMPL_TAG = "KNBImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6273334710190047998L);
    }

    /**
     * Holds the most recently started capture. stopScreenCapture can reach only this controller,
     * so starting again first stops the controller that an earlier start set.
     */
    public static ScreenCaptureController activeCapture;

    /**
     * Sends a success response whose data map holds the ScreenCaptureUtils.getSdkBuildType() value
     * under result; with a null callback the value is read and dropped.
     */
    public static void getSdkBuildType(Context context, JSONObject params, IPinKnbInterface.Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{context, params, callback}, null, changeQuickRedirect, true, "4e9b194466e5a9b0311e7bf574ca76df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, params, callback}, null, changeQuickRedirect, true, "4e9b194466e5a9b0311e7bf574ca76df");
            return;
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("result", ScreenCaptureUtils.getSdkBuildType());
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(map));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager",KNB_IMPL_TAG + "getSdkBuildType error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * @param params timeout :超时时间
     */
    public static void startScreenCapture(Context context, JSONObject params, IPinKnbInterface.Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{context, params, callback}, null, changeQuickRedirect, true, "32b9101198d9555a00ef9c46cddbf3c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, params, callback}, null, changeQuickRedirect, true, "32b9101198d9555a00ef9c46cddbf3c0");
            return;
        }
        try {
            // Only a FragmentActivity can start a capture. Any other context gets onError(-1,
            // "context is not FragmentActivity") and leaves activeCapture and any running capture
            // untouched.
            if (context instanceof FragmentActivity) {
                // timeout falls back to 20 * 1000 = 20000 when the key is missing or not numeric;
                // a page value of 5000 is passed on as 5000. A null params throws
                // NullPointerException here, which the outer catch turns into onError with code
                // -1.
                long timeout = params.optLong("timeout",20 * 1000L);
                CaptureConfig.Builder configBuilder = new CaptureConfig.Builder().setTimeoutMillis(timeout);
                FragmentActivity activity = (FragmentActivity) context;
                if (activeCapture != null) {
                    activeCapture.stopCapture();
                    activeCapture = null;
                }
                // The callback and config are attached before startCapture is called, and
                // activeCapture is assigned first, so a stop request during the capture finds this
                // controller.
                activeCapture = ScreenCaptureController.create(activity)
                        .setCaptureCallback(new CaptureCallback() {
                            @Override
                            public void onCaptured(ScreenCaptureModel d1) {
                                if (PatchProxy.isSupport(new Object[]{d1}, this, changeQuickRedirect, false, "99571e2e1b06823d23afde8319893144", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{d1}, this, changeQuickRedirect, false, "99571e2e1b06823d23afde8319893144");
                                    return;
                                }
                                try {
                                    LogUtils2.error("PinWifiManager","onSuccess = " + d1);
                                    if (callback != null) {
                                        // The captured model goes to the page inside
                                        // BossWifiResponse.success; an exception while building or
                                        // sending it is answered with onError(-1, "json error").
                                        callback.onSuccess(BossWifiResponse.success(d1));
                                    }
                                } catch (Exception e) {
                                    LogUtils2.error("PinWifiManager",KNB_IMPL_TAG + "connectWifi onFail error = " + e.getMessage());
                                    callback.onError(-1, "json error");
                                }
                            }

                            @Override
                            public void onError(ScreenCaptureError e1) {
                                if (PatchProxy.isSupport(new Object[]{e1}, this, changeQuickRedirect, false, "423825c392c5d7fe43b128358f7114b8", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{e1}, this, changeQuickRedirect, false, "423825c392c5d7fe43b128358f7114b8");
                                    return;
                                }
                                try {
                                    if (callback != null) {
                                        // Capture errors reach the caller through onSuccess, as
                                        // BossWifiResponse.error with the error's code and
                                        // message. Through the bridge handler the page therefore
                                        // sees them in the response body, not through
                                        // jsCallbackError.
                                        callback.onSuccess(BossWifiResponse.error(e1.getCode(), e1.getMessage()));
                                    }
                                } catch (Exception e) {
                                    LogUtils2.error("PinWifiManager",KNB_IMPL_TAG + "connectWifi onFail error = " + e.getMessage());
                                    callback.onError(-1, "json error");
                                }
                            }
                        })
                        .setCaptureConfig(configBuilder.build());
                activeCapture.startCapture();
            } else {
                if (callback != null) {
                    callback.onError(-1, "context is not FragmentActivity");
                }
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager",KNB_IMPL_TAG + "startScreenCapture error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Reports success whether or not a capture was running. A set activeCapture is stopped and
     * cleared first, and then the callback gets a map holding a fixed result string.
     */
    public static void stopScreenCapture(Context context, JSONObject params, IPinKnbInterface.Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{context, params, callback}, null, changeQuickRedirect, true, "472135193901288f7bfeadbcc49ca861", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, params, callback}, null, changeQuickRedirect, true, "472135193901288f7bfeadbcc49ca861");
            return;
        }
        try {
            if (activeCapture != null) {
                activeCapture.stopCapture();
                activeCapture = null;
            }
            if (callback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("result", "wme");
                callback.onSuccess(BossWifiResponse.success(map));
            }
        } catch (Exception e) {
            LogUtils2.error("PinWifiManager",KNB_IMPL_TAG + "stopScreenCapture error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }
}
