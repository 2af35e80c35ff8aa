/*
 * Renders a string as a black-and-white QR code bitmap of the requested width and height, using
 * ZXing's QRCodeWriter with the text encoded as UTF-8. It returns null for null or empty text, or
 * when encoding throws WriterException.
 */
package com.meituan.android.base.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Hashtable;

public final class QrCodeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8453746554808270676L);
    }

    public static Bitmap createQrCodeBitmap(String str, int i, int i2) {
        Object[] objArr = {str, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8e1f79cfb8f8fe817279b243cdf4f3f9", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8e1f79cfb8f8fe817279b243cdf4f3f9");
        }
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            Hashtable hashtable = new Hashtable();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // i is the width and i2 the height. The hint table sets the character set, so
            // non-ASCII text is encoded as UTF-8.
            BitMatrix encode = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, i, i2, hashtable);
            // Row-major buffer: pixel (x, y) sits at y * width + x. With width 200, the pixel at x
            // 3, y 2 is index 403.
            int[] iArr = new int[(i * i2)];
            for (int i3 = 0; i3 < i2; i3++) {
                for (int i4 = 0; i4 < i; i4++) {
                    if (encode.get(i4, i3)) {
                        // -16777216 is 0xFF000000, opaque black for set modules; -1 is 0xFFFFFFFF,
                        // opaque white for the rest.
                        iArr[(i3 * i) + i4] = -16777216;
                    } else {
                        iArr[(i3 * i) + i4] = -1;
                    }
                }
            }
            // RGB_565 stores no alpha, which is enough here because every pixel written is opaque
            // black or white.
            Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.RGB_565);
            // The stride equals the width, matching the row-major layout of iArr.
            createBitmap.setPixels(iArr, 0, i, 0, 0, i, i2);
            return createBitmap;
        } catch (WriterException e) {
            // An encoding failure is printed and reported as null, the same result as empty input.
            e.printStackTrace();
            return null;
        }
    }
}
