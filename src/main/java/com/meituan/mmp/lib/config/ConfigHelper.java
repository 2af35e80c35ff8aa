package com.meituan.mmp.lib.config;

/**
 * Switches of the mini-program runtime that a remote config may turn on; no remote config for
 * them is read in this build, so each answers its default (off).
 */
public final class ConfigHelper {

    private ConfigHelper() {
    }

    /**
     * Whether reports may go to the beta (test) monitoring address.
     */
    public static boolean isBetaUrlEnabled() {
        return false;
    }

    /**
     * Whether hiding the keyboard toggles the input method instead of hiding it by window token.
     */
    public static boolean isHideKeyboardToggleEnabled() {
        return false;
    }

    /**
     * Whether the page loading view is always hidden once the first page is ready, whatever the
     * app's hidePageLoading setting says.
     */
    public static boolean isForceHidePageLoading() {
        return false;
    }

    /**
     * Whether a request prefetch that needs the location still runs when locating failed.
     */
    public static boolean allowPrefetchWithoutLocation() {
        return false;
    }

    /**
     * Whether the page exception record metric is rolled back (not reported).
     */
    public static boolean isExceptionMetricsReportRollback() {
        return false;
    }

    /**
     * Whether the MMP container's location chooser opens the MRN address picker instead of the
     * native selector.
     */
    public static boolean isMrnChooseLocationEnabled() {
        return false;
    }
}
