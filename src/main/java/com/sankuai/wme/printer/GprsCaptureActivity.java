/*
 * Scans a printer's QR code with the camera and starts binding that printer. onCreate loads the
 * layout, attaches the viewfinder to the inherited camera manager and checks camera permission.
 * Decoded text goes to validateGprsPrinter, which asks the server to verify the device number.
 * Code 0 opens the validation-code screen for a result, and when that screen returns RESULT_OK
 * this activity returns RESULT_OK too and finishes. Status 9001 shows a dialog whose confirm
 * button restarts the camera; other errors use the default handling and close the scanner.
 */
package com.sankuai.wme.printer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;

public class GprsCaptureActivity extends MipCaptureActivity {

    public static final int STATUS_VALIDATE_PRINTER_FAIL = 9001;

    public static final int RESULT_CODE_GPRS = 1001;

    public static final String TAG = "GprsCaptureActivity";

    static {
        Paladin.record(8826221132599273162L);
    }

    public ViewfinderView mViewfinderView;

    public static final String CAMERA_BUSINESS_ID = "dj-0a942b6b6141f84b";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_capture));

        mViewfinderView = findViewById(R.id.viewfinder_view);
        // mCameraManager is inherited from MipCaptureActivity; the viewfinder draws against it.
        mViewfinderView.setCameraManager(mCameraManager);

        // The check runs asynchronously; only a denial triggers requestCameraPermission, whose
        // callback just logs the outcome.
        PermissionChecker2.checkPermissionAsync(this, "Camera", CAMERA_BUSINESS_ID, new PermissionCallback() {
            @Override
            public void onResult(boolean granted, int code) {
                AppLogger.logInfo(TAG, "checkSelfPermissionAsync : granted = " + granted + ", code = " + code + ", BUSINESS_ID = " + CAMERA_BUSINESS_ID);
                if (!granted) {
                    requestCameraPermission();
                }
            }
        });
    }

    @Override
    public String getCameraBusinessId() {
        return CAMERA_BUSINESS_ID;
    }


    @Override
    public SurfaceView getSurfaceView() {
        return findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }

    @Override
    public void handleDecode(Result rawResult) {
        super.handleDecode(rawResult);

        String result;
        // Null or empty text shows a "Scan failed!" toast and leaves the scanner open; non-empty
        // text is handed to validation, and the early return skips the toast.
        if (TextUtils.isEmpty(rawResult.getText())) {
            result = "Scan failed!";
        } else {
            result = rawResult.getText();
            validateGprsPrinter(result);
            return;
        }
        AppLogger.logDebug(TAG, "Scan failed");
        ToastUtils2.showToast(result);
    }


    public void validateGprsPrinter(final String deviceNumber) {
        final ResponseSubscriber<BaseResponse<JSONObject>>
                subscriber = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                // Only code 0 moves on; any other code on the success path does nothing, leaving
                // the scanner on screen.
                if (baseResponse.code == 0) {
                    // RESULT_CODE_GPRS is used as the request code, and onActivityResult matches
                    // on it.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/modules/setting/GprsValidateCodeActivity")
                            .putExtra("deviceNumber", deviceNumber)
                            .startForResult(GprsCaptureActivity.this, RESULT_CODE_GPRS);
                }
            }

            @Override
            public void handleError(@NonNull final ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
                // statusCode stays 0 when the wrapper has no response, which routes the error to
                // the default handling.
                int statusCode = 0;
                if (wrapper.response != null) {
                    statusCode = wrapper.response.code;
                }
                // 9001 can only come from a non-null response, so reading wrapper.response.msg
                // here is covered. The isFinishing check keeps a dialog off a closing activity.
                if (statusCode == STATUS_VALIDATE_PRINTER_FAIL) {
                    if (!isFinishing()) {
                        showValidateFailDialog(GprsCaptureActivity.this, "绑定失败", wrapper.response.msg);
                    }
                } else {
                    // The default handling runs first, then the scanner closes.
                    super.handleError(wrapper);
                    finish();
                }
            }
        };

        PrinterApi.verifyDeviceCode(getNetWorkTag(), subscriber, deviceNumber);
    }

    private void showValidateFailDialog(Activity context, String title, String msg) {
        if (context == null) {
            return;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm restarts the camera so another code can be scanned.
                restartCamera();
            }
        };
        WmAlertDialog dialog = builder.setPositiveButton("确认", onClickListener).create();
        // Touching outside cannot dismiss the dialog, but back can, and back closes it without
        // calling this listener or restarting the camera.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            dialog.setMessage(msg);
        }
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed so that only a successful return from the validation screen ends
        // this activity with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_CODE_GPRS) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void requestCameraPermission() {
        PermissionChecker2.requestPermission(this, "Camera", CAMERA_BUSINESS_ID, new PermissionCallback() {
            @Override
            public void onResult(boolean granted, int code) {
                AppLogger.logInfo(TAG, "requestPermissionAsync : granted = " + granted + ", code = " + code + ", BUSINESS_ID = " + CAMERA_BUSINESS_ID);
            }
        });
    }
}
