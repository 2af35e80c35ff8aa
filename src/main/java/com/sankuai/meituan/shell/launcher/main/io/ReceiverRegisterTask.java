/*
 * Background launch task that registers app-wide broadcast receivers at startup: Bluetooth state
 * and connection events, two order reminder actions, power plug events, and then the order
 * compensation receiver. In debug mode it first logs an APP_START polling record. Each
 * registration uses AppEnv.getApplication() rather than the Application argument.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.product.PowerConnectedReceiver;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.order.CompensationSignHelper;
import com.sankuai.wme.order.find.pre.PreOrderBroadcastReceiver;
import com.sankuai.wme.order.today.partrefund.AdvanceOrderPromptReceiver;
import com.sankuai.wme.polling.log.PollingLogStats;
import com.sankuai.wme.printer.bt.MyBtReceiver;

public final class ReceiverRegisterTask extends BackgroundLaunchTask {
    static {
        Paladin.record(7157982873889605147L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public ReceiverRegisterTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        if (AppEnv.isDebugMode()) {
            // The timestamp is whole seconds since boot, from integer division of elapsedRealtime;
            // for example 125,900 ms gives "125". The last two arguments are passed as null.
            PollingLogStats.record(IPolling.Action.APP_START, String.valueOf(SystemClock.elapsedRealtime() / 1000), null, null);
        }
        // The four receivers in registerReceivers are registered before the compensation receiver.
        registerReceivers(AppEnv.getApplication());
        //订单补偿
        CompensationSignHelper.registerCompensationReceiver(AppEnv.getApplication());
    }

    private void registerReceivers(Context context) {
        IntentFilter filter = new IntentFilter();
        // One filter covers adapter state changes plus device ACL connect and disconnect, so a
        // single MyBtReceiver handles all three.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(new MyBtReceiver(), filter);
        //预约单提醒
        IntentFilter advanceOrderRemindFilter = new IntentFilter();
        // Custom action strings must match exactly what the senders broadcast, or the receiver
        // never fires.
        advanceOrderRemindFilter.addAction("android.intent.action.com.sankuai.meituan.meituanwaimaibusiness.remind_advance_order");
        context.registerReceiver(new AdvanceOrderPromptReceiver(), advanceOrderRemindFilter);

        //受邀提前接单，确认提醒消失
        IntentFilter preOrderConfirmFilter = new IntentFilter();
        preOrderConfirmFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");
        context.registerReceiver(new PreOrderBroadcastReceiver(), preOrderConfirmFilter);
        //注册电源的广播
        IntentFilter powerFilter = new IntentFilter();
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Each call to registerReceivers registers fresh receiver instances, so calling it again
        // adds a second set.
        context.registerReceiver(new PowerConnectedReceiver(), powerFilter);
    }
}
