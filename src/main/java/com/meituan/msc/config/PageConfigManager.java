/*
 * Keeps a snapshot of the config for each page, so a page reads the same values for its whole life
 * even when the remote value changes. onPageEnter parses the latest raw value into
 * activePageConfigs, onPageExit moves that snapshot to retiredPageConfigs, and pageActiveStates
 * records which pages were seen and whether they are still active. getPageConfig serves pages at
 * any stage: before enter it creates the snapshot on demand, after exit it returns the retired
 * one, and a missing snapshot falls back to getDefaultConfig().
 */
package com.meituan.msc.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.MPConcurrentHashMap;
import com.meituan.msc.dev.aop.HornAop;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PageConfigManager<Config> extends MSCConfigBase<Config> implements PageLifecycle {

    static {
        Paladin.record(-4000906582051221251L);
    }

    // activePageConfigs 用于缓存除启动前和退出后的 page
    public MPConcurrentHashMap<String, Config> activePageConfigs;
    // retiredPageConfigs 用于缓存已经退出的页面的 page 级别配置
    public MPConcurrentHashMap<String, Config> retiredPageConfigs;
    // 用于映射 PageId 和是否活跃状态
    public MPConcurrentHashMap<String, Boolean> pageActiveStates;
    public ConcurrentLinkedQueue<Map<String, Object>> configHistory;
    public static final String LOG_TAG = "BasePageConfig";

    /**
     * Latest raw remote value; null means none has arrived yet, which makes onPageEnter fetch it
     * from HornAop.
     */
    public String currentPath;

    public PageConfigManager(String key, Class<? extends Config> clazz) {
        super(key, clazz);

        activePageConfigs = new MPConcurrentHashMap<>();
        retiredPageConfigs = new MPConcurrentHashMap<>();
        pageActiveStates = new MPConcurrentHashMap<>();
        configHistory = new ConcurrentLinkedQueue<>();

        currentPath = null;
    }


    /**
     * Map key for a page, e.g. id 42 becomes "42".
     */
    private static String pageKey(int id) {
        return String.valueOf(id);
    }

    @Override
    public final void onRemoteConfigChanged(String path) {
        currentPath = path;
        // The shared config is parsed only the first time; later values reach pages only through
        // the per-page snapshots made in onPageEnter.
        if (config == null) {
            config = parseConfig(path);
        }
    }

    @Override
    public final void onPageEnter(int pageId) {
        if (currentPath == null) {
            currentPath = HornAop.getConfig(configKey);
        }
        // An empty or still-null value gives the default config instead of a parse.
        Config pageConfig = TextUtils.isEmpty(currentPath) ? getDefaultConfig() : parseConfig(currentPath);
        activePageConfigs.put(pageKey(pageId), pageConfig);
        pageActiveStates.put(pageKey(pageId), true);
    }

    public final Config getPageConfig(int pageId) {
        // A page with no active snapshot but a recorded state has already exited, so it gets its
        // retired snapshot.
        if (!activePageConfigs.containsKey(pageKey(pageId))) {
            if (pageActiveStates.containsKey(pageKey(pageId))) {
                ReporterLogger.debug(LOG_TAG, "【Page 退出后获取】:", pageId, "",
                        new Gson().toJson(retiredPageConfigs.get(pageKey(pageId))), "\nlatest:", currentPath);
                Config pageConfig = retiredPageConfigs.get(pageKey(pageId));
                return pageConfig == null ? getDefaultConfig() : pageConfig;
            } else {
                ReporterLogger.debug(LOG_TAG, "【Page 启动前获取】:", pageId);
                // A page read before it entered is entered now, so later reads return this same
                // snapshot.
                onPageEnter(pageId);
            }
        }
        Config pageConfig = activePageConfigs.get(pageKey(pageId));
        return pageConfig == null ? getDefaultConfig() : pageConfig;
    }

    @Override
    public final void onPageExit(int pageId) {
        // Retired entry and false state are written before removal, so a reader that misses the
        // active entry finds the retired one.
        if (activePageConfigs.containsKey(pageKey(pageId))) {
            retiredPageConfigs.put(pageKey(pageId), activePageConfigs.get(pageKey(pageId)));
            pageActiveStates.put(pageKey(pageId), false);
            activePageConfigs.remove(pageKey(pageId));
        } else {
            ReporterLogger.debug(LOG_TAG, "【Page级配置】page 退出，但信息不存在:", pageId);
        }
    }
}
