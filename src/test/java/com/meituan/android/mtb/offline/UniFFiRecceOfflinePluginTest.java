package com.meituan.android.mtb.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.meituan.android.recce.offline.RecceOfflineManager3;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * With the Rust offline experiment on but no environment provided yet, prefetch waits for the
 * environment a few times and then falls back to the Java prefetch, leaving no retry behind.
 */
@RunWith(RobolectricTestRunner.class)
// The Rust libraries cannot load on the JVM; instrumenting the uniffi bindings makes Robolectric
// skip System.loadLibrary and turn their native calls into no-ops.
@Config(instrumentedPackages = "uniffi.")
public class UniFFiRecceOfflinePluginTest {

    @Test
    public void prefetchWithoutEnvStopsRetryingAndFallsBackToJava() {
        Context context = RuntimeEnvironment.getApplication();
        UniFFiRecceOfflinePlugin.loadAbTest(context, true,
                "{\"enabled\":true,\"use_rust_offline_loading_process\":true}");

        RecceOfflineManager3.prefetch(context);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse("Java fallback ran", UniFFiRecceOfflinePlugin.enabled);
        assertEquals("no retry left queued", Duration.ZERO,
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
