/*
 * Compresses an image named by a file path or content URI into a JPEG under a byte limit, for
 * calls arriving over a Flutter MethodChannel. handleCompressCall checks external storage, then
 * runs the work on a shared thread pool: it reads localPath, maxSize and sceneToken, calls
 * compressImage through compressFiles, and hands the map or error text to postResult, which
 * answers on the main thread. compressImage parses the limit, builds a cache path, measures the
 * source, returns the source itself when it already fits, and otherwise decodes a scaled bitmap
 * and writes it through BitmapCompressor. Outcomes are sent as metrics through reportResult.
 */
package com.sankuai.meituan.retail.util.compressV2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.flutter.NamedThreadFactory;
import com.sankuai.titans.result.util.ContentResolverProvider;
import com.sankuai.wme.monitor.retail.RetailMetricReporter;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 图片压缩平台能力 V2
 */
public final class CompressPlugin {

    // ==================== 常量 ====================
    public static final long MIN_COMPRESS_SIZE = 0L;
    public static final String TAG = "ImageCompressPlugin";
    /**
     * Byte limit used when maxSize is empty or not an integer; it is compared directly with the
     * source file length.
     */
    public static final int DEFAULT_TARGET_SIZE = 512000;
    public static final int CORE_POOL_SIZE = 10;
    public static final int MAX_POOL_SIZE = 100;
    public static final String THREAD_NAME = "RetailProductImageCompressV2";
    public static final String CACHE_DIR_NAME = "retailImageCacheV2";
    public static final String CACHE_PATH = File.separator + CACHE_DIR_NAME + File.separator;
    public static final String LIMIT_SIZE_EVENT = "retail_compress_image_limit_size";
    public static final String ERROR_MSG_KEY = "errorMsg";

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * With a LinkedBlockingQueue of no set capacity, ThreadPoolExecutor adds threads beyond the
     * core size only when the queue is full, so at most 10 compressions run at once and further
     * tasks wait in the queue.
     */
    public static final ExecutorService EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(),
            new NamedThreadFactory(THREAD_NAME)
    );

    /**
     * 执行图片压缩
     *
     * @param maxSize   最大文件大小（字节数字符串）
     * @param localPath 图片本地路径
     * @return 压缩结果，包含 key "outputPath" 为输出路径
     * @throws RuntimeException 压缩失败时抛出
     */
    public static HashMap compressFiles(Context context, String maxSize, String localPath, String sceneToken) {
        // Throws RuntimeException when no cache dir exists or the JPEG cannot be written; returns
        // a map without outputPath when the source size is unknown or decoding yields no bitmap.
        return compressImage(context, maxSize, localPath, sceneToken);
    }

    public static void replyResult(MethodChannel.Result result, HashMap hashMap, String errorMsg) {
        postResult(result, hashMap, errorMsg);
    }

    /**
     * 处理 Flutter 图片压缩调用，在后台线程执行压缩并在主线程回调结果
     *
     * @param call   MethodCall，包含压缩参数（localPath, maxSize, sceneToken）
     * @param result MethodChannel.Result，用于回调压缩结果
     */
    public static void handleCompressCall(Context context, MethodCall call, MethodChannel.Result result) {
        // Checked before any thread is used, so an unmounted storage state is answered at once
        // with an error and a failure metric.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 错误上报
            reportResult(false, "\u5916\u90e8\u5b58\u50a8\u4e0d\u53ef\u7528");
            postResult(result, null, "\u5916\u90e8\u5b58\u50a8\u4e0d\u53ef\u7528");
            return;
        }

        // Values are cast to String inside the task, so a non-string maxSize or sceneToken throws
        // ClassCastException there and is answered as an error.
        final Map<String, Object> arguments = (Map<String, Object>) call.arguments();
        try {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    HashMap hashMap = null;
                    String errorMessage = "";
                    try {
                        String localPath = (String) arguments.get("localPath");
                        String size = "";
                        if (arguments.containsKey("maxSize")) {
                            size = (String) arguments.get("maxSize");
                        }
                        String sceneToken = "";
                        if (arguments.containsKey("sceneToken")) {
                            sceneToken = (String) arguments.get("sceneToken");
                        }
                        // The return skips the postResult at the end of run, so the result is
                        // answered only once.
                        if (TextUtils.isEmpty(localPath)) {
                            // 错误上报
                            reportResult(false, "\u56fe\u7247\u672c\u5730\u8def\u5f84\u4e3a\u7a7a");
                            postResult(result, null, "\u56fe\u7247\u672c\u5730\u8def\u5f84\u4e3a\u7a7a");
                            return;
                        }
                        hashMap = compressFiles(context, size, localPath, sceneToken);
                    } catch (Exception e) {
                        AppLogger.logExceptionTagged(TAG, e);
                        // 错误上报
                        reportResult(false, e.getMessage());
                        // Falls back to toString when the message is empty, because postResult
                        // treats an empty message as success.
                        errorMessage = TextStyleUtils.isEmptyOrNull(e.getMessage()) ? e.toString() : e.getMessage();
                    }
                    postResult(result, hashMap, errorMessage);
                }
            });
        } catch (Exception e) {
            // 错误上报
            String message = e.getMessage();
            // Reached when execute itself throws, such as RejectedExecutionException, in which
            // case the task never ran.
            reportResult(false, message);
            postResult(result, null, message);
        }
    }

    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static String createCachePath(Context context, String localPath, int size) {
        String imageName;
        if (localPath != null && localPath.startsWith("content://")) {
            int lastSlash = localPath.lastIndexOf("/");
            if (lastSlash >= 0) {
                imageName = localPath.substring(lastSlash + 1);
            } else {
                imageName = String.valueOf(localPath.hashCode());
            }
        } else if (localPath != null) {
            File localFile = new File(localPath);
            imageName = localFile.getName();
            int dotIndex = imageName.lastIndexOf('.');
            // dotIndex > 0 keeps names such as .nomedia whole; /sdcard/DCIM/photo.png with 512000
            // gives photo_compress_512000.jpg.
            if (dotIndex > 0) {
                imageName = imageName.substring(0, dotIndex);
            }
        } else {
            imageName = UUID.randomUUID().toString();
        }
        String fileName = imageName + "_compress_" + size + ".jpg";

        // Prefers the external app cache and falls back to the internal one; the result is that
        // dir plus /retailImageCacheV2/ plus the file name, or null when neither dir exists.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        if (cacheDir == null) {
            AppLogger.logError(TAG, "createCachePath: both getExternalCacheDir and getCacheDir are null");
            return null;
        }

        return cacheDir.getAbsolutePath() + CACHE_PATH + fileName;
    }

    // ========== 图片压缩核心逻辑 ==========

    /**
     * 压缩图片
     */
    private static HashMap<String, String> compressImage(Context context, String maxSize, String localPath, String sceneToken) {
        HashMap<String, String> hashMap = new HashMap<>();

        int size;
        if (TextUtils.isEmpty(maxSize)) {
            size = DEFAULT_TARGET_SIZE;
        } else {
            // A non-numeric maxSize such as 500KB sends a failure metric but does not stop
            // compression; the default 512000 is used instead.
            try {
                size = Integer.parseInt(maxSize);
            } catch (Exception e) {
                // 错误上报
                reportResult(false, e.getMessage());
                size = DEFAULT_TARGET_SIZE;
            }
        }

        AppLogger.logInfo(TAG, "decodeFiles: path=" + localPath);

        // ====== 创建缓存路径 ======
        String outputPath = createCachePath(context, localPath, size);
        // A missing cache path is fatal: the RuntimeException reaches the catch in
        // handleCompressCall's task and is answered as an error.
        if (TextUtils.isEmpty(outputPath)) {
            AppLogger.logError(TAG, "decodeFiles: createCachePath returned null - path=" + localPath);
            throw new RuntimeException("\u65e0\u6cd5\u83b7\u53d6\u7f13\u5b58\u76ee\u5f55\uff0c\u538b\u7f29\u5931\u8d25");
        }

        // ====== 获取原始文件大小 ======
        long originFileSize = 0;
        // Content URIs are sized through the resolver for sceneToken; plain paths use File.length,
        // which gives 0 for a missing file.
        boolean isContentUri = localPath != null && localPath.startsWith("content://");
        if (isContentUri) {
            originFileSize = queryContentFileSize(context, localPath, sceneToken);
        } else {
            File originFile = new File(localPath);
            originFileSize = originFile.length();
        }

        // Returns an empty map rather than throwing, so handleCompressCall answers with success
        // and no outputPath.
        if (originFileSize <= 0) {
            AppLogger.logError(TAG, "originFileSize invalid - path=" + localPath);
            return hashMap;
        }

        // ====== 核心决策：文件太小 vs 正常压缩 ======
        if (originFileSize <= size) {
            // Skips decoding when the source already fits: a 300000-byte file with a 512000 limit
            // returns localPath unchanged as outputPath, even for a content URI.
            AppLogger.logInfo(TAG, "file already small - size=" + originFileSize + ", target=" + size);
            hashMap.put("outputPath", localPath);
            return hashMap;
        }

        // ====== 正常压缩路径 ======
        Bitmap bitmap = BitmapCompressor.decodeScaled(context, localPath, originFileSize, size, sceneToken);
        // Decoding receives both the source size and the limit; a null bitmap returns the empty
        // map, answered as success without outputPath.
        if (bitmap == null) {
            AppLogger.logError(TAG, "decodeAndScaleBitmap null - path=" + localPath + ", size=" + originFileSize);
            return hashMap;
        }

        // ====== bitmap → JPEG 文件 ======
        BitmapCompressor.ImageResult imageResult = BitmapCompressor.bitmapToFile(bitmap, size, outputPath);

        // A write with no file throws using the compressor's message when present; the next check
        // also throws for a file missing on disk or of zero length.
        boolean isSuccess = imageResult.file != null;
        if (!isSuccess) {
            String msg = imageResult.message != null ? imageResult.message : "\u538b\u7f29\u5931\u8d25";
            throw new RuntimeException(msg);
        }

        File compressFile = imageResult.file;
        if (compressFile == null || !compressFile.exists() || compressFile.length() <= 0) {
            String msg = imageResult.message != null ? imageResult.message : "\u6587\u4ef6\u4e3a\u7a7a\uff0c\u538b\u7f29\u5931\u8d25";
            throw new RuntimeException(msg);
        }
        hashMap.put("outputPath", compressFile.getAbsolutePath());
        // Recycled only after the output is confirmed, releasing the bitmap's pixel memory once
        // the JPEG exists.
        bitmap.recycle();
        return hashMap;
    }

    // ========== 辅助方法 ==========

    private static long queryContentFileSize(Context context, String uri, String sceneToken) {
        try {
            Uri parsedUri = Uri.parse(uri);
            Cursor cursor = ContentResolverProvider.getContentResolver(context, sceneToken)
                    .query(parsedUri, new String[]{OpenableColumns.SIZE}, null, null, null);
            // Reads the SIZE column of the first row; 0 is returned when the query gives no
            // cursor, no rows or no such column, or throws, and compressImage treats 0 as an
            // unknown size.
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        if (sizeIndex != -1) {
                            return cursor.getLong(sizeIndex);
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released on the early return as well.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "getContentUriFileSize error: " + e.getMessage());
        }
        return 0;
    }

    private static void postResult(final MethodChannel.Result result, final HashMap<String, String> hashMap, final String message) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty message means failure; callers send the failure metric before
                // posting, while success is reported here on the main thread.
                if (!TextStyleUtils.isEmptyOrNull(message)) {
                    // 压缩图片错误上报
                    result.error("Android Exception", message, null);
                } else {
                    // 压缩图片成功上报
                    reportResult(true, "");
                    result.success(hashMap);
                }
            }
        });
    }

    /**
     * 上报图片压缩结果
     *
     * @param success 是否成功
     * @param message 失败时的错误信息
     */
    public static void reportResult(boolean success, String message) {
        try {
            Map<String, String> tags = new HashMap<>();
            if (success) {
                tags.put("status", "success");
            } else {
                tags.put("errorMsg", message);
                tags.put("status", "error");
            }
            // Value 1.0 marks success and 0.0 failure, with status and, on failure, errorMsg as
            // tags; exceptions are swallowed so a metric failure does not interrupt compressing or
            // replying.
            RetailMetricReporter.reportMetric(LIMIT_SIZE_EVENT, success ? 1.0F : 0.0F, tags);
        } catch (Exception ignore) {
        }
    }
}
