package com.sankuai.wme.qrscan.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanning screen after five minutes without a scan, so the camera does not run on
 * forever. The countdown runs only while the screen is resumed.
 */
public final class InactivityTimer {

    public static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    public boolean resumed;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    /** Restarts the countdown. */
    public void onActivity() {
        handler.removeCallbacks(finishTask);
        if (resumed) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public void onResume() {
        resumed = true;
        onActivity();
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        onPause();
    }
}
