package com.meituan.android.pin.bosswifi.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the screen turns on or off; the broadcast receiver is registered with the
 * first listener.
 */
public final class ScreenStateManager {

    public interface ScreenStateListener {
        void onScreenOff();

        void onScreenOn();
    }

    public static volatile ScreenStateManager instance;
    public final List<ScreenStateListener> listeners = new CopyOnWriteArrayList<>();
    public boolean registered = false;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            for (ScreenStateListener listener : listeners) {
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    listener.onScreenOff();
                } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    listener.onScreenOn();
                }
            }
        }
    };

    public static ScreenStateManager getInstance() {
        if (instance == null) {
            synchronized (ScreenStateManager.class) {
                if (instance == null) {
                    instance = new ScreenStateManager();
                }
            }
        }
        return instance;
    }

    public static boolean isScreenOff() {
        try {
            PowerManager pm = (PowerManager) ActivityUtils2.getAppContext().getSystemService(Context.POWER_SERVICE);
            return pm != null && !pm.isInteractive();
        } catch (Throwable e) {
            return false;
        }
    }

    public synchronized void addListener(ScreenStateListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (!registered) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_SCREEN_ON);
                ActivityUtils2.getAppContext().registerReceiver(receiver, filter);
                registered = true;
            } catch (Throwable e) {
                LogUtils2.error("PinWifiManager", "ScreenStateManager register e = " + e);
            }
        }
    }

    public synchronized void removeListener(ScreenStateListener listener) {
        listeners.remove(listener);
    }
}
