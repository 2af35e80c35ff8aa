/*
 * Helpers for a scan result: checking a decoded format against the requested scan types, reading
 * query parameters, opening scanned links inside the app, and turning a camera YUV frame into
 * Base64 text. A frame goes from YUV to JPEG, is then decoded, rotated and re-encoded as JPEG, and
 * finally Base64 encoded. The class holds no state besides the static changeQuickRedirect that
 * PatchProxy consults before each guarded body.
 */
package com.meituan.android.scan.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.Base64Util;
import com.sankuai.common.utils.CloseUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class ScanUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5158818995729489090L);
    }

    public static boolean matchesFormat(boolean isScan, ArrayList<String> scan_type, BarcodeFormat format) {
        // 如果不是扫一扫，始终返回可跳转
        Object[] objArr = {new Byte(isScan ? (byte) 1 : (byte) 0), scan_type, format};
        ChangeQuickRedirect changeQuickRedirect = ScanUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "08f44026e1db76ae1c70e760b3c73035", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "08f44026e1db76ae1c70e760b3c73035")).booleanValue();
        } else if (!isScan) {
            return true;
        } else {
            // When scanning, a missing format or an empty or null type list rejects every result.
            if (format == null || scan_type == null || scan_type.size() == 0) {
                return false;
            }
            switch (format) {
                case QR_CODE:
                    return scan_type.contains("qrCode");
                case DATA_MATRIX:
                    return scan_type.contains("datamatrix");
                case PDF_417:
                    return scan_type.contains("pdf417");
                // Every format not named above, such as EAN_13 or CODE_128, counts as a "barCode"
                // request.
                default:
                    return scan_type.contains("barCode");
            }
        }
    }

    /**
     * Returns "" for empty arguments or when parsing throws. Android's getQueryParameter returns
     * null for an absent key, so callers can still receive null.
     */
    public static String getQueryParam(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return "";
        }
        Uri uri = Uri.parse(str);
        try {
            return uri.getQueryParameter(str2);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Returns null when the input is empty or cannot be decoded. Otherwise it returns the image
     * turned 90 degrees clockwise and re-encoded as JPEG at quality 75.
     */
    private static byte[] rotateAndCompressJpeg(byte[] bArr) {
        Bitmap bitmap;
        Bitmap createBitmap;
        byte[] result = null;
        if (bArr.length != 0) {
            try {
                bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            }
            catch (Exception unused) {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        // 顺时针旋转 90 度
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        if (bitmap != null) {
            // The rotation swaps the dimensions, so a 640×480 frame comes out 480×640.
            createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            createBitmap = null;
        }
        // The source bitmap is recycled only after a rotated copy exists, so nothing still needs
        // its pixels.
        if (!(createBitmap == null || bitmap.isRecycled())) {
            bitmap.recycle();
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(); //压缩图片，质量为75
            // If no rotated bitmap was made, this call throws, and the empty catch leaves result
            // null.
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            result = byteArrayOutputStream.toByteArray();
        }
        catch (Exception unused2) {
        }
        // The rotated bitmap is released only after its bytes have been copied out.
        if (!(createBitmap == null || createBitmap.isRecycled())) {
            createBitmap.recycle();
        }
        return result;
    }

    /**
     * Does nothing for an empty link or a null activity. Exceptions from starting the activity are
     * swallowed.
     */
    public static void openUrl(FragmentActivity fragmentActivity, String str) {
        Uri uri;
        Object[] objArr = {fragmentActivity, str};
        ChangeQuickRedirect changeQuickRedirect = ScanUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0a44b5f5d97928dc269f63c1a6ef2950", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0a44b5f5d97928dc269f63c1a6ef2950");
        } else if (!TextUtils.isEmpty(str) && fragmentActivity != null) {
            // Links that already use the app's own scheme open directly. Any other link is decoded
            // and passed as the url parameter of the in-app web page, and appendQueryParameter
            // encodes it again.
            if (str == null || !str.startsWith("exampleapp://")) {
                try {
                    uri = Uri.parse("exampleapp://www.app.example/web").buildUpon().appendQueryParameter("url", Uri.decode(str)).build(); //使用外链打开
                }
                catch (Exception unused) {
                    uri = null;
                }
            } else {
                uri = Uri.parse(str);
            }
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Restricting the intent to this app's package keeps the view from resolving to
            // another app.
            intent.setPackage(fragmentActivity.getPackageName());
            try {
                fragmentActivity.startActivity(intent);
            }
            catch (Exception unused2) {
            }
        }
    }

    /**
     * i and i2 are the frame's width and height, and i3 is the YuvImage format constant. Null
     * strides let YuvImage use its default row layout.
     */
    private static String yuvToBase64(byte[] bArr, int i, int i2, int i3) {
        Object[] objArr = {bArr, new Integer(i), new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect = ScanUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4e87f2f7637a3e4d537d6d0dd70ba01a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4e87f2f7637a3e4d537d6d0dd70ba01a");
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        String str = "";
        try {
            YuvImage yuvImage = new YuvImage(bArr, i3, i, i2, null);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The Rect covers the whole frame, so nothing is cropped before the JPEG step.
            yuvImage.compressToJpeg(new Rect(0, 0, i, i2), 75, byteArrayOutputStream); //压缩质量
            // The first JPEG is only an intermediate. It is decoded, rotated and compressed again
            // before Base64 encoding.
            str = Base64Util.encode(rotateAndCompressJpeg(byteArrayOutputStream.toByteArray()));
        }
        catch (Throwable unused) {
        }
        finally {
            // The stream is closed whether or not compression failed. Any Throwable above leaves
            // the result as "".
            CloseUtils.closeQuietly(byteArrayOutputStream);
        }
        return str;
    }
}
