package com.meituan.android.hades.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.hades.report.sql.BizEventSqlRepository;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.hades.utils.UuidManager;
import com.meituan.android.pin.bosswifi.pinstub.BossWifiStartup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Hades business reporter the home page's BossWifi task starts (BossWifiStartup.init), with
 * the report settings that the pin config keeps in the "hades" store from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HadesBizReporterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The reporter starts once per process, and the stores are cached in static fields. */
    @Before
    public void newProcess() {
        HadesBizReporter.inited = false;
        CIPStorageCenter.instances.clear();
    }

    @After
    public void forgetDeviceAndUser() {
        UuidManager.setUuid("");
        ReportValueHolder.setProvider(null);
    }

    @Test
    public void aStoredRuleWithATypoLeavesTheReporterStartedWithTheOtherRules() {
        // The server's rules, the second with a typo: its character class is never closed.
        HadesConfigStorage.setReportLogWhiteRegex(app, "[{\"modelName\":\"M_IN\",\"regex\":\"M_IN#cmd_f$\"},"
                + "{\"modelName\":\"M_CEN\",\"regex\":\"^M_CEN#[\\\\w_+$\"}]");

        BossWifiStartup.init(app);

        assertTrue("the reporter did not start", HadesBizReporter.inited);
        assertTrue(BizRegexConfig.matches2("M_IN", "M_IN#cmd_f"));
    }

    @Test
    public void aFailedBatchKeptOutOfTheCacheDoesNotDropTheNextBatch() {
        // "LX" events are not to be cached when their upload fails.
        HadesConfigStorage.setProductLinkCacheFilterSwitch(app, "1");
        HadesConfigStorage.setProductLinkCacheFilterData(app, "LX");
        BossWifiStartup.init(app);
        // A device with its uuid and a signed-in merchant: without them events are not sent at all.
        UuidManager.setUuid("0000000000000000a1b2c3d4e5f60718");
        ReportValueHolder.setProvider(() -> "10086");
        List<HadesBizEvent> events = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            events.add(new HadesBizEvent.Builder("pin", i < 16 ? "LX" : "push", 1000L + i).build());
        }
        BizEventSqlRepository cache = new BizEventSqlRepository(app, "hades_biz_test");
        List<HadesBaseBizParam> sent = new ArrayList<>();
        // Batches of 16: sixteen "LX" events, then one "push". No request can be made, so both uploads fail.
        new ReportUploader(app, cache, null, param -> { sent.add(param); return null; },
                HadesBizReporter.store, HadesBizReporter.REPORT_TYPE_REALTIME).reportEvents(events, false, "", null);

        assertEquals(2, sent.size());
        HadesBizEvent[] cached = cache.queryEvents(20);
        assertNotNull("the second batch was not cached", cached);
        assertEquals(1, cached.length);
        assertEquals("push", cached[0].eventType);
    }
}
