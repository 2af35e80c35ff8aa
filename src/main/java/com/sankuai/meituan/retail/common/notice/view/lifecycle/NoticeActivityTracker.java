/*
 * Ties notice handling to the lifecycle of any activity that itself implements NoticeProvider,
 * using the shared NoticeManager2 instance. Once registered as application activity callbacks, it
 * binds such an activity and loads its notices on resume, cancels its notices on stop, and unbinds
 * it on destroy. Every transition except save-state is logged verbosely, including for activities
 * that are not providers. The activity acts both as the host page and as the provider passed to
 * the manager.
 */
package com.sankuai.meituan.retail.common.notice.view.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.wme.utils.AppLogger;

/**
 * desc:Activity的生命周期监听，实现　绑定／取消绑定通知管理器，加载／取消加载消息
 */
public final class NoticeActivityTracker implements Application.ActivityLifecycleCallbacks {

    static {
        Paladin.record(2372166471869788394L);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppLogger.logVerbose("testCrash", activity.toString() + "----onActivityCreated");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        AppLogger.logVerbose("testCrash", activity.toString() + "----onActivityStarted");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AppLogger.logVerbose("testCrash", activity.toString() + "----onActivityResumed");
        // Resume fires each time the activity returns to the foreground, so bind and load run on
        // every resume, not just once.
        if (activity instanceof NoticeProvider) {
            // Binding comes before loading. The cast requires every NoticeProvider activity to
            // extend FragmentActivity; any other activity would throw ClassCastException here.
            NoticeManager2.getInstance().bind(((FragmentActivity) activity), (NoticeProvider) activity);
            NoticeManager2.getInstance().loadNotices((NoticeProvider) activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AppLogger.logVerbose("testCrash", activity.toString() + "----onActivityPaused");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AppLogger.logVerbose("testCrash", activity.toString() + "----onActivityStopped");
        if (activity instanceof NoticeProvider) {
            // Stop only cancels the notices. The binding made on resume stays until
            // onActivityDestroyed.
            NoticeManager2.getInstance().cancelNotices((NoticeProvider) activity);
        }
    }

    /**
     * Save-state is neither logged nor used for notices.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        AppLogger.logVerbose("testCrash", activity.toString() + "----onActivityDestroyed");
        if (activity instanceof NoticeProvider) {
            // Releases the binding made in onActivityResumed, so the manager stops referring to
            // this provider once the activity is gone.
            NoticeManager2.getInstance().unBind((NoticeProvider) activity);
        }
    }
}
