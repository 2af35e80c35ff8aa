/*
 * Rewrites image files in place, either turning JPEGs upright from their EXIF orientation tag or
 * shrinking JPEG and PNG images that exceed the screen. rotateImageFile decodes a path itself,
 * while rotateBitmapByExif works on a bitmap the caller already decoded from that path; both
 * re-encode as JPEG at quality 95 over the same file. compressImageFile reads bounds first and
 * picks an aspect-preserving target size. It then decodes at a power-of-two sample from
 * calculateInSampleSize, draws the result scaled onto a new bitmap, applies EXIF rotation and
 * writes back in the source format. Failures are swallowed or printed, except in
 * rotateBitmapByExif, which throws.
 */
package com.meituan.mmp.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.msc.common.utils.StreamUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2978664278227574772L);
    }

    /**
     * Every exception, including a failed decode or EXIF read, is swallowed, so callers never see
     * a failure.
     */
    private static void rotateImageFile(String imagePath) {
        Bitmap srcBitmap = null;
        Bitmap newBitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A full decode, not bounds-only: the same call fills outMimeType and yields the pixels
        // needed for rotating.
        opts.inJustDecodeBounds = false;
        try {
            srcBitmap = BitmapFactory.decodeFile(imagePath, opts);

            // Only JPEGs are checked for orientation; any other type is just released.
            if ("image/jpeg".equals(opts.outMimeType)) {
                ExifInterface exif = new ExifInterface(imagePath);
                // A missing tag reads as 1, normal orientation, which takes the early return
                // below.
                int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

                int rotationAngle = 0;
                switch (rotation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotationAngle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotationAngle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotationAngle = 270;
                        break;
                    // Undefined (0) and normal (1) need no change, so the bitmap is freed and the
                    // file is not rewritten.
                    case 0:
                    case 1:
                        srcBitmap.recycle();
                        return;
                    // Other tag values, such as the mirrored orientations, keep the angle at 0, so
                    // the image is re-encoded unturned.
                    default:
                        break;
                }
                Matrix matrix = new Matrix();
                // With a 90 or 270 angle, createBitmap swaps the sides, e.g. 4000x3000 becomes
                // 3000x4000.
                matrix.postRotate(rotationAngle);

                // 生成新的Bitmap
                newBitmap = Bitmap.createBitmap(srcBitmap, 0, 0,
                        srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
                // false truncates the file so the rotated JPEG replaces the old bytes at the same
                // path.
                FileOutputStream out = new FileOutputStream(imagePath, false);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                StreamUtils.closeQuietly(out);
                newBitmap.recycle();
                srcBitmap.recycle();
            } else {
                if (srcBitmap != null)
                    srcBitmap.recycle();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes ownership of origin: it is recycled on the no-rotation path and after a successful
     * write, so the caller must not draw it afterwards.
     */
    private static void rotateBitmapByExif(Bitmap origin, String imagePath) throws Exception {
        ExifInterface exif = new ExifInterface(imagePath);
        int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

        int rotationAngle = 0;
        switch (rotation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
            // Undefined or normal orientation: origin is freed and the file is left as is.
            case 0:
            case 1:
                origin.recycle();
                return;
            default:
                break;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);

        // 生成新的Bitmap
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0,
                origin.getWidth(), origin.getHeight(), matrix, true);
        // No MIME check is made here, so the file is always rewritten as JPEG at quality 95.
        FileOutputStream out = new FileOutputStream(imagePath, false);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        StreamUtils.closeQuietly(out);
        // Guarded so a recycle failure cannot turn a completed write into a thrown exception.
        try {
            newBitmap.recycle();
            origin.recycle();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Shrinks the file in place only when it exceeds the screen on either axis; GIFs, images
     * within the screen and types other than JPEG or PNG are left untouched.
     */
    private static void compressImageFile(File imageFile) {
        if (PatchProxy.isSupport(new Object[]{imageFile}, null, changeQuickRedirect, true, "35a91dda04b6da4a4f2eb38b97521f4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageFile}, null, changeQuickRedirect, true, "35a91dda04b6da4a4f2eb38b97521f4e");
            return;
        }
        // 获取屏幕和Bitmap资源的宽和高
        float winWidth = DisplayUtils.getDisplayMetrics().widthPixels;
        // Screen pixels are read at call time, so portrait and landscape give different targets.
        float winHeight = DisplayUtils.getDisplayMetrics().heightPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth, outHeight and outMimeType without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if ("image/gif".equals(options.outMimeType)) {
            return;
        }
        float width = options.outWidth;
        float height = options.outHeight;

        // bwr is the image aspect ratio, wwr the screen's; comparing them picks which side limits
        // the fit.
        float bwr = width / height;
        float wwr = winWidth / winHeight;
        int rwidth;
        int rheight;

        // 如果图片分辨率不超过屏幕，则不作处理
        if (height > winHeight || width > winWidth) {
            // Narrower than the screen ratio, so height limits: 3000x9000 on a 1080x1920 screen
            // gives 640x1920.
            if (bwr < wwr) {
                rwidth = (int) (winHeight / height * width);
                rheight = (int) winHeight;
            } else if (bwr > wwr) {
                rheight = (int) (winWidth / width * height);
                rwidth = (int) winWidth;
            } else {
                // Equal ratios scale exactly to the screen size.
                rwidth = (int) winWidth;
                rheight = (int) winHeight;
            }
        } else {
            // Within the screen on both axes: nothing is decoded or rewritten.
            return;
        }
        int inSampleSize = calculateInSampleSize(options, rwidth, rheight);
        options.inJustDecodeBounds = false; // 这里一定要将其设置回false，因为之前我们将其设置成了true
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[32 * 1024];
        options.inSampleSize = inSampleSize;
        Bitmap bitmap;
        Bitmap result_picture;
        Canvas canvas;
        boolean fullOpaque;
        try {
            // Catching Throwable covers OutOfMemoryError from the full decode, leaving the file
            // unchanged.
            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        if (bitmap == null) {
            return;
        }
        try {
            // JPEG has no alpha, so RGB_565 suffices and the output stays JPEG; PNG keeps
            // ARGB_8888 and PNG output so transparency survives.
            if ("image/jpeg".equals(options.outMimeType)) {
                fullOpaque = true;
                result_picture = Bitmap.createBitmap(rwidth, rheight, Bitmap.Config.RGB_565);
            } else if ("image/png".equals(options.outMimeType)) {
                fullOpaque = false;
                result_picture = Bitmap.createBitmap(rwidth, rheight, Bitmap.Config.ARGB_8888);
            } else {
                // Any other type stops here before anything is written.
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        // After the full decode, outWidth and outHeight hold the sampled size, so in the example
        // above both factors are 1080/2000 = 810/1500 = 0.54.
        float sx = ((float) rwidth) / options.outWidth;
        float sy = ((float) rheight) / options.outHeight;
        float rpx = ((float) rwidth) / 2;
        float rpy = ((float) rheight) / 2;
        final Matrix m = new Matrix();
        // Scaling about the centre, with the bitmap drawn centred on that same point, lands its
        // corners on the canvas corners.
        m.setScale(sx, sy, rpx, rpy);
        canvas = new Canvas(result_picture);
        canvas.setMatrix(m);
        canvas.drawBitmap(bitmap, rpx - bitmap.getWidth() / 2, rpy - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // Orientation comes from the original file, still present here, and is applied after
            // scaling, so rwidth and rheight are pre-rotation sizes.
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // For undefined, normal or other tags the matrix stays identity and the copy below
            // keeps the same pixels.
            Matrix rotationMatrix = new Matrix();
            if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationMatrix.postRotate(90);
            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationMatrix.postRotate(180);
            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationMatrix.postRotate(270);
            }

            // 从原始位图中获取正确方向的位图
            result_picture = Bitmap.createBitmap(result_picture, 0, 0, result_picture.getWidth(), result_picture.getHeight(), rotationMatrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            TraceLogger.d("OutOfMemoryError " + imageFile.getAbsolutePath());
            System.gc();
        } finally {
            try {
                // The sampled source is freed whatever happened during rotation.
                bitmap.recycle();
            } catch (Throwable ignored) {
            }
            if (result_picture != null) {
                try {
                    // Quality 85 only affects JPEG, since PNG is lossless; write errors are
                    // ignored.
                    imageFile.delete();
                    FileOutputStream fos = new FileOutputStream(imageFile.getAbsolutePath(), false);
                    result_picture.compress(fullOpaque ?
                            Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 85, fos);
                    fos.flush();
                    StreamUtils.closeQuietly(fos);
                    result_picture.recycle();
                } catch (Exception ignored) {
                    // ignored
                }
            }
        }
    }

    /**
     * Returns the largest power of two for which half the image still meets the requested size on
     * both axes. It returns 1 when half the image would fall below the request. Example: 8000x6000
     * with a request of 1440x1080 gives 4, which decodes to 2000x1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the request keeps 1, full resolution.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                // Doubling keeps the value a power of two, the form the decoder uses for sampling.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

}
