/*
 * Starts keep-alive polling based on two stored battery switches, whether the app is in the
 * foreground, and the current PoiInfo status, and checks again when PoiManager reports changed POI
 * info. getInstance builds the shared instance, and its constructor registers the change listener.
 * The listener may call judgePolling, ask BatteryHandlerChain to process keep-alive, or clear the
 * stored bg_time_status flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.waimaib.account.PoiInfoChangeListener;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.KeepAliveUtils2;
import com.sankuai.wme.utils.battery.handler.BatteryHandlerChain;

public class PollingJudge {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4584054195724022539L);
    }

    public static final String TAG = "PollingJudge";

    public static PollingJudge INSTANCE;

    public static PollingJudge getInstance() {
        Object[] objArr = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "34ec730e5ab5ffb529c652412ce74338", 4611686018427387904L)) {
            return (PollingJudge) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "34ec730e5ab5ffb529c652412ce74338");
        }
        // The outer check skips the lock once INSTANCE is set. The inner check stops a thread that
        // waited on the lock from building a second instance.
        if (INSTANCE == null) {
            synchronized (PollingJudge.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PollingJudge();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Each construction adds a new listener to PoiManager, and getInstance constructs only while
     * INSTANCE is null.
     */
    public PollingJudge() {
        PoiManager.getInstance().addListener(new PoiInfoChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPoiInfoChanged(PoiInfo oldInfo, PoiInfo newInfo) {
                AppLogger.logInfo(TAG, "onPoiInfoChanged");
                // The checks below are independent, so one callback can trigger several of them.
                // For example, a first PoiInfo (oldInfo null) with status 2 that arrives while the
                // app is in the background both calls judgePolling and processes keep-alive.
                if (newInfo != null && newInfo.status != 1L && !AppUtil.isForeground()) {
                    judgePolling("status change on background");
                }
                if (oldInfo == null && newInfo != null) {
                    BatteryHandlerChain.getInstance().processKeepAlive("poi  changed");
                }
                if (oldInfo != null && newInfo != null && (oldInfo.status != newInfo.status || newInfo.subStatus != oldInfo.subStatus)) {
                    BatteryHandlerChain.getInstance().processKeepAlive("poi status changed");
                }
                // This check uses ActivityStackTracker rather than AppUtil.isForeground, and the
                // flag is reset only for status 3 or subStatus 4.
                if (!ActivityStackTracker.hasForegroundActivity()) {
                    if (newInfo != null && (newInfo.status == 3 || newInfo.subStatus == 4)) {
                        AppLogger.logInfo(TAG, "reset bg_time_status");
                        SpManager.getInstance().putBoolean("bg_time_status", false);
                    }
                }
            }
        });
    }


    /**
     * The method is synchronized on the instance, so calls from the listener and from other
     * callers run one after another.
     */
    public final synchronized void judgePolling(String type) {
        Object[] objArr = new Object[]{
                type
        };
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0541f6ba8b05b68d1f77792b459071e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0541f6ba8b05b68d1f77792b459071e1");
            return;
        }
        AppLogger.logInfo(TAG, "JugePolling() called with: type = [" + type + "]");
        if (KeepAliveUtils2.isKeepAliveEnabled()) {
            AppLogger.logInfo(TAG, "keepAliveEnable");
            return;
        }
        // Both switches read as false when they have never been stored.
        boolean background_close = SpManager.getInstance().getBoolean("battery_status_close", false);
        boolean background_bg_close = SpManager.getInstance().getBoolean("battery_bg_close", false);

        // 两个开关都没开时不处理
        if (!background_bg_close && !background_close) {
            return;
        }
        // In the foreground, either switch is enough to start MainActivity polling, and the POI
        // status is not checked.
        if (AppUtil.isForeground()) {
            AppLogger.logInfo(TAG, "isForeground start  keepalive by  battery_bg_close");
            MainActivity.startPolling();
        } else {
            // The two background checks are separate. With both switches on and a POI status other
            // than 1, startPollingWithId(..., 1) runs twice. With only battery_status_close on and
            // no PoiInfo yet, nothing starts.
            if (background_bg_close) {
                AppLogger.logInfo(TAG, "backGround stop keepalive by  battery_bg_close");
                KeepAliveManager.startPollingWithId(AppEnv.getAppContext().getApplicationContext(), 1);
            }
            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            if (background_close && info != null && info.status != 1L) {
                AppLogger.logInfo(TAG, "backGround stop keepalive by  battery_status_close");
                KeepAliveManager.startPollingWithId(AppEnv.getAppContext().getApplicationContext(), 1);
            }
        }
    }


}
