/*
 * Turns text into a barcode image with ZXing: MultiFormatWriter encodes the contents into a
 * BitMatrix of the requested format and size, optionally with encode hints, and toBitmap paints
 * that matrix into an ARGB_8888 Bitmap. These are instance methods, so callers need a BarcodeUtils
 * object.
 */
package com.sankuai.meituan.retail.common.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public final class BarcodeUtils {

    /**
     * Opaque ARGB colours: set matrix cells become BLACK and unset cells become WHITE.
     */
    public static final int WHITE = 0xFFFFFFFF;

    public static final int BLACK = 0xFF000000;

    public final Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        // Pixels are filled row by row in one flat array, with cell (x, y) at index y*width+x; for
        // width 3, cell (2, 1) lands at index 5.
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width, matching the row layout of the array filled above.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * encode a barcode as a bitmap.
     *
     * @param contents contents to encode
     * @param format   barcode format
     * @param width    barcode width
     * @param height   barcode height
     * @return BarcodeBitmap
     */
    private Bitmap encodeToBitmap(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        return toBitmap(encode2(contents, format, width, height));
    }

    private Bitmap encodeToBitmapWithHints(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return toBitmap(encodeWithHints(contents, format, width, height, hints));
    }

    public final BitMatrix encode2(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix m = writer.encode(contents, format, width, height);
            //noinspection UnnecessaryLocalVariable
            return m;
        } catch (WriterException e) {
            // A WriterException passes through unchanged, while any other exception, such as an
            // IllegalArgumentException for an unsupported format, is wrapped, so callers handle a
            // single checked type.
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }

    private BitMatrix encodeWithHints(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix m = writer.encode(contents, format, width, height, hints);
            //noinspection UnnecessaryLocalVariable
            return m;
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }
}
