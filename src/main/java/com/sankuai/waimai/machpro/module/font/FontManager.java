/*
 * Downloads web font files, stores each one under a per-app font directory and remembers the saved
 * path per font family in key-value storage. startDownload sends the request through a Retrofit
 * service and runs it on a small thread pool. It writes the body to a temp file, checks the
 * length, moves the file into place and records the path, then reports success or an error message
 * to a JS callback. pendingUrls is shared state that lets only one download per address run at a
 * time. isCached and getCachedPath read back what a finished download recorded.
 */
package com.sankuai.waimai.machpro.module.font;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class FontManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1458365456130403668L);
    }

    /**
     * Created eagerly when the class loads, so the directory and storage setup in the constructor
     * runs before the first getInstance call returns.
     */
    static volatile FontManager sInstance = new FontManager();
    private final FontDownloadService fontService;
    // font addresses whose download is still in progress
    private final PriorityBlockingQueue<String> pendingUrls = new PriorityBlockingQueue<>();
    private final ThreadPoolExecutor downloadExecutor;
    private final String fontDir;
    private String lastError = "";
    /**
     * Keyed by family name, with the absolute path of the saved font file as the value; written
     * only after the file has been moved into fontDir.
     */
    private final CIPStorageCenter storage;

    public static FontManager getInstance() {
        return sInstance;
    }

    public FontManager() {
        fontService = createRetrofit().create(FontDownloadService.class);
        downloadExecutor = Jarvis.newThreadPoolExecutor(
                "WMFont",
                0,
                4,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<>());
        fontDir = CIPStorageCenter.requestFilePath(
                ContextHolder.getContext(),
                "waimai",
                "machpro_fonts",
                StorageConfig.DEFAULT).getAbsolutePath();
        // Creates the font directory up front so that later canonical-path checks and file moves
        // have an existing parent.
        FileUtils2.ensureDir(new File(fontDir));
        storage = CIPStorageCenter.instance(ContextHolder.getContext(), "waimai_takeout", 1);
    }

    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl("http://font-cdn.example/")
                .callFactory(Objects.requireNonNull(CallFactorySingleton.getCallFactory("defaultokhttp")))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public void startDownload(final String url, final String family, final MPJSCallBack callback, long timeout) {
        // When PatchProxy reports support, the whole call goes to accessDispatch and the body
        // below is skipped; the other methods repeat this pattern.
        if (PatchProxy.isSupport(new Object[]{url, family, callback, new Long(timeout)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, family, callback, new Long(timeout)}, this, changeQuickRedirect, false, "");
            return;
        }
        Observable<ResponseBody> observable = fontService.downloadFont(url);
        // An address already in flight returns at once without invoking this caller's callback;
        // only the first caller for that address receives a result.
        if (pendingUrls.contains(url)) {
            return;
        }

        pendingUrls.add(url);

        observable
                .subscribeOn(Schedulers.from(downloadExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeout, TimeUnit.SECONDS)
                .map(new Func1<ResponseBody, Boolean>() {
                    @Override
                    public Boolean call(ResponseBody body) {
                        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "");
                        }

                        try {
                            // The family name is used directly as the file name, so a family
                            // containing path segments is caught by the check below.
                            String destPath = fontDir + File.separator + family + "";
                            if (!isInsideFontDir(destPath)) {
                                lastError = "";
                                return false;
                            }

                            // The body is written to a temp file first and then moved, so destPath
                            // only ever holds a complete file.
                            File tempFile = File.createTempFile("", "", FileUtils2.getTempDir(ContextHolder.getContext()));
                            if (!saveToTempFile(body, tempFile)) {
                                lastError = "";
                                return false;
                            }

                            if (!FileUtils2.moveFile(tempFile.getAbsolutePath(), destPath)) {
                                lastError = "";
                                return false;
                            }

                            // The path is recorded only after a successful move, so storage never
                            // points at a half-written file.
                            if (!storage.setString(family, destPath)) {
                                lastError = "";
                                return false;
                            }
                        } catch (IOException e) {
                            lastError = "" + e.getMessage();
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Removing the address here and in onNext lets a later call retry the same
                        // address after a failure or timeout.
                        pendingUrls.remove(url);

                        if (callback != null) {
                            MachMap machCallback = new MachMap();
                            machCallback.put("success", false);
                            machCallback.put("errorMsg", "" + e.getMessage());
                            callback.invoke(machCallback);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        pendingUrls.remove(url);

                        if (callback != null) {
                            MachMap machCallback = new MachMap();
                            machCallback.put("success", result);
                            // On failure the text comes from lastError, which map set just before
                            // returning false for this item.
                            machCallback.put("errorMsg", result ? "字体下载成功" : lastError);
                            callback.invoke(machCallback);
                        }
                    }
                });
    }

    /**
     * Resolves both paths canonically before comparing them; with fontDir /d/fonts, family "../x"
     * resolves to /d/x and family "" resolves to /d/fonts itself, and both fail because neither
     * starts with "/d/fonts/".
     */
    private boolean isInsideFontDir(String path) throws IOException {
        String base = new File(fontDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    /**
     * Streams the response body into an existing temp file and returns false on a missing file, a
     * length mismatch or any exception; the streams are always closed in finally.
     */
    private boolean saveToTempFile(ResponseBody body, File tempFile) {
        if (PatchProxy.isSupport(new Object[]{body, tempFile}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{body, tempFile}, this, changeQuickRedirect, false, "");
        }
        InputStream in = null;
        FileOutputStream out = null;

        try {
            if (tempFile == null || !tempFile.exists()) {
                GundamLogger.error("临时文件不存在");
                return false;
            }

            in = body.source();
            out = new FileOutputStream(tempFile);
            long contentTotalSize = FileUtils2.copy(in, out);
            // Forces the written bytes to disk before the caller moves the file.
            out.getFD().sync();
            // A negative contentLength means the size is unknown, so the check is skipped; with a
            // declared length of 1000 and 998 bytes copied, the method returns false.
            if (body.contentLength() >= 0 && contentTotalSize != body.contentLength()) {
                GundamLogger.error("网络流保存到文件，长度不相等");
                return false;
            }
            return true;
        } catch (Exception e) {
            //在io的时候抛出的异常
            GundamLogger.error("save2TempFile" + e.getMessage());
            return false;
        } finally {
            FileUtils2.closeQuietly(in);
            FileUtils2.closeQuietly(out);
        }
    }

    /**
     * Requires both a stored path and an existing file, so a recorded file that was later deleted
     * counts as not cached.
     */
    public boolean isCached(String family) {
        if (PatchProxy.isSupport(new Object[]{family}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{family}, this, changeQuickRedirect, false, "");
        }
        String filePath = storage.getString(family, "");
        if (!TextUtils.isEmpty(filePath)) {
            return new File(filePath).exists();
        }

        return false;
    }

    /**
     * Returns the stored path without checking the file, or "" when none was recorded.
     */
    public String getCachedPath(String family) {
        if (PatchProxy.isSupport(new Object[]{family}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{family}, this, changeQuickRedirect, false, "");
        }
        return storage.getString(family, "");
    }
}
