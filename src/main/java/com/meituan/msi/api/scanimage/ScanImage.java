/*
 * Reads a barcode or QR code from a local image: the request's imageUrl is mapped to a real path
 * by the context's provider, validated, then passed to ImageScanUtil, whose callback reports the
 * outcome. Validation failures are sent as fatal errors with codes 10001 to 10003 and stop the
 * call; a scan that yields no text is sent as a non-fatal SCAN_FAIL_CODE error. A successful scan
 * becomes a response holding a single item with the text and format.
 */
package com.meituan.msi.api.scanimage;

import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.edfu.mbar.util.ImageScanUtil;
import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.context.MsiContext;

import java.io.File;
import java.util.Collections;

public final class ScanImage implements IMsiScanImage {
    // 异常码
    // path为空
    public static final int EMPTY_PATH_CODE = 10001;
    // 路径不存在||为文件夹
    public static final int INVALID_PATH_CODE = 10002;
    // 非图片
    public static final int INVALID_IMAGE_CODE = 10003;

    // 扫码失败
    public static final int SCAN_FAIL_CODE = 20001;

    static {
        Paladin.record(2799169240583376104L);
    }


    @MsiApiDefaultImpl
    @Override
    public final void scanCodeWithImage(@NonNull ScanImageParams req, @NonNull final MsiContext msiContext) {
        String path = msiContext.getProvider().getRealPath(req.imageUrl);
        // validateImage has already sent the error when it returns false, so this method only
        // returns.
        if (!validateImage(path, msiContext)) {
            return;
        }

        //根据path 扫码
        ImageScanUtil.scanImage(path, new ImageScanUtil.ScanCallback() {

            @Override
            public final void onScanResult(ScanResult result) {
                // A null result and a result with empty text are both treated as a failed scan.
                if (result == null || TextUtils.isEmpty(result.text)) {
                    msiContext.callbackError("scan image fail", ApiError.error(SCAN_FAIL_CODE));
                } else {
                    msiContext.callbackSuccess(buildResponse(result));
                }
            }
        }, MsiEnvironment.getContext());
    }

    /**
     * Checks run in order: empty path, then missing file or directory, then unreadable image
     * bounds; the first failure sends its error and returns false.
     */
    private boolean validateImage(String path, MsiContext msiContext) {
        //校验path
        if (TextUtils.isEmpty(path)) {
            msiContext.callbackError("real image path is empty", ApiError.fatal(EMPTY_PATH_CODE));
            return false;
        }

        //校验文件
        File file = new File(path);
        if (!file.exists() || file.isDirectory()) {
            //文件不存在、 文件为文件夹
            msiContext.callbackError("imagePath is invalid", ApiError.fatal(INVALID_PATH_CODE));
            return false;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is decoded, so no pixel memory is allocated; for a non-image file
            // the decoder leaves width or height non-positive, which is rejected below.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                msiContext.callbackError("image file is invalid", ApiError.fatal(INVALID_IMAGE_CODE));
                return false;
            }
        }
        return true;
    }

    @NonNull
    private ScanImageResponse buildResponse(@NonNull ScanResult result) {
        ScanImageResponse.Item item = new ScanImageResponse.Item();
        item.result = result.text;
        item.scanType = result.format;

        ScanImageResponse response = new ScanImageResponse();
        // The result list always holds exactly one item.
        response.result = Collections.singletonList(item);
        return response;
    }


}
