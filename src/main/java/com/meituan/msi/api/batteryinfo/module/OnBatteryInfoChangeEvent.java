/*
 * Listens for the device's power-save-mode broadcast and forwards each change to callers as an
 * "onBatteryInfoChange" event. subscribe stores the dispatcher and then registers the receiver,
 * and destroy unregisters it. The broadcast action is chosen once, when the class loads, from the
 * manufacturer, because Huawei and Xiaomi devices send their own actions. On each broadcast the
 * receiver reads the current mode and dispatches an event that sets only the low-power flag.
 * handle ignores its input.
 */
package com.meituan.msi.api.batteryinfo.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.batteryinfo.BatteryInfoChangeEvent;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.module.ApiModule;
import com.meituan.msi.util.PowerSaveUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OnBatteryInfoChangeEvent implements ApiModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4716960867364159040L);
    }


    //处理华为与小米上开关的状态广播Action，它们自己定义了一套与Google不同的的值，需要额外处理
    public static final String HUAWEI_POWER_ACTION = "huawei.intent.action.POWER_MODE_CHANGED_ACTION";
    public static final String MIUI_POWER_ACTION = "miui.intent.action.POWER_SAVE_MODE_CHANGED";

    /**
     * 获取平台保存模式的Action
     * 小米和华为的机器在广播的Action上不同于Android原生的定义，需要额外进行判断
     */
    public final static String POWER_SAVE_ACTION = getPowerSaveAction();

    /**
     * Set by subscribe and read by the receiver; while it is null, broadcasts are dropped.
     */
    public EventDispatcher dispatcher;

    @Override
    public final void subscribe(Context context, EventDispatcher dispatcher) {
        // The dispatcher is stored before the receiver is registered, so a broadcast that arrives
        // at once can already be forwarded.
        this.dispatcher = dispatcher;
        register(context);
    }

    @Override
    public final void handle(MsiCallback event) {
    }

    private void register(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9bda633fee11f3d084849cdbc37f2148",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9bda633fee11f3d084849cdbc37f2148");
            return;
        }
        // With a null context nothing is registered, so no events are ever dispatched.
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter(POWER_SAVE_ACTION);
            context.registerReceiver(batteryReceiver, intentFilter);
        }
    }


    @Override
    public final void destroy(Context context) {
        unregister(context);
    }

    private void unregister(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "85a3838d83fe02a369e60b2149193175",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "85a3838d83fe02a369e60b2149193175");
            return;
        }
        if (context != null) {
            // Android throws IllegalArgumentException when the receiver is not registered, for
            // example when destroy runs twice or register was skipped; that case is ignored.
            try {
                context.unregisterReceiver(batteryReceiver);
            } catch (IllegalArgumentException ignore) {
            }
        }
    }

    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(dispatcher != null){
                // The mode is read again from the system rather than from the intent, so each
                // device action is handled the same way.
                boolean isPowerSaveMode = PowerSaveUtils.isPowerSaveMode(context);
                BatteryInfoChangeEvent event = new BatteryInfoChangeEvent();
                event.isLowPowerModeEnabled = isPowerSaveMode;
                // No other field of the event is set here, so they keep their default values.
                dispatcher.dispatch("onBatteryInfoChange", event);
            }
        }
    };


    private static String getPowerSaveAction() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The method is static, so the patch check is given a null target and the static flag
        // true.
        if (PatchProxy.isSupport(args, null, redirect, true, "7481627e954c58a48c2885b6d51fa7ce",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7481627e954c58a48c2885b6d51fa7ce");
        }
        // The match ignores case, so "HUAWEI" and "Huawei" both select the Huawei action; any
        // other maker, or a null result, gets the standard Android action.
        String manufacturer = PowerSaveUtils.getManufacturer();
        String action;
        //给华为和小米机器的广播Action特殊处理，使用自己定义的常量
        if ("huawei".equalsIgnoreCase(manufacturer)) {
            action = HUAWEI_POWER_ACTION;
        } else if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            action = MIUI_POWER_ACTION;
        } else {
            action = PowerManager.ACTION_POWER_SAVE_MODE_CHANGED;
        }
        return action;
    }
}
