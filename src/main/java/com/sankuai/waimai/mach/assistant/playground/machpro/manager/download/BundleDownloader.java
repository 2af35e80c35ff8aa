/*
 * Downloads a bundle archive by URL, checks it, unpacks it and installs it under the template
 * directory, reporting the outcome to a DownloadListener2. download checks the network, builds a
 * Retrofit service on first use and enqueues the GET; the response callback runs on the supplied
 * executor and hands the body to installBundle. installBundle writes the body to a temp file,
 * optionally compares its MD5, unzips it into a temp folder named by the bundle key and moves that
 * folder into place with moveBundle. Outcomes go through innerListener, which forwards to
 * whichever callback the latest download call stored.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro.manager.download;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.waimai.mach.assistant.playground.machpro.MPBundleInfo;
import com.sankuai.waimai.mach.assistant.playground.machpro.PlaygroundBundleUtils;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.utils.DigestUtil;
import com.sankuai.waimai.mach.utils.StringUtils2;
import com.sankuai.waimai.machpro.util.MachProLogger;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * bundle下载器
 */

public final class BundleDownloader {
    static {
        Paladin.record(7881046648138556350L);
    }

    /**
     * Applied to the connect, read and write timeouts alike, so each phase of a transfer may stall
     * up to 30 seconds before failing.
     */
    public static final int TIMEOUT_SECONDS = 30;

    public Context context;
    public boolean verifyMd5;
    /**
     * The request in flight; cancelDownload cancels it, and a cancel that surfaces in onFailure is
     * reported as CANCELED rather than NETWORK_ERROR.
     */
    public Call<ResponseBody> call;
    public OkHttpClient httpClient;
    public MPBundleDownloadService downloadService;
    public ThreadPoolExecutor executor;
    /**
     * Overwritten by each download call, so events from any request go to the listener passed most
     * recently; when null, events are dropped.
     */
    public DownloadListener2 callback;
    /**
     * Single funnel for outcomes, so the null check on callback is done in one place.
     */
    public DownloadListener2 innerListener = new DownloadListener2() {
        @Override
        public void onSuccess() {
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(DownloadError error) {
            if (callback != null) {
                callback.onError(error);
            }
        }
    };

    public BundleDownloader(Context context, ThreadPoolExecutor executor, boolean verifyMd5) {
        // Keeps the application context, so a long-lived downloader does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.verifyMd5 = verifyMd5;
    }

    public void download(final MPBundleInfo.BundleEntry bundleEntry, DownloadListener2 callback) {
        this.callback = callback;
        // Fails fast with NETWORK_ERROR, without touching the service or the call field, when no
        // connection is reported.
        if (!StringUtils2.isNetworkAvailable(context)) {
            innerListener.onError(new DownloadError(DownloadError.NETWORK_ERROR));
            return;
        }
        // The Retrofit service and its OkHttpClient are built once and reused by later downloads.
        if (downloadService == null) {
            downloadService = createRetrofit().create(MPBundleDownloadService.class);
        }
        call = downloadService.downloadFile(bundleEntry.url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status, such as 404, is reported as NETWORK_ERROR without reading the
                // body.
                if (response.isSuccessful()) {
                    // Runs on the callback executor, so the file writing, hashing and unzipping
                    // below happen there rather than on the caller's thread.
                    installBundle(bundleEntry, response);
                } else {
                    innerListener.onError(new DownloadError(DownloadError.NETWORK_ERROR));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                innerListener.onError(new DownloadError(
                        call.isCanceled() ? DownloadError.CANCELED : DownloadError.NETWORK_ERROR));
            }
        });
    }

    private Retrofit createRetrofit() {
        httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpClient.setReadTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Requests pass a full address through @Url, so this base URL only satisfies the builder;
        // callbackExecutor routes the Callback methods onto the given pool.
        return new Retrofit.Builder()
                .baseUrl("http://bundle-test.example/")
                .callbackExecutor(executor)
                .callFactory(com.sankuai.meituan.retrofit2.callfactory.okhttp.b.a(httpClient))
                .build();
    }

