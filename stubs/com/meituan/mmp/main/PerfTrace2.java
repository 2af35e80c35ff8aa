// Stand-in for the MMP engine's performance trace sections (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.main;

public final class PerfTrace2 {
    private PerfTrace2() {
    }

    public static void begin(String name) {
    }

    public static void end() {
    }
}
