/*
 * Vibrates the device once for 200 ms through the system vibrator, and does nothing when no
 * vibrator service or hardware is present.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.meituan.android.paladin.Paladin;

public final class VibrateUtils {

    static {
        Paladin.record(-131722315228665700L);
    }

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) ActivityUtils2.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // From API 26 the one-shot VibrationEffect with default amplitude is used; older
            // releases fall back to the plain duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(200);
            }
        }
    }
}
