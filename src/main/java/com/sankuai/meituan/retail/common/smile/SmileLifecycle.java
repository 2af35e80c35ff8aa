/*
 * Shows one shared floating view on whichever activity is in the foreground. init builds the
 * SmileFloatingView and registers lifecycle callbacks that attach it in each onActivityResumed and
 * detach it in each onActivityPaused. Activities whose fully qualified class name is in blackList
 * are skipped at attach time. init must run with a non-null Application before setRouter,
 * showSmile or hideSmile, because those use smileManager directly.
 */
package com.sankuai.meituan.retail.common.smile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.waimai.router.core.j;

import java.util.ArrayList;
import java.util.List;

public final class SmileLifecycle {

    public static final String TAG = "SmileApi";

    public static SmileFloatingView smileManager;
    /**
     * Compared against ComponentName.getClassName, so entries must be fully qualified class names;
     * the list is checked on every resume.
     */
    public static final List<String> blackList = new ArrayList<>();

    public static void init(Application application) {
        // A null application returns early and leaves smileManager unset.
        if (application == null) {
            return;
        }
        smileManager = new SmileFloatingView(application);
        // Each init call registers another callback set, and every set uses whichever static
        // smileManager is current when the callback runs.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                showSmile(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                hideSmile(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    public static void setRouter(j router) {
        // Stores the router on the floating view; init must already have set smileManager.
        smileManager.route = router;
    }

    private static void addToBlackList(String className) {
        // Ignores empty names and duplicates, so each class name appears at most once.
        if (!TextUtils.isEmpty(className) && !blackList.contains(className)) {
            blackList.add(className);
        }
    }

    public static void showSmile(Activity activity) {
        if (blackList.contains(activity.getComponentName().getClassName())) {
            Log.e(TAG, "in black list, not show!");
            return;
        }
        smileManager.attach(activity);
    }

    public static void hideSmile(Activity activity) {
        // Detaches without a black-list check, so it also runs for black-listed activities.
        smileManager.detach(activity);
    }

    private static void showWithListener(String key, ItemAction.ClickCallback callback) {
        smileManager.addMenuItem(key, callback);
    }

    private static void showIfAllowed(@NonNull Activity activity) {
        // Same black-list check and attach as showSmile.
        if (blackList.contains(activity.getComponentName().getClassName())) {
            Log.e(TAG, "in black list, not show!");
            return;
        }
        smileManager.attach(activity);
    }

    private static void dismissSmile(@NonNull Activity activity) {
        smileManager.detach(activity);
    }
}
