package com.meituan.msc.dev.devtools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.meituan.msc.modules.devtools.DebugHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Switching MSC debug mode on by broadcast: the debug-switch action, sent to the receiver that the
 * manifest registers, turns debug on now and stores it under "mmp_debug" for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class MSCDebugSwitchBroadcastReceiverTest {

    @After
    public void switchDebugOff() {
        DebugHelper.setDebug(false);
    }

    @Test
    public void theDebugSwitchBroadcastTurnsDebugOnAndStoresIt() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, MSCDebugSwitchBroadcastReceiver.class);

        // Another action reaching the receiver switches nothing.
        app.sendBroadcast(new Intent("com.meituan.msc.OTHER").setComponent(receiver));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DebugHelper.isDebug());

        app.sendBroadcast(new Intent(MSCDebugSwitchBroadcastReceiver.ACTION_DEBUG_SWITCH)
                .setComponent(receiver).putExtra("enablePreload", false));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DebugHelper.isDebug());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("mmp_debug", false));
    }
}
