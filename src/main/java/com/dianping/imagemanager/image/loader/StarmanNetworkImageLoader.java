/*
 * Loads network images for sessions in stages, keyed to the session state. RequireImageTask first
 * checks the disk cache, then the JS resource cache, then bundled assets. It delivers any cached
 * hit to every entry and fails entries that forbid network access. It then starts a Starman
 * download whose StarmanDownloadListener reports progress, falls back to the next URL on failure,
 * or hands the file to PostRequireImageTask for caching and decoding. Each stage sets the session
 * state before handing off and re-checks it afterwards, so a session whose state changed meanwhile
 * stops quietly. syncRequire runs the same cache-then-download path on the calling thread without
 * a session.
 */
package com.dianping.imagemanager.image.loader;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.gryphon.GPCache;
import com.dianping.gryphon.GPCacheBucket;
import com.dianping.gryphon.GPCacheWrapper;
import com.dianping.imagemanager.base.DPImageEnvironment;
import com.dianping.imagemanager.image.cache.DiskCacheHelper;
import com.dianping.imagemanager.image.loader.decode.DecodeHelper;
import com.dianping.imagemanager.image.loader.decode.task.LoaderFileDecodeTask;
import com.dianping.imagemanager.imagedecode.ByteArrayDecodeTask;
import com.dianping.imagemanager.utils.CodeLogUtils;
import com.dianping.imagemanager.utils.MonitorUtils;
import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;
import com.dianping.imagemanager.utils.downloadphoto.NetworkImageRequest;
import com.dianping.imagemanager.utils.downloadphoto.urlcompleter.UrlCompletionHelper;
import com.dianping.starman.DownloadCenter;
import com.dianping.starman.DownloadTask;
import com.dianping.starman.StarmanConfig;
import com.dianping.starman.listener.DownloadListener;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Singleton loader whose sessions are NetworkSession objects grouping entries that share one
 * require URL; results go to entries through notifyMessage with 2 for progress, 3 for success and
 * 4 for failure.
 */
public class StarmanNetworkImageLoader extends ImageLoader<NetworkImageRequest, NetworkSession> {

    /**
     * Directories Starman downloads into, created lazily by getCacheDir and reused afterwards; the
     * external one is used only while external caching is open and available.
     */
    public static File STARMAN_TEMP_FOLDER;
    public static File STARMAN_TEMP_EXTERNAL_FOLDER;

