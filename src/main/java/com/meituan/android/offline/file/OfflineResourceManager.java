/*
 * Keeps each offline resource unit in app storage in step with its remote configuration and
 * reports every outcome to registered UnitUpdateCallback listeners. updateResource compares the
 * local md5 with the target md5 and picks a path: nothing to do, a full download, or a binary
 * patch against the tar kept from the last install. Full downloads unzip, untar, check the md5 and
 * untar again inside one background map step. Patches pass through PatchDownloadSubscriber,
 * PatchCallback and UntarMapper, which call back through the static helpers here; a failed patch
 * falls back to a full download. Files live under filesDir/offline in the download, tar/<md5> and
 * res/<pid> directories.
 */
package com.meituan.android.offline.file;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.offline.OfflineLog;
import com.meituan.android.offline.base.OfflineConstants;
import com.meituan.android.offline.config.ConfigManager2;
import com.meituan.android.offline.config.LocalTargetUnitConfig;
import com.meituan.android.offline.config.LocalUnitConfig;
import com.meituan.android.offline.net.IncrementInfo;
import com.meituan.android.offline.net.OfflineRetrofit;
import com.meituan.android.offline.stat.OfflineTrafficReporter;
import com.meituan.android.offline.stat.OfflineUnitInfo;
import com.meituan.android.offline.utils.NetworkUtils2;
import com.meituan.android.offline.utils.TarUtils;
import com.meituan.android.offline.utils.ZipUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Singleton reached through getInstance; every working path below is built from the app's internal
 * files directory.
 */
public final class OfflineResourceManager {

    /**
     * Root segment appended to the files dir; every path this class builds starts with it.
     */
    public static final String OFFLINE_DIR = File.separator + "offline";

    /**
     * Formatted with a pid, e.g. pid home gives /offline/res/home, which getResourcePath appends
     * to the files dir; this directory is cleared before an update and filled by the final untar.
     */
    public static final String RES_PATH_FORMAT = OFFLINE_DIR + File.separator + "res" + File.separator + "%s";

    /**
     * Holds one subdirectory per md5, each keeping <md5>.tar as the base for the next patch.
     */
    public static final String TAR_DIR = File.separator + "tar";

    /**
     * Scratch area for the downloaded gzip, the intermediate tar and patch files.
     */
    public static final String DOWNLOAD_DIR = File.separator + "download";

    public static final String GZIP_SUFFIX = ".tar.gz";

    public static final String TAR_SUFFIX = ".tar";

    /**
     * Patch file name, target md5 first and then local md5, e.g. b_a when updating from a to b.
     */
    public static final String KEY_FORMAT = "%s_%s";

    /**
     * Byte limit for downloads when the network type is not 1: a size of 1048576 passes, 1048577
     * is refused with -3.
     */
    public static final int SIZE_LIMIT = 1048576;

    /**
     * Status sent to listeners when the local md5 already equals the target md5.
     */
    public static final int UPDATE_FLAG = 1;

    static {
        Paladin.record(-4256995940939140757L);
    }

    /**
     * Application context taken in the constructor, so the singleton holds no Activity.
     */
    public Context appContext;

    /**
     * Copy-on-write list: the notify loops iterate a snapshot, so a listener added or removed
     * during a callback does not disturb the current pass.
     */
    public List<UnitUpdateCallback> listeners;

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile OfflineResourceManager INSTANCE;

    // 供同包内的回调类访问
    public static Context getContext(OfflineResourceManager manager) {
        return manager.appContext;
    }

    /**
     * Lets helper classes reach the private notifyStatus; the flag arrives at listeners through
     * onError.
     */
    public static void dispatchResult(OfflineResourceManager manager, int result, LocalUnitConfig localUnitConfig) {
        manager.notifyStatus(result, localUnitConfig);
    }

