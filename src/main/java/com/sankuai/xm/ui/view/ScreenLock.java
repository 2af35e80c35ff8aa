package com.sankuai.xm.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

/**
 * Turns the screen off while a voice message is played at the ear (the proximity sensor is
 * covered): {@link #lock()} when playing through the earpiece, {@link #release()} when back to
 * the speaker, {@link #destory()} when the screen goes away.
 */
public class ScreenLock {

    private PowerManager.WakeLock mWakeLock;

    public ScreenLock(Activity activity) {
        PowerManager pm = (PowerManager) activity.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "xm:ScreenLock");
            mWakeLock.setReferenceCounted(false);
        }
    }

    public void lock() {
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }

    public void release() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    public void destory() {
        release();
        mWakeLock = null;
    }
}
