/*
 * Caches two lists of SettingGuide, regular guides and auto-start guides, in static fields. Each
 * list is backed by a JSON string under its own key in one private SharedPreferences file. Saving
 * replaces the list in memory at once and writes the JSON on an IO thread. Reading returns the
 * copy in memory and goes back to SharedPreferences only while that copy is empty. All preference
 * access needs KeepAliveManager's appContext and does nothing, or returns empty text, when it is
 * null. A second group of methods records polling timestamps in a separate preference file named
 * by the configured message list and turns them into a duration string.
 */
package com.sankuai.meituan.keepalive.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.google.gson.Gson;
import com.sankuai.meituan.keepalive.KeepAliveManager;
import com.sankuai.meituan.keepalive.product.CollectionUtils2;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：缓存 settingGuides 到 Sharepreferences
 */
public final class SettingGuideStore {

    public static final String SETTING_GUIDE_PREF_NAME = "setting_guide"; //SP 名称
    public static final String LOG_TAG = "SPUtil";
    /**
     * Holds the list object passed to saveSettingGuides, not a copy, so later changes the caller
     * makes to that list show up here too.
     */
    public static List<SettingGuide> settingGuides = new ArrayList<>();
    public static List<SettingGuide> autoSettingGuides = new ArrayList<>();

    /**
     * Returns the field without the SharedPreferences fallback of getAutoSettingGuides, as a raw
     * List.
     */
    public static List getAutoSettingGuidesDirect() {
        return autoSettingGuides;
    }

    public static List<SettingGuide> getSettingGuides() {
        // 如果运行时内存中没有数据，那再次初始化读一次 SP
        if (settingGuides.size() == 0) {
            List<SettingGuide> guides;
            guides = readSettingGuides();
            // An empty or failed read leaves the current empty list in place, so each call reads
            // SharedPreferences again until some data exists.
            if (!CollectionUtils2.isEmpty(guides)) {
                settingGuides = guides;
            }
        }
        return settingGuides;
    }

    public static List<SettingGuide> getAutoSettingGuides() {
        // The same lazy reload as getSettingGuides. The preference read and the Gson parse run on
        // the calling thread.
        if (autoSettingGuides.size() == 0) {
            List<SettingGuide> guides;
            guides = readAutoSettingGuides();
            if (!CollectionUtils2.isEmpty(guides)) {
                autoSettingGuides = guides;
            }
        }
        return autoSettingGuides;
    }

