// Stand-in for Robust's RobustBitConfig (not the original): the default bit flags passed to PatchProxy, written from the project's callers.
package com.meituan.robust;

public final class RobustBitConfig {

    /** The flag value callers otherwise write out as 4611686018427387904L (bit 62). */
    public static final long DEFAULT_VALUE = 4611686018427387904L;

    private RobustBitConfig() {
    }
}
