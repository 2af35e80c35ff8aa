package com.meituan.android.common.unionid.oneid.cat;

import static org.junit.Assert.assertNull;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * OneId's Cat reporting: a request report sent by another thread while initCat is still setting
 * up the monitor thread is either dropped or queued, never fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CatMonitorManagerTest.ShadowRacingHandlerThread.class)
public class CatMonitorManagerTest {

    static final AtomicReference<Throwable> RACE_FAILURE = new AtomicReference<>();

    /** While initCat waits for its monitor thread's looper, another thread reports a request. */
    @Implements(HandlerThread.class)
    public static class ShadowRacingHandlerThread {
        @RealObject
        private HandlerThread realThread;

        @Implementation
        public Looper getLooper() {
            if ("cat_monitor_oneid".equals(realThread.getName())) {
                Thread reporter = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CatMonitorManager.getInstance().startService("https://example.com/api", 1, 10, 20, 30L);
                        } catch (Throwable t) {
                            RACE_FAILURE.set(t);
                        }
                    }
                });
                reporter.start();
                try {
                    reporter.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            return reflector(HandlerThreadReflector.class, realThread).getLooper();
        }

        @ForType(HandlerThread.class)
        interface HandlerThreadReflector {
            @Direct
            Looper getLooper();
        }
    }

    @Test
    public void aReportDuringInitDoesNotFail() {
        CatMonitorManager.getInstance().initCat(RuntimeEnvironment.getApplication(), 10);

        assertNull(RACE_FAILURE.get());
    }
}
