/*
 * Decodes, downsamples, rotates, flattens and saves images on Android, alongside small helpers for
 * content-URI path lookup, EXIF orientation, screen metrics, list checks and date formatting. The
 * main decode path is getImageFromUriAndContainer to getPathFromUri to a FileDecodeTask to
 * createSuitableImage. That last step reads the bounds and EXIF rotation, picks a power-of-two
 * sample size, decodes with retries, then scales and rotates the result into one bitmap.
 * compressImage resolves a path through getFileUri, decodes it, and writes a JPEG through
 * saveBitmap and saveBitmapLimitSize, which lower the quality in steps of 10 until the bytes fit.
 * Every method first asks PatchProxy whether a dispatch exists for its hash key and, if so,
 * returns that result instead of running its body. The static changeQuickRedirect field, passed to
 * those checks, is the only shared state.
 */
package com.meituan.doraemon.api.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.dianping.imagemanager.imagedecode.DecodeTask;
import com.dianping.imagemanager.imagedecode.FileDecodeTask;
import com.dianping.imagemanager.utils.ImageTypeHelper;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.sdk.storage.file.MCFileCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static methods and fields, so no instance state is ever involved.
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    public static final String FILE_SCHEME = "file://";
    public static final String FILE_SCHEME_UPPERCASE = "FILE://";
    /**
     * 4096 pixels; createSuitableImage uses it to cap the side that is not checked against the
     * caller's limit.
     */
    public static final int IMAGE_SIDE_LENGTH_LIMIT = 1024 * 4;
    /**
     * 文件写SDCard权限
     */
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Handed to every method's PatchProxy.isSupport and accessDispatch call; as a static reference
     * it starts out null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("6d35c0bcabaea90d1f4f2ce4d5c8f345");
    }

    public static BitmapFactory.Options getBoundOptionByUri(Context context, Uri uri) {
        Object[] objects = new Object[]{context, uri};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        // When PatchProxy reports a dispatch for this key, its result is cast and returned and the
        // body below never runs; the same guard opens every method in the class.
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "fa82aa48e1a279eb37250c4f3886d7fc", 4611686018427387904L)) {
            return (BitmapFactory.Options) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "fa82aa48e1a279eb37250c4f3886d7fc");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode fills outWidth, outHeight and the MIME type
        // without allocating any pixels.
        options.inJustDecodeBounds = true;

        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // In bounds-only mode the returned bitmap is null by design; only the options object
            // carries the result.
            BitmapFactory.decodeStream(in, null, options);

        } catch (FileNotFoundException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // If the stream cannot be opened, the exception is swallowed and the options come back
        // unfilled, so callers must check the sizes themselves.
        return options;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        Object[] objects = new Object[]{context, uri};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "1a38c8acb2fe9d90fac93a88dcfa7bb3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "1a38c8acb2fe9d90fac93a88dcfa7bb3");
        }
        String path = null;

        // Only the "file" and "content" schemes are handled; any other scheme, including a null
        // one, yields null.
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            // For file URIs the path is taken straight from the scheme-specific part, without
            // querying anything.
            path = uri.getSchemeSpecificPart();
        } else if ("content".equals(scheme)) {
            // The projection holds a single column, which is why the column index below is 0.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            // A null cursor or an empty result leaves the path null, and the cursor is closed on
            // both paths that open it.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = 0;
                    path = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }

        return path;
    }

    public static Bitmap createSuitableImage(@NotNull DecodeTask imageTask, int widthLimit, int heightLimit) {
        Object[] objects = new Object[]{imageTask, new Integer(widthLimit), new Integer(heightLimit)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "ec1da39ae4a5f9955234834cdcf5e4ae", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "ec1da39ae4a5f9955234834cdcf5e4ae");
        }
        Bitmap bitmap = null;

        ImageTypeHelper.ImageType imageType = imageTask.getImageType();
        // Non-positive limits return null before any decoding work is done.
        if (widthLimit <= 0 || heightLimit <= 0) {
            return null;
        }

        // The same options object is reused later for the real decode, so fields set on it here
        // carry over.
        BitmapFactory.Options options = imageTask.getOptionsForJustDecodeBounds();
        // Any rotation other than 0 or 180 swaps width and height, so the limits apply to the
        // image as it will be displayed.
        int orientation = imageTask.readPictureDegree();
        int decodedWidth, decodedHeight;
        if (orientation == 0 || orientation == 180) {
            decodedWidth = options.outWidth;
            decodedHeight = options.outHeight;
        } else {
            decodedWidth = options.outHeight;
            decodedHeight = options.outWidth;
        }
        // When the displayed width is no larger than the height, only width is tested against
        // widthLimit; otherwise only height is tested against heightLimit.
        boolean isHorizontal = decodedWidth <= decodedHeight;

        int inSampleSize = 1;
        // Doubles the sample size while halving again would still exceed the limit. For example, a
        // width of 4000 with widthLimit 1000: 4000/2 = 2000 > 1000 gives 2, then 4000/4 = 1000 is
        // not > 1000, so it stops at 2. The decode is then about 2000 wide, and the matrix step
        // below does the rest.
        while (isHorizontal ? decodedWidth / (inSampleSize * 2) > widthLimit
                : decodedHeight / (inSampleSize * 2) > heightLimit) {
            inSampleSize *= 2;
        }

        // 解图需要，Options必须设置inSampleSize、inJustDecodeBounds
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Must be false here, or the decode below would again return bounds only and no pixels.
        options.inJustDecodeBounds = false;

        // 解图操作，以降低分辨率的方式解图，尽量解出图
        for (int retryTimes = 1; retryTimes <= 5; ++retryTimes) {
            if (bitmap != null) {
                break;
            }

            try {
                options.inSampleSize = inSampleSize;
                bitmap = imageTask.decodeBitmap(options);
                inSampleSize *= 2;
            } catch (Throwable e) {
                MCLog.codeLog("createSuitableImage", e);
                inSampleSize *= 2;
            }
        }
        // Null is returned only when all five decode attempts failed.
        if (bitmap == null) {
            return null;
        }

        // 旋转、缩小图片
        float ratioWidth = 1f;
        float ratioHeight = 1f;
        float originWidth = 0f;
        float originHeight = 0f;
        // Dimensions are swapped again for 90 and 270 so the ratios are computed in displayed
        // orientation.
        if (orientation == 0 || orientation == 180) {
            originWidth = bitmap.getWidth();
            originHeight = bitmap.getHeight();
        } else {
            originWidth = bitmap.getHeight();
            originHeight = bitmap.getWidth();
        }
        // The checked side is scaled to the caller's limit and the other side is capped at 4096.
        // For example, a 2000x3000 decode with widthLimit 1000 gives ratioWidth 0.5 and
        // ratioHeight about 1.365; the minimum, 0.5, yields 1000x1500.
        if (isHorizontal) {
            ratioWidth = widthLimit / originWidth;
            ratioHeight = IMAGE_SIDE_LENGTH_LIMIT / originHeight;
        } else {
            ratioWidth = IMAGE_SIDE_LENGTH_LIMIT / originWidth;
            ratioHeight = heightLimit / originHeight;
        }
        Bitmap decodedBitmap = bitmap;
        // decodedBitmap keeps the untouched decode so the fallback below can start from it if the
        // first transform throws before anything is recycled.
        boolean scaleFailed = false;
        try {
            Bitmap oldBmp = bitmap;
            // Only ratios below 1 are applied, so images are never upscaled.
            float ratio = Math.min(ratioHeight, ratioWidth);
            Matrix matrix = new Matrix();
            if (ratio < 1) {
                matrix.postScale(ratio, ratio);
            }
            if (0 != orientation) {
                // The rotation is post-concatenated after the scale, and createBitmap filters the
                // result because its last argument is true.
                matrix.postRotate(orientation);
            }
            // When neither scaling nor rotation is needed, the decoded bitmap is returned as is.
            if (ratio < 1 || orientation != 0) {
                bitmap = Bitmap.createBitmap(oldBmp, 0, 0, oldBmp.getWidth(), oldBmp.getHeight(), matrix, true);
                // createBitmap may hand back the source itself, so the source is recycled only
                // when a new bitmap was produced.
                if (bitmap != oldBmp) {
                    oldBmp.recycle();
                }
            }
        } catch (Throwable e) {
            MCLog.codeLog("createSuitableImage", e);
            scaleFailed = true;
        }
        // 失败时以较小的边长限制重试
        if (scaleFailed) {
            // The fallback caps both sides at 1400 regardless of the caller's limits. For example,
            // 2000x3000 gives min(0.7, 0.467) = 0.467, which is about 933x1400.
            int newWidth = 1400;
            ratioWidth = newWidth / originWidth;
            ratioHeight = newWidth / originHeight;
            try {
                float ratio = Math.min(ratioHeight, ratioWidth);
                Bitmap oldBmp = decodedBitmap;
                Matrix matrix = new Matrix();
                if (ratio < 1) {
                    matrix.postScale(ratio, ratio);
                }
                if (0 != orientation) {
                    matrix.postRotate(orientation);
                }
                if (ratio < 1 || orientation != 0) {
                    bitmap = Bitmap.createBitmap(oldBmp, 0, 0, oldBmp.getWidth(), oldBmp.getHeight(), matrix, true);
                    if (bitmap != oldBmp) {
                        oldBmp.recycle();
                    }
                }
            } catch (Throwable e) {
                MCLog.codeLog("createSuitableImage", e);
                // A second failure makes the whole call return null.
                bitmap = null;
            }
        }

        // API 27 上 RGBA_F16 的图转换为 ARGB_8888
        if (bitmap != null) {
            // True only on API 27 for a bitmap in half-float RGBA_F16 format.
            boolean isFloat16 = Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 &&
                    bitmap.getConfig() == Bitmap.Config.RGBA_F16;
            // Image types with alpha are drawn onto a white canvas, so transparent pixels turn
            // white. An F16 source gets an ARGB_8888 canvas; if this step throws, the unflattened
            // bitmap is kept.
            if (imageType != null && imageType.hasAlpha()) {
                try {
                    Bitmap newImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                            isFloat16 ? Bitmap.Config.ARGB_8888 : bitmap.getConfig());
                    newImage.eraseColor(Color.WHITE);
                    Canvas canvas = new Canvas(newImage);
                    canvas.drawBitmap(bitmap, 0f, 0f, null);
                    bitmap.recycle();
                    bitmap = newImage;
                } catch (Throwable e) {
                    MCLog.codeLog("createSuitableImage", e);
                }
            }
            // Any F16 bitmap still left on API 27, such as one without alpha, is copied to
            // ARGB_8888 and the F16 original is recycled.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && bitmap.getConfig() == Bitmap.Config.RGBA_F16) {
                Bitmap floatBitmap = bitmap;
                bitmap = floatBitmap.copy(Bitmap.Config.ARGB_8888, false);
                floatBitmap.recycle();
            }
        }
        return bitmap;
    }

    public static Bitmap getImageFromUriAndContainer(Context context, Uri uri, int widthLimit, int heightLimit) {
        Object[] objects = new Object[]{context, uri, new Integer(widthLimit), new Integer(heightLimit)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "c3514877add2d8f53e3f09c881b32a6e", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "c3514877add2d8f53e3f09c881b32a6e");
        }

        // A null context or uri, or a URI that getPathFromUri cannot resolve to a path, returns
        // null without decoding.
        if (context == null || uri == null) {
            return null;
        }

        String path = BitmapUtil.getPathFromUri(context, uri);
        if (path == null) {
            return null;
        }
        FileDecodeTask imageTask = new FileDecodeTask(path);
        // The limits are passed through unchanged, so non-positive limits also return null.
        return createSuitableImage(imageTask, widthLimit, heightLimit);
    }

    public static float getScale(View view, Bitmap bitmap) {
        Object[] objects = new Object[]{view, bitmap};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "b0cb9ce2aeb5be4676e3998ac0f72018", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "b0cb9ce2aeb5be4676e3998ac0f72018");
        }
        float scale = 1.0f;
        // A null view or bitmap leaves the scale at 1.
        if (view != null && bitmap != null) {
            float widthView = view.getMeasuredWidth();
            float heightView = view.getMeasuredHeight();

            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();

            // A side with zero measured size counts as ratio 1, which avoids dividing by zero
            // before layout.
            float xScale = widthView != 0 ? bitmapWidth / widthView : 1;
            float yScale = heightView != 0 ? bitmapHeight / heightView : 1;
            // Takes the larger bitmap-to-view ratio. For example, a 1000x2000 view and a 500x3000
            // bitmap give xScale 0.5 and yScale 1.5, so the scale is 1.5. Because the bitmap is
            // narrower than the view, it is then divided by xScale, giving 3.
            scale = Math.max(xScale, yScale);

            if (bitmapWidth < widthView) {
                scale = scale / xScale;
            }
        }
        return scale;
    }

    /**
     * 将图片内容解析成字节数组,并进行压缩
     */
    public static Uri saveBitmapLimitSize(Bitmap bitmap, String dir, int quality, long maxMemorySize) {
        // Writes a JPEG into dir and returns its file URI, or null if the bitmap is null or the
        // write fails.
        Object[] objects = new Object[]{bitmap, dir, new Integer(quality), new Long(maxMemorySize)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "b499ebede79d01e5abc0620571f39557", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "b499ebede79d01e5abc0620571f39557");
        }
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            // The result of mkdirs is not checked; if the folder still does not exist, opening the
            // stream throws and the method returns null.
            folder.mkdirs();
        }
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond to the same directory use the same file.
        String filename = "/photo_" + System.currentTimeMillis() + ".jpg";
        File file = new File(dir + filename);
        FileOutputStream outputStream = null;
        Uri resultUri = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Each pass re-encodes 10 points lower while the data is too large and quality is
            // above 10. Starting at 85, the steps are 75, 65 and so on down to 15 and then 5, so
            // the final quality can drop below 10. The last attempt is written even if it is still
            // too large.
            while (baos.toByteArray().length > maxMemorySize && quality > 10) {
                quality -= 10;//每次都减少10
                baos.reset();//重置baos即清空baos
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
            }

            outputStream = new FileOutputStream(file);
            outputStream.write(baos.toByteArray());
            outputStream.flush();
            // The URI is set only after the write and flush succeed; any IOException leaves it
            // null.
            resultUri = Uri.fromFile(file);

        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                }
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }

        return resultUri;
    }

    /**
     * 将图片内容解析成字节数组
     */
    public static Uri saveBitmap(Bitmap bitmap, String dir) {
        Object[] objects = new Object[]{bitmap, dir};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "a5e21c93f6be324f4ef29f4284038092", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "a5e21c93f6be324f4ef29f4284038092");
        }
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The PNG file uses the same millisecond-based naming as the JPEG path.
        String filename = "/photo_" + System.currentTimeMillis() + ".png";
        File file = new File(dir + filename);
        FileOutputStream outputStream = null;
        Uri resultUri = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapdata = baos.toByteArray();
            outputStream = new FileOutputStream(file);
            outputStream.write(bitmapdata);
            outputStream.flush();
            // On success the result is a file URI for the new file; an IOException leaves it null.
            resultUri = Uri.fromFile(file);

        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                }
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }

        return resultUri;
    }

    public static Uri saveBitmap(Bitmap bitmap, String dir, int quality) {
        Object[] objects = new Object[]{bitmap, dir, new Integer(quality)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "a794984ab7ee904df7a96cc2bb408498", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "a794984ab7ee904df7a96cc2bb408498");
        }
        // Integer.MAX_VALUE as the byte limit means the shrink loop effectively never runs, so
        // this is a single JPEG pass at the given quality.
        return saveBitmapLimitSize(bitmap, dir, quality, Integer.MAX_VALUE);
    }

    public static int getScreenHeight(Activity activity) {
        Object[] objects = new Object[]{activity};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "84dc2c94fbfe635637d7e8bbb4c922b7", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "84dc2c94fbfe635637d7e8bbb4c922b7");
        }

        // A null activity yields 0 rather than an exception.
        if (activity != null) {
            DisplayMetrics metric = new DisplayMetrics();
            // Fills the metrics from the activity's default display and returns its height in
            // pixels.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
            return metric.heightPixels;
        }
        return 0;
    }

    public static File getCacheDirectory(Context context) {
        Object[] objects = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "add0a57f965a51e8fcae4ae061852ce4", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "add0a57f965a51e8fcae4ae061852ce4");
        }
        // On a null cache directory, a toast is shown and the problem is logged, but null is still
        // returned, so callers must check it.
        File appCacheDir = MCFileCenter.getInstance().getCacheDir(null);
        if (appCacheDir == null) {
            Toast.makeText(context, "请重新安装APP", Toast.LENGTH_SHORT).show();
            MCLog.codeLog(TAG, "Can't define system cache directory! The app should be re-installed.");
        }

        return appCacheDir;
    }

    public static <T> boolean isEmpty(List<T> list) {
        Object[] objects = new Object[]{list};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "ea44f5d5836f37bac06086ac2ac2cb92", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "ea44f5d5836f37bac06086ac2ac2cb92");
        }
        // A null list counts as empty.
        return list == null || list.isEmpty();
    }

    public static <T> int size(List<T> list) {
        Object[] objects = new Object[]{list};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "9a78e513a93d250a933c10a5bb85c78b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "9a78e513a93d250a933c10a5bb85c78b");
        }
        // A null list has size 0.
        return !isEmpty(list) ? list.size() : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        Object[] objects = new Object[]{context, new Float(dpValue)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "00f89c3278779c8ee5214ac87d6e191a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "00f89c3278779c8ee5214ac87d6e191a");
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String format(Date date, String pattern) {
        Object[] objects = new Object[]{date, pattern};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "63fea07d5f38ff35ce4cb2794e5f55e2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "63fea07d5f38ff35ce4cb2794e5f55e2");
        }
        // A new formatter is built per call because SimpleDateFormat is not thread-safe;
        // Locale.CHINA fixes the month and day names regardless of the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    public static String format(long time, String pattern) {
        Object[] objects = new Object[]{new Long(time), pattern};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "2f99f0d653244829a234a3f9ebdbdc90", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "2f99f0d653244829a234a3f9ebdbdc90");
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        // time is read as milliseconds since the epoch.
        return sdf.format(new Date(time));
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        Object[] objects = new Object[]{bitmap, new Float(rotate)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "8e614be52a93302443a1743b6422d53b", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "8e614be52a93302443a1743b6422d53b");
        }

        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        // setRotate replaces any earlier transform in the new matrix, so only this rotation
        // applies; createBitmap is called with filtering off.
        mtx.setRotate(rotate);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
        // If the result equals the source, it is returned without recycling, so the caller's
        // bitmap stays usable.
        if (rotatedBitmap.equals(bitmap)) {
            return rotatedBitmap;
        }
        // Otherwise the source is recycled, and callers must not use the bitmap they passed in
        // afterwards.
        bitmap.recycle();
        return rotatedBitmap;
    }

    /**
     * 若是content://形式，需要转换
     */
    public static Uri getFileUri(Context context, Uri contentUri) {
        Object[] objects = new Object[]{context, contentUri};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "6b5b9b63ae2fe2ce6340b4e6a7d4c2d4", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "6b5b9b63ae2fe2ce6340b4e6a7d4c2d4");
        }
        String filePath = "";
        // Only schemes starting with "content" are looked up; any other URI, or one without a
        // scheme, is returned unchanged.
        if (contentUri.getScheme() != null && contentUri.getScheme().startsWith("content")) {
            Cursor cursor = null;
            try {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                cursor = context.getContentResolver().query(contentUri, filePathColumn, null, null, null);
                // The single-column projection means column 0 holds the data path.
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = 0;
                    filePath = cursor.getString(columnIndex);
                }
            } catch (Throwable tr) {
                // Query errors are logged and swallowed, so the original URI is returned.
                MCLog.codeLog(TAG, tr);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // An empty or null path, such as a content URI with no data column value, also keeps the
        // original URI.
        if (!TextUtils.isEmpty(filePath)) {
            contentUri = Uri.fromFile(new File(filePath));
        }
        return contentUri;
    }

    public static String getImageOrientationDesc(String path) {
        Object[] objects = new Object[]{path};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "aafceba706215bbe639fca0ca932d0a2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "aafceba706215bbe639fca0ca932d0a2");
        }

        String orientation;
        // Maps the EXIF orientation code to a direction word; an undefined or unreadable
        // orientation falls to the default "up", the same as normal.
        switch (getImageOrientation(path)) {
            case ExifInterface.ORIENTATION_NORMAL: {
                orientation = "up";
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_90: {
                orientation = "right";
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                orientation = "down";
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                orientation = "left";
                break;
            }
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
                orientation = "up-mirrored";
                break;
            }
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
                orientation = "down-mirrored";
                break;
            }
            case ExifInterface.ORIENTATION_TRANSPOSE: {
                orientation = "left-mirrored";
                break;
            }
            case ExifInterface.ORIENTATION_TRANSVERSE: {
                orientation = "right-mirrored";
                break;
            }
            default:
                orientation = "up";
                break;
        }

        return orientation;
    }

    public static int getImageOrientation(String path) {
        Object[] objects = new Object[]{path};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "bea0cfcf519f8695d88837c2a0bff4d6", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "bea0cfcf519f8695d88837c2a0bff4d6");
        }

        ExifInterface exif = null;
        try {
            // An IOException leaves exif null, which leads to ORIENTATION_UNDEFINED below.
            exif = new ExifInterface(path);
        } catch (IOException e) {
        }
        if (exif != null) {
            String orientationStr = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // An absent or empty tag also yields ORIENTATION_UNDEFINED.
            if (!TextUtils.isEmpty(orientationStr)) {
                return Integer.parseInt(orientationStr);
            }
        }
        return ExifInterface.ORIENTATION_UNDEFINED;
    }

    public static int getExifRotation(File file) {
        Object[] objects = new Object[]{file};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "a058c811c683c9eacd785f90daab4194", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "a058c811c683c9eacd785f90daab4194");
        }
        // A null file counts as no rotation.
        if (file == null) {
            return 0;
        }
        int rotation;
        int orientation;
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            // A read failure returns -1, which is distinct from 0 for no rotation.
            return -1;
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: {
                rotation = 90;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                rotation = 180;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                rotation = 270;
                break;
            }
            // Mirrored and undefined orientations all map to 0 degrees.
            default:
                rotation = 0;
                break;
        }
        return rotation;
    }

    public static boolean setExifRotation(File file, int rotation) {
        Object[] objects = new Object[]{file, new Integer(rotation)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "a46738b8b00f901253cdf122913c644e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "a46738b8b00f901253cdf122913c644e");
        }
        String orientation;
        // Only 0, 90, 180 and 270 map to rotation codes; any other value writes "0", the numeric
        // value of ORIENTATION_UNDEFINED.
        switch (rotation) {
            case 0:
                orientation = "" + ExifInterface.ORIENTATION_NORMAL;
                break;
            case 90:
                orientation = "" + ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case 180:
                orientation = "" + ExifInterface.ORIENTATION_ROTATE_180;
                break;
            case 270:
                orientation = "" + ExifInterface.ORIENTATION_ROTATE_270;
                break;
            default:
                orientation = "0";
                break;
        }
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            // saveAttributes rewrites the file's EXIF block; any IOException, including one from
            // opening the file, returns false.
            exif.saveAttributes();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public static String compressImage(Context context, String imagePath, int quality, @NotNull String targetPath) {
        Object[] objects = new Object[]{context, imagePath, new Integer(quality), targetPath};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "b67733152c5170a48210e1970b381c9b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "b67733152c5170a48210e1970b381c9b");
        }
        // A null or empty path returns null before any decoding.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        // The path is parsed as a URI, and content URIs are resolved to file paths. A plain path
        // such as "/sdcard/a.jpg" has no scheme, so its scheme-specific part is the whole string
        // and passes through unchanged.
        String imagePathFromFile = getFileUri(context, Uri.parse(imagePath)).getSchemeSpecificPart();
        // Decodes at full resolution with default options, so no sampling limits memory here.
        Bitmap sourceBitmap = BitmapFactory.decodeFile(imagePathFromFile, new BitmapFactory.Options());
        if (sourceBitmap == null) {
            return null;
        }

        // targetPath is the directory the JPEG goes into, and quality is applied in a single pass.
        Uri destUri = saveBitmap(sourceBitmap, targetPath, quality);
        if (destUri != null) {
            imagePathFromFile = destUri.toString();
        } else {
            imagePathFromFile = null;
        }

        return imagePathFromFile;
    }

    public static Bitmap getScreenBitmap(Activity activity) {
        Object[] objects = new Object[]{activity};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "5aa89dd9f26937b7c32006cfa88f785c", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "5aa89dd9f26937b7c32006cfa88f785c");
        }
        // A missing activity or window yields a 1x1 ALPHA_8 placeholder bitmap rather than null.
        if (activity == null || activity.getWindow() == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }
        View v = activity.getWindow().getDecorView();
        int width = v.getWidth();
        int height = v.getHeight();

        // Bitmap.createBitmap needs a positive width and height, so the decor view must already be
        // laid out when this is called.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);
        // Draws the whole decor view hierarchy into the bitmap on the calling thread.
        v.draw(c);
        return bmp;
    }
}
