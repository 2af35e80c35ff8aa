/*
 * Static helpers that read, size, rotate and write image files, and that save bitmaps into the
 * device gallery. The decode paths share a two-pass pattern. A bounds-only decode fills outWidth
 * and outHeight, calculateInSampleSize turns those and a target size into options.inSampleSize and
 * clears inJustDecodeBounds, and a second decode then loads downsampled pixels. Orientation fixing
 * reads the EXIF tag, rotates, and writes back over the same path through saveBitmapToFile, which
 * recycles the bitmap it is given. Most failures are logged and reported rather than thrown, and
 * string results use SUCCESS for success and anything else as an error description.
 */
package com.sankuai.waimai.gallery.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ImageUtil2;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import meituan.permission.PermissionHandler.SimpleCallback;
import rx.functions.Action0;

@Keep
public class ImageUtil {

    /**
     * Tag passed with the exceptions this class logs and reports.
     */
    public static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * Returned by validateImageOrientation and saveBitmapToFile on success; any other returned
     * string is an error description, so callers compare against this value.
     */
    public static final String SUCCESS = "SUCCESS";
    public static final String URIISBULL = "URI IS NULL";

    /**
     * Keys sent through Sniffer.smell by checkImageMaxMemorySize: the too-large type when the
     * estimate reaches the limit, the read-error type when the size lookup throws.
     */
    public static final String MODULE_IMAGE_TOO_LARGE = "module_image_too_large";
    public static final String TYPE_IMAGE_TOO_LARGE = "type_image_too_large";
    public static final String TYPE_IMAGE_READ_ERROR = "type_image_read_error";

    /**
     * 20 MiB, i.e. 20,971,520, in the units of getImageSizeFromPath's estimate; a 2560 x 2048
     * image estimates to exactly this and so fails the strict less-than test in
     * checkImageMaxMemorySize.
     */
    public static final int MAX_BITMAP_SIZE = 1024 * 1024 * 20;

    public static String getFileUrl(String filePath) {
        return "file://" + filePath;
    }

