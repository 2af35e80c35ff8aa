/*
 * A lazily created singleton that serves code bundles on demand and keeps local bundle records in
 * step with the server's preload list. The constructor takes bundleMap from BundleStore and, on a
 * background thread, fills it from the archive directory. requestBundle checks recentBundles
 * first, then bundleMap. From there it either loads an archived bundle through loader or starts a
 * download, whose callback loads it once it is archived. preload2 fetches the server list, and
 * PreloadSubscriber passes it to applyUpdateResponse, either at once or through pendingResponse
 * once the scan has run. Load results reach each bundle's listener on the main thread, except for
 * a recentBundles hit, which is reported synchronously.
 */
package com.sankuai.waimai.mach.manager_new.gundam;

import com.meituan.android.singleton.ContextHolder;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.waimai.mach.common.AppEnvironment;
import com.sankuai.waimai.mach.common.MachGlobalConfig;
import com.sankuai.waimai.mach.manager.download.exception.DownloadException;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;
import com.sankuai.waimai.mach.manager_new.gundam.download.DownloadCallback;
import com.sankuai.waimai.mach.manager_new.gundam.download.GundamBundleDownloader;
import com.sankuai.waimai.mach.manager_new.gundam.download.MPGundamPreloadRequest;
import com.sankuai.waimai.mach.manager_new.gundam.download.MPGundamPreloadService;
import com.sankuai.waimai.mach.manager_new.gundam.iotask.LoadBundleTask;
import com.sankuai.waimai.mach.manager_new.gundam.store.BundleStore;
import com.sankuai.waimai.mach.manager_new.prefs.CopyTaskScheduler;
import com.sankuai.waimai.mach.manager_new.prefs.IoTask;
import com.sankuai.waimai.mach.manager_new.prefs.IOTaskCallback;
import com.sankuai.waimai.mach.utils.MachThreadUtils;
import com.sankuai.waimai.machpro.monitor.MachProMonitor;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import rx.schedulers.Schedulers;

/**
 * 代码块 Bundle 管理器：负责 Bundle 的按需加载、预加载结果处理与下载调度。
 */
public class GundamBundleManager {

    /**
     * volatile is needed by the double-checked locking below, so a thread that sees a non-null
     * value also sees a fully constructed manager.
     */
    public static volatile GundamBundleManager sInstance = null;

    /**
     * The unlocked check skips the lock once the instance exists, and the second check inside the
     * lock stops two racing threads from each constructing a manager.
     */
    public static GundamBundleManager getInstance() {
        if (sInstance == null) {
            synchronized (GundamBundleManager.class) {
                if (sInstance == null) {
                    sInstance = new GundamBundleManager();
                }
            }
        }
        return sInstance;
    }

    public final AppEnvironment appInfo;
    /**
     * 最近使用的 Bundles
     */
    public final BlockingDeque<MPGundamBundleInfoExt> recentBundles;
    /**
     * 全量的 Bundle 记录，key 为 bundleKey
     */
    public final ConcurrentHashMap<String, MPGundamBundleInfoExt> bundleMap;

    /**
     * Built at the end of the constructor with the download callback, so every finished download
     * goes through that callback.
     */
    public final GundamBundleDownloader downloader;

    /**
     * This is MachManager's copyTaskScheduler, so bundle loads here are submitted to the same
     * scheduler it uses.
     */
    public final CopyTaskScheduler loader;

    /**
     * 本地已归档 Bundle 的扫描结果（为 true 时可直接处理预加载结果）
     */
    public boolean updatePending;

    /**
     * 本地扫描完成前，服务端拉到的代码块信息
     */
    public GundamUpdateResponse pendingResponse;


