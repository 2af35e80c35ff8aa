package com.sankuai.meituan.retail.util.compressV2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.result.util.ContentResolverProvider;
import com.sankuai.wme.utils.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @Description: 兼容 content:// 的 bitmap 压缩工具类
 * 自定义 BitmapFactory.Options.inSampleSize 的值，实现初次按照 1/2^n 比例初步压缩以此来避免 OOM。
 */
@SuppressLint("BitmapDetector")
public final class BitmapCompressor {

    /**
     * Log tag used by every AppLogger call in this class.
     */
    public static final String TAG = "RetailBitmapUtil";
    public static final int BUFFER_SIZE = 1024;
    /**
     * Static hook read by the PatchProxy.isSupport checks at the top of the outer class's methods;
     * nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 图片压缩结果
     * 成功时 file 为加载出来的 File 对象
     * 失败时 message 为错误信息
     */

    public final static class ImageResult{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * When made by ofFile this holds the written file and message is null; when made by
         * ofError it is null and message is non-null.
         */
        public final File file;
        public final String message;

        public ImageResult(File file, String message) {
            this.file = file;
            this.message = message;
        }

        private static ImageResult ofFile(File file) {
             // When PatchProxy.isSupport reports a redirect for this method, the arguments go to
             // accessDispatch and its result is returned in place of the body. All other methods
             // here open with the same check, except the constructor and the three accessors.
             if (PatchProxy.isSupport(new Object[]{file},  null, changeQuickRedirect, true,
                     "60292de3dbb2e34edf1a6dcd47586daa", 4611686018427387904L)){
                 return (ImageResult) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true,
                         "60292de3dbb2e34edf1a6dcd47586daa");
             }
            return new ImageResult(file, null);
        }

