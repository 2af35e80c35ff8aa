/*
 * Turns picked image URIs into file paths and prepares image files for a size limit before use.
 * getPath resolves document, content and file URIs, using getDataColumn to read the _data column
 * through a content resolver. handleImage drives the file pipeline: it checks the extension with
 * getExtension, then uses getRotedDegree through handleOverturnImage and turnFile to write an
 * upright JPEG copy, then calls resizedFilePath to downsample the result when it is still over the
 * byte limit. Each step returns a new path or null, and handleImage keeps the previous path when a
 * step gives null.
 */
package com.meituan.epassport.manage.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {

    public static final String PHOTO_SUFFIXES = ".jpg/.jpeg/.png/.gif/.webp/.bmp";
    /**
     * Bytes in one megabyte; handleImage multiplies its megabyte limit by this, so a limit of 2
     * becomes 2097152 bytes.
     */
    public static final int FILE_MB_BYTES = 1024 * 1024;
    /**
     * Each method here except getExtension and the four authority checks first asks PatchProxy
     * about this field; when it reports support, the dispatched result is returned and the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1458222725887864108L);
    }

    /**
     * Returns the text from the last dot to the end, dot included, so "/sdcard/a.png" gives
     * ".png"; a path with no dot gives "" and null gives null. The last dot may be in a directory
     * name, so "/a.b/c" gives ".b/c".
     */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        } else {
            int dotIndex = path.lastIndexOf(".");
            return dotIndex >= 0 ? path.substring(dotIndex) : "";
        }
    }

    /**
     * The four authority checks compare the URI's authority with fixed provider names, and getPath
     * uses them to choose how a document id becomes a path. Each calls uri.getAuthority, so a null
     * URI throws.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Queries the URI for the single _data column and returns the first row's value, or null when
     * the query gives no cursor or no rows; any further rows are ignored. getColumnIndexOrThrow
     * throws IllegalArgumentException if the result has no _data column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs, String requestId) {
        Object[] args = {context, uri, selection, selectionArgs, requestId};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2a25936d2f4ff0816904cd24be48315f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "2a25936d2f4ff0816904cd24be48315f");
        }
        Cursor cursor = null;
        String column = "_data";
        String[] projection = new String[]{column};

        String value;
        try {
            // The resolver comes from Privacy.createContentResolver with the caller's requestId
            // rather than directly from the context.
            cursor = Privacy.createContentResolver(context, requestId).query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                value = cursor.getString(index);
                return value;
            }

            value = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return value;
    }

    /**
     * Maps a URI to a filesystem path, or null when no rule applies. Document URIs on API 19 and
     * up are handled by provider; other URIs go by scheme, where content URIs are queried for
     * _data, Google Photos URIs return their last path segment, and file URIs return their path.
     */
    public static String getPath(Context context, Uri uri, String requestId) {
        Object[] args = {context, uri, requestId};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "80b7b6aed50b5fba9a6eb105d7a91ec9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "80b7b6aed50b5fba9a6eb105d7a91ec9");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String mediaType;
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // External storage document ids have the form volume:relative path, so
                // "primary:DCIM/a.jpg" gives the external storage directory plus "/DCIM/a.jpg".
                // Only the primary volume is mapped; other volumes fall through to null.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // A download document id that is not numeric gives null.
                long downloadId;
                try {
                    downloadId = Long.parseLong(id);
                } catch (NumberFormatException e) {
                    return null;
                }
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId);
                return getDataColumn(context, uri, null, null, requestId);
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Media document ids look like "image:42": the prefix picks the MediaStore table
                // and the number becomes the _id selection argument.
                String[] split = docId.split(":");
                mediaType = split[0];
                Uri contentUri = null;
                if ("image".equals(mediaType)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(mediaType)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(mediaType)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // A media type other than image, video or audio gives null without a query.
                if (contentUri == null) {
                    return null;
                }

                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs, requestId);
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }

                return getDataColumn(context, uri, null, null, requestId);
            }

            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        // Reached by document URIs of other providers, non-primary storage volumes, and URIs whose
        // scheme is neither content nor file.
        return null;
    }

    /**
     * 按采样率压缩图片；压缩后将图片转成jpg格式；
     * 会导致部分其他格式失效；
     *
     * @param filePath     被压缩的文件所在的路径
     * @param newPath      与filePath不在同一路径下，为空时读取filePath并另存为新文件
     * @param theDesireSize 图片的最大值(单位:字节)
     */
    public static String resizedFilePath(String filePath, String newPath, long theDesireSize) {
        Object[] args = {filePath, newPath, theDesireSize};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5735a5331dfb39eb6b3d15d7137e61dd",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5735a5331dfb39eb6b3d15d7137e61dd");
        }
        // The file read is newPath when given, else filePath. When newPath is given it is also the
        // output file, and it is decoded in full before the output stream truncates it.
        String sourcePath = newPath == null ? filePath : newPath;

        File f = new File(sourcePath);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bounds-only decode fills opts with dimensions without allocating pixels; the sample
        // size below is worked out from the file length alone, not from those dimensions.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, opts);
        //计算图片缩放比例
        int imgWH = (int) Math.ceil(((double) f.length()) / theDesireSize);

        // Example: a 10 MB file with a 1 MB limit gives imgWH 10, and the loop stops at i = 4
        // because 4 * 4 = 16 is not below 10, so each side shrinks 4 times and the pixel count
        // about 16 times. The loop starts at 2, so even a file under the limit is sampled by 2.
        int i = 2;
        while (i * i < imgWH) {
            i = i * 2;
        }


        opts.inJustDecodeBounds = false;
        opts.inSampleSize = i;

        Bitmap bitmap = null;
        try {
            // Decoding a large image can run out of memory; that is caught and treated like a
            // failed decode, giving null.
            bitmap = BitmapFactory.decodeFile(sourcePath, opts);
        } catch (OutOfMemoryError oom) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }

        String newFilePath = newPath;
        if (newPath == null) {
            // With no newPath the output sits beside the source with its extension replaced, so
            // "/a/b.png" becomes "/a/bnew.jpg". The source path must contain a dot, since
            // lastIndexOf otherwise gives -1 and substring throws.
            newFilePath = sourcePath.substring(0, sourcePath.lastIndexOf(".")) + "new.jpg";
        }
        File file = new File(newFilePath);
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
        // Written as quality-100 JPEG whatever the source format, so the size drops only through
        // the sample size. A failed compress or close gives null, and the bitmap is recycled
        // either way.
        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.close();
        } catch (IOException e) {
            written = false;
        } finally {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return written ? newFilePath : null;
    }

    /**
     * 照片带有旋转角度时进行翻转处理；
     *
     * @return 返回新的文件路径，无需翻转时返回null
     */
    public static String handleOverturnImage(String path) {
        Object[] args = {path};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dbe0319f89bd67262080c832cc80dbbb",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "dbe0319f89bd67262080c832cc80dbbb");
        }
        // Returns the path of a rotated JPEG copy from turnFile, or null when the EXIF angle is 0
        // or turning fails, so handleImage keeps the original file in both cases.
        int degree = getRotedDegree(path);
        if (degree != 0) {
            return turnFile(degree, path);
        }

        return null;
    }


    /**
     * 按角度旋转图片并另存为jpg文件
     *
     * @param degree 需要翻转的角度
     * @param path   文件路径
     **/
    public static String turnFile(int degree, String path) {
        Object[] args = {degree, path};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "991c99f9ab7f9e956dda05590650ab5d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "991c99f9ab7f9e956dda05590650ab5d");
        }
        Bitmap bitmap;
        try {
            // Decodes at full size with no sampling, so large photos can hit the OutOfMemoryError
            // caught here.
            bitmap = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError oom) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Bitmap resizedBitmap;
        try {
            // createBitmap applies the rotation with filtering; for 90 or 270 degrees width and
            // height swap, so 4000x3000 becomes 3000x4000.
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } catch (OutOfMemoryError oom) {
            return null;
        }

        // The output name is built as in resizedFilePath, so "/a/b.jpg" becomes "/a/bnew.jpg"; a
        // path without a dot makes substring throw.
        String newFilePath = path.substring(0, path.lastIndexOf(".")) + "new.jpg";
        File file = new File(newFilePath);
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }

        if (resizedBitmap != null) {
            // The compress result is not checked and an IOException on close is ignored, so the
            // new path is returned whenever the output stream could be opened.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } else {
            return null;
        }

        try {
            out.close();
        } catch (IOException e) {

        } finally {
            if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
                resizedBitmap.recycle();
            }
        }
        return newFilePath;
    }

    /**
     * 获得拍照或相册中的图片角度；
     * 只处理0，90.180.270几个角度；
     */
    public static int getRotedDegree(String photoPath) {
        Object[] args = {photoPath};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2429f00e06d00699aaaf5e50d172e0c5",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "2429f00e06d00699aaaf5e50d172e0c5");
        }
        // A file whose EXIF data cannot be read gives 0, and a missing orientation tag defaults to
        // normal, which also gives 0.
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(photoPath);
        } catch (IOException e) {
            return degree;
        }
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain rotations map to angles; flipped or transposed orientations fall to
        // 0 and the image is left unturned.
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
        }
        return degree;
    }


    /**
     * 更新文件，先翻转，再压缩
     * @param filePath 图片文件路径
     * @param theDesireSize 图片的最大值(单位:M)
     */
    public static String handleImage(String filePath, int theDesireSize) {
        Object[] args = {filePath, theDesireSize};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bc645e3199cfd76b81571b6d540fe928",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bc645e3199cfd76b81571b6d540fe928");
        }
        // The limit arrives in megabytes, so 2 becomes 2097152 bytes for both the size check below
        // and the sampling in resizedFilePath.
        long desireSize = theDesireSize * FILE_MB_BYTES;
        // This is a case-sensitive substring test. ".JPG" fails, and a path with no dot gives ""
        // and is rejected. A null path makes contains throw.
        String extension = getExtension(filePath);
        if ("".equals(extension) || !".jpg/.jpeg/.png/.gif/.webp/.bmp".contains(extension)) {
            return null;
        }

        File fileImg = new File(filePath);

        // A missing file gives null before any decoding.
        if (!fileImg.exists()) {
            return null;
        }

        // Rotation runs first; when it writes a copy, that copy replaces filePath for the size
        // check, so compression works on the upright image.
        String newPath = handleOverturnImage(filePath);
        if (!TextUtils.isEmpty(newPath)) {
            fileImg = new File(newPath);
            if (!fileImg.exists()) {
                return null;
            }
            filePath = newPath;
        }
        // Compression runs only above the limit. newPath is null when no rotation happened, so
        // resizedFilePath writes a "new.jpg" sibling; otherwise it reads and overwrites the
        // rotated copy in place. If compression gives null, the rotated or original path is
        // returned uncompressed.
        if (fileImg.length() > desireSize) {
            newPath = resizedFilePath(filePath, newPath, desireSize);
            if (!TextUtils.isEmpty(newPath)) {
                File file = new File(newPath);
                if (!file.exists()) {
                    return null;
                }
                filePath = newPath;
            }
        }
        return filePath;
    }
}
