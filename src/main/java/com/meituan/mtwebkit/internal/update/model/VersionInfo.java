package com.meituan.mtwebkit.internal.update.model;

/**
 * Version of the kernel package that is installed.
 */
public final class VersionInfo {
    /** Version code of the installed package. */
    public int currentVersion;

    public VersionInfo(int currentVersion) {
        this.currentVersion = currentVersion;
    }
}
