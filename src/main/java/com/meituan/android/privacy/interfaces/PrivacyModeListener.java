package com.meituan.android.privacy.interfaces;

/**
 * Told when the app's privacy mode is switched on or off. Returns whether the change was handled.
 */
public interface PrivacyModeListener {

    boolean onPrivacyModeChanged(boolean enabled);
}
