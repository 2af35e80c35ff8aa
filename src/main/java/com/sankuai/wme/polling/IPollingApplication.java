/*
 * Connects the polling module to the application lifecycle through IApplication. attachBaseContext
 * stores the Application and the debug flag and stamps the static startTime, which all instances
 * share. addCustomConverter is the only other hook that has an effect: it registers OrderConverter
 * for Order on the shared Gson builder. The remaining callbacks do nothing, and getPriority
 * reports 0. registerBroadcastReceivers registers four receivers at runtime, each with its own
 * IntentFilter, on whatever Context it is given.
 */
package com.sankuai.wme.polling;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.product.PowerConnectedReceiver;
import com.sankuai.wme.common.IApplication;
import com.sankuai.wme.order.find.pre.PreOrderBroadcastReceiver;
import com.sankuai.wme.order.today.partrefund.AdvanceOrderPromptReceiver;
import com.sankuai.wme.orderapi.OrderConverter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.printer.bt.MyBtReceiver;

public class IPollingApplication implements IApplication {
    public static final String TAG = "IPollingApplication";
    public static ChangeQuickRedirect changeQuickRedirect;
    public Application application;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis at the latest attachBaseContext call;
     * the field is static, so an attach on any instance overwrites it.
     */
    public static long startTime;
    public boolean debuggable = false;

    static {
        Paladin.record(-6555421255806926805L);
    }

    @Override
    public void attachBaseContext(Application application, boolean debuggable, String processName) {
        this.debuggable = debuggable;
        this.application = application;

        startTime = System.currentTimeMillis();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void addCustomConverter(GsonBuilder builder) {
        // Gson instances built from this builder use OrderConverter for the Order type.
        builder.registerTypeAdapter(Order.class, new OrderConverter());
    }

    @Override
    public void onDropAllTables() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {

    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {

    }

    @Override
    public void onReceiveToken(Context context, String token) {

    }

    @Override
    public void onGetUUID(Context context, String uuid) {

    }

    /**
     * Each call creates new receiver instances and registers them on the given context. Calling it
     * twice registers every receiver twice, so each matching broadcast would reach two instances.
     */
    private void registerBroadcastReceivers(Context context) {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // These action strings are the values of BluetoothDevice.ACTION_ACL_CONNECTED and
        // ACTION_ACL_DISCONNECTED, so MyBtReceiver sees device connects and disconnects as well as
        // adapter state changes.
        intentFilter.addAction(("android.bluetooth.device.action.ACL_CONNECTED"));
        intentFilter.addAction(("android.bluetooth.device.action.ACL_DISCONNECTED"));
        context.registerReceiver(new MyBtReceiver(), intentFilter);

        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.com.sankuai.meituan.meituanwaimaibusiness.remind_advance_order");
        context.registerReceiver(new AdvanceOrderPromptReceiver(), filter);

        final IntentFilter preOrderTipDismsiss = new IntentFilter();
        preOrderTipDismsiss.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");
        context.registerReceiver(new PreOrderBroadcastReceiver(), preOrderTipDismsiss);

        IntentFilter powerConnectedIntentFilter = new IntentFilter();
        powerConnectedIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerConnectedIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(new PowerConnectedReceiver(), powerConnectedIntentFilter);
    }
}
