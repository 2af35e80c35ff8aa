/*
 * Serves a Flutter method call that compresses one local image into a JPEG under the app's
 * external cache. compressAndReply checks that external storage is mounted, then on the given
 * executor reads localPath and an optional maxSize from the call arguments and hands a one-entry
 * map to compressMap. compressMap decodes each image with a decode limit, processes it, and writes
 * it under a random UUID file name with a byte limit. postResult delivers either the map of new
 * paths or an error message to the Flutter result on the main looper, and reportMonitor records
 * outcomes as a metric with the error codes below.
 */
package com.sankuai.meituan.retail.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.wme.monitor.retail.RetailMetricReporter;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * Flutter 压缩图片工具
 *
 */
public final class ImageCompressUtils {

  public static final String TAG = "ImagePluginUtils";
  public static final String CACHE_DIR_NAME = "retailImageCache";
  /**
   * 单图片最大解码尺寸 10M
   */
  public static final int MAX_DECODE_SIZE = 1024 * 1024 * 10;
  /**
   * 默认最大文件大小 500KB
   */
  public static final int DEFAULT_MAX_FILE_SIZE = 500 * 1024;

  /**
   * Placed between the external cache directory and the file name, giving
   * <cache>/retailImageCache/<uuid>.jpg.
   */
  public static final String CACHE_PATH_SUFFIX =
      File.separator + CACHE_DIR_NAME + File.separator;
  /**
   * Bound to the main looper so postResult delivers Flutter replies on the main thread.
   */
  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  static {
    Paladin.record(6863531429189563082L);
  }

    /*
        错误码：
        4003 解码失败
        4004 图片本地路径为空
        4005 业务层Runnable异常
        4006 解析MaxSize 出错
        4007 外部存储不可用
     */

  public static final String COMPRESS_MONITOR_EVENT = "retail_product_compress_android";
  /**
   * 解码失败
   */
  public static final String ERROR_DECODE = "4003";
  /**
   * 图片本地路径为空
   */
  public static final String ERROR_PATH_EMPTY = "4004";
  /**
   * 业务层Runnable异常
   */
  public static final String ERROR_EXECUTE = "4005";
  /**
   * 解析MaxSize 出错
   */
  public static final String ERROR_PARSE_SIZE = "4006";
  /**
   * 外部存储不可用
   */
  public static final String ERROR_STORAGE_UNAVAILABLE = "4007";
  /**
   * 错误码 Key
   */
  public static final String ERROR_CODE_KEY = "errorCode";
  /**
   * 错误信息 Key
   */
  public static final String ERROR_MSG_KEY = "errorMsg";


  /**
   * 压缩上传的图片,并且压缩后更名
   *
   * @param imageCacheDir 压缩后文件的最大大小，为空时使用默认值
   */
  private static HashMap<String, String> compressMap(
      Context context,
      String imageCacheDir,
      HashMap<String, String> filesMap) {
    //压缩后的HashMap
    HashMap<String, String> compressedfilesMap = new HashMap<>();
    //遍历filesMap中的路径，逐个压缩
    Set<Map.Entry<String, String>> entrySet = filesMap.entrySet();
    for (Map.Entry<String, String> entry : entrySet) {
      String key = entry.getKey();
      String path = entry.getValue();
      AppLogger.logInfo(TAG, "decodeFiles: entry.getKey(): " + entry.getKey()
          + " - entry.getValue(): " + entry.getValue());
      // imageCacheDir holds the maxSize string passed in by compressImages and is parsed again for
      // each entry: "204800" gives a 200 KB limit, while an unparsable value such as "abc" is
      // reported as 4006 and the 500 * 1024 = 512000 byte default stays.
      int maxSize = DEFAULT_MAX_FILE_SIZE;
      if (!TextUtils.isEmpty(imageCacheDir)) {
        try {
          maxSize = Integer.parseInt(imageCacheDir);
        } catch (Exception e) {
          reportMonitor(false, ERROR_PARSE_SIZE, e.getMessage());
        }
      }
      //图片处理并保存至cache目录中，返回压缩文件的路径和名称
      File file = new File(path);
      String imgPath = file.getAbsolutePath();
      Bitmap bm = BitmapUtil2.decodeSampledBitmap(imgPath, MAX_DECODE_SIZE);

      // An undecodable image is only logged and its key is left out of the returned map, so the
      // caller can get an empty map that is still replied as a success.
      if (bm == null) {
        AppLogger.logInfo(TAG, "decodeBitmap null - imgpath = " + imgPath + ". img size = " + file.length() + "img file name = " + file.getName());
        //解码失败，跳过该文件
        continue;
      }

      // A stored boolean preference, read with a false default, selects between the two processing
      // branches below.
      boolean isImageChoice = SpManager.clearObservers().getBoolean("product_image_choice_config", false);
      Bitmap temp = null;
      File result = null;
      if (isImageChoice) {
        temp = scaleBitmap(bm);
        result = BitmapUtil2.compressToFile(bm, maxSize, newCacheFilePath(context));
      } else {
        temp = BitmapUtil2.scaleAndRotateBitmap(imgPath, bm);
        result = BitmapUtil2.compressToFile(temp, maxSize, newCacheFilePath(context));
      }
      compressedfilesMap.put(key, result.toString());
      if (temp != null) {
        // The intermediate bitmap is released once its output file has been written.
        temp.recycle();
      }
    }

    return compressedfilesMap;
  }


