/*
 * Rotates an encoded image by 90 degrees and re-encodes it as JPEG at quality 75. It returns null
 * when the input cannot be decoded or encoding fails. The decoded and rotated bitmaps are both
 * recycled before returning, so only the new byte array outlives the call.
 */
package com.meituan.android.edfu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;

// 图片旋转工具
public final class ImageRotator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7505328214219480959L);
    }

    // 将图片旋转 90 度并重新编码为 JPEG
    private static byte[] rotateJpeg(byte[] bArr) {
        Object[] objArr = {bArr};
        ChangeQuickRedirect changeQuickRedirect = com.meituan.android.edfu.utils.ImageRotator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "478fc845eed20db38361f9ce5134fa67",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "478fc845eed20db38361f9ce5134fa67");
        }
        Bitmap bitmap = null;
        // An empty array skips decoding and leaves bitmap null, and decode errors are swallowed
        // the same way.
        if (bArr.length != 0) {
            try {
                bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            } catch (Exception unused) {
            }
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        // Width and height swap, so 640x480 becomes 480x640. The last argument asks for filtering
        // during the transform.
        Bitmap createBitmap = bitmap != null ? Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true) : null;
        if (createBitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        byte[] bArr2 = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // If createBitmap is null this throws, the catch swallows the exception, and null is
            // returned.
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            bArr2 = byteArrayOutputStream.toByteArray();
        } catch (Exception unused2) {
        }
        if (createBitmap != null && !createBitmap.isRecycled()) {
            createBitmap.recycle();
        }
        return bArr2;
    }
}
