package com.meituan.msc.modules.devtools.automator;

/**
 * Location mocking set by the automator: one mock location, and a sequence of locations handed out
 * in turn, each as the raw JSON message that set it. Null when not mocked.
 */
public final class MockLocationData {

    public static volatile String mockLocation;

    public static volatile String mockLocationSequence;

    private MockLocationData() {
    }
}
