package com.meituan.android.uptodate.model;

/**
 * What the upgrade server says about the newest build: its version code, where to download it and
 * whether this install should update (and must).
 */
public class VersionInfo {
    /**
     * True when the server offers a build newer than the installed one.
     */
    public boolean isUpdated;
    /**
     * Version code of the offered build.
     */
    public int currentVersion;
    /**
     * Download address (https) of the offered build.
     */
    public String appHttpsUrl;
    /**
     * 1 when the update is forced, 0 otherwise.
     */
    public int forceupdate;
    /**
     * True when the check was started by the user rather than in the background.
     */
    public boolean isManual;

    /**
     * The app market the build can also be fetched from: the market's base URI and its package.
     */
    public static class MarketInfo {
        public String marketBaseUri;
        public String marketPackage;
    }
}
