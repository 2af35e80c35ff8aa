/*
 * Handles the scanQRCode bridge call. It reads needResult and sceneToken from the args, asks for
 * camera permission tied to that token, and, if granted, opens the scan page for a result with
 * request code 100. A denial is reported back right away with the error code and token. The
 * scanned code arrives later through onActivityResult, which forwards it only when the result is
 * OK, data is present and needResult was non-zero. The two instance fields carry the args from
 * exec to these later callbacks.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.utils.AppLogger;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;
import meituan.permission.PermissionDialogs;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ScanQRCodeJsHandler extends TakeoutBaseJsHandler {

    static {
        Paladin.record(-330806860657769584L);
    }

    public static String TAG      = TakeoutBaseJsHandler.class.getSimpleName();
    /**
     * Non-zero means the page wants the scanned code back; zero makes onActivityResult return
     * without a callback.
     */
    public        int    mNeedResult;
    public        String mSceneTokenId;

    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "scanQRCode");

        Activity activity = jsHost().getActivity();

        if (activity == null || !validateArgs()) {
            return;
        }

        JSONObject args = jsBean().argsJson;
        // If a field is missing, the exception is logged and the scan still starts, with any
        // unread field keeping its earlier value.
        try {
            mNeedResult = args.getInt("needResult");
            mSceneTokenId = args.getString("sceneToken");
        } catch (JSONException e) {
            AppLogger.logExceptionTagged(TAG, e);
        }

        startScanQualificationActivity(activity);
    }

    private void startScanQualificationActivity(@NonNull Activity activity) {
        // Only in debug builds does an empty token show a tip dialog, and the permission request
        // goes ahead either way.
        if(TextUtils.isEmpty(mSceneTokenId) && AppEnv.isDebugMode()){
            PermissionDialogs.showPrivacyApiTipDialog(activity,"请传入token（tokenId is null）");
        }
        PermissionChecker2.requestPermission(activity, "Camera", mSceneTokenId, new PermissionCallback() {
            @Override
            public final void onResult(boolean granted, int errCode) {
                if (granted) {
                    MemoryGcHook.createRoute(PageContext.getInstance(), "/knb/scan/qualification")
                            .appendParam("sceneToken", mSceneTokenId)
                            .startForResult(activity, 100);
                } else {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("errorCode", errCode);
                    jsonObject.addProperty("errorMessage", "sceneToken error : " + mSceneTokenId);
                    callBack(jsonObject);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (mNeedResult == 0) {
            return;
        }
        // 100 matches the request code used when the scan page was started above.
        if (requestCode == 100) {
            String qrCode = data.getStringExtra("qrCode");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("qrCode", qrCode);
            callBack(jsonObject);
        }
    }
}
