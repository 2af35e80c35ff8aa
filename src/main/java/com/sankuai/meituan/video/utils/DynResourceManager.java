/*
 * Tracks whether the LUT filter files and the background-music files are present through
 * DynLoader, and asks DynLoader to download the module holding them when any file is missing. Each
 * ensure method returns true at once if its volatile flag is already set; otherwise it checks
 * every path, stores the result in the flag and starts a download on failure. A false result is
 * recomputed on the next call, so a later call can see files that arrived after the download.
 */
package com.sankuai.meituan.video.utils;

import android.support.annotation.NonNull;

import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.DynDownloadCallback;
import com.meituan.android.loader.DynLoader;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 动态化资源统一管理工具
 */
public final class DynResourceManager {
    static {
        Paladin.record(329606462420186482L);
    }

    /**
     * Set by the ensure methods; once true, those methods skip all availability checks.
     */
    public static volatile boolean lutAvailable = false;
    public static volatile boolean musicAvailable = false;

    /**
     * Both callbacks are empty, so a download's outcome is seen only through a later ensure call;
     * the module list is copied into a new ArrayList for the request options.
     */
    private static void downloadModules(@NonNull final List<String> modules) {
        DynLoader.toggleDownload(new DynDownloadCallback() {
            @Override
            public void onDynDownloadSuccess() {
            }

            @Override
            public void onDynDownloadFailure() {
            }
        }, new DownloadRequestBuilder.DownloadRequestOptions().setResourceNames(new ArrayList<>(modules)).request, false);
    }

    /**
     * Paths checked by ensureMusicLoaded; all seven must be available.
     */
    public static String[] musicPaths = {"wmproduct_video_music/cheerful.mp3",
            "wmproduct_video_music/inspiration.mp3",
            "wmproduct_video_music/romantic.mp3",
            "wmproduct_video_music/taste.mp3",
            "wmproduct_video_music/dynamic.mp3",
            "wmproduct_video_music/summer.mp3",
            "wmproduct_video_music/relaxed.mp3"};

    /**
     * Paths checked by ensureLutLoaded; all five must be available.
     */
    public static String[] lutPaths = {"lut/xican_dp_lut.lut",
            "lut/tianping_dp_lut.lut",
            "lut/kafei_dp_lut.lut",
            "lut/meiwei_dp_lut.lut",
            "lut/xinxian_dp_lut.lut"};

    /**
     * @return 如果 LUT 相关文件可以直接加载，return true
     */
    public static boolean ensureLutLoaded() {
        if (lutAvailable) {
            return true;
        }

        boolean isAllAvailable = true;
        for (String path : lutPaths) {
            // Once one path is missing, && short-circuits and DynLoader.available is not called
            // for the remaining paths.
            isAllAvailable = isAllAvailable && DynLoader.available(path, 2);
        }

        lutAvailable = isAllAvailable;

        if (!isAllAvailable) {
            // The whole "lut" module is requested even if only one file is missing.
            downloadModules(Collections.singletonList("lut"));
        }

        return lutAvailable;
    }

    /**
     * @return 如果 music 相关文件可以直接加载，return true
     */
    public static boolean ensureMusicLoaded() {
        if (musicAvailable) {
            return true;
        }

        boolean isAllAvailable = true;
        for (String path : musicPaths) {
            isAllAvailable = isAllAvailable && DynLoader.available(path, 2);
        }
        musicAvailable = isAllAvailable;

        if (!isAllAvailable) {
            downloadModules(Collections.singletonList("wmproduct_video_music"));
        }

        return musicAvailable;

    }

    public static boolean isAllReady() {
        boolean isReady = ensureLutLoaded();
        // ensureLutLoaded is stored in a local first so both checks, and any downloads they start,
        // run even when the LUT files are missing; the reverse && order would skip the LUT check.
        return ensureMusicLoaded() && isReady;
    }
}