    /**
     * 存 settingGuides 进 SP
     */
    public static void saveSettingGuides(final List<SettingGuide> settingGuides) {
        // The cache in memory updates synchronously, so a get right after a save sees the new list
        // before the IO write has finished.
        SettingGuideStore.settingGuides = settingGuides;
        ThreadPoolScheduler.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Serializes the captured argument. A Gson error is only logged, and a missing
                    // context makes the write a silent no-op.
                    putSettingGuidePref("SettingGuide", new Gson().toJson(settingGuides));
                } catch (Exception e) {
                    Log.e(LOG_TAG, e.toString());
                }
            }
        });
    }

    /**
     * 从 autoSettingGuide 存进 Sharedpreferences
     */
    public static void saveAutoSettingGuides(final List<SettingGuide> autoSettingGuides) {
        SettingGuideStore.autoSettingGuides = autoSettingGuides;
        ThreadPoolScheduler.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Serializes the field as it is when the task runs. That is the argument,
                    // unless another save replaced the field first.
                    putSettingGuidePref("AutoSettingGuide", new Gson().toJson(getAutoSettingGuidesDirect()));
                } catch (Exception e) {
                    Log.e(LOG_TAG, e.toString());
                }
            }
        });
    }

    public static String getSettingGuidePref(final String key, String defValue) {
        Context c = KeepAliveManager.getInstance().appContext;
        if (c == null) {
            // Returns empty text rather than defValue when the context is missing.
            return "";
        }
        SharedPreferences pref = c.getSharedPreferences(SETTING_GUIDE_PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, defValue);
    }

    /**
     * 从 SP 重新读取设置项数据并更新内存缓存
     */
    @WorkerThread
    public static List<SettingGuide> loadSettingGuides() {
        List<SettingGuide> guides;
        guides = readSettingGuides();
        if (!CollectionUtils2.isEmpty(guides)) {
            settingGuides = guides;
        }
        // The fresh read is returned even when it is empty, while the cache keeps its old contents
        // in that case.
        return guides;

    }

    /**
     * 从sp读取设置项数据
     */
    private static List<SettingGuide> readSettingGuides() {
        List<SettingGuide> guides = new ArrayList<>();
        String settingGuideString;
        try {
            settingGuideString = getSettingGuidePref("SettingGuide", "");
            // A parse exception or a null result leaves an empty list, so this method never
            // returns null.
            guides = new Gson().fromJson(settingGuideString, new SettingGuideListToken().getType());
            if (guides == null) {
                guides = new ArrayList<>();
            }
        } catch (Exception e) {
            // 解析失败时返回空列表
        }
        return guides;
    }

    /**
     * 从sp读取自启动数据
     */
    private static List<SettingGuide> readAutoSettingGuides() {
        List<SettingGuide> autoGuides = new ArrayList<>();
        String autoSettingGuidesString;
        try {
            autoSettingGuidesString = getSettingGuidePref("AutoSettingGuide", "");
            // The same null and exception handling as readSettingGuides, using the auto-start type
            // token.
            autoGuides = new Gson().fromJson(autoSettingGuidesString, new AutoSettingGuideListToken().getType());
            if (autoGuides == null) {
                autoGuides = new ArrayList<>();
            }
        } catch (Exception e) {
            // 解析失败时返回空列表
        }
        return autoGuides;
    }

    /**
     * 获取保活数据并解析
     *
     * @return List<SettingGuide> 保活数据
     */
    private static List<SettingGuide> readAutoSettingGuidesDirect() {
        String autoSettingGuidesString = getSettingGuidePref("AutoSettingGuide", "");
        // Unlike readAutoSettingGuides, this can return null and lets parse exceptions reach the
        // caller.
        List<SettingGuide> autoGuides = new Gson().fromJson(autoSettingGuidesString, new AutoSettingGuideListToken().getType());
        return autoGuides;
    }

    /**
     * 获取设置项数据并解析
     *
     * @return List<SettingGuide> 设置项数据
     */
    private static List<SettingGuide> readSettingGuidesDirect() {
        String settingGuideString = getSettingGuidePref("SettingGuide", "");
        // Same as readAutoSettingGuidesDirect, but for the regular guide key: no null guard and no
        // catch.
        List<SettingGuide> guides = new Gson().fromJson(settingGuideString, new SettingGuideListToken().getType());
        return guides;
    }

    /**
     * 设置sp
     */
    public static void putSettingGuidePref(final String key, final String value) {

        Context c = KeepAliveManager.getInstance().appContext;
        if (c == null) {
            return;
        }
        SharedPreferences pref = c.getSharedPreferences(SETTING_GUIDE_PREF_NAME, Context.MODE_PRIVATE);
        // apply() updates the preferences in memory at once and writes to disk asynchronously, so
        // the caller does not wait on the disk.
        pref.edit().putString(key, value).apply();
    }

    /**
     * 轮询时间戳缓存sp
     */
    public static void recordPollingTime() {
        Context c = KeepAliveManager.getInstance().appContext;
        if (c == null) {
            return;
        }
        // Dereferences config directly, so KeepAliveManager's config must be set before this runs.
        // getPollingDuration reads the timestamp stored here.
        SharedPreferences pref = c.getSharedPreferences(KeepAliveManager.getInstance().config.getMessageListName(), Context.MODE_PRIVATE);
        pref.edit().putLong("action_polling_time", System.currentTimeMillis()).apply();
    }

    /**
     * 获取轮询时间差字符串，后置更新轮询时间戳至sp
     */
    public static String getPollingDuration() {
        String duration = "";
        Context c = KeepAliveManager.getInstance().appContext;
        if (c == null) {
            return duration;
        }
        SharedPreferences pref = c.getSharedPreferences(KeepAliveManager.getInstance().config.getMessageListName(), Context.MODE_PRIVATE);

        // 轮询开始初始化时间戳，为轮询结束时间戳（action_polling_time）提供不为空的时间前置
        long initTime = pref.getLong("action_init_time", 0);

        // 若不存在轮询结束时间戳，则默认为系统时间戳
        long pollingTime = pref.getLong("action_polling_time", 0) - initTime;

        // 当前轮询完毕时间戳
        long nowPollingTime = System.currentTimeMillis();
        // Example: an init time of 1000 and a recorded polling time of 4000 give 3000. If no
        // polling time was recorded after the init time (stored as 0, or older than the init time
        // so the difference is not positive), an init time of 1000 and a current time of 5000 give
        // 4000 instead.
        long finalDuration = pollingTime <= 0 ? (nowPollingTime - initTime) : pollingTime;
        // The first call, with no init time stored, returns empty text. The reset below still
        // stores the current time, so each later call measures from the previous one.
        if (initTime != 0 && finalDuration > 0) {
            duration = String.valueOf(finalDuration);
        }

        // 轮询准备完毕，刷新时间戳
        pref.edit().putLong("action_init_time", nowPollingTime).apply();
        return duration;
    }
}
