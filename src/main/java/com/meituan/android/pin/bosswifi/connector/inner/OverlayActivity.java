package com.meituan.android.pin.bosswifi.connector.inner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

/**
 * Short-lived screen placed over the system Wi-Fi page: either it closes itself after a delay,
 * returning to the page below, or it shows a tips dialog and closes when the dialog does.
 */
public class OverlayActivity extends Activity {
    public static final String TAG = "OverlayActivity-->";
    public static final String EXTRA_AUTO_BACK_DELAY = "auto_back_delay";
    public static final String EXTRA_TIPS = "tips";

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void startAndAutoBack(Context context, long delayMillis) {
        Intent intent = buildIntent(context);
        intent.putExtra(EXTRA_AUTO_BACK_DELAY, delayMillis);
        start(context, intent);
    }

    public static void startAndShowTipsDialog(Context context, String tips) {
        Intent intent = buildIntent(context);
        intent.putExtra(EXTRA_TIPS, tips);
        start(context, intent);
    }

    private static Intent buildIntent(Context context) {
        Context base = context != null ? context : ActivityUtils2.getAppContext();
        Intent intent = new Intent(base, OverlayActivity.class);
        if (!(base instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void start(Context context, Intent intent) {
        try {
            (context != null ? context : ActivityUtils2.getAppContext()).startActivity(intent);
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "start error = " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String tips = intent != null ? intent.getStringExtra(EXTRA_TIPS) : null;
        if (!TextUtils.isEmpty(tips)) {
            new AlertDialog.Builder(this)
                    .setMessage(tips)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .show();
            return;
        }
        long delay = intent != null ? intent.getLongExtra(EXTRA_AUTO_BACK_DELAY, 0L) : 0L;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, Math.max(delay, 0L));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
