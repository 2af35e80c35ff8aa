/*
 * Serves the scan-code API by opening this app's own scanner page through a VIEW intent with a
 * deep-link URI. mtScan hands off to scan, which builds the intent and checks that an activity can
 * take it. startScanActivity then adds the allowed code types and starts that activity for a
 * result. The platform later passes the outcome to handleResult, which sends either an error or a
 * response holding the scanned text and format.
 */
package com.sankuai.wme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ActivityResultHandler;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.scancode.IMsiScanCode;
import com.meituan.msi.api.scancode.ScanCodeApiParam;
import com.meituan.msi.api.scancode.ScanCodeApiResponse;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class IScanCode implements IMsiScanCode, ActivityResultHandler {

    public final Context context;
    public static final String SCAN_URL_FORMAT = "imeituan://www.meituan.com/scanQRCodeForResult?openAR=0&albumScanEnable=%d&needResult=1";

    /**
     * 用户取消的错误码
     */
    public static final int CANCEL_ERROR_CODE =  10001;

    /**
     * 扫码失败的错误码
     */
    public static final int SCAN_FAIL_ERROR_CODE = 20003;
    public static final int NO_PACKAGE_MANAGER_ERROR_CODE = 20004;
    public static final int NO_SCAN_ACTIVITY_ERROR_CODE = 20005;
    public static final int SCAN_ERROR_CODE = 20006;

    public IScanCode() {
        this.context = MsiEnvironment.getContext();
    }

    /**
     * 调用二维码的方法
     */
     @Override
     public void mtScan(ScanCodeApiParam param, MsiContext context) {
        // The passed context must also be an MsiCallback, or this cast throws ClassCastException.
        MsiCallback callback = (MsiCallback) context;
        scan(callback, param);
    }

    private void scan(MsiCallback callback, ScanCodeApiParam param) {
        final Intent scanIntent = new Intent("android.intent.action.VIEW");
        // Binding the package limits resolution to activities in this app.
        scanIntent.setPackage(context.getPackageName());
        // Camera-only maps to albumScanEnable=0 and otherwise to 1, so the album button appears
        // only when picking from the album is allowed.
        int open = param.onlyFromCamera ? 0 : 1;
        // Locale.ENGLISH keeps %d as ASCII digits whatever the device locale.
        scanIntent.setData(Uri.parse(String.format(Locale.ENGLISH, SCAN_URL_FORMAT, open)));
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            callback.sendError(500, "packageManager is null", ApiError.error(NO_PACKAGE_MANAGER_ERROR_CODE));
            return;
        }
        // MATCH_DEFAULT_ONLY matches only activities that declare the DEFAULT category, which an
        // implicit startActivity call also needs.
        ResolveInfo resolveInfo = packageManager.resolveActivity(scanIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            callback.sendError(500, "no mtScanCode", ApiError.error(NO_SCAN_ACTIVITY_ERROR_CODE));
            return;
        }
        startScanActivity(param.scanType, scanIntent, callback);
    }

    @Override
    public final void handleResult(int resultCode, Intent result, MsiCallback callback) {
        /* 用户取消扫码的特殊情况 */
        if (resultCode != Activity.RESULT_OK) {
            callback.sendError(101, "scan code is cancel", ApiError.error(CANCEL_ERROR_CODE));
            return;
        }
        if (result == null) {
            callback.callbackError("scan code fail", ApiError.error(SCAN_FAIL_ERROR_CODE));
            return;
        }

        ScanCodeApiResponse scanCodeResult = new ScanCodeApiResponse();
        // Both extras may be absent, which leaves the matching response fields null.
        scanCodeResult.result =  result.getStringExtra("result_url");
        scanCodeResult.scanType = result.getStringExtra("barcode_format");
        scanCodeResult.charSet = "unicode";

        callback.callbackSuccess(scanCodeResult);
    }

    /**
     * With scanType null or empty, the list becomes [barCode, qrCode]; with ["qrCode"], only QR
     * codes are enabled.
     */
    private void startScanActivity(String[] scanType, Intent scanIntent, MsiCallback callback) {
        ArrayList<String> scanTypeList = new ArrayList<>();
        if (scanType != null) {
            Collections.addAll(scanTypeList, scanType);
        }
        /* 未指定码制类型时，默认扫描一维码和二维码 */
        if (scanTypeList.isEmpty()) {
            scanTypeList.add("barCode");
            scanTypeList.add("qrCode");
        }
        scanIntent.putExtra("scanTypeEnable", true);
        scanIntent.putExtra("scanType", scanTypeList);
        scanIntent.setPackage(context.getPackageName());
        callback.startActivityForResult(scanIntent, 109);
    }
}
