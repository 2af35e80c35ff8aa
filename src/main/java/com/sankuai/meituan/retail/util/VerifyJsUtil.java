/*
 * Downloads a verification script into a caller-given directory through WmeDownloadManager and
 * works out the app's folder where such scripts are kept. downloadVerifyJs rejects an empty
 * directory, then hands off to downloadVerifyJsDirect with the application context. That method
 * builds a DownloadRequest whose listener turns download events into OperationCallback calls.
 * getVerifyJsDir creates and returns the script folder under the app's external files directory.
 */
package com.sankuai.meituan.retail.util;

import android.content.Context;

import com.sankuai.meituan.retail.callback.OperationCallback;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.download.DownloadListener2;
import com.sankuai.wme.download.DownloadRequest;
import com.sankuai.wme.download.WmeDownloadManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;

public final class VerifyJsUtil {
    public static String tag = "VERIFYUTIL";
    /**
     * Joined as a child path under the external files folder by getVerifyJsDir, so the leading
     * slash does not make it root-relative.
     */
    public static final String verifyJsDir = "/meituanwaimaibussiness/verifyJs/";

    public static void downloadVerifyJs(Context context, String url, String directory, final OperationCallback callback) {
        // A null or empty directory reports status 2 and starts no download. This path calls
        // callback without a null check, so callback must be non-null here.
        if(TextStyleUtils.isEmptyOrNull(directory)){
            callback.onStatusChanged(2);
            return;
        }
        // The application context is passed so the download request does not keep a reference to a
        // caller's activity.
        downloadVerifyJsDirect(context.getApplicationContext(), url, directory, callback);
    }


    private static void downloadVerifyJsDirect(Context context, String url, String directory, final OperationCallback callback) {
        final WmeDownloadManager downloadManager = WmeDownloadManager.getInstance();
        DownloadRequest request = downloadManager.createRequest();
        request.url = url;
        request.directory = directory;
        request.title = DeviceInfo2.getSessionId();
        request.fileName = "";
        request.fileSuffix = "";
        request.listener = new DownloadListener2() {
            @Override
            public void onStart(long length) {
                // With a callback, the total length is reported, the manager's byte count is
                // reset, and then length is added, so the count equals length. Without a callback,
                // length is added with no reset, so counts from earlier downloads keep adding up.
                if (callback != null) {
                    callback.onCountChanged(length);
                    downloadManager.resetDownloadedBytes();
                }
                downloadManager.addDownloadedBytes(length);
            }

            @Override
            public void onProgress(long downloaded, long total) {
            }

            @Override
            public void onComplete(String url, boolean success) {
                if (callback != null) {
                    // The download result reaches the caller only as this boolean.
                    callback.onToggled(success);
                }
            }

            @Override
            public void onAbort() {
                // An abort is reported as status 0, separate from the status 2 used for a missing
                // directory.
                if (callback != null) callback.onStatusChanged(0);
            }

            @Override
            public void onCancel() {
                // A cancel is forwarded as callback.onStart().
                if (callback != null) callback.onStart();
            }

        };
        request.start(context);
    }


    /**
     * 获取校验脚本存放的文件夹路径
     *
     * @return 文件夹的绝对路径，获取失败时为空字符串
     */
    public static String getVerifyJsDir() {
        try {
            // getExternalFilesDir can return null when external storage is unavailable, in which
            // case the method falls through and returns an empty string.
            File videoFolder = AppEnv.getAppContext().getExternalFilesDir("");
            if (videoFolder != null) {
                AppLogger.logInfo("getVideoDownloadFolder" + videoFolder.getAbsolutePath());
                File fileVideo = new File(videoFolder, verifyJsDir);
                // The result of mkdirs is ignored, so the path is returned whether the folder was
                // just created or already existed.
                fileVideo.mkdirs();
                return fileVideo.getAbsolutePath();
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, and the method then returns the empty string.
            AppLogger.logThrowableWithTag(e);
        }
        return "";
    }

}
