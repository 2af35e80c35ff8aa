package com.sankuai.meituan.shell.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meituan.android.aurora.b;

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
        public List<String> a() {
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
        b.a(RuntimeEnvironment.getApplication());
        b.a(new AccountTask(), STAGE);
        b.a(new ConfigTask(), STAGE);
        b.a(new ConfigTask(), STAGE);
        assertEquals(Collections.emptyList(), runs);

        b.a(STAGE);

        assertEquals(Arrays.asList("config", "account"), runs);
    }
}
