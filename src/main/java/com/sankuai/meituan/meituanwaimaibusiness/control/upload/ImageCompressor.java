package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.ImageUtil2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageCompressor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6521608562598761011L);
    }

    /**
     * Returns null for a null path or an undecodable file; the IOException can only come from
     * flushing or closing the byte stream.
     */
    public static byte[] compressToBytes(String sourceImagePath, int reqWidth, int reqHeight) throws IOException {
        if (sourceImagePath == null) {
            return null;
        }
        Bitmap bitmap = decodeSampledBitmap(sourceImagePath, reqWidth, reqHeight);
        if (bitmap == null) {
            return null;
        }
        int orientation = ReviewImageUtils.readExifRotation(sourceImagePath);
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            matrix.setRotate(orientation);
            // A 90 or 270 degree rotation swaps the output width and height, and the last argument
            // turns on filtering while the bitmap is transformed.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 85 trades some JPEG fidelity for smaller upload bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
        byteArrayOutputStream.flush();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    private static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String file = stripFilePrefix(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass returns no pixels and only fills options.outWidth
        // and outHeight, which setSampleSize reads next.
        ImageUtil2.decodeFileWithOptions(file, options);
        setSampleSize(reqWidth, reqHeight, options, true);
        return ImageUtil2.decodeFileWithOptions(file, options);
    }

    @NonNull
    private static String stripFilePrefix(String file) {
        return file.startsWith(ReviewImageUtils.FILE_PREFIX) || file.startsWith(ReviewImageUtils.UPPER_FILE_PREFIX) ? file.substring(ReviewImageUtils.FILE_PREFIX.length()) : file;
    }

    private static void setSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options, boolean sampleMax) {
        applySampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, sampleMax);
    }

    private static void applySampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, boolean sampleMax) {
        int sampleRate = 1;
        // A zero requested dimension leaves that side unconstrained; ratios are floored, so 1500
        // px against 1000 px gives 1 and no reduction.
        if (height > reqHeight || width > reqWidth) {
            if (reqHeight == 0) {
                sampleRate = (int) Math.floor((float) width / reqWidth);
            } else if (reqWidth == 0) {
                sampleRate = (int) Math.floor((float) height / reqHeight);
            } else {
                int heightRatio = (int) Math.floor((float) height / reqHeight);
                int widthRatio = (int) Math.floor((float) width / reqWidth);
                // With sampleMax the larger ratio wins, so both sides end up within the request:
                // 4000x3000 against 1000x1000 gives max(3, 4) = 4, decoding about 1000x750.
                if (sampleMax) {
                    sampleRate = Math.max(heightRatio, widthRatio);
                } else {
                    sampleRate = Math.min(heightRatio, widthRatio);
                }
            }
        }
        options.inSampleSize = sampleRate;
        // Clearing the flag is required; otherwise the second decode would again return only
        // bounds.
        options.inJustDecodeBounds = false;
    }
}
