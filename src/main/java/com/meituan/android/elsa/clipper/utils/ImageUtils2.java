/*
 * Bitmap helpers for encoding, saving, downsampling, rotating and measuring images read from file
 * paths or content Uris. The decode methods read an image twice: first only its bounds, to pick an
 * inSampleSize from the width, then the pixels. The orientation methods turn the EXIF tag into a
 * degree value that rotateBitmap can apply. scaleBitmap and rotateBitmap recycle their input
 * whenever they produce a new bitmap, so callers must use only the returned one.
 */
package com.meituan.android.elsa.clipper.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Size;

import com.meituan.android.privacy.interfaces.PrivacyContentResolver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils2 {

    public static final String TAG = "ImageUtils";

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Compresses to JPEG at quality 80, then encodes with NO_WRAP so the Base64 string
                // has no line breaks. A null bitmap yields null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static void saveBitmap(Bitmap bitmap, String dstPath, Bitmap.CompressFormat compressFormat) throws Exception {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap 为空");
        }
        File f = new File(dstPath);
        File dir = f.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fOut = new FileOutputStream(f);
        // Writes at quality 100 after any missing parent directories are created. IO errors
        // propagate to the caller, and a null bitmap throws before any file is touched.
        bitmap.compress(compressFormat, 100, fOut);
        fOut.flush();
        fOut.close();
    }

    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // Takes the integer ratio of real to requested width: for example, 3000 px against 1000
        // gives 3, which the decoder rounds down to the power of two 2. reqWidth must be positive
        // when the image is wider than it, or the division throws.
        int sampleSize = options.outWidth > reqWidth ? options.outWidth / reqWidth : 1;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }

    /**
     * @param reqWidth –最大期望宽度
     */
    public static Bitmap decodeSampledBitmapFromUri(Uri uri, PrivacyContentResolver apkUtils, int reqWidth) throws IOException {
        if (apkUtils == null) {
            return null;
        }

        Bitmap bitmap;
        BitmapFactory.Options options;
        InputStream in = null;

        in = new BufferedInputStream(apkUtils.openInputStream(uri));
        try {
            // Marking with the largest limit lets the buffered stream keep every byte read during
            // the bounds pass, so reset below can rewind to the start for the real decode.
            in.mark(Integer.MAX_VALUE);

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            int sampleSize = options.outWidth > reqWidth ? options.outWidth / reqWidth : 1;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;

            in.reset();
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        return bitmap;
    }

    /**
     * 按照某一条边压缩bitmap
     */
    public static Bitmap scaleBitmap(Bitmap src, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (src.getWidth() > reqWidth || src.getHeight() > reqHeight) {
            // Both ratios are rounded and the smaller one wins, so the output can stay larger than
            // requested on one side. For example, 4000x3000 against 1000x1000 gives ratios 4 and
            // 3, factor 3, and an output of 1333x1000.
            final int widthRatio = Math.round((float) src.getWidth() / (float) reqWidth);
            final int heightRatio = Math.round((float) src.getHeight() / (float) reqHeight);
            sampleSize = Math.max(1, Math.min(widthRatio, heightRatio));
        }

        Bitmap bitmap = Bitmap.createScaledBitmap(src, src.getWidth() / sampleSize, src.getHeight() / sampleSize, true);
        // When a new bitmap comes back, the source is recycled and must not be used again. If the
        // same object comes back, it is left as is.
        if (bitmap != null && bitmap != src) {
            src.recycle();
            src = bitmap;
        }
        return src;
    }

    public static int getBitmapDegree(String path) throws IOException {
        ExifInterface exifInterface = new ExifInterface(path);
        return getDegreeFromExif(exifInterface);
    }

    public static int getBitmapDegreeFromUri(Uri uri, PrivacyContentResolver apkUtils) throws Exception {
        ExifInterface exifInterface = null;
        // ExifInterface has an InputStream constructor only from API 24. Older releases therefore
        // look up the file path in the DATA column and read the EXIF data from that file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = apkUtils.query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    String imagePath = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                    exifInterface = new ExifInterface(imagePath);
                } catch (Exception e) {
                    ClipperLogger.logError(TAG, "getBitmapDegree more than N version exception: " + e.getLocalizedMessage());
                } finally {
                    cursor.close();
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                // With no row there is no path to read, so the rotation is taken as 0.
                return 0;
            }
        } else {
            InputStream inputStream = apkUtils.openInputStream(uri);
            if (inputStream == null) {
                return 0;
            }
            try {
                // A failed parse is logged and leaves exifInterface null, which getDegreeFromExif
                // turns into 0.
                exifInterface = new ExifInterface(inputStream);
            } catch (Exception e) {
                ClipperLogger.logError(TAG, "getBitmapDegree less than N version exception: " + e.getLocalizedMessage());
            } finally {
                inputStream.close();
            }
        }
        return getDegreeFromExif(exifInterface);
    }

    private static int getDegreeFromExif(ExifInterface exifInterface) {
        int degree = 0;
        if (exifInterface == null) {
            ClipperLogger.logWarning(TAG, "getOrientationWidthExif exifInterface is null.");
            return degree;
        }
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        // Only the three pure rotations map to degrees. Normal, undefined, mirrored and transposed
        // orientations all give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            default:
                break;
        }
        return degree;
    }

    public static Bitmap rotateBitmap(Bitmap src, int degree) {
        if (src != null) {
            // A null source or a 0 degree returns the input untouched. Otherwise the rotated copy
            // replaces it, and the source is recycled when the two differ.
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                if (bitmap != null && bitmap != src) {
                    src.recycle();
                    src = bitmap;
                }
            }
        }

        return src;
    }

    public static Size getBitmapSize(Uri uri, PrivacyContentResolver apkUtils) throws IOException {
        if (apkUtils == null) {
            return null;
        }

        InputStream in = new BufferedInputStream(apkUtils.openInputStream(uri));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode allocates no pixels. If the stream cannot be decoded, the decoder
        // leaves -1 in outWidth and outHeight, and the Size carries those values.
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        return new Size(options.outWidth, options.outHeight);
    }
}