    /**
     * Fallback entry for the patch helpers; they pass start 0 and isPatch true, so the full
     * download gets its own single retry.
     */
    public static void dispatchFullUpdate(OfflineResourceManager manager, LocalTargetUnitConfig targetConfig,
            LocalUnitConfig localConfig, int start, boolean isPatch) {
        manager.downloadFullPackage(targetConfig, localConfig, start, isPatch);
    }

    /**
     * Final step of a patch update, where filePath is the patched tar; UntarMapper runs on a new
     * thread and its Boolean is delivered on the main thread to UpdateResultSubscriber.
     */
    public static void startUntarTask(final OfflineResourceManager manager, final LocalTargetUnitConfig targetConfig,
            final LocalUnitConfig localConfig, String filePath) {
        String offlinePath = manager.getFilesDirPath() + OFFLINE_DIR;
        String patchName = String.format(KEY_FORMAT, targetConfig.md5, localConfig.currentMd5);
        String tempPath = offlinePath + DOWNLOAD_DIR + File.separator + patchName;
        String resourcePath = manager.getResourcePath(targetConfig.pid);
        // Named after the local md5: this is the old base tar directory that UntarMapper deletes.
        String targetTarDir = offlinePath + TAR_DIR + File.separator + localConfig.currentMd5;
        final OfflineUnitInfo targetStat = OfflineUnitInfo.fromTargetConfig(targetConfig);
        final OfflineUnitInfo localStat = OfflineUnitInfo.fromLocalConfig(localConfig);
        PublishSubject<Object> subject = PublishSubject.create();
        subject.observeOn(Schedulers.newThread())
                .map(new UntarMapper(manager, tempPath, targetTarDir, filePath, resourcePath, targetStat, localStat))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateResultSubscriber(manager, targetConfig));
        // Must come after subscribe, because a PublishSubject does not replay and an earlier item
        // would be lost; the null only triggers UntarMapper, which ignores its input.
        subject.onNext(null);
    }

    /**
     * Returns only the relative segment; callers prefix it with the offline path.
     */
    public static String getDownloadDir() {
        return DOWNLOAD_DIR;
    }

    /**
     * Double-checked locking: the context passed on the first call fixes the instance, and later
     * contexts are ignored.
     */
    public static OfflineResourceManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OfflineResourceManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OfflineResourceManager(context);
                }
            }
        }
        return INSTANCE;
    }

    private OfflineResourceManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Skips a callback already present by equals, so one listener is not notified twice per event.
     */
    public void addListener(UnitUpdateCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    @SuppressWarnings("unused")
    private void removeListener(UnitUpdateCallback callback) {
        listeners.remove(callback);
    }

    /**
     * Runs on the caller's thread until a download starts. Outcomes: -2 if the pid has no target
     * config, a full download if there is no local config, UPDATE_FLAG if the md5s match,
     * otherwise a patch or a full download after the size check.
     */
    public void updateResource(String pid) {
        // 1. 获取本地该Unit的配置信息localConfig, 远程配置信息targetConfig
        LocalUnitConfig localConfig = ConfigManager2.getInstance(appContext).getLocalUnitConfig(pid);
        LocalTargetUnitConfig targetConfig = ConfigManager2.getInstance(appContext).getTargetUnitConfig(pid);
        if (targetConfig == null) {
            OfflineLog.log("pid doesn't exist");
            // Listeners get a null config here, so onError handlers must accept null.
            notifyStatus(-2, null);
            return;
        }
        // 2. 本地没有该Unit
        if (localConfig == null) {
            // Without a local config there is no base tar to patch from, so this is a full
            // download with no local stats and a first attempt of 0.
            downloadFullPackage(targetConfig, null, 0, false);
            return;
        }
        // 3. 更新监听者
        notifyConfigChanged(localConfig);
        if (TextUtils.equals(localConfig.currentMd5, targetConfig.md5)) {
            // 3. 文件为最新文件, 不需要更新
            OfflineLog.log("file is update to date, don't need to modify");
            notifyStatus(UPDATE_FLAG, localConfig);
        } else {
            // 4. 文件需要更新
            // 4.1 删除旧文件
            String resPath = getResourcePath(pid);
            // Runs before the network size checks below, so the res directory is removed on every
            // path through this branch, -3 returns included.
            if (FileUtils2.fileExists(resPath)) {
                OfflineLog.log("delete current resource:" + resPath);
                FileUtils2.deleteRecursively(new File(resPath));
            }
            // 4.2 更新方式选择
            String targetMd5 = null;
            int gzipSize = 0;
            // Looks for an increment built from the local md5: local a with increments [c, a]
            // picks a and its gzipSize. No match leaves targetMd5 null.
            for (IncrementInfo incrementInfo : targetConfig.increments) {
                if (TextUtils.equals(incrementInfo.md5, localConfig.currentMd5)) {
                    targetMd5 = incrementInfo.md5;
                    gzipSize = incrementInfo.gzipSize;
                    break;
                }
            }
            // 4.2.1 targetMd5为空, 全量更新
            // 4.2.2 targetMd5不为空, tar包存在, 增量更新
            // 4.2.3 targetMd5不为空, tar包不存在, 全量更新
            if (targetMd5 != null && isTarExists(localConfig)) {
                // Checks the size of the patch gzip, not the full package.
                if (NetworkUtils2.getNetworkType(appContext) != 1 && gzipSize > SIZE_LIMIT) {
                    notifyStatus(-3, localConfig);
                    return;
                }
                downloadPatch(targetConfig, localConfig);
            } else {
                // 下载完整包
                if (NetworkUtils2.getNetworkType(appContext) != 1 && targetConfig.size > SIZE_LIMIT) {
                    notifyStatus(-3, localConfig);
                    return;
                }
                downloadFullPackage(targetConfig, localConfig, 0, false);
            }
        }
    }

    /**
     * Reports -2 to listeners for each locally known unit.
     */
    public void cancelAllUnits() {
        List<LocalUnitConfig> configList = ConfigManager2.getInstance(appContext).getLocalUnitConfigs();
        for (LocalUnitConfig config : configList) {
            notifyStatus(-2, config);
        }
    }

    /**
     * Reports -4 for a known pid and nothing for an unknown one; this method removes no files.
     */
    public void removeResource(String pid) {
        LocalUnitConfig config = ConfigManager2.getInstance(appContext).getLocalUnitConfig(pid);
        if (config != null) {
            notifyStatus(-4, config);
        }
    }

    public String getResourcePath(String pid) {
        return getFilesDirPath() + String.format(RES_PATH_FORMAT, pid);
    }

    /**
     * Parent of all res/<pid> directories.
     */
    public String getResourceRootPath() {
        return getFilesDirPath() + OFFLINE_DIR + File.separator + "res";
    }

    private String getOfflineDir() {
        return getFilesDirPath() + OFFLINE_DIR;
    }

    /**
     * Success callback, used only to announce the current local config before an update.
     */
    private void notifyConfigChanged(LocalUnitConfig pidConfig) {
        for (UnitUpdateCallback callback : listeners) {
            callback.onSuccess(pidConfig);
        }
    }

    /**
     * All status flags, including 0 for success and UPDATE_FLAG, reach listeners through onError.
     */
    private void notifyStatus(int flag, LocalUnitConfig config) {
        for (UnitUpdateCallback callback : listeners) {
            callback.onError(config, flag);
        }
    }

    /**
     * Checks the inner tar kept by a previous install, e.g. md5 a gives offline/tar/a/a.tar; this
     * file is the patch source.
     */
    private boolean isTarExists(LocalUnitConfig localConfig) {
        String tarPath =
                getFilesDirPath() + OFFLINE_DIR + TAR_DIR + File.separator + localConfig.currentMd5 + File.separator
                        + localConfig.currentMd5 + TAR_SUFFIX;
        return FileUtils2.fileExists(tarPath);
    }

    public String getFilesDirPath() {
        return appContext.getFilesDir().getAbsolutePath();
    }

    /**
     * retryCount counts attempts already made: a failure at 0 calls again with 1, and a failure at
     * 1 reports -1, so there are at most two attempts. isPatch is only passed to the traffic
     * reports and to retries. localConfig may be null for a unit with no local copy.
     */
    private void downloadFullPackage(final LocalTargetUnitConfig targetConfig, final LocalUnitConfig localConfig,
            final int retryCount, final boolean isPatch) {
        OfflineLog.log("start to full update:" + targetConfig.pid);
        // 1. 检测网络状态
        if (NetworkUtils2.getNetworkType(appContext) != 1 && targetConfig.size > SIZE_LIMIT) {
            notifyStatus(-3, localConfig);
            return;
        }
        // 2. 设置文件存储路径
        final String offlinePath = getFilesDirPath() + OFFLINE_DIR;
        final String gzipName = targetConfig.md5 + GZIP_SUFFIX;
        final String gzipPath = offlinePath + DOWNLOAD_DIR + File.separator + gzipName;
        // Example for md5 b: b.tar.gz is saved to download and inflated to download/b.tar, that
        // tar is unpacked into tar/b, and tar/b must then contain b.tar.
        final String tarPath = offlinePath + DOWNLOAD_DIR + File.separator + targetConfig.md5 + TAR_SUFFIX;
        final String tarDirPath = offlinePath + TAR_DIR + File.separator + targetConfig.md5;
        final String tarFilePath = tarDirPath + File.separator + targetConfig.md5 + TAR_SUFFIX;
        final String resourcePath = getResourcePath(targetConfig.pid);
        final OfflineUnitInfo targetStat = OfflineUnitInfo.fromTargetConfig(targetConfig);
        final OfflineUnitInfo localStat = OfflineUnitInfo.fromLocalConfig(localConfig);
        // Steps 1 to 4 are reported: request start, gzip saved, outer tar unpacked, res unpacked.
        OfflineTrafficReporter.reportFullDownloadStep(targetStat, isPatch, appContext, 1);
        // 3. 下载文件
        OfflineRetrofit.getInstance(appContext)
                .downloadFullData(OfflineConstants.BIZ_NAMES.get(OfflineConstants.selectedBiz), targetConfig.name,
                        targetConfig.md5)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Boolean>() {
                    @Override
                    public Boolean call(ResponseBody body) {
                        OfflineLog.log("download gzip file success");
                        // 4. 写文件到本地
                        try {
                            FileUtils2.saveResponseBody(body, offlinePath + getDownloadDir(), gzipName);
                            OfflineLog.log("write gzip file success");
                            OfflineTrafficReporter.reportFullDownloadStep(targetStat, isPatch,
                                    getContext(OfflineResourceManager.this), 2);
                        } catch (Exception e) {
                            OfflineLog.log("write gzip file fail");
                            OfflineTrafficReporter.reportUnitException("FILE_WRITE", localStat, targetStat,
                                    getContext(OfflineResourceManager.this), e);
                            return false;
                        }
                        // 5. 解压gzip文件
                        try {
                            ZipUtils.decompress(gzipPath, tarPath);
                            OfflineLog.log("unzip gzip file success");
                            // 6. 删除gzip文件
                            FileUtils2.deleteRecursively(new File(offlinePath + getDownloadDir(), gzipName));
                        } catch (Exception e) {
                            OfflineLog.log("unzip gzip file fail");
                            OfflineTrafficReporter.reportUnitException("UNGZIP", localStat, targetStat,
                                    getContext(OfflineResourceManager.this), e);
                            return false;
                        }

                        // 7. 解压tar文件
                        try {
                            TarUtils.extract(tarPath, tarDirPath);
                            OfflineLog.log("untar file 1st success");
                            // 8. 删除tar文件
                            FileUtils2.deleteRecursively(new File(tarPath));
                            OfflineTrafficReporter.reportFullDownloadStep(targetStat, isPatch,
                                    getContext(OfflineResourceManager.this), 3);
                        } catch (Exception e) {
                            OfflineLog.log("untar file 1st fail");
                            OfflineTrafficReporter.reportUnitException("UNTAR", localStat, targetStat,
                                    getContext(OfflineResourceManager.this), e);
                            return false;
                        }

                        // 9. md5 check file
                        File file = new File(tarFilePath);
                        try {
                            // The inner tar's own md5 must equal the target md5; an exception
                            // while hashing is treated the same as a mismatch.
                            if (!TextUtils.equals(FileUtils2.md5(file), targetConfig.md5)) {
                                OfflineLog.log("md5 check fail");
                                OfflineTrafficReporter.reportUnitException("MD5", localStat, targetStat,
                                        getContext(OfflineResourceManager.this),
                                        new RuntimeException("md5 check error"));
                                return false;
                            }
                        } catch (Exception e) {
                            OfflineLog.log("md5 check exception");
                            OfflineTrafficReporter.reportUnitException("MD5", localStat, targetStat,
                                    getContext(OfflineResourceManager.this), e);
                            return false;
                        }
                        // 10. 解压tar文件，并放置res包
                        try {
                            // Unpacks into res/<pid>, which updateResource cleared first when a
                            // local copy existed.
                            TarUtils.extract(file, resourcePath);
                            OfflineLog.log("untar file 2nd success");
                            OfflineTrafficReporter.reportFullDownloadStep(targetStat, isPatch,
                                    getContext(OfflineResourceManager.this), 4);
                        } catch (Exception e) {
                            OfflineLog.log("untar file 2nd fail");
                            OfflineTrafficReporter.reportUnitException("UNTAR", localStat, targetStat,
                                    getContext(OfflineResourceManager.this), e);
                            return false;
                        }
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        // A new local config is built from the target on every result, success or
                        // failure, and is what listeners receive.
                        LocalUnitConfig config = new LocalUnitConfig();
                        config.categories.addAll(targetConfig.categories);
                        config.currentMd5 = targetConfig.md5;
                        config.name = targetConfig.name;
                        config.pid = targetConfig.pid;
                        if (result) {
                            dispatchResult(OfflineResourceManager.this, 0, config);
                        } else if (retryCount < 1) {
                            dispatchFullUpdate(OfflineResourceManager.this, targetConfig, localConfig, retryCount + 1,
                                    isPatch);
                        } else {
                            dispatchResult(OfflineResourceManager.this, -1, config);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // 下载失败
                        OfflineLog.log("download gzip file fail");
                        // Errors raised anywhere upstream, the download itself included, land here
                        // under the same single-retry rule.
                        OfflineTrafficReporter.reportConfigDownloadError(getContext(OfflineResourceManager.this),
                                targetConfig, false, throwable);
                        LocalUnitConfig config = new LocalUnitConfig();
                        config.categories.addAll(targetConfig.categories);
                        config.currentMd5 = targetConfig.md5;
                        config.name = targetConfig.name;
                        config.pid = targetConfig.pid;
                        if (retryCount < 1) {
                            dispatchFullUpdate(OfflineResourceManager.this, targetConfig, localConfig, retryCount + 1,
                                    isPatch);
                        } else {
                            dispatchResult(OfflineResourceManager.this, -1, config);
                        }
                    }
                });
    }

    /**
     * Downloads the binary patch from the local md5 to the target md5 and stores it as
     * download/<target>_<local>; PatchDownloadSubscriber applies it. Any failure falls back to a
     * full download with a fresh retry count.
     */
    private void downloadPatch(final LocalTargetUnitConfig targetConfig, final LocalUnitConfig localConfig) {
        // 1. 检测网络状态
        int gzipSize = 0;
        // If no increment matches, gzipSize stays 0 and the size check below passes.
        for (IncrementInfo incrementInfo : targetConfig.increments) {
            if (TextUtils.equals(incrementInfo.md5, localConfig.currentMd5)) {
                gzipSize = incrementInfo.gzipSize;
                break;
            }
        }
        if (NetworkUtils2.getNetworkType(appContext) != 1 && gzipSize > SIZE_LIMIT) {
            notifyStatus(-3, localConfig);
            return;
        }

        final String offlinePath = getFilesDirPath() + OFFLINE_DIR;
        final String patchName = String.format(KEY_FORMAT, targetConfig.md5, localConfig.currentMd5);
        final String patchPath = offlinePath + DOWNLOAD_DIR + File.separator + patchName;
        // Patch source: the inner tar kept by the last install.
        final String sourceTarPath = offlinePath + TAR_DIR + File.separator + localConfig.currentMd5 + File.separator
                + localConfig.currentMd5 + TAR_SUFFIX;
        final String targetTarDir = offlinePath + TAR_DIR + File.separator + targetConfig.md5;
        // Patch output path; PatchDownloadSubscriber creates its directory before patching.
        final String targetTarPath = offlinePath + TAR_DIR + File.separator + targetConfig.md5 + File.separator
                + targetConfig.md5 + TAR_SUFFIX;
        final OfflineUnitInfo targetStat = OfflineUnitInfo.fromTargetConfig(targetConfig);
        final OfflineUnitInfo localStat = OfflineUnitInfo.fromLocalConfig(localConfig);

        OfflineTrafficReporter.reportIncrementalDownloadStep(targetStat, localStat, appContext, 1);

        OfflineRetrofit.getInstance(appContext)
                .downloadPatchData(OfflineConstants.BIZ_NAMES.get(OfflineConstants.selectedBiz), targetConfig.name,
                        targetConfig.md5, localConfig.currentMd5)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Boolean>() {
                    @Override
                    public Boolean call(ResponseBody body) {
                        OfflineLog.log("download patch file success");
                        // 4. 写文件到本地
                        try {
                            FileUtils2.saveResponseBody(body, offlinePath + getDownloadDir(), patchName);
                            OfflineLog.log("write patch file success");
                            OfflineTrafficReporter.reportIncrementalDownloadStep(targetStat, localStat,
                                    getContext(OfflineResourceManager.this), 2);
                        } catch (Exception e) {
                            OfflineLog.log("write patch file fail");
                            OfflineTrafficReporter
                                    .reportUnitException("FILE_WRITE", localStat, targetStat,
                                            getContext(OfflineResourceManager.this), e);
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PatchDownloadSubscriber(this, targetTarDir, targetStat, localStat, targetConfig,
                                localConfig, sourceTarPath, targetTarPath, patchPath),
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                OfflineLog.log("download patch file fail");
                                OfflineTrafficReporter
                                        .reportConfigDownloadError(getContext(OfflineResourceManager.this),
                                                targetConfig, true, throwable);
                                // A download error switches to a full download with retry 0 and
                                // isPatch true.
                                dispatchFullUpdate(OfflineResourceManager.this, targetConfig, localConfig, 0, true);
                            }
                        });

    }

    /**
     * Same pipeline as startUntarTask but on this instance: path is an already patched tar that
     * UntarMapper unpacks into res/<pid>.
     */
    private void processLocalPatch(final LocalTargetUnitConfig targetConfig, final LocalUnitConfig localConfig,
            String path) {
        String offlinePath = getFilesDirPath() + OFFLINE_DIR;
        String patchName = String.format(KEY_FORMAT, targetConfig.md5, localConfig.currentMd5);
        String tempPath = offlinePath + DOWNLOAD_DIR + File.separator + patchName;
        String resourcePath = getResourcePath(targetConfig.pid);
        String targetTarDir = offlinePath + TAR_DIR + File.separator + localConfig.currentMd5;
        final OfflineUnitInfo targetStat = OfflineUnitInfo.fromTargetConfig(targetConfig);
        final OfflineUnitInfo localStat = OfflineUnitInfo.fromLocalConfig(localConfig);
        PublishSubject<Object> subject = PublishSubject.create();
        subject.observeOn(Schedulers.newThread())
                .map(new UntarMapper(this, tempPath, targetTarDir, path, resourcePath, targetStat, localStat))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateResultSubscriber(this, targetConfig));
        subject.onNext(null);
    }
}
