/*
 * Singleton activity lifecycle listener that reports a page view each time a SessionActivity
 * resumes. It reads the current session from the session center and passes that session's channel
 * to the page-view report; if there is no current session, nothing is sent. The holder class
 * creates the instance lazily on the first getInstance call. Observation starts and stops by
 * registering the listener with the application, which the session fragment does in onCreate and
 * onDestroy.
 */
package com.sankuai.meituan.retail.im.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.SessionActivity;

/**
 * 观察 SessionActivity 状态
 */
public final class SessionActivityObserver implements Application.ActivityLifecycleCallbacks {

    public static SessionActivityObserver getInstance() {
        return InstanceHolder.getInstance();
    }

    private SessionActivityObserver() {
    }

    /**
     * 开始观察 SessionActivity 状态
     */
    public void startObserve() {
        AppEnv.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /**
     * 停止观察 SessionActivity 状态
     */
    public void stopObserve() {
        AppEnv.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    //region ActivityLifecycleCallbacks

    @Override
    public final void onActivityResumed(Activity activity) {
        // Other activities are ignored, so only chat screens are counted.
        if (activity instanceof SessionActivity) {
            reportSessionResumed(activity);
        }
    }

    private void reportSessionResumed(Activity activity) {
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        // A resumed session screen with no current session produces no report.
        if (sessionId == null) {
            return;
        }
        IMOceanHelper.reportTaom4bpcPageView(activity, sessionId.getChannel());
    }

    // region ignore method
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
    // endregion

    //endregion

    private static final class InstanceHolder {
        /**
         * Creation waits until the holder class is first loaded, and JVM class initialization runs
         * it only once, even across threads.
         */
        public static final SessionActivityObserver INSTANCE = new SessionActivityObserver();

        public static SessionActivityObserver getInstance() {
            return INSTANCE;
        }
    }
}
