/*
 * Declares a native callback, nativeOnUserIntention, that takes an intention string; the
 * constructor ignores its bid and intention arguments and keeps no state.
 */
package com.sankuai.meituan.location.core.autolocate.trigger;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class UserIntentionTrigger {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5225311465535265193L);
    }

    private static class IntentionInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IntentionInfo() {
        }
    }

    public UserIntentionTrigger(String bid, String intention) {
    }

    private void startUserIntention() {

    }

    private void stopUserIntention() {
    }

    /**
     * An instance method, so native code receives the calling object along with the intention.
     */
    private native void nativeOnUserIntention(String intention);
}
