/*
 * Loads an image from a URI string as a downsampled Bitmap and turns it upright using its EXIF
 * orientation. decodeRotatedBitmap chains four steps: decodeSampledBitmap, an EXIF read (through
 * the media DATA file path before Android N, or through a stream from N on), getExifRotation, and
 * rotateBitmap. The path helpers resolve content, document and file URIs to a file system path.
 * Each lookup goes through queryDataColumn, which logs failures and returns null.
 */
package com.meituan.android.scan.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("deprecation")
public final class ImageFileUtils2 {
    static {
        Paladin.record(6814974197756536501L);
    }

    public static Bitmap decodeRotatedBitmap(PrivacyContentResolver resolver, String fileName) {
        try {

            // fileName is parsed as a URI, so it has to be a URI string such as a content URI, not
            // a bare file path.
            Uri uri = Uri.parse(fileName);
            // The bitmap is decoded before the orientation is read. Any failure in decoding or in
            // the EXIF read is caught below and turns into null.
            Bitmap bitmap = decodeSampledBitmap(resolver, uri);
            int orientation = 0;
            ExifInterface exif;
            // ExifInterface only gained an InputStream constructor in API 24, so older versions
            // read EXIF from the file path found in the DATA column.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws when the provider has no DATA column, and
                        // the outer catch turns that into a null result.
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        exif = new ExifInterface(filePath);
                        cursor.close();
                        orientation = getExifRotation(exif);
                        return rotateBitmap(orientation, bitmap);
                    }
                }
                // With no cursor or no row, the orientation stays 0 and the image is not rotated.
                return rotateBitmap(orientation, bitmap);
            } else {
                InputStream in = resolver.openInputStream(uri);
                if (in == null) {
                    return rotateBitmap(orientation, bitmap);
                } else {
                    exif = new ExifInterface(in);
                    in.close();
                    orientation = getExifRotation(exif);
                    return rotateBitmap(orientation, bitmap);
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable, including OutOfMemoryError during decoding, is reported to the
            // caller as null.
            return null;
        }
    }

    private static Bitmap decodeSampledBitmap(PrivacyContentResolver resolver, Uri uri) throws IOException {
        // Wrapping the stream in a BufferedInputStream gives mark/reset support, so the same
        // stream can be read twice: once for bounds and once for pixels.
        InputStream in = new BufferedInputStream(resolver.openInputStream(uri));
        // The mark limit is whatever available() reports. If the bounds pass reads past it, reset
        // fails and the URI is opened again below.
        in.mark(in.available());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        try {
            in.reset();
        } catch (Throwable thr) {
            in.close();
            in = new BufferedInputStream(resolver.openInputStream(uri));
        }
        // For example, a 4000x3000 image gives a sample size of 4 and decodes to 1000x750.
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }


    private static int getExifRotation(ExifInterface exif) {
        // Only the four pure rotation codes are mapped. Mirrored, transposed and undefined
        // orientations all give 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
        return 0;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The factor doubles only while both halved dimensions stay above the target. For
        // 4000x3000 against 500x500, the halves are 2000x1500: at 1 both exceed 500, so the factor
        // becomes 2; at 2 they are 1000x750, so it becomes 4; at 4 the height half is 375, so it
        // stops at 4.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        Bitmap newBitmap = null;
        try {
            // The final true turns on filtering, which smooths the pixels of the rotated copy.
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // If creating the rotated copy ran out of memory, the unrotated original is returned
        // instead.
        if (newBitmap == null) {
            newBitmap = bitmap;
        }
        // The source is recycled only when a new bitmap replaced it, so the returned bitmap is
        // never recycled.
        if (bitmap != newBitmap) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Runs the same EXIF lookup as decodeRotatedBitmap but returns only the angle. It gives 0 when
     * no cursor, no row or no stream is available, and lets exceptions reach the caller.
     */
    private static int readRotationDegrees(Uri url, PrivacyContentResolver resolver) throws Exception {

        int orientation = 0;
        ExifInterface exif;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Cursor cursor = resolver.query(url, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor == null) {
                return orientation;
            } else {
                if (cursor.moveToFirst()) {
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    exif = new ExifInterface(filePath);
                    cursor.close();
                } else {
                    return orientation;
                }

            }
        } else {
            InputStream in = resolver.openInputStream(url);
            if (in == null) {
                return orientation;
            } else {
                exif = new ExifInterface(in);
                in.close();
            }
        }

        orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }

        return 0;
    }

    /**
     * Queries the DATA column of the URI directly, without any document-URI handling, and returns
     * null when no row matches.
     */
    public static String getPathFromUri(final Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    @SuppressLint("NewApi")
    public static String getDocumentPath(final Context context, final Uri uri) {
        // A null URI gives an empty string, while other unresolved cases give null, so callers
        // have to handle both.
        if (uri == null) {
            return "";
        }
        String data;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // The document id is split on the colon and the second part is used as the media
                // id. An id without a colon throws here, and that error is not caught.
                String id = docId.split(":")[1];
                String selection = "";
                String[] selectionArgs = {id};
                data = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                try {
                    // A non-numeric downloads id makes Long.valueOf throw, and the catch then
                    // returns an empty string.
                    data = queryDataColumn(context,
                            ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null, null);
                } catch (Exception e) {
                    return "";
                }
            } else {
                data = null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            data = queryDataColumn(context, uri, null, null);
        } else if (TextUtils.equals("file", uri.getScheme())) {
            data = uri.getPath();
        } else {
            data = null;
        }
        return data;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.ImageColumns.DATA;
        final String[] projection = { column };
        String valueStr = null;

        try {
            // The resolver comes from the Privacy wrapper, called with the value of
            // MlensConstants.getFallbackValue().
            cursor = Privacy.createContentResolver(context, MlensConstants.getFallbackValue()).query(uri, projection, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                valueStr = cursor.getString(column_index);
            }
        } catch (Exception e) {
            // Query errors are logged and give a null path, not an exception.
            ScanLogUtils.logWarning("文件路径解析异常" + e);
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return valueStr;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return TextUtils.equals("com.android.providers.media.documents", uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return TextUtils.equals("com.android.providers.downloads.documents", uri.getAuthority());
    }
}
