/*
 * Fetches a remote file into the shared disk LRU cache and hands back its local path, either
 * asynchronously through a callback or synchronously as a return value. Both paths key the entry
 * by the URL's MD5 hex. A cached entry whose file exists is returned without any network access.
 * Otherwise a cache editor is opened, the HTTP body is streamed into its single value, and the
 * editor is committed on success or aborted on failure. The private download and delivery methods
 * are reached from the worker Runnable through the static wrapper methods.
 */
package com.meituan.android.elsa.clipper.resourceloader;

import android.content.Context;

import com.meituan.android.elsa.clipper.net.DefaultNetService;
import com.jakewharton.disklrucache.DiskLruCache;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Des: 下载远程文件到本地
 */

public final class FileDownloader {

    static {
        Paladin.record(-3215471730050009425L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = "FileDownloader";

    public final Context context;

    /**
     * Callbacks run on the executor thread that did the work, not on the caller's thread. Each
     * error reported in this file uses code -1.
     */
    public interface Callback2 {
        void onSuccess(String remoteUrl, String localPath);

        void onError(int errorCode, String errorInfo);
    }

    public FileDownloader(Context context) {
        this.context = context;
    }

    /**
     * Returns at once. The lookup, download and callback all happen on an executor thread, and a
     * null callback is allowed.
     */
    public void fetchAsync(String url, Callback2 callback) {

        Object[] args = {url, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a39d069129bc959c09ad4abe4b5e16b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5a39d069129bc959c09ad4abe4b5e16b");
            return;
        }

        // 异步线程执行
        Executor executors = Jarvis.obtainExecutor();
        executors.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                String urlHash = DiskLruCacheDelegate.md5Hash(url);
                DiskLruCache cache = DiskLruCacheDelegate.getCache(context);
                // A null cache means the disk cache failed to open, so nothing can be stored or
                // looked up.
                if (null == cache) {
                    if (null != callback) {
                        callback.onError(-1, "Disk lru cache is null.");
                    }
                    return;
                }

                // 先看看本地有没有？
                try {
                    DiskLruCache.Snapshot snapshot = cache.get(urlHash);
                    if (null != snapshot) {
                        snapshot.close();
                        File file = DiskLruCacheDelegate.cleanFile(cache, urlHash);
                        if (file.exists()) {
                            // 有本地文件直接返回local path
                            ClipperLogger.logInfo(LOG_TAG, "file exist:" + file.getAbsolutePath());
                            if (null != callback) {
                                callback.onSuccess(url, file.getAbsolutePath());
                            }
                            return;
                        }
                    }
                } catch (IOException e) {
                    // A lookup failure is only printed, and the code falls through to download the
                    // file again.
                    e.printStackTrace();
                }

                DiskLruCache.Editor editor = null;
                try {
                    // DiskLruCache returns null while another edit of the same key is in progress.
                    // In that case this run ends without invoking the callback.
                    editor = cache.edit(urlHash);
                    if (null != editor) {
                        OutputStream os = editor.newOutputStream(0);

                        // 走到这里时，说明可能本地没有，需要从远程下载文件.
                        if (downloadWith(FileDownloader.this, url, os)) {
                            // Commit only after downloadTo has closed the stream, so the file is
                            // complete when the entry becomes readable.
                            editor.commit(); // commit file
                            // Re-reads the entry after commit, so the reported path comes from a
                            // committed entry.
                            deliverCachedFile(FileDownloader.this, cache, callback, url, urlHash);
                        } else {
                            editor.abort(); // abort file
                            if (null != callback) {
                                callback.onError(-1, "download failed");
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (null != editor) {
                        // Aborts only if the editor was not already committed, so an exception
                        // thrown after commit, for example during delivery, does not discard the
                        // finished entry.
                        editor.abortUnlessCommitted();
                    }
                    if (null != callback) {
                        callback.onError(-1, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Does nothing without a callback. Otherwise it reports onError if the entry cannot be read
     * back, or onSuccess with the path of its value file.
     */
    private void deliverCached(DiskLruCache cache, Callback2 callback, String remoteUrl, String hash) throws IOException {

        Object[] args = {cache, callback, remoteUrl, hash};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d7c55de10295ca4cdbc70460cc4e3db3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d7c55de10295ca4cdbc70460cc4e3db3");
            return;
        }

        if (null == callback) {
            return;
        }

        DiskLruCache.Snapshot snapshot = cache.get(hash);
        if (null == snapshot) {
            callback.onError(-1, "Disk lru cache snapshot is null.");
            return;
        }
        snapshot.close();

        File file = DiskLruCacheDelegate.cleanFile(cache, hash);
        if (null == file) {
            callback.onError(-1, "Disk lru cache file is null.");
            return;
        }

        callback.onSuccess(remoteUrl, file.getAbsolutePath());
    }

    /**
     * 注意：【同步操作】
     *
     * 同步下载【阻塞】
     *
     * @param url 待下载文件的远程路径
     * @return 下载后的本地路径. 注意如果失败会返回空字符串.
     */
    public final String getLocalPath(String url) {
        // Blocks the calling thread for the network download, so it must not run on the main
        // thread. Returns an empty string on every failure path.
        Object[] args = {url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fa177175cda55127eb6237c7ad1620df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fa177175cda55127eb6237c7ad1620df");
        }

        String urlHash = DiskLruCacheDelegate.md5Hash(url);
        DiskLruCache cache = DiskLruCacheDelegate.getCache(context);
        if (null == cache) {
            return "";
        }

        // 先看看本地有没有？
        try {
            DiskLruCache.Snapshot snapshot = cache.get(urlHash);
            if (null != snapshot) {
                snapshot.close();
                File file = DiskLruCacheDelegate.cleanFile(cache, urlHash);
                if (file.exists()) {
                    // 有本地文件直接返回local path
                    ClipperLogger.logInfo(LOG_TAG, "file exist:" + file.getAbsolutePath());
                    return file.getAbsolutePath();
                }
            }
        } catch (IOException e) {
            ClipperLogger.logException(LOG_TAG, e);
        }

        DiskLruCache.Editor editor = null;
        try {
            // A null editor means a concurrent edit of this key, and the method falls through to
            // return an empty string.
            editor = cache.edit(urlHash);
            if (null != editor) {
                OutputStream os = editor.newOutputStream(0);

                // 走到这里时，说明可能本地没有，需要从远程下载文件.
                if (downloadTo(url, os)) {
                    editor.commit(); // commit file
                    // 重新取值
                    DiskLruCache.Snapshot snapshot2 = cache.get(urlHash);
                    if (null != snapshot2) {
                        snapshot2.close();
                    }
                    return DiskLruCacheDelegate.cleanFile(cache, urlHash).getAbsolutePath();
                } else {
                    editor.abort(); // abort file
                    ClipperLogger.logError(LOG_TAG, "download failed");
                }
            }
        } catch (IOException e) {
            ClipperLogger.logException(LOG_TAG, e);
            if (null != editor) {
                editor.abortUnlessCommitted();
            }
            // The editor is aborted before returning, so a partial download never becomes a
            // visible entry.
            return "";
        }

        return "";
    }


    /**
     * 注意：【同步操作】
     *
     * 1、从远程同步下载文件；
     * 2、下载结果写到输出流 (OutputStream)；
     *
     * @param url        待下载文件的远程路径
     * @param fileOutput 文件输出流
     * @return 是否下载成功
     * @throws IOException 抛出异常
     */
    private boolean downloadTo(String url, OutputStream fileOutput) throws IOException {
        Object[] args = {url, fileOutput};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c0e4b4ad4f89eaab672367e7025a6657", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c0e4b4ad4f89eaab672367e7025a6657");
        }

        ClipperLogger.logInfo(LOG_TAG, "start to download:" + url);
        // The request executes synchronously on the current thread. The only failure checked here
        // is a null body.
        Response<ResponseBody> response = DefaultNetService.getInstance(context).downloadFile(url).execute();
        // Closing this buffered sink, as the outer finally does, flushes it and closes fileOutput
        // too, so callers must not write to the stream afterwards.
        BufferedSink writer = Okio.buffer(Okio.sink(fileOutput));
        try {
            if (null == response.body()) {
                ClipperLogger.logError(LOG_TAG, "download failed:" + url);
                return false;
            } else {
                Source source = Okio.source(response.body().source());
                try {
                    // Streams the whole body into the file without holding it all in memory.
                    writer.writeAll(source);
                } finally {
                    source.close();
                }
            }
        } finally {
            writer.close();
        }
        return true;
    }

    /**
     * Static entry points that let the anonymous Runnable in fetchAsync call this instance's
     * private methods.
     */
    public static boolean downloadWith(FileDownloader downloader, String url, OutputStream fileOutput) throws IOException {
        return downloader.downloadTo(url, fileOutput);
    }

    public static void deliverCachedFile(FileDownloader downloader, DiskLruCache cache, Callback2 callback, String remoteUrl, String hash) throws IOException {
        downloader.deliverCached(cache, callback, remoteUrl, hash);
    }

    public static Context getContext(FileDownloader downloader) {
        return downloader.context;
    }
}
