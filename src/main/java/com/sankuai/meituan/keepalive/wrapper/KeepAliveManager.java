/*
 * Static front over the core keep-alive singleton in the parent package: init hands every setting
 * to that singleton's init4, and the private getters read its fields back. Polling calls go to
 * PollingJobManager and notification checks go to KeepAliveNotificationUtil. Each IM method first
 * reads the stored ImConfig and returns at once when it is null, so IM stays off unless an
 * ImConfig was given at init; otherwise it calls the IMData singleton.
 */
package com.sankuai.meituan.keepalive.wrapper;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.KeepAliveNotificationUtil;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.meituan.keepalive.polling.PollingJobManager;
import com.sankuai.xm.IMData;
import com.sankuai.xm.coredata.bean.DataMessage;

public final class KeepAliveManager {
    static {
        Paladin.record(5968972559197256784L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param context
     * @param id
     */
    private static void init(Context context, int id, KeepAliveSettings config, KeepAliveLogger logger, KeepAliveLocator processor, ImConfig imConfig, SharkPushConfig sharkPushConfig) {
        // Every argument goes to init4 as given; the getters below read config, logger, processor
        // and imConfig from the same singleton.
        com.sankuai.meituan.keepalive.KeepAliveManager.getInstance().init4(context, id, config, logger, processor, imConfig, sharkPushConfig);
    }

    /**
     * @param context
     * @param settings       设置必要参数
     * @param logger
     * @param locator
     * @param imConfig       xm setting
     * @param sharkPushConfig sharkpush setting
     */
    public static void init(Context context, KeepAliveSettings settings, KeepAliveLogger logger, KeepAliveLocator locator, ImConfig imConfig, SharkPushConfig sharkPushConfig) {
        // The public entry always passes 0 as the id.
        init(context, 0, settings, logger, locator, imConfig, sharkPushConfig);
    }

    public static KeepAliveLocator getLocatorHolder() {
        return com.sankuai.meituan.keepalive.KeepAliveManager.getInstance().processor;
    }

    private static KeepAliveSettings getSettings() {
        return com.sankuai.meituan.keepalive.KeepAliveManager.getInstance().config;
    }

    private static KeepAliveLogger getTracker() {
        return com.sankuai.meituan.keepalive.KeepAliveManager.getInstance().logger;
    }

    /**
     * 开始轮询任务
     *
     * @param context
     * @param id
     * @param interval 任务周期间隔， unit: ms
     */
    public static void startPolling(Context context, int id, long interval) {
        PollingJobManager.startJob(context, id, interval);
    }

    /**
     * 开始轮询任务, with the interval of the order polling settings (seconds, converted to ms).
     */
    public static void startPollingWithId(Context context, int id) {
        // The polling setting is multiplied by 1000 before use, so a setting of 30 gives
        // startPolling 30000 ms.
        startPolling(context, id, OrderApi.getPolling().getPollingInterval() * 1000);
    }

    public static void closePolling(Context context) {
        // Takes no id and calls stopAllJobs, unlike stopPolling, which stops a single id.
        PollingJobManager.stopAllJobs(context);
    }

    public static void configureActivity(Activity activity, int id) {
        // Only forwards the activity and id to the notification permission request.
        KeepAliveNotificationUtil.requestPermission(activity, id);
    }

    /**
     * 返回后台活动状态
     *
     * @param context
     * @return true 活动 or false 关闭
     */
    public static boolean isKeepAliveActive(Context context) {
        // Keep-alive counts as active exactly when the notification listener reports itself
        // enabled.
        return KeepAliveNotificationUtil.isListenerEnabled(context);
    }

    /**
     * 停止指定id的轮询任务
     */
    public static void stopPolling(Context context, int id) {
        PollingJobManager.stopJob(context, id);
    }

    ///////////////////////////////注意：以下为xm功能////////////////////////////////

    private static ImConfig getImConfig() {
        return com.sankuai.meituan.keepalive.KeepAliveManager.getInstance().imConfig;
    }

    /**
     * 将接口暴露给用户
     * @param uid
     * @param token
     */
    public static void connectIm(String uid, String token) {
        // Without an ImConfig the call returns silently; uid and token are not checked here and go
        // straight to IMData.connect.
        if (getImConfig() == null) {
            return;
        }
        com.sankuai.meituan.keepalive.KeepAliveManager.getInstance();
        IMData.getInstance().connect(uid,token);
    }

    /**
     * 将接口暴露给用户
     */
    public static void disconnectIm() {
        // Same guard as connectIm: disconnecting with no ImConfig has no effect.
        if (getImConfig() == null) {
            return;
        }
        com.sankuai.meituan.keepalive.KeepAliveManager.getInstance();
        IMData.getInstance().disconnect();
    }

    private static void sendMessage(DataMessage dataMessage) {
        // With no ImConfig the message is dropped without error; otherwise it is passed unchanged
        // to sendDataMessage.
        if (getImConfig() == null) {
            return;
        }
        com.sankuai.meituan.keepalive.KeepAliveManager.getInstance();
        IMData.getInstance().sendDataMessage(dataMessage);
    }

    private static void sendMessageAck(DataMessage dataMessage) {
        // Acknowledgements follow the same rule: skipped without an ImConfig, otherwise sent
        // through sendDataMessageAck.
        if (getImConfig() == null) {
            return;
        }
        com.sankuai.meituan.keepalive.KeepAliveManager.getInstance();
        IMData.getInstance().sendDataMessageAck(dataMessage);
    }
}
