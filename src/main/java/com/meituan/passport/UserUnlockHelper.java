package com.meituan.passport;

/**
 * The unlock flow of a locked account (UserUnlockFragment).
 */
public final class UserUnlockHelper {

    private UserUnlockHelper() {
    }

    /**
     * Told how the unlock page ended: success, or failure with the reason.
     */
    public interface Callback {
        void onResult(boolean success, Exception e);
    }
}
