package com.meituan.banma.errand.quickpublish.events;

import android.graphics.Bitmap;

/**
 * Events of the account (password) login page of a delivery platform.
 */
public final class LoginEvents {

    private LoginEvents() {
    }

    public static class LoginByPasswordSuccessEvent {
        public int accountType;
        public String msg;

        public LoginByPasswordSuccessEvent(int accountType, String msg) {
            this.accountType = accountType;
            this.msg = msg;
        }
    }

    public static class LoginByAccountErrorEvent {
        public int code;
        public String msg;

        public LoginByAccountErrorEvent(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public static class LoadCaptchaOkEvent {
        public Bitmap bitmap;

        public LoadCaptchaOkEvent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public static class LoadCaptchaErrorEvent {
        public String msg;

        public LoadCaptchaErrorEvent(String msg) {
            this.msg = msg;
        }
    }
}