    private void installBundle(@NonNull MPBundleInfo.BundleEntry bundleEntry,
                               @NonNull Response<ResponseBody> response) {
        File downloadedTempFile = null;
        try {
            // createTempFile both names and creates the file, which writeResponseToFile requires
            // to exist; the finally block deletes it on every path, including the early returns.
            downloadedTempFile = File.createTempFile(
                    "mach-",
                    ".bundle",
                    PlaygroundBundleUtils.getDownloadTempDir(context));

            // Step 1. 检查文件是否下载，释放文件到临时目录
            if (!writeResponseToFile(response, downloadedTempFile)) {
                innerListener.onError(new DownloadError(DownloadError.NETWORK_ERROR));
                // 下载失败，删除本地文件
                return;
            }
            // Step 2. 校验下载到本地的离线包
            if (verifyMd5) {
                String expectedMd5 = bundleEntry.md5;
                // A mismatch is reported straight to callback with MD5_MISMATCH; nothing has been
                // unpacked yet, so only the temp file needs removing.
                if (!verifyFileMd5(downloadedTempFile, expectedMd5)) {
                    if (callback != null) {
                        callback.onError(new DownloadError(DownloadError.MD5_MISMATCH));
                    }
                    return;
                }
            }

            // Step 3. 解压离线包到临时目录
            final String unzipPath =
                    PlaygroundBundleUtils.getUnzipTempDir(context)
                            + File.separator
                            + PlaygroundBundleUtils.bundleKey(bundleEntry);
            // The unzip folder and the final template folder both end in the same bundle key, so
            // moveBundle can rename one onto the other.
            if (!FileUtils2.unzipTo(downloadedTempFile, unzipPath, PlaygroundBundleUtils.bundleKey(bundleEntry))) {
                innerListener.onError(new DownloadError(DownloadError.UNZIP_FAILED));
                return;
            }

            if (moveBundle(unzipPath, bundleEntry)) {
                innerListener.onSuccess();
            } else {
                // A failed move leaves the unpacked folder behind, so it is removed here before
                // MOVE_FAILED is reported.
                FileUtils2.deleteDirectory(new File(unzipPath));
                innerListener.onError(new DownloadError(DownloadError.MOVE_FAILED));
            }
        } catch (Exception e) {
            // Any thrown exception becomes UNKNOWN, with the default text replaced by the
            // exception message, which may be null.
            DownloadError error = new DownloadError(DownloadError.UNKNOWN);
            error.message = e.getMessage();
            innerListener.onError(error);
        } finally {
            if (null != downloadedTempFile) {
                FileUtils2.deleteFile(downloadedTempFile);
            }
        }
    }

    private boolean moveBundle(final String srcUnzipPath, final MPBundleInfo.BundleEntry bundleEntry) {
        boolean isOk;

        File srcUnzipBundleDir = null;

        String dstUnzipPath =
                PlaygroundBundleUtils.getTemplateDir()
                        + File.separator
                        + PlaygroundBundleUtils.bundleKey(bundleEntry);

        File dstUnzipBundleDir = null;

        // The do-while(false) runs once and lets each failed check break straight to the shared
        // return.
        do {
            srcUnzipBundleDir = new File(srcUnzipPath);

            if (!srcUnzipBundleDir.exists()) {
                isOk = false;
                break;
            }

            dstUnzipBundleDir = new File(dstUnzipPath);

            // An existing install for this key, folder or file, is removed first so the rename has
            // a free target; when none exists, only the parent directories are created.
            if (dstUnzipBundleDir.exists()) {
                if (dstUnzipBundleDir.isDirectory()) {
                    FileUtils2.deleteDirectory(dstUnzipBundleDir);
                } else {
                    FileUtils2.deleteFile(dstUnzipBundleDir);
                }
            } else {
                if (!FileUtils2.ensureParentDir(dstUnzipBundleDir)) {
                    isOk = false;
                    break;
                }
            }

            // The result of renameTo decides success; it returns false rather than throwing when
            // the move cannot be done.
            isOk = srcUnzipBundleDir.renameTo(dstUnzipBundleDir);

        } while (false);


        return isOk;
    }

    private boolean verifyFileMd5(File file, String expectedMd5) {
        // The comparison is exact and case-sensitive, so an expected value of null, or one in a
        // different letter case, never matches the computed digest.
        String actualMd5 = DigestUtil.fileDigest(file);

        // 文件不存在或者md5为空，视为校验失败
        return !TextUtils.isEmpty(actualMd5) && TextUtils.equals(actualMd5, expectedMd5);
    }

    private boolean writeResponseToFile(Response<ResponseBody> response, File file) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // The file must already exist, as created in installBundle; otherwise nothing is
            // written.
            if (file == null || !file.exists()) {
                MachProLogger.log("临时文件不存在");
                return false;
            }

            inputStream = response.body().source();
            outputStream = new FileOutputStream(file);
            // copy returns the byte count, checked below against the reported length: a server
            // reporting 1000 bytes that delivers only 900 gives false.
            long result = FileUtils2.copy(inputStream, outputStream);
            // Flushes the written bytes to the device before the file is hashed and unzipped.
            outputStream.getFD().sync();
            // contentLength() is -1 when the server sends no length. The length is only compared
            // when the server reports one.
            if (response.body().contentLength() >= 0 && result != response.body().contentLength()) {
                MachProLogger.log("网络流保存到文件，长度不相等");
                return false;
            }
            return true;
        } catch (Exception e) {
            // Read or write failures are logged and fall through to the false return, after both
            // streams are closed.
            MachProLogger.log("save2TempFile" + e.getMessage());
        } finally {
            FileUtils2.closeQuietly(inputStream);
            FileUtils2.closeQuietly(outputStream);
        }
        return false;
    }

    private void cancelDownload() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Receives the outcome of download, on the callback executor for responses or on the calling
     * thread when the network check fails.
     */
    public interface DownloadListener2 {
        void onSuccess();
        void onError(DownloadError error);
    }
}
