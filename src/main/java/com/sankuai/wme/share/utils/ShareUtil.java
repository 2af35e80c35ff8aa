/*
 * Static helpers for sharing through the WX SDK. They compress a bitmap to a JPEG byte limit,
 * decode a sampled thumbnail with an optional centre crop, and load an image from a base64 data
 * URI or through the image loader. They also check the installed WX API level, build FileProvider
 * URIs readable by com.tencent.mm, and read a customChannel flag from JSON. The methods share no
 * mutable state other than changeQuickRedirect, which the PatchProxy guards consult.
 * loadShareImage is asynchronous: in the data-URI path, failures are reported from doInBackground
 * and successes from onPostExecute, while the other path answers from image loader callbacks.
 */
package com.sankuai.wme.share.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareUtil {

    /**
     * When PatchProxy.isSupport accepts this for a guarded method, its result comes from
     * PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8195598112831238243L);
    }

    public static final String shareImageDir = "/waimaibshare/img/";

    public static final String logTag = "SDK_Sample.ShareUtil";

    /**
     * In both paths of loadShareImage, a load reports either onSuccess with a non-null bitmap or
     * onFailure, never both.
     */
    public interface ImageCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }


    /**
     * 解码缩略图时的像素上限
     */
    public static final int maxPixelCount = 2764800;

    /**
     * Encodes as JPEG at quality 100, then re-encodes at 95, 90 and so on while the output exceeds
     * maxBytes. For example, with maxBytes 32768, sizes of 50000, 40000 and 30000 return the
     * quality-90 bytes. With needRecycle the bitmap is recycled after encoding, so the caller must
     * not use it again.
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean needRecycle, long maxBytes) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Byte(needRecycle ? (byte) 1 : (byte) 0), new Long(maxBytes)}, null, changeQuickRedirect, true, "1a38abac9daa8c901a05a64f2ffb54e3", 4611686018427387904L)) {
            return (byte[])PatchProxy.accessDispatch(new Object[]{bitmap, new Byte(needRecycle ? (byte) 1 : (byte) 0), new Long(maxBytes)}, null, changeQuickRedirect, true, "1a38abac9daa8c901a05a64f2ffb54e3");
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        // If this first encode throws, the exception is only logged, and whatever reached output
        // is what the loop measures and what the caller gets back.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(ShareUtil.logTag, e);
        }

        while (output.toByteArray().length > maxBytes) {
            quality -= 5;
            // At quality 5 the next step would be 0, so the loop stops and keeps the quality-5
            // bytes even if they are still over maxBytes.
            if (quality <= 0) {
                break;
            }
            // compress appends to the stream, so without reset each attempt's bytes would pile
            // onto the previous ones and the size check would never shrink.
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }

        byte[] bytes = output.toByteArray();

        // The bytes have already been copied out, so recycling here cannot affect the returned
        // array.
        if (needRecycle) {
            bitmap.recycle();
        }

        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }


    /**
     * 根据给定的宽和高提取缩略图
     *
     * @param imagePath                本地路径
     * @param thumbWidth               目标宽度
     * @param thumbHeight              目标高度
     * @param cropFromCenter           将目标orgBitmap从中心裁剪头目标尺寸
     */
    private static Bitmap decodeThumbnail(String imagePath, int thumbHeight, int thumbWidth, boolean cropFromCenter) {
        if (PatchProxy.isSupport(new Object[]{imagePath, new Integer(thumbHeight), new Integer(thumbWidth), new Byte(cropFromCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "09710a6a88afeeba7affee140a8ee469", 4611686018427387904L)) {
            return (Bitmap)PatchProxy.accessDispatch(new Object[]{imagePath, new Integer(thumbHeight), new Integer(thumbWidth), new Byte(cropFromCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "09710a6a88afeeba7affee140a8ee469");
        }
        // Works in two passes: a bounds-only pass reads outWidth and outHeight, then a sampled
        // decode is scaled to desWidth by desHeight and, with cropFromCenter, cropped around the
        // centre to thumbWidth by thumbHeight. The signature takes height before width. Returns
        // null on a failed decode or OutOfMemoryError.
        Bitmap orgBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            orgBitmap = ImageUtil2.decodeFileWithOptions(imagePath, options);
            // Only dimensions are wanted from this pass; if a bitmap comes back anyway it is
            // recycled at once.
            if (orgBitmap != null)
                orgBitmap.recycle();
            AppLogger.logInfo(ShareUtil.logTag, "extractThumbNail: round=" + thumbWidth + "x" + thumbHeight +
                    ", crop=" + cropFromCenter);

            // Per-axis ratios of source to target; for example, 3000x2000 into 150x150 gives beX
            // 20 and beY about 13.33.
            double beX = options.outWidth * 1.0 / thumbWidth;
            double beY = options.outHeight * 1.0 / thumbHeight;
            Log.d(ShareUtil.logTag, "extractThumbNail: extract beX = " + beX + ", beY = " + beY);
            // With crop the smaller ratio is taken, without crop the larger. In the example above,
            // crop picks (int) 13.33 = 13 and no crop picks 20.
            options.inSampleSize = (cropFromCenter ? beY > beX : beY < beX) ? (int) beX : (int) beY;
            // Ratios below 2, including sources smaller than the target, truncate to 0 or 1;
            // clamping to 1 means no subsampling.
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }
            // For example, 4000x3000 = 12,000,000 pixels at sample 1 steps up to 5, because
            // 12,000,000 / 4 = 3,000,000 is over the cap and 12,000,000 / 5 = 2,400,000 fits.
            while (options.outHeight * options.outWidth / options.inSampleSize > maxPixelCount) {
                options.inSampleSize++;
            }
            int desWidth;
            int desHeight;
            // Both branches keep the source aspect ratio. Crop fixes the side with the smaller
            // ratio so the other side overflows: 3000x2000 into 150x150 gives 225x150. No crop
            // fixes the side with the larger ratio: the same input gives 150x100.
            if (cropFromCenter) {
                if (beY > beX) {
                    desHeight = (int) (thumbWidth * 1.0 * options.outHeight / options.outWidth);
                    desWidth = thumbWidth;
                } else {
                    desWidth = (int) (thumbHeight * 1.0 * options.outWidth / options.outHeight);
                    desHeight = thumbHeight;
                }
            } else {
                if (beY < beX) {
                    desHeight = (int) (thumbWidth * 1.0 * options.outHeight / options.outWidth);
                    desWidth = thumbWidth;
                } else {
                    desWidth = (int) (thumbHeight * 1.0 * options.outWidth / options.outHeight);
                    desHeight = thumbHeight;
                }
            }
            // Clearing the flag makes the next decode return pixels, using the inSampleSize
            // computed above.
            options.inJustDecodeBounds = false;
            AppLogger.logInfo(ShareUtil.logTag, "bitmap required size=" + desWidth + "x" + desHeight +
                    ", orig=" + options.outWidth + "x" + options.outHeight + ", sample=" + options.inSampleSize);
            Bitmap sizeBitmap = BitmapFactory.decodeFile(imagePath, options);
            if (sizeBitmap == null) {
                Log.e(ShareUtil.logTag, "bitmap decode failed");
                return null;
            } else {
                AppLogger.logInfo(ShareUtil.logTag, "bitmap decoded size=" + sizeBitmap.getWidth() + "x" + sizeBitmap.getHeight());
            }
            // When scaling yields a bitmap, the sampled one is recycled and replaced by it.
            Bitmap desBitmap = Bitmap.createScaledBitmap(sizeBitmap, desWidth, desHeight, true);
            if (desBitmap != null) {
                sizeBitmap.recycle();
                sizeBitmap = desBitmap;
            }
            // bitmap croping
            if (cropFromCenter) {
                // The offsets split the overflow evenly; for example, 225x150 cropped to 150x150
                // starts at x = 75 >> 1 = 37 and y = 0.
                Bitmap croped = Bitmap.createBitmap(sizeBitmap, (sizeBitmap.getWidth() - thumbWidth) >> 1
                        , (sizeBitmap.getHeight() - thumbHeight) >> 1, thumbWidth, thumbHeight);
                if (croped == null) {
                    return sizeBitmap;
                }
                sizeBitmap.recycle();
                sizeBitmap = croped;
                AppLogger.logInfo(ShareUtil.logTag,"bitmap croped size=" + sizeBitmap.getWidth() + "x" + sizeBitmap.getHeight());
            }
            return sizeBitmap;
        } catch (OutOfMemoryError e) {
            AppLogger.logError(ShareUtil.logTag,"decode bitmap failed: " + e.getMessage(), new Object[0]);
            return null;
        }
    }

    /**
     * 加载分享的图片
     */
    public static void loadShareImage(final String location, @NonNull final ShareUtil.ImageCallback callback) {
        if (PatchProxy.isSupport(new Object[]{location, callback}, null, changeQuickRedirect, true, "4440c9f1e41dba1f062631b5c7fd13fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location, callback}, null, changeQuickRedirect, true, "4440c9f1e41dba1f062631b5c7fd13fc");
            return;
        }
        // A null or empty location fails synchronously on the caller's thread, before any task
        // starts.
        if (TextUtils.isEmpty(location)) {
            callback.onFailure();
            return;
        }
        // True only for a PNG or JPEG base64 data URI with a payload on one line, since "." does
        // not match a line break. Any other string goes to the image loader.
        boolean isLocalFile = Pattern.compile("^data:(image/png|image/jpeg);base64,.+$").matcher(location).matches();

        if (isLocalFile) {
            // Base64 decoding runs as a ThreadManager task of IO type, not on the calling thread.
            ThreadManager.ThreadTask task = new ThreadManager.ThreadTask<String, Bitmap>() {
                @Override
                public Bitmap doInBackground(String locationStr) {
                    if (PatchProxy.isSupport(new Object[]{locationStr}, this, changeQuickRedirect, false, "355a3aa1ab03d06756a27be47d31fb48", 4611686018427387904L)) {
                        return (Bitmap)PatchProxy.accessDispatch(new Object[]{locationStr}, this, changeQuickRedirect, false, "355a3aa1ab03d06756a27be47d31fb48");
                    }
                    // For data:image/png;base64,XYZ, startIndex is 22 and extensionIndex is 11, so
                    // extension is "png" (startIndex - 8 drops ";base64,") and imgData is "XYZ".
                    int startIndex = locationStr.indexOf("base64,") + 7;
                    int extensionIndex = locationStr.indexOf("image/") + 6;
                    String imgData = locationStr.substring(startIndex);
                    String extension = locationStr.substring(extensionIndex, startIndex - 8);
                    TextUtils.equals(extension, "jpeg");
                    byte[] decodeBytes = null;
                    Bitmap image = null;
                    try {
                        // Malformed base64 makes decode throw; failure is reported from this
                        // background method, and the null return keeps onPostExecute from
                        // reporting success.
                        decodeBytes = Base64.decode(imgData, Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure();
                        return null;
                    }
                    if (decodeBytes == null) {
                        callback.onFailure();
                        return null;
                    }

                    try {
                        image = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure();
                        return null;
                    }
                    // decodeByteArray returns null for bytes that are not a decodable image.
                    // Failure is reported here, and the null return keeps onPostExecute silent.
                    if (image == null) {
                        callback.onFailure();
                    }
                    return image;
                }

                private void notifySuccess(final Bitmap bitmap) {
                    if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "9e1beea40af723da5a18c3ceaf0828c6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "9e1beea40af723da5a18c3ceaf0828c6");
                        return;
                    }
                    callback.onSuccess(bitmap);
                }

                @Override
                public void onPostExecute(Bitmap bitmap) {
                    if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "9e1beea40af723da5a18c3ceaf0828c6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "9e1beea40af723da5a18c3ceaf0828c6");
                        return;
                    }
                    // A null bitmap means doInBackground already reported the failure, so nothing
                    // more is sent.
                    if (bitmap != null) {
                        notifySuccess(bitmap);
                    }
                }
            };
            task.params = location;
            task.execute(ThreadManager.ThreadType.IO);
        } else {
            // Other locations go through the image loader, with the builder's activity taken from
            // ActivityStackTracker.getCurrentActivity() and skipCache set on the request.
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
            builder.activity = ActivityStackTracker.getCurrentActivity();
            ImageConfig.ImageRequestBuilder imageRequestBuilder = builder.load(location);
            imageRequestBuilder.skipCache = true;
            imageRequestBuilder.submit(new ImageConfig.Callback2() {
                @Override
                public final void onLoadSuccess(Bitmap bitmap) {
                    // A success callback carrying a null bitmap is reported as a failure.
                    if (bitmap != null) {
                        callback.onSuccess(bitmap);
                        return;
                    }
                    callback.onFailure();
                }

                @Override
                public final void onLoadFailed() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55636624a0a8832f4c4dd5a433a5610a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55636624a0a8832f4c4dd5a433a5610a");
                        return;
                    }
                    callback.onFailure();
                }
            });
        }
    }

    /**
     * Builds an IWXAPI with the test app id in debug mode and the online id otherwise. Returns
     * whether getWXAppSupportAPI() is at least 654314752.
     */
    public static boolean isWxApiSupported(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "9d720d255daf598001ad88068cf2466f", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "9d720d255daf598001ad88068cf2466f");
        }
        IWXAPI wxApi;
        if (AppEnv.isDebugMode()) {
            wxApi = WXAPIFactory.createWXAPI(activity, ShareConfig.wxAppIdTest);
        } else {
            wxApi = WXAPIFactory.createWXAPI(activity, ShareConfig.wxAppIdOnline);
        }
        return wxApi.getWXAppSupportAPI() >= 654314752;
    }

    /**
     * Build.VERSION_CODES.N is API level 24.
     */
    public static boolean isAndroid7OrAbove() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0a646b9453a248e8e0b311dc179d2117", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0a646b9453a248e8e0b311dc179d2117");
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Returns a content URI string from FileProvider, using the file_provider_authorities string
     * resource, and grants com.tencent.mm read access to it. Returns null for a null or not yet
     * existing file, so write the file first. getUriForFile throws IllegalArgumentException for a
     * file outside the provider's configured paths.
     */
    public static String getFileUri(Context context, File outPutFile) {
        if (PatchProxy.isSupport(new Object[]{context, outPutFile}, null, changeQuickRedirect, true, "dcec7c1a732a4b601d6e606e356f7d51", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{context, outPutFile}, null, changeQuickRedirect, true, "dcec7c1a732a4b601d6e606e356f7d51");
        }
        if (outPutFile != null && outPutFile.exists()) {
            Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authorities),
                    outPutFile);
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return null;
    }

    /**
     * Reads customChannel from a JSON object string; for example, {"customChannel":true} gives
     * true. An empty string, invalid JSON, or a missing key gives false. A value getBoolean cannot
     * convert throws JSONException, which is logged and also yields false.
     */
    public static boolean isCustomChannel(String panelStr) {
        if (PatchProxy.isSupport(new Object[]{panelStr}, null, changeQuickRedirect, true, "ff486999bc7f867cabe1f5fb8d2eb574", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{panelStr}, null, changeQuickRedirect, true, "ff486999bc7f867cabe1f5fb8d2eb574");
        }
        boolean isCustomChannel = false;
        if (!TextUtils.isEmpty(panelStr)) {
            try {
                JSONObject jsonObject = new JSONObject(panelStr);
                if (jsonObject.has("customChannel")) {
                    isCustomChannel = jsonObject.getBoolean("customChannel");
                }
            } catch (JSONException e) {
                // The log line carries the exception message followed directly by the raw
                // panelStr.
                AppLogger.logError(logTag, "isCustomChannel panelStr failed: " + e.getMessage() + panelStr, new Object[0]);
            }
        }
        return isCustomChannel;
    }
}
