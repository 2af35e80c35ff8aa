/*
 * Keeps the most recently started activities in a BoundedQueue of capacity five, held by a single
 * lazily created instance. registerLifecycleTracking hooks that instance's callbacks into the
 * Application; from then on each onActivityStarted adds the activity, and the other lifecycle
 * events are ignored. Nothing is recorded unless the switch allows registration.
 */
package com.sankuai.meituan.retail.common.control;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.BoundedQueue;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于记录最近的五个Activity
 */
public final class RecentActivityTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9012649522679667679L);
    }

    /**
     * Assigned in the constructor, which runs after the lifecycleCallbacks initializer; that works
     * because the callback reads this field only when an event arrives.
     */
    public BoundedQueue<Activity> activities;

    /**
     * 单例模式
     * @return 返回RecentActivityTracker单例实例
     */
    public static RecentActivityTracker getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a92e8dacf4d2e223329a99c483f0be23", 4611686018427387904L)) {
            return (RecentActivityTracker) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a92e8dacf4d2e223329a99c483f0be23");
        }
        return InstanceHolder.getInstance();
    }

    private RecentActivityTracker() {
        activities = new BoundedQueue<>(5);
    }

    /**
     * 仅当switch打开时，才向Application注册，监听器开始监听Activity的生命周期
     */
    public void registerLifecycleTracking() {
        // The switch defaults to false, so with no config or no such key tracking stays off. It is
        // checked only here: turning it off later does not unregister the callbacks.
        if (SwitchConfig.getSwitch(SwitchConfig.CREATE_DONE_REPORT_EXTRA_INFO_SWITCH, false)) {
            getInstance();
            // Registers this instance's callbacks. Any earlier registration is removed first, so
            // a later config update does not record each start twice.
            AppEnv.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            AppEnv.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 获取最近的Activity列表
     * @return 最近的Activity列表
     */
    private List<Activity> getActivities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14b9aa6df44e8a8621bf1dc716d965d1", 4611686018427387904L)) {
            return (List<Activity>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14b9aa6df44e8a8621bf1dc716d965d1");
        }
        return activities.toList();
    }

    /**
     * 用于跟踪五个最近的Activity
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Started, not created, so add is called each time an activity starts, including when
            // it returns from the back stack.
            activities.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * The holder class is initialized on the first getInstance call, so the instance is built
     * then, and class initialization makes it a single one across threads.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final RecentActivityTracker INSTANCE = new RecentActivityTracker();

        public static RecentActivityTracker getInstance() {
            return INSTANCE;
        }
    }
}
