/*
 * Decides the auto-accept mode from AutoAcceptHelper checks, tells every registered
 * AutoAcceptCallback the result, and then acts on it. In always-on mode it starts a background
 * task that reloads stored orders and queues them for printing, then broadcasts a keep-screen
 * intent; any other mode broadcasts a release-screen intent. Last, it pushes a resolved status,
 * the area visibility and the print queue's primary task count to Flutter through broadcasts. The
 * single shared instance holds the mode and the listener list.
 */
package com.sankuai.wme.order.auto;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.common.accept.LaterPrintOrderManager;
import com.sankuai.wme.order.plugins.OrderInternalFlutterPlugin;
import com.sankuai.wme.orderapi.autoaccept.AutoAcceptCallback;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单打印的 Manager，负责协调整理，打印界面的协调
 */
public class AutoAcceptManager {

    /**
     * 接单模式
     */
    public static final int MODE_ALWAYS = 0;
    /**
     * Chosen only for a self-service POI.
     */
    public static final int MODE_TIMED = 1;
    /**
     * Also the starting value of mode, kept until updateAcceptMode first runs.
     */
    public static final int MODE_OFF = 2;

    public static final String TAG = AutoAcceptManager.class.getSimpleName();

    // Singleton
    public static volatile AutoAcceptManager instance;
    /**
     * Duplicates are allowed, so a callback added twice is notified twice; removeListener drops
     * only its first occurrence.
     */
    public List<AutoAcceptCallback> autoAcceptListeners = new ArrayList<>();

    public int mode = MODE_OFF;

    public static AutoAcceptManager getInstance() {
        // Double-check
        if (instance == null) {
            // The lock is taken only while instance is still null; the second check stops two
            // threads that both saw null from each creating one, and volatile makes the finished
            // object visible to other threads.
            synchronized (AutoAcceptManager.class) {
                if (instance == null) {
                    instance = new AutoAcceptManager();
                }
            }
        }
        return instance;
    }

    /**
     * 1. 计算出当前是否允许接单，然后设定值
     * 2. 如果是，则读取本地保存的订单进行打印，并保持屏幕常亮；否则释放屏幕
     * 3. 将接单状态、区域可见性和未打印订单数同步给 Flutter
     */
    public final void updateAcceptMode() {
        // This check comes first, so a self-service POI gets MODE_TIMED even when every switch is
        // on and auto-accept is allowed.
        if (AutoAcceptHelper.isSelfServicePoi()) {
            mode = MODE_TIMED;
        } else if (AutoAcceptHelper.isAllSwitchesOn() && AutoAcceptHelper.isAutoAcceptAllowed()) {
            // Both must hold; for example, all switches on but auto-accept not allowed falls
            // through to MODE_OFF.
            mode = MODE_ALWAYS;
        } else {
            mode = MODE_OFF;
        }

        // 通知监听者
        if (this.autoAcceptListeners != null) {
            // Listeners are called on the caller's thread with the new mode before any print task
            // starts.
            for (int i = 0; i < this.autoAcceptListeners.size(); i++) {
                this.autoAcceptListeners.get(i).onAutoAccept(mode);
            }
        }

        // 查询是否有需要打印的订单
        if (mode == MODE_ALWAYS) {
            // 存下来的订单
            if (OrderGrayManager.getInstance().isNotRetail()) {
                // Non-retail shops reload unfinished orders from the common order table; others
                // reload ended orders. Both tasks run on the ORDER thread type, so this method
                // returns before any order is queued.
                printOrdersFromDb();
            } else {
                printOrders();
            }
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_keep_screen"));
        } else {
            // MODE_TIMED also lands here, so only MODE_ALWAYS keeps the screen on.
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_release_screen"));
        }


        // The status comes from the Flutter plugin's own resolution rather than from the mode
        // field, and is stored in LaterPrintOrderManager before it is broadcast.
        final int status = OrderInternalFlutterPlugin.resolveAutoAcceptMode();
        LaterPrintOrderManager.getInstance().setPrintStatus(status);

        BroadcastUtil.sendIntBroadcast("waimai_e_flutter_order/autoAcceptStatusChanged", status);

        // Visible when all switches are on or the POI is self-service, so the area still shows
        // when mode is MODE_OFF only because auto-accept is not allowed.
        BroadcastUtil.sendBooleanBroadcast("waimai_e_flutter_order/autoAcceptAreaVisibleChanged",
                                           AutoAcceptHelper.isAllSwitchesOn() || AutoAcceptHelper.isSelfServicePoi());

        // Read right away, so orders that the just-started print task has not yet queued are not
        // counted.
        BroadcastUtil.sendIntBroadcast("waimai_e_flutter_order/unPrintOrderCountChanged",
                                       PrintQueue.getInstance().getPrimaryTaskCount());


        Log.e(TAG, "updateCurrentAcceptMode: ");
    }


    private void printOrders() {
        final PrintAcceptedOrdersTask task = new PrintAcceptedOrdersTask(this);
        task.execute(ThreadManager.ThreadType.ORDER);
    }

    private void printOrdersFromDb() {
        final PrintDbOrdersTask task = new PrintDbOrdersTask(this);
        task.execute(ThreadManager.ThreadType.ORDER);
    }

    public final void addListener(AutoAcceptCallback autoAcceptCallback) {
        this.autoAcceptListeners.add(autoAcceptCallback);
    }

    public final void removeListener(AutoAcceptCallback autoAcceptCallback) {
        this.autoAcceptListeners.remove(autoAcceptCallback);
    }

    private int getMode() {
        return mode;
    }

}
