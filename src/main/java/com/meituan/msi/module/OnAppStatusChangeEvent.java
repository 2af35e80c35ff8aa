/*
 * Turns app foreground and background switches into "onAppStatusChange" broadcast events for one
 * subscriber. subscribe builds an ActivitySwitchCallbacks that reports 0 on foreground and 1 on
 * background, then registers it with the application. destroy unregisters the object stored in the
 * field, so it has to follow subscribe on the same instance. Each report is wrapped in an
 * AppStatus inside a common-type BroadcastEvent and sent to the dispatcher passed to subscribe. A
 * feature switch decides whether it is sent directly or handed to the main-thread poster.
 */
package com.meituan.msi.module;

import android.app.Application;
import android.content.Context;

import com.meituan.android.aurora.ActivitySwitchCallbacks;
import com.meituan.android.aurora.AuroraApplication;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.appstatus.AppStatus;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.msi.util.MainThreadPoster;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OnAppStatusChangeEvent implements ApiModule {

    /**
     * Kept so destroy can unregister exactly the callbacks object that subscribe registered.
     */
    public ActivitySwitchCallbacks activitySwitchCallbacks;
    public static final String EVENT_NAME = "onAppStatusChange";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3726940124897385427L);
    }

    /**
     * @param eventDispatcher 订阅者回调，当onAppStatusChange触发时会回调
     */
    @Override
    public final void subscribe(Context context, EventDispatcher eventDispatcher) {
        activitySwitchCallbacks = new ActivitySwitchCallbacks() {
            @Override
            public final void onForeground() {
                notifyAppStatus(eventDispatcher, 0);
            }

            @Override
            public final void onBackground() {
                notifyAppStatus(eventDispatcher, 1);
            }
        };
        Application app = AuroraApplication.getInstance();
        // If there is no application instance, nothing is registered and no status events reach
        // the dispatcher.
        if (app != null) {
            app.registerActivityLifecycleCallbacks(activitySwitchCallbacks);
        }
    }

    @Override
    public final void destroy(Context context) {
        Application app = AuroraApplication.getInstance();
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(activitySwitchCallbacks);
        }
    }

    /**
     * Incoming broadcasts are ignored; this module only emits events.
     */
    @Override
    public final void handle(MsiCallback callback) {

    }

    /**
     * Builds and sends one status event. When a patch redirect supports this method, the call goes
     * to it and the normal body is skipped.
     */
    private void notifyAppStatus(EventDispatcher eventDispatcher, int appStatus) {
        Object[] args = {eventDispatcher, new Integer(appStatus)};
        ChangeQuickRedirect changeQuickRedirect = OnAppStatusChangeEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1688641ec57863dd66d1cc487d76f278",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1688641ec57863dd66d1cc487d76f278");
            return;
        }
        AppStatus data = new AppStatus();
        data.appStatus = appStatus;
        final BroadcastEvent broadcastEvent = new BroadcastEvent(EVENT_NAME, null, data);
        broadcastEvent.setEventType(EventType.COMMON_EVENT);
        // With the switch on, dispatch is handed to MainThreadPoster; with it off, listeners run
        // synchronously inside the lifecycle callback.
        if (FeatureSwitch.isEnabled("1248200_92489263_appStatusChange")) {
            MainThreadPoster.Poster.post(new Runnable() {
                @Override
                public final void run() {
                    eventDispatcher.dispatch(broadcastEvent);
                }
            });
        } else {
            eventDispatcher.dispatch(broadcastEvent);
        }

    }

}
