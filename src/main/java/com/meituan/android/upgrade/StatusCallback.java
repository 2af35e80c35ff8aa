/*
 * Listener contract for status changes: onUpdate receives a StatusInfo that pairs an integer state
 * with a message, and onDismiss carries no data.
 */
package com.meituan.android.upgrade;

import com.meituan.robust.ChangeQuickRedirect;

public interface StatusCallback {

    public final class StatusInfo {
        /**
         * The state values 1, 2 and 3 are assigned in the static block and are not final, so they
         * are not compile-time constants and can't serve as switch labels.
         */
        public static int STATE_DONE;
        public static int STATE_IDLE;
        public static int STATE_RUNNING;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String message;
        public int state;

        static {
            STATE_IDLE = 1;
            STATE_RUNNING = 2;
            STATE_DONE = 3;
        }

        /**
         * Nothing checks that i matches one of the state constants; any int is stored.
         */
        public StatusInfo(int i, String str) {
            this.state = i;
            this.message = str;
        }
    }

    void onDismiss();

    void onUpdate(StatusInfo statusInfo);
}
