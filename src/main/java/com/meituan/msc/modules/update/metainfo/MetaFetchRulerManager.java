/*
 * Keeps per-appId string key/value parameters in memory, backed by one SharedPreferences JSON
 * entry per appId, and merges them into caller-supplied ExtraParamsBean lists so that stored
 * values win on key clashes. Reads go through loadFromPrefs, which reads an appId's entry until
 * that appId is marked in loadedKeys, and writes go through saveToPrefs, which serializes the
 * appId's whole map back. Both skip storage while MSCEnvHelper is not initialised. Writes made
 * then stay in memory, and their appIds are queued in pendingKeys, which flushPendingKeys later
 * replays by loading and re-saving each one.
 */
package com.meituan.msc.modules.update.metainfo;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @des: 元信息拉取配置管理类
 */
public class MetaFetchRulerManager {

    public static final String TAG = "MetaFetchRulerManager";
    public static volatile MetaFetchRulerManager instance;
    /**
     * Maps appId to (key to value). Every inner map is created as a ConcurrentHashMap, so the puts
     * and removes in putExtraParam and removeExtraParam can run outside the lock.
     */
    public Map<String, Map<String, String>> extraParamsMap = new ConcurrentHashMap<>();
    /**
     * Used as a set: once an appId is present here, loadFromPrefs never reads storage for it
     * again.
     */
    public Map<String, Boolean> loadedKeys = new ConcurrentHashMap<>();
    /**
     * Guards the check-and-create of an appId's inner map and the body of loadFromPrefs after its
     * fast check.
     */
    public Object lock = new Object();
    // 是否存在被延后的持久化操作：MSCEnvHelper 初始化前的写操作记录在 pendingKeys 中，稍后补偿持久化
    public volatile boolean needsDeferredSave = false;
    /**
     * saveToPrefs adds an appId here only if it is not already listed.
     */
    public List<String> pendingKeys = new CopyOnWriteArrayList<>();

    /**
     * Double-checked locking: the volatile instance lets the unsynchronised first check see a
     * fully built object, and the second check inside the class lock stops two threads from each
     * creating a manager.
     */
    public static MetaFetchRulerManager getInstance() {
        if (instance == null) {
            synchronized (MetaFetchRulerManager.class) {
                if (instance == null) {
                    instance = new MetaFetchRulerManager();
                }
            }
        }
        return instance;
    }

    /**
     * @des: 获取包特配自定义信息
     * 首次调用时会从持久化存储中读取
     */
    public final Map<String, String> getExtraParams(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }

