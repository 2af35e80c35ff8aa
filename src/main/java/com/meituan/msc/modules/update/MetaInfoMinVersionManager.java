/*
 * Process-wide singleton that enforces per-app minimum build IDs read from a bundled asset JSON
 * file. The file is loaded lazily, once, under double-checked locking, triggered by the first call
 * to isMatchMinBuildId or hasMinVersion. Build IDs are compared as integers. Missing or
 * unparseable values count as a match, so only a valid, numerically smaller version fails.
 */
package com.meituan.msc.modules.update;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.msc.common.utils.MPConcurrentHashMap;
import com.meituan.msc.common.utils.StreamUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.ArrayList;

/**
 * Msc源码-最小版本号加载
 */
public class MetaInfoMinVersionManager {

    public static final String TAG = "MetaInfoMinVersionManager";
    public static final String MIN_VERSIONS_PATH = "msc/msc_min_versions.json";
    //缓存Meta包最小版本号映射<AppId, minBuildId>
    public final MPConcurrentHashMap<String, String> minBuildIdMap = new MPConcurrentHashMap<>();

    //双重校验锁初始化
    public volatile boolean initialized = false;
    //单例
    public static volatile MetaInfoMinVersionManager INSTANCE;

    public static MetaInfoMinVersionManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MetaInfoMinVersionManager.class) {
                if (INSTANCE == null) {
                    // Created on first use; the volatile field ensures other threads see a fully
                    // constructed instance.
                    INSTANCE = new MetaInfoMinVersionManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取assets在msc目录下msc_min_versions.json 中的文本内容
     *
     * @return assets 中的文本文件内容
     */
    @Nullable
    private String readMinVersionJson(Context context) {
        String json;
        //读取assets下文件
        json = StreamUtils.readAssetText(context, MIN_VERSIONS_PATH);
        ReporterLogger.log(TAG, "minVersion json = ", json);
        return json;
    }

    /**
     * 加载assets中MetaInfo最小版本
     */
    private void loadMinVersions() {
        Context context = MSCEnvHelper.getEnvInfo().getApplicationContext();
        // Returning here leaves initialized false, so a later call retries once a context is
        // available.
        if (context == null) {
            ReporterLogger.log("context is null ");
            return;
        }

        if (!initialized) { //双重校验锁
            synchronized (this) {
                if (!initialized) {
                    String json = readMinVersionJson(context);
                    ArrayList<MinVersion> minVersions = null;
                    Gson gson = new Gson();
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // Expects an array such as [{"mscId":"a","mscBuildId":"120"}], which
                            // maps to appId "a" with minimum "120".
                            minVersions = gson.fromJson(json, new TypeToken<ArrayList<MinVersion>>(){}.getType());
                        } catch (JsonParseException e) {
                            ReporterLogger.logException(TAG, e, "init");
                        }
                    }

                    if (minVersions != null) {
                        for (MinVersion minVersionItem : minVersions) {
                            // Entries with an empty build ID are skipped; if an appId repeats, the
                            // last listed value wins.
                            if (minVersionItem != null && !TextUtils.isEmpty(minVersionItem.minBuildId)) {
                                minBuildIdMap.put(minVersionItem.appId, minVersionItem.minBuildId);
                            }
                        }
                        ReporterLogger.log(TAG, "appendMinVersion minBuildIdMap:", minBuildIdMap);
                    }
                }
                // Set even when the file is absent or malformed, so a failed read is not retried.
                initialized = true;
            }
        }
    }

    /**
     * 校验版本号是否满足最小版本
     */
    public final boolean isMatchMinBuildId(String appId, String innerVersion, boolean needReport) {
        loadMinVersions();
        String minInnerVersion = minBuildIdMap.get(appId);

        // No constraint applies without both values, e.g. an app absent from the asset always
        // matches.
        if (TextUtils.isEmpty(innerVersion) || TextUtils.isEmpty(minInnerVersion)) {
            return true;
        }

        try {
            int versionNum = Integer.parseInt(innerVersion);
            int minInnerVersionNum = Integer.parseInt(minInnerVersion);
            // Example: min "120" with innerVersion "118" gives 118 < 120 and returns false; "120"
            // or above returns true.
            if (versionNum >= minInnerVersionNum) {
                return true;
            }
            // Reporting is optional and gated by the environment flag; the result is false either
            // way.
            if (needReport && MSCEnvHelper.getEnvInfo().enableInnerMetaInfo()) {
                DebugHelper.handleError(new Throwable("inner version is smaller than min version"));
            }

        } catch (NumberFormatException e) {
            ReporterLogger.logException(TAG, e, "isMatchMinBuildId");
            // Non-numeric or int-overflowing strings are treated as satisfying the minimum.
            return true;
        }

        return false;
    }

    //是否命中最小缓存
    public final boolean hasMinVersion(String appId) {
        loadMinVersions();
        // True only for apps listed in the asset with a non-empty build ID.
        return minBuildIdMap.containsKey(appId);
    }

    /*==========================================================
    *                    For TEST
    =========================================================*/
    @VisibleForTesting
    private void clearMinVersions() {
        minBuildIdMap.clear();
    }

    @VisibleForTesting
    private boolean isInitialized() {
        return initialized;
    }

    /**
     * Gson target for one asset entry, mapping "mscId" to appId and "mscBuildId" to minBuildId.
     */
    public static final class MinVersion {
        @SerializedName("mscId")
        public String appId;
        @SerializedName("mscBuildId")
        public String minBuildId;

        @Override
        public final String toString() {
            return "MinVersion{"
                    + "appId='" + appId + '\''
                    + ", minVersion='" + minBuildId + '\''
                    + '}';
        }
    }
}
