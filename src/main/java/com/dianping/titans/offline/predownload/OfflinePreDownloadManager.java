/*
 * Holds pre-download requests until the offline configuration arrives, then filters them against
 * that configuration and passes the allowed bundle configs to OfflineCenter. download either
 * queues the names or filters them at once. offlineHornReceived sets the switch, rebuilds the
 * bundle map and replays the queue through downloadByDDD. The bundle map's lock also guards the
 * empty-map check and the queuing, so a request that finds the map empty is queued before the
 * replay can fill the map and drain the queue.
 */
package com.dianping.titans.offline.predownload;

import com.dianping.titans.offline.OfflineCenter;
import com.dianping.titans.offline.entity.OfflineHornConfig;
import com.dianping.titans.offline.entity.OfflineHornConfigEntity;
import com.dianping.titans.offline.util.GsonProvider;
import com.dianping.titans.offline.util.Reporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflinePreDownloadManager {

    /**
     * Defaults to false, and while it is false downloadByDDD sends nothing; a null or empty
     * configuration leaves it unchanged.
     */
    public boolean isOpenPreDownload;
    public final List<String> mPreDownloadList = new ArrayList<>();
    /**
     * Keyed by bundle name; a later config entry with the same name replaces the earlier one.
     */
    public final Map<String, OfflineHornConfig> mHornBundleMap = new HashMap<>();

    private static final class SingletonHolder {
        public static final OfflinePreDownloadManager sInstance = new OfflinePreDownloadManager();
    }

    private OfflinePreDownloadManager() {
    }

    public static OfflinePreDownloadManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /*
     * 预下载请求
     */
    public void download(List<String> resBundleNameList) {
        // 离线化配置还没回来时，先缓存预下载请求
        synchronized (mHornBundleMap) {
            // The queue is filled while this lock is still held, and offlineHornReceived drops the
            // map lock before taking the list lock, so the two locks are never taken in opposite
            // order.
            if (OfflineCenter.getInstance() == null || mHornBundleMap.size() == 0) {
                Reporter.getInstance().webLog("preDownload", "预下载框架通知下载，离线化配置还没回来：" + GsonProvider.getGson().toJson(resBundleNameList));

                if (resBundleNameList != null && resBundleNameList.size() > 0) {
                    synchronized (mPreDownloadList) {
                        mPreDownloadList.addAll(resBundleNameList);
                    }
                }

                return;
            }
        }

        downloadByDDD(resBundleNameList);
    }

    /*
     * 接收Horn配置回调
     */
    public void offlineHornReceived(OfflineHornConfigEntity config) {
        if (config == null) {
            return;
        }

        List<OfflineHornConfig> configList = config.getConfigList();

        if (configList == null || configList.size() == 0) {
            return;
        }

        this.isOpenPreDownload = config.isOpenPreDownload();
        Reporter.getInstance().webLog("preDownload", "离线化配置回调：[isOpenPreDownload:" + this.isOpenPreDownload + "，configList:" + GsonProvider.getGson().toJson(configList) + "]");

        synchronized (mHornBundleMap) {
            mHornBundleMap.clear();
            for (OfflineHornConfig bundleConfig : configList) {
                if (bundleConfig == null) {
                    continue;
                }

                String bundleName = bundleConfig.getBundleName();
                mHornBundleMap.put(bundleName, bundleConfig);
            }
        }

        // 如果有预下载请求，执行
        // Pending requests are taken and cleared before the replay, including those skipped because
        // the switch is off or the bundle is not configured. They are never retried.
        List<String> pendingList;
        synchronized (mPreDownloadList) {
            pendingList = new ArrayList<>(mPreDownloadList);
            mPreDownloadList.clear();
        }
        downloadByDDD(pendingList);
    }

    /**
     * Example: with A configured as pre-download and switched on, B switched off, and a request
     * for A, B and C, only A's config is sent; repeated names are sent repeatedly. The list is
     * logged even when empty, and nothing is sent if OfflineCenter has no instance.
     */
    private void downloadByDDD(List<String> resBundleNameList) {
        // 离线包预下载开关关闭
        if (!isOpenPreDownload) {
            return;
        }

        // 参数校验
        if (resBundleNameList == null || resBundleNameList.size() == 0) {
            return;
        }

        List<OfflineHornConfig> downloadList = new ArrayList<>();
        for (String bundleName : resBundleNameList) {
            if (bundleName == null) {
                continue;
            }

            OfflineHornConfig bundleConfig;
            synchronized (mHornBundleMap) {
                bundleConfig = mHornBundleMap.get(bundleName);
            }
            // 开关打开且支持预下载时，才会请求下载
            if (bundleConfig != null && bundleConfig.isPreDownload() && bundleConfig.isSwitcher()) {
                downloadList.add(bundleConfig);
            }
        }

        Reporter.getInstance().webLog("preDownload", "下载离线包：" + GsonProvider.getGson().toJson(downloadList));
        if (OfflineCenter.getInstance() != null) {
            OfflineCenter.getInstance().downLoadBundle(downloadList);
        }
    }
}
