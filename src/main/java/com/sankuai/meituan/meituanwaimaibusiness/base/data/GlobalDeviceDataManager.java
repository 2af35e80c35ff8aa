/*
 * Caches device state in a lazily created singleton: the Bluetooth adapter state, the active
 * network info and a low-battery flag. Each change is announced through EventBus as an empty
 * marker event, and subscribers then read the public fields. init registers stateReceiver for
 * Bluetooth, battery low/okay and connectivity broadcasts, reads the current Bluetooth and network
 * state directly, and registers a one-shot ACTION_BATTERY_CHANGED receiver that sets the first
 * low-battery value and then unregisters itself. batteryReceiverRegistered lets that receiver be
 * removed either by itself or by stopMonitoring without being unregistered twice.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base.data;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

public class GlobalDeviceDataManager {
    public static final String TAG = "GlobalDeviceDataManager";
    /**
     * Volatile so the unsynchronized first check in getInstance cannot see a reference to a
     * half-built object, which the double-checked lock depends on.
     */
    public static volatile GlobalDeviceDataManager instance;
    public NetworkInfo networkInfo;
    /**
     * Holds a BluetoothAdapter state constant, or Integer.MIN_VALUE after getState throws in
     * updateBluetoothState, so readers must allow a value outside the constants.
     */
    public int bluetoothState = BluetoothAdapter.STATE_OFF;
    public boolean lowBattery = false;

    static {
        Paladin.record(-8585443843640673283L);
    }

    /**
     * Long-lived receiver registered by init and removed by stopMonitoring; each branch updates
     * one field and posts the matching event.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.logInfo(TAG, intent.getAction());
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A broadcast that carries no EXTRA_STATE is treated as STATE_OFF.
                    bluetoothState = intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                    EventBus.getDefault().post(new BluetoothStateEvent());
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    setLowBattery(true);
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    setLowBattery(false);
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    //网络变化
                    ConnectivityManager cm =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // If the lookup throws, networkInfo keeps its previous value, yet
                    // NetworkChangedEvent is still posted below.
                    try {
                        networkInfo = cm.getActiveNetworkInfo();
                    } catch (Exception e) {
                        AppLogger.logExceptionTagged(TAG, e);
                    }
                    EventBus.getDefault().post(new NetworkChangedEvent());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Supplies lowBattery's starting value; after that, stateReceiver changes it only when a low
     * or okay broadcast arrives.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    // A missing level reads as 0 and so counts as low; the raw level is compared
                    // with 15 as it is, e.g. 14 gives true and 15 gives false.
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    setLowBattery(level < 15);
                    // read the level once, then stop listening
                    unregisterBatteryReceiver(context);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True only between registerBatteryReceiver and the next unregisterBatteryReceiver, which lets
     * the unregister run at most once per registration.
     */
    public boolean batteryReceiverRegistered = false;

    /**
     * Marker event with no payload; subscribers read bluetoothState after receiving it.
     */
    public static final class BluetoothStateEvent {

    }

    /**
     * Marker event; subscribers read networkInfo, which may be null.
     */
    public static final class NetworkChangedEvent {

    }

    /**
     * Marker event; subscribers read lowBattery.
     */
    public static final class LowBatteryEvent {

    }

    /**
     * Lazily creates the singleton with double-checked locking; the second null test inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static GlobalDeviceDataManager getInstance() {
        if (instance == null) {
            synchronized (GlobalDeviceDataManager.class) {
                if (instance == null) {
                    instance = new GlobalDeviceDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stops the receivers and clears the singleton under the class lock, so the next getInstance
     * builds a fresh instance that needs init again.
     */
    private static void destroyInstance() {
        synchronized (GlobalDeviceDataManager.class) {
            if (instance != null) {
                instance.stopMonitoring();
                instance = null;
            }
        }
    }

    private void stopMonitoring() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this expects init to have registered stateReceiver first.
        AppEnv.getAppContext().unregisterReceiver(stateReceiver);
        unregisterBatteryReceiver(AppEnv.getAppContext());
    }

    private void registerBatteryReceiver(Context context) {
        batteryReceiverRegistered = true;
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private void unregisterBatteryReceiver(Context context) {
        if (!batteryReceiverRegistered) {
            return;
        }
        batteryReceiverRegistered = false;
        context.unregisterReceiver(batteryReceiver);
    }

    /**
     * Registers stateReceiver before reading the current Bluetooth and network state, so a change
     * that lands during the reads still reaches the receiver. It then starts the one-shot battery
     * read. Each step posts its event, so subscribers get initial values without waiting for a
     * broadcast.
     */
    public final void init(Application application, String tag) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(stateReceiver, filter);
        updateBluetoothState(application, tag);
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        EventBus.getDefault().post(new NetworkChangedEvent());
        registerBatteryReceiver(application);
    }

    /**
     * Repeats init's reads and battery registration without registering stateReceiver again.
     */
    private void refreshBluetoothAndNetwork(Application application, String tag) {
        updateBluetoothState(application, tag);
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        EventBus.getDefault().post(new NetworkChangedEvent());
        registerBatteryReceiver(application);
    }

    /**
     * With a null adapter, bluetoothState keeps its old value, but BluetoothStateEvent is posted
     * either way.
     */
    private void updateBluetoothState(Context context, String tag) {
        MtBluetoothAdapter adapter = Privacy.createBluetoothAdapter(tag);
        if (adapter != null) {
            try {
                bluetoothState = adapter.getState();
            } catch (Exception e) {
                bluetoothState = Integer.MIN_VALUE;
                AppLogger.logExceptionWithTag(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
        }
        EventBus.getDefault().post(new BluetoothStateEvent());
    }

    private int getBluetoothState() {
        return bluetoothState;
    }

    private NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    private boolean isLowBattery() {
        return lowBattery;
    }

    /**
     * Posts LowBatteryEvent on every call, even when the value did not change.
     */
    private void setLowBattery(boolean lowBattery) {
        this.lowBattery = lowBattery;
        EventBus.getDefault().post(new LowBatteryEvent());
    }
}
