package com.meituan.android.hades.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.sankuai.common.utils.ProcessUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Hades' daily report counters: the counter keeps each day's counts per process in the "hades"
 * store and, when it starts, clears this process's counts from seven days back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCounterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The counter is a per-process singleton, and the stores are cached in static fields. */
    @Before
    public void newProcess() {
        ReportCounter.INSTANCE = null;
        CIPStorageCenter.instances.clear();
    }

    @Test
    public void startingTheCounterClearsThisProcessCountsFromSevenDaysBack() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        String sevenDaysAgo = ReportCounter.DATE_FORMAT.format(calendar.getTime());
        String process = ProcessUtils.getCurrentProcessName();
        Map<String, Integer> old = new HashMap<>();
        old.put("totalCount", 5);
        for (int type = 1; type <= 3; type++) {
            assertTrue(HadesConfigStorage.setCounterMap(app, type, sevenDaysAgo, process, old));
        }

        ReportCounter.getInstance(app);

        for (int type = 1; type <= 3; type++) {
            assertEquals("type " + type, 0, HadesConfigStorage.getCounterMap(app, type, sevenDaysAgo, process).size());
        }
    }
}
