/*
 * Scene names that tag what triggered a package pre-download, plus a check of which scenes count
 * as preload scenes under remote switches.
 */
package com.meituan.msc.modules.update.pkg;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;

/**
 * 预下载场景
 */
public final class PreDownloadScenes {

    // 拉起
    public static final String SCENE_LAUNCH = "launch";
    public static final String SCENE_DEEP_BIZ_PRELOAD = "deepBizPreload";
    public static final String SCENE_PRE_DOWNLOAD = "preDownload";
    public static final String SCENE_BIZ_PRE_LOAD = "bizPreLoad";
    // msc 初始化过程中预下载
    public static final String SCENE_INIT_PRE_DOWNLOAD = "initPreDownload";
    public static final String SCENE_AFTER_PAGE_FP_PRE_DOWNLOAD = "afterPageFPPreDownload";
    // 批量预下载
    public static final String SCENE_BATCH_PRE_DOWNLOAD = "batchPreDownload";
    public static final String SCENE_BACKGROUND_PRE_DOWNLOAD = "backgroundPreDownload";

    static {
        Paladin.record(5132458732562663516L);
    }

    public static boolean isPreloadScene(String scene) {
        // With the load-package-with-color switch off, every scene counts, including null.
        if (!MSCHornRollbackConfig.isEnableLoadPackageWithColor()) {
            return true;
        }

        // Otherwise launch and deepBizPreload always qualify; TextUtils.equals also tolerates a
        // null scene.
        if (TextUtils.equals(scene, SCENE_LAUNCH) || TextUtils.equals(scene, SCENE_DEEP_BIZ_PRELOAD)) {
            return true;
        }

        // bizPreLoad qualifies only while the immediate biz-preload switch is on; any other scene,
        // such as preDownload, returns false.
        return MSCHornRollbackConfig.isEnableBizPreloadImmediately() && TextUtils.equals(scene, SCENE_BIZ_PRE_LOAD);
    }
}
