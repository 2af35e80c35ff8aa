package com.sankuai.wme.im.bluetooth.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.sankuai.wme.common.AppEnv;

/**
 * Bluetooth helpers of the IM headset mode.
 */
public class BluetoothUtils {

    /**
     * Whether a phone call is ringing or going on.
     */
    public static boolean isInCall() {
        Context context = AppEnv.getAppContext();
        if (context == null) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }
}
