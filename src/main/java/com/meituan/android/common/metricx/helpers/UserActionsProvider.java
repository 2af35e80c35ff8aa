// Stand-in for metricx's UserActionsProvider (outside code no registry serves; not the original): a short log of page (activity) events and other user actions.
package com.meituan.android.common.metricx.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Activity events arrive through AppBus once AppBus is initialised. The log keeps the newest
 * MAX_ACTIONS entries.
 */
public final class UserActionsProvider implements Application.ActivityLifecycleCallbacks {

    public interface OnLogActionListener {
        void onLogAction(String action);
    }

    public static final int MAX_ACTIONS = 30;

    private static final UserActionsProvider INSTANCE = new UserActionsProvider();

    private final ArrayDeque<String[]> actions = new ArrayDeque<>();
    private volatile OnLogActionListener listener;
    private volatile String lastResumeActivityName = "";
    private volatile String currentStoppedActivityName = "";

    private UserActionsProvider() {
        AppBus.getInstance().register(this);
    }

    public static UserActionsProvider getInstance() {
        return INSTANCE;
    }

    public void registerLogListener(OnLogActionListener listener) {
        this.listener = listener;
    }

    public void unregisterLogListener() {
        this.listener = null;
    }

    public void logAction(String action) {
        synchronized (actions) {
            if (actions.size() >= MAX_ACTIONS) {
                actions.removeFirst();
            }
            actions.addLast(new String[]{String.valueOf(System.currentTimeMillis()), action});
        }
        OnLogActionListener l = listener;
        if (l != null) {
            l.onLogAction(action);
        }
    }

    /**
     * The logged actions, oldest first, one per line; withTime prefixes each with its
     * millisecond time.
     */
    public String getActions(boolean withTime) {
        StringBuilder sb = new StringBuilder();
        synchronized (actions) {
            Iterator<String[]> it = actions.iterator();
            while (it.hasNext()) {
                String[] entry = it.next();
                if (withTime) {
                    sb.append(entry[0]).append(' ');
                }
                sb.append(entry[1]);
                if (it.hasNext()) {
                    sb.append('\n');
                }
            }
        }
        return sb.toString();
    }

    public String getLastResumeActivityName() {
        return lastResumeActivityName;
    }

    public String getCurrentStoppedActivityName() {
        return currentStoppedActivityName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        logAction(activity.getClass().getName() + " onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lastResumeActivityName = activity.getClass().getName();
        logAction(lastResumeActivityName + " onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logAction(activity.getClass().getName() + " onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        currentStoppedActivityName = activity.getClass().getName();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logAction(activity.getClass().getName() + " onDestroy");
    }
}
