package com.meituan.msi.api.component.input;

import com.meituan.msi.util.FeatureSwitch;

/**
 * Gray switches of the input component.
 */
public final class Input {

    public static final String FIX_KEYBOARD_REGISTRATION = "input_fixKeyBoardRegistration";

    private Input() {
    }

    /** On: an input registers its keyboard observer when attached and drops it when detached. */
    public static boolean fixKeyBoardRegistration() {
        return FeatureSwitch.isEnabled(FIX_KEYBOARD_REGISTRATION);
    }
}
