/*
 * Implements the scan-code API by building a view intent for a scan URL restricted to the host
 * app's own package, checking that an activity there can handle it, and launching it for a result.
 * mtScan uses the MsiContext as the MsiCallback; startScan reports a missing PackageManager or
 * unresolved activity as status-500 errors with distinct codes, otherwise launchWithScanTypes
 * attaches the requested scan types and starts the activity. handleResult is invoked afterwards
 * with the outcome and turns it into a cancel error, a failure, or a ScanCodeApiResponse.
 */
package com.meituan.msi.api.scancode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ActivityResultHandler;
import com.meituan.msi.api.ApiCallback2;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class IScanCode implements IMsiScanCode, ActivityResultHandler {
    public static final String SCAN_QR_CODE_URL = "iapp://www.app.example/scanQRCodeForResult?openAR=0&albumScanEnable=%d&needResult=1";
    public static final int CANCEL_CODE = 10001;
    public static final int FAIL_CODE = 20003;
    public static final int PACKAGE_MANAGER_NULL_CODE = 20004;
    public static final int NO_ACTIVITY_CODE = 20005;
    public static final int UNUSED_ERROR_CODE = 20006;

    static {
        Paladin.record(-8010148125432613935L);
    }


    /**
     * Context taken from the environment when the instance is created; used for the package name
     * and the PackageManager.
     */
    public final Context context = MsiEnvironment.getContext();


    @MsiApiDefaultImpl
    @Override
    public void mtScan(ScanCodeApiParam req, MsiContext msiContext) {
        startScan((MsiCallback) msiContext, req, new ApiCallback2<>(msiContext));
    }

    private void startScan(MsiCallback msiCallback, ScanCodeApiParam req, Callback2<ScanCodeApiResponse> callback) {

        //首先判断App是否支持二维码扫描
        Intent i = new Intent("android.intent.action.VIEW");
        i.setPackage(context.getPackageName());
        // albumScanEnable is 0 when onlyFromCamera is true and 1 otherwise, so a default request
        // allows album scanning. Locale.ENGLISH keeps the digit in ASCII form.
        i.setData(Uri.parse(String.format(Locale.ENGLISH, SCAN_QR_CODE_URL, req.onlyFromCamera ? 0 : 1)));
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            msiCallback.sendError(500, "packageManager is null", ApiError.error(PACKAGE_MANAGER_NULL_CODE));
            return;
        }
        // Resolving first means a package without a matching activity gets NO_ACTIVITY_CODE
        // instead of a launch that could not be handled.
        ResolveInfo resolveInfo = packageManager.resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            msiCallback.sendError(500, "no mtScanCode", ApiError.error(NO_ACTIVITY_CODE));
            return;
        }
        launchWithScanTypes(req.scanType, i, msiCallback);
    }


    @Override
    public final void handleResult(int requestCode, Intent data, MsiCallback msiCallback) {
        // Any value other than RESULT_OK is reported as a cancel with status 101 and CANCEL_CODE.
        if (requestCode != Activity.RESULT_OK) {
            // 取消
            msiCallback.sendError(101, "scan code is cancel", ApiError.error(CANCEL_CODE));
            return;
        }

        if (data == null) {
            msiCallback.callbackError("scan code fail", ApiError.error(FAIL_CODE));
            return;
        }

        ScanCodeApiResponse response = new ScanCodeApiResponse();
        // Both extras are read as given; if absent they stay null in the response, and charSet is
        // always the fixed value.
        response.result = data.getStringExtra("result_url");
        response.scanType = data.getStringExtra("barcode_format");
        response.charSet = "unicode";
        msiCallback.callbackSuccess(response);

    }

    private void launchWithScanTypes(String[] scanTypes, Intent intent, MsiCallback msiCallback) {
        ArrayList<String> scanTypeList = new ArrayList<>();
        if (scanTypes != null) {
            Collections.addAll(scanTypeList, scanTypes);
        }
        // A null or empty scanType array falls back to both barCode and qrCode, so the scanner
        // always receives at least one type.
        if (scanTypeList.isEmpty()) {
            scanTypeList.add("barCode");
            scanTypeList.add("qrCode");
        }
        intent.putExtra("scanTypeEnable", true);
        intent.putExtra("scanType", scanTypeList);
        intent.setPackage(context.getPackageName());
        // Request code 109 identifies this launch; the result comes back through handleResult.
        msiCallback.startActivityForResult(intent, 109);
    }
}
