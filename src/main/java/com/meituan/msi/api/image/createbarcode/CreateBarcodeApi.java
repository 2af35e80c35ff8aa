/*
 * Handles createBarcode. It chooses Code 128 or QR from the request's type code and renders a
 * bitmap at the requested size through RustCallHelper. It then writes the bitmap as a JPEG at
 * quality 80 into the file provider's temp directory under a random name. Once the format is
 * chosen, each path ends in one onError or one onSuccess call carrying the temp path.
 */
package com.meituan.msi.api.image.createbarcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.meituan.android.base.util.RustCallHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiContext;
import com.meituan.msi.util.file.FileUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.UUID;

public class CreateBarcodeApi implements IMsiApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String apiName = "YOUR_APP_ID_createBarcode";

    static {
        Paladin.record(-4749481052670457784L);
    }

    public static final int BLACK_COLOR = Color.BLACK;
    public static final int WHITE_COLOR = Color.WHITE;
    public static final int ERROR_GENERATE_FAILED = 20004;
    public static final int ERROR_SAVE_FAILED = 20006;
    public static final int MAX_WIDTH = 1024;
    public static final int MAX_HEIGHT = 1024;

    /**
     * These codes are matched against request.codeType: 128 selects Code 128 and 64 selects QR.
     * Any other value fails with error 29999 before any rendering.
     */
    public static final int CODE_128_TYPE = 128;
    public static final int QR_CODE_TYPE = 64;

    @MsiApiMethod(name = "createBarcode", request = CreateBarcodeParam.class, response = CreateBarcodeResponse.class)
    public void createBarcode(CreateBarcodeParam request, MsiContext msiContext) {
        if (PatchProxy.isSupport(new Object[]{request, msiContext}, this, changeQuickRedirect, false, "7bc1c11201e994bf09199fc6d68d8d6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request, msiContext}, this, changeQuickRedirect, false, "7bc1c11201e994bf09199fc6d68d8d6d");
            return;
        }
        Bitmap bitmap = null;
        if (request.codeType == CODE_128_TYPE) {
            bitmap = RustCallHelper.createCodeBitmap(request.codeString, BarcodeFormat.CODE_128, request.width, request.height, false);
        } else if (request.codeType == QR_CODE_TYPE) {
            bitmap = RustCallHelper.createCodeBitmap(request.codeString, BarcodeFormat.QR_CODE, request.width, request.height, false);
        } else {
            msiContext.onError("不支持的编码类型", ApiError.error(29999));
            return;
        }
        // A null bitmap from the renderer is reported as ERROR_GENERATE_FAILED (20004).
        if (bitmap == null) {
            msiContext.onError("生成条码失败", ApiError.error(ERROR_GENERATE_FAILED));
            return;
        }
        // A random UUID gives each call its own file name. The name goes through getTempFileName
        // and is then resolved against getTempDir for writing.
        String photoName = UUID.randomUUID().toString() + ".jpg";
        String file = msiContext.getFileProvider().getTempFileName(photoName, 0);
        File dest = new File(msiContext.getFileProvider().getTempDir(), file);
        boolean success = FileUtils2.saveBitmap(bitmap, dest, Bitmap.CompressFormat.JPEG, 80);
        // The bitmap is recycled after saving whether or not the save worked, so it must not be
        // used past this point.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (!success) {
            msiContext.onError("保存图片失败", ApiError.error(ERROR_SAVE_FAILED));
        } else {
            CreateBarcodeResponse response = new CreateBarcodeResponse();
            // The caller gets the provider's path for the file name, not the absolute File used
            // for writing.
            response.tempFilePath = msiContext.getFileProvider().getTempFilePath(file);
            msiContext.onSuccess(response);
        }
    }
}
