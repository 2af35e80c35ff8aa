/*
 * Keeps a bluetooth printer and a group-print printer reconnecting by posting delayed messages to
 * a main-looper Handler, each of which triggers one connectPrinter attempt when it fires. init
 * creates the Handler, schedules the first round and registers statusReceiver for local connect
 * and disconnect broadcasts. A disconnect broadcast schedules again, and a connect broadcast
 * cancels the matching pending message and clears that printer's manual-disconnect flag. The delay
 * is read from SpManager each time a message is scheduled. A persisted manual-disconnect flag
 * stops bluetooth scheduling, and GroupPrintUtil's flag stops group scheduling.
 */
package com.sankuai.wme.printer.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.printer.group.GroupPrintQueue;
import com.sankuai.wme.printer.group.GroupPrintUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

/**
 * 打印机重连管理类
 * <p>
 * 通过 Handler 延时消息尝试重连蓝牙打印机和集单打印机，
 * 重连间隔从 SpManager 的 printerReconnectInterval 读取（默认 5 分钟）。
 * 收到连接成功广播 → 清除对应打印机的重连消息；收到断开广播 → 重新安排重连。
 */
public final class PrinterConnectManager {
    public static final String TAG = "PrinterConnectPolling";
    /**
     * 5 * 60 * 1000 = 300000 ms, used whenever "printerReconnectInterval" has no stored value.
     */
    public static final long DEFAULT_RECONNECT_INTERVAL = 5 * 60 * 1000;

    public Handler handler;
    /**
     * Shared by both schedulers, and each overwrites it from SpManager just before posting, so
     * both message types wait the same delay.
     */
    public long reconnectInterval = DEFAULT_RECONNECT_INTERVAL;

    /**
     * MSG_CONNECT and MSG_GROUP_POLL are the only codes handleMessage acts on; any other code is
     * ignored.
     */
    public static final int MSG_CONNECT = 1;
    public static final int MSG_GROUP_POLL = 2;

    public static final String KEY_ENABLE_BLUETOOTH_NEW_CONNECT = "key_enable_bluetooth_new_connect";

    /**
     * The holder class is loaded on the first getInstance call, so the singleton is created lazily
     * under the JVM's class-initialisation locking.
     */
    private static final class InstanceHolder {
        public static final PrinterConnectManager INSTANCE = new PrinterConnectManager();
    }

    public static PrinterConnectManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The Handler is created before startPolling posts to it, and only then does the receiver
     * start listening for status changes.
     */
    public final void init(Context context) {
        AppLogger.logInfo(TAG, "init");
        ensureHandler();
        startPolling();
        registerStatusReceiver(context);
    }

    private void ensureHandler() {
        if (handler == null) {
            // Bound to the main looper, so tryConnect and checkGroupPrinter run on the main thread
            // whichever thread posted the message.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public final void handleMessage(Message msg) {
                    if (msg.what == MSG_CONNECT) {
                        tryConnect();
                    } else if (msg.what == MSG_GROUP_POLL) {
                        checkGroupPrinter();
                    }
                }
            };
        }
    }

    private void registerStatusReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected");
        LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver, filter);
    }

    /**
     * Runs once per posted message and posts nothing itself, so a further attempt needs another
     * startPolling call from init or a disconnect broadcast.
     */
    private void tryConnect() {
        AppLogger.logInfo(TAG, "tryConnect " + OrderApi.getPrint().isPrinterConnected());
        if (OrderApi.getPrint().isPrinterConnected()) {
            // 已连接，移除待处理的重连消息
            if (handler != null) {
                handler.removeMessages(MSG_CONNECT);
            }
            return;
        }
        // 未连接，尝试连接
        OrderApi.getPrint().connectPrinter();
    }

    private void checkGroupPrinter() {
        // 集单门店且队列非空 → 重连
        if (PoiLicenseHelper.isGroupPoi() && !GroupPrintQueue.getInstance().isEmpty()) {
            OrderApi.getPrint().connectPrinter();
            return;
        }
        // Reached when no group reconnect is needed; any MSG_GROUP_POLL still queued is dropped.
        if (handler != null) {
            handler.removeMessages(MSG_GROUP_POLL);
        }
    }

    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLogger.logInfo(TAG, "onReceive " + action);
            if (action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected")) {
                // Clearing the persisted flag lets a later disconnect broadcast reschedule, since
                // scheduleBluetoothPolling would otherwise return early.
                setManualDisconnectStatus(false);
                // This clears only the pending bluetooth reconnect message.
                if (handler != null) {
                    handler.removeMessages(MSG_CONNECT);
                }
            } else if (action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected")) {
                GroupPrintUtil.setManualDisconnect(false);
                if (handler != null) {
                    handler.removeMessages(MSG_GROUP_POLL);
                }
            } else if (action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect")
                    || action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect")) {
                // Either disconnect action restarts the bluetooth schedule, and the group schedule
                // too for a group store.
                startPolling();
            }
        }
    };

    private void startPolling() {
        scheduleBluetoothPolling();
        if (PoiLicenseHelper.isGroupPoi()) {
            scheduleGroupPolling();
        }
    }

    private void scheduleBluetoothPolling() {
        // A true flag means no MSG_CONNECT is posted, and any already pending one stays queued.
        boolean manualDisconnectStatus = isManualDisconnect();
        AppLogger.logInfo(TAG, "start getManualDisconnectStatus " + manualDisconnectStatus);
        if (manualDisconnectStatus) {
            return;
        }
        ensureHandler();
        // Removing before sending keeps at most one MSG_CONNECT pending; repeated disconnects
        // restart the delay instead of stacking attempts.
        handler.removeMessages(MSG_CONNECT);
        reconnectInterval = SpManager.getInstance().getLong("printerReconnectInterval", DEFAULT_RECONNECT_INTERVAL);
        SpManager.getInstance().getBoolean(KEY_ENABLE_BLUETOOTH_NEW_CONNECT, false);
        handler.sendEmptyMessageDelayed(MSG_CONNECT, reconnectInterval);
    }

    private void scheduleGroupPolling() {
        boolean groupPrintManualDisconnectStatus = GroupPrintUtil.isManualDisconnect();
        AppLogger.logInfo(TAG, "start groupPrintManualDisconnectStatus " + groupPrintManualDisconnectStatus);
        if (groupPrintManualDisconnectStatus) {
            return;
        }
        // 队列非空时安排一次集单重连检查
        if (!GroupPrintQueue.getInstance().isEmpty()) {
            ensureHandler();
            handler.removeMessages(MSG_GROUP_POLL);
            reconnectInterval = SpManager.getInstance().getLong("printerReconnectInterval", DEFAULT_RECONNECT_INTERVAL);
            handler.sendEmptyMessageDelayed(MSG_GROUP_POLL, reconnectInterval);
        }
    }

    /**
     * Stored through SpManager under "printerManualDisconnect", the same key isManualDisconnect
     * reads, default false.
     */
    public final void setManualDisconnectStatus(boolean status) {
        AppLogger.logInfo(TAG, "setManualDisconnectStatus " + status);
        SpManager.getInstance().putBoolean("printerManualDisconnect", status);
    }

    public final boolean isManualDisconnect() {
        return SpManager.getInstance().getBoolean("printerManualDisconnect", false);
    }
}
