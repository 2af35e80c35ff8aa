package com.sankuai.common.utils.shortcut;

/**
 * Whether the system took a request to pin a shortcut, with the reason when it did not.
 */
public class PinShortcutResult {
    public final boolean success;
    public final String message;

    public PinShortcutResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }
}
