/*
 * Loads, reorients, downsamples, crops and compresses image files and bitmaps, writing results to
 * the app cache or to a given path. The static initializer computes the screen sides and the cache
 * directory once, and these set the size limits. readExifInfo turns the EXIF orientation into an
 * ExifInfo, which the decoders and rotateAndMirror use. Decoders first read only the image bounds
 * to pick a sample size, then decode the pixels. Output goes through saveBitmap or
 * compressToMaxSize; compressAsync runs the latter on a pool thread and reports through
 * ImageCallback. Most methods first ask PatchProxy and, when it applies, return accessDispatch's
 * result instead of running their own body.
 */
package com.meituan.banma.base.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.CommonInit;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils2 {
    /**
     * Shared by every static method's PatchProxy.isSupport check; when that check succeeds the
     * method returns PatchProxy.accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "BanmaImageUtils";
    /**
     * Directory that writeSampledFile writes into: the external cache directory when its path was
     * read and is non-empty, otherwise the internal cache directory.
     */
    public static final String cacheDirPath;
    /**
     * Larger of the display width and height, so it does not depend on orientation, with 1920 used
     * when the metrics report zero or less. Together with screenShortSide it bounds decoded sizes
     * at 1.5 times the screen in getCompressedFile and cropImage.
     */
    public static final int screenLongSide;
    public static final int screenShortSide;

    /**
     * compressAsync posts one of these to the Handler of the thread that called it.
     */
    public interface ImageCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * Result of readExifInfo: rotation is 0, 90, 180 or 270, and mirrored marks a horizontal flip
     * that rotateAndMirror applies before the rotation.
     */
    public static final class ExifInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int rotation;
        public boolean mirrored;

        public ExifInfo(int rotation2, boolean mirrored2) {
            this.rotation = rotation2;
            this.mirrored = mirrored2;
        }
    }

    static {
        Paladin.record(-5098875186298306676L);
        String str = null;
        // The external cache directory may be unavailable; any exception here only leaves str
        // null, so the internal cache directory is used below. CommonInit's application must
        // already exist when this class loads, because the lookups after this block are not
        // guarded.
        try {
            str = CommonInit.getApplication().getExternalCacheDir().getAbsolutePath();
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        int max = Math.max(CommonInit.getApplication().getResources().getDisplayMetrics().widthPixels, CommonInit.getApplication().getResources().getDisplayMetrics().heightPixels);
        int min = Math.min(CommonInit.getApplication().getResources().getDisplayMetrics().widthPixels, CommonInit.getApplication().getResources().getDisplayMetrics().heightPixels);
        if (min <= 0) {
            min = 1080;
        }
        screenShortSide = min;
        if (max <= 0) {
            max = 1920;
        }
        screenLongSide = max;
        cacheDirPath = TextUtils.isEmpty(str) ? CommonInit.getApplication().getCacheDir().getAbsolutePath() : str;
    }

    /**
     * Stretches the bitmap to exactly targetWidth by targetHeight with separate x and y factors,
     * so the aspect ratio can change; 2000x1000 with targets 1000 and 1000 gets factors 0.5 and
     * 1.0. Any exception returns null, and the input is not recycled.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, double targetWidth, double targetHeight) {
        Object[] objArr = {bitmap, new Double(targetWidth), new Double(targetHeight)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e648ff2bf4b6b63f2a4d1eb533887cd9", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e648ff2bf4b6b63f2a4d1eb533887cd9");
        }
        try {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale((float) targetWidth / width, (float) targetHeight / height);
            return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
    }

    /**
     * Decodes a file downsampled for a reqW by reqH area and turns it upright by its EXIF
     * rotation; the mirrored flag is not applied. Returns null when the decoder returns null.
     */
    @Nullable
    private static Bitmap decodeSampledBitmap(String str, int reqW, int reqH) {
        Object[] objArr = {str, new Integer(reqW), new Integer(reqH)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a495b8be1019c88d57fd47a8f7734257", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a495b8be1019c88d57fd47a8f7734257");
        }
        ExifInfo readExifInfo = readExifInfo(str);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inSampleSize = calculateInSampleSize(options, reqW, reqH, readExifInfo.rotation);
        options.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(str, options);
        if (decodeFile == null) {
            return null;
        }
        if (readExifInfo.rotation == 0) {
            return decodeFile;
        }
        Matrix matrix = new Matrix();
        matrix.preRotate((float) readExifInfo.rotation);
        // For 90 or 270 the returned bitmap has the decoded width and height swapped.
        return Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
    }

    /**
     * Takes the smaller of the two truncated ratios, so each side after sampling stays at or above
     * its requested size, and the result is never below 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqW, int reqH, int rotation) {
        Object[] objArr = {options, new Integer(reqW), new Integer(reqH), new Integer(rotation)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf2735956ece4a7d7695edc1ee770e5c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf2735956ece4a7d7695edc1ee770e5c")).intValue();
        }
        int width = options.outWidth;
        int height = options.outHeight;
        // a rotated image swaps its displayed width and height
        if (rotation == 90 || rotation == 270) {
            width = options.outHeight;
            height = options.outWidth;
        }
        int sampleSize = 1;
        if (height > reqH || width > reqW) {
            // Example: a 4000x3000 file with rotation 90 is treated as 3000 wide and 4000 high;
            // with reqW 1080 and reqH 1920 the ratios truncate to 2 and 2, so the sample size is
            // 2.
            sampleSize = Math.min((int) (((float) height) / ((float) reqH)), (int) (((float) width) / ((float) reqW)));
        }
        // When only one side is over its limit, the other ratio can truncate to 0, as with height
        // 2000 over 1920 but width 500 under 1080; this clamp makes that 1.
        return Math.max(1, sampleSize);
    }

    /**
     * Rewrites the file in place with upright, unmirrored pixels at quality 100. It uses PNG when
     * the path ends with ".png" and JPEG otherwise. Empty paths and files whose EXIF shows neither
     * rotation nor mirroring are left as they are, and exceptions are logged as warnings.
     */
    private static void compressImageFile(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6fa1138a8845193d077948cdb60daf59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6fa1138a8845193d077948cdb60daf59");
        } else if (!TextUtils.isEmpty(str)) {
            ExifInfo readExifInfo = readExifInfo(str);
            if (!(readExifInfo.rotation == 0 && !readExifInfo.mirrored)) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    // RGB_565 stores two bytes per pixel and no alpha, which halves the memory of
                    // this full-resolution decode.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    saveBitmap(rotateAndMirror(BitmapFactory.decodeFile(str, options), readExifInfo.rotation, readExifInfo.mirrored), str, !str.endsWith(".png"), 100);
                } catch (Exception e) {
                    Logger2.logWarn(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Creates missing parent directories and the file, then compresses bitmap into it and returns
     * the File. compress's boolean result is not checked, so a File comes back whenever no
     * exception occurs. Any exception, including one from a null bitmap, is logged and gives null,
     * and the stream is closed in every case.
     */
    private static File saveBitmap(Bitmap bitmap, String path, boolean isJpeg, int quality) {
        Object[] objArr = {bitmap, path, new Byte(isJpeg ? (byte) 1 : 0), new Integer(quality)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "54ecfad72d88cd4020465822b56fc841", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "54ecfad72d88cd4020465822b56fc841");
        }
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates an existing file, so its previous contents are
            // replaced.
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(isJpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, fileOutputStream);
            return file;
        } catch (Exception e) {
            Logger2.logError(TAG, e);
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Limits the cached copy's longer side to 1.5 times the screen's short side, which is 1620
     * with the fallback of 1080.
     */
    private static File getCompressedFile(String srcFilePath, int quality, boolean isPng, boolean forceCreate) {
        Object[] objArr = {srcFilePath, new Integer(quality), new Byte(isPng ? (byte) 1 : 0), new Byte(forceCreate ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "da291a970995400979f7c23d5adf63c0", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "da291a970995400979f7c23d5adf63c0");
        }
        return writeSampledFile(srcFilePath, quality, isPng, forceCreate, (int) (((float) screenShortSide) * 1.5f));
    }

    /**
     * Decodes sourcePath with a power-of-two sample size so its longer side is at most maxSide,
     * applies EXIF rotation and mirroring, and writes it into cacheDirPath at the given quality.
     * Returns null for an empty path, a failed decode or an I/O error. Other exceptions are not
     * caught here.
     */
    private static File writeSampledFile(String sourcePath, int quality, boolean isPng, boolean forceCreate, int maxSide) {
        Object[] objArr = {sourcePath, new Integer(quality), new Byte(isPng ? (byte) 1 : 0), new Byte(forceCreate ? (byte) 1 : 0), new Integer(maxSide)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "af5b0826699f9b8a12ba17210f53dc1d", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "af5b0826699f9b8a12ba17210f53dc1d");
        }
        if (TextUtils.isEmpty(sourcePath)) {
            return null;
        }
        // the cached copy is named after the hash of the source path
        String format = String.format("%1$s/%2$s%3$s", cacheDirPath, new Md5Util().hash(sourcePath), isPng ? ".png" : ".jpg");
        File file = new File(format);
        // The file name depends only on the source path and the format, not on quality or maxSide,
        // so an existing copy is reused even if it was written with other settings unless
        // forceCreate is set.
        if (!forceCreate && file.exists()) {
            return file;
        }
        ExifInfo readExifInfo = readExifInfo(sourcePath);
        FileOutputStream fileOutputStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeFile(sourcePath, options);
            // For example, 4000x3000 with a maxSide of 1620 gives a ratio of about 2.47, and rounding
            // up to a power of two makes the sample size 4. When the ratio is 1 or less, the sample
            // size stays at its default of 1.
            double ratio = (float) Math.max(options.outHeight, options.outWidth) / maxSide;
            if (ratio > 1.0d) {
                options.inSampleSize = 1;
                while (options.inSampleSize < ratio) {
                    options.inSampleSize *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            Bitmap rotateAndMirror = rotateAndMirror(BitmapFactory.decodeFile(sourcePath, options), readExifInfo.rotation, readExifInfo.mirrored);
            // rotateAndMirror passes through the null that a failed decode returns, so this check
            // covers unreadable sources.
            if (rotateAndMirror == null) {
                return null;
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            rotateAndMirror.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            return file;
        } catch (FileNotFoundException e) {
            Logger2.logError("BanmaImageUtils", e);
            return null;
        } catch (IOException e) {
            Logger2.logError("BanmaImageUtils", e);
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the input itself when there is neither rotation nor mirroring, and null for a null
     * input. Otherwise it mirrors first, then rotates, and recycles the input whenever a different
     * bitmap comes back, so callers must not use the bitmap they passed in after this call.
     */
    private static Bitmap rotateAndMirror(Bitmap bitmap, int rotation, boolean mirrored) {
        Bitmap bitmap2 = bitmap;
        Object[] objArr = {bitmap2, new Integer(rotation), new Byte(mirrored ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8c7419402a8028dd12b8feeed54c40e5", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8c7419402a8028dd12b8feeed54c40e5");
        } else if (bitmap2 == null) {
            return null;
        } else {
            if (rotation == 0 && !mirrored) {
                return bitmap2;
            }
            Matrix matrix = new Matrix();
            if (mirrored) {
                matrix.postScale(-1.0f, 1.0f);
            }
            if (rotation != 0) {
                matrix.postRotate((float) rotation);
            }
            Bitmap createBitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
            // Only a distinct result frees the input; recycling the returned instance would hand
            // back an unusable bitmap.
            if (createBitmap != bitmap2) {
                bitmap2.recycle();
            }
            return createBitmap;
        }
    }

    /**
     * An absent tag reads as 1, the normal orientation. Cases 3, 8 and 6 clear mirrored and then
     * fall through to the rotation of 4, 5 and 7, which keep the initial true. So 3 gives 180
     * unmirrored and 4 gives 180 mirrored. Orientation 1, unknown values and unreadable files give
     * 0 and false.
     */
    private static ExifInfo readExifInfo(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f3958d6eace32b8d480e5e329a1f0d14", 4611686018427387904L)) {
            return (ExifInfo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f3958d6eace32b8d480e5e329a1f0d14");
        }
        boolean mirrored = true;
        int rotation;
        try {
            ExifInterface exifInterface = new ExifInterface(str);
            // EXIF orientations 2, 4, 5 and 7 are the mirrored variants
            switch (exifInterface.getAttributeInt("Orientation", 1)) {
                case 2:
                    rotation = 0;
                    break;
                case 3:
                    mirrored = false;
                case 4:
                    rotation = 180;
                    break;
                case 8:
                    mirrored = false;
                case 5:
                    rotation = 270;
                    break;
                case 6:
                    mirrored = false;
                case 7:
                    rotation = 90;
                    break;
                default:
                    rotation = 0;
                    mirrored = false;
                    break;
            }
        } catch (IOException e) {
            Logger2.logWarn("BanmaImageUtils", String.format("Can't read EXIF tags from file [%s]", str));
            rotation = 0;
            mirrored = false;
        }
        return new ExifInfo(rotation, mirrored);
    }

    private static Rect getImageBounds(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5ace672a3e188c2377098c02a8cd6685", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5ace672a3e188c2377098c02a8cd6685");
        }
        // Reads only the header; the rectangle uses the stored width and height, without EXIF
        // rotation.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        return new Rect(0, 0, options.outWidth, options.outHeight);
    }

    /**
     * Writes only when getByteCount, the in-memory size, exceeds the limit; a null bitmap or one
     * that already fits writes nothing. Qualities 100, 90 and so on down to 0 are tried, eleven at
     * most, and the first JPEG within the limit is written. Failing at 0 leaves quality at -10 and
     * throws, and write errors propagate to the caller.
     */
    public static void compressToMaxSize(Bitmap bitmap, String path, long maxSizeInKb) throws IOException {
        Object[] objArr = {bitmap, path, new Long(maxSizeInKb)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c01b82912baf5a6f697bdea9bcf3297a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c01b82912baf5a6f697bdea9bcf3297a");
        } else if (bitmap != null) {
            // For maxSizeInKb 200 this is 204800 bytes, computed in long.
            long maxBytes = 1024 * maxSizeInKb;
            if (((long) bitmap.getByteCount()) > maxBytes) {
                int quality = 100;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // lower the JPEG quality in steps of 10 until the output fits
                while (true) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    if (((long) byteArrayOutputStream.toByteArray().length) <= maxBytes) {
                        break;
                    }
                    // Without the reset the next attempt would be appended to the rejected output.
                    byteArrayOutputStream.reset();
                    quality -= 10;
                    if (quality < 0) {
                        break;
                    }
                }
                if (quality >= 0) {
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(path);
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                        fileOutputStream.flush();
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                } else {
                    throw new IOException(String.format("can't compress to maxSizeInKb : %s ", Long.valueOf(maxSizeInKb)));
                }
            }
        }
    }

    /**
     * Saves srcPath to dstPath as a JPEG within maxSizeInKb and optionally deletes the source. A
     * null decode saves nothing. An IOException from compressToMaxSize is printed and skips both
     * the save and the delete.
     */
    private static void processAndSaveImage(String srcPath, String dstPath, int maxSizeInKb, boolean deleteSource) {
        Object[] objArr = {srcPath, dstPath, new Integer(maxSizeInKb), new Byte(deleteSource ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "888b928af996acd87900df17e11885fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "888b928af996acd87900df17e11885fb");
            return;
        }
        try {
            Bitmap bitmap = decodeBitmap(srcPath);
            compressToMaxSize(bitmap, dstPath, (long) maxSizeInKb);
            // A bitmap that already fits is not written by compressToMaxSize, so it is saved here.
            boolean saved = bitmap != null && (((long) bitmap.getByteCount()) > 1024L * maxSizeInKb || saveBitmap(bitmap, dstPath, true, 100) != null);
            // The source is deleted only when the decoded image was written to dstPath. After an
            // IOException it stays in place.
            if (deleteSource && saved) {
                File file = new File(srcPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes at full size in RGB_565, so getByteCount is width times height times 2: a 4000x3000
     * file counts as 24,000,000 bytes. Returns null when the file cannot be decoded.
     */
    private static Bitmap decodeBitmap(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bbbfeb7275db291e70b783b00674e2e2", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bbbfeb7275db291e70b783b00674e2e2");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(str, options);
    }

    /**
     * Cuts cropRect, given in coordinates of a container whose width maps to the upright image's
     * width, out of srcPath and saves it to dstPath as JPEG at quality 100. The decode uses a
     * power-of-two sample size that fits 1.5 times the screen and is then rotated by EXIF;
     * mirroring is not applied.
     */
    private static void cropImage(String srcPath, String dstPath, Rect container, Rect cropRect) {
        Bitmap bitmap;
        Object[] objArr = {srcPath, dstPath, container, cropRect};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a352f5c3ab59150d143edbdefa35c268", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a352f5c3ab59150d143edbdefa35c268");
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(srcPath, options);
        ExifInfo readExifInfo = readExifInfo(srcPath);
        float factor = 1.0f;
        float scale;
        // double the sample factor until the decoded image fits 1.5 times the screen
        if (readExifInfo.rotation == 0 || readExifInfo.rotation == 180) {
            // Example: 4000x3000 with screen sides 1920 and 1080 gives limits 2880 and 1620.
            // Factor 1 leaves 4000 over 2880, and factor 2 gives 2000 and 1500, both within, so
            // factor is 2.
            while (((float) options.outWidth) / factor > ((float) screenLongSide) * 1.5f || ((float) options.outHeight) / factor > ((float) screenShortSide) * 1.5f) {
                factor *= 2.0f;
            }
            // With that factor and a container width of 1000, scale is 4000 / 2 / 1000 = 2.0
            // decoded pixels per container pixel.
            scale = ((float) options.outWidth) / factor / ((float) container.width());
        } else {
            // For 90 or 270 the stored width is the upright height, so the limits swap and the
            // upright width comes from outHeight.
            while (((float) options.outWidth) / factor > ((float) screenShortSide) * 1.5f || ((float) options.outHeight) / factor > ((float) screenLongSide) * 1.5f) {
                factor *= 2.0f;
            }
            scale = ((float) options.outHeight) / factor / ((float) container.width());
        }
        // With scale 2.0 a cropRect of (100, 100, 500, 400) becomes (200, 200, 1000, 800), each
        // edge truncated to an int.
        Rect rect3 = new Rect((int) (((float) cropRect.left) * scale), (int) (((float) cropRect.top) * scale), (int) (((float) cropRect.right) * scale), (int) (((float) cropRect.bottom) * scale));
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // factor starts at 1 and only doubles, so the cast to int is exact.
        options.inSampleSize = (int) factor;
        Bitmap bitmap2 = BitmapFactory.decodeFile(srcPath, options);
        if (readExifInfo.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.postRotate((float) readExifInfo.rotation);
            bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
        }
        // When the scaled rectangle does not fit inside the upright bitmap, the whole upright
        // image is saved uncropped.
        if (rect3.left + rect3.width() <= bitmap2.getWidth() && rect3.top + rect3.height() <= bitmap2.getHeight()) {
            bitmap = Bitmap.createBitmap(bitmap2, rect3.left, rect3.top, rect3.width(), rect3.height());
        } else {
            bitmap = bitmap2;
        }
        saveBitmap(bitmap, dstPath, true, 100);
    }

    /**
     * Runs the work on AsyncTask.THREAD_POOL_EXECUTOR. The Handler is created on the calling
     * thread, so that thread needs a Looper, and the callbacks run there.
     */
    private static void compressAsync(final Bitmap originBitmap, final long maxSize, final File dstFile, final ImageCallback imageCallback) {
        Object[] objArr = {originBitmap, new Long(maxSize), dstFile, imageCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c6f3efec93638c08b13467c38516bfc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c6f3efec93638c08b13467c38516bfc8");
            return;
        }
        final Handler handler = new Handler();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                try {
                    // The destination is deleted if it exists and created if it does not; if
                    // either step fails, onFailure is posted and nothing is written. A deleted
                    // file is created again by the output stream that writes it.
                    if (dstFile.exists()) {
                        if (!dstFile.delete()) {
                            notifyCallback(handler, imageCallback);
                            return;
                        }
                    } else if (!dstFile.createNewFile()) {
                        notifyCallback(handler, imageCallback);
                        return;
                    }
                    ImageUtils2.compressToMaxSize(originBitmap, dstFile.getPath(), maxSize);
                    // A bitmap that already fits is not written by compressToMaxSize, so it is saved here.
                    if (originBitmap != null && ((long) originBitmap.getByteCount()) <= 1024L * maxSize
                            && ImageUtils2.saveBitmap(originBitmap, dstFile.getPath(), true, 100) == null) {
                        notifyCallback(handler, imageCallback);
                        return;
                    }
                    notifySuccess();
                } catch (IOException e) {
                    Logger2.logWarn(ImageUtils2.TAG, e.getMessage());
                    notifyCallback(handler, imageCallback);
                }
            }

            // Posts onSuccess to the captured Handler; a null callback is skipped.
            private void notifySuccess() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4af246b515605ac510e54d2061122c45", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4af246b515605ac510e54d2061122c45");
                } else {
                    handler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (imageCallback != null) {
                                imageCallback.onSuccess();
                            }
                        }
                    });
                }
            }

            // Posts onFailure in the same way, with the handler and callback that run passes in.
            private void notifyCallback(Handler handler, final ImageCallback callback) {
                Object[] objArr = {handler, callback};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc880b9dabf458465880fc001bd81e18", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc880b9dabf458465880fc001bd81e18");
                } else {
                    handler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    });
                }
            }
        });
    }
}
