package com.sankuai.common.utils.shortcut;

/**
 * Outcome of a shortcut or widget operation: code 0 on success, else an error code with the reason.
 */
public class ShortcutResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = 1;
    public static final int CODE_NOT_SUPPORTED = 2;

    public final int code;
    public final String message;

    public ShortcutResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
