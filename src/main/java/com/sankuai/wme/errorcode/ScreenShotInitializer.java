/*
 * Starts and stops screenshot watching and, on each reported screenshot, passes an id to
 * AppLogger.sendTodayLogs. init hands ScreenShotManager a dispatcher whose listener moves the work
 * to an IO thread. That thread joins the push token, session id and poi id into the id. release
 * asks the manager to drop its content observer.
 */
package com.sankuai.wme.errorcode;

import android.app.Application;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.errorcode.screenshot.ScreenShotDispatcher;
import com.sankuai.wme.errorcode.screenshot.ScreenShotListener;
import com.sankuai.wme.errorcode.screenshot.ScreenShotManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public final class ScreenShotInitializer {
    public static final String TAG = "ScreenShotTask";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6262022444202033392L);
    }

    /**
     * Guards init against running twice. It is set once initialize returns, which is before the
     * background registration finishes, and release never clears it, so init after release returns
     * early.
     */
    public static boolean mHasInit = false;

    public static void init() {
        AppLogger.logInfo(TAG, " init() mHasInit: " + mHasInit);
        if (mHasInit) {
            return;
        }
        ScreenShotManager.getInstance().initialize(AppEnv.getApplication(), new ScreenShotDispatcher.Builder()
                .getListener(new ScreenShotListener() {
                    @Override
                    public void onScreenShotSuccess(String activity) {
                        AppLogger.logInfo(TAG, "onScreenShotSuccess: " + activity);
                        // The token lookup and log call run on the IO pool rather than on the
                        // thread that reported the screenshot.
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                            @Override
                            public void run() {
                                String poiId = UserCenter2.getPoiId();
                                // Parts are joined by dashes, and a null poi id becomes empty, so
                                // token t and session s give t-s-.
                                String uuid = Push.getToken(AppEnv.getApplication()) + "-"
                                        + DeviceInfo2.getSessionId() + "-"
                                        + (poiId == null ? "" : poiId);
                                AppLogger.logInfo(TAG, "uuid :" + uuid);
                                AppLogger.sendTodayLogs(uuid);
                            }
                        });
                    }
                })
                .build());
        mHasInit = true;
    }


    public static void release() {
        // Nothing to undo when init never ran.
        if (!mHasInit) {
            return;
        }
        Application application = AppEnv.getApplication();
        // Also cancels a registration that initialize queued but has not yet carried out.
        ScreenShotManager.getInstance().unregisterObserver(application);
    }
}
