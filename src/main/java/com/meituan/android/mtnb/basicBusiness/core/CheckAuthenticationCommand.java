package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * core.init authentication. The check itself is not in the sources; only the answer type that
 * JsAbstractNativeModuleManager reads is kept here, so nothing marks a page authenticated.
 */
public class CheckAuthenticationCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * status 0 means the page passed the check.
     */
    public static class CheckAuthenticationResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int status;
        private String message;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
