/*
 * Runs the Yoda verification flow for a caller. startYodaPage packs a request code, a callback key
 * and a face-detection flag into an intent, and onCreate reads them back and hands them to
 * startYodaSDK. startYodaSDK builds a YodaConfirm with a listener and starts confirmation.
 * Success, cancel, an SDK error and any thrown exception each report a code and message through
 * YodaWrapper's singleton, unregister the callback key and finish the activity.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

/**
 * Yoda跳转页
 */
public class RetailYodaLoadActivity extends AppCompatActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_REQUEST_CODE = "requestCode";
    public static final String KEY_CALLBACK_KEY = "callbackKey";
    public static final String KEY_IS_FACE_DETECT_KEY = "isFaceDetect";
    public static final String TAG = "RetailYodaLoadActivity";

    static {
        Paladin.record(4999206254794654129L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        String requestCode = intent.getStringExtra(KEY_REQUEST_CODE);
        String callbackKey = intent.getStringExtra(KEY_CALLBACK_KEY);
        // An absent extra defaults to true, so callers that omit the flag get the
        // face-guide-skipping config.
        boolean isFaceDetect = intent.getBooleanExtra(KEY_IS_FACE_DETECT_KEY, true);
        // A null or empty request code shows a toast and finishes before the SDK or YodaWrapper is
        // touched.
        if (TextUtils.isEmpty(requestCode)) {
            ToastUtils2.showToast("页面启动失败");
            finish();
            return;
        }
        startYodaSDK(requestCode, callbackKey, isFaceDetect);
    }

    /**
     * 启动Yoda页面
     *
     * @param context 源容器
     * @param callbackKey 回调key
     * @param isFaceDetect 是否是人脸验证
     */
    public static void startYodaPage(Activity context, String requestCode, String callbackKey, boolean isFaceDetect) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object[] given to PatchProxy;
        // because the method is static, the target is null and the static flag is true.
        if (PatchProxy.isSupport(new Object[]{context, requestCode, callbackKey, new Byte(isFaceDetect ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e7bf7d0b5445e523802f4b355269384e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, requestCode, callbackKey, new Byte(isFaceDetect ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e7bf7d0b5445e523802f4b355269384e");
            return;
        }
        Intent intent = new Intent(context, RetailYodaLoadActivity.class);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        intent.putExtra(KEY_CALLBACK_KEY, callbackKey);
        intent.putExtra(KEY_IS_FACE_DETECT_KEY, isFaceDetect);
        // Started with startActivity rather than for a result, so the outcome reaches the caller
        // only through YodaWrapper.
        context.startActivity(intent);
    }


    /**
     * callbackKey is final so the anonymous listener below can capture it and unregister it on
     * whichever outcome arrives.
     */
    private void startYodaSDK(String requestCode, final String callbackKey, boolean isFaceDetect) {
        if (PatchProxy.isSupport(new Object[]{requestCode, callbackKey, new Byte(isFaceDetect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1c9ef5bd2ece93fbd37b1086dc8cd48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, callbackKey, new Byte(isFaceDetect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1c9ef5bd2ece93fbd37b1086dc8cd48");
            return;
        }
        // The try also covers JSONObject.put, which declares the checked JSONException, so any
        // exception here becomes a -1 result.
        try {
            YodaConfirm yodaConfirm = YodaConfirm.getInstance(this, new YodaResponseListener() {

                @Override
                public final void onYodaResponse(String requestCode, String responseCode) {
                    Log.e(TAG, "获取授权码");
                    // Success reports code 0 with the SDK's responseCode as its payload; each
                    // outcome dispatches before unregistering the key and then finishes.
                    YodaWrapper.getInstance().dispatchResult(0, responseCode);
                    YodaWrapper.getInstance().unregisterResultCallback(callbackKey);
                    finish();
                }

                @Override
                public final void onCancel(String requestCode) {
                    Log.e(TAG, "取消授权码：" + requestCode);
                    // Cancel reports -1 with a fixed message; the catch path also uses -1, so only
                    // the message tells the two apart.
                    YodaWrapper.getInstance().dispatchResult(-1, "已取消验证");
                    YodaWrapper.getInstance().unregisterResultCallback(callbackKey);
                    finish();
                }

                @Override
                public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                    Log.e(TAG,"获取授权码Error："+ requestCode + "··error：" + error.message + "··errorCode：" + error.code);
                    // SDK errors pass the error's own code and message through unchanged.
                    YodaWrapper.getInstance().dispatchResult(error.code, error.message);
                    YodaWrapper.getInstance().unregisterResultCallback(callbackKey);
                    finish();
                }
            });

            if (isFaceDetect) {
                // 跳过人脸验证引导页
                JSONObject object = new JSONObject();
                // Set only when isFaceDetect is true, and registered on the instance before
                // startConfirm runs.
                object.put("ignoreFaceGuide", true);
                yodaConfirm.registerBusinessUIConfig(com.meituan.android.yoda.YodaSdkConfig.create().setAbility(object));
            }

            // Uses the request code from the intent; the listener's own requestCode parameter
            // shadows it and is only logged.
            yodaConfirm.startConfirm(requestCode);
        } catch (Exception e) {
            Log.e(TAG,"startYodaSDK start failed ");
            // Reached when getInstance, the config setup or startConfirm throws; the caller
            // receives -1 and the activity closes.
            YodaWrapper.getInstance().dispatchResult(-1, "人脸验证失败");
            YodaWrapper.getInstance().unregisterResultCallback(callbackKey);
            finish();
        }
    }
}
