/*
 * Exposes a React Native bridge module that lets JS start a report on a customer comment and hear
 * back when a report succeeds. reportComment validates the id, logs a click, fetches report
 * reasons and saves them through SpManager, then hands off to doReport. doReport runs a precheck
 * request and, on success, opens ReportReasonDialog for the comment and resolves the promise with
 * an empty string; an error from either request rejects it. Because the constructor registers the
 * module as an activity event listener, an activity result with request code 5001 and RESULT_OK
 * makes sendNotify emit reportCommentSuccess to JS.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.customer;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.dialog.ReportReasonDialog;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.ReportPreCheckService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.AppLogger;

public class WMBCustomerModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Name JS uses to look up this module; it also prefixes the call names passed to
     * PerfReportBridgeUtil.
     */
    public static final String MODULE_NAME = "WMBCustomerBridge";

    public static final String TAG = "WMBCustomerModule";

    /**
     * Event name emitted through RCTDeviceEventEmitter once onActivityResult sees request code
     * 5001 with RESULT_OK.
     */
    public static final String REPORT_COMMENT_SUCCESS = "reportCommentSuccess";

    static {
        Paladin.record(8895695794164984838L);
    }

    public WMBCustomerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registering here is what routes activity results into onActivityResult; without it the
        // success event would never be emitted.
        getReactApplicationContext().addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void reportComment(final String commentId, final Promise promise) {
        // The bridge call is recorded before validation, so calls rejected for an empty id are
        // still counted.
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + ".reportComment");
        // A null or empty id rejects at once, with no click log and no network request.
        if (TextUtils.isEmpty(commentId)) {
            reject(promise, new IllegalArgumentException(" commentId is Empty"));
            return;
        }
        reportClickCommentReport();
        ResponseSubscriber<ReportReasonResponse> subscriber = new ResponseSubscriber<ReportReasonResponse>() {
            @Override
            public void onSuccess(ReportReasonResponse reportReasonResponse) {
                // The reasons are saved before the precheck starts, and doReport runs only when
                // both the response and its data are non-null.
                if (reportReasonResponse != null && reportReasonResponse.data != null) {
                    SpManager.getInstance().save(reportReasonResponse.data);
                    doReport(commentId, promise);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<ReportReasonResponse> errorResponse) {
                super.handleError(errorResponse);
                reject(promise, new NetworkErrorException("server response error"));
            }
        };
        ReportReasonService service = WMNetwork.getService(ReportReasonService.class);
        // Both requests are tagged with the identity of whichever activity is current when they
        // are sent.
        WMNetwork.sendRequest(service.request(), subscriber, ObjectIdentity.identityOf(getCurrentActivity()));
    }

    private void doReport(String commentId, Promise promise) {
        ResponseSubscriber<BaseResponse> subscriber = new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse reportPreCheckResponse) {
                // Returns without showing the dialog when there is no live activity to host it.
                if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
                    return;
                }
                new ReportReasonDialog(getCurrentActivity(), commentId).show();
                // The promise resolves right after the dialog is shown, so JS learns the dialog
                // opened, not that a report was submitted.
                resolve(promise, "");
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse> errorResponse) {
                super.handleError(errorResponse);
                reject(promise, new NetworkErrorException("server response error"));
            }
        };
        ReportPreCheckService service = WMNetwork.getService(ReportPreCheckService.class);
        WMNetwork.sendRequest(service.request(), subscriber, ObjectIdentity.identityOf(getCurrentActivity()));
    }

    private void reportClickCommentReport() {
        SeedManager.getInstance().pmLogger.savePmLog("", "click_comments_report", "click");
    }

    /**
     * A null promise is ignored, and an exception thrown by the promise is logged and reported to
     * MonitorManager2 under TAG rather than escaping into the network callback; resolve below
     * follows the same rule.
     */
    private void reject(Promise promise, Throwable e) {
        if (promise == null) {
            return;
        }
        try {
            promise.reject(e);
        } catch (Exception innerException) {
            AppLogger.logExceptionTagged(TAG, innerException);
            MonitorManager2.getInstance().reportException(innerException, TAG);
        }
    }

    private void resolve(Promise promise, String value) {
        if (promise == null) {
            return;
        }
        try {
            promise.resolve(value);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    private void sendNotify() {
        // Without a React context there is no JS module to emit to, so nothing is sent.
        if (getReactApplicationContext() == null) {
            return;
        }
        try {
            WritableMap map = Arguments.createMap();
            // JS listeners for reportCommentSuccess receive a map whose code field is 1.
            map.putInt("code", 1);
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(REPORT_COMMENT_SUCCESS, map);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results that arrive for a missing or finishing activity are dropped.
        if (activity == null || activity.isFinishing())
            return;
        // Only request code 5001 together with RESULT_OK triggers the event; every other result is
        // ignored.
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            sendNotify();
        }
    }

    /**
     * Required by ActivityEventListener; new intents are not used by this module.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }
}
