/*
 * Answers a web page's question about notification access through the app's JS bridge. exec reads
 * the boolean readOnly argument. When it is true, exec replies at once with a granted flag taken
 * from the keep-alive state. Otherwise it turns on the notification listener and opens the system
 * notification listener settings screen for a result. When that screen returns with request code
 * 1300, onActivityResult checks the state again and sends the same kind of reply.
 */
package com.sankuai.meituan.health.knb;

import android.app.Activity;
import android.content.Intent;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.KeepAliveNotificationUtil;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * KNB权限请求类
 * <p>
 * <p>
 * 1. 请求权限
 * 2. 返回权限
 */
public class HealthKNBNotificationPermission extends BaseJsHandler {

    public static final String TAG = "HealthKNBNotificationPermission";

    /**
     * Request code that links the settings screen started in requestGrantNotificationPermission to
     * the check in onActivityResult, so both must use this same value.
     */
    public static final int REQUEST_GRANT_NOTIFICATION_PERMISSION = 1300;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2273924773085378552L);
    }

    @Override
    public void exec() {
        // Without a host activity there is nothing to check or launch, so the call ends and the
        // page gets no callback.
        Activity activity = this.jsHost().getActivity();
        if (activity == null) {
            return;
        }
        try {
            JSONObject data = jsBean().argsJson;
            // getBoolean throws JSONException when readOnly is missing or not a boolean, and the
            // catch below only logs it, so the page then gets no reply.
            boolean readOnly = data.getBoolean("readOnly");
            // 检查通知栏权限是否开启
            boolean isGranted = isGrantNotificationPermission(activity);
            if (readOnly) { // 只检查权限
                // 回调h5是否开启通知栏权限
                handleCallBackIsGranted(isGranted);
            } else {// 请求弹出通知栏权限
                // 通知栏请求权限需要用户主动去设置页打开，弹出权限进行引导设置页
                requestGrantNotificationPermission(activity, REQUEST_GRANT_NOTIFICATION_PERMISSION);
            }
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
    }

    private void handleCallBackIsGranted(boolean isGranted) {
        // The flag is packed as a Byte of 1 or 0 to go through the PatchProxy check.
        Object[] params = {new Byte(isGranted ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = HealthKNBNotificationPermission.changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // local callback below is skipped.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "afa0d6c5a3d698f290c4b2bfacd50159",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "afa0d6c5a3d698f290c4b2bfacd50159");
            return;
        }
        // 回调h5是否开启权限
        try {
            JSONObject args = new JSONObject();
            // The page reads the result under the key granted, for example {"granted":true}.
            args.put("granted", isGranted);
            jsCallback(args);
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
    }

    /**
     * 检查是否开启通知栏开启
     *
     * @param activity activity
     * @return boolean
     */
    private boolean isGrantNotificationPermission(Activity activity) {
        Object[] params = {activity};
        ChangeQuickRedirect changeQuickRedirect = HealthKNBNotificationPermission.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "44872f8a9eba5fb133b3a17966a25972",
                4611686018427387904L)) {
            // A redirected call takes its result from accessDispatch, cast to Boolean.
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false,
                    "44872f8a9eba5fb133b3a17966a25972");
        }
        // 通知栏权限开启
        return KeepAliveManager.isKeepAliveActive(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are handled only by the base class.
        if (requestCode == REQUEST_GRANT_NOTIFICATION_PERMISSION) {
            Activity activity = jsHost().getActivity();
            if (activity == null) {
                return;
            }
            // 返回是否允许通知权限
            handleCallBackIsGranted(isGrantNotificationPermission(activity));
        }
    }

    /**
     * 通知栏请求权限
     *
     * @param activity    activity
     * @param requestCode 请求code
     */
    public void requestGrantNotificationPermission(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        // 开启监听通知栏
        KeepAliveNotificationUtil.setListenerEnabled(activity, true);
        Intent intent;
        try {
            // A finishing activity does not start the settings screen, so no result and no
            // callback follow.
            if (activity.isFinishing()) {
                return;
            }
            // Any exception while starting the screen, such as no matching settings activity, is
            // logged, and no callback is sent.
            intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            KeepAliveUtils.logError("KeepAliveNotificationUtil", e);
        }
    }

    @Override
    public String getSignature() {
        return "EYblmcHitnzIbYrxWs3cfXHohNiLe3N36CVupt30J+T73V1yg+QAI6BmmEfsuX1h0a872qQUdLZtVdsgmMFBsQ==";
    }
}
