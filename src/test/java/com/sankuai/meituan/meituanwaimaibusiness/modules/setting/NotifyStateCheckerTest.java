package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.sp.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The notification check's process test, which remembers the day it found the process killed. */
@RunWith(RobolectricTestRunner.class)
public class NotifyStateCheckerTest {

    @After
    public void tearDown() {
        NotifyStateChecker checker = NotifyStateChecker.sInstance;
        if (checker != null && checker.mDialog != null) {
            checker.mDialog.dismiss();
        }
        NotifyStateChecker.sInstance = null;
        SpManager.getInstance().remove("last_wake_time");
        SpManager.getInstance().remove("unnormal_date");
    }

    // Guards that a failed process check stores today's wall-clock date, not the thread's CPU time.
    @Test
    public void aFailedProcessCheckStoresTodaysDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpManager.getInstance().remove("unnormal_date");
        SpManager.getInstance().putLong("last_wake_time", 1L);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));

        NotifyStateChecker.getInstance().showNotifyDialog(activity, NotifyStateChecker.FLAG_PROCESS);

        long stored = SpManager.getInstance().getLong("unnormal_date", 0L);
        assertTrue("unnormal_date " + stored, TimeUtil2.isSameDay(stored, System.currentTimeMillis()));
    }
}
