/*
 * Downloads a list of videos one after another into a directory and reports combined progress
 * through a VideoDownloadCallback. startDownload checks the list and the free space, optionally
 * empties the directory, clears the shared cancelled flag and starts item 0. When an item
 * completes, its listener stores the local path and starts the next index; the last item hands the
 * whole list to onComplete. A byte counter on the WmeDownloadManager singleton is reset at the
 * first item and grows by each item's total, so progress covers all finished items. cancelDownload
 * sets the static cancelled flag, which silences later callbacks, and cancels each URL.
 */
package com.sankuai.wme.download.video;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.download.DownloadListener2;
import com.sankuai.wme.download.DownloadRequest;
import com.sankuai.wme.download.WmeDownloadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FileUtil2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class VideoDownloadUtil {
    /**
     * Matches the literal passed to onError when a single download aborts.
     */
    public static final int CODE_NONE = 0;

    /**
     * Matches the literal passed to onError when startDownload gets a null or empty list.
     */
    public static final int CODE_EMPTY_LIST = 1;

    /**
     * Matches the literal passed to onError when the summed video sizes exceed the directory's
     * free megabytes.
     */
    public static final int CODE_NO_SPACE = 2;

    /**
     * Hook checked at the top of each method: when PatchProxy supports the call, it is dispatched
     * there and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3514577207163956749L);
    }

    /**
     * Continues the chain at the given index; the completion listener calls it with index + 1, so
     * the next video starts only after the previous one finished.
     */
    public static void downloadFrom(Context context, String directory, List list, int index, VideoDownloadCallback videoDownloadCallback) {
        downloadAt(context, directory, list, index, videoDownloadCallback);
    }

    public static boolean isCancelled() {
        return cancelled;
    }
    /**
     * Shared by every run: startDownload clears it and cancelDownload sets it. While it is set,
     * the listeners skip all callback calls but still log, report metrics and chain to the next
     * item.
     */
    public static boolean cancelled = false;

    /**
     * Builds and starts the request for list[index] only; an index past the end or a null entry
     * ends the chain without any callback.
     */
    private static void downloadAt(final Context context, final String directory, final List<VideoInfo2> list, final int index, final VideoDownloadCallback videoDownloadCallback) {
        Object[] args = {context, directory, list, new Integer(index), videoDownloadCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "");
            return;
        }
        final WmeDownloadManager instance;
        if (index >= list.size()) {
            return;
        }
        final VideoInfo2 videoInfo2 = list.get(index);
        if (videoInfo2 == null) {
            return;
        }
        instance = WmeDownloadManager.getInstance();
        DownloadRequest createRequest = instance.createRequest();
        createRequest.url = videoInfo2.url;
        createRequest.directory = directory;
        // Each request's title is the current session id, and the video name goes into fileSuffix
        // with an empty fileName.
        createRequest.title = DeviceInfo2.getSessionId();
        createRequest.fileName = "";
        createRequest.fileSuffix = videoInfo2.name;
        createRequest.listener = new DownloadListener2() {
                @Override
                public final void onStart(long totalBytes) {
                    // 网络请求的阶段，开始获取视频资源，用于处理UI
                    if (index == 0 && videoDownloadCallback != null && !VideoDownloadUtil.isCancelled()) {
                        videoDownloadCallback.onStart(totalBytes);
                        instance.resetDownloadedBytes();
                    }
                    // Every item adds its own total, so after item k starts the counter holds the
                    // sizes of items 0..k. The reset above runs only for the first item, and only
                    // when a callback exists and the run is not cancelled.
                    instance.addDownloadedBytes(totalBytes);
                    AppLogger.logDebug("VideoDownLoadUtil:onLoadStart", totalBytes + " : totalBytes");
                }

                @Override
                public final void onProgress(long currentBytes, long totalBytes) {
                    // 下载进度，展示UI和上传下载进度
                    if (videoDownloadCallback != null && !VideoDownloadUtil.isCancelled()) {
                        AppLogger.logDebug("VideoDownLoadUtil:curBytes", currentBytes + " : curBytes");
                        // Subtracting this item's total leaves the bytes of finished items plus
                        // this item's progress; with totals 100 and 50 and item 1 at 20 bytes, 150
                        // + 20 - 50 = 120. The second argument is this item's total, not the
                        // list's.
                        long downloadedBytes = instance.downloadedBytes;
                        videoDownloadCallback.onProgress(downloadedBytes + currentBytes - totalBytes, totalBytes);
                    }
                }

                @Override
                public final void onComplete(String filePath, boolean flag) {
                    //下载成功
                    //添加上报指标
                    ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_basic_function2", "modules_video_download", "TYPE_DOWNLOAD_SUCCESS", ""));
                    // Only the last index delivers the list and resets the counter; earlier
                    // indexes record their path and start the next item, so onComplete fires only
                    // after every item in order has finished.
                    if (index == list.size() - 1) {
                        list.get(index).localPath = filePath;
                        if (videoDownloadCallback != null && !VideoDownloadUtil.isCancelled()) {
                            videoDownloadCallback.onComplete(list);
                        }
                        instance.resetDownloadedBytes();
                    } else {
                        if (index < list.size() - 1) {
                            list.get(index).localPath = filePath;
                        }
                        downloadFrom(context, directory, list, index + 1, videoDownloadCallback);
                    }
                }

                // 下载失败
                @Override
                public final void onAbort() {
                    //添加上报指标
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2", "modules_video_download", "TYPE_DOWNLOAD_FAIL", "url:" + videoInfo2.url + "destDir:" + directory + "uuid:" + DeviceInfo2.getSessionId()));
                    // An abort ends the chain: no next item is started, and onError receives 0.
                    if (videoDownloadCallback != null && !VideoDownloadUtil.isCancelled()) {
                        videoDownloadCallback.onError(0);
                    }
                }

                @Override
                public final void onCancel() {
                    //添加上报指标
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2", "modules_video_download", "TYPE_DOWNLOAD_TIMEOUT", "url:" + videoInfo2.url + "destDir:" + directory + "uuid:" + DeviceInfo2.getSessionId()));
                    // A cancel is reported to the metrics as a timeout and to the caller as
                    // onTimeout; like an abort, it starts no further item.
                    if (videoDownloadCallback != null && !VideoDownloadUtil.isCancelled()) {
                        videoDownloadCallback.onTimeout();
                    }
                }
            };
        createRequest.start(context);
    }

    /**
     * clearBefore empties the directory only after the list and space checks pass, so a rejected
     * run leaves existing files untouched.
     */
    public static void startDownload(Context context, String directory, List<VideoInfo2> list, boolean clearBefore, VideoDownloadCallback videoDownloadCallback) {
        Object[] args = {context, directory, list, new Byte(clearBefore ? (byte) 1 : (byte) 0), videoDownloadCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "");
            return;
        }
        if (list == null || list.size() <= 0) {
            if (videoDownloadCallback != null) {
                videoDownloadCallback.onError(1);
                return;
            }
            return;
        }
        // 视频大小之和，与剩余空间（MB）比较
        Iterator<VideoInfo2> iterator = list.iterator();
        // Each size is treated as megabytes and the sum is truncated to int after every addition;
        // sizes 1.6 and 1.6 give 1, then 2.
        int totalSize = 0;
        while (iterator.hasNext()) {
            totalSize = (int) (totalSize + iterator.next().size);
        }

        File file = new File(directory);
        // The space check runs only when the directory already exists; dividing by 1048576 bytes
        // per MB compares whole free megabytes.
        if (file.exists()) {
            AppLogger.logDebug("VideoDownLoadUtil:onLoadStart", (file.getFreeSpace() / 1048576) + " : freeSpace");
            if (totalSize > file.getFreeSpace() / 1048576) {
                if (videoDownloadCallback != null) {
                    videoDownloadCallback.onError(2);
                    return;
                }
                return;
            }
        }
        if (clearBefore) {
            FileUtil2.clearDirectory(file);
        }
        cancelled = false;
        // Passing the application context means the listeners, which run after this call returns,
        // capture it rather than the caller's context.
        downloadAt(context.getApplicationContext(), directory, list, 0, videoDownloadCallback);
    }

    /**
     * Returns the absolute path of meituanwaimaibussiness/video/<subDir> under the
     * storage-provided base and creates it. A null subDir becomes empty, and null is returned when
     * no base directory is available.
     */
    public static String getVideoDirectory(Context context, String subDir) {
        Object[] args = {context, subDir};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "");
        }
        if (TextUtils.isEmpty(subDir)) {
            subDir = "";
        }
        File baseDir = CIPStorageCenter.requestExternalFilePath(context, "waimai_e_android_video", "");
        if (baseDir == null) {
            return null;
        }
        File file = new File(baseDir, "meituanwaimaibussiness/video/" + subDir);
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * Sets cancelled before anything else, so callbacks are silenced even for an empty list, then
     * asks the manager to cancel each non-null entry by its URL.
     */
    public static void cancelDownload(List<VideoInfo2> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "");
            return;
        }
        cancelled = true;
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        for (VideoInfo2 videoInfo2 : list) {
            if (videoInfo2 != null) {
                WmeDownloadManager.getInstance().cancelDownload(videoInfo2.url);
            }
        }
    }

}