  private static String newCacheFilePath(Context context) {
    // A fresh random UUID on each call keeps every output file name distinct.
    return context.getExternalCacheDir().getAbsolutePath()
        + CACHE_PATH_SUFFIX + UUID.randomUUID().toString() + ".jpg";
  }

  private static Bitmap scaleBitmap(Bitmap bm) {
    if (bm == null) {
      return null;
    }
    // Integer division of the shorter side by 1024: 3000×4000 gives 2 and a 1500×2000 result,
    // while a shorter side under 1024 gives 0, clamped to 1 so the size is unchanged.
    int scale = Math.min(bm.getWidth(), bm.getHeight()) / 1024;
    if (scale < 1) {
      scale = 1;
    }
    Bitmap temp = Bitmap.createScaledBitmap(bm, bm.getWidth() / scale, bm.getHeight() / scale,
        true);
    return temp;
  }


  /**
   * 发送处理结果
   */
  private static void postResult(final MethodChannel.Result result,
      final HashMap<String, String> comparessedFilesMap, final String errorMsg) {
    MAIN_HANDLER.post(new Runnable() {
      @Override
      public void run() {
        // A null or empty message means success: a success metric is recorded and the path map
        // returned; otherwise the Flutter call fails with the code "Android Exception".
        if (TextStyleUtils.isEmptyOrNull(errorMsg)) {
          reportMonitor(true, "", "");
          result.success(comparessedFilesMap);
        } else {
          result.error("Android Exception", errorMsg, null);
        }
      }
    });
  }


  /**
   * 外部存储是否可用
   */
  private static boolean isStorageMounted() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  /**
   * 压缩图片方法
   */
  public static HashMap compressImages(Context context, String maxSize,
      HashMap filesMap) {
    return compressMap(context, maxSize, filesMap);
  }

  /**
   * 回传结果
   */
  public static void replyResult(MethodChannel.Result result,
      HashMap filesMap, String errorMsg) {
    postResult(result, filesMap, errorMsg);
  }

  /**
   * 方法内返回结果
   */
  public static void compressAndReply(final Context context,
      MethodCall call, final MethodChannel.Result result,
      ExecutorService mExecutorService) {


    // Checked on the calling thread before any work is queued, so missing storage is answered at
    // once with 4007.
    if (!isStorageMounted()) {
      reportMonitor(false, ERROR_STORAGE_UNAVAILABLE, "外部存储不可用");
      postResult(result, null, "外部存储不可用");
      return;
    }

    final Map arguments = (Map) call.arguments();
    try {
      mExecutorService.execute(new Runnable() {
        @Override
        public void run() {

          HashMap compressedfilesMap = null;
          String errorMsg = "";
          try {
            // maxSize is optional; when it is absent the empty string makes compressMap use the
            // default limit.
            String localPath = (String) arguments.get("localPath");
            String maxSize = "";
            if (arguments.containsKey("maxSize")) {
              maxSize = (String) arguments.get("maxSize");
            }

            if (TextUtils.isEmpty(localPath)) {
              reportMonitor(false, ERROR_PATH_EMPTY, "图片本地路径为空");
              // Returning here skips the final replyResult, so only one reply is sent on this
              // path.
              replyResult(result, null, "图片本地路径为空");
              return;
            }

            HashMap<String, String> filesMap = new HashMap<>();
            filesMap.put("imageFile", localPath);


            compressedfilesMap = compressImages(context, maxSize, filesMap);
          } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            // Any exception thrown during compression is reported as 4003, and its message, or its
            // toString when the message is empty, becomes the error reply.
            reportMonitor(false, ERROR_DECODE, e.getMessage());
            errorMsg = TextStyleUtils.isEmptyOrNull(e.getMessage()) ? e.toString() : e.getMessage();
          }
          // With no exception errorMsg is still "", so postResult treats this as a success.
          replyResult(result, compressedfilesMap, errorMsg);
        }
      });
    } catch (Exception e) {
      // Reached when execute itself throws, for example when the executor rejects the task; this
      // is reported as 4005.
      reportMonitor(false, ERROR_EXECUTE, e.getMessage());
      postResult(result, null, e.getMessage());
    }
  }

  /**
   * 上报监控平台
   */
  public static void reportMonitor(boolean isSucc, String errorCode, String errorMSg) {
    try {
      Map<String, String> map = new HashMap<String, String>();
      if (isSucc) {
        map.put("status", "success");
      } else {
        map.put(ERROR_CODE_KEY, errorCode);
        map.put(ERROR_MSG_KEY, errorMSg);
        map.put("status", "error");
      }
      // The metric value is 1 for success and 0 for failure; any reporting exception is swallowed
      // so it cannot disturb the reply.
      RetailMetricReporter.reportMetric(COMPRESS_MONITOR_EVENT, isSucc ? 1.0F : 0.0F, map);
    } catch (Exception e) {
    }
  }
}