        // Before MSCEnvHelper is initialised this loads nothing, so only values put in memory are
        // returned, or null.
        loadFromPrefs(appId);
        return extraParamsMap.get(appId);
    }

    /**
     * @des: 获取自定义参数列表
     */
    public final List<ExtraParamsBean> mergeExtraParams(String appId, List<ExtraParamsBean> extraParamsBeanListOrigin) {
        if (TextUtils.isEmpty(appId)) {
            return extraParamsBeanListOrigin;
        }

        /**
         * 特配参数优先
         */
        Map<String, String> extraParams = getExtraParams(appId);
        // With no stored params, the caller's list is returned unchanged, even if it is null.
        if (extraParams == null || extraParams.isEmpty()) {
            return extraParamsBeanListOrigin;
        }

        // Stored entries come first, then original beans whose key is not stored. For example,
        // stored {a=1} with origin [a=9, b=2] gives [a=1, b=2].
        List<ExtraParamsBean> extraParamsBeanList = new ArrayList<>();
        for(Map.Entry<String, String> extra: extraParams.entrySet()){
            if (extra == null) {
                continue;
            }

            ExtraParamsBean bean = new ExtraParamsBean(extra.getKey(), extra.getValue());
            extraParamsBeanList.add(bean);
        }

        if (extraParamsBeanListOrigin != null && !extraParamsBeanListOrigin.isEmpty()) {
            for(ExtraParamsBean orig: extraParamsBeanListOrigin) {
                if (orig == null) {
                    continue;
                }

                if (!extraParams.containsKey(orig.getKey())) {
                    extraParamsBeanList.add(orig);
                }
            }
        }


        return extraParamsBeanList;
    }

    /**
     * @des: 获取自定义参数列表
     */
    public final Map<String, List<ExtraParamsBean>> getExtraParamsMap(List<String> appIdList, List<ExtraParamsBean> extraParamsBeanList) {
        if (appIdList == null || appIdList.isEmpty()) {
            return null;
        }
        Map<String, List<ExtraParamsBean>> extraParamsBeanMap = new HashMap<>();
        for(String appId: appIdList){
            List<ExtraParamsBean> tmp = mergeExtraParams(appId, extraParamsBeanList);
            // appIds whose merged list is null or empty are left out, so the result can be an
            // empty map but is not null past the first check.
            if (tmp != null && !tmp.isEmpty()) {
                extraParamsBeanMap.put(appId, tmp);
            }
        }

        ReporterLogger.d(TAG, "getExtraParamsMap extraParamsBeanList: ",
                extraParamsBeanList != null ? extraParamsBeanList.toString() : "null",
                ", extraParamsBeanMap: " , extraParamsBeanMap.toString());
        return extraParamsBeanMap;
    }

    /**
     * @des: 增加特配自定义信息
     */
    public final boolean putExtraParam(String appId, String key, String value) {
        // Empty input returns false. true only means the in-memory put happened, because
        // persistence may be deferred or fail with only a log.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return false;
        }
        // Loading first merges the stored entries into the map; without it, the save below would
        // overwrite the stored entry with this key alone.
        loadFromPrefs(appId);
        Map<String, String> extra = null;
        // Making check-then-create atomic lets two concurrent puts for a new appId share one map
        // instead of one replacing the other's.
        synchronized (lock) {
            if (extraParamsMap.containsKey(appId)) {
                extra = extraParamsMap.get(appId);
            }
            if (extra == null) {
                extra = new ConcurrentHashMap<>();
                extraParamsMap.put(appId, extra);
            }
        }
        extra.put(key, value);
        saveToPrefs(appId);
        return true;
    }

    /**
     * @des: 删除特配自定义信息
     */
    public final void removeExtraParam(String appId, String key) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(key)) {
            return;
        }
        loadFromPrefs(appId);
        Map<String, String> extra = null;
        if (extraParamsMap.containsKey(appId)) {
            extra = extraParamsMap.get(appId);
        }
        if (extra == null) {
            return;
        }
        extra.remove(key);
        saveToPrefs(appId);
    }

    /**
     * @des: 清空特配自定义信息
     */
    public final void clearExtraParams(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // With the map gone, saveToPrefs sees null and deletes the stored entry, or queues the
        // appId if MSCEnvHelper is not yet initialised.
        extraParamsMap.remove(appId);
        saveToPrefs(appId);
    }

    private static SharedPreferences getPrefs() {
        return MSCEnvHelper.getSharedPreferences("mscPkgExtraParams");
    }

    /**
     * @des: 从持久化存储中读取信息
     */
    private void loadFromPrefs(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // fast check
        if (loadedKeys.containsKey(appId)) {
            return;
        }

        // MSCEnvHelper 未初始化时暂不读取
        if (!MSCEnvHelper.isInited()) {
            return;
        }

        //double check
        synchronized (lock) {
            if (loadedKeys.containsKey(appId)) {
                return;
            }

            // The appId is marked as loaded even when the entry is empty or unparsable, so such an
            // entry is never retried.
            String raw = getPrefs().getString(appId, "");
            if (TextUtils.isEmpty(raw)) {
                loadedKeys.put(appId, true);
                return;
            }

            try {
                Map<String, String> project = new Gson().fromJson(raw, new TypeToken<Map<String, String>>() {
                }.getType());
                if (project != null && !project.isEmpty()) {
                    // Values put in memory before this load keep priority, and stored entries only
                    // fill missing keys.
                    Map<String, String> current = extraParamsMap.get(appId);
                    if (current == null) {
                        ConcurrentHashMap conMap = new ConcurrentHashMap(project);
                        extraParamsMap.put(appId, conMap);
                    } else {
                        for (Map.Entry<String, String> stored : project.entrySet()) {
                            current.putIfAbsent(stored.getKey(), stored.getValue());
                        }
                    }
                }
            } catch (Exception e) {
                ReporterLogger.logException(TAG, e);
            }
            loadedKeys.put(appId, true);
        }

    }

    /**
     * @des: 保存信息到持久化存储中
     */
    private void saveToPrefs(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // MSCEnvHelper 未初始化时先记录，稍后补偿持久化
        if (!MSCEnvHelper.isInited()) {
            needsDeferredSave = true;
            if (!pendingKeys.contains(appId)) {
                pendingKeys.add(appId);
            }
            return;
        }

        Map<String, String> project = null;
        if (extraParamsMap.containsKey(appId)) {
            project = extraParamsMap.get(appId);
        }
        // A missing map removes the key from storage. A present but emptied map is saved as an
        // empty JSON object, which loadFromPrefs later treats like no entry.
        if (project == null) {
            // apply() writes asynchronously, so callers do not block on disk.
            getPrefs().edit().remove(appId).apply();

        } else {
            try {
                String raw = new Gson().toJson(project, new TypeToken<Map<String, String>>() {}.getType());
                getPrefs().edit().putString(appId, raw).apply();
            } catch (Exception e) {
                ReporterLogger.logException(TAG, e);
            }

        }
    }

    public final void flushPendingKeys() {
        // If MSCEnvHelper is still not initialised, each saveToPrefs below only sets the flag
        // again and leaves the appId queued.
        if (!needsDeferredSave) {
            return;
        }
        if (pendingKeys == null || pendingKeys.isEmpty()) {
            return;
        }

        // A CopyOnWriteArrayList iterates over a snapshot, so appIds queued during this loop are
        // not visited.
        for(String appId: pendingKeys) {
            // Loading first merges stored entries (memory values win) so that the save does not
            // drop them. A cleared appId has no map, so it skips the load and its stored entry is
            // removed.
            if (extraParamsMap.containsKey(appId)) {
                loadFromPrefs(appId);
            }
            saveToPrefs(appId);
        }
    }

}
