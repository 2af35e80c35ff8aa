/*
 * Turns a video reference into a JPEG thumbnail written beside the video and reports the file path
 * to a React Native Promise. generateThumbnail does the work on the supplied ExecutorService.
 * There, getPathFromUri maps a file or content Uri to a filesystem path, and buildThumbnailFile2
 * writes JPEG bytes from buildThumbnailData2, which decodes a frame through createVideoThumbnail.
 * resolvePromise then posts a ThumbnailResultTask to the main looper. Each method that opens with
 * a PatchProxy.isSupport check hands the call to PatchProxy.accessDispatch when that check is true
 * and skips its own body.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * 视频缩略图工具类
 */
public final class VideoThumbnailUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4982684802886973767L);
    }

    public static String TAG = "VideoThumbNailPluginUtils";

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the written .jpg path or throws; a frame that could not be read surfaces as a
     * NullPointerException.
     */
    public static String generateThumbnailFile(String path) throws IOException {
        return buildThumbnailFile2(path);
    }

    public static void resolvePromise(final Promise p, final String thumbnailPath, final boolean isSuccess, final Exception e) {
        if (PatchProxy.isSupport(new Object[]{p, thumbnailPath, new Byte(isSuccess ? (byte)1 : (byte)0), e}, null, changeQuickRedirect, true, "c2b470a8f1d30f353883e411c733bad7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{p, thumbnailPath, new Byte(isSuccess ? (byte)1 : (byte)0), e}, null, changeQuickRedirect, true, "c2b470a8f1d30f353883e411c733bad7");
        } else {
            ThumbnailResultTask thumbnailResultTask = new ThumbnailResultTask(isSuccess, p, e, thumbnailPath);
            // A Handler on the main Looper makes the Promise settle on the UI thread whichever
            // thread calls this; posting is asynchronous, so this returns before the Promise is
            // settled.
            new Handler(Looper.getMainLooper()).post(thumbnailResultTask);
        }
    }

    // 在线程池中生成视频缩略图，并在主线程回调结果
    @ReactMethod
    public static void generateThumbnail(final Context context, final String path, final Promise p, ExecutorService executorService) {
        if (PatchProxy.isSupport(new Object[]{context, path, p, executorService}, null, changeQuickRedirect, true, "f35757dfb73e6e005815704e015129d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, path, p, executorService}, null, changeQuickRedirect, true, "f35757dfb73e6e005815704e015129d5");
            return;
        }
        // Uri lookup, frame decoding and the file write all run off the calling thread.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // For a plain path such as /sdcard/a.mp4 Uri.parse finds no scheme, so the lookup
                // returns null and the raw input is used instead; the same happens for http or any
                // other scheme.
                String filePath = getPathFromUri("dj-1f23d7d64d26c4e1", context, Uri.parse(path));
                if (TextUtils.isEmpty(filePath)) {
                    filePath = path;
                }
                String thumbnailPath = null;
                // On failure isSuccess stays false and exception holds the cause;
                // ThumbnailResultTask then resolves an empty string, so the message survives only
                // in the log below.
                boolean isSuccess = false;
                Exception exception = null;
                try {
                    thumbnailPath = VideoThumbnailUtils.generateThumbnailFile(filePath);
                    isSuccess = true;
                } catch (Exception e) {
                    Log.e(VideoThumbnailUtils.getTag(), ("generateThumbnailFile: " + e.getMessage()));

                    exception = e;
                }
                VideoThumbnailUtils.resolvePromise(p, thumbnailPath, isSuccess, exception);
            }
        });
    }

    /**
     * Returns a filesystem path for file and content Uris and null for anything else; the scheme
     * comparison is case-sensitive.
     */
    public static String getPathFromUri(String tag, Context context, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{tag, context, uri}, null, changeQuickRedirect, true, "c025f56971d21d5e99a65332932fc9bf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tag, context, uri}, null, changeQuickRedirect, true, "c025f56971d21d5e99a65332932fc9bf");
        }
        String result = null;

        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                result = uri.getSchemeSpecificPart();
            } else if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                String[] proj = {MediaStore.Images.Media.DATA};
                PrivacyContentResolver resolver = Privacy.createContentResolver(context, tag);
                // A null resolver ends the lookup with null, which generateThumbnail treats like
                // an unknown scheme.
                if (resolver == null) {
                    return null;
                }
                Cursor cursor = resolver.query(uri, proj, null, null, null);
                if (cursor != null) {
                    // Only the first row is read; an empty cursor leaves result null.
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(0);
                    }
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Returns the frame near the start of the video, or null when the source can't be opened or
     * decoded, since those exceptions are only logged; the retriever is released in every case.
     */
    private static Bitmap createVideoThumbnail(String path) throws IOException {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "d6c5afba54053d59d9134666bed92f3d", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "d6c5afba54053d59d9134666bed92f3d");
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            if (path.startsWith("/")) {
                retriever.setDataSource(path);
            } else if (path.startsWith("file://")) {
                retriever.setDataSource(path.substring(7));
            } else {
                retriever.setDataSource(path, new HashMap<String, String>());
            }
            // The time is in microseconds, so 0 asks for the start; the default option picks a
            // nearby sync frame.
            bitmap = retriever.getFrameAtTime(0);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, ("createVideoThumbnail IllegalArgumentException: " + e.getMessage()));
        } catch (RuntimeException e) {
            Log.e(TAG, ("createVideoThumbnail RuntimeException: " + e.getMessage()));
        } finally {
            try {
                // Guarded separately so a failing release can't replace the returned bitmap.
                retriever.release();
            } catch (RuntimeException e) {
                Log.e(TAG, ("createVideoThumbnail finally RuntimeException: " + e.getMessage()));
            }
        }
        return bitmap;
    }

    /**
     * Encodes the frame as JPEG at quality 100; a null frame becomes a bare NullPointerException,
     * which is how a decode failure reaches generateThumbnail's catch.
     */
    private static byte[] buildThumbnailData2(final String path) throws IOException {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "38957a1d802684e69ca61a44d6baedf3", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "38957a1d802684e69ca61a44d6baedf3");
        }
        Log.d(TAG, String.format("buildThumbnailData( path:%s )", path));
        byte[] thumbnailData;
        Bitmap bitmap = null;
        bitmap = createVideoThumbnail(path);
        if (bitmap == null) {
            throw new NullPointerException();
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // The bitmap is recycled right after compressing, so it must not be used past this point;
        // the whole JPEG stays in memory until written.
        bitmap.recycle();
        thumbnailData = byteArrayOutputStream.toByteArray();
        return thumbnailData;
    }


    private static String buildThumbnailFile2(String path) throws IOException {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "aefee392579b5aa230b698fa3051e329", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "aefee392579b5aa230b698fa3051e329");
        }
        Log.d(TAG, String.format("buildThumbnailFile( path:%s )", path));
        byte[] bytes = buildThumbnailData2(path);
        // The .jpg goes next to the source with its extension replaced: /sdcard/DCIM/a.mp4 gives
        // /sdcard/DCIM/a.jpg, while a dot before the last slash is not an extension, so
        // /data/v.1/clip gives /data/v.1/clip.jpg.
        int dot = path.lastIndexOf(".");
        String thumbnailFullPath = (dot > path.lastIndexOf("/") ? path.substring(0, dot) : path) + ".jpg";
        // try-with-resources closes the stream either way; the IOException is logged and rethrown
        // so the worker records the failure.
        try (FileOutputStream fos = new FileOutputStream(thumbnailFullPath)) {
            fos.write(bytes);
            Log.d(TAG, String.format("buildThumbnailFile( written:%d )", bytes.length));
        } catch (IOException e) {
            Log.e(TAG, ("createVideoThumbnail IOException: " + e.getMessage()));
            throw e;
        }
        return thumbnailFullPath;
    }

    /**
     * Posts a ThumbnailResultTask to the main looper exactly as resolvePromise does.
     */
    private static void postResultToMainThread(final Promise p, final String thumbnailPath, final boolean isSuccess, final Exception e) {
        if (PatchProxy.isSupport(new Object[]{p, thumbnailPath, new Byte(isSuccess ? (byte)1 : (byte)0), e}, null, changeQuickRedirect, true, "c2b470a8f1d30f353883e411c733bad7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{p, thumbnailPath, new Byte(isSuccess ? (byte)1 : (byte)0), e}, null, changeQuickRedirect, true, "c2b470a8f1d30f353883e411c733bad7");
        } else {
            ThumbnailResultTask thumbnailResultTask = new ThumbnailResultTask(isSuccess, p, e, thumbnailPath);
            new Handler(Looper.getMainLooper()).post(thumbnailResultTask);
        }
    }

    /**
     * Runs any Runnable on the main thread through a fresh Handler, with no PatchProxy check.
     */
    private static void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
