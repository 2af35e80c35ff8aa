package com.meituan.metrics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.shell.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Safe mode after repeated failed launches: the link that LaunchDefend.setStatus adds to the
 * instrumentation chain swaps the screen being opened for SafeModeActivity, once, and lets the
 * next screen open as asked.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeModeInstrumentationTest {

    @Test
    public void inSafeModeTheOpenedScreenIsSwappedForTheSafeModePageOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).setClassName(app, SplashActivity.class.getName());
        ClassLoader loader = getClass().getClassLoader();
        // What setStatus leaves behind: the safe-mode flag (its setter waits for a finished
        // LaunchMonitor.init, which a test process never reaches) and its link in the chain.
        LaunchMonitor.getInstance().inSafeMode = true;
        ArbiterHook.injectInstrumentationHook(app);
        SafeModeInstrumentation safeMode = new SafeModeInstrumentation();
        ArbiterHook.addMTInstrumentation(safeMode);
        try {
            Activity first = safeMode.newActivity(loader, SplashActivity.class.getName(), launch);
            Activity second = safeMode.newActivity(loader, SplashActivity.class.getName(), launch);

            assertEquals(SafeModeActivity.class, first.getClass());
            assertEquals(SplashActivity.class, second.getClass());
        } finally {
            LaunchMonitor.getInstance().inSafeMode = false;
        }
    }
}