    /**
     * 根据照片的exif信息获取正确的方向，然后压缩图片
     *
     * @param uri    uri
     */
    public static String validateImageOrientation(Uri uri, Bitmap.CompressFormat format, int dstWidht, int dstHeight) {
        // Paths are taken from uri.getPath(), so this expects a file uri; a rotated image
        // overwrites the original file.
        if (uri == null) {
            return URIISBULL;
        }
        try {
            int rotate = readRotationFromExif(uri);

            // Only pure 90, 180 and 270 EXIF rotations are corrected; anything else leaves the
            // file untouched and reports SUCCESS.
            if (rotate == 0) {
                return SUCCESS;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            ImageUtil2.decodeFileWithOptions(uri.getPath(), options);
            // The stored image is sideways for 90 and 270, so the target sides are swapped. With
            // target 1000 x 2000 and rotate 90, a 4000 x 2000 stored image is compared with 2000
            // wide by 1000 high, giving max(2, 2) = 2.
            if (rotate == 90 || rotate == 270) {
                calculateInSampleSize(dstHeight, dstWidht, options, true);
            } else {
                calculateInSampleSize(dstWidht, dstHeight, options, true);
            }
            options.inJustDecodeBounds = false;
            Bitmap bmp = ImageUtil2.decodeFileWithOptions(uri.getPath(), options);
            // rotateImage returns a new bitmap, so the sampled source can be recycled at once;
            // result is recycled inside saveBitmapToFile after it is written.
            Bitmap result = rotateImage(bmp, rotate);
            bmp.recycle();
            return saveBitmapToFile(uri, format, result);
        } catch (Throwable throwable) {
            AppLogger.logExceptionWithTag(TAG, throwable);
            MonitorManager2.getInstance().reportException(throwable, TAG);
            return throwable.toString();
        }
    }

    /**
     * 把bitmap保存为文件
     *
     * @param uri    uri
     */
    public static String saveBitmapToFile(
            Uri uri,
            Bitmap.CompressFormat format,
            Bitmap bitmap) {
        // Fixed quality of 90; PNG ignores the quality value because it is lossless.
        return saveBitmapToFile(uri, format, 90, bitmap);
    }

    /**
     * 把bitmap保存为文件
     *
     * @param uri     uri
     */
    public static String saveBitmapToFile(
            Uri uri,
            Bitmap.CompressFormat format,
            int quality,
            Bitmap bitmap) {
        // Overwrites whatever is at uri.getPath() and recycles the bitmap once compressed, so the
        // caller must not reuse the bitmap after this call succeeds.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(uri.getPath());
            bitmap.compress(format, quality, fos);
            bitmap.recycle();
            return SUCCESS;
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            return e.toString();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    AppLogger.logExceptionWithTag(TAG, ex);
                    MonitorManager2.getInstance().reportException(ex, TAG);
                }
            }
        }
    }

    /**
     * 读取图片的旋转的角度
     *
     * @param uri 图片绝对路径
     * @return 图片的旋转角度
     */
    private static int readRotationFromExif(Uri uri) throws IOException {
        // A missing orientation tag defaults to ORIENTATION_NORMAL and so maps to 0.
        ExifInterface exif = new ExifInterface(uri.getPath());
        int orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Mirrored and transposed orientations fall through to 0, so only pure rotations are
        // reported.
        switch (orientation) {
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
     * 旋转图片
     *
     * @param bitmap  需要旋转的图片
     * @param degrees 旋转的角度
     * @return 旋转后的图片
     */
    public static Bitmap rotateImage(Bitmap bitmap, float degrees) throws OutOfMemoryError {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The new bitmap has the rotated dimensions, e.g. 400 x 300 turned by 90 gives 300 x 400;
        // the source is left for the caller to recycle.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    public static byte[] imageToBytes(String path, int reqWidth, int reqHight) throws IOException {
        // Returns null for a null path or when the file cannot be decoded; otherwise JPEG bytes at
        // quality 75 of the downsampled, upright image.
        if (null == path) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] buff = null;
        Bitmap bitmap = null;
        Matrix matrix = null;
        // With bigger set, the image is shrunk by whichever side exceeds its target more.
        if (null == (bitmap = getResizedBitmap(path, reqWidth, reqHight))) {
            return null;
        }
        // The rotation is applied to the in-memory bitmap only; the file on disk is not rewritten.
        int degree = ReviewImageUtils.getExifRotation(path);
        if (0 != degree) {
            matrix = new Matrix();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            matrix.setRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
        byteArrayOutputStream.flush();
        buff = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return buff;
    }

    public static Bitmap getResizedBitmap(String path, int reqWidth, int reqHight) {

        // An empty or null path returns null without touching the file system.
        if (TextUtils.isEmpty(path)) return null;
        final String filePath = getFilePath(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the size; calculateInSampleSize then sets inSampleSize and
        // clears inJustDecodeBounds, which the second decode relies on to return pixels.
        ImageUtil2.decodeFileWithOptions(filePath, options);
        // Calculate inSampleSize
        calculateInSampleSize(reqWidth, reqHight, options, true);
        // Decode bitmap with inSampleSize set
        return ImageUtil2.decodeFileWithOptions(filePath, options);
    }

    /**
     * Gives the pixel width of one cell in a grid of numColumns after taking 4 dp per column off
     * the screen width. A 1080 px screen at 3x density loses 12 px per column, so 3 columns give
     * (1080 - 36) / 3 = 348. numColumns of 0 throws ArithmeticException.
     */
    public static int getCompressBitmapSize(Context context, int numColumns) {
        int screenWidth = DisplayUtil2.getScreenWidth(context);
        int hPadding = 4;
        return (screenWidth - DisplayUtil2.dpToPx(context, hPadding) * numColumns) / numColumns;
    }

    @NonNull
    private static String getFilePath(String path) {
        return path.startsWith("file://") || path.startsWith("FILE://") ? path.substring(7) : path;
    }

    /**
     * Reads the size from options, so it must follow a bounds-only decode with these same options.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHight, BitmapFactory.Options options, boolean bigger) {
        // Raw height and width of image
        calculateInSampleSize(reqWidth, reqHight, options.outWidth, options.outHeight, options, bigger);
    }

    public static void calculateInSampleSize(int reqWidth, int reqHight,
                                             int outWidth, int outHeight,
                                             BitmapFactory.Options options, boolean bigger) {
        // Stays 1 when the image already fits both targets; a zero target side means only the
        // other side is compared.
        int inSampleSize = 1;
        if (outHeight > reqHight || outWidth > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            if (reqHight == 0) {
                inSampleSize = (int) Math.floor((float) outWidth / (float) reqWidth);
            } else if (reqWidth == 0) {
                inSampleSize = (int) Math.floor((float) outHeight / (float) reqHight);
            } else {
                final int heightRatio = (int) Math.floor((float) outHeight / (float) reqHight);
                final int widthRatio = (int) Math.floor((float) outWidth / (float) reqWidth);
                // Example: 4000 x 3000 into 1000 x 1000 gives width ratio 4 and height ratio 3, so
                // 4 with bigger and 3 without. A floored ratio can be 0, e.g. 1200 x 500 into 1000
                // x 1000 without bigger; BitmapFactory treats values below 1 as 1.
                inSampleSize = bigger ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        options.inSampleSize = inSampleSize;
        // Cleared so the caller's next decode with these options loads pixels instead of only
        // bounds.
        options.inJustDecodeBounds = false;
    }

    /**
     * 空路径以及 gif、webp 图片返回 false
     */
    public static boolean isValidImage(String path) {
        // A case-sensitive suffix check only: a.gif is rejected but a.GIF passes, and the file is
        // never opened.
        if (TextUtils.isEmpty(path)) return false;
        return !(path.endsWith(".gif")
                || path.endsWith(".webp"));
    }

    public static boolean isValidSizeImage(String path, int dstWidth, int dstHeight) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            path = path.replace("file:///", "/");
            FileInputStream io = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(io, null, options);
            io.close();
            // Both sides must reach the minimum: 1000 x 800 passes against 800 x 800, while 700 x
            // 900 fails.
            if (options.outWidth >= dstWidth && options.outHeight >= dstHeight) {
                return true;
            }
            return false;
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            // This branch also catches FileNotFoundException, so a missing file counts as valid
            // too.
            MonitorManager2.getInstance().reportException(e, TAG);
            // 解析错误，可能是图片格式不支持，按支持处理即可
            return true;
        }
    }

    /**
     * Estimates decoded memory at 4 bytes per pixel from a bounds-only decode, e.g. 4000 x 3000
     * gives 48,000,000. An empty path gives 0, and an unreadable file throws.
     */
    public static int getImageSizeFromPath(@Nullable String originalImagePath) throws IOException{
        if (TextUtils.isEmpty(originalImagePath)) {
            return 0;
        }
        originalImagePath = originalImagePath.replace("file:///", "/");
        FileInputStream io = new FileInputStream(originalImagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(io, null, options);
        io.close();
        return options.outWidth * options.outHeight * 4;
    }

    public static boolean checkImageMaxMemorySize(@Nullable String originalImagePath, int maxSize) {
        try {
            int size = getImageSizeFromPath(originalImagePath);
            // The estimate must be strictly below maxSize; an empty path estimates to 0 and so
            // passes for any positive maxSize. Too-large and read-failure cases both return false,
            // but they report different types.
            if (size < maxSize) {
                return true;
            } else {
                Sniffer.smell(Constants.DEFAULT_BUSINESS, MODULE_IMAGE_TOO_LARGE, TYPE_IMAGE_TOO_LARGE, " image size = " + size,"");
                return false;
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            Sniffer.smell(Constants.DEFAULT_BUSINESS, MODULE_IMAGE_TOO_LARGE, TYPE_IMAGE_READ_ERROR, AppLogger.describeThrowable(e),"");
            return false;
        }
    }

    /**
     * 保存图片到文件
     */
    public static String saveImageToGallery(Activity activity, Bitmap bmp, String fileName) {
        // 首先保存图片
        try {
            // The folder under the public Pictures directory is named after the app label, or
            // after ApplicationUtil's placeholder when the label lookup fails.
            String folderName = ApplicationUtil.getAppName(AppEnv.getAppContext());
            File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
            if (!appDir.exists()) {
                // mkdir creates only the last path level; if it fails, the call ends with no file
                // written.
                if (!appDir.mkdir()) {
                    return "";
                }
            }
            File file = new File(appDir, fileName);
            // A file of the same name is overwritten; the stream is closed even if compress or
            // flush throws.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // 最后通知图库更新
            AppEnv.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file.getAbsoluteFile())));
        } catch (FileNotFoundException e) {
            // Write errors are only logged, and an empty string is returned on every path, so the
            // return value does not show whether the save worked.
            AppLogger.logExceptionTagged(TAG, e);
        } catch (IOException e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return "";
    }

    // 申请存储权限后保存图片，并通过 result 回传结果
    public static void saveImageWithResult(Activity activity, Bitmap bitmap, String fileName, MethodChannel.Result result) {
        // Asks for storage write permission before saving. The granted callback answers the
        // channel with null, while the Action0 passed last answers with an empty string, so the
        // Dart side can tell the two outcomes apart.
        PermissionChecker2.checkWithCancel(activity, new String[]{"Storage.write"},
            "保存图片至手机前需要您授予存储权限,否则功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
            "dj-970ebc21b2c1358f", false, new SimpleCallback() {
                @Override
                public void onGranted() {
                    // On Android 10 and later the image goes through MediaStore; earlier versions
                    // write a file straight into the public Pictures directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveImageToGallery10(fileName, activity, bitmap);
                    } else {
                        ImageUtil.saveImageToGallery(activity, bitmap, fileName);
                    }
                    // Answers null after either save whether or not the write worked, since both
                    // savers swallow their errors.
                    result.success(null);
                }

            }, null, new Action0() {
                @Override
                public void call() {
                    result.success("");
                }
            });
    }

    private static void saveImageToGallery10(String fileName, Activity activity, Bitmap bmp) {
        // Creates a MediaStore image entry with the given display name and JPEG MIME type, then
        // writes the bitmap into it at full quality. The entry is inserted through the Privacy
        // resolver but opened with the activity's own resolver.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri item = Privacy.createContentResolver(activity, "dj-970ebc21b2c1358f")
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            final OutputStream outputStream = activity.getContentResolver().openOutputStream(item);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            // A failure is only printed, and the caller is not told of it.
            e.printStackTrace();
        }
    }

}
