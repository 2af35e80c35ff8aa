package com.meituan.android.common.performance.common;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.meituan.android.common.performance.serialize.Environment;
import com.meituan.android.common.performance.statistics.LoadingTime.AppStartupTimeStatisticsManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The performance SDK's server config: once it arrives with a sample hit, each statistics
 * service whose switch is off is released. The startup-time service follows the "apptime"
 * switch, not the "page" one.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationManagerTest {

    @Test
    public void theAppTimeSwitchDecidesTheStartupTimeService() throws Exception {
        Configuration configuration = Configuration.getInstance();
        // Keeps start() from posting the real fetch; the result is delivered by hand below.
        Field reporting = Configuration.class.getDeclaredField("mIsReporting");
        reporting.setAccessible(true);
        ((AtomicBoolean) reporting.get(configuration)).set(true);
        configuration.setSampleHit(true);
        Configuration.Config config = configuration.getConfig();
        config.setFps(true);
        config.setLoadTime(true);
        config.setTraffic(true);
        ConfigurationManager.start(new Environment(RuntimeEnvironment.getApplication()) {
            @Override
            public String getUuid() {
                return "uuid";
            }

            @Override
            public String getCh() {
                return "ch";
            }

            @Override
            public String getToken() {
                return "token";
            }
        });

        config.setPage(true);
        config.setAppTime(false);
        AppStartupTimeStatisticsManager before = AppStartupTimeStatisticsManager.getInstance();
        configuration.getConfigCallbackListener().onCall(true);
        ShadowLooper.idleMainLooper();
        assertNotSame("apptime off releases the startup-time service",
                before, AppStartupTimeStatisticsManager.getInstance());

        config.setPage(false);
        config.setAppTime(true);
        before = AppStartupTimeStatisticsManager.getInstance();
        configuration.getConfigCallbackListener().onCall(true);
        ShadowLooper.idleMainLooper();
        assertSame("apptime on keeps the startup-time service",
                before, AppStartupTimeStatisticsManager.getInstance());
    }
}
