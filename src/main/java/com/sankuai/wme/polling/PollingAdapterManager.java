/*
 * Implements IPolling as a facade with no state of its own. Apart from getTransparentActivityName,
 * its methods forward to static helpers and return their results unchanged: mainly PollingUtil and
 * PollingUtil2, plus KeepAliveManager, PollingConfig, PollingSettings, PollingSignalApi,
 * NewOrderListener, PollingLogStats and SpManager. postPollingTask and postPollingTaskByType queue
 * their work on the ThreadManager POLLING thread type and return at once; the rest run on the
 * caller's thread. Several methods first consult PatchProxy and let it produce the result when it
 * claims the call.
 */
package com.sankuai.wme.polling;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PollingSignalApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.data.polling.PollingSettings;
import com.sankuai.wme.polling.log.PollingLogStats;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;

import java.util.ArrayList;

public class PollingAdapterManager implements IPolling{
    /**
     * When PatchProxy.isSupport returns true for a gated method, PatchProxy.accessDispatch runs
     * instead and the method's own body is skipped. For methods with a result, its return value is
     * unboxed and returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3558123466215109491L);
    }

    @Override
    public final void postPollingTask(String source, int type) {
        // Runs asynchronously: onPollingStart executes later on a POLLING thread, so it may not
        // have run when this method returns. The Runnable captures source and type.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.POLLING, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                PollingUtil.onPollingStart(source, type);
            }
        });
    }


    @Override
    public final void postPollingTaskByType(int type) {
        // Also queued on the POLLING thread type, so its order relative to a postPollingTask call
        // depends on how ThreadManager schedules that type.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.POLLING, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                PollingUtil.onPollingSuccess(type);
            }
        });
    }

    @Override
    public final void notifyPollingEvent(String source, String error, int code) {
        // Unlike the two post methods, this runs synchronously on the caller's thread.
        PollingUtil.onPollingRequestError(source, error, code);
    }

    @Override
    public final void startPollingService(Context context, long time) {
        Object[] args = {context, new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7c9a321ddc430ae86b30f9d980486afe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7c9a321ddc430ae86b30f9d980486afe");
        } else {
            // The time argument is passed to KeepAliveManager untouched.
            KeepAliveManager.startPolling(context, 1, time);
        }
    }

    @Override
    public final void start(String source, Context context, int type) {
        PollingUtil2.startPolling(source, context, type);
    }

    @Override
    public final void triggerPolling() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d8dadd344b048c4ddddb16a3274447d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d8dadd344b048c4ddddb16a3274447d7");
        } else {
            // Outside the PatchProxy path, this only obtains the PollingJob2 instance and calls
            // nothing on it, so any effect comes from getInstance itself.
            PollingJob2.getInstance();
        }
    }

    @Override
    public final void schedulePolling(String source, Context context, long time, int type) {
        // Differs from start, which calls PollingUtil2.startPolling without a time.
        PollingUtil2.startPollingWithOrder(source, context, time, type);
    }

    @Override
    public final ArrayList<SettingGuide> getSettingGuides(Context context) {
        return PollingUtil.getSettingGuides(context);
    }

    @Override
    public final void logPollingEvent(String action, String detail, long value, String extra) {
        PollingUtil.reportPollingState(action, detail, value, extra);
    }

    @Override
    public final void clearPollingState() {
        // The clearing is done entirely by PollingUtil.recordLoginSuccess.
        PollingUtil.recordLoginSuccess();
    }

    @Override
    public final boolean isPolling(Activity activity) {
        // The result comes from PollingUtil.showSettingGuidesIfNeeded(activity), not from any
        // polling state.
        return PollingUtil.showSettingGuidesIfNeeded(activity);
    }

    @Override
    public final boolean isPollingNormal() {
        return PollingUtil.isVolumeAndPollingNormal();
    }

    @Override
    public final boolean isPollingPaused() {
        // The answer follows PollingUtil.isSettingGuidesClear() rather than a separate paused
        // flag.
        return PollingUtil.isSettingGuidesClear();
    }

    /**
     * Reads PollingConfig, whereas getPollingMode reads PollingSettings.getLoopInterval; the two
     * values come from separate sources.
     */
    @Override
    public final int getPollingInterval() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eec5137c37bd515c1650592aa60282a5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "eec5137c37bd515c1650592aa60282a5")).intValue();
        } else {
            return PollingConfig.getPollingInterval();
        }
    }

    @Override
    public final int getPollingMode() {
        return PollingSettings.getLoopInterval();
    }

    @Override
    public final void sendPollingSignal(String source, Context context, int type) {
        Object[] args = {source, context, new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "070d776be578f5c6f57e917eb3cfb61f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "070d776be578f5c6f57e917eb3cfb61f");
        } else {
            PollingSignalApi.handlePollingSignal(source, context, type);
        }
    }

    @Override
    public final boolean isNetworkError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5dd03c97671fc646b97c80e661f5be49", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "5dd03c97671fc646b97c80e661f5be49")).booleanValue();
        } else {
            // Reflects NewOrderListener.isPollingFailed() alone; connectivity itself is not
            // checked.
            return NewOrderListener.isPollingFailed();
        }
    }

    @Override
    public final void logPollingAction(IPolling.Action action, String value, String detail, String extra) {
        PollingLogStats.record(action, value, detail, extra);
    }

    @Override
    public final void savePollingStatus() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3329e917f7cf55fcd3a470deb1ca1103", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3329e917f7cf55fcd3a470deb1ca1103");
        } else {
            // Saves a newly constructed PollingStatus, so all four counters written are 0.
            SpManager.getInstance().save(new PollingStatus());
        }
    }

    @Override
    public final boolean isNotifyEnabled(Context context) {
        // The context argument is ignored; the application context from AppEnv is always used.
        return PollingUtil.isNotificationEnabled(AppEnv.getAppContext());
    }

    @Override
    public final boolean isPollingRunning() {
        // Judged by PollingUtil.isVolumeNormal() alone.
        return PollingUtil.isVolumeNormal();
    }

    @Override
    public final String getTransparentActivityName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fe1ddcf24c35800e1d4e51a091960e8b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "fe1ddcf24c35800e1d4e51a091960e8b");
        } else {
            // Fully qualified class name, usable for an explicit component Intent; renaming or
            // moving TransparentActivity changes this value.
            return TransparentActivity.class.getName();
        }
    }

    /**
     * Uses the AppEnv application context, not one supplied by the caller.
     */
    @Override
    public final void stopPolling() {
        // Same polling id 1 that startPollingService starts.
        KeepAliveManager.stopPolling(AppEnv.getAppContext(), 1);
    }
}
