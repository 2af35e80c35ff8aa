/*
 * Routes Android activity lifecycle events to per-activity player holders. getOrCreatePlayer keeps
 * one ActivityPlayerHolder per activity in a map keyed by the activity's hashCode, and on the
 * first insertion it registers this singleton as the application's lifecycle callbacks. Each
 * start, resume, pause and stop callback looks up the holder for the reporting activity and
 * forwards the event, and activities without a holder are ignored. On destroy the holder is
 * notified and dropped from the map, and once the map is empty the callbacks are unregistered, so
 * a later getOrCreatePlayer registers them again.
 */
package com.sankuai.meituan.video.player;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.video.ImBaseEnvironment;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

/**
 * 在Activity的生命周期回调中更新player的各种状态
 */
public final class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "ActivityLifecycleMonitor";

    static {
        Paladin.record(3083655298765189727L);
    }

    /**
     * Holders keyed by activity hashCode. Entries are added only by getOrCreatePlayer and removed
     * only in onActivityDestroyed, so a holder lives until its activity reports destruction.
     */
    public HashMap<Integer, ActivityPlayerHolder> activityPlayers = new HashMap<>();

    /**
     * True while this object is registered as lifecycle callbacks. It keeps a second holder from
     * registering again, which would deliver each event twice, and it stops unregistering when
     * nothing was registered.
     */
    public boolean registered = false;


    private ActivityLifecycleMonitor() {
    }

    public static ActivityLifecycleMonitor getInstance() {
        // SingletonHolder is initialized on the first call, so the instance is created lazily and
        // exactly once, with Java class initialization covering concurrent first calls.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 创建监听Activity的Player
     * @param activity
     * @return 和activity绑定的player
     */
    public final ActivityPlayerHolder getOrCreatePlayer(Activity activity) {
        Integer activityKey = getActivityKey(activity);

        ActivityPlayerHolder player = activityPlayers.get(activityKey);
        // Only a missing holder leads to creation and registration; repeated calls for the same
        // activity return the stored holder.
        if (player == null) {
            player = new ActivityPlayerHolder(activityKey);
            registerActivityPlayer(activity, activityKey, player);
        }

        return player;
    }

    /**
     * 将player注册到Activity生命周期监听，并在需要时启动监听
     * @param activity
     * @param key
     * @param player
     */
    private void registerActivityPlayer(Activity activity, Integer key, ActivityPlayerHolder player) {
        AppLogger.logDebug("lifecycle", "addActivityLifecycle key=" + key);
        // The holder is stored before registering, so the map is not empty whenever the callbacks
        // are registered.
        activityPlayers.put(key, player);
        //注册到Activity生命周期回调监听
        registerGlobalMonitor(activity);
    }

    /**
     * 将player移除出生命周期的监听，如果退出时已经没有player注册到生命周期回调了，
     * 就退出生命周期监听回调
     * @param activity
     * @param key
     */
    private void removeActivityPlayer(Activity activity, Integer key) {
        activityPlayers.remove(key);
        AppLogger.logDebug("lifecycle", "removeActivityLifecycle key=" + key);
        unregisterGlobalMonitor(activity);
    }


    /**
     * 注册监听Activity生命周期
     * @param activity
     */
    private void registerGlobalMonitor(Activity activity) {
        // Already registered for an earlier holder; the existing registration serves this one too.
        if (registered) {
            return;
        }

        // 没有可用的Application上下文时，退回到activity所属的Application
        if (ImBaseEnvironment.getInstance().appContext == null) {
            if (ImBaseEnvironment.getInstance().appContext == null) {
                activity.getApplication().registerActivityLifecycleCallbacks(this);
                AppLogger.logError(TAG, "error", "IMBaseEnvironment.applicationContext == null again");
            } else {
                ((Application)ImBaseEnvironment.getInstance().appContext).registerActivityLifecycleCallbacks(this);
                AppLogger.logError(TAG, "warning", "IMBaseEnvironment.applicationContext == null, call init again solved");
            }
        } else {
            ((Application) ImBaseEnvironment.getInstance().appContext).registerActivityLifecycleCallbacks(this);
        }

        AppLogger.logDebug("lifecycle", "registerGlobalMonitor");
        registered = true;
    }

    /**
     * 当没有player注册到生命周期回调监听是，取消监听Activity的生命周期
     * @param activity
     */
    private void unregisterGlobalMonitor(Activity activity) {
        if (!registered) {
            return;
        }

        // Unregisters only after the last holder is removed; while other activities still hold
        // players, the callbacks stay in place for them.
        if (activityPlayers.size() == 0) {
            // 没有可用的Application上下文时，退回到activity所属的Application
            if (ImBaseEnvironment.getInstance().appContext == null) {
                if (ImBaseEnvironment.getInstance().appContext == null) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    AppLogger.logError(TAG, "error", "IMBaseEnvironment.applicationContext == null again");
                } else {
                    ((Application)ImBaseEnvironment.getInstance().appContext).unregisterActivityLifecycleCallbacks(this);
                    AppLogger.logError(TAG, "warning", "IMBaseEnvironment.applicationContext == null, call init again solved");
                }
            } else {
                ((Application)ImBaseEnvironment.getInstance().appContext).unregisterActivityLifecycleCallbacks(this);
            }

            AppLogger.logDebug("lifecycle", "unregisterGlobalMonitor");
            registered = false;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        AppLogger.logDebug("lifecycle", "onActivityStarted, acitivty key=" + getActivityKey(activity));
        // The key is recomputed from the callback's activity, so a holder is found only for the
        // activity that created it through getOrCreatePlayer.
        ActivityPlayerHolder player = activityPlayers.get(getActivityKey(activity));
        if (player != null) {
            player.onActivityStart();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AppLogger.logDebug("lifecycle", "onActivityResumed, acitivty key=" + getActivityKey(activity));
        ActivityPlayerHolder player = activityPlayers.get(getActivityKey(activity));
        if (player != null) {
            player.onActivityResume();
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AppLogger.logDebug("lifecycle", "onActivityPaused, acitivty key=" + getActivityKey(activity));
        ActivityPlayerHolder player = activityPlayers.get(getActivityKey(activity));
        if (player != null) {
            player.onActivityPause();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AppLogger.logDebug("lifecycle", "onActivityStopped, acitivty key=" + getActivityKey(activity));
        ActivityPlayerHolder player = activityPlayers.get(getActivityKey(activity));
        if (player != null) {
            player.onActivityStop();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        AppLogger.logDebug("lifecycle", "onActivityDestroyed, acitivty key=" + getActivityKey(activity));
        ActivityPlayerHolder player = activityPlayers.get(getActivityKey(activity));
        if (player != null) {
            // The holder hears about destruction before it is removed, and the removal may then
            // unregister this monitor if it was the last holder.
            player.onActivityDestroy();
            removeActivityPlayer(activity, getActivityKey(activity));
        }
    }

    /**
     * Example: getOrCreatePlayer(A) stores under A.hashCode(), and onActivityStarted(A) computes
     * the same value to find that holder.
     */
    private static Integer getActivityKey(Activity activity) {
        return activity.hashCode();
    }

    /**
     * 静态内部类来初始化ActivityLifeCycleMonitor的实例
     */
    private static final class SingletonHolder {
        public static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();
    }
}
