/*
 * Broadcast receiver for media-button intents that turns a play, pause or play/pause key press
 * into BluetoothManager.onMediaButtonPressed. It has no register method, unlike the other
 * listeners here, so whoever subscribes it to Intent.ACTION_MEDIA_BUTTON also registers it.
 */
package com.sankuai.wme.im.bluetooth.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.bluetooth.BluetoothManager;
import com.sankuai.wme.utils.LogUtils;

public class MediaButtonReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect quickRedirect;
    static {
        com.meituan.android.paladin.b.a("d8f134afdd164109f9709bdd387e91d7");
    }

    private static String logTag = "IMBT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // If PatchProxy accepts this call, the patch handles the intent and the key handling below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, quickRedirect, false,
                "052845636eb02171b989f3e56a8992ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, quickRedirect, false,
                    "052845636eb02171b989f3e56a8992ee");
            return;
        }
        String action = intent.getAction();

        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            int keyCode = event.getKeyCode();
            int action2 = event.getAction();
            // Only ACTION_DOWN is handled, so a press that sends a down and an up event triggers
            // the manager once.
            if (action2 == KeyEvent.ACTION_DOWN) {
                LogUtils.log(logTag, "MediaButtonReceiver: "+ keyCode);
                // Keys other than the three play and pause codes, such as next or previous track,
                // are logged but otherwise ignored.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        BluetoothManager.getInstance().onMediaButtonPressed();
                        break;
                }
            }
        }
    }
}
