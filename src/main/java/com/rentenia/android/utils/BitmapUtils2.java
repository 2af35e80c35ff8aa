/*
 * Crops, scales, rotates, mirrors, blurs, rounds and annotates Android bitmaps in memory,
 * re-compresses them as JPEG, and moves them between bitmaps and files or content URIs. The
 * helpers share no state and do not depend on one another, except that rotateBitmap delegates to
 * rotate. Most wrap their work in a catch that logs through LoggerFacade and returns null or false
 * instead of throwing. cutBitmap, rotateBitmap and compressImage can return the input bitmap
 * itself rather than a copy, so callers must compare identity before recycling either one.
 */
package com.rentenia.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.rentenia.android.logger.LoggerFacade;
import com.meituan.android.privacy.interfaces.Privacy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BitmapUtils2 {
    private static final String TAG = "KLBitmapUtils";

    /**
     * Crops from the top-left corner, or rotates and scales the whole image; width and height are
     * clamped into 1..source size, with 0 or a negative value meaning the full dimension. Returns
     * null for a null, recycled or empty source, or on any exception.
     */
    @SuppressWarnings("unused")
    private static Bitmap cutBitmap(@Nullable Bitmap source, int height, int width, int rotation) {
        if (source == null || source.isRecycled()) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            int sourceHeight = source.getHeight();
            int sourceWidth = source.getWidth();

            if (sourceHeight <= 0 || sourceWidth <= 0) {
                return null;
            }
            // Example: for a 200x100 source, height 0 and width 50 become 100 and 50, so the crop
            // path returns the left 50x100 strip.
            if (height <= 0 || height > sourceHeight) {
                height = sourceHeight;
            }
            if (width <= 0 || width > sourceWidth) {
                width = sourceWidth;
            }
            // Nothing to crop or rotate, so the same instance is returned instead of a copy.
            if (height == sourceHeight && width == sourceWidth && rotation <= 0) {
                return source;
            }

            if (rotation > 0) {
                Matrix matrix = new Matrix();
                // A multiple of 360, such as 360 itself, skips the rotation but still applies the
                // scale.
                if (rotation % 360 != 0) {
                    matrix.setRotate(rotation, (float) (source.getWidth() / 2.0), (float) (source.getHeight() / 2.0));
                }
                // This path scales the full image to width x height instead of cropping it;
                // 200x100 with width 100 and height 50 gives 0.5 on each axis.
                float scaleX = (float) width / sourceWidth;
                float scaleY = (float) height / sourceHeight;
                matrix.postScale(scaleX, scaleY);

                bitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
            } else {
                // A negative rotation also lands here and is treated as no rotation.
                bitmap = Bitmap.createBitmap(source, 0, 0, width, height);
            }
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "cutBitmap exception");
        }
        return bitmap;
    }

    /**
     * Renders the drawable into a new ARGB_8888 bitmap of the given size; returns null when
     * allocation fails, for example when width or height is 0.
     */
    @SuppressWarnings("unused")
    private static Bitmap drawableToBitmap(@NonNull GradientDrawable drawable, int width, int height) {
        Bitmap bitmap =  null;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//创建一个和画布一样大的bitmap
            Canvas canvas = new Canvas(bitmap);// 初始化一个画布
            // A drawable paints only within its bounds, so they are stretched over the whole
            // canvas before drawing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());// 画布宽度 高度
            drawable.draw(canvas);
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "drawableToBitmap exception");
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Blurs a mutable copy with the RenderScript blur intrinsic, so source keeps its pixels;
     * returns null on any failure.
     */
    @SuppressWarnings("unused")
    private static Bitmap getBlurBitmap(@NonNull Context context, @NonNull Bitmap source, int radius) {
        Bitmap blurBitmap = null;
        RenderScript rs = null;
        try {
            blurBitmap = source.copy(source.getConfig(), true);
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, source, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // The radius is clamped to 0..25, and 25 is the largest radius the intrinsic accepts,
            // so a request of 40 blurs at 25.
            if (radius < 0) {
                radius = 0;
            }
            if (radius > 25) {
                radius = 25;
            }
            blurScript.setRadius(radius);
            blurScript.setInput(input);
            blurScript.forEach(output);
            output.copyTo(blurBitmap);
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "getBlurBitmap exception");
            blurBitmap = null;
        } finally {
            // Runs in finally so the RenderScript context is released on both success and failure.
            if (rs != null) {
                rs.destroy();
            }
        }
        return blurBitmap;
    }

    /**
     * Returns a new ARGB_8888 bitmap whose corners, rounded by a radius of pixels, are
     * transparent; null on failure.
     */
    @SuppressWarnings("unused")
    private static Bitmap getRoundedCornerBitmap(@NonNull Bitmap bitmap, int pixels) {
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // Clears the canvas to fully transparent so that the corners outside the mask stay
            // see-through.
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rectF, pixels, pixels, paint);
            // SRC_IN keeps bitmap pixels only where the rounded mask was drawn, so the mask has to
            // be drawn before the bitmap.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "getRoundedCornerBitmap exception");
            output = null;
        }
        return output;
    }

    /**
     * BitmapFactory yields null for a file it cannot read or decode, and a thrown exception is
     * logged and also gives null.
     */
    private static Bitmap readFileToBitmap(@NonNull String file, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(file, options);
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "readFileToBitmap exception");
        }
        return bitmap;
    }

    /**
     * Opens the URI through a content resolver created for moduleName; try-with-resources closes
     * the stream after decoding.
     */
    private static Bitmap readUriToBitmap(@NonNull Context context, @NonNull Uri uri, String moduleName) {
        Bitmap bitmap = null;
        if (context == null || uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, so transparent images
            // lose their transparency.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            try (InputStream is = Privacy.createContentResolver(context, moduleName).openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(is, null, options);
            } catch (FileNotFoundException e) {
                LoggerFacade.getInstance().logError(e, "readUriToBitmap FileNotFoundException");
            } catch (IOException e) {
                LoggerFacade.getInstance().logError(e, "readUriToBitmap IOException");
            }
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "readUriToBitmap exception");
        }
        return bitmap;
    }

    /**
     * Returns false for an empty path or when an exception is caught; a file already at the target
     * path is deleted and recreated.
     */
    private static boolean bitmapToFile(@NonNull Bitmap bitmap, @NonNull String file, Bitmap.CompressFormat compressFormat, int quality) {
        boolean result = true;
        try {

            if (TextUtils.isEmpty(file)) {
                return false;
            }

            File f = new File(file);

            // 如果是文件夹, 使用系统时间作为图片的名字
            if (f.isDirectory()) {
                // When the path is a directory, the image gets a yyyyMMdd_HHmmss timestamp name;
                // PNG and WEBP use their own suffix and any other format uses "jpeg".
                String suffix = "jpeg";
                switch (compressFormat) {
                    case PNG:
                        suffix = "png";
                        break;
                    case WEBP:
                        suffix = "webp";
                        break;
                    default:
                        break;
                }
                // 生成图片名字
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String name = String.format("%s.%s", timeStamp, suffix);
                f = new File(file, name);
                file = f.getAbsolutePath();
            }


            // Two saves into the same directory within one second produce the same name, so the
            // second deletes and replaces the first.
            if (f.exists()) {
                LoggerFacade.getInstance().logInfo("KLBitmapUtils, file exist,{0}", file);
                f.delete();
            }

            if (f.getParentFile() != null && !f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            f.createNewFile();
            try (FileOutputStream out = new FileOutputStream(f)) {
                int compressQuality = quality;
                // A quality outside 0..100 is replaced by 75.
                if (quality < 0 || quality > 100) {
                    compressQuality = 75;
                }
                bitmap.compress(compressFormat, compressQuality, out);
                out.flush();

            } catch (IOException e) {
                result = false;
                LoggerFacade.getInstance().logError(e, "bitmapToFile save exception");
            }
        } catch (Exception e) {
            result = false;
            LoggerFacade.getInstance().logError(e, "bitmapToFile exception");
        }

        return result;
    }

    /**
     * 按 EXIF 方向值旋转图片
     *
     * @param bitmap      原始图片
     * @param orientation EXIF 方向值
     * @return 旋转后的图片, 无需旋转或旋转失败时返回原图
     */
    @SuppressWarnings("unused")
    private static Bitmap rotateBitmap(@NonNull Bitmap bitmap, int orientation) {
        // Beyond what the Javadoc says, every other EXIF value, including the mirrored ones, falls
        // to the default branch and returns the input unchanged.
        Bitmap resultBitmap = null;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                try {
                    resultBitmap = rotate(bitmap, 90);
                } catch (Exception e) {
                    LoggerFacade.getInstance().logError(e, "rotateBitmap exception");
                    resultBitmap = bitmap;
                }
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                try {
                    resultBitmap = rotate(bitmap, 180);
                } catch (Exception e) {
                    LoggerFacade.getInstance().logError(e, "rotateBitmap exception");
                    resultBitmap = bitmap;
                }
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                try {
                    resultBitmap = rotate(bitmap, 270);
                } catch (Exception e) {
                    LoggerFacade.getInstance().logError(e, "rotateBitmap exception");
                    resultBitmap = bitmap;
                }
                break;
            default:
                resultBitmap = bitmap;
                break;
        }
        return resultBitmap;
    }

    /**
     * Rotates about the origin; createBitmap shifts the result into view and sizes it to the
     * rotated bounds, so 90 or 270 degrees swaps width and height.
     */
    private static Bitmap rotate(@NonNull Bitmap bitmap, float angle) {
        Matrix m = new Matrix();
        m.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * 质量压缩方法
     *
     * @param bitmap  原始图片
     * @param quality 质量 (0-100)
     * @return 压缩后的图片
     */
    private static Bitmap compressImage(@NonNull Bitmap bitmap, int quality) {
        // Round-trips through JPEG at the given quality: the pixel size stays the same, but
        // compression loss is added and alpha is dropped. Returns null if encoding or decoding
        // fails.
        Bitmap image = null;
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            // Quality 100 returns the same instance without encoding it.
            if (quality == 100) {
                return bitmap;
            }
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (!result) {
                return null;
            }

            try (ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray())) {
                image = BitmapFactory.decodeStream(is, null, null);
            } catch (Exception e) {
                LoggerFacade.getInstance().logError(e, "compressImage#decodeStream exception");
            }
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "compressImage exception");
        }
        return image;
    }

    /**
     * 压缩图片到指定大小
     *
     * @param bitmap  原始图片
     * @param maxSize 最大大小 单位: KB
     * @return 压缩后的图片
     */
    private static Bitmap compressImageWithSize(@NonNull Bitmap bitmap, int maxSize) {
        // Decodes the last encoding, so the returned bitmap keeps its pixel dimensions and only
        // its detail degrades; returns null when decoding fails.
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            int options = 100;

            // Size is measured in whole KB by integer division, so 2047 bytes counts as 1 and
            // passes a maxSize of 1. Each pass lowers options by 10, through 90, 80 and on down to
            // 10.
            while (baos.toByteArray().length / 1024 > maxSize && options > 10) {
                // 当前图片数据大小大于预期大小, 继续处理
                options -= 10;
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // 把压缩后的数据存放到ByteArrayInputStream中
            try (ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray())) {
                return BitmapFactory.decodeStream(is, null, null);
            } catch (Exception e) {
                LoggerFacade.getInstance().logError(e, "compressImageWithSize exception");
            }
            return null;
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "compressImageWithSize exception");
        }
        return null;
    }

    /**
     * @param source        原Bitmap
     * @param text          要绘制的文本
     * @param textPaint     绘制的画笔
     * @param y             距离顶部多远
     * @param colorResource int[0] : 第一个字的颜色
     *                      int[1] : 可选, 第二个字的颜色, 没有传null
     * @return 居中并且根据colorResource变色绘制完之后的Bitmap
     */
    @SuppressWarnings("unused")
    private static Bitmap drawCenteredText(@NonNull Bitmap source, @NonNull String text, @NonNull Paint textPaint, float y, int[] colorResource) {
        // Draws onto a mutable ARGB_8888 copy, so source keeps its pixels; where the text lands
        // around the centre x depends on textPaint's text alignment.
        Bitmap resultsBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultsBitmap);
        RectF realBounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        if (!TextUtils.isEmpty(text)) {
            float textWidth;
            // The first character uses colorResource[0] and the rest use colorResource[1] when it
            // is present; textPaint keeps the last colour it was given.
            if (colorResource != null) {
                textPaint.setColor(colorResource[0]);
                if (text.length() == 1) {
                    canvas.drawText(text, realBounds.centerX(), y, textPaint);
                } else if (text.length() > 1) {
                    // Only the first glyph's width splits the text: on a 200-pixel-wide bitmap
                    // with a 20-pixel first glyph, that glyph is drawn at x 90 and the rest at x
                    // 110.
                    float[] text1Width = new float[text.length()];
                    textPaint.getTextWidths(text, text1Width);
                    textWidth = text1Width[0];
                    canvas.drawText(text.subSequence(0, 1).toString(), realBounds.centerX() - textWidth / 2, y, textPaint);
                    if (colorResource.length > 1) {
                        textPaint.setColor(colorResource[1]);
                    }
                    canvas.drawText(text.subSequence(1, text.length()).toString(), realBounds.centerX() + textWidth / 2, y, textPaint);
                }
            } else {
                canvas.drawText(text, realBounds.centerX(), y, textPaint);
            }
        }
        return resultsBitmap;
    }
    /**
     * Mirrors left-to-right through a -1 x-scale into a new bitmap; returns null for null input or
     * on any exception, which is not logged.
     */
    private static Bitmap flipHorizontal(@NonNull Bitmap source) {
        if (source == null) {
            return null;
        }
        try {
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);   // 镜像水平翻转
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (Exception ignored) { }

        return null;
    }
}
