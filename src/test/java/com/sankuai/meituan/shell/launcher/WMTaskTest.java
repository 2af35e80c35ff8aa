package com.sankuai.meituan.shell.launcher;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.meituan.android.aurora.AuroraScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WMTaskTest {

    static final List<String> runs = new CopyOnWriteArrayList<>();

    static class ConfigTask extends WMTask {
        ConfigTask() {
            super("config", false, false);
        }

        @Override
        public void doExecute(Application context) {
            runs.add("config");
        }
    }

    static class AccountTask extends WMTask {
        AccountTask() {
            super("account", 10, false, false);
        }

        @Override
        public List<String> dependencyNames() {
            return Collections.singletonList("config");
        }

        @Override
        public void doExecute(Application context) {
            runs.add("account");
        }
    }

    /** A start point of its own: the scheduler is one per process, and other tests start the app's. */
    static final int STAGE = 100;

    @Test
    public void tasksOfAStageRunOnceAfterTheirDependencies() {
        AuroraScheduler.init(RuntimeEnvironment.getApplication());
        AuroraScheduler.addTask(new AccountTask(), STAGE);
        AuroraScheduler.addTask(new ConfigTask(), STAGE);
        AuroraScheduler.addTask(new ConfigTask(), STAGE);
        assertEquals(Collections.emptyList(), runs);

        AuroraScheduler.startStage(STAGE);
        // The scheduler is shared with the app's own start from earlier tests, whose dispatch may still be
        // running: wait for the stage's tasks instead of expecting them inline.
        long deadline = System.currentTimeMillis() + 5000;
        while (runs.size() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        assertEquals(Arrays.asList("config", "account"), runs);
    }
}
