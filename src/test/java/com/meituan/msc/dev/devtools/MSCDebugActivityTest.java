package com.meituan.msc.dev.devtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.msc.common.utils.GuardConfig;
import com.meituan.msc.dev.devtools.ui.DebugView;
import com.meituan.msc.extern.NetworkCallFactoryManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.wme.MscEnvInitializer;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * MSC's debug screen: a tap on a page's floating debug view sends the debug action, which opens
 * MSCDebugActivity showing that app's package info; its guard switch, turned off, takes the
 * MTGuard interceptor off the interceptors MSC's requests run.
 */
@RunWith(RobolectricTestRunner.class)
public class MSCDebugActivityTest {

    @After
    public void guardBackOn() {
        GuardConfig.setEnabled(true);
    }

    @Test
    public void tappingTheDebugViewOpensTheScreenWhoseGuardSwitchTurnsTheGuardOff() {
        Application app = RuntimeEnvironment.getApplication();
        new NetworkInitTask().initialize(app);
        MscEnvInitializer.initialize(app);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        DebugView debugView = new DebugView(page.get());
        debugView.setProcessInfo("main");
        debugView.setBuildId("prod", "build-7", null);
        debugView.setBasePkgVersion("msc-base", "1.2.3");
        debugView.setPublishId("42");
        debugView.setMSCAppVersion("3.4.5");
        debugView.attachToActivity(page.get());

        long now = SystemClock.uptimeMillis();
        debugView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        debugView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent sent = Shadows.shadowOf(page.get()).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(sent, 0);
        assertNotNull("no activity takes " + sent, target);
        assertEquals(MSCDebugActivity.class.getName(), target.activityInfo.name);

        ActivityController<MSCDebugActivity> screen = Robolectric.buildActivity(MSCDebugActivity.class, sent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView versionInfo = (TextView) screen.get().findViewById(R.id.tv_versioninfo);
        assertEquals("main\nprod:build-7\nmsc-base:1.2.3\n发布编号: 42\n小程序版本号: 3.4.5", versionInfo.getText().toString());

        assertEquals(1, guardInterceptors());
        ((Switch) screen.get().findViewById(R.id.cb_guard)).performClick();
        assertEquals(0, guardInterceptors());

        screen.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    private static int guardInterceptors() {
        int count = 0;
        for (Interceptor2 interceptor : NetworkCallFactoryManager.getBaseInterceptors(true)) {
            if (interceptor instanceof GuardConfig.CommonInterceptor) {
                count++;
            }
        }
        return count;
    }
}
