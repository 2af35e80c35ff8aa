/*
 * Decodes a local image file into a Bitmap that fits inside a target width and height with its
 * aspect ratio kept, turned upright according to its EXIF orientation. loadScaledBitmap first
 * reads only the size, asks getExifRotation for the angle, swaps width and height for quarter
 * turns, then lets BitmapFactory scale while decoding through inDensity and inTargetDensity. The
 * result is rotated by a Matrix and given the device density before it is returned.
 */
package com.sankuai.meituan.retail.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

/**
 * 用来处理本地图片的加载
 * 用来做图片压缩
 */
public final class BitmapLoader {

    /**
     * Angles getExifRotation can return besides 0; only 90 and 270 swap the measured width and
     * height.
     */
    public static final int ROTATE_90 = 90;
    public static final int ROTATE_180 = 180;
    public static final int ROTATE_270 = 270;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2633510217603018497L);
    }

    /**
     * 压缩图片，图片压缩至指定宽、高，且等比例压缩
     *
     * @param fileUrl      本地图片路径
     * @param targetWidth  期望宽
     * @param targetHeight 期望高
     * @return 解码后的图片，无法读取尺寸时为 null
     */
    public static Bitmap loadScaledBitmap(@NonNull final String fileUrl, @IntRange(from = 0) final int targetWidth,
                                          @IntRange(from = 0) final int targetHeight) {
        Object[] os = {fileUrl, new Integer(targetWidth), new Integer(targetHeight)};
        ChangeQuickRedirect changeQuickRedirect = BitmapLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "37f7e891b66d941d2e4890f8844f5147",
                4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "37f7e891b66d941d2e4890f8844f5147");
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap;
        // With inJustDecodeBounds set, this pass allocates no pixels and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(fileUrl, options);
        int intrinsicWidth = options.outWidth;
        int intrinsicHeight = options.outHeight;

        // BitmapFactory leaves the sizes at -1 when the file cannot be decoded, so null is
        // returned without a second decode.
        if (intrinsicHeight == -1 || intrinsicWidth == -1) {
            return null;
        }
        int rotateOrientation = getExifRotation(fileUrl);
        //旋转之后，图片原始长宽需要调转一下
        if (rotateOrientation == ROTATE_90 || rotateOrientation == ROTATE_270) {
            // Swapping lets the target box be compared with the picture as it will be shown; a
            // 4000x3000 photo tagged 90 is measured as 3000x4000.
            int swap = intrinsicHeight;
            intrinsicHeight = intrinsicWidth;
            intrinsicWidth = swap;
        }

        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        //宽高都未超出期望值时，不做缩放
        if ((intrinsicWidth < targetWidth && targetWidth > 0 || targetWidth == 0)
                && (intrinsicHeight < targetHeight && targetHeight > 0 || targetHeight == 0)) {
            // Reached only when each target is 0 or strictly larger than the matching size, so the
            // file decodes at full size; a size equal to its target falls to a scaling branch
            // whose ratio is 1.
            bitmap = BitmapFactory.decodeFile(fileUrl, options);
        } else if (targetHeight == 0 || (targetWidth > 0
                && ((float) intrinsicWidth / (float) intrinsicHeight) > ((float) targetWidth / (float) targetHeight))) {
            // Scaling uses density: decoded width = outWidth * inTargetDensity / inDensity.
            // Example: intrinsicWidth 2000 and targetWidth 1000 give 1000 wide, and the height is halved
            // too. intrinsicWidth and intrinsicHeight are the sizes after rotation; the scale is uniform.
            options.inDensity = intrinsicWidth;
            options.inTargetDensity = targetWidth;
            bitmap = BitmapFactory.decodeFile(fileUrl, options);
        } else {
            // Height bounds the result when the picture is relatively taller than the target box
            // or only a height is given: 1000x3000 into 1000x1000 sets inDensity 3000 and
            // inTargetDensity 1000, giving 333x1000.
            options.inDensity = intrinsicHeight;
            options.inTargetDensity = targetHeight;
            bitmap = BitmapFactory.decodeFile(fileUrl, options);
        }

        Bitmap rotatedBitmap = bitmap;
        if (rotateOrientation != 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateOrientation);
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The unrotated source is recycled once the rotated copy exists, leaving one full-size
            // bitmap.
            bitmap.recycle();
        }
        if (rotatedBitmap != null) {
            // The density is reset because the decoded bitmap otherwise keeps the density used for
            // scaling, a pixel size rather than a screen density; before API 24 it is derived as
            // 160 times the system display density factor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rotatedBitmap.setDensity(DisplayMetrics.DENSITY_DEVICE_STABLE);
            } else {
                rotatedBitmap.setDensity((int) (160.0f * Resources.getSystem().getDisplayMetrics().density));
            }
        }
        return rotatedBitmap;
    }

    private static int getExifRotation(String url) {
        Object[] os = {url};
        ChangeQuickRedirect changeQuickRedirect = BitmapLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f326e109df946b016f69738b925ecef6",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f326e109df946b016f69738b925ecef6");
        }
        try {
            ExifInterface exifInterface = new ExifInterface(url);
            // A missing orientation tag reads as 1, the normal orientation, and like any flip
            // value it falls through to angle 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            int angle = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
            return angle;
        } catch (IOException e) {
            // A file whose EXIF cannot be read is treated as unrotated.
            e.printStackTrace();
        }
        return 0;
    }

}