        /**
         * 创建一个错误结果
         *
         * @param message 错误信息
         */
        public static ImageResult ofError(String message) {
             if (PatchProxy.isSupport(new Object[]{message},  null, changeQuickRedirect, true,
                     "08b46f89e70127d7c598a9a0eef7ff91", 4611686018427387904L)){
                 return (ImageResult) PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true,
                         "08b46f89e70127d7c598a9a0eef7ff91");
             }
            // A null message is replaced with a fixed default, so an error result built here
            // always carries text.
            return new ImageResult(null, message != null ? message : "未知错误");
        }

        /**
         * 是否成功
         */
        private boolean hasFile() {
            return file != null;
        }

        private File getFile() {
            return file;
        }

        private String getMessage() {
            return message;
        }
    }

    static {
        Paladin.record(7770818142806003414L);
    }

    /**
     * 按目标大小的比例解码并缩放图片，兼容 content:// 路径，并按 EXIF 角度旋转
     *
     */
    public static Bitmap decodeScaled(Context context, String path, long size, int target_size, String authority) {
 if (PatchProxy.isSupport(new Object[]{context, path, new Long(size), new Integer(target_size), authority},  null, changeQuickRedirect, true,
         "9089a8c1ea7179dddd2261410666e776", 4611686018427387904L)){
     return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, path, new Long(size), new Integer(target_size), authority}, null, changeQuickRedirect, true,
             "9089a8c1ea7179dddd2261410666e776");
 }
        // The square root turns the byte-count ratio into a per-side ratio, with a 0.9 margin and
        // a cap of 1.0 so the image is never enlarged. Example: size 4,000,000 and target_size
        // 1,000,000 give sqrt(0.25) * 0.9 = 0.45. With target_size equal to size the ratio is 0.9;
        // it only reaches 1.0 once target_size is about 1.23 times size. A size of 0 with a
        // positive target gives infinity, capped to 1.0.
        final double ratio = Math.min(
                Math.sqrt((double) target_size / (double) size) * 0.9D,
                1.0D
        );
        // A null path is not a content URI, so it goes down the file branch.
        final boolean isFromContentUri = path != null && path.startsWith("content://");
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The first pass fills only outWidth and outHeight without allocating pixels. The same
        // options object is reused for the real decode, so inJustDecodeBounds must be cleared
        // before that.
        options.inJustDecodeBounds = true;
        int originWidth;
        int originHeight;
        int rotation;
        if (isFromContentUri) {
            PrivacyContentResolver contentResolver = ContentResolverProvider.getContentResolver(context, authority);
            // False means the stream could not be opened or reading threw. An openable stream that
            // is not an image still returns true and is caught by the size check below.
            if (!readContentUriBounds(contentResolver, path, options)) {
                return null;
            }
            originWidth = options.outWidth;
            originHeight = options.outHeight;
            rotation = readContentUriRotation(contentResolver, path);
        } else {
            // In bounds mode decodeFile returns no bitmap, so only the out fields are read from
            // options.
            BitmapFactory.decodeFile(path, options);
            originWidth = options.outWidth;
            originHeight = options.outHeight;
            // Any failure reading EXIF from the path yields 0, meaning no rotation.
            rotation = readExifRotation(path);
        }
        // Guards both branches against unreadable input before any pixel memory is spent.
        if (originWidth <= 0 || originHeight <= 0) {
            return null;
        }
        // Power-of-two subsampling keeps the decoded bitmap roughly at or above the target size,
        // so the exact scale below only has to shrink it.
        options.inSampleSize = calculateInSampleSize(originWidth, originHeight, ratio);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        if (isFromContentUri) {
            // A fresh resolver and stream are needed because the bounds pass read and closed its
            // own stream.
            PrivacyContentResolver contentResolver = ContentResolverProvider.getContentResolver(context, authority);
            bitmap = decodeContentUriBitmap(contentResolver, path, options);
        } else {
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap == null) {
            return null;
        }
        // Targets come from the original size times ratio, not from the subsampled bitmap, so the
        // final size does not depend on inSampleSize. Math.max keeps each side at least 1 pixel.
        int targetWidth = Math.max(1, (int) ((double) originWidth * ratio));
        int targetHeight = Math.max(1, (int) ((double) originHeight * ratio));
        AppLogger.logInfo(TAG,
                "decodeAndScaleBitmap: originSize=" + originWidth + "x" + originHeight
                + ", scale=" + ratio
                + ", inSampleSize=" + options.inSampleSize
                + ", decodedSize=" + bitmap.getWidth() + "x" + bitmap.getHeight()
                + ", targetSize=" + targetWidth + "x" + targetHeight
                + ", rotation=" + rotation);
        // One matrix carries both the rotation and, after scaleBitmap adds it, the scale, so the
        // pixels are copied only once.
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        Bitmap newBitmap = scaleBitmap(bitmap, targetWidth, targetHeight, matrix);
        // createBitmap can return the source itself when nothing changes, so the decoded bitmap is
        // recycled only when a new one was made.
        if (newBitmap != bitmap) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * 按目标尺寸和矩阵缩放位图，后续要保存图片就返回 Bitmap 数据结构
     *
     * @param oldBM        原位图
     * @param newWidth     目标宽度
     * @param newHeight    目标高度
     * @param matrix       变换矩阵（如需旋转）
     */
    private static Bitmap scaleBitmap(Bitmap oldBM, int newWidth, int newHeight, Matrix matrix) {
 if (PatchProxy.isSupport(new Object[]{oldBM, new Integer(newWidth), new Integer(newHeight), matrix},  null, changeQuickRedirect, true,
         "8daffe3c59fb0a32320bd542cba14f13", 4611686018427387904L)){
     return (Bitmap) PatchProxy.accessDispatch(new Object[]{oldBM, new Integer(newWidth), new Integer(newHeight), matrix}, null, changeQuickRedirect, true,
             "8daffe3c59fb0a32320bd542cba14f13");
 }
        int oldHeight = oldBM.getHeight();
        int oldWidth = oldBM.getWidth();
        // 计算位图缩放比例
        float scaleWidth = ((float) newWidth) / oldWidth;
        float scaleHeight = ((float) newHeight) / oldHeight;
        // 取得想要缩放的matrix参数
        if (oldWidth != newWidth || oldHeight != newHeight) {
            // preScale places the scale before any rotation already in the matrix, so the bitmap
            // is scaled to the target and then turned. With a 90-degree rotation an 1800x1350
            // target comes out 1350x1800. Passing filter true to createBitmap smooths the
            // resampling.
            matrix.preScale(scaleWidth, scaleHeight);
        }
        // 得到新的图片
        Bitmap newBM = Bitmap.createBitmap(oldBM, 0, 0, oldWidth, oldHeight, matrix, true);
        return newBM;
    }

    /**
     * 计算 inSampleSize（只取 2 的整数次幂）
     *
     * @param originWidth  原图宽
     * @param originHeight 原图高
     * @param ratio        压缩到目标尺寸相对原图的比例
     */
    private static int calculateInSampleSize(int originWidth, int originHeight, double ratio) {
 if (PatchProxy.isSupport(new Object[]{new Integer(originWidth), new Integer(originHeight), new Double(ratio)},  null, changeQuickRedirect, true,
         "5e72c0b713764a46151c10af3d652ffe", 4611686018427387904L)){
     return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(originWidth), new Integer(originHeight), new Double(ratio)}, null, changeQuickRedirect, true,
             "5e72c0b713764a46151c10af3d652ffe");
 }
        // No reduction is wanted, so the image is decoded at full size.
        if (ratio >= 1.0) {
            return 1;
        }
        int target_w = Math.max(1, (int) ((double) originWidth * ratio));
        int target_h = Math.max(1, (int) ((double) originHeight * ratio));
        int inSampleSize = 1;
        // Doubles only while halving again still keeps both sides at or above their targets.
        // Example: 4000x3000 with targets 1800x1350: 2000>=1800 and 1500>=1350 gives 2; then
        // 1000<1800 stops the loop, returning 2.
        while (originWidth / (inSampleSize * 2) >= target_w
                && originHeight / (inSampleSize * 2) >= target_h) {
            inSampleSize *= 2;
        }
        AppLogger.logInfo(TAG,
                "calculateInSampleSizeByScale: scale=" + ratio
                + ", targetSize=" + target_w + "x" + target_h
                + ", inSampleSize=" + inSampleSize);
        return inSampleSize;
    }

    /**
     * 仅读取 content Uri 的图片宽高（inJustDecodeBounds=true）
     */
    private static boolean readContentUriBounds(PrivacyContentResolver contentResolver, String contentUrl, BitmapFactory.Options options) {
 if (PatchProxy.isSupport(new Object[]{contentResolver, contentUrl, options},  null, changeQuickRedirect, true,
         "ed9eb3b9cb235a27ed3915a32580eb6c", 4611686018427387904L)){
     return (boolean) PatchProxy.accessDispatch(new Object[]{contentResolver, contentUrl, options}, null, changeQuickRedirect, true,
             "ed9eb3b9cb235a27ed3915a32580eb6c");
 }
        InputStream inputStream = null;
        try {
            inputStream = contentResolver.openInputStream(Uri.parse(contentUrl));
            if (inputStream == null) {
                return false;
            }
            // With inJustDecodeBounds set, this call only fills options.outWidth and outHeight.
            BitmapFactory.decodeStream(inputStream, null, options);
            // Returns true even when the data is not an image; decodeScaled then rejects the
            // non-positive size.
            return true;
        } catch (Exception e) {
            AppLogger.logError(TAG, "decodeContentUriSize error: " + e.getMessage());
            return false;
        } finally {
            // Runs on every path, including the early return, so the stream is closed whether
            // decoding succeeded or threw.
            closeQuietly(inputStream);
        }
    }

    /**
     * 按 content Uri 完成实际解码与缩放
     */
    private static Bitmap decodeContentUriBitmap(PrivacyContentResolver contentResolver, String contentUrl, BitmapFactory.Options options) {
 if (PatchProxy.isSupport(new Object[]{contentResolver, contentUrl, options},  null, changeQuickRedirect, true,
         "dfb65a3819e25a76a81ae17ded8594c2", 4611686018427387904L)){
     return (Bitmap) PatchProxy.accessDispatch(new Object[]{contentResolver, contentUrl, options}, null, changeQuickRedirect, true,
             "dfb65a3819e25a76a81ae17ded8594c2");
 }
        InputStream inputStream = null;
        try {
            // The options arrive from decodeScaled with inSampleSize set and inJustDecodeBounds
            // cleared.
            inputStream = contentResolver.openInputStream(Uri.parse(contentUrl));
            if (inputStream == null) {
                return null;
            }
            // A null from the decoder is passed through; decodeScaled treats it as failure.
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            AppLogger.logError(TAG, "decodeContentUriBitmap error: " + e.getMessage());
            return null;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * 关闭流，失败只打日志
     */
    private static void closeQuietly(Closeable stream) {
 if (PatchProxy.isSupport(new Object[]{stream},  null, changeQuickRedirect, true,
         "07c582a2466b07cf4e91def44043c265", 4611686018427387904L)){
     PatchProxy.accessDispatch(new Object[]{stream}, null, changeQuickRedirect, true,
             "07c582a2466b07cf4e91def44043c265");
     return;
 }
        // Lets callers pass streams that were never opened.
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (Exception e) {
            AppLogger.logError(TAG, "close stream error: " + e.getMessage());
        }
    }

    /**
     * 通过 file path 读取图片角度
     *
     * @return 当前图片的角度值(0-270)
     */
    private static int readExifRotation(String file) {
 if (PatchProxy.isSupport(new Object[]{file},  null, changeQuickRedirect, true,
         "cf708b4136f1f2ea524af295b0c4c4b0", 4611686018427387904L)){
     return (int) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true,
             "cf708b4136f1f2ea524af295b0c4c4b0");
 }
        try {
            // The orientation tag defaults to ORIENTATION_NORMAL, so a file without it maps to 0
            // degrees. Any Throwable, such as from an unreadable file, also yields 0.
            ExifInterface exif = new ExifInterface(file);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            );
            return exifOrientationToDegrees(orientation);
        } catch (Throwable e) {
            AppLogger.logError(TAG, e.toString());
            return 0;
        }
    }

    /** 读取 content Uri 对应图片的旋转角度（依赖 Android N ExifInterface） */
    private static int readContentUriRotation(PrivacyContentResolver contentResolver, String contentUrl) {
 if (PatchProxy.isSupport(new Object[]{contentResolver, contentUrl},  null, changeQuickRedirect, true,
         "12638f0109950093eece3f6c50e229f5", 4611686018427387904L)){
     return (int) PatchProxy.accessDispatch(new Object[]{contentResolver, contentUrl}, null, changeQuickRedirect, true,
             "12638f0109950093eece3f6c50e229f5");
 }
        // The ExifInterface constructor that takes an InputStream exists only from API 24, so
        // older devices skip rotation and get 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        InputStream inputStream = null;
        try {
            inputStream = contentResolver.openInputStream(Uri.parse(contentUrl));
            if (inputStream == null) {
                return 0;
            }
            // Uses its own stream, separate from the bounds and decode passes.
            ExifInterface exif = new ExifInterface(inputStream);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            );
            return exifOrientationToDegrees(orientation);
        } catch (Exception e) {
            AppLogger.logError(TAG, "readPictureDegreeFromContentUri error: " + e.getMessage());
            return 0;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * 将 bitmap 写入目标 File（tempPath）
     * 先以 quality=100 压缩，超过目标大小时先降质量，仍不满足再缩小分辨率；
     * 输出：成功时 file 不为 null；失败时 message 为错误信息
     *
     * @param bitmap     原图
     * @param targetSize 目标大小（字节）
     * @param imgPath    图片路径
     * @return file 不为 null 时表示写入成功
     */
    public static ImageResult bitmapToFile(Bitmap bitmap, final int targetSize, final String imgPath){
 if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(targetSize), imgPath},  null, changeQuickRedirect, true,
         "2bdbf2b0a7523fe233d1518da2be6cdf", 4611686018427387904L)){
     return (ImageResult) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(targetSize), imgPath}, null, changeQuickRedirect, true,
             "2bdbf2b0a7523fe233d1518da2be6cdf");
 }
        // Checked first so that no streams are created for a missing bitmap.
        if (bitmap == null) {
            AppLogger.logError(TAG, "bitmap2File: bitmap is null");
            return ImageResult.ofError("bitmap is null");
        }
        ByteArrayOutputStream byteArray = null;
        FileOutputStream fos = null;
        try {
            byteArray = new ByteArrayOutputStream();
            // 先按质量 100 压缩，检查是否已满足目标大小
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArray);
            // The quality-100 JPEG bytes stay in byteArray; if they already fit, they are what
            // gets written.
            byte[] bitmapBytes = byteArray.toByteArray();
            int byteLength = bitmapBytes.length;
            int finalSize;
            if (byteLength <= targetSize) {
                // 已经小于等于目标，不用再压，直接写文件
                AppLogger.logInfo(TAG, "bitmap2File: size already ok, size=" + byteLength + ", target=" + targetSize);
            } else {
                // compressToSize resets and refills byteArray on each attempt, so on return
                // byteArray holds the bytes whose length it reports.
                finalSize = compressToSize(bitmap, targetSize, byteArray);
                // compressToSize returns 0 for a null argument, non-positive bitmap sides or a
                // non-positive targetSize, and each is reported here as failure.
                if (finalSize == 0) {
                    AppLogger.logError(TAG, "bitmap2File: compressBitmapBySizeAndQuality returned 0");
                    return ImageResult.ofError("压缩失败：compressBitmapBySizeAndQuality returned 0");
                }
                // Even the smallest attempt was too large, so nothing is written.
                if (finalSize > targetSize) {
                    AppLogger.logInfo(TAG, "bitmap2File: cannot reach target size, final=" + finalSize + ", target=" + targetSize);
                    return ImageResult.ofError("无法满足目标大小，final=" + finalSize + ", target=" + targetSize);
                }
            }
            // 按压缩后的数据写文件
            File file = getImageFile(imgPath);
            // getImageFile returns null for an empty path, or when the directories or the file
            // cannot be created.
            if (file == null) {
                AppLogger.logError(TAG, "bitmap2File: create file failed");
                return ImageResult.ofError("创建文件失败");
            }
            // An existing file at imgPath is overwritten from the start, since FileOutputStream
            // truncates by default.
            fos = new FileOutputStream(file);
            // Writes byteArray's current contents, which are the bytes from the last compression.
            byteArray.writeTo(fos);
            fos.flush();
            return ImageResult.ofFile(file);
        } catch (Exception e) {
            AppLogger.logError(TAG, "bitmap2File error: " + e.getMessage());
            // Falls back to the exception's class name when it has no message, so the error text
            // is not left as null.
            return ImageResult.ofError("bitmap2File error: " + (e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName()));
        } finally {
            closeQuietly(byteArray);
            closeQuietly(fos);
        }
    }


    /**
     * 先降质量（质量从 100 到 30，步长 10），仍不满足则按原图再缩小 5% 分辨率；结果压缩到 byteArray，返回最后一次压缩的字节数。
     */
    private static int compressToSize(Bitmap bitmap, int targetSize, ByteArrayOutputStream byteArray){
     if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(targetSize), byteArray},  null, changeQuickRedirect, true,
             "36be25cc164934eb5a391f1e0ea36a93", 4611686018427387904L)){
         return (int) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(targetSize), byteArray}, null, changeQuickRedirect, true,
                 "36be25cc164934eb5a391f1e0ea36a93");
     }
        // Invalid input returns 0, which bitmapToFile reads as failure.
        if (bitmap == null || byteArray == null) {
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return 0;
        }
        if (targetSize <= 0) {
            return 0;
        }

        // scale is the current fraction of the original size. lastScale, quality and lastFileSize
        // record the latest attempt for the log and the return value.
        double scale = 1.0;
        double lastScale = 1.0;
        int quality = 100;
        int lastFileSize = Integer.MAX_VALUE;
        boolean satisfied = false;
        Bitmap currentBitmap = bitmap;

        // Each round tries quality 100, 90 and so on down to 30 (eight encodes) on the current
        // bitmap. If none fits, the bitmap shrinks by another 5 percent of the original and the
        // round repeats.
        while (!satisfied) {
            for (int q = 100; q >= 30; q -= 10) {
                byteArray.reset();
                currentBitmap.compress(Bitmap.CompressFormat.JPEG, q, byteArray);
                // The buffer is copied only to read its length; byteArray keeps the encoded bytes
                // for the caller.
                int byteLength = byteArray.toByteArray().length;
                lastFileSize = byteLength;
                lastScale = scale;
                // The first quality that fits wins, so the highest fitting quality at this scale
                // is what stays in byteArray.
                if (byteLength <= targetSize) {
                    satisfied = true;
                    quality = q;
                    break;
                }
                quality = q;
            }
            if (satisfied) {
                break;
            }
            // Shrinking stops before scale falls to 0.1 or below. The 0.05 steps are inexact in
            // floating point, so the exact last scale tried depends on rounding.
            if (scale <= 0.1) {
                break;
            }
            scale -= 0.05;
            if (scale <= 0.1) {
                break;
            }
            int newWidth = Math.max(1, (int) ((double) width * scale));
            int newHeight = Math.max(1, (int) ((double) height * scale));
            // Each round rescales from the original bitmap rather than the previous smaller one,
            // so resampling losses do not stack.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            // Recycles the previous intermediate bitmap, but never the caller's bitmap or the one
            // just created.
            if (currentBitmap != bitmap && currentBitmap != scaled && !currentBitmap.isRecycled()) {
                currentBitmap.recycle();
            }
            currentBitmap = scaled;
        }
        // Once its bytes are in byteArray, the last scaled bitmap is no longer needed; the
        // caller's bitmap is left for the caller.
        if (currentBitmap != null && currentBitmap != bitmap && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        AppLogger.logInfo(TAG,
                "compressBitmapBySizeAndQuality: lastScale=" + lastScale
                + ", lastQuality=" + quality
                + ", finalSize=" + lastFileSize
                + ", targetSize=" + targetSize);
        // May exceed targetSize when no attempt fit; bitmapToFile checks for that.
        return lastFileSize;
    }

    /**
     * 创建并返回目标文件，失败时返回 null
     */
    private static File getImageFile(String tempName){
 if (PatchProxy.isSupport(new Object[]{tempName},  null, changeQuickRedirect, true,
         "aad202c3d3316a0bd0578b83cdfadd1b", 4611686018427387904L)){
     return (File) PatchProxy.accessDispatch(new Object[]{tempName}, null, changeQuickRedirect, true,
             "aad202c3d3316a0bd0578b83cdfadd1b");
 }
        // A null or empty path yields null, which bitmapToFile reports as a file-creation failure.
        if (tempName == null || tempName.isEmpty()) {
            AppLogger.logError(TAG, "getImageFile: tempPath is null or empty");
            return null;
        }
        try {
            File file = new File(tempName);
            File parentDir = file.getParentFile();
            // Parent directories are created only when missing; a path with no parent part skips
            // this step.
            if (parentDir != null && !parentDir.exists()) {
                if (!parentDir.mkdirs()) {
                    AppLogger.logError(TAG, "getImageFile: mkdirs failed for " + parentDir.getAbsolutePath());
                    return null;
                }
            }
            // An existing file is returned as is, and its contents are replaced when bitmapToFile
            // writes to it.
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    AppLogger.logError(TAG, "getImageFile: createNewFile failed for " + tempName);
                    return null;
                }
            }
            return file;
        } catch (IOException e) {
            AppLogger.logError(TAG, "getImageFile error: " + e.getMessage());
            return null;
        }
    }


    private static int exifOrientationToDegrees(int exifOrientation) {
     if (PatchProxy.isSupport(new Object[]{new Integer(exifOrientation)},  null, changeQuickRedirect, true,
             "1cb7cdca256d6d08111031bd2fa9c459", 4611686018427387904L)){
         return (int) PatchProxy.accessDispatch(new Object[]{new Integer(exifOrientation)}, null, changeQuickRedirect, true,
                 "1cb7cdca256d6d08111031bd2fa9c459");
     }
        // Only the three pure rotations map to degrees. Normal, flipped, transposed, transverse
        // and unknown values all give 0, so mirrored images are not corrected.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }


}
