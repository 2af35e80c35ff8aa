/*
 * Gives a short vibration as feedback through the activity's Vibrator service, but only once
 * enabled has been set to true. The flag starts false, so vibrate does nothing until then.
 */
package com.meituan.android.uitool.zxing;

import android.app.Activity;
import android.os.Vibrator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VibrationFeedback {
    public static final long VIBRATE_DURATION_MS = 200L;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    /**
     * Defaults to false, and only setEnabled changes it.
     */
    public boolean enabled;

    static {
        Paladin.record(7989445705929940527L);
    }

    public VibrationFeedback(Activity activity) {
        this.activity = activity;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Synchronized on the instance, so concurrent callers run one at a time. The vibration lasts
     * 200 ms, the same as VIBRATE_DURATION_MS.
     */
    public final synchronized void vibrate() {
        final Object[] args = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = VibrationFeedback.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0b70c051b5663eade4559cb243c1db38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b70c051b5663eade4559cb243c1db38");
        } else if (this.enabled) {
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(200L);
        }
    }
}
