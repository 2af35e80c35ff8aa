package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Whether the device holds a usable SIM card. */
public class SimStateProvider {

    private static volatile SimStateProvider instance;

    private final Context context;

    private SimStateProvider(Context context) {
        this.context = context;
    }

    public static SimStateProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (SimStateProvider.class) {
                if (instance == null) {
                    instance = new SimStateProvider(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public boolean hasSim() {
        if (context == null) {
            return false;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Throwable t) {
            return false;
        }
    }
}
