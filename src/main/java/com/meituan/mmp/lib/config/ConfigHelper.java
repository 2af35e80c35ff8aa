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
}