    /**
     * Field assignments come first because the background scan and the downloader both use
     * bundleMap and loader.
     */
    public GundamBundleManager() {
        appInfo = MachGlobalConfig.getInstance().getAppEnvironment();
        recentBundles = new LinkedBlockingDeque<>();
        // This assigns a reference to the store's own map, so entries put here are visible through
        // BundleStore's bundleInfoMap as well.
        bundleMap = BundleStore.getInstance().bundleInfoMap;
        loader = MachManager.getInstance().copyTaskScheduler;

        // 后台扫描本地已归档的 Bundle，完成后处理暂存的预加载结果
        MachThreadUtils.runInBackground(new MachThreadUtils.Task() {
            @Override
            public void run() {
                // The boolean returned by the scan is what PreloadSubscriber reads through
                // isUpdatePending to decide whether to apply a response or store it.
                updatePending = GundamUtils.scanArchiveBundles(
                        BundleStore.getInstance().bundleDir,
                        bundleMap);

                // 扫描完毕后，立即尝试处理被暂存的「预加载结果」
                if (pendingResponse != null) {
                    // Handles a server response that PreloadSubscriber stored because it arrived
                    // before this scan returned.
                    applyUpdateResponse(pendingResponse);
                }
            }
        }, "GundamLocalBundles");

        // The downloader calls onDownloadSuccess for archived downloads and onDownloadFinish for
        // failures, with the failure cause in bundle.exception or bundle.errorMessage.
        DownloadCallback listener = new DownloadCallback() {
            @Override
            public void onDownloadSuccess(MPGundamBundleInfoExt bundle) {
                // Only bundles that a caller is waiting on are marked TO_BE_USING, which
                // requestBundle does. Bundles queued by applyUpdateResponse are not marked here,
                // so they are just archived and recorded.
                if (bundle.usingState == MPGundamBundleInfoExt.GundamBundleState.USING_STATE.TO_BE_USING) {
                    loadBundle(bundle);
                }
                // 保存状态到数据库
                BundleStore.getInstance().saveBundleInfo(bundle);
                // Once the state is ARCHIVE, a later requestBundle for this key takes the
                // direct-load branch instead of downloading again.
                bundle.downloadState = MPGundamBundleInfoExt.GundamBundleState.DOWNLOAD_STATE.ARCHIVE;
                // 更新 bundleMap
                bundleMap.put(bundle.bundleKey, bundle);
                MachProMonitor.getInstance().reportDownloadSuccess(bundle.bundleInfo.getName(), bundle.bundleInfo.getBundleVersion());
            }

            @Override
            public void onDownloadFinish(MPGundamBundleInfoExt bundle) {
                DownloadException exception = bundle.exception;
                // 失败的情况
                String errorDesc = bundle.errorMessage;
                // This default error type and bundle.errorMessage are reported unless a
                // DownloadException is attached, in which case its type and description replace
                // them.
                int errorType = 17806;
                if (exception != null) {
                    errorType = exception.getErrorType();
                    errorDesc = exception.getErrorDesc();
                }
                if (bundle.usingState == MPGundamBundleInfoExt.GundamBundleState.USING_STATE.TO_BE_USING) {
                    // Posted to the main handler so failure callbacks run on the main thread, the
                    // same as the success and failure callbacks in loadBundle.
                    CssValueParser.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (bundle.listener != null) {
                                bundle.listener.onLoadFailed(bundle);
                            }
                        }
                    });
                }
                // 自定义上报
                MachProMonitor.getInstance().reportDownloadFailure(bundle.bundleInfo.getName(), bundle.bundleInfo.getBundleVersion(), errorType);
                MachProLogger.log(GundamConstants.LOG_PREFIX + "downloadFailed | " + bundle.bundleKey + " | error:" + errorDesc);
            }
        };
        this.downloader = new GundamBundleDownloader(ContextHolder.getContext(), loader, listener);
    }

    /**
     * PreloadSubscriber reads this to choose between applying a response now and storing it with
     * setPendingResponse.
     */
    boolean isUpdatePending() {
        return updatePending;
    }

    void setPendingResponse(GundamUpdateResponse response) {
        pendingResponse = response;
    }

    /**
     * 预加载 bundle 信息
     */
    public void preload2() {
        // The request carries app, version, platform, uuid and mach version from appInfo and an
        // empty bundles list. The call runs on the io scheduler, and its result goes to
        // PreloadSubscriber.
        MPGundamPreloadRequest params = new MPGundamPreloadRequest();
        params.app = appInfo.appName;
        params.app_version = appInfo.appVersion;
        params.platform = appInfo.platform;
        params.uuid = appInfo.uuid;
        params.mach_version = appInfo.machVersion;
        params.bundles = new ArrayList<>();

        GundamUtils.getWaimaiRetrofit()
                .create(MPGundamPreloadService.class)
                .preload(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new PreloadSubscriber(this));
    }


    //region    Mach触发的、请求的，有序

    /**
     * 请求加载 bundle。
     * if(内存中)
     *   return
     * else if(已下载)
     *   return
     * else 加入队列
     */
    public final synchronized void requestBundle(BundleInfo bundleInfo, BundleLoadListener listener) {
        String key = bundleInfo.getName() + "@" + bundleInfo.getBundleVersion();
        MPGundamBundleInfoExt bundle = null;
        try {
            // 1. 查找最近使用的 Bundles 中是否已经加载
            for (MPGundamBundleInfoExt existBundle : recentBundles) {
                if (existBundle.bundleKey.equals(key)) {
                    bundle = existBundle;
                    break;
                }
            }
            // On a hit nothing is loaded again. useCount becomes the stored count plus one, the
            // record is saved, and onLoaded runs synchronously on the calling thread.
            if (bundle != null) {
                // 命中了
                bundle.lastUseTime = System.currentTimeMillis();
                // 从数据库更新
                MPGundamBundleInfoExt bundleInfoFromRepo = BundleStore.getInstance().getBundleInfo(key);
                if (bundleInfoFromRepo != null) {
                    bundle.useCount = bundleInfoFromRepo.useCount + 1;
                }
                BundleStore.getInstance().saveBundleInfo(bundle);
                bundle.loadedFromLocal = true;
                listener.onLoaded(bundle);
                return;
            }
            // 2. 查询全量的 bundleMap 是否已经下载
            bundle = bundleMap.get(key);
            // For an unknown key, the entry goes into bundleMap before the download starts. A
            // repeat request while the download is running then finds it and takes the last branch
            // rather than creating a second entry.
            if (bundle == null) {
                // 定义为下载尚未完成，启动同步下载
                bundle = new MPGundamBundleInfoExt();
                bundle.bundleKey = key;
                bundle.downloadState = MPGundamBundleInfoExt.GundamBundleState.DOWNLOAD_STATE.TO_BE_DOWNLOADED;
                bundle.usingState = MPGundamBundleInfoExt.GundamBundleState.USING_STATE.TO_BE_USING;
                bundle.bundleInfo = bundleInfo;
                bundle.listener = listener;
                bundle.loadedFromLocal = false;
                // 提前加入到 map 中，不入库
                bundleMap.put(key, bundle);
                // 启动同步下载
                downloader.downloadBundle(bundle, true);
            } else if (bundle.downloadState == MPGundamBundleInfoExt.GundamBundleState.DOWNLOAD_STATE.ARCHIVE) {
                // 定义为下载已完成，启动直接加载
                bundle.bundleInfo = bundleInfo;
                // For an archived bundle, the listener and bundleInfo are replaced with this
                // request's, and loadBundle later reports to this listener on the main thread.
                bundle.listener = listener;
                bundle.loadedFromLocal = true;
                loadBundle(bundle);
            } else {
                // 定义为尚未下载完毕（可能是后台下载、也可能是之前下载失败）。
                // 这里也重新下载
                bundle.usingState = MPGundamBundleInfoExt.GundamBundleState.USING_STATE.TO_BE_USING;
                // Covers TO_BE_DOWNLOADED or failed entries, such as those queued by
                // applyUpdateResponse. Marking them TO_BE_USING makes the download callback load
                // them.
                bundle.loadedFromLocal = false;
                bundle.listener = listener;
                downloader.downloadBundle(bundle, true);
            }
        } catch (Exception e) {
            // If the exception comes before bundle is assigned, for example while building the
            // key, no callback is made. Otherwise onLoadFailed runs synchronously on the calling
            // thread.
            if (bundle != null) {
                bundle.errorMessage = e.getMessage();
                listener.onLoadFailed(bundle);
            }
        }
    }
    //endregion


    /**
     * 处理预加载接口返回的 Bundle 列表：
     * 新出现的 mach_pro Bundle 入库并批量下载；
     * 已知 Bundle 标记为有效，与数据库记录不一致时回写。
     */
    void applyUpdateResponse(GundamUpdateResponse response) {
        // A missing response, missing data or empty bundle list is only logged, and no local
        // record is changed.
        if (response == null || response.data == null ||
                CollectionUtils2.isEmpty(response.getBundleList())) {
            MachProLogger.log(GundamConstants.LOG_PREFIX + " downloadBundles 接口返回值 | " + response);
            return;
        }
        try {
            // 远端返回的 Bundle 列表
            List<BundleInfo> natives = response.getBundleList();
            // 待下载的新 Bundle 列表
            List<MPGundamBundleInfoExt> remoteNewList = new ArrayList<>();
            // 本地全量的 bundles 的备份
            ConcurrentHashMap<String, MPGundamBundleInfoExt> bundleMapDump =
                    new ConcurrentHashMap<>(bundleMap);
            // bundleMapDump starts as a copy of every local entry, and each entry matched in the
            // response is removed from it. What remains afterwards are local bundles the server
            // did not list.
            for (BundleInfo nativeNewItem : natives) {
                // Items whose name does not contain "mach_pro" are skipped entirely, so they
                // neither create entries nor clear dump entries.
                if (!nativeNewItem.getName().contains("mach_pro")) {
                    continue;
                }
                String bundleKey = BundleChecks.getBundleKey(nativeNewItem);
                MPGundamBundleInfoExt remoteNewBundle = bundleMap.get(bundleKey);
                // A new bundle is marked valid and TO_BE_DOWNLOADED, saved and queued for
                // download, but it is not put into bundleMap here. It enters bundleMap in
                // onDownloadSuccess.
                if (remoteNewBundle == null) {
                    // 完全未知：加入预下载列表
                    remoteNewBundle = new MPGundamBundleInfoExt();
                    remoteNewBundle.bundleInfo = nativeNewItem;
                    remoteNewBundle.bundleKey = bundleKey;
                    remoteNewBundle.valid = true;
                    remoteNewBundle.downloadState = MPGundamBundleInfoExt.GundamBundleState.DOWNLOAD_STATE.TO_BE_DOWNLOADED;
                    remoteNewList.add(remoteNewBundle);
                    BundleStore.getInstance().saveBundleInfo(remoteNewBundle); // 保存到数据库
                } else {
                    // 已知 bundle：该 bundle 确实存在，标记有效
                    remoteNewBundle.valid = true;
                    bundleMapDump.remove(remoteNewBundle.bundleKey);
                    // 与数据库不一致时写入数据库
                    MPGundamBundleInfoExt storedBundle = BundleStore.getInstance().getBundleInfo(remoteNewBundle.bundleKey);
                    // valid was set to true just above, so this write happens only when the stored
                    // record says false.
                    if (storedBundle != null && storedBundle.valid != remoteNewBundle.valid) {
                        BundleStore.getInstance().saveBundleInfo(remoteNewBundle);
                    }
                }
            }

            // bundleMapDump 中未被命中的 Bundle，与数据库不一致时回写
            for (Map.Entry<String, MPGundamBundleInfoExt> entry : bundleMapDump.entrySet()) {
                // These unmatched entries keep their in-memory valid flag, and the store is
                // rewritten only where its flag differs.
                MPGundamBundleInfoExt info = entry.getValue();
                MPGundamBundleInfoExt storedInfo = BundleStore.getInstance().getBundleInfo(info.bundleKey);
                if (storedInfo != null && storedInfo.valid != info.valid) {
                    BundleStore.getInstance().saveBundleInfo(info);
                }
            }

            // 批量下载新包
            if (remoteNewList.size() > 0) {
                // Queued bundles are downloaded as a batch and are not marked TO_BE_USING, so
                // success only archives and saves them.
                downloader.downloadBundles(remoteNewList);
            }
        } catch (Exception e) {
            // Any exception ends processing with a log line, and bundles already saved above
            // remain saved.
            MachProLogger.log(GundamConstants.LOG_PREFIX + "downloadFailed | errorMsg | " + e.getMessage());
        }
    }


    /**
     * 本地已下载的 bundle，执行加载
     *
     */
    private void loadBundle(MPGundamBundleInfoExt bundle) {
        // 加载代码块
        loader.submit(bundle, new IOTaskCallback() {
            // This works on the task's own bundleInfo rather than the captured bundle, and does
            // nothing if the task is not a LoadBundleTask or carries no bundle.
            @Override
            public void onSuccess(IoTask mshipTask) {
                if (!(mshipTask instanceof LoadBundleTask)) {
                    return;
                }
                LoadBundleTask task = (LoadBundleTask) mshipTask;
                if (task.bundleInfo == null) {
                    return;
                }
                // 任务是正常的
                MPGundamBundleInfoExt bundleInfo = task.bundleInfo;
                bundleInfo.usingState = MPGundamBundleInfoExt.GundamBundleState.USING_STATE.IN_USING;
                // 回写一份 bundle 到列表中
                if (recentBundles.size() > GundamConstants.RECENT_BUNDLE_LIMIT) {
                    recentBundles.removeFirst();
                }
                recentBundles.addLast(bundleInfo);
                // 从数据库更新
                MPGundamBundleInfoExt bundleInfoFromRepo = BundleStore.getInstance().getBundleInfo(bundleInfo.bundleKey);
                // useCount and lastUseTime change only when a stored record exists, but the record
                // is saved either way.
                if (bundleInfoFromRepo != null) {
                    bundleInfo.useCount = bundleInfoFromRepo.useCount + 1;
                    bundleInfo.lastUseTime = System.currentTimeMillis();
                }
                BundleStore.getInstance().saveBundleInfo(bundleInfo);
                // 在主线程回调加载成功
                final BundleLoadListener listener = bundleInfo.listener;
                if (listener != null) {
                    // Posting to the main handler means onLoaded reaches the caller on the main
                    // thread, even though the load completed on a scheduler thread.
                    CssValueParser.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoaded(bundleInfo);
                        }
                    });
                }
            }

            @Override
            public void onFailure(IoTask mshipTask, Exception e) {
                if (!(mshipTask instanceof LoadBundleTask)) {
                    return;
                }
                // Unlike onSuccess, this reports the captured bundle, so the listener receives the
                // object passed to loadBundle.
                final BundleLoadListener listener = bundle.listener;
                if (listener != null) {
                    CssValueParser.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadFailed(bundle);
                        }
                    });
                }
            }
        });
    }

}
