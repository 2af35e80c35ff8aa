/*
 * Background launch task that turns two time values into a duration, keeps a short history of it
 * and reports it, then opens a Pike sync channel for order-page demotion messages. runTask
 * subtracts AppApplication.lastBgtime from the stored keep_alive_total_time, appends the result in
 * whole minutes to the comma list under keepalive, and sends it to Babel with battery and ring
 * settings. It then calls KeepAliveSdkUtil.init() and, according to the enablePikeSyncV2 flag,
 * starts one of two Pike clients, each wired to its own receiver and sync callback from this
 * package.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.sdk.KeepAliveSdkUtil;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.KeepAliveUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class KeepAliveTask extends BackgroundLaunchTask {
    public static final String TAG = "KeepAliveAsyncTask";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9076560661154462564L);
    }

    public KeepAliveTask(String str) {
        super(str);
    }

    /**
     * The patch check guards only the duration block; KeepAliveSdkUtil.init() and the sync start
     * below run on both paths.
     */
    @Override
    public final void runTask(Application application) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = KeepAliveTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0e880c75a3688276d0af9805524b9458", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0e880c75a3688276d0af9805524b9458");
        } else {
            long totalTime = SpManager.clearObservers().getLong("keep_alive_total_time", 0L);
            // Divided by 60000 below as milliseconds: 1,000,000 stored and 820,000 in lastBgtime
            // give 180,000, which is 3 minutes.
            long lastBgtime = totalTime - AppApplication.lastBgtime;
            // The history is updated only when AppApplication.lastBgStatus is false and
            // poi_status_keepalive_enable, which defaults to true, is set.
            if (!AppApplication.lastBgStatus && SpManager.clearObservers().getBoolean("poi_status_keepalive_enable", true)) {
                try {
                    String stored = SpManager.clearObservers().getString("keepalive", "");
                    AppLogger.logInfo("KeepAliveAsyncTask", "numbers  before " + stored);
                    // An empty store needs its own branch, because splitting an empty string
                    // yields one empty element.
                    List asList = stored.isEmpty() ? new ArrayList() : new ArrayList(Arrays.asList(stored.split(",")));
                    // Integer division drops partial minutes, and a negative or sub-minute
                    // difference is recorded as 0; for example, -120,000 gives -2, which is stored
                    // as 0.
                    asList.add(String.valueOf(lastBgtime / 60000 > 0 ? lastBgtime / 60000 : 0L));
                    // Oldest entries are dropped from the front until the list fits
                    // poi_status_keepalive_number (default 3). For example, stored 5,7,2 plus a
                    // new 3 becomes 7,2,3. A limit of 0 stores an empty string.
                    while (asList.size() > SpManager.clearObservers().getInt("poi_status_keepalive_number", 3)) {
                        AppLogger.logInfo("KeepAliveAsyncTask", "numbers  remove " + ((String) asList.remove(0)));
                    }
                    String str = "";
                    for (int i = 0; i < asList.size(); i++) {
                        str = str + ((String) asList.get(i)).toString();
                        if (i != asList.size() - 1) {
                            str = str + ",";
                        }
                    }
                    SpManager.clearObservers().putString("keepalive", str);
                    AppLogger.logInfo("KeepAliveAsyncTask", "numbers  after " + str);
                } catch (Exception e) {
                    // A failure here skips only the history update; the report and the sync start
                    // below still run.
                    e.printStackTrace();
                }
            }
            // This log line uses the unclamped value, so it can be negative.
            AppLogger.logInfo("KeepAliveAsyncTask", "\u540e\u53f0\u4fdd\u6d3b\u65f6\u957f  " + (lastBgtime / 60000));
            // The report is sent only when both time values are non-zero.
            if (totalTime != 0 && AppApplication.lastBgtime != 0) {
                HashMap hashMap = new HashMap();
                hashMap.put("keepalive", KeepAliveUtils2.isKeepAliveEnabled() ? "\u5f00" : "\u5173");
                // A non-positive difference is labelled lessInterval, and a positive one unknown.
                hashMap.put("killType", lastBgtime > 0 ? "unknown" : "lessInterval");
                hashMap.put("Interval", Long.valueOf(SpManager.clearObservers().getLong("keep_alive_interval", 0L)));
                hashMap.put("exitReason", "unknown");
                hashMap.put("battery_nitification", Boolean.valueOf(SpManager.clearObservers().getBoolean("battery_nitification", false)));
                hashMap.put("battery_wakeup", Boolean.valueOf(SpManager.clearObservers().getBoolean("battery_wakeup", false)));
                hashMap.put("battery_bg_close", Boolean.valueOf(SpManager.clearObservers().getBoolean("battery_bg_close", false)));
                hashMap.put("battery_status_close", Boolean.valueOf(SpManager.clearObservers().getBoolean("battery_status_close", false)));
                hashMap.put("ring_nodisturbing_setting", StorageUtil.getSharedValue(AppEnv.getAppContext(), "ring_nodisturbing_setting"));
                hashMap.put("ring_nodisturbing", SpManager.clearObservers().getString("ring_nodisturbing", ""));
                Log.Builder tag = new Log.Builder("").tag("keep_alive_time");
                long minutes = 0L;
                // A difference up to one minute reports 0; above that it reports whole minutes, so
                // 150,000 gives 2. Exactly 60,000 reports 0 here, while the history records 1.
                if (lastBgtime > 60000) {
                    minutes = (lastBgtime / 1000) / 60;
                }
                Babel.log(tag.value(minutes).optional(hashMap).generalChannelStatus(true).build());
            }
        }
        // enablePikeSyncV2 defaults to false, so the topic sync is the default path.
        KeepAliveSdkUtil.init();
        if (SpManager.clearObservers().getBoolean("enablePikeSyncV2", false)) {
            startPushTopicSync();
        } else {
            startTopicSync();
        }
    }

    /**
     * This method has no flag of its own beyond enablePikeSyncV2, which the caller checks. The
     * receiver is handed this same client so that its rrpc replies go out on it.
     */
    private void startPushTopicSync() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = KeepAliveTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7e6b9ebf6cfbf1b55da596f2737639ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7e6b9ebf6cfbf1b55da596f2737639ad");
            return;
        }
        PikeClient newClient = PikeClient.newClient(AppEnv.getAppContext(), new PikeConfig.Builder().bzId("waimai_e_apigateway_pike").alias(DeviceInfo2.sessionId).build());
        newClient.setRrpcMessageReceiver(new DemotionPushReceiver(this, newClient));
        newClient.start();
        AppLogger.logDebug("KeepAliveAsyncTask", "start sync order_page_demotion_push_topic");
        newClient.beginSync("order_page_demotion_push_topic", new DemotionPushCallback(this));
    }

    /**
     * Unlike the push variant, this does nothing when enablePikeSync, which defaults to true, is
     * off.
     */
    private void startTopicSync() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = KeepAliveTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "83c8704f7aa822a7111463957fa10ed4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "83c8704f7aa822a7111463957fa10ed4");
        } else if (!SpManager.clearObservers().getBoolean("enablePikeSync", true)) {
        } else {
            PikeClient newClient = PikeClient.newClient(AppEnv.getAppContext(), new PikeConfig.Builder().bzId("waimai_e_apigateway_pike").alias(DeviceInfo2.sessionId).build());
            newClient.setRrpcMessageReceiver(new DemotionTopicReceiver(this, newClient));
            newClient.start();
            AppLogger.logDebug("KeepAliveAsyncTask", "start sync order_page_demotion_topic");
            newClient.beginSync("order_page_demotion_topic", new DemotionTopicCallback(this));
        }
    }
}
