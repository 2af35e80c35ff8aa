// Stand-in for MRN's DowngradeManager (com.meituan.android.mrn.downgrade, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.downgrade;

/**
 * Decides when an MRN page falls back to its backup (web) page; the debug switch forces the
 * fallback for testing.
 */
public class DowngradeManager {
    private static final DowngradeManager INSTANCE = new DowngradeManager();
    private volatile boolean debugEnabled;

    public static DowngradeManager getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }
}