    private static final String DEFAULT_CATEGORY = "NetworkImage";
    private static final String TAG = "StarmanNetworkImageLoader";
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);

    /**
     * Secondary lookup for picasso requests, consulted by URL only when the regular disk cache has
     * no file for the cache key.
     */
    private GPCache jsResourceCache;

    /**
     * Holder-class idiom: INSTANCE is built when StarmanNetworkImageLoaderInnerClass is first
     * initialised, which the JVM does once, so the constructor runs a single time.
     */
    public static StarmanNetworkImageLoader getInstance() {
        return StarmanNetworkImageLoaderInnerClass.INSTANCE;
    }

    public static class StarmanNetworkImageLoaderInnerClass {
        public static final StarmanNetworkImageLoader INSTANCE = new StarmanNetworkImageLoader();
    }

    /**
     * DownloadCenter must be initialised with the application context before buildStarmanTask can
     * produce tasks that run.
     */
    private StarmanNetworkImageLoader() {
        super(4, 4);
        jsResourceCache = GPCacheWrapper.getInstance(GPCacheBucket.JS_RESOURCE);
        DownloadCenter.init(DPImageEnvironment.getInstance().applicationContext);
        StarmanConfig.setPictureThreadNumber(4);
    }

    /**
     * First stage for a session: cache lookup, delivery of cached results, then launch of the
     * network download.
     */
    public class RequireImageTask extends BaseTask<NetworkImageRequest, NetworkSession> {

        public RequireImageTask(NetworkSession session) {
            super(session);
        }

        public void run() {
            // A session with no entries has no one to notify, so no lookup or download is done.
            if (session == null || session.isEmpty()) {
                return;
            }

            // Later checks compare against CACHE_CHECKING; if anything moves the session to
            // another state meanwhile, this task returns without notifying.
            session.setState(SessionState.CACHE_CHECKING);
            long startTimestamp = SystemClock.elapsedRealtime();
            // Reports queue wait as the time between createAtTimestamp and the moment this task
            // actually starts running.
            if (session.isMonitorPerfEnabled()) {
                MonitorUtils.monitor("imagemonitor.predownload.pending", 200, 0, 0, (int) (startTimestamp - createAtTimestamp));
            }
            DownloadContent downloadContent = null;
            // 获取磁盘缓存内容
            if (session.isDiskCacheEnabled()) {
                // Lookup order is disk cache by key, then the JS resource cache by URL for picasso
                // sessions; an empty or missing path skips decoding.
                File file = DiskCacheHelper.get(session.getCacheBucket(), session.getCacheKey());
                String filePath = null;
                if (file != null) {
                    filePath = file.getPath();
                } else if (session.hasPicasso) {
                    filePath = jsResourceCache.getFilePath(session.getRequireUrl());
                }
                if (!TextUtils.isEmpty(filePath)) {
                    downloadContent = decodeHelper.parseDownloadContent(new LoaderFileDecodeTask(filePath),
                            session.getContentType(), session.getRequireUrl(), session.getMaxWidth(), session.getMaxHeight(),
                            session.isARGB8888());
                }
                // 兼容处理 assets 中的预置资源图
                if (session.hasPicasso && (downloadContent == null || !downloadContent.isSucceed())) {
                    // Bundled asset fallback, e.g. cache key "abc" reads assets path
                    // "SourcePic/abc"; a successful decode writes the bytes into the disk cache so
                    // the next request hits the first lookup.
                    String path = "SourcePic/" + session.getCacheKey();
                    byte[] bytes = decodeHelper.getDataFromAssets(path);
                    if (bytes != null) {
                        downloadContent = decodeHelper.parseDownloadContent(new ByteArrayDecodeTask(bytes),
                                session.getContentType(), session.getRequireUrl(), session.getMaxWidth(), session.getMaxHeight(),
                                session.isARGB8888());
                        if (downloadContent != null && downloadContent.isSucceed()) {
                            DiskCacheHelper.put(bytes, session.getCacheBucket(), session.getCacheKey());
                        }
                    }
                }

                long endTimestamp = SystemClock.elapsedRealtime();
                // Metric name derives from the bucket, e.g. a bucket whose toString is "Home"
                // gives "diskCacheHit.home"; a null bucket gives "diskCacheHit.default".
                String identifier = session.getCacheBucket() != null ? "diskCacheHit." + session.getCacheBucket().toString().toLowerCase() : "diskCacheHit.default";
                if (downloadContent != null && downloadContent.isSucceed()) {
                    // Content source 1 marks a cache hit; the network path uses 2.
                    downloadContent.setContentSource(1);
                    MonitorUtils.monitorInCustomSampling(identifier, 200, 0, (int) downloadContent.getRawFileSize(), (int) (endTimestamp - startTimestamp), 5, 10000);
                } else {
                    MonitorUtils.monitorInCustomSampling(identifier, -1, 0, 0, (int) (endTimestamp - startTimestamp), 5, 10000);
                }
            }

            // Disk lookup and decoding can take a while, so the state is re-checked before any
            // entry is touched.
            if (session.getState() != SessionState.CACHE_CHECKING) {
                return;
            }

            // 通知缓存内容
            synchronized (session) {
                if (downloadContent != null && downloadContent.isSucceed()) {
                    Iterator<SessionEntry<NetworkImageRequest>> iterator = session.getIterator();
                    while (iterator.hasNext()) {
                        SessionEntry<NetworkImageRequest> entry = iterator.next();
                        // Each entry gets its own final result from prepareFinalResult, since
                        // entries sharing a session can differ in their requests; a null result is
                        // reported with error code 10001.
                        entry.downloadContent = prepareFinalResult(entry.request, downloadContent);
                        if (entry.downloadContent != null && entry.downloadContent.isSucceed()) {
                            notifyMessage(3, entry);
                        } else {
                            errorMonitor(entry.downloadContent != null ? entry.downloadContent.getErrorCode() : 10001, session.getRequireUrl());
                            notifyMessage(4, entry);
                        }
                        session.remove(iterator);
                    }
                } else {
                    Iterator<SessionEntry<NetworkImageRequest>> iterator = session.getIterator();
                    while (iterator.hasNext()) {
                        SessionEntry<NetworkImageRequest> entry = iterator.next();
                        // With no usable cached data, entries that forbid network access fail here
                        // with 10003 and are removed; only the rest wait for the download.
                        if (!entry.request.isNetworkEnabled()) {
                            errorMonitor(10003, session.getOriginUrl());
                            entry.downloadContent = new DownloadContent(10003);
                            notifyMessage(4, entry);
                            session.remove(iterator);
                        }
                    }
                }
                // State is checked again inside the lock so no download starts for a session that
                // changed during notification.
                if (session.getState() != SessionState.CACHE_CHECKING) {
                    return;
                }
            }

            // If every entry was served or failed above, no network request is needed.
            if (session.isEmpty()) {
                return;
            }

            // 执行网络请求
            if (session.isMonitorPerfEnabled()) {
                MonitorUtils.monitor("imagemonitor.predownload.execute", 200, 0, 0, (int) (SystemClock.elapsedRealtime() - startTimestamp));
            }
            // State must be HTTP_REQUIRING before exec, because every listener callback ignores
            // sessions in any other state; the task is stored so abortTask can cancel it.
            session.setState(SessionState.HTTP_REQUIRING);
            session.downloadTask = buildStarmanTask(session.getRequireUrl(), session.isAutoRetry());
            session.downloadTask.exec(new StarmanDownloadListener(session));
        }
    }

    /**
     * Receives Starman callbacks for one session; each handler returns at once unless the session
     * is still HTTP_REQUIRING.
     */
    public class StarmanDownloadListener implements DownloadListener {

        private NetworkSession session;

        public StarmanDownloadListener(NetworkSession session) {
            this.session = session;
        }

        @Override
        public void onTaskStart(DownloadTask downloadTask) {
            if (session == null || session.getState() != SessionState.HTTP_REQUIRING) {
                return;
            }
            // Stores the negated start time; adding the end time later yields the duration, e.g.
            // start 5000 gives -5000, and finishing at 5300 gives 300.
            session.downloadTimeCost = - SystemClock.elapsedRealtime();
        }

        @Override
        public void onTaskProcess(DownloadTask downloadTask, long count, long total) {
            if (session == null || session.getState() != SessionState.HTTP_REQUIRING) {
                return;
            }
            // One Bundle with the byte counts goes to every entry; counts are cast to int, so
            // values above Integer.MAX_VALUE wrap.
            Bundle bundle = new Bundle();
            bundle.putInt("count", (int) count);
            bundle.putInt("total", (int) total);
            Iterator<SessionEntry<NetworkImageRequest>> iterator = session.getIterator();
            while (iterator.hasNext()) {
                SessionEntry<NetworkImageRequest> entry = iterator.next();
                notifyMessage(2, bundle, entry);
            }
        }

        @Override
        public void onTaskFinish(DownloadTask downloadTask) {
            if (session == null || session.getState() != SessionState.HTTP_REQUIRING) {
                return;
            }

            // Only a still-negative value is converted to a duration, so it is turned into a
            // duration once; if onTaskStart never ran, the value is left as it is.
            if (session.downloadTimeCost < 0) {
                session.downloadTimeCost += SystemClock.elapsedRealtime();
            }
            int fileLength = 0;
            // Any failure reading the file length is ignored and the size is reported as 0.
            try {
                fileLength = (int) new File(downloadTask.getAbsolutePath()).length();
            } catch (Exception e) {}

            // Sessions with content type 3 are left out of the per-URL and starman download
            // metrics; per-module metrics below still include them.
            if (session.getContentType() != 3) {
                monitor("_pic_" + downloadTask.getUrl(), downloadTask.getStatusCode(), 0, fileLength, (int) session.downloadTimeCost);
                monitor("pic.down.starman", downloadTask.getStatusCode(), 0, fileLength, (int) session.downloadTimeCost);
            }
            Iterator<SessionEntry<NetworkImageRequest>> iterator = session.getIterator();
            while (iterator.hasNext()) {
                SessionEntry<NetworkImageRequest> entry = iterator.next();
                if (!TextUtils.isEmpty(entry.request.getImageModule())) {
                    monitor("pic.down." + entry.request.getImageModule(), downloadTask.getStatusCode(), 0, fileLength, (int) session.downloadTimeCost);
                }
            }
            // A successful download from a fallback URL is logged and reported with the origin URL
            // so failures of the first URL can be traced.
            if (session.isBackupUrl) {
                String backup = downloadTask.getUrl();
                CodeLogUtils.i(NetworkImageLoader.class, "require backupUrl successfully, backup=" + backup);
                MonitorUtils.monitorWithExtra("urlcompletionerror", downloadTask.getStatusCode(), 0, fileLength, (int) session.downloadTimeCost, session.getOriginUrl());
            }

            // The downloaded file path is handed over through downloadResult; state becomes
            // DECODING before submitting, which PostRequireImageTask checks after decoding.
            session.downloadResult = downloadTask.getAbsolutePath();
            session.setState(SessionState.DECODING);
            submitTask(new PostRequireImageTask(session));
        }

        @Override
        public void onTaskFail(DownloadTask downloadTask) {
            if (session == null || session.getState() != SessionState.HTTP_REQUIRING) {
                return;
            }

            // Failover: while the session yields another URL, a new task is built for it and run
            // with this same listener, and no failure is reported yet.
            String nextUrl = session.getNextUrl();
            if (!TextUtils.isEmpty(nextUrl)) {
                CodeLogUtils.i(NetworkImageLoader.class, "require failed, url = " + downloadTask.getUrl() + ", try to require next url = " + nextUrl);
                session.setRequireUrl(nextUrl);
                session.isBackupUrl = true;
                session.downloadTask = buildStarmanTask(nextUrl, session.isAutoRetry());
                session.downloadTask.exec(this);
                return;
            }

            if (session.downloadTimeCost < 0) {
                session.downloadTimeCost += SystemClock.elapsedRealtime();
            }
            int statusCode = downloadTask.getStatusCode();
            if (session.getContentType() != 3) {
                monitor("_pic_" + downloadTask.getUrl(), statusCode, 0, 0, (int) session.downloadTimeCost);
                monitor("pic.down.starman", statusCode, 0, 0, (int) session.downloadTimeCost);
            }

            // Status codes map to error codes with the sign preserved, e.g. 404 becomes 40404 and
            // -1 becomes -40001.
            int errorCode = statusCode >= 0 ? statusCode + 40000 : statusCode - 40000;
            errorMonitor(errorCode, downloadTask.getUrl());

            // A single failure result carrying the download time is shared by every entry, each of
            // which is then notified and removed.
            DownloadContent downloadContent = new DownloadContent(errorCode);
            downloadContent.setDownloadTimeCost(session.downloadTimeCost);
            synchronized (session) {
                Iterator<SessionEntry<NetworkImageRequest>> iterator = session.getIterator();
                while (iterator.hasNext()) {
                    SessionEntry<NetworkImageRequest> entry = iterator.next();
                    if (!TextUtils.isEmpty(entry.request.getImageModule())) {
                        monitor("pic.down." + entry.request.getImageModule(), statusCode, 0, 0, (int) session.downloadTimeCost);
                    }
                    entry.downloadContent = downloadContent;
                    notifyMessage(4, entry);
                    session.remove(iterator);
                }
            }
        }

        @Override
        public void onTaskCancel(DownloadTask downloadTask) {

        }
    }

    /**
     * Second stage, run after a successful download: moves the file into the disk cache when
     * enabled, decodes it and delivers results.
     */
    public class PostRequireImageTask extends BaseTask<NetworkImageRequest, NetworkSession> {

        public PostRequireImageTask(NetworkSession session) {
            super(session);
        }

        public void run() {
            if (session == null || session.isEmpty()) {
                return;
            }

            long startTimestamp = SystemClock.elapsedRealtime();
            if (session.isMonitorPerfEnabled()) {
                MonitorUtils.monitor("imagemonitor.decode.pending", 200, 0, 0, (int) (startTimestamp - createAtTimestamp));
            }
            String rawFilePath = (String) session.downloadResult;
            long decodeTimestamp = SystemClock.elapsedRealtime();
            if (session.isDiskCacheEnabled()) {
                // The path returned by the disk cache replaces the downloaded path, so decoding
                // and the recorded raw file path use the cached copy.
                rawFilePath = DiskCacheHelper.put(rawFilePath, session.getCacheBucket(), session.getCacheKey());
            }

            DownloadContent downloadContent = decodeHelper.parseDownloadContent(new LoaderFileDecodeTask(rawFilePath),
                    session.getContentType(), session.getRequireUrl(), session.getMaxWidth(), session.getMaxHeight(),
                    session.isARGB8888());
            if (session.isMonitorPerfEnabled()) {
                MonitorUtils.monitor("imagemonitor.decode.execute", 200, (int) downloadContent.getRawFileSize(), 0, (int) (SystemClock.elapsedRealtime() - decodeTimestamp));
            }

            // Decoding happens before this check, so a result decoded for a session whose state
            // changed is dropped without notifying anyone.
            if (session.getState() != SessionState.DECODING) {
                return;
            }

            // Only a positive duration, i.e. one completed by the listener, is copied onto the
            // result.
            if (downloadContent != null && session.downloadTimeCost > 0) {
                downloadContent.setDownloadTimeCost(session.downloadTimeCost);
            }

            synchronized (session) {
                if (downloadContent != null && downloadContent.isSucceed()) {
                    // Source 2 marks a network result; the raw file path lets callers reach the
                    // stored file.
                    downloadContent.setContentSource(2);
                    downloadContent.setRawFilePath(rawFilePath);
                    Iterator<SessionEntry<NetworkImageRequest>> iterator = session.getIterator();
                    while (iterator.hasNext()) {
                        SessionEntry<NetworkImageRequest> entry = iterator.next();
                        entry.downloadContent = prepareFinalResult(entry.request, downloadContent);
                        if (entry.downloadContent != null && entry.downloadContent.isSucceed()) {
                            notifyMessage(3, entry);
                        } else {
                            errorMonitor(entry.downloadContent != null ? entry.downloadContent.getErrorCode() : 10001, session.getRequireUrl());
                            notifyMessage(4, entry);
                        }
                        session.remove(iterator);
                    }
                } else {
                    // On decode failure the error is reported once for the session, and every
                    // entry gets the same failed result.
                    errorMonitor(downloadContent != null ? downloadContent.getErrorCode() : 10001, session.getRequireUrl());
                    Iterator<SessionEntry<NetworkImageRequest>> iterator = session.getIterator();
                    while (iterator.hasNext()) {
                        SessionEntry<NetworkImageRequest> entry = iterator.next();
                        entry.downloadContent = downloadContent;
                        notifyMessage(4, entry);
                        session.remove(iterator);
                    }
                }
            }
        }
    }

    @Override
    public NetworkSession createSession() {
        return new NetworkSession();
    }

    @Override
    public void startTask(NetworkSession session) {
        // PENDING marks the session as queued until RequireImageTask switches it to
        // CACHE_CHECKING.
        session.setState(SessionState.PENDING);
        submitTask(new RequireImageTask(session));
    }

    @Override
    public void abortTask(NetworkSession session) {
        if (session.downloadTask != null) {
            session.downloadTask.cancel();
        }
    }

    @Override
    public DownloadContent syncRequire(NetworkImageRequest request) {
        // When the starman sync switch is off, the whole request is delegated to
        // NetworkImageLoader.
        if (!DPImageEnvironment.getInstance().enableStarmanSync) {
            return NetworkImageLoader.getInstance().syncRequire(request);
        }
        DownloadContent downloadContent = null;
        // Same lookup as the async path, except there is no bundled asset fallback and keys come
        // from the request instead of a session.
        if (request.isDiskCacheEnabled()) {
            File file = DiskCacheHelper.get(request.getCacheBucket(), request.getDiskCacheKey());
            String filePath = null;
            if (file != null) {
                filePath = file.getPath();
            } else if (request.isPicasso()) {
                filePath = jsResourceCache.getFilePath(request.url());
            }
            if (!TextUtils.isEmpty(filePath)) {
                downloadContent = decodeHelper.parseDownloadContent(new LoaderFileDecodeTask(filePath),
                        request.getContentType(), request.url(), request.getWidth(), request.getHeight(),
                        request.isARGB8888());
            }
            if (downloadContent != null && downloadContent.isSucceed()) {
                downloadContent.setContentSource(1);
                return prepareFinalResult(request, downloadContent);
            }
        }
        // A cache miss with network disabled fails with 10003, matching the async path.
        if (!request.isNetworkEnabled()) {
            return new DownloadContent(10003);
        }

        // Width and height are passed to URL completion before the download URL is built.
        String url = UrlCompletionHelper.completeUrl(request.imageUri(), request.getWidth(), request.getHeight());
        DownloadTask task = buildStarmanTask(url, request.isAutoRetry());
        // Blocks the calling thread until the download ends, so this method must not run on a
        // thread that cannot wait.
        task.execSync();
        String rawFilePath = task.getAbsolutePath();
        // Integer division accepts any 2xx status, e.g. 204 / 100 is 2, while 304 / 100 is 3 and
        // counts as a failure; an empty file path also counts as a failure.
        if (task.getStatusCode() / 100 == 2 && !TextUtils.isEmpty(rawFilePath)) {
            if (request.isDiskCacheEnabled()) {
                rawFilePath = DiskCacheHelper.put(rawFilePath, request.getCacheBucket(), request.getDiskCacheKey());
            }
            downloadContent = decodeHelper.parseDownloadContent(new LoaderFileDecodeTask(rawFilePath),
                    request.getContentType(), request.url(), request.getWidth(), request.getHeight(),
                    request.isARGB8888());
            downloadContent.setContentSource(2);
        } else {
            int errorCode = task.getStatusCode() >= 0 ? task.getStatusCode() + 40000 : task.getStatusCode() - 40000;
            errorMonitor(errorCode, request.url());
            downloadContent = new DownloadContent(errorCode);
        }

        // Only successful results go through prepareFinalResult; failures are returned as they
        // are.
        if (downloadContent != null && downloadContent.isSucceed()) {
            return prepareFinalResult(request, downloadContent);
        }
        return downloadContent;
    }

    /**
     * Builds a picture-stream task writing into getCacheDir: callbacks are not moved to the UI
     * thread, periodic progress callbacks are on, previous downloads are not restored, breakpoints
     * follow the environment switch, Wi-Fi is not required, and auto-retry sets 3 retries.
     */
    public static DownloadTask buildStarmanTask(String url, boolean isAutoRetry) {
        DownloadTask.Builder builder = new DownloadTask.Builder(url, getCacheDir().getPath())
                .setAutoCallbackToUIThread(false)
                .setDownloadType(DownloadTask.DOWNLOAD_TASK_TYPE.PICTURE_STREAM)
                .setIntervalCallbackProcess(100)
                .setOpenIntervalCallbackProcess(true)
                .setRestoreDownload(false)
                .setSupportBreakPoint(DPImageEnvironment.getInstance().enableStarmanBreakpoint)
                .setWifiMust(false);
        if (isAutoRetry) {
            builder.setRetry(3);
        }
        return builder.build();
    }

    /**
     * Returns the external temp folder when external caching is open, available and the external
     * cache dir resolves; otherwise it falls back to the internal cache folder. Each folder is
     * created on first use and then reused from its static field.
     */
    public static File getCacheDir() {
        if (DPImageEnvironment.getInstance().externalCacheOpen && DPImageEnvironment.getInstance().externalCacheAvailable) {
            File externalCacheDir = null;
            if (STARMAN_TEMP_EXTERNAL_FOLDER == null) {
                try {
                    externalCacheDir = DPImageEnvironment.getInstance().applicationContext.getExternalCacheDir();
                } catch (Exception e) {
                    CodeLogUtils.i(StarmanNetworkImageLoader.class, "getExternalCacheDir error!");
                }
                if (externalCacheDir != null) {
                    STARMAN_TEMP_EXTERNAL_FOLDER = new File(externalCacheDir, "starmanTemp/");
                    if (!STARMAN_TEMP_EXTERNAL_FOLDER.exists()) {
                        STARMAN_TEMP_EXTERNAL_FOLDER.mkdirs();
                    }
                }
            }
            if (STARMAN_TEMP_EXTERNAL_FOLDER != null) {
                return STARMAN_TEMP_EXTERNAL_FOLDER;
            }
        }

        if (STARMAN_TEMP_FOLDER == null) {
            STARMAN_TEMP_FOLDER = new File(DPImageEnvironment.getInstance().applicationContext.getCacheDir(),
                    "starmanTemp/");
            if (!STARMAN_TEMP_FOLDER.exists()) {
                STARMAN_TEMP_FOLDER.mkdirs();
            }
        }
        return STARMAN_TEMP_FOLDER;
    }
}
