package com.meituan.passport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.meituan.passport.pojo.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The passport pages (activities of BaseActivity) that are open, so that a finished login can
 * close the pages that it left behind it.
 */
public final class PageContext {
    private static final List<WeakReference<Activity>> PAGES = new ArrayList<>();
    private static boolean registered;

    private PageContext() {
    }

    /** Starts following the passport pages of the activity's application. */
    static synchronized void track(Activity page) {
        if (registered || page == null) {
            return;
        }
        registered = true;
        page.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof BaseActivity) {
                    add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
                remove(activity);
            }
        });
        add(page);
    }

    private static synchronized void add(Activity activity) {
        PAGES.add(new WeakReference<>(activity));
    }

    private static synchronized void remove(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = PAGES.iterator(); it.hasNext(); ) {
            Activity page = it.next().get();
            if (page == null || page == activity) {
                it.remove();
            }
        }
    }

    /**
     * Finishes the other open passport pages of the package, so that the login page does not
     * return to them.
     */
    public static void clearTask(Activity activity, String packageName) {
        List<Activity> pages = new ArrayList<>();
        synchronized (PageContext.class) {
            for (WeakReference<Activity> ref : PAGES) {
                Activity page = ref.get();
                if (page != null && page != activity && !page.isFinishing()
                        && (packageName == null || packageName.equals(page.getPackageName()))) {
                    pages.add(page);
                }
            }
        }
        for (Activity page : pages) {
            page.finish();
        }
    }

    /** Broadcast, within the app's package, of a login made in another process than the main one. */
    public static final String ACTION_MULTI_PROCESS_LOGIN = "com.meituan.passport.action.MULTI_PROCESS_LOGIN";

    /**
     * Tells the app's other processes that user logged in from activity's process: the user goes
     * as JSON in the extra "user".
     */
    public static void notifyMultiProcessLogin(Activity activity, User user) {
        if (activity == null || user == null) {
            return;
        }
        Intent intent = new Intent(ACTION_MULTI_PROCESS_LOGIN);
        intent.setPackage(activity.getPackageName());
        intent.putExtra("user", new Gson().toJson(user));
        activity.sendBroadcast(intent);
    }
}
